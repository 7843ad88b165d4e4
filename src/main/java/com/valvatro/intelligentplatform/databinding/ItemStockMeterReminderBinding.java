/*
 * Binds the item_store_stock_meter_reminder row layout to typed fields. inflate builds the view
 * tree from R.layout.item_stock_meter_reminder and hands its root to bind. bind looks up eleven
 * child views by id and passes them, with the root, to the private constructor. A lookup that
 * returns null stops binding with an exception, so a returned instance never holds a null field.
 * bind also accepts a tree inflated elsewhere, as long as it contains every id it asks for.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

/**
 * Instances come only from bind, because the constructor is private. Each instance holds
 * references to views owned by the inflated tree; it does not copy them.
 */
public final class ItemStockMeterReminderBinding implements ViewBinding {
    /**
     * Root of the bound tree, cast to ConstraintLayout in bind. It is private and reached only
     * through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llDepthCoefficient;

    @NonNull
    public final TextView tvDepthCoefficient;

    @NonNull
    public final TextView tvDisplay;

    @NonNull
    public final TextView tvFixedFrameNumber;

    @NonNull
    public final TextView tvStockMeters;

    @NonNull
    public final TextView tvStoreTotalMeters;

    @NonNull
    public final TextView tvSuggestLower;

    @NonNull
    public final TextView tvSuggestUpper;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTurnoverDays;

    @NonNull
    public final View viewDisplay;

    /**
     * Stores the views exactly as bind found them and does no checks of its own, so the non-null
     * promise of every field rests on bind.
     */
    private ItemStockMeterReminderBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llDepthCoefficient, @NonNull TextView tvDepthCoefficient,
            @NonNull TextView tvDisplay, @NonNull TextView tvFixedFrameNumber,
            @NonNull TextView tvStockMeters, @NonNull TextView tvStoreTotalMeters,
            @NonNull TextView tvSuggestLower, @NonNull TextView tvSuggestUpper,
            @NonNull TextView tvTag, @NonNull TextView tvTurnoverDays,
            @NonNull View viewDisplay) {
        this.rootView = rootView;
        this.llDepthCoefficient = llDepthCoefficient;
        this.tvDepthCoefficient = tvDepthCoefficient;
        this.tvDisplay = tvDisplay;
        this.tvFixedFrameNumber = tvFixedFrameNumber;
        this.tvStockMeters = tvStockMeters;
        this.tvStoreTotalMeters = tvStoreTotalMeters;
        this.tvSuggestLower = tvSuggestLower;
        this.tvSuggestUpper = tvSuggestUpper;
        this.tvTag = tvTag;
        this.tvTurnoverDays = tvTurnoverDays;
        this.viewDisplay = viewDisplay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStockMeterReminderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attach. The root gets no layout params from a
        // parent and stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStockMeterReminderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false here even when attaching, so the parent only supplies layout params during
        // inflation and the addView below does the attaching. With attachToParent true, parent
        // must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_stock_meter_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every required id is checked here. A layout edit that drops or renames one of them
        // therefore shows up at inflation as an exception, not later as a null field.
        return bind(root);
    }

    @NonNull
    public static ItemStockMeterReminderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in field order. If both tv_display and tv_tag were absent, the exception
            // would name tv_display, because it is checked first.
            id = R.id.ll_depth_coefficient;
            LinearLayout llDepthCoefficient = rootView.findViewById(id);
            if (llDepthCoefficient == null) {
                break missingId;
            }

            id = R.id.tv_depth_coefficient;
            TextView tvDepthCoefficient = rootView.findViewById(id);
            if (tvDepthCoefficient == null) {
                break missingId;
            }

            id = R.id.tv_display;
            TextView tvDisplay = rootView.findViewById(id);
            if (tvDisplay == null) {
                break missingId;
            }

            id = R.id.tv_fixed_frame_number;
            TextView tvFixedFrameNumber = rootView.findViewById(id);
            if (tvFixedFrameNumber == null) {
                break missingId;
            }

            id = R.id.tv_stock_meters;
            TextView tvStockMeters = rootView.findViewById(id);
            if (tvStockMeters == null) {
                break missingId;
            }

            id = R.id.tv_store_total_meters;
            TextView tvStoreTotalMeters = rootView.findViewById(id);
            if (tvStoreTotalMeters == null) {
                break missingId;
            }

            id = R.id.tv_suggest_lower;
            TextView tvSuggestLower = rootView.findViewById(id);
            if (tvSuggestLower == null) {
                break missingId;
            }

            id = R.id.tv_suggest_upper;
            TextView tvSuggestUpper = rootView.findViewById(id);
            if (tvSuggestUpper == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.tv_turnover_days;
            TextView tvTurnoverDays = rootView.findViewById(id);
            if (tvTurnoverDays == null) {
                break missingId;
            }

            id = R.id.view_display;
            View viewDisplay = rootView.findViewById(id);
            if (viewDisplay == null) {
                break missingId;
            }

            // Assumes the layout's root is a ConstraintLayout. Any other root type throws
            // ClassCastException here, but only after all eleven lookups have succeeded.
            return new ItemStockMeterReminderBinding((ConstraintLayout) rootView, llDepthCoefficient,
                    tvDepthCoefficient, tvDisplay, tvFixedFrameNumber, tvStockMeters,
                    tvStoreTotalMeters, tvSuggestLower, tvSuggestUpper, tvTag, tvTurnoverDays,
                    viewDisplay);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // names the XML id rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
