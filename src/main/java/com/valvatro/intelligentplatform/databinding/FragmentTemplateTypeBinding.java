/*
 * Gives typed references to the views of the fragment_template_type layout, mixing framework
 * widgets, appcompat LinearLayoutCompat, a SmartRefreshLayout and the app's CommonTextView.
 * inflate builds the tree and passes the root to bind. bind finds each required id in turn and
 * throws on the first one missing; otherwise it fills the private constructor in one step. Callers
 * work only with the fields and getRoot, and no reference changes after binding.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.invAdjDoc.view.CommonTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentTemplateTypeBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout and returned unchanged by getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * One of three CommonTextView fields; bind's cast requires the view with this id to be that
     * class or a subclass.
     */
    public final CommonTextView btnBottomCreateTempType;

    /**
     * Shares the root's ConstraintLayout type but is looked up by id cl_bottom; getRoot returns
     * rootView, not this.
     */
    public final ConstraintLayout clBottom;

    public final ImageView ivClean;

    public final ImageView ivMore;

    public final ImageView ivSelectAll;

    /**
     * Typed as RecyclerView, so the view with id list_view must be a RecyclerView or subclass.
     */
    public final RecyclerView listView;

    /**
     * androidx LinearLayoutCompat extends ViewGroup, not LinearLayout, so ll_create and
     * ll_select_all cannot be swapped for the plain LinearLayout used by ll_search without
     * changing the field types.
     */
    public final LinearLayoutCompat llCreate;

    public final LinearLayout llSearch;

    public final LinearLayoutCompat llSelectAll;

    public final SmartRefreshLayout refreshLayout;

    public final TextView tvMore;

    public final TextView tvSelectAllText;

    public final CommonTextView tvSelectHandleButton;

    public final CommonTextView tvTemplateType;

    /**
     * Private; bind is its only caller and supplies the root plus all fourteen looked-up views.
     */
    private FragmentTemplateTypeBinding(ConstraintLayout rootView,
            CommonTextView btnBottomCreateTempType, ConstraintLayout clBottom, ImageView ivClean,
            ImageView ivMore, ImageView ivSelectAll, RecyclerView listView,
            LinearLayoutCompat llCreate, LinearLayout llSearch, LinearLayoutCompat llSelectAll,
            SmartRefreshLayout refreshLayout, TextView tvMore, TextView tvSelectAllText,
            CommonTextView tvSelectHandleButton, CommonTextView tvTemplateType) {
        this.rootView = rootView;
        this.btnBottomCreateTempType = btnBottomCreateTempType;
        this.clBottom = clBottom;
        this.ivClean = ivClean;
        this.ivMore = ivMore;
        this.ivSelectAll = ivSelectAll;
        this.listView = listView;
        this.llCreate = llCreate;
        this.llSearch = llSearch;
        this.llSelectAll = llSelectAll;
        this.refreshLayout = refreshLayout;
        this.tvMore = tvMore;
        this.tvSelectAllText = tvSelectAllText;
        this.tvSelectHandleButton = tvSelectHandleButton;
        this.tvTemplateType = tvTemplateType;
    }

    /**
     * Returns the root as a ConstraintLayout for ViewBinding callers.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Parentless inflate: the root gets no parent-derived LayoutParams and is left detached.
     */
    public static FragmentTemplateTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static FragmentTemplateTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false keeps the return value as the inflated root instead of parent, which matters
        // because bind looks views up under whatever it receives.
        View root = inflater.inflate(R.layout.fragment_template_type, parent, false);
        // Attaching is manual, so a true flag needs a non-null parent or addView throws
        // NullPointerException.
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static FragmentTemplateTypeBinding bind(View rootView) {
        // id follows the lookup under way; e.g. if btn_bottom_create_temp_type and cl_bottom exist
        // but iv_clean does not, id ends as R.id.iv_clean and the exception names it.
        int id = R.id.btn_bottom_create_temp_type;
        // findViewById returns null for an absent id, which ends the chain; a present view of the
        // wrong class instead fails this cast.
        CommonTextView btnBottomCreateTempType = (CommonTextView)rootView.findViewById(R.id.btn_bottom_create_temp_type);
        if (btnBottomCreateTempType != null) {
            id = R.id.cl_bottom;
            ConstraintLayout clBottom = (ConstraintLayout)rootView.findViewById(R.id.cl_bottom);
            if (clBottom != null) {
                id = R.id.iv_clean;
                ImageView ivClean = (ImageView)rootView.findViewById(R.id.iv_clean);
                if (ivClean != null) {
                    id = R.id.iv_more;
                    ImageView ivMore = (ImageView)rootView.findViewById(R.id.iv_more);
                    if (ivMore != null) {
                        id = R.id.iv_select_all;
                        ImageView ivSelectAll = (ImageView)rootView.findViewById(R.id.iv_select_all);
                        if (ivSelectAll != null) {
                            id = R.id.list_view;
                            RecyclerView listView = (RecyclerView)rootView.findViewById(R.id.list_view);
                            if (listView != null) {
                                id = R.id.ll_create;
                                LinearLayoutCompat llCreate = (LinearLayoutCompat)rootView.findViewById(R.id.ll_create);
                                if (llCreate != null) {
                                    id = R.id.ll_search;
                                    LinearLayout llSearch = (LinearLayout)rootView.findViewById(R.id.ll_search);
                                    if (llSearch != null) {
                                        id = R.id.ll_select_all;
                                        // Cast to LinearLayoutCompat again, unlike ll_search just
                                        // above, which is cast to LinearLayout.
                                        LinearLayoutCompat llSelectAll = (LinearLayoutCompat)rootView.findViewById(R.id.ll_select_all);
                                        if (llSelectAll != null) {
                                            id = R.id.refresh_layout;
                                            SmartRefreshLayout refreshLayout = (SmartRefreshLayout)rootView.findViewById(R.id.refresh_layout);
                                            if (refreshLayout != null) {
                                                id = R.id.tv_more;
                                                TextView tvMore = (TextView)rootView.findViewById(R.id.tv_more);
                                                if (tvMore != null) {
                                                    id = R.id.tv_select_all_text;
                                                    TextView tvSelectAllText = (TextView)rootView.findViewById(R.id.tv_select_all_text);
                                                    if (tvSelectAllText != null) {
                                                        id = R.id.tv_select_handle_button;
                                                        CommonTextView tvSelectHandleButton = (CommonTextView)rootView.findViewById(R.id.tv_select_handle_button);
                                                        if (tvSelectHandleButton != null) {
                                                            id = R.id.tv_template_type;
                                                            CommonTextView tvTemplateType = (CommonTextView)rootView.findViewById(R.id.tv_template_type);
                                                            // All fourteen lookups succeeded; constructing here
                                                            // also casts rootView, which fails if the root is
                                                            // not a ConstraintLayout.
                                                            if (tvTemplateType != null)
                                                                return new FragmentTemplateTypeBinding((ConstraintLayout)rootView, btnBottomCreateTempType, clBottom, ivClean, ivMore, ivSelectAll, listView, llCreate, llSearch, llSelectAll, refreshLayout, tvMore, tvSelectAllText, tvSelectHandleButton, tvTemplateType);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the remembered int to a package:id/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is named, because the lookups after it never ran.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
