/*
 * Binds the activity_inv_adj_doc_list_search layout, whose root is a LinearLayout rather than a
 * ConstraintLayout, so getRoot returns a LinearLayout. Both inflate overloads inflate the layout
 * unattached, add it to the parent only when asked, and pass the root to bind. bind finds seven
 * required views in a fixed order and builds the binding only if every one is present. A missing
 * id ends in a NullPointerException naming the first view not found.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.invAdjDoc.view.InventoryAdjustmentDocumentList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityInvAdjDocListSearchBinding implements ViewBinding {
    /**
     * Declared as LinearLayout; getRoot returns this same type, and bind casts to it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as EditText, so editing methods are reachable directly through this field.
     */
    @NonNull
    public final EditText etInput;

    @NonNull
    public final ImageView ivClean;

    /**
     * Looked up as InventoryAdjustmentDocumentList; a view of another type under list_view fails
     * with ClassCastException in bind.
     */
    @NonNull
    public final InventoryAdjustmentDocumentList listView;

    /**
     * A separate LinearLayout found under ll_body; the root cast in bind does not apply to it.
     */
    @NonNull
    public final LinearLayout llBody;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvCleanHistory;

    @NonNull
    public final TextView tvSearchHistory;

    private ActivityInvAdjDocListSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
            @NonNull ImageView ivClean, @NonNull InventoryAdjustmentDocumentList listView,
            @NonNull LinearLayout llBody, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TextView tvCleanHistory, @NonNull TextView tvSearchHistory) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.ivClean = ivClean;
        this.listView = listView;
        this.llBody = llBody;
        this.refreshLayout = refreshLayout;
        this.tvCleanHistory = tvCleanHistory;
        this.tvSearchHistory = tvSearchHistory;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInvAdjDocListSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInvAdjDocListSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the call return the layout root; parent, if given, only shapes
        // its layout params until the optional addView below.
        View root = inflater.inflate(R.layout.activity_inv_adj_doc_list_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInvAdjDocListSearchBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is assigned before each lookup, so leaving the block through break keeps the missing
        // view's id. Example: with et_input, iv_clean and list_view present but ll_body absent, id
        // holds R.id.ll_body.
        missingId: {
            id = R.id.et_input;
            EditText etInput = rootView.findViewById(id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.iv_clean;
            ImageView ivClean = rootView.findViewById(id);
            if (ivClean == null) {
                break missingId;
            }

            id = R.id.list_view;
            InventoryAdjustmentDocumentList listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.ll_body;
            LinearLayout llBody = rootView.findViewById(id);
            if (llBody == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            // Typed as SmartRefreshLayout; bind requires a view of that type under refresh_layout.
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_clean_history;
            TextView tvCleanHistory = rootView.findViewById(id);
            if (tvCleanHistory == null) {
                break missingId;
            }

            id = R.id.tv_search_history;
            TextView tvSearchHistory = rootView.findViewById(id);
            if (tvSearchHistory == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; the cast needs a LinearLayout root,
            // otherwise it throws ClassCastException.
            return new ActivityInvAdjDocListSearchBinding((LinearLayout) rootView, etInput, ivClean, listView,
                    llBody, refreshLayout, tvCleanHistory, tvSearchHistory);
        }
        // Converts the stored id into its resource name so the exception identifies the first view
        // missing in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
