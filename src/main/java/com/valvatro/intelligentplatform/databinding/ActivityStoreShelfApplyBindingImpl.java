/*
 * Binds the store shelf apply screen: a presenter and a shelf approval detail bean are passed into
 * the included include_store_shelf_apply binding, and the bean's approval log list drives the
 * approval flow list view and the visibility of textView3. Setters and observable change callbacks
 * each set a bit in mDirtyFlags and request a rebind. executeBindings later takes those bits,
 * clears them and updates only the views whose mask matches. Both child bindings are invalidated,
 * given the lifecycle owner, checked for pending work and executed along with this binding, so
 * they stay in step with it.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityStoreShelfApplyBindingImpl extends ActivityStoreShelfApplyBinding {

    /**
     * Include table for the 15 binding slots: the view in slot 1 hosts view_line, bound into slot
     * 5, and the view in slot 2 hosts include_store_shelf_apply, bound into slot 6. The private
     * constructor casts those slots to the two child binding types.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"view_line"},
            new int[] {5},
            new int[] {com.valvatro.intelligentplatform.R.layout.view_line});
        sIncludes.setIncludes(2, 
            new String[] {"include_store_shelf_apply"},
            new int[] {6},
            new int[] {com.valvatro.intelligentplatform.R.layout.include_store_shelf_apply});
        // Maps views that only carry an id to slots 7 through 14, so mapBindings can place them in
        // the array; for example btn_add_store_shelf lands in slot 14 and becomes the first view
        // argument of the super call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valvatro.intelligentplatform.R.id.view_back, 7);
        sViewsWithIds.put(com.valvatro.intelligentplatform.R.id.tv_close, 8);
        sViewsWithIds.put(com.valvatro.intelligentplatform.R.id.tvw_title, 9);
        sViewsWithIds.put(com.valvatro.intelligentplatform.R.id.view_btn_right, 10);
        sViewsWithIds.put(com.valvatro.intelligentplatform.R.id.view_img_right, 11);
        sViewsWithIds.put(com.valvatro.intelligentplatform.R.id.guideline, 12);
        sViewsWithIds.put(com.valvatro.intelligentplatform.R.id.guideline2, 13);
        sViewsWithIds.put(com.valvatro.intelligentplatform.R.id.btn_add_store_shelf, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Receives the approval log list through refreshData whenever a bean-related dirty bit is set
     * in executeBindings.
     */
    @NonNull
    private final com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ApprovalFlowRecycleView mboundView4;
    // variables
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root and fills a 15-entry array using sIncludes and sViewsWithIds; the
     * private constructor then reads fixed slots from that array.
     */
    public ActivityStoreShelfApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityStoreShelfApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, which onFieldChange handles as ids 0 to
        // 3: view line, include, presenter and detail bean.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (com.valvatro.intelligentplatform.databinding.IncludeStoreShelfApplyBinding) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (com.valvatro.intelligentplatform.view.MarqueTextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.valvatro.intelligentplatform.databinding.ViewLineBinding) bindings[5]
            );
        this.clContainer.setTag(null);
        this.cltTitleBg.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ApprovalFlowRecycleView) bindings[4];
        this.mboundView4.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1, and invalidateAll replaces it with 0x20, so the first
        // executeBindings runs every branch, because 0x20 lies inside each of the masks 0x38, 0x28
        // and 0x24.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The cascade makes both included layouts refresh together with this one.
        viewLine.invalidateAll();
        includeStoreShelfApply.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bits 0x1 and 0x2, set when a child binding changes, also make this true, even though
            // no mask in executeBindings tests them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewLine.hasPendingBindings()) {
            return true;
        }
        if (includeStoreShelfApply.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 32 goes to the presenter setter and id 15 to the detail bean setter; any
        // other id returns false, telling the caller the variable was not taken.
        if (32 == variableId) {
            setPresenter((com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter.StoreShelfApplyPresenter) variable);
        }
        else if (15 == variableId) {
            setDetailBean((com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter.StoreShelfApplyPresenter Presenter) {
        // Registering under local field id 2 makes the presenter's change notifications come back
        // through onFieldChange case 2, which sets bit 0x4 again.
        updateRegistration(2, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setDetailBean(@Nullable com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean DetailBean) {
        // Registered under local field id 3, so changes to the bean reach onChangeDetailBean.
        updateRegistration(3, DetailBean);
        this.mDetailBean = DetailBean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed on to both child bindings so they observe under the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        viewLine.setLifecycleOwner(lifecycleOwner);
        includeStoreShelfApply.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the registration slot; an unknown slot returns false and nothing is marked
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewLine((com.valvatro.intelligentplatform.databinding.ViewLineBinding) object, fieldId);
            case 1 :
                return onChangeIncludeStoreShelfApply((com.valvatro.intelligentplatform.databinding.IncludeStoreShelfApplyBinding) object, fieldId);
            case 2 :
                return onChangePresenter((com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter.StoreShelfApplyPresenter) object, fieldId);
            case 3 :
                return onChangeDetailBean((com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewLine(com.valvatro.intelligentplatform.databinding.ViewLineBinding ViewLine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeStoreShelfApply(com.valvatro.intelligentplatform.databinding.IncludeStoreShelfApplyBinding IncludeStoreShelfApply, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter.StoreShelfApplyPresenter Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailBean(com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean DetailBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change arriving during this pass
        // sets fresh bits and is handled in a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter.StoreShelfApplyPresenter presenter = mPresenter;
        com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean detailBean = mDetailBean;
        java.util.List<com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.ApprovalLogListBean> approvalLogList = null;
        int androidxDatabindingViewDataBindingSafeUnboxDetailBeanInt0Visible1 = 0;

        // 0x38 is 0x20, 0x10 and 0x8 together; for example, a bean set through setDetailBean
        // leaves 0x8, and 0x8 & 0x38 is non-zero, so the list is read again.
        if ((dirtyFlags & 0x38L) != 0) {


                // With a null bean, approvalLogList stays null, and that null is what isEmptyList
                // and refreshData receive.
                if (detailBean != null) {
                    // read detailBean.approvalLogList
                    approvalLogList = detailBean.getApprovalLogList();
                }


                // read com.valvatro.minisolibrary.utils.ListUtils.isEmptyList(detailBean.approvalLogList) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxDetailBeanInt0Visible1 = ((com.valvatro.minisolibrary.utils.ListUtils.isEmptyList(approvalLogList)) ? (View.GONE) : (View.VISIBLE));
        }

        // 0x28 covers a full refresh or a new bean, and 0x24 covers a full refresh or a new
        // presenter, so each include setter runs only when its own input changed.
        if ((dirtyFlags & 0x28L) != 0) {

            includeStoreShelfApply.setDetailBean(detailBean);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            includeStoreShelfApply.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The list and the label visibility are updated together from the same approvalLogList
            // value.
            this.mboundView4.refreshData(approvalLogList);

            this.textView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDetailBeanInt0Visible1);
        }
        // Both children are executed on every pass, whatever bits were set, so their own pending
        // changes are applied too.
        executeBindingsOn(viewLine);
        executeBindingsOn(includeStoreShelfApply);
    }
}
