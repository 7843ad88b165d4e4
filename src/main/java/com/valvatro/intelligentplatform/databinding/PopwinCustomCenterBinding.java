/*
 * Wraps the centered custom-input popup: a ConstraintLayout root with a title TextView, an
 * EditText for free input, and cancel and confirm buttons. Both inflate overloads end in bind,
 * which finds the four children by ID in a fixed order. bind builds the binding through the
 * private constructor only when all four are found, and otherwise throws with the first missing
 * ID.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;

/**
 * 中间自定义输入
 *
 */
public final class PopwinCustomCenterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    /**
     * Input field found by R.id.edt_con; bind sets no text, hint or input type on it, so whatever
     * the layout declares stays in effect.
     */
    @NonNull
    public final EditText edtCon;

    @NonNull
    public final TextView tvwTitle;

    private PopwinCustomCenterBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull EditText edtCon,
            @NonNull TextView tvwTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.edtCon = edtCon;
        this.tvwTitle = tvwTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No-parent, no-attach form; the caller places the root.
     */
    @NonNull
    public static PopwinCustomCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false. When attachToParent is true, the root is added to parent by
     * hand, so parent cannot be null then.
     */
    @NonNull
    public static PopwinCustomCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popwin_custom_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order is btn_cancel, btn_confirm, edt_con, tvw_title. If both buttons exist but edt_con does
     * not, id stays R.id.edt_con, tvw_title is never searched, and the exception names edt_con.
     */
    @NonNull
    public static PopwinCustomCenterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            Button btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.edt_con;
            EditText edtCon = rootView.findViewById(id);
            if (edtCon == null) {
                break missingId;
            }

            id = R.id.tvw_title;
            TextView tvwTitle = rootView.findViewById(id);
            if (tvwTitle == null) {
                break missingId;
            }

            // Root cast happens after every lookup; a root that is not a ConstraintLayout throws
            // ClassCastException.
            return new PopwinCustomCenterBinding((ConstraintLayout) rootView, btnCancel,
                    btnConfirm, edtCon, tvwTitle);
        }
        // Turns the failing ID into its resource name so the message identifies the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
