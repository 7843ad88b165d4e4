/*
 * Supports one floor panel of the shelf builder. It reads the floor number and entry source from
 * the fragment arguments and decides whether a shelf differs from the original display and should
 * be highlighted. It also saves the panel as a gallery image whose name includes that floor
 * number.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.valvatro.intelligentplatform.base.SPBasePresenter;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.fragment.ShelfBuildFragment;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.bean.ShelfBuildFromSrcEnum;
import com.valvatro.intelligentplatform.utils.ImageUtils;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StringUtils;

import java.util.Map;

/**
 * 一层货架面板（ShelfBuildFragment）：读取调用方放入的参数 fragmentFloor、fromSrc
 */
public class ShelfBuildFragmentPresenter extends SPBasePresenter {
    private ShelfBuildFragment fragment;

    public ShelfBuildFragmentPresenter(ShelfBuildFragment fragment) {
        this.fragment = fragment;
    }

    private Bundle getArguments() {
        Bundle bundle = fragment.getArguments();
        // Returning an empty Bundle when none was set lets the getters fall back to floor 1 and
        // ShelfBuildFromSrcEnum.DEFAULT.
        return bundle == null ? new Bundle() : bundle;
    }

    /**
     * 层号，从 1 开始
     */
    public int getFragmentFloor() {
        return getArguments().getInt("fragmentFloor", 1);
    }

    public ShelfBuildFromSrcEnum getFromSrc() {
        ShelfBuildFromSrcEnum fromSrc = (ShelfBuildFromSrcEnum) getArguments().getSerializable("fromSrc");
        return fromSrc == null ? ShelfBuildFromSrcEnum.DEFAULT : fromSrc;
    }

    /**
     * 与原陈列相比有变化的货架需要高亮：原陈列同层同位置没有同类型货架，或陈列类、占比不同
     */
    public boolean checkIsHighlight(ShelfDisplayBean source, ShelfInfoBean shelfInfoBean) {
        // With no original display, or no shelves in it, every shelf counts as changed.
        if (source == null || ListUtils.isEmptyList(source.getShelfDetailList())) {
            return true;
        }
        for (ShelfInfoBean sourceBean : source.getShelfDetailList()) {
            // Skips a source shelf unless its floor and both coordinates match. The shelf code
            // only has to match when the source code is non-empty.
            if (sourceBean.getFloor() != shelfInfoBean.getFloor()
                    || sourceBean.getxCoordinate() != shelfInfoBean.getxCoordinate()
                    || sourceBean.getyCoordinate() != shelfInfoBean.getyCoordinate()
                    || !StringUtils.isEmpty(sourceBean.getShelfCode()) && !sourceBean.getShelfCode().equals(shelfInfoBean.getShelfCode())) {
                continue;
            }
            Map<String, DisplayCategoryBean> before = sourceBean.getDisplayDetailMap();
            Map<String, DisplayCategoryBean> after = shelfInfoBean.getDisplayDetailMap();
            // Differing key sets mean a category was added or removed. Equal key sets guarantee
            // that the lookup below finds every key.
            if (!before.keySet().equals(after.keySet())) {
                return true;
            }
            for (Map.Entry<String, DisplayCategoryBean> entry : after.entrySet()) {
                // Double.compare treats 0.5 against 0.5 as unchanged, while 0.5 against 0.25
                // highlights the shelf.
                if (Double.compare(entry.getValue().getProportion(), before.get(entry.getKey()).getProportion()) != 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * 把本层面板保存为图片到相册
     */
    public void saveViewImg(View container, View dragBoardView, ShelfDisplayBean bean) {
        // The drag board is preferred over the container. A view with zero width or height has
        // nothing to draw, so it is rejected before any bitmap is made.
        View view = dragBoardView != null ? dragBoardView : container;
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            ToastUtils.showShort("保存失败");
            return;
        }
        Bitmap bitmap = ImageUtils.getViewBitmap(view);
        // For store code S01 on floor 2 this gives S01_2_ followed by the current milliseconds;
        // without a store code the prefix is shelf.
        String name = (bean != null && !StringUtils.isEmpty(bean.getStoreCode()) ? bean.getStoreCode() : "shelf")
                + "_" + getFragmentFloor() + "_" + System.currentTimeMillis();
        String path = ImageUtils.saveImageToGallery(fragment.getContext(), bitmap, name, true);
        ToastUtils.showShort(StringUtils.isEmpty(path) ? "保存失败" : "已保存到相册");
    }
}
