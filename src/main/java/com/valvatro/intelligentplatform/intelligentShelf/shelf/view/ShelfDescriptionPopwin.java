/*
 * Shows a centered dialog that explains the too-large and too-small shelf markers used in shelf
 * building.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.databinding.PopwinShelfDescriptionBinding;

/**
 * 货架构建说明：货架过大、过小、过大和过小的标记
 */
public class ShelfDescriptionPopwin extends CenterPopupView {

    public ShelfDescriptionPopwin(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_shelf_description;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopwinShelfDescriptionBinding binding = PopwinShelfDescriptionBinding.bind(getPopupImplView());
        // The close icon and the confirm button both just dismiss the dialog; no result is
        // reported to the caller.
        binding.ivClose.setOnClickListener(view -> dismiss());
        binding.tvConfirm.setOnClickListener(view -> dismiss());
    }
}
