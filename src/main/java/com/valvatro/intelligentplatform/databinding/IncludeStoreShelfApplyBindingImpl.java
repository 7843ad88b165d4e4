/*
 * Pushes values from the presenter and the detail bean into the include_store_shelf_apply views,
 * and rewrites only the views whose inputs changed. The long mask mDirtyFlags records what
 * changed: the setters and the observable callbacks behind onFieldChange OR in bits and request a
 * rebind, and executeBindings later takes a snapshot of the mask, clears it, calls only the
 * getters whose bits are set, and writes only the affected views. Bits 0x1 through 0x100 track the
 * presenter, the store bean, the shelf display bean, the detail bean and single store properties,
 * and 0x200 asks for a full refresh. Nested beans are registered again on each pass, so
 * observation follows the current detail bean's store and shelfDisplay.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valvatro.intelligentplatform.R;

public class IncludeStoreShelfApplyBindingImpl extends IncludeStoreShelfApplyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 13);
        sViewsWithIds.put(R.id.view_da_line, 14);
        sViewsWithIds.put(R.id.tvw_door_area, 15);
        sViewsWithIds.put(R.id.view_sc_line, 16);
        sViewsWithIds.put(R.id.tvw_all_ds_num, 17);
        sViewsWithIds.put(R.id.tvw_setShelf_rule, 18);
        sViewsWithIds.put(R.id.view_type_line, 19);
        sViewsWithIds.put(R.id.tvw_shelf_type, 20);
        sViewsWithIds.put(R.id.si_default_shelf_type, 21);
        sViewsWithIds.put(R.id.clt_editShelf, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public IncludeStoreShelfApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the size of the bindings array, covering slots 0 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private IncludeStoreShelfApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots: 0 presenter, 1 store, 2 shelfDisplay and 3
        // detailBean, which match the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[11]
            , (com.valvatro.intelligentplatform.intelligentShelf.shelf.view.StoreInfoItemView) bindings[10]
            , (com.valvatro.intelligentplatform.intelligentShelf.shelf.view.StoreInfoItemView) bindings[21]
            , (com.valvatro.intelligentplatform.intelligentShelf.shelf.view.StoreInfoItemView) bindings[5]
            , (com.valvatro.intelligentplatform.intelligentShelf.shelf.view.StoreInfoItemView) bindings[9]
            , (com.valvatro.intelligentplatform.intelligentShelf.shelf.view.StoreInfoItemView) bindings[4]
            , (com.valvatro.intelligentplatform.intelligentShelf.shelf.view.StoreInfoItemView) bindings[7]
            , (com.valvatro.intelligentplatform.intelligentShelf.shelf.view.StoreInfoItemView) bindings[6]
            , (com.valvatro.intelligentplatform.intelligentShelf.shelf.view.StoreInfoItemView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[19]
            );
        // Clears the lookup tags once the views are mapped, so later getTag calls on these views
        // return null.
        this.ivwEditShelf.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.siCentralislandShelf.setTag(null);
        this.siShelfHigh.setTag(null);
        this.siSideRack.setTag(null);
        this.siSpaceBox.setTag(null);
        this.siStoreLength.setTag(null);
        this.siStoreLevel.setTag(null);
        this.siStoreWidth.setTag(null);
        this.tvwArea.setTag(null);
        this.tvwEditShelf.setTag(null);
        this.tvwStoreName.setTag(null);
        // setRootTag links the root to this binding. invalidateAll then schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every outer mask tested in executeBindings (0x201, 0x3fe, 0x22a, 0x20c, 0x30a,
                // 0x28a, 0x24a, 0x21a) contains 0x200. Setting this bit alone therefore rewrites
                // every bound view.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any bit is still set; there are no child bindings to
        // check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 32: presenter
        if (32 == variableId) {
            setPresenter((com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter.StoreShelfApplyPresenter) variable);
        }
        // 15: detailBean
        else if (15 == variableId) {
            setDetailBean((com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter.StoreShelfApplyPresenter Presenter) {
        // Moves observer slot 0 from the old presenter to the new one, so the presenter's change
        // notifications arrive at onChangePresenter.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setDetailBean(@Nullable com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean DetailBean) {
        // Bit 0x8 is part of both the store mask 0x3fa and the shelf mask 0x20c, so a new detail
        // bean causes both its store and its shelfDisplay to be read again.
        updateRegistration(3, DetailBean);
        this.mDetailBean = DetailBean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter.StoreShelfApplyPresenter) object, fieldId);
            case 1 :
                return onChangeDetailBeanStore((com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.StoreInfoBean) object, fieldId);
            case 2 :
                return onChangeDetailBeanShelfDisplay((com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean) object, fieldId);
            case 3 :
                return onChangeDetailBean((com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, a change to the whole object; the presenter's getters are read
     * again as a pair under mask 0x201.
     */
    private boolean onChangePresenter(com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter.StoreShelfApplyPresenter Presenter, int fieldId) {
        // 0: any property
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each tracked store property has its own bit. For example, firstArea (17) sets 0x40, which
     * falls only in mask 0x24a, so a change to it rewrites tvwArea alone.
     */
    private boolean onChangeDetailBeanStore(com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.StoreInfoBean DetailBeanStore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // codeAName
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // cPC
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // firstArea
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // spaceBoxNum
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // sideShelfHeight
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any change to the shelf display sets 0x4, which reruns the whole 0x20c block and rewrites
     * all five shelf rows.
     */
    private boolean onChangeDetailBeanShelfDisplay(com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean DetailBeanShelfDisplay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Replacing store (48) or shelfDisplay (39) sets only that section's bit, 0x2 or 0x4, so the
     * other section is not read again.
     */
    private boolean onChangeDetailBean(com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean DetailBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // store
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // shelfDisplay
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the snapshot and clears the mask under the lock. A change that arrives during the
        // pass then sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String presenterAddShelfStatus = null;
        android.graphics.drawable.Drawable presenterAddShelfDrawableByStatus = null;
        com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter.StoreShelfApplyPresenter presenter = mPresenter;
        com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.ShelfApprovalDetailBean detailBean = mDetailBean;
        com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.StoreInfoBean storeInfoBean = null;
        com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean shelfDisplay = null;
        java.lang.String storeCPC = null;
        int spaceBoxNum = 0;
        java.lang.String spaceBoxNumString = null;
        java.lang.String storeFirstArea = null;
        double sideShelfHeight = 0;
        java.lang.String sideShelfHeightString = null;
        java.lang.String storeCodeAName = null;
        double width = 0;
        double length = 0;
        int floorNum = 0;
        int sideShelfNum = 0;
        int cabinetShelfNum = 0;
        boolean widthHasData = false;
        boolean lengthHasData = false;
        boolean floorNumHasData = false;
        boolean sideShelfNumHasData = false;
        boolean cabinetShelfNumHasData = false;
        java.lang.String widthString = null;
        java.lang.String lengthString = null;
        java.lang.String floorNumString = null;
        java.lang.String sideShelfNumString = null;
        java.lang.String cabinetShelfNumString = null;

        // With a null presenter both values stay null, so the image and text are cleared rather
        // than left unchanged.
        if ((dirtyFlags & 0x201L) != 0) {
                if (presenter != null) {
                    presenterAddShelfStatus = presenter.getAddShelfStatus();
                    presenterAddShelfDrawableByStatus = presenter.getAddShelfDrawableByStatus();
                }
        }
        if ((dirtyFlags & 0x3feL) != 0) {
            if ((dirtyFlags & 0x3faL) != 0) {
                if (detailBean != null) {
                    storeInfoBean = detailBean.getStore();
                }
                // Moves slot 1 to the current store, or to null. Changes on a new store then reach
                // onChangeDetailBeanStore, and the old store's notifications are no longer handled
                // here.
                updateRegistration(1, storeInfoBean);

                if ((dirtyFlags & 0x22aL) != 0) {
                    if (storeInfoBean != null) {
                        storeCPC = storeInfoBean.getCPC();
                    }
                }
                if ((dirtyFlags & 0x28aL) != 0) {
                    if (storeInfoBean != null) {
                        spaceBoxNum = storeInfoBean.getSpaceBoxNum();
                    }
                    // A null store leaves spaceBoxNum at 0, so the row shows "0" rather than
                    // blank. Likewise sideShelfHeight shows "0.0".
                    spaceBoxNumString = "" + spaceBoxNum;
                }
                if ((dirtyFlags & 0x24aL) != 0) {
                    if (storeInfoBean != null) {
                        storeFirstArea = storeInfoBean.getFirstArea();
                    }
                }
                if ((dirtyFlags & 0x30aL) != 0) {
                    if (storeInfoBean != null) {
                        sideShelfHeight = storeInfoBean.getSideShelfHeight();
                    }
                    sideShelfHeightString = "" + sideShelfHeight;
                }
                if ((dirtyFlags & 0x21aL) != 0) {
                    if (storeInfoBean != null) {
                        storeCodeAName = storeInfoBean.getCodeAName();
                    }
                }
            }
            if ((dirtyFlags & 0x20cL) != 0) {
                if (detailBean != null) {
                    shelfDisplay = detailBean.getShelfDisplay();
                }
                // Moves slot 2 to the current shelf display so that its changes set 0x4.
                updateRegistration(2, shelfDisplay);

                // A null shelf display leaves all five values at 0, so every HasData flag is false
                // and every row becomes blank.
                if (shelfDisplay != null) {
                    width = shelfDisplay.getWidth();
                    length = shelfDisplay.getLength();
                    floorNum = shelfDisplay.getFloorNum();
                    sideShelfNum = shelfDisplay.getSideShelfNum();
                    cabinetShelfNum = shelfDisplay.getCabinetShelfNum();
                }

                // Zero and negative values both count as no data.
                widthHasData = width > 0.0D;
                lengthHasData = length > 0.0D;
                floorNumHasData = floorNum > 0;
                sideShelfNumHasData = sideShelfNum > 0;
                cabinetShelfNumHasData = cabinetShelfNum > 0;

                // mark which branch of each "value > 0 ? value : empty" expression is needed
                if (widthHasData) {
                        // The branch bits are added only to the local snapshot and never to
                        // mDirtyFlags, so they do not last past this pass.
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                if (lengthHasData) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
                if (floorNumHasData) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                if (sideShelfNumHasData) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
                if (cabinetShelfNumHasData) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // A number is formatted only for a positive branch. For example, width 3.5 sets 0x8000 and
        // gives "3.5", while width 0 sets 0x4000 and leaves widthString null until the next block.
        if ((dirtyFlags & 0x8000L) != 0) {
                widthString = "" + width;
        }
        if ((dirtyFlags & 0x800L) != 0) {
                cabinetShelfNumString = "" + cabinetShelfNum;
        }
        if ((dirtyFlags & 0x20000L) != 0) {
                sideShelfNumString = "" + sideShelfNum;
        }
        if ((dirtyFlags & 0x2000L) != 0) {
                floorNumString = "" + floorNum;
        }
        if ((dirtyFlags & 0x80000L) != 0) {
                lengthString = "" + length;
        }
        // Blanks each no-data value. For example, floorNum 0 makes the level row show "" instead
        // of "0".
        if ((dirtyFlags & 0x20cL) != 0) {
                if (!cabinetShelfNumHasData) {
                        cabinetShelfNumString = "";
                }
                if (!floorNumHasData) {
                        floorNumString = "";
                }
                if (!widthHasData) {
                        widthString = "";
                }
                if (!sideShelfNumHasData) {
                        sideShelfNumString = "";
                }
                if (!lengthHasData) {
                        lengthString = "";
                }
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // The drawable and the status text are written together because both come from the
            // same presenter read.
            ImageViewBindingAdapter.setImageDrawable(this.ivwEditShelf, presenterAddShelfDrawableByStatus);
            TextViewBindingAdapter.setText(this.tvwEditShelf, presenterAddShelfStatus);
        }
        if ((dirtyFlags & 0x22aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, storeCPC);
        }
        if ((dirtyFlags & 0x20cL) != 0) {
            // All five shelf rows are written together since a single 0x20c trigger recomputes
            // them all.
            this.siCentralislandShelf.setEdit_con(cabinetShelfNumString);
            this.siSideRack.setEdit_con(sideShelfNumString);
            this.siStoreLength.setEdit_con(lengthString);
            this.siStoreLevel.setEdit_con(floorNumString);
            this.siStoreWidth.setEdit_con(widthString);
        }
        if ((dirtyFlags & 0x30aL) != 0) {
            // The height row follows mask 0x30a, so it is rewritten when sideShelfHeight (0x100)
            // changes and not for other store properties.
            this.siShelfHigh.setEdit_con(sideShelfHeightString);
        }
        if ((dirtyFlags & 0x28aL) != 0) {
            this.siSpaceBox.setEdit_con(spaceBoxNumString);
        }
        if ((dirtyFlags & 0x24aL) != 0) {
            TextViewBindingAdapter.setText(this.tvwArea, storeFirstArea);
        }
        if ((dirtyFlags & 0x21aL) != 0) {
            TextViewBindingAdapter.setText(this.tvwStoreName, storeCodeAName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
