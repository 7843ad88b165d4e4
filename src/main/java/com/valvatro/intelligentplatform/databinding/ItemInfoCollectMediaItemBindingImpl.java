/*
 * Drives the three bindable variables of the media item layout onto four views, tracked by a bit
 * mask of dirty flags. Each setter stores its field, sets its bit, notifies listeners and requests
 * a rebind; executeBindings then takes and clears the mask under a lock and updates only the views
 * whose inputs changed. clickImage feeds the cover click, clickDelete the delete icon's listener
 * and visibility, and isVideo the visibility of a fourth image.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemInfoCollectMediaItemBindingImpl extends ItemInfoCollectMediaItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.ImageView mboundView3;

    public ItemInfoCollectMediaItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 matches the four slots read from bindings, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemInfoCollectMediaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Tags are cleared once the views are mapped, then invalidateAll marks everything dirty so
        // the first pass sets all views.
        this.flContent.setTag(null);
        this.ivCover.setTag(null);
        this.ivDelete.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 alone forces a full pass: 0x8 overlaps each of the masks 0x9, 0xa and 0xc
                // in executeBindings.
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
        // Any other id returns false and changes nothing; a value of the wrong type fails its cast
        // with ClassCastException.
        if (9 == variableId) {
            setClickImage((android.view.View.OnClickListener) variable);
        }
        else if (25 == variableId) {
            setIsVideo((java.lang.Boolean) variable);
        }
        else if (8 == variableId) {
            setClickDelete((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickImage(@Nullable android.view.View.OnClickListener ClickImage) {
        this.mClickImage = ClickImage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setIsVideo(@Nullable java.lang.Boolean IsVideo) {
        this.mIsVideo = IsVideo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setClickDelete(@Nullable android.view.View.OnClickListener ClickDelete) {
        this.mClickDelete = ClickDelete;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, since the local field count passed to the super
     * constructor is 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the setters' lock means a set arriving during this pass
            // marks the mask again for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickImage = mClickImage;
        java.lang.Boolean isVideo = mIsVideo;
        int isVideoVisibleGone = 0;
        android.view.View.OnClickListener clickDelete = mClickDelete;
        int clickDeleteCoverVisibleGone = 0;

        // Example: after only setIsVideo the mask is 0x2; 0x2 & 0xa is nonzero while 0x2 & 0xc and
        // 0x2 & 0x9 are zero, so only the fourth image's visibility changes.
        if ((dirtyFlags & 0xaL) != 0) {
                // a null isVideo counts as false
                isVideoVisibleGone = safeUnbox(isVideo) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // the delete icon is only shown when a listener is set
                clickDeleteCoverVisibleGone = clickDelete == null ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.ivCover.setOnClickListener(clickImage);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.ivDelete.setOnClickListener(clickDelete);
            this.ivDelete.setVisibility(clickDeleteCoverVisibleGone);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView3.setVisibility(isVideoVisibleGone);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x8 before
     * any binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickImage
        flag 1 (0x2L): isVideo
        flag 2 (0x4L): clickDelete
        flag 3 (0x8L): null
    flag mapping end*/
}
