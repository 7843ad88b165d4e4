/*
 * Binds the item_store_approval_flow layout to typed fields. inflate builds the tree, then bind
 * resolves seven child views by id, including a nested ConstraintLayout and two plain View
 * instances, and wraps them with the root. Any id bind cannot find aborts with a
 * NullPointerException naming that id, so a built instance has every field set.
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

public final class ItemStoreApprovalFlowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout nested inside the root. It is a separate object from rootView, found by
     * its own id.
     */
    @NonNull
    public final ConstraintLayout clyRightCon;

    @NonNull
    public final TextView tvwApprovalDes;

    @NonNull
    public final TextView tvwApprovalLabel;

    @NonNull
    public final TextView tvwDate;

    @NonNull
    public final TextView tvwHandleBy;

    @NonNull
    public final View view1;

    @NonNull
    public final View viewLine;

    private ItemStoreApprovalFlowBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clyRightCon, @NonNull TextView tvwApprovalDes,
            @NonNull TextView tvwApprovalLabel, @NonNull TextView tvwDate,
            @NonNull TextView tvwHandleBy, @NonNull View view1, @NonNull View viewLine) {
        this.rootView = rootView;
        this.clyRightCon = clyRightCon;
        this.tvwApprovalDes = tvwApprovalDes;
        this.tvwApprovalLabel = tvwApprovalLabel;
        this.tvwDate = tvwDate;
        this.tvwHandleBy = tvwHandleBy;
        this.view1 = view1;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStoreApprovalFlowBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent: the result is detached and carries no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStoreApprovalFlowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the root explicitly. A true attachToParent
        // therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.item_store_approval_flow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStoreApprovalFlowBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Checked in field order, so when several ids are missing the first one listed here is
            // the one reported.
            id = R.id.cly_right_con;
            ConstraintLayout clyRightCon = rootView.findViewById(id);
            if (clyRightCon == null) {
                break missingId;
            }

            id = R.id.tvw_approval_des;
            TextView tvwApprovalDes = rootView.findViewById(id);
            if (tvwApprovalDes == null) {
                break missingId;
            }

            id = R.id.tvw_approval_label;
            TextView tvwApprovalLabel = rootView.findViewById(id);
            if (tvwApprovalLabel == null) {
                break missingId;
            }

            id = R.id.tvw_date;
            TextView tvwDate = rootView.findViewById(id);
            if (tvwDate == null) {
                break missingId;
            }

            id = R.id.tvw_handle_by;
            TextView tvwHandleBy = rootView.findViewById(id);
            if (tvwHandleBy == null) {
                break missingId;
            }

            // view_1 and view_line are looked up as plain View. Any widget type in the layout
            // satisfies them; only their presence is checked.
            id = R.id.view_1;
            View view1 = rootView.findViewById(id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout. This
            // happens only after all seven lookups pass.
            return new ItemStoreApprovalFlowBinding((ConstraintLayout) rootView, clyRightCon,
                    tvwApprovalDes, tvwApprovalLabel, tvwDate, tvwHandleBy, view1, viewLine);
        }
        // Converts the failing id into its resource name so the message points at the XML id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
