/*
 * Binds the views of the layout activity_set_shelf_info to typed fields, so callers reach each
 * widget through a field instead of an id lookup. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up every expected id under that root in a fixed order and
 * constructs the binding only once all of them are found. The resulting object keeps final
 * references for its whole life and exposes the tree's root through getRoot, which the caller
 * attaches to a hierarchy or sets as content.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.AddMinusNumView;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.DisProportionSetUpRecycleView;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.DisplaySelectImageList;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.SelectShelfNumView;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.StoreInfoItemView;

/**
 * Instances come only from bind, because the constructor is private, so every public field is a
 * non-null view found under the same root, and no binding ever exists with some views missing.
 */
public final class ActivitySetShelfInfoBinding implements ViewBinding {
    /**
     * Root of the bound tree: the same object that bind received, cast to ConstraintLayout, kept
     * private and handed out through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field refers to the view with the matching id in the layout. The fields are
     * final, so they keep pointing at the views found at bind time even if the hierarchy is later
     * changed.
     */
    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final CheckBox cbxSetProportion;

    @NonNull
    public final ConstraintLayout cltAddImg;

    @NonNull
    public final ConstraintLayout cltDisplayClass;

    @NonNull
    public final ConstraintLayout cltEdtDis;

    @NonNull
    public final ConstraintLayout cltGoodInStock;

    @NonNull
    public final ConstraintLayout cltIpControl;

    @NonNull
    public final ConstraintLayout cltIpSelect;

    @NonNull
    public final DisplaySelectImageList displaySelectImageList;

    @NonNull
    public final EditText etRemark;

    @NonNull
    public final ImageView ivw1;

    @NonNull
    public final ImageView ivwAddImg;

    @NonNull
    public final ImageView ivwGoodInStock;

    @NonNull
    public final ImageView ivwIpControl;

    @NonNull
    public final ImageView ivwSelectDisplayClass;

    @NonNull
    public final ImageView ivwSelectIp;

    @NonNull
    public final ImageView ivwShowPic;

    /**
     * Layer is a ConstraintLayout helper rather than an ordinary widget, but it carries a view id
     * and bind requires it like any other view, so it must stay in the layout.
     */
    @NonNull
    public final Layer layerUpload;

    @NonNull
    public final LinearLayout llUploadImage;

    @NonNull
    public final LinearLayout lltSpecialDisplay;

    @NonNull
    public final RelativeLayout otherDisplayLl;

    @NonNull
    public final DisProportionSetUpRecycleView rvwProportionSetUp;

    @NonNull
    public final StoreInfoItemView siShelfType;

    @NonNull
    public final TextView tvw2;

    @NonNull
    public final TextView tvwAddImg;

    @NonNull
    public final TextView tvwDisplayClassName;

    @NonNull
    public final TextView tvwGoodInStock;

    @NonNull
    public final TextView tvwGoodInStockName;

    @NonNull
    public final TextView tvwIpControl;

    @NonNull
    public final TextView tvwIpControlName;

    @NonNull
    public final TextView tvwRemark;

    @NonNull
    public final TextView tvwSelectDisplayClass;

    @NonNull
    public final TextView tvwSelectIp;

    @NonNull
    public final TextView tvwSelectIpName;

    @NonNull
    public final TextView tvwSelectShelf;

    @NonNull
    public final TextView tvwShelfName;

    @NonNull
    public final TextView tvwSpecialDis;

    @NonNull
    public final View view4;

    @NonNull
    public final View view5;

    @NonNull
    public final View view7;

    @NonNull
    public final View viewAddImgLine;

    @NonNull
    public final View viewLine1;

    @NonNull
    public final View viewLineGoodInStock;

    @NonNull
    public final View viewLineIp;

    @NonNull
    public final View viewLineIpControl;

    @NonNull
    public final View viewLineSelectDisplayClass;

    @NonNull
    public final View viewRemarkLine;

    /**
     * These application view classes are cast to exactly, so the layout must declare these
     * classes, or subclasses of them, under the matching ids.
     */
    @NonNull
    public final SelectShelfNumView viewSelectNum;

    @NonNull
    public final AddMinusNumView viewSpecialAddNum;

    /**
     * Parameter order must match the call in bind exactly: many neighbouring parameters share a
     * type, so a swapped pair would still compile but bind the wrong views.
     */
    private ActivitySetShelfInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
            @NonNull Button btnDelete, @NonNull CheckBox cbxSetProportion,
            @NonNull ConstraintLayout cltAddImg, @NonNull ConstraintLayout cltDisplayClass,
            @NonNull ConstraintLayout cltEdtDis, @NonNull ConstraintLayout cltGoodInStock,
            @NonNull ConstraintLayout cltIpControl, @NonNull ConstraintLayout cltIpSelect,
            @NonNull DisplaySelectImageList displaySelectImageList, @NonNull EditText etRemark,
            @NonNull ImageView ivw1, @NonNull ImageView ivwAddImg, @NonNull ImageView ivwGoodInStock,
            @NonNull ImageView ivwIpControl, @NonNull ImageView ivwSelectDisplayClass,
            @NonNull ImageView ivwSelectIp, @NonNull ImageView ivwShowPic, @NonNull Layer layerUpload,
            @NonNull LinearLayout llUploadImage, @NonNull LinearLayout lltSpecialDisplay,
            @NonNull RelativeLayout otherDisplayLl,
            @NonNull DisProportionSetUpRecycleView rvwProportionSetUp,
            @NonNull StoreInfoItemView siShelfType, @NonNull TextView tvw2,
            @NonNull TextView tvwAddImg, @NonNull TextView tvwDisplayClassName,
            @NonNull TextView tvwGoodInStock, @NonNull TextView tvwGoodInStockName,
            @NonNull TextView tvwIpControl, @NonNull TextView tvwIpControlName,
            @NonNull TextView tvwRemark, @NonNull TextView tvwSelectDisplayClass,
            @NonNull TextView tvwSelectIp, @NonNull TextView tvwSelectIpName,
            @NonNull TextView tvwSelectShelf, @NonNull TextView tvwShelfName,
            @NonNull TextView tvwSpecialDis, @NonNull View view4, @NonNull View view5,
            @NonNull View view7, @NonNull View viewAddImgLine, @NonNull View viewLine1,
            @NonNull View viewLineGoodInStock, @NonNull View viewLineIp, @NonNull View viewLineIpControl,
            @NonNull View viewLineSelectDisplayClass, @NonNull View viewRemarkLine,
            @NonNull SelectShelfNumView viewSelectNum, @NonNull AddMinusNumView viewSpecialAddNum) {
        // No checks happen here; the non-null guarantee rests entirely on the lookups in bind.
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.btnDelete = btnDelete;
        this.cbxSetProportion = cbxSetProportion;
        this.cltAddImg = cltAddImg;
        this.cltDisplayClass = cltDisplayClass;
        this.cltEdtDis = cltEdtDis;
        this.cltGoodInStock = cltGoodInStock;
        this.cltIpControl = cltIpControl;
        this.cltIpSelect = cltIpSelect;
        this.displaySelectImageList = displaySelectImageList;
        this.etRemark = etRemark;
        this.ivw1 = ivw1;
        this.ivwAddImg = ivwAddImg;
        this.ivwGoodInStock = ivwGoodInStock;
        this.ivwIpControl = ivwIpControl;
        this.ivwSelectDisplayClass = ivwSelectDisplayClass;
        this.ivwSelectIp = ivwSelectIp;
        this.ivwShowPic = ivwShowPic;
        this.layerUpload = layerUpload;
        this.llUploadImage = llUploadImage;
        this.lltSpecialDisplay = lltSpecialDisplay;
        this.otherDisplayLl = otherDisplayLl;
        this.rvwProportionSetUp = rvwProportionSetUp;
        this.siShelfType = siShelfType;
        this.tvw2 = tvw2;
        this.tvwAddImg = tvwAddImg;
        this.tvwDisplayClassName = tvwDisplayClassName;
        this.tvwGoodInStock = tvwGoodInStock;
        this.tvwGoodInStockName = tvwGoodInStockName;
        this.tvwIpControl = tvwIpControl;
        this.tvwIpControlName = tvwIpControlName;
        this.tvwRemark = tvwRemark;
        this.tvwSelectDisplayClass = tvwSelectDisplayClass;
        this.tvwSelectIp = tvwSelectIp;
        this.tvwSelectIpName = tvwSelectIpName;
        this.tvwSelectShelf = tvwSelectShelf;
        this.tvwShelfName = tvwShelfName;
        this.tvwSpecialDis = tvwSpecialDis;
        this.view4 = view4;
        this.view5 = view5;
        this.view7 = view7;
        this.viewAddImgLine = viewAddImgLine;
        this.viewLine1 = viewLine1;
        this.viewLineGoodInStock = viewLineGoodInStock;
        this.viewLineIp = viewLineIp;
        this.viewLineIpControl = viewLineIpControl;
        this.viewLineSelectDisplayClass = viewLineSelectDisplayClass;
        this.viewRemarkLine = viewRemarkLine;
        this.viewSelectNum = viewSelectNum;
        this.viewSpecialAddNum = viewSpecialAddNum;
    }

    /**
     * Returns the same root on every call; the override narrows the ViewBinding return type from
     * View to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetShelfInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach. The root gets no layout params from a parent
        // and is not added anywhere, so the caller must place it in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetShelfInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the inflater return the layout's own root; with
        // true it would return the parent, and bind would then search from, and cast, the wrong
        // view. A non-null parent still lets the root's layout params be generated.
        View root = inflater.inflate(R.layout.activity_set_shelf_info, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true, otherwise
            // this call throws NullPointerException.
            parent.addView(root);
        }
        // Binding runs after attaching, so if a view is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds the layout's ids, not only one this class inflated.
     * For example, if btn_confirm is found but btn_delete is not, id holds R.id.btn_delete at the
     * break and the exception names that resource.
     */
    @NonNull
    public static ActivitySetShelfInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // The labeled block lets each failed lookup jump straight to the error path with id still
        // set. Control never falls out of the block's end, because its last statement returns.
        missingId: {
            // Setting id before each lookup is what lets the error path report the right view; a
            // lookup that did not update id first would report the previous id.
            id = R.id.btn_confirm;
            // findViewById searches rootView and its descendants. A view with this id but another
            // class makes the cast throw ClassCastException instead of taking the missing-view
            // path.
            Button btnConfirm = (Button) rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btn_delete;
            Button btnDelete = (Button) rootView.findViewById(id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.cbx_set_proportion;
            CheckBox cbxSetProportion = (CheckBox) rootView.findViewById(id);
            if (cbxSetProportion == null) {
                break missingId;
            }

            id = R.id.clt_add_img;
            ConstraintLayout cltAddImg = (ConstraintLayout) rootView.findViewById(id);
            if (cltAddImg == null) {
                break missingId;
            }

            id = R.id.clt_display_class;
            ConstraintLayout cltDisplayClass = (ConstraintLayout) rootView.findViewById(id);
            if (cltDisplayClass == null) {
                break missingId;
            }

            id = R.id.clt_edt_dis;
            ConstraintLayout cltEdtDis = (ConstraintLayout) rootView.findViewById(id);
            if (cltEdtDis == null) {
                break missingId;
            }

            id = R.id.clt_goodInStock;
            ConstraintLayout cltGoodInStock = (ConstraintLayout) rootView.findViewById(id);
            if (cltGoodInStock == null) {
                break missingId;
            }

            id = R.id.clt_ip_control;
            ConstraintLayout cltIpControl = (ConstraintLayout) rootView.findViewById(id);
            if (cltIpControl == null) {
                break missingId;
            }

            id = R.id.clt_ip_select;
            ConstraintLayout cltIpSelect = (ConstraintLayout) rootView.findViewById(id);
            if (cltIpSelect == null) {
                break missingId;
            }

            // Custom views are checked the same way; the cast succeeds only if the layout declares
            // this class or a subclass under this id.
            id = R.id.display_select_image_list;
            DisplaySelectImageList displaySelectImageList = (DisplaySelectImageList) rootView.findViewById(id);
            if (displaySelectImageList == null) {
                break missingId;
            }

            id = R.id.et_remark;
            EditText etRemark = (EditText) rootView.findViewById(id);
            if (etRemark == null) {
                break missingId;
            }

            id = R.id.ivw_1;
            ImageView ivw1 = (ImageView) rootView.findViewById(id);
            if (ivw1 == null) {
                break missingId;
            }

            id = R.id.ivw_add_img;
            ImageView ivwAddImg = (ImageView) rootView.findViewById(id);
            if (ivwAddImg == null) {
                break missingId;
            }

            id = R.id.ivw_goodInStock;
            ImageView ivwGoodInStock = (ImageView) rootView.findViewById(id);
            if (ivwGoodInStock == null) {
                break missingId;
            }

            id = R.id.ivw_ip_control;
            ImageView ivwIpControl = (ImageView) rootView.findViewById(id);
            if (ivwIpControl == null) {
                break missingId;
            }

            id = R.id.ivw_select_display_class;
            ImageView ivwSelectDisplayClass = (ImageView) rootView.findViewById(id);
            if (ivwSelectDisplayClass == null) {
                break missingId;
            }

            id = R.id.ivw_select_ip;
            ImageView ivwSelectIp = (ImageView) rootView.findViewById(id);
            if (ivwSelectIp == null) {
                break missingId;
            }

            id = R.id.ivw_show_pic;
            ImageView ivwShowPic = (ImageView) rootView.findViewById(id);
            if (ivwShowPic == null) {
                break missingId;
            }

            // Removing the Layer from the layout makes bind throw exactly as a missing button
            // would, because only presence under the id is checked.
            id = R.id.layer_upload;
            Layer layerUpload = (Layer) rootView.findViewById(id);
            if (layerUpload == null) {
                break missingId;
            }

            id = R.id.ll_upload_image;
            LinearLayout llUploadImage = (LinearLayout) rootView.findViewById(id);
            if (llUploadImage == null) {
                break missingId;
            }

            id = R.id.llt_special_display;
            LinearLayout lltSpecialDisplay = (LinearLayout) rootView.findViewById(id);
            if (lltSpecialDisplay == null) {
                break missingId;
            }

            id = R.id.other_display_ll;
            RelativeLayout otherDisplayLl = (RelativeLayout) rootView.findViewById(id);
            if (otherDisplayLl == null) {
                break missingId;
            }

            id = R.id.rvw_proportionSetUp;
            DisProportionSetUpRecycleView rvwProportionSetUp = (DisProportionSetUpRecycleView) rootView.findViewById(id);
            if (rvwProportionSetUp == null) {
                break missingId;
            }

            // StoreInfoItemView is an application class, so changing its declared type in the
            // layout must be matched by this cast and by the field type.
            id = R.id.si_shelf_type;
            StoreInfoItemView siShelfType = (StoreInfoItemView) rootView.findViewById(id);
            if (siShelfType == null) {
                break missingId;
            }

            id = R.id.tvw2;
            TextView tvw2 = (TextView) rootView.findViewById(id);
            if (tvw2 == null) {
                break missingId;
            }

            id = R.id.tvw_add_img;
            TextView tvwAddImg = (TextView) rootView.findViewById(id);
            if (tvwAddImg == null) {
                break missingId;
            }

            id = R.id.tvw_display_class_name;
            TextView tvwDisplayClassName = (TextView) rootView.findViewById(id);
            if (tvwDisplayClassName == null) {
                break missingId;
            }

            id = R.id.tvw_goodInStock;
            TextView tvwGoodInStock = (TextView) rootView.findViewById(id);
            if (tvwGoodInStock == null) {
                break missingId;
            }

            id = R.id.tvw_goodInStock_name;
            TextView tvwGoodInStockName = (TextView) rootView.findViewById(id);
            if (tvwGoodInStockName == null) {
                break missingId;
            }

            id = R.id.tvw_ip_control;
            TextView tvwIpControl = (TextView) rootView.findViewById(id);
            if (tvwIpControl == null) {
                break missingId;
            }

            id = R.id.tvw_ip_control_name;
            TextView tvwIpControlName = (TextView) rootView.findViewById(id);
            if (tvwIpControlName == null) {
                break missingId;
            }

            id = R.id.tvw_remark;
            TextView tvwRemark = (TextView) rootView.findViewById(id);
            if (tvwRemark == null) {
                break missingId;
            }

            id = R.id.tvw_select_display_class;
            TextView tvwSelectDisplayClass = (TextView) rootView.findViewById(id);
            if (tvwSelectDisplayClass == null) {
                break missingId;
            }

            id = R.id.tvw_select_ip;
            TextView tvwSelectIp = (TextView) rootView.findViewById(id);
            if (tvwSelectIp == null) {
                break missingId;
            }

            id = R.id.tvw_select_ip_name;
            TextView tvwSelectIpName = (TextView) rootView.findViewById(id);
            if (tvwSelectIpName == null) {
                break missingId;
            }

            id = R.id.tvw_select_shelf;
            TextView tvwSelectShelf = (TextView) rootView.findViewById(id);
            if (tvwSelectShelf == null) {
                break missingId;
            }

            id = R.id.tvw_shelf_name;
            TextView tvwShelfName = (TextView) rootView.findViewById(id);
            if (tvwShelfName == null) {
                break missingId;
            }

            id = R.id.tvw_special_dis;
            TextView tvwSpecialDis = (TextView) rootView.findViewById(id);
            if (tvwSpecialDis == null) {
                break missingId;
            }

            // Plain View fields need no cast, so any view class with these ids satisfies them;
            // only presence is checked.
            id = R.id.view4;
            View view4 = rootView.findViewById(id);
            if (view4 == null) {
                break missingId;
            }

            id = R.id.view5;
            View view5 = rootView.findViewById(id);
            if (view5 == null) {
                break missingId;
            }

            id = R.id.view7;
            View view7 = rootView.findViewById(id);
            if (view7 == null) {
                break missingId;
            }

            id = R.id.view_add_img_line;
            View viewAddImgLine = rootView.findViewById(id);
            if (viewAddImgLine == null) {
                break missingId;
            }

            id = R.id.view_line_1;
            View viewLine1 = rootView.findViewById(id);
            if (viewLine1 == null) {
                break missingId;
            }

            id = R.id.view_line_goodInStock;
            View viewLineGoodInStock = rootView.findViewById(id);
            if (viewLineGoodInStock == null) {
                break missingId;
            }

            id = R.id.view_line_ip;
            View viewLineIp = rootView.findViewById(id);
            if (viewLineIp == null) {
                break missingId;
            }

            id = R.id.view_line_ip_control;
            View viewLineIpControl = rootView.findViewById(id);
            if (viewLineIpControl == null) {
                break missingId;
            }

            id = R.id.view_line_select_display_class;
            View viewLineSelectDisplayClass = rootView.findViewById(id);
            if (viewLineSelectDisplayClass == null) {
                break missingId;
            }

            id = R.id.view_remark_line;
            View viewRemarkLine = rootView.findViewById(id);
            if (viewRemarkLine == null) {
                break missingId;
            }

            id = R.id.view_select_num;
            SelectShelfNumView viewSelectNum = (SelectShelfNumView) rootView.findViewById(id);
            if (viewSelectNum == null) {
                break missingId;
            }

            // Last lookup. The order of these checks decides which id is reported when several are
            // missing, so with both view4 and view_special_add_num absent the message names view4.
            id = R.id.view_special_add_num;
            AddMinusNumView viewSpecialAddNum = (AddMinusNumView) rootView.findViewById(id);
            if (viewSpecialAddNum == null) {
                break missingId;
            }

            // Reached only when every lookup above found its view. rootView is cast here, so a
            // root that is not a ConstraintLayout throws ClassCastException only after all lookups
            // have succeeded.
            return new ActivitySetShelfInfoBinding((ConstraintLayout) rootView, btnConfirm,
                    btnDelete, cbxSetProportion, cltAddImg, cltDisplayClass, cltEdtDis,
                    cltGoodInStock, cltIpControl, cltIpSelect, displaySelectImageList, etRemark,
                    ivw1, ivwAddImg, ivwGoodInStock, ivwIpControl, ivwSelectDisplayClass,
                    ivwSelectIp, ivwShowPic, layerUpload, llUploadImage, lltSpecialDisplay,
                    otherDisplayLl, rvwProportionSetUp, siShelfType, tvw2, tvwAddImg,
                    tvwDisplayClassName, tvwGoodInStock, tvwGoodInStockName, tvwIpControl,
                    tvwIpControlName, tvwRemark, tvwSelectDisplayClass, tvwSelectIp,
                    tvwSelectIpName, tvwSelectShelf, tvwShelfName, tvwSpecialDis, view4, view5,
                    view7, viewAddImgLine, viewLine1, viewLineGoodInStock, viewLineIp,
                    viewLineIpControl, viewLineSelectDisplayClass, viewRemarkLine, viewSelectNum,
                    viewSpecialAddNum);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // names the layout id instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view surfaces as NullPointerException; a caller that can live without
        // some views must check the layout or catch this before relying on the binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
