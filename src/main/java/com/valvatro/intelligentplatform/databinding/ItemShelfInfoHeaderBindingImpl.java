/*
 * Concrete binding for the header layout: setTxt drives the label and setIsHideArrow drives the
 * visibility of the filter view. Each setter stores its value, sets its own dirty bit, notifies
 * listeners and requests a rebind. executeBindings then takes and clears the bits under the lock
 * and updates only the views whose masks match. The constructor calls invalidateAll, so the first
 * pass writes both views.
 */
package com.valvatro.intelligentplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemShelfInfoHeaderBindingImpl extends ItemShelfInfoHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 is isHideArrow, 0x2 is txt and 0x4 is a full refresh; -1L leaves everything pending
     * until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemShelfInfoHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: the LinearLayout root, the text view and the filter view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemShelfInfoHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, slot 1 the text view and slot 2 the filter view, so the argument
        // order differs from the slot order.
        super(bindingComponent, root, 0
                , (com.valvatro.intelligentplatform.view.CustomUpDownFilterView) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.filterNum.setTag(null);
        this.llTxt.setTag(null);
        this.tvTxt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x4 matches both masks in executeBindings, since 0x4 & 0x5 and 0x4 & 0x6 are
                // both nonzero, so text and visibility are both rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two ids are accepted, each sent to the setter that notifies with that same id; any other
        // id returns false.
        if (24 == variableId) {
            setIsHideArrow((java.lang.Boolean) variable);
        }
        else if (52 == variableId) {
            setTxt((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsHideArrow(@Nullable java.lang.Boolean IsHideArrow) {
        this.mIsHideArrow = IsHideArrow;
        synchronized(this) {
            // A separate bit, so that changing only the arrow flag leaves the label text
            // untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setTxt(@Nullable java.lang.String Txt) {
        this.mTxt = Txt;
        synchronized(this) {
            // A separate bit, so that changing only the text leaves the filter view's visibility
            // untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits together means a setter call made while the views are
            // updating leaves a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isHideArrow = mIsHideArrow;
        java.lang.String txt = mTxt;
        boolean isHideArrowBooleanFalse = false;
        int isHideArrowViewGONEViewVISIBLE = 0;

        // Mask 0x5 is the arrow flag or a full refresh; for example, after only setTxt dirtyFlags
        // is 0x2, and 0x2 & 0x5 = 0, so the visibility is not recomputed or set.
        if ((dirtyFlags & 0x5L) != 0) {



                // read isHideArrow
                isHideArrowBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isHideArrow);
            if((dirtyFlags & 0x5L) != 0) {
                if(isHideArrowBooleanFalse) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read isHideArrow ? View.GONE : View.VISIBLE
                isHideArrowViewGONEViewVISIBLE = ((isHideArrowBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x6 is the text or a full refresh; a null txt is passed to the text view as is.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTxt, txt);
        }
        // safeUnbox turns a null isHideArrow into false, so the filter view is VISIBLE by default
        // and GONE only for an explicit true.
        if ((dirtyFlags & 0x5L) != 0) {
            this.filterNum.setVisibility(isHideArrowViewGONEViewVISIBLE);
        }
    }
}
