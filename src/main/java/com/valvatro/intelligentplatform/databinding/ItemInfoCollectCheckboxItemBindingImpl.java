/*
 * Implements the checkbox-item binding. Each setter stores its value, sets one bit in mDirtyFlags,
 * notifies property listeners and requests a rebind; executeBindings later pushes only the changed
 * values into the views. Bits 0x1, 0x2, 0x4 and 0x8 stand for single, check, text and inputText,
 * and 0x10 for a full invalidate. Inside executeBindings, 0x20 and 0x40 mark the false and true
 * branches of single. The icon in mboundView1 depends on both single and check, text goes to
 * mboundView2 and inputText to etText. Flag access is synchronized on the binding, while view
 * updates run outside the lock.
 */
package com.valvatro.intelligentplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.valvatro.intelligentplatform.R;

public class ItemInfoCollectCheckboxItemBindingImpl extends ItemInfoCollectCheckboxItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no extra id-only views, so mapBindings collects only the tagged
        // views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemInfoCollectCheckboxItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 4 views: index 0 is the LinearLayoutCompat root, 1 the ImageView, 2
        // the TextView and 3 the EText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemInfoCollectCheckboxItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.valvatro.intelligentplatform.view.EText) bindings[3]
            );
        // Each tag is cleared once its view is mapped, since the tags served only to locate the
        // views.
        this.etText.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts with a full refresh pending, so the first executeBindings fills every view even
        // before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. 0x10 alone is enough, because every flag
                // test in executeBindings includes it, directly or through the 0x20/0x40 bit it
                // leads to.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x10 after invalidateAll, means some view is out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (44 == variableId) {
            setSingle((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
            setCheck((java.lang.Boolean) variable);
        }
        else if (51 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (22 == variableId) {
            setInputText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSingle(@Nullable Boolean Single) {
        this.mSingle = Single;
        synchronized(this) {
            // Bit 0x1 is part of the 0x13 mask, so changing single makes the next pass reload the
            // icon.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        // requestRebind defers the work, so several setter calls in a row are applied together in
        // a later executeBindings pass.
        super.requestRebind();
    }
    public void setCheck(@Nullable Boolean Check) {
        this.mCheck = Check;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public void setInputText(@Nullable String InputText) {
        this.mInputText = InputText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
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
            // Reads and clears the flags under the lock. A setter running during the pass then
            // marks fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean single = mSingle;
        boolean singleBoolean = false;
        java.lang.Boolean check = mCheck;
        java.lang.String text = mText;
        java.lang.String inputText = mInputText;

        // 0x13 covers single, check and a full invalidate, because a change to either input must
        // redo the icon. safeUnbox turns a null single into false.
        if ((dirtyFlags & 0x13L) != 0) {

                // read ViewDataBinding.safeUnbox(single)
                singleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(single);
            // Sets 0x40 when single is true and 0x20 when false, so only one drawable pair is
            // loaded below.
            if((dirtyFlags & 0x13L) != 0) {
                if(singleBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        android.graphics.drawable.Drawable imageViewAndroidDrawableSingle = null;
        android.graphics.drawable.Drawable getDrawableCheckMboundView1AndroidDrawableRIcSelelctAndroidDrawableRIcUnselect = null;
        android.graphics.drawable.Drawable getDrawableCheckMboundView1AndroidDrawableRIcSelectRectangleAndroidDrawableRIcUnselectRectangle = null;
        boolean checkBoolean = false;

        // 0x60 is set only by the step above, so this runs whenever the icon is being recomputed.
        // safeUnbox turns a null check into false.
        if ((dirtyFlags & 0x60L) != 0) {

                // read ViewDataBinding.safeUnbox(check)
                checkBoolean = androidx.databinding.ViewDataBinding.safeUnbox(check);
                if((dirtyFlags & 0x40L) != 0) {
                    if(checkBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x20L) != 0) {
                    if(checkBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // Single true: a true check picks ic_selelct and a false one ic_unselect. For
                // example, single=true with check=null gives ic_unselect.
                if((dirtyFlags & 0x40L) != 0) {
                    // read check ? @drawable/ic_selelct : @drawable/ic_unselect
                    getDrawableCheckMboundView1AndroidDrawableRIcSelelctAndroidDrawableRIcUnselect = AppCompatResources.getDrawable(mboundView1.getContext(), (checkBoolean) ? R.drawable.ic_selelct : R.drawable.ic_unselect);
                }
                // Single false: check picks ic_select_rectangle or ic_unselect_rectangle.
                if((dirtyFlags & 0x20L) != 0) {
                    // read check ? @drawable/ic_select_rectangle : @drawable/ic_unselect_rectangle
                    getDrawableCheckMboundView1AndroidDrawableRIcSelectRectangleAndroidDrawableRIcUnselectRectangle = AppCompatResources.getDrawable(mboundView1.getContext(), (checkBoolean) ? R.drawable.ic_select_rectangle : R.drawable.ic_unselect_rectangle);
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {

                // Only the drawable for single's current branch was loaded; the other stays null
                // and is never the one chosen.
                imageViewAndroidDrawableSingle = (singleBoolean) ? getDrawableCheckMboundView1AndroidDrawableRIcSelelctAndroidDrawableRIcUnselect : getDrawableCheckMboundView1AndroidDrawableRIcSelectRectangleAndroidDrawableRIcUnselectRectangle;
        }

        // 0x18 is inputText or a full invalidate. A text-only change (0x4) skips this, leaving
        // whatever the EText currently shows.
        if ((dirtyFlags & 0x18L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etText, inputText);
        }
        // The image is set only when single, check or a full invalidate changed, so a rebind for
        // text alone does not reload drawables.
        if ((dirtyFlags & 0x13L) != 0) {

                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, imageViewAndroidDrawableSingle);
        }
        // 0x14 is text or a full invalidate; mText goes to the plain TextView.
        if ((dirtyFlags & 0x14L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
