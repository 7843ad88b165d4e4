/*
 * Binds one CalibrationBean to a row of eight MarqueTextView cells under a FrameLayout root. The
 * constructor takes the nine views mapped from the inflated tree and calls invalidateAll, so the
 * first pass writes every cell. setData, or setVariable with the matching id, stores the bean,
 * sets a dirty bit and asks for a rebind. The data binding library later runs executeBindings,
 * which takes and clears the dirty bits, reads the bean's values and writes them as text.
 * mDirtyFlags is read and written inside synchronized(this) blocks in every method that touches
 * it.
 */
package com.valvatro.intelligentplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemShelfInfoBindingImpl extends ItemShelfInfoBinding {

    /**
     * Null tables tell mapBindings there are no included layouts and no extra id-only views to
     * collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Slot 0 of the bindings array is the layout root; the eight cells below are slots 1 to 8,
     * written in the same order in executeBindings.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.valvatro.intelligentplatform.view.MarqueTextView mboundView1;
    @NonNull
    private final com.valvatro.intelligentplatform.view.MarqueTextView mboundView2;
    @NonNull
    private final com.valvatro.intelligentplatform.view.MarqueTextView mboundView3;
    @NonNull
    private final com.valvatro.intelligentplatform.view.MarqueTextView mboundView4;
    @NonNull
    private final com.valvatro.intelligentplatform.view.MarqueTextView mboundView5;
    @NonNull
    private final com.valvatro.intelligentplatform.view.MarqueTextView mboundView6;
    @NonNull
    private final com.valvatro.intelligentplatform.view.MarqueTextView mboundView7;
    @NonNull
    private final com.valvatro.intelligentplatform.view.MarqueTextView mboundView8;
    /**
     * Bit 0x1 marks a new bean from setData and bit 0x2 marks a full refresh from invalidateAll;
     * starting at -1L sets every bit, so hasPendingBindings is true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemShelfInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for exactly nine views, matching mboundView0 to mboundView8; the
        // private constructor then unpacks the returned array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemShelfInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the bean is not observed for its own changes, so onFieldChange
        // always returns false and only setData or invalidateAll lead to new text.
        super(bindingComponent, root, 0
        );
        // Each view is cast from its slot, and the tag mapBindings used to locate it is cleared.
        this.mboundView0 = ((android.widget.FrameLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((com.valvatro.intelligentplatform.view.MarqueTextView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((com.valvatro.intelligentplatform.view.MarqueTextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((com.valvatro.intelligentplatform.view.MarqueTextView) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((com.valvatro.intelligentplatform.view.MarqueTextView) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView5 = ((com.valvatro.intelligentplatform.view.MarqueTextView) bindings[5]);
        this.mboundView5.setTag(null);
        this.mboundView6 = ((com.valvatro.intelligentplatform.view.MarqueTextView) bindings[6]);
        this.mboundView6.setTag(null);
        this.mboundView7 = ((com.valvatro.intelligentplatform.view.MarqueTextView) bindings[7]);
        this.mboundView7.setTag(null);
        this.mboundView8 = ((com.valvatro.intelligentplatform.view.MarqueTextView) bindings[8]);
        this.mboundView8.setTag(null);
        // Stores this binding on the root view so the library can find this instance from the view
        // later.
        setRootTag(root);
        // Forces a first full write even if setData is never called; in that case every cell is
        // passed null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped, but 0x2 alone still
                // passes the 0x3 mask in executeBindings and every cell is rewritten anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the initial -1L, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id also passed to notifyPropertyChanged in setData is accepted; any other id
        // returns false so the caller can tell the variable is not part of this layout.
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
            // ORed so an invalidateAll bit 0x2 that has not yet been executed is kept.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change before the rebind is scheduled; the cells still show the
        // old bean until executeBindings runs.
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
            // Copying and zeroing the bits in one locked step means a setData arriving while the
            // cells are being written sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataArrivalQuantity7dStr = null;
        java.lang.String dataCate4PcsPerMeters = null;
        java.lang.String dataTurnoverDays = null;
        java.lang.String dataSaleAmt14dStr = null;
        java.lang.String dataStrQuantity = null;
        com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.CalibrationBean data = mData;
        java.lang.String dataStrSku = null;
        java.lang.String dataDisplaySaturation = null;
        java.lang.String dataUnResInventory = null;

        // Mask 0x3 covers both setData and invalidateAll; for example, after setData alone
        // dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all eight values null, so every cell is set from null rather
                // than keeping the previous row's text.
                if (data != null) {
                    // read data.arrivalQuantity7dStr
                    dataArrivalQuantity7dStr = data.getArrivalQuantity7dStr();
                    // read data.cate4PcsPerMeters
                    dataCate4PcsPerMeters = data.cate4PcsPerMeters;
                    // read data.turnoverDays
                    dataTurnoverDays = data.turnoverDays;
                    // read data.saleAmt14dStr
                    dataSaleAmt14dStr = data.getSaleAmt14dStr();
                    // read data.strQuantity
                    dataStrQuantity = data.getStrQuantity();
                    // read data.strSku
                    dataStrSku = data.getStrSku();
                    // read data.displaySaturation
                    dataDisplaySaturation = data.displaySaturation;
                    // read data.unResInventory
                    dataUnResInventory = data.getUnResInventory();
                }
        }
        // Same mask as the read step, so cells are written only in a pass where their values were
        // just read: cell 1 gets strSku, then quantity, unResInventory, arrivalQuantity7dStr,
        // saleAmt14dStr, turnoverDays, cate4PcsPerMeters and displaySaturation through cell 8.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataStrSku);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataStrQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataUnResInventory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataArrivalQuantity7dStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataSaleAmt14dStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataTurnoverDays);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataCate4PcsPerMeters);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dataDisplaySaturation);
        }
    }
}
