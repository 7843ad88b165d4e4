/*
 * Gives typed access to the views of the activity_info_collect_detail layout. The inflate
 * overloads inflate the layout without attaching it, optionally add it to a parent, and pass the
 * root to bind. bind finds five required views by id, wraps view_action in an
 * IncludeCommonTitleBinding, and calls the private constructor. If any view is absent, bind throws
 * a NullPointerException that names the first missing id, so an existing instance always has every
 * field set.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.infocollect.view.InfoCollectDetailList;
import com.valvatro.intelligentplatform.invAdjDoc.view.CommonTextView;

public final class ActivityInfoCollectDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * btn_ok and btn_save are looked up as CommonTextView; a view of another type under those ids
     * fails with ClassCastException in bind.
     */
    @NonNull
    public final CommonTextView btnOk;

    @NonNull
    public final CommonTextView btnSave;

    @NonNull
    public final InfoCollectDetailList liveView;

    @NonNull
    public final LinearLayout llBottom;

    /**
     * Holds a nested binding made from the view with id view_action, not the view itself.
     */
    @NonNull
    public final IncludeCommonTitleBinding viewAction;

    private ActivityInfoCollectDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CommonTextView btnOk,
            @NonNull CommonTextView btnSave, @NonNull InfoCollectDetailList liveView,
            @NonNull LinearLayout llBottom, @NonNull IncludeCommonTitleBinding viewAction) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.btnSave = btnSave;
        this.liveView = liveView;
        this.llBottom = llBottom;
        this.viewAction = viewAction;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInfoCollectDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInfoCollectDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the inflated root; parent only supplies
        // layout params and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_info_collect_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInfoCollectDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup so the throw below can name whichever view was missing
        // first; e.g. a missing ll_bottom leaves R.id.ll_bottom in id.
        missingId: {
            id = R.id.btn_ok;
            CommonTextView btnOk = rootView.findViewById(id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.btn_save;
            CommonTextView btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.live_view;
            InfoCollectDetailList liveView = rootView.findViewById(id);
            if (liveView == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.view_action;
            View viewAction = rootView.findViewById(id);
            if (viewAction == null) {
                break missingId;
            }
            // Wrapped only after its null check, as the last step before construction.
            IncludeCommonTitleBinding binding_viewAction = IncludeCommonTitleBinding.bind(viewAction);

            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityInfoCollectDetailBinding((ConstraintLayout) rootView, btnOk, btnSave, liveView,
                    llBottom, binding_viewAction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
