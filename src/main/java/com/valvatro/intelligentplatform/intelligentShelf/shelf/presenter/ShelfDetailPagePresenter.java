/*
 * Reads the detail page's inputs from the intent that launched it: a serialized shelf bean under
 * "ShelfInfoBean" and a calibration date string under "CalibrationDate". Each getter returns null
 * when its extra is missing.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter;

import android.content.Intent;

import com.valvatro.intelligentplatform.base.SPBasePresenter;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.activity.ShelfDetailPageActivity;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;

public class ShelfDetailPagePresenter extends SPBasePresenter {
    private ShelfDetailPageActivity shelfDetailPageActivity;

    public ShelfInfoBean getShelfInfo(ShelfDetailPageActivity context) {
        Intent intent = context.getIntent();
        ShelfInfoBean shelfInfoBean = (ShelfInfoBean) intent.getSerializableExtra("ShelfInfoBean");
        return shelfInfoBean;
    }

    public String getCalibrationDate(ShelfDetailPageActivity context) {
        Intent intent = context.getIntent();
        return intent.getStringExtra("CalibrationDate");
    }
}
