/*
 * Implements the text-input item binding. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind; executeBindings later copies the values marked dirty into the
 * input's hint and text and into the arrow's visibility. mDirtyFlags is shared by the setters and
 * executeBindings and is read or written only inside synchronized(this), so a value set while a
 * pass is running stays marked for the next pass. Bit 0x8 stands for "everything", which is why
 * invalidateAll sets it alone and every mask in executeBindings includes it.
 */
package com.valvatro.intelligentplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvatro.intelligentplatform.R;

public class ItemInfoCollectTextBindingImpl extends ItemInfoCollectTextBinding  {

    /**
     * The layout has no included sub-layouts, so there is nothing to map for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of the three views that carry no binding expression to fixed slots, 3, 4 and 5,
     * in the bindings array. Slots 0 to 2 hold the root, the input and the arrow.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_input, 4);
        sViewsWithIds.put(R.id.tv_error, 5);
    }
    /**
     * The FrameLayout root, taken from slot 0 of the bindings array, is kept so its tag can be
     * cleared after mapping.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemInfoCollectTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array and covers slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemInfoCollectTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of order to match the superclass parameters: etText from 1, ivArrow
        // from 2, llInput from 4, tvError from 5 and tvTitle from 3. If a view is moved to another
        // slot, this cast list must change with it.
        super(bindingComponent, root, 0
            , (com.valvatro.intelligentplatform.view.EText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags these views carried for mapping, so the views' tags are left unset
        // afterwards.
        this.etText.setTag(null);
        this.ivArrow.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass applies all three properties, including
        // ones never set. For example, the arrow starts GONE because a null arrowVisi unboxes to
        // false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already covers every binding in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Each id is the same number its setter passes to notifyPropertyChanged. A value of the
        // wrong type throws ClassCastException at the cast, and an unknown id returns false so the
        // caller can tell that nothing was set.
        if (4 == variableId) {
            setArrowVisi((Boolean) variable);
        }
        else if (21 == variableId) {
            setHintText((String) variable);
        }
        else if (51 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArrowVisi(@Nullable Boolean ArrowVisi) {
        this.mArrowVisi = ArrowVisi;
        synchronized(this) {
            // One bit per property (0x1 arrow, 0x2 hint, 0x4 text); OR keeps the bits of any other
            // pending changes.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners, then schedules a rebind instead of touching the views here;
        // the views change only when executeBindings runs.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setHintText(@Nullable String HintText) {
        this.mHintText = HintText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the local field count passed to super is 0), so there is never a
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a setter that runs
        // after this point marks its change for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are read outside the lock, so a set that happens now updates the field and
        // also sets a fresh dirty bit.
        java.lang.Boolean arrowVisi = mArrowVisi;
        java.lang.String hintText = mHintText;
        java.lang.String text = mText;
        boolean androidxDatabindingViewDataBindingSafeUnboxArrowVisi = false;
        int arrowVisiAndroidDatabindingsViewBindingAdaptersViewViewVISIBLEViewViewGONE = 0;

        // 0x9 means the arrow bit or the all bit. Worked case: setArrowVisi(null) sets 0x1, 0x1 &
        // 0x9 is nonzero, safeUnbox(null) gives false, and ivArrow becomes GONE; Boolean.TRUE
        // gives VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(arrowVisi)
                    androidxDatabindingViewDataBindingSafeUnboxArrowVisi = androidx.databinding.ViewDataBinding.safeUnbox(arrowVisi);
            if((dirtyFlags & 0x9L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxArrowVisi) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(arrowVisi) ? android.view.View.VISIBLE : android.view.View.GONE
                    arrowVisiAndroidDatabindingsViewBindingAdaptersViewViewVISIBLEViewViewGONE = (androidxDatabindingViewDataBindingSafeUnboxArrowVisi) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0xa is the hint bit plus the all bit. After only setHintText, dirty is 0x2: 0x2 & 0xa is
        // nonzero, so the hint updates, while 0x2 & 0xc is zero, so the text is left alone.
        if ((dirtyFlags & 0xaL) != 0) {

            this.etText.setHint(hintText);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The text goes through TextViewBindingAdapter, which skips the call when the new text
            // equals the text already shown, so the view is not reset with unchanged text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etText, text);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Only the arrow's visibility is tied to arrowVisi; llInput, tvError and tvTitle are
            // never changed by this binding.
            this.ivArrow.setVisibility(arrowVisiAndroidDatabindingsViewBindingAdaptersViewViewVISIBLEViewViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): arrowVisi
        flag 1 (0x2L): hintText
        flag 2 (0x4L): text
        flag 3 (0x8L): null
        flag 4 (0x10L): arrowVisi ? android.view.View.VISIBLE : android.view.View.GONE
        flag 5 (0x20L): arrowVisi ? android.view.View.VISIBLE : android.view.View.GONE
    flag mapping end*/
}
