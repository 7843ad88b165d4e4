/*
 * Binds the item_store_loss_report layout, whose root is an EasySwipeMenuLayout, to typed fields.
 * inflate builds the tree and bind resolves eleven child views by id. bind also exposes the root a
 * second time as esml. A null lookup throws with the missing id's resource name, so a returned
 * instance has no null field. getRoot returns the swipe layout itself rather than a plain
 * container.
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
import com.valvatro.intelligentplatform.storeloss.view.EasySwipeMenuLayout;
import com.valvatro.intelligentplatform.view.BoldTextView;

public final class ItemStoreLossReportBinding implements ViewBinding {
    /**
     * The swipe layout at the top of the tree. bind checks its type by cast, not by id lookup.
     */
    @NonNull
    private final EasySwipeMenuLayout rootView;

    @NonNull
    public final ConstraintLayout clDelete;

    @NonNull
    public final ConstraintLayout clMain;

    /**
     * Same object as rootView. bind takes it from the root rather than by lookup, so it has no
     * null check, and getRoot() and esml refer to one view.
     */
    @NonNull
    public final EasySwipeMenuLayout esml;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvCreateName;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvSku;

    @NonNull
    public final TextView tvStatus;

    /**
     * Typed as BoldTextView, so tv_title in the layout must be that class or a subclass. Otherwise
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final BoldTextView tvTitle;

    @NonNull
    public final TextView tvUpdate;

    @NonNull
    public final TextView tvWatch;

    @NonNull
    public final View viewLine;

    private ItemStoreLossReportBinding(@NonNull EasySwipeMenuLayout rootView,
            @NonNull ConstraintLayout clDelete, @NonNull ConstraintLayout clMain,
            @NonNull EasySwipeMenuLayout esml, @NonNull TextView tvCopy,
            @NonNull TextView tvCreateName, @NonNull TextView tvDate, @NonNull TextView tvSku,
            @NonNull TextView tvStatus, @NonNull BoldTextView tvTitle, @NonNull TextView tvUpdate,
            @NonNull TextView tvWatch, @NonNull View viewLine) {
        this.rootView = rootView;
        this.clDelete = clDelete;
        this.clMain = clMain;
        this.esml = esml;
        this.tvCopy = tvCopy;
        this.tvCreateName = tvCreateName;
        this.tvDate = tvDate;
        this.tvSku = tvSku;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
        this.tvUpdate = tvUpdate;
        this.tvWatch = tvWatch;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public EasySwipeMenuLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStoreLossReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent; the caller adds the returned root where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStoreLossReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the parent only supplies layout params. addView below
        // attaches when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_store_loss_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStoreLossReportBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Ids are checked in field order; the first one missing is the one reported.
            id = R.id.cl_delete;
            ConstraintLayout clDelete = rootView.findViewById(id);
            if (clDelete == null) {
                break missingId;
            }

            id = R.id.cl_main;
            ConstraintLayout clMain = rootView.findViewById(id);
            if (clMain == null) {
                break missingId;
            }

            // This cast runs before the remaining lookups. A root that is not an
            // EasySwipeMenuLayout throws ClassCastException here even though cl_delete and cl_main
            // were found. Any later missing id is then never reported.
            EasySwipeMenuLayout esml = (EasySwipeMenuLayout) rootView;

            id = R.id.tv_copy;
            TextView tvCopy = rootView.findViewById(id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_create_name;
            TextView tvCreateName = rootView.findViewById(id);
            if (tvCreateName == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_sku;
            TextView tvSku = rootView.findViewById(id);
            if (tvSku == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_title;
            BoldTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_update;
            TextView tvUpdate = rootView.findViewById(id);
            if (tvUpdate == null) {
                break missingId;
            }

            id = R.id.tv_watch;
            TextView tvWatch = rootView.findViewById(id);
            if (tvWatch == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // rootView and esml receive the same reference.
            return new ItemStoreLossReportBinding((EasySwipeMenuLayout) rootView, clDelete, clMain,
                    esml, tvCopy, tvCreateName, tvDate, tvSku, tvStatus, tvTitle, tvUpdate, tvWatch,
                    viewLine);
        }
        // Turns the failing numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
