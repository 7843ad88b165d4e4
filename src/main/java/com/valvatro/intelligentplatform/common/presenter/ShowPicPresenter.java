/*
 * Holds the starting picture index and the picture list taken from the launching activity's intent
 * extras, and hands both to a picture viewer through getters.
 */
package com.valvatro.intelligentplatform.common.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.valvatro.intelligentplatform.base.SPBasePresenter;
import com.valvatro.intelligentplatform.bean.PicBean;

import java.util.List;

public class ShowPicPresenter extends SPBasePresenter {

    private int selected_position;

    private List<PicBean> pic_list;

    /**
     * Reads the extras once, at construction; the intent must carry extras, because getExtras() is
     * dereferenced directly. The position falls back to 0 when its key is absent, and the list is
     * an unchecked cast of a serializable extra, so it is null when that key is missing.
     */
    public ShowPicPresenter(Activity activity) {
        Bundle extras = activity.getIntent().getExtras();
        this.selected_position = extras.getInt("KEY_SELECT_POSITION", 0);
        this.pic_list = (List<PicBean>)extras.getSerializable("KEY_PIC_LIST");
    }

    public int getSelected_position() {
        return selected_position;
    }

    public List<PicBean> getPic_list() {
        return pic_list;
    }
}
