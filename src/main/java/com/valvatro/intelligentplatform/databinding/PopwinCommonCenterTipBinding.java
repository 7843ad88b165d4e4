/*
 * Wraps the centered tip popup: a ConstraintLayout root holding a CustomNestedScrollView, a tip
 * TextView, and CommonTextView cancel and confirm actions. Both inflate overloads end in bind,
 * which finds each of the four children by ID and passes them to the private constructor. If any
 * child is missing, no binding is created and a NullPointerException names the missing ID. Callers
 * read the public final fields afterwards.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.invAdjDoc.view.CommonTextView;
import com.valvatro.intelligentplatform.view.CustomNestedScrollView;

/**
 * 通用提示
 *
 */
public final class PopwinCommonCenterTipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Scroll container of the custom CustomNestedScrollView type, found by R.id.scrollView.
     */
    @NonNull
    public final CustomNestedScrollView scrollView;

    /**
     * Cancel and confirm use the custom CommonTextView type, not Button; bind sets no click
     * handling on them.
     */
    @NonNull
    public final CommonTextView tvCancel;

    @NonNull
    public final CommonTextView tvConfirm;

    @NonNull
    public final TextView tvwTipsContent;

    private PopwinCommonCenterTipBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomNestedScrollView scrollView, @NonNull CommonTextView tvCancel,
            @NonNull CommonTextView tvConfirm, @NonNull TextView tvwTipsContent) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvwTipsContent = tvwTipsContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No-parent form; the root's layout params are not resolved against any container.
     */
    @NonNull
    public static PopwinCommonCenterTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and adds the root itself when attachToParent is
     * true, which requires a non-null parent.
     */
    @NonNull
    public static PopwinCommonCenterTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popwin_common_center_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches scrollView, tv_cancel, tv_confirm, then tvw_tips_content, and stops at the first
     * miss. If tv_cancel is absent, id stays R.id.tv_cancel, the last two IDs are never searched,
     * and the thrown message names tv_cancel.
     */
    @NonNull
    public static PopwinCommonCenterTipBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.scrollView;
            // Assigning the generic result to CustomNestedScrollView casts it, so a different view
            // type under this ID throws ClassCastException here.
            CustomNestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            CommonTextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            CommonTextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvw_tips_content;
            TextView tvwTipsContent = rootView.findViewById(id);
            if (tvwTipsContent == null) {
                break missingId;
            }

            // All four children were found; the root cast throws ClassCastException if the root is
            // not a ConstraintLayout.
            return new PopwinCommonCenterTipBinding((ConstraintLayout) rootView, scrollView, tvCancel,
                    tvConfirm, tvwTipsContent);
        }
        // Converts the ID left in id into its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
