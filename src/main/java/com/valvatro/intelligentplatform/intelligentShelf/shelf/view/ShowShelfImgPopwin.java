/*
 * A centered popup that shows one shelf's name and its picture, which is loaded through GlideUtils
 * from the bean's picture URL. Tapping the content area dismisses it. setShelfBean must be called
 * before the popup is created, because onCreate reads the bean to fill the views.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.minisolibrary.utils.GlideUtils;

public class ShowShelfImgPopwin extends CenterPopupView {

    private XPopup.Builder builder;
    private ShelfInfoBean bean;

    /**
     * Registers this view as the custom content of a new XPopup.Builder, which is kept in a field.
     */
    public ShowShelfImgPopwin(@NonNull Context context) {
        super(context);
        builder = new XPopup.Builder(context);
        builder.asCustom(this);
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getScreenWidth(getContext());
    }

    private void bindView() {
        tvw_shelf_name=findViewById(R.id.tvw_shelf_name);
        ivw_img=findViewById(R.id.ivw_img);

    }


    @Override
    protected void onCreate() {
        super.onCreate();
        bindView();
        findViewById(R.id.clt_con).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clt_con_onClick();
            }
        });

        tvw_shelf_name.setText(bean.getShelfName());
        GlideUtils.builder(this).url(bean.getPictureUrl()).initImg(ivw_img);
    }

    /**
     * Any tap on the clt_con container closes the popup.
     */
    protected void clt_con_onClick() {
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_shelf_img;
    }

    TextView tvw_shelf_name;
    ImageView ivw_img;

    public ShowShelfImgPopwin setShelfBean(ShelfInfoBean bean) {
        this.bean=bean;
        return this;
    }
}
