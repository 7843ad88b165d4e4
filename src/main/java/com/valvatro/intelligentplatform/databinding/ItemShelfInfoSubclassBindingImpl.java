/*
 * Concrete binding that shows one CalibrationBean's smallCategoryName in a single MarqueTextView
 * inside a FrameLayout root. setData stores the bean, sets dirty bit 0x1, notifies listeners and
 * requests a rebind; invalidateAll sets 0x2 instead. executeBindings takes and clears the bits
 * under the lock and writes the text whenever either bit was set. The constructor calls
 * invalidateAll, so the first pass runs even before any bean is set.
 */
package com.valvatro.intelligentplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemShelfInfoSubclassBindingImpl extends ItemShelfInfoSubclassBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.valvatro.intelligentplatform.view.MarqueTextView mboundView1;
    /**
     * Bit 0x1 marks a new bean and 0x2 a full refresh; -1L keeps hasPendingBindings true until the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemShelfInfoSubclassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two slots: the FrameLayout root at 0 and the text cell at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemShelfInfoSubclassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = ((android.widget.FrameLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((com.valvatro.intelligentplatform.view.MarqueTextView) bindings[1]);
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning 0x2 replaces a pending 0x1, which is harmless because the 0x3 mask
                // matches 0x2 as well.
                mDirtyFlags = 0x2L;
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
        // Only the id this class notifies with in setData is accepted; other ids return false.
        if (14 == variableId) {
            setData((com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.CalibrationBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.CalibrationBean Data) {
        this.mData = Data;
        synchronized(this) {
            // ORed so a pending full-refresh bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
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
            dirtyFlags = mDirtyFlags;
            // Zeroed in the same locked step as the copy, so a setData during the update is left
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.CalibrationBean data = mData;
        java.lang.String dataSmallCategoryName = null;

        // For example, after setData alone dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the name is
        // read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the name null, and the cell is then set from null rather than
                // keeping the earlier text.
                if (data != null) {
                    // read data.smallCategoryName
                    dataSmallCategoryName = data.getSmallCategoryName();
                }
        }
        // Written under the same mask as the read, so the cell only changes in passes that read
        // the value.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataSmallCategoryName);
        }
    }
}
