/*
 * Implements the store info binding by tracking which inputs changed in a bit mask and refreshing
 * only the views that depend on them. Setters and change notices from the two observed beans OR
 * bits into mDirtyFlags under a lock and then request a rebind. executeBindings later snapshots
 * and clears the mask, reads only the needed bean properties, formats them and pushes the text
 * into the row and item views. Bit 0x100 stands for a full refresh and appears in every mask.
 * invalidateAll, called at the end of construction, therefore makes the first pass update every
 * bound view.
 */
package com.valvatro.intelligentplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvatro.intelligentplatform.R;

public class FragmentStoreInfoBindingImpl extends FragmentStoreInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the four views that carry only an id to slots 9 to 12 of the bindings array. The
     * remaining slots 0 to 8 are the tagged views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_da_line, 9);
        sViewsWithIds.put(R.id.tvw_door_area, 10);
        sViewsWithIds.put(R.id.view_sc_line, 11);
        sViewsWithIds.put(R.id.tvw_all_ds_num, 12);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentStoreInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-element array, one slot per indexed view (highest index 12 plus
        // one), which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentStoreInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed locals, matching the registration slots 0 (store) and 1
        // (shelf display) used by updateRegistration and onFieldChange. The casts below place each
        // array slot into its named field, e.g. slot 1 goes to clrCountry and slot 2 to clrArea.
        super(bindingComponent, root, 2
            , (com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ConLRItemView) bindings[2]
            , (com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ConLRItemView) bindings[4]
            , (com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ConLRItemView) bindings[1]
            , (com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ConLRItemView) bindings[3]
            , (com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ConLRItemView) bindings[6]
            , (com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ConLRItemView) bindings[5]
            , (com.valvatro.intelligentplatform.intelligentShelf.shelf.view.StoreInfoItemView) bindings[8]
            , (com.valvatro.intelligentplatform.intelligentShelf.shelf.view.StoreInfoItemView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            );
        // The tags were needed only to locate these views during mapping; clearing them leaves
        // each view's tag empty afterwards.
        this.clrArea.setTag(null);
        this.clrCity.setTag(null);
        this.clrCountry.setTag(null);
        this.clrProvince.setTag(null);
        this.clrShelf.setTag(null);
        this.clrSpaceBox.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.siCentralislandShelf.setTag(null);
        this.siSideRack.setTag(null);
        // Attaches this binding to the root view so the library can later find the binding from
        // that view.
        setRootTag(root);
        // This runs after every field is assigned because the rebind it requests reads those
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced rather than ORed: 0x100 alone already matches every check
                // in executeBindings, so any earlier individual bits add nothing.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever an input bit has been set that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 48 and 39 are the same property ids the setters pass to notifyPropertyChanged. An
        // unknown id returns false, meaning the variable is not used by this layout. A value of
        // the wrong type fails the cast with ClassCastException.
        if (48 == variableId) {
            setStore((com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.StoreInfoBean) variable);
        }
        else if (39 == variableId) {
            setShelfDisplay((com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStore(@Nullable com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.StoreInfoBean Store) {
        // Re-points listener slot 0 at the new bean before storing it, so later field changes of
        // this bean arrive in onFieldChange case 0.
        updateRegistration(0, Store);
        this.mStore = Store;
        synchronized(this) {
            // Bit 0x1 is part of every store mask (0x121, 0x109, 0x111, 0x105, 0x181, 0x141). A
            // new bean therefore refreshes all six store rows but not the shelf item views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setShelfDisplay(@Nullable com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean ShelfDisplay) {
        // This follows the same pattern on slot 1. Bit 0x2 appears only in mask 0x102, so only the
        // two StoreInfoItemView texts are refreshed.
        updateRegistration(1, ShelfDisplay);
        this.mShelfDisplay = ShelfDisplay;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot given to updateRegistration. A true result tells
        // the base class the change affects this binding and needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStore((com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.StoreInfoBean) object, fieldId);
            case 1 :
                return onChangeShelfDisplay((com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStore(com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.StoreInfoBean Store, int fieldId) {
        // whole bean
        if (fieldId == 0) {
            // fieldId 0 means the whole bean changed; it sets the same bit as setStore, so every
            // store row rebinds.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // country
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // firstArea
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // province
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // city
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // spaceBoxNum
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // sideShelfHeight
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Other property ids of the store bean feed no view here, so returning false avoids a
        // rebind.
        return false;
    }
    private boolean onChangeShelfDisplay(com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean ShelfDisplay, int fieldId) {
        // Only fieldId 0 is handled; any other property id of the shelf display bean returns false
        // and leaves the views unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so bits that another thread sets
            // during this pass are kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields to locals once means the whole pass works from one consistent pair of
        // beans.
        com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.StoreInfoBean store = mStore;
        com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean shelfDisplay = mShelfDisplay;
        // These defaults apply when a bean is null or its bit is clean: numbers stay 0 and strings
        // stay null.
        double valueSideShelfHeightId = 0.0;
        int spaceBoxNum = 0;
        int sideShelfNum = 0;
        int cabinetShelfNum = 0;
        java.lang.String city = null;
        java.lang.String valueFirstAreaId = null;
        boolean shelfDisplaySideShelfNumLonClrboolean = false;
        java.lang.String valueProvinceId = null;
        boolean shelfDisplayCabinetShelfNumLonClrboolean = false;
        java.lang.String valueSpaceBoxNum = null;
        java.lang.String valueSideShelfHeight = null;
        java.lang.String valueCountryId = null;

        // 0x1fd combines every store bit with 0x100. For example, a city notice sets 0x20, so only
        // the 0x121 read runs and city is the only property fetched.
        if ((dirtyFlags & 0x1fdL) != 0) {


            // With a null store all reads are skipped. The text rows then get null, while the
            // height and box rows show 0.0 and 0 followed by their suffix.
            if (store != null) {
                if ((dirtyFlags & 0x121L) != 0) {
                    // read store.city
                    city = store.getCity();
                }
                if ((dirtyFlags & 0x109L) != 0) {
                    // read store.firstArea
                    valueFirstAreaId = store.getFirstArea();
                }
                if ((dirtyFlags & 0x111L) != 0) {
                    // read store.province
                    valueProvinceId = store.getProvince();
                }
                if ((dirtyFlags & 0x105L) != 0) {
                    // read store.country
                    valueCountryId = store.getCountry();
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    // read store.sideShelfHeight
                    valueSideShelfHeightId = store.getSideShelfHeight();
                }
                if ((dirtyFlags & 0x141L) != 0) {
                    // read store.spaceBoxNum
                    spaceBoxNum = store.getSpaceBoxNum();
                }
            }
        }
        // Both shelf counts are read whenever the display bean or a full refresh is dirty. A null
        // bean leaves both at 0, which produces empty text below.
        if ((dirtyFlags & 0x102L) != 0) {


            if (shelfDisplay != null) {
                // read shelfDisplay.sideShelfNum
                sideShelfNum = shelfDisplay.getSideShelfNum();
                // read shelfDisplay.cabinetShelfNum
                cabinetShelfNum = shelfDisplay.getCabinetShelfNum();
            }

                // A count is displayed only when it is strictly positive; 0 and negative values
                // take the empty-text branch.
                if(sideShelfNum>0)
                    shelfDisplaySideShelfNumLonClrboolean = true;
                else
                    shelfDisplaySideShelfNumLonClrboolean = false;
                if(cabinetShelfNum>0)
                    shelfDisplayCabinetShelfNumLonClrboolean = true;
                else
                    shelfDisplayCabinetShelfNumLonClrboolean = false;
            // Local bits 0x1000 or 0x800 and 0x400 or 0x200 record which branch was chosen, so the
            // string conversions below run only for the branch in use.
            if((dirtyFlags & 0x102L) != 0) {
                if(shelfDisplaySideShelfNumLonClrboolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x102L) != 0) {
                if(shelfDisplayCabinetShelfNumLonClrboolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }


        java.lang.String shelfDisplaySideShelfNumStr0shelfDisplaySideShelfNumStrshelfDisplaySideShelfNumStringValueOfSideShelfNum = null;
        java.lang.String shelfDisplayCabinetShelfNumStr0shelfDisplayCabinetShelfNumStrshelfDisplayCabinetShelfNumStringValueOfCabinetShelfNum = null;

        // Example: sideShelfNum 3 sets 0x1000 above and produces "3" here. With 0 this block is
        // skipped and the empty string is used instead.
        if ((dirtyFlags & 0x1000L) != 0) {



                // read (shelfDisplay.sideShelfNum) + ("")
                shelfDisplaySideShelfNumStr0shelfDisplaySideShelfNumStrshelfDisplaySideShelfNumStringValueOfSideShelfNum = (sideShelfNum) + ("");
        }
        if ((dirtyFlags & 0x400L) != 0) {



                // read (shelfDisplay.cabinetShelfNum) + ("")
                shelfDisplayCabinetShelfNumStr0shelfDisplayCabinetShelfNumStrshelfDisplayCabinetShelfNumStringValueOfCabinetShelfNum = (cabinetShelfNum) + ("");
        }
        java.lang.String shelfDisplaySideShelfNumStr = null;
        java.lang.String shelfDisplayCabinetShelfNumStr = null;

        if ((dirtyFlags & 0x102L) != 0) {
                // empty text when the count is zero or less
                if(shelfDisplaySideShelfNumLonClrboolean) {
                    shelfDisplaySideShelfNumStr = shelfDisplaySideShelfNumStr0shelfDisplaySideShelfNumStrshelfDisplaySideShelfNumStringValueOfSideShelfNum;
                }
                else {
                    shelfDisplaySideShelfNumStr = "";
                }
                if(shelfDisplayCabinetShelfNumLonClrboolean) {
                    shelfDisplayCabinetShelfNumStr = shelfDisplayCabinetShelfNumStr0shelfDisplayCabinetShelfNumStrshelfDisplayCabinetShelfNumStringValueOfCabinetShelfNum;
                }
                else {
                    shelfDisplayCabinetShelfNumStr = "";
                }
        }
        // Each setter uses the same mask as the read above it, so a row is written in exactly the
        // passes where its value was fetched, or left at its default for a null store.
        if ((dirtyFlags & 0x109L) != 0) {

            this.clrArea.setRight_con(valueFirstAreaId);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            this.clrCity.setRight_con(city);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            this.clrCountry.setRight_con(valueCountryId);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            this.clrProvince.setRight_con(valueProvinceId);
        }
        // Concatenating a double keeps Java's decimal form, e.g. 2.4 gives "2.4" and 3 gives
        // "3.0", each followed by the suffix.
        if ((dirtyFlags & 0x181L) != 0) {

                // read (store.sideShelfHeight) + ("米")
                valueSideShelfHeight = (valueSideShelfHeightId) + ("米");

            this.clrShelf.setRight_con(valueSideShelfHeight);
        }
        // The integer count becomes text followed by a fixed suffix, e.g. 4 gives "4" plus the
        // suffix.
        if ((dirtyFlags & 0x141L) != 0) {

                // read (store.spaceBoxNum) + ("层")
                valueSpaceBoxNum = (spaceBoxNum) + ("层");

            this.clrSpaceBox.setRight_con(valueSpaceBoxNum);
        }
        // The cabinet count feeds the central island item and the side count feeds the side rack
        // item; each gets empty text when its count is not positive.
        if ((dirtyFlags & 0x102L) != 0) {

            this.siCentralislandShelf.setEdit_con(shelfDisplayCabinetShelfNumStr);
            this.siSideRack.setEdit_con(shelfDisplaySideShelfNumStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
