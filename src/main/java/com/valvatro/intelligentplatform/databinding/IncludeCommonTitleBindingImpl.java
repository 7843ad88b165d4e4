/*
 * Concrete binding for the include_common_title layout. Two static tables assign every bound view
 * a slot in a nine-element array: slot 0 is the root, slot 1 is the included view_line layout, and
 * slots 2 to 8 are the views with IDs. The constructor fills the array once and casts each slot
 * into its field. The layout declares no variables, so binding work consists of forwarding to the
 * nested viewLine binding. Two dirty bits record a change in viewLine (bit 0) or a full
 * invalidation (bit 1).
 */
package com.valvatro.intelligentplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvatro.intelligentplatform.R;

public class IncludeCommonTitleBindingImpl extends IncludeCommonTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for all nine slots. The include entry says the view in slot 0 contains the include
        // tagged "view_line", whose binding goes in slot 1 and uses the view_line layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"view_line"},
            new int[] {1},
            new int[] {R.layout.view_line});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_back, 2);
        sViewsWithIds.put(R.id.tv_close, 3);
        sViewsWithIds.put(R.id.tvw_title, 4);
        sViewsWithIds.put(R.id.view_btn_right, 5);
        sViewsWithIds.put(R.id.view_img_right, 6);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.guideline2, 8);
    }

    public IncludeCommonTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the nine-slot array that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IncludeCommonTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: the nested viewLine binding, as local field id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (com.valvatro.intelligentplatform.view.MarqueTextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.valvatro.intelligentplatform.databinding.ViewLineBinding) bindings[1]
            );
        // Clears the layout marker tag from the root view once it has been mapped. setRootTag then
        // tags the root with this binding so that a later bind call finds it.
        this.cltTitleBg.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so that the first pass runs after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any bits with 0x2, the full-invalidation flag, then invalidates the
                // nested binding as well, so that both sides rebind.
                mDirtyFlags = 0x2L;
        }
        viewLine.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts if either this binding's flags or the nested binding's are set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewLine.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the nested binding observes the same lifecycle as this one.
        viewLine.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is viewLine, the only observed field, so any other id reports no
            // change.
            case 0 :
                return onChangeViewLine((com.valvatro.intelligentplatform.databinding.ViewLineBinding) object, fieldId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    private boolean onChangeViewLine(ViewLineBinding ViewLine, int fieldId) {
        switch (fieldId) {
            // Field id 0 denotes a change to all properties of the nested binding; it sets dirty
            // bit 0 (0x1).
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before work starts. A change arriving during
            // execution sets new bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work as part of this binding's pass.
        executeBindingsOn(viewLine);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewLine
        flag 1 (0x2L): null
    flag mapping end*/
}
