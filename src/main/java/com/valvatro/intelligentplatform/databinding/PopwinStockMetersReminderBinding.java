/*
 * Binds the popwin_stock_meters_reminder layout into one object of final, non-null view
 * references. These include a HorizontalScrollView, a RecyclerView, fourteen text views and a
 * plain view. inflate builds the layout and passes its root to bind. bind searches only beneath
 * that root, in a fixed order, and either constructs the binding or throws an error naming the
 * first id it cannot find. cltLayout is not looked up; it is the root itself, so it and getRoot()
 * are one object.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

/**
 * Built only through bind, because the constructor is private. It holds nothing but references, so
 * configuring the views is left to the caller.
 */
public final class PopwinStockMetersReminderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clDisplayClassDetail;

    /**
     * Same object as rootView: bind assigns the cast root here instead of searching for a child.
     */
    @NonNull
    public final ConstraintLayout cltLayout;

    @NonNull
    public final HorizontalScrollView hsv;

    /**
     * Only the reference is held. The binding attaches no adapter, so the caller must supply one
     * before the list can show items.
     */
    @NonNull
    public final RecyclerView rvDisplayClassDetail;

    @NonNull
    public final TextView tvBottomTips;

    @NonNull
    public final TextView tvDepthCoefficient;

    @NonNull
    public final TextView tvDisplay;

    @NonNull
    public final TextView tvFixedFrameNumber;

    @NonNull
    public final TextView tvModifyShelf;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final TextView tvStockMeters;

    @NonNull
    public final TextView tvStoreTotalMeters;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvSuggestLower;

    @NonNull
    public final TextView tvSuggestUpper;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTurnoverDays;

    @NonNull
    public final View viewDisplay;

    /**
     * Takes twenty references in the order bind passes them. Many parameters share a type, such as
     * the fourteen TextViews and the three ConstraintLayouts, so reordering the arguments in bind
     * would still compile but silently swap fields.
     */
    private PopwinStockMetersReminderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clDisplayClassDetail, @NonNull ConstraintLayout cltLayout,
            @NonNull HorizontalScrollView hsv, @NonNull RecyclerView rvDisplayClassDetail,
            @NonNull TextView tvBottomTips, @NonNull TextView tvDepthCoefficient,
            @NonNull TextView tvDisplay, @NonNull TextView tvFixedFrameNumber,
            @NonNull TextView tvModifyShelf, @NonNull TextView tvNote,
            @NonNull TextView tvStockMeters, @NonNull TextView tvStoreTotalMeters,
            @NonNull TextView tvSubmit, @NonNull TextView tvSuggestLower,
            @NonNull TextView tvSuggestUpper, @NonNull TextView tvTag, @NonNull TextView tvTitle,
            @NonNull TextView tvTurnoverDays, @NonNull View viewDisplay) {
        this.rootView = rootView;
        this.clDisplayClassDetail = clDisplayClassDetail;
        this.cltLayout = cltLayout;
        this.hsv = hsv;
        this.rvDisplayClassDetail = rvDisplayClassDetail;
        this.tvBottomTips = tvBottomTips;
        this.tvDepthCoefficient = tvDepthCoefficient;
        this.tvDisplay = tvDisplay;
        this.tvFixedFrameNumber = tvFixedFrameNumber;
        this.tvModifyShelf = tvModifyShelf;
        this.tvNote = tvNote;
        this.tvStockMeters = tvStockMeters;
        this.tvStoreTotalMeters = tvStoreTotalMeters;
        this.tvSubmit = tvSubmit;
        this.tvSuggestLower = tvSuggestLower;
        this.tvSuggestUpper = tvSuggestUpper;
        this.tvTag = tvTag;
        this.tvTitle = tvTitle;
        this.tvTurnoverDays = tvTurnoverDays;
        this.viewDisplay = viewDisplay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // rootView is final, so this always returns the root that bind received, the same instance
        // as cltLayout.
        return rootView;
    }

    @NonNull
    public static PopwinStockMetersReminderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and stays detached until the
        // caller adds getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopwinStockMetersReminderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root rather than parent, while
        // parent still shapes the layout params. If attachToParent is true, parent must be
        // non-null for the addView call below.
        View root = inflater.inflate(R.layout.popwin_stock_meters_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopwinStockMetersReminderBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            // id is assigned before each lookup so that, at a break, it holds the failing id. For
            // example, if cl_display_class_detail is present but hsv is absent, the message names
            // hsv.
            id = R.id.cl_display_class_detail;
            ConstraintLayout clDisplayClassDetail = rootView.findViewById(id);
            if (clDisplayClassDetail == null) {
                break missingId;
            }

            // This is a cast of the root, not a lookup. Because it sits between lookups, a
            // non-ConstraintLayout root throws ClassCastException only after
            // cl_display_class_detail has been found.
            ConstraintLayout cltLayout = (ConstraintLayout) rootView;

            id = R.id.hsv;
            // findViewById infers HorizontalScrollView from the variable, so a view with this id
            // of another class fails with ClassCastException rather than the missing-view error.
            HorizontalScrollView hsv = rootView.findViewById(id);
            if (hsv == null) {
                break missingId;
            }

            id = R.id.rv_display_class_detail;
            RecyclerView rvDisplayClassDetail = rootView.findViewById(id);
            if (rvDisplayClassDetail == null) {
                break missingId;
            }

            id = R.id.tv_bottom_tips;
            TextView tvBottomTips = rootView.findViewById(id);
            if (tvBottomTips == null) {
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

            id = R.id.tv_modify_shelf;
            TextView tvModifyShelf = rootView.findViewById(id);
            if (tvModifyShelf == null) {
                break missingId;
            }

            id = R.id.tv_note;
            TextView tvNote = rootView.findViewById(id);
            if (tvNote == null) {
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

            id = R.id.tv_submit;
            TextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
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

            id = R.id.tv_title;
            // tv_title is searched only under this root, so the same id used in other layouts does
            // not interfere here.
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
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

            // Reached only when all eighteen lookups return non-null. rootView is cast again for
            // the root field, and it is the same object as cltLayout.
            return new PopwinStockMetersReminderBinding((ConstraintLayout) rootView,
                    clDisplayClassDetail, cltLayout, hsv, rvDisplayClassDetail, tvBottomTips,
                    tvDepthCoefficient, tvDisplay, tvFixedFrameNumber, tvModifyShelf, tvNote,
                    tvStockMeters, tvStoreTotalMeters, tvSubmit, tvSuggestLower, tvSuggestUpper,
                    tvTag, tvTitle, tvTurnoverDays, viewDisplay);
        }
        // id still holds the last id tried, and getResourceName turns that number into its
        // readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so a layout missing any one view fails here
        // instead of yielding a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
