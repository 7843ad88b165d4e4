/*
 * Keeps a three-tab bar's icons and label colours in step with one nullable Integer, the selected
 * tab position. The constructor maps the inflated layout into an 11-slot array, passes the tab
 * views to the superclass, keeps the root and three label TextViews itself, then marks everything
 * dirty. setSelectTabPosition and setVariable store the value, set a dirty bit and request a
 * rebind. executeBindings later takes and clears the dirty bits under the lock and, when either
 * low bit is set, gives each icon its true or false drawable and each label colorPrimary or
 * cl_333333. The value is matched against 0, 1 and 2, one per tab.
 */
package com.valvatro.intelligentplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.valvatro.intelligentplatform.R;

public class ViewMainBindingImpl extends ViewMainBinding {

    /**
     * Stays null because no other layouts are included, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array; slots 7 to 10 must match the
        // indices the private constructor reads, or a cast there fails.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_content, 7);
        sViewsWithIds.put(R.id.ll_home, 8);
        sViewsWithIds.put(R.id.ll_manage, 9);
        sViewsWithIds.put(R.id.ll_me, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * Slot count 11 covers indices 0 to 10, which the private constructor reads from the array.
     */
    public ViewMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding watches, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            );
        // Clears the tags that mapBindings used to locate these views, so the tags are free for
        // other use.
        this.ivHome.setTag(null);
        this.ivManage.setTag(null);
        this.ivMe.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Marks the root as belonging to this binding before the first rebind is requested.
        setRootTag(root);
        // Runs after the field initialiser has set every dirty bit, narrowing them to the
        // full-rebind bit so the first executeBindings applies every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, dropping any pending selectTabPosition bit; that is
                // harmless because the full-rebind bit redraws everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that setSelectTabPosition and executeBindings use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than 37, so callers can tell an unknown variable from one
     * that was set. A value that is not an Integer fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setSelectTabPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectTabPosition(@Nullable java.lang.Integer SelectTabPosition) {
        // The field is written outside the lock; only the dirty bit is guarded, and
        // executeBindings reads the field after clearing the bits.
        this.mSelectTabPosition = SelectTabPosition;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 37 that setVariable accepts, so listeners on that property see the
        // change before the rebind.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Always false, since no observable fields are registered, so no field change ever triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that arrives while views are
        // being updated sets a fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // safeUnbox turns a null position into 0, so null highlights the first tab, the same as 0.
        java.lang.Integer selectTabPosition = mSelectTabPosition;
        boolean selectTabPositionInt0 = false;
        boolean selectTabPositionInt2 = false;
        android.graphics.drawable.Drawable ivManageAndroidDrawableMainManageTrueAndroidDrawableMainManageFalse = null;
        boolean selectTabPositionInt1 = false;
        android.graphics.drawable.Drawable ivHomeAndroidDrawableMainHomeTrueAndroidDrawableMainHomeFalse = null;
        int selectTabPositionInt1Cl333333ColorPrimary = 0;
        int selectTabPositionInt2Cl333333ColorPrimary = 0;
        android.graphics.drawable.Drawable ivMeAndroidDrawableMainMeTrueAndroidDrawableMainMeFalse = null;
        int selectTabPositionInt0Cl333333ColorPrimary = 0;

        // Either a position change (bit 0) or a full rebind (bit 1) recomputes all three tabs;
        // they are never updated one at a time.
        if ((dirtyFlags & 0x3L) != 0) {
            // A value outside 0 to 2, such as 5, makes all three checks false, so every icon and
            // label shows its unselected state.
            selectTabPositionInt0 = (com.valvatro.intelligentplatform.databinding.ViewMainBindingImpl.safeUnbox(selectTabPosition))==(0);
            selectTabPositionInt2 = (com.valvatro.intelligentplatform.databinding.ViewMainBindingImpl.safeUnbox(selectTabPosition))==(2);
            selectTabPositionInt1 = ((com.valvatro.intelligentplatform.databinding.ViewMainBindingImpl.safeUnbox(selectTabPosition)) == (1));
            if ((dirtyFlags & 0x3L) != 0) {
                if (selectTabPositionInt1) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (selectTabPositionInt0) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (selectTabPositionInt2) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }
            // With position 1, only selectTabPositionInt1 is true, so ivManage gets
            // main_manage_true while ivHome and ivMe get their false drawables.
            ivManageAndroidDrawableMainManageTrueAndroidDrawableMainManageFalse = AppCompatResources.getDrawable(this.ivManage.getContext(), selectTabPositionInt1 ? R.drawable.main_manage_true : R.drawable.main_manage_false);
            ivHomeAndroidDrawableMainHomeTrueAndroidDrawableMainHomeFalse = AppCompatResources.getDrawable(this.ivHome.getContext(), selectTabPositionInt0 ? R.drawable.main_home_true : R.drawable.main_home_false);
            ivMeAndroidDrawableMainMeTrueAndroidDrawableMainMeFalse = AppCompatResources.getDrawable(this.ivMe.getContext(), selectTabPositionInt2 ? R.drawable.main_me_true : R.drawable.main_me_false);
            // Each colour is looked up through the label it will be applied to; for position 1,
            // mboundView4 gets colorPrimary and the other two get cl_333333.
            selectTabPositionInt1Cl333333ColorPrimary = selectTabPositionInt1 ? getColorFromResource(mboundView4, R.color.colorPrimary) : getColorFromResource(mboundView4, R.color.cl_333333);
            selectTabPositionInt2Cl333333ColorPrimary = selectTabPositionInt2 ? getColorFromResource(mboundView6, R.color.colorPrimary) : getColorFromResource(mboundView6, R.color.cl_333333);
            selectTabPositionInt0Cl333333ColorPrimary = selectTabPositionInt0 ? getColorFromResource(mboundView2, R.color.colorPrimary) : getColorFromResource(mboundView2, R.color.cl_333333);
        }
        // Applies everything computed above only when the same flags were set, so with no dirty
        // bits no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivHome, ivHomeAndroidDrawableMainHomeTrueAndroidDrawableMainHomeFalse);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivManage, ivManageAndroidDrawableMainManageTrueAndroidDrawableMainManageFalse);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivMe, ivMeAndroidDrawableMainMeTrueAndroidDrawableMainMeFalse);
            this.mboundView2.setTextColor(selectTabPositionInt0Cl333333ColorPrimary);
            this.mboundView4.setTextColor(selectTabPositionInt1Cl333333ColorPrimary);
            this.mboundView6.setTextColor(selectTabPositionInt2Cl333333ColorPrimary);
        }
    }
    // dirty flag: bit 0 is selectTabPosition, bit 1 forces a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
