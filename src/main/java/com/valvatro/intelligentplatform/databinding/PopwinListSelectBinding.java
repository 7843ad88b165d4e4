/*
 * Wraps the list-selection popup: a ConstraintLayout root with a RecyclerView, a confirm TextView
 * and a BoldTextView title. Both inflate overloads end in bind, which finds the three children by
 * ID and stops at the first one missing. The private constructor is reached only from bind, so all
 * three fields are set on every binding.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.view.BoldTextView;

/**
 * 列表选择
 *
 */
public final class PopwinListSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * RecyclerView found by R.id.rv; bind sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Title uses the custom BoldTextView type; the typed lookup in bind casts to it.
     */
    @NonNull
    public final BoldTextView tvTitle;

    private PopwinListSelectBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv,
            @NonNull TextView tvConfirm, @NonNull BoldTextView tvTitle) {
        this.rootView = rootView;
        this.rv = rv;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no container layout params.
     */
    @NonNull
    public static PopwinListSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false; the root is added to parent only when attachToParent is true,
     * which then needs a non-null parent.
     */
    @NonNull
    public static PopwinListSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popwin_list_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rv, tv_confirm, then tv_title. If rv exists but tv_confirm does not, id stays
     * R.id.tv_confirm, tv_title is never searched, and the exception names tv_confirm.
     */
    @NonNull
    public static PopwinListSelectBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_title;
            BoldTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast happens only after the three lookups and throws ClassCastException for
            // a root that is not a ConstraintLayout.
            return new PopwinListSelectBinding((ConstraintLayout) rootView, rv, tvConfirm, tvTitle);
        }
        // Converts the first missing ID into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
