/*
 * Maps the app's Android layout resource ids and root-view tag strings to concrete data binding
 * classes for fourteen layouts, and maps binding variable ids to their names. A static
 * SparseIntArray turns a layout resource id into a local code from 1 to 14. getDataBinder switches
 * on that code, checks the root view's tag string and then constructs the matching binding.
 * getLayoutId does the reverse lookup from tag string to resource id through a HashMap, and
 * convertBrIdToString reads a SparseArray of variable names. collectDependencies hands back four
 * mappers from other packages, so layouts this class does not know can be resolved elsewhere.
 */
package com.valvatro.intelligentplatform;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvatro.intelligentplatform.databinding.ActivitySingleProductInfoBindingImpl;
import com.valvatro.intelligentplatform.databinding.ActivityStoreShelfApplyBindingImpl;
import com.valvatro.intelligentplatform.databinding.FragmentStoreInfoBindingImpl;
import com.valvatro.intelligentplatform.databinding.IncludeCommonTitleBindingImpl;
import com.valvatro.intelligentplatform.databinding.IncludeStoreShelfApplyBindingImpl;
import com.valvatro.intelligentplatform.databinding.ItemInfoCollectCheckboxItemBindingImpl;
import com.valvatro.intelligentplatform.databinding.ItemInfoCollectFileBindingImpl;
import com.valvatro.intelligentplatform.databinding.ItemInfoCollectMediaItemBindingImpl;
import com.valvatro.intelligentplatform.databinding.ItemInfoCollectTextBindingImpl;
import com.valvatro.intelligentplatform.databinding.ItemShelfInfoBindingImpl;
import com.valvatro.intelligentplatform.databinding.ItemShelfInfoHeaderBindingImpl;
import com.valvatro.intelligentplatform.databinding.ItemShelfInfoSubclassBindingImpl;
import com.valvatro.intelligentplatform.databinding.ViewLineBindingImpl;
import com.valvatro.intelligentplatform.databinding.ViewMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not a layout of this mapper".
   */
  private static final int LAYOUT_ACTIVITYSINGLEPRODUCTINFO = 1;

  private static final int LAYOUT_ACTIVITYSTORESHELFAPPLY = 2;

  private static final int LAYOUT_FRAGMENTSTOREINFO = 3;

  private static final int LAYOUT_INCLUDECOMMONTITLE = 4;

  private static final int LAYOUT_INCLUDESTORESHELFAPPLY = 5;

  private static final int LAYOUT_ITEMINFOCOLLECTCHECKBOXITEM = 6;

  private static final int LAYOUT_ITEMINFOCOLLECTFILE = 7;

  private static final int LAYOUT_ITEMINFOCOLLECTMEDIAITEM = 8;

  private static final int LAYOUT_ITEMINFOCOLLECTTEXT = 9;

  private static final int LAYOUT_ITEMSHELFINFO = 10;

  private static final int LAYOUT_ITEMSHELFINFOHEADER = 11;

  private static final int LAYOUT_ITEMSHELFINFOSUBCLASS = 12;

  private static final int LAYOUT_VIEWLINE = 13;

  private static final int LAYOUT_VIEWMAIN = 14;

  /**
   * Keys are R.layout resource ids and values are the local codes above; the capacity of 14
   * matches the fourteen entries added below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Filled once when the class loads, so every lookup in getDataBinder sees the complete table;
    // adding a layout needs an entry here, a switch case and an InnerLayoutIdLookup entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_product_info, LAYOUT_ACTIVITYSINGLEPRODUCTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_shelf_apply, LAYOUT_ACTIVITYSTORESHELFAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_info, LAYOUT_FRAGMENTSTOREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_common_title, LAYOUT_INCLUDECOMMONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_store_shelf_apply, LAYOUT_INCLUDESTORESHELFAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_collect_checkbox_item, LAYOUT_ITEMINFOCOLLECTCHECKBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_collect_file, LAYOUT_ITEMINFOCOLLECTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_collect_media_item, LAYOUT_ITEMINFOCOLLECTMEDIAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_collect_text, LAYOUT_ITEMINFOCOLLECTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shelf_info, LAYOUT_ITEMSHELFINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shelf_info_header, LAYOUT_ITEMSHELFINFOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shelf_info_subclass, LAYOUT_ITEMSHELFINFOSUBCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_line, LAYOUT_VIEWLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_main, LAYOUT_VIEWMAIN);
  }

  /**
   * Builds the binding for a layout with a single root view. It returns null for layout ids it
   * does not know, so a caller can try another mapper, and it throws when the root view's tag is
   * missing or does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example R.layout.view_line gives 13, while any unmapped resource id gives the default 0
    // and skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is what confirms the view really came from the expected layout file; a view
      // without one fails here before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSINGLEPRODUCTINFO: {
          // The literal comes first in equals, so a tag of any type is compared without a cast,
          // and anything other than this exact String goes to the throw.
          if ("layout/activity_single_product_info_0".equals(tag)) {
            return new ActivitySingleProductInfoBindingImpl(component, view);
          }
          // A mismatch throws rather than returning null, because the layout id is known to this
          // mapper and the view simply does not fit it.
          throw new IllegalArgumentException("The tag for activity_single_product_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORESHELFAPPLY: {
          if ("layout/activity_store_shelf_apply_0".equals(tag)) {
            return new ActivityStoreShelfApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_shelf_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOREINFO: {
          if ("layout/fragment_store_info_0".equals(tag)) {
            return new FragmentStoreInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_info is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECOMMONTITLE: {
          if ("layout/include_common_title_0".equals(tag)) {
            return new IncludeCommonTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_common_title is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESTORESHELFAPPLY: {
          if ("layout/include_store_shelf_apply_0".equals(tag)) {
            return new IncludeStoreShelfApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_store_shelf_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFOCOLLECTCHECKBOXITEM: {
          if ("layout/item_info_collect_checkbox_item_0".equals(tag)) {
            return new ItemInfoCollectCheckboxItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_collect_checkbox_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFOCOLLECTFILE: {
          if ("layout/item_info_collect_file_0".equals(tag)) {
            return new ItemInfoCollectFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_collect_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFOCOLLECTMEDIAITEM: {
          if ("layout/item_info_collect_media_item_0".equals(tag)) {
            return new ItemInfoCollectMediaItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_collect_media_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFOCOLLECTTEXT: {
          if ("layout/item_info_collect_text_0".equals(tag)) {
            return new ItemInfoCollectTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_info_collect_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHELFINFO: {
          if ("layout/item_shelf_info_0".equals(tag)) {
            return new ItemShelfInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shelf_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHELFINFOHEADER: {
          if ("layout/item_shelf_info_header_0".equals(tag)) {
            return new ItemShelfInfoHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shelf_info_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHELFINFOSUBCLASS: {
          if ("layout/item_shelf_info_subclass_0".equals(tag)) {
            return new ItemShelfInfoSubclassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shelf_info_subclass is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLINE: {
          if ("layout/view_line_0".equals(tag)) {
            return new ViewLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_line is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMAIN: {
          if ("layout/view_main_0".equals(tag)) {
            return new ViewMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_main is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unmapped layout ids, since each of the fourteen cases either returns a
    // binding or throws.
    return null;
  }

  /**
   * Multi-root variant: no layout here maps to a multi-view binding, so for a known layout it only
   * checks that the first view carries a tag and then returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, which guarantees views[0] exists
    // below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder, turning a tag such as "layout/view_main_0" back
   * into R.layout.view_main.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag returns 0 before the map is touched, the same result as an unknown tag.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when the lookup found something, so an unknown tag gives 0
    // rather than a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id back into its name, for example 30 into "name".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, and that null is passed straight back
    // to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding four mappers, always in this order; the capacity of 4
   * matches the four adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new com.valvatro.minisolibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds variable names in a nested class, so the table is built only when convertBrIdToString
   * first touches sKeys. Ids run densely from 0 to 55, which is why the capacity is 56.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(56);

    static {
      // Id 0 is the reserved "_all" entry; the named variables follow from 1 in alphabetical
      // order.
      sKeys.put(0, "_all");
      sKeys.put(1, "addShelfStatus");
      sKeys.put(2, "approvalLogList");
      sKeys.put(3, "approvalStatus");
      sKeys.put(4, "arrowVisi");
      sKeys.put(5, "cPC");
      sKeys.put(6, "check");
      sKeys.put(7, "city");
      sKeys.put(8, "clickDelete");
      sKeys.put(9, "clickImage");
      sKeys.put(10, "codeAName");
      sKeys.put(11, "comment");
      sKeys.put(12, "country");
      sKeys.put(13, "createdDate");
      sKeys.put(14, "data");
      sKeys.put(15, "detailBean");
      sKeys.put(16, "displayName");
      sKeys.put(17, "firstArea");
      sKeys.put(18, "goodInfoBean");
      sKeys.put(19, "handleBy");
      sKeys.put(20, "handleDate");
      sKeys.put(21, "hintText");
      sKeys.put(22, "inputText");
      sKeys.put(23, "isDelete");
      sKeys.put(24, "isHideArrow");
      sKeys.put(25, "isVideo");
      sKeys.put(26, "listener");
      sKeys.put(27, "logId");
      sKeys.put(28, "message");
      sKeys.put(29, "model");
      sKeys.put(30, "name");
      sKeys.put(31, "picUrlList");
      sKeys.put(32, "presenter");
      sKeys.put(33, "province");
      sKeys.put(34, "quantity");
      sKeys.put(35, "receiveBy");
      sKeys.put(36, "secondArea");
      sKeys.put(37, "selectTabPosition");
      sKeys.put(38, "shelfDetailList");
      sKeys.put(39, "shelfDisplay");
      sKeys.put(40, "shelfDisplayBean");
      sKeys.put(41, "shelfDisplayId");
      sKeys.put(42, "shelfName");
      sKeys.put(43, "sideShelfHeight");
      sKeys.put(44, "single");
      sKeys.put(45, "spaceBoxNum");
      sKeys.put(46, "statisticsList");
      sKeys.put(47, "statusModel");
      sKeys.put(48, "store");
      sKeys.put(49, "storeCode");
      sKeys.put(50, "storeName");
      sKeys.put(51, "text");
      sKeys.put(52, "txt");
      sKeys.put(53, "uiHandler");
      sKeys.put(54, "updatedDate");
      sKeys.put(55, "viewHolder");
    }
  }

  /**
   * Keys must match, character for character, the tag literals tested in getDataBinder, and values
   * must match the resource ids in INTERNAL_LAYOUT_ID_LOOKUP; changing one table without the
   * others breaks the round trip between tag and layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_single_product_info_0", R.layout.activity_single_product_info);
      sKeys.put("layout/activity_store_shelf_apply_0", R.layout.activity_store_shelf_apply);
      sKeys.put("layout/fragment_store_info_0", R.layout.fragment_store_info);
      sKeys.put("layout/include_common_title_0", R.layout.include_common_title);
      sKeys.put("layout/include_store_shelf_apply_0", R.layout.include_store_shelf_apply);
      sKeys.put("layout/item_info_collect_checkbox_item_0", R.layout.item_info_collect_checkbox_item);
      sKeys.put("layout/item_info_collect_file_0", R.layout.item_info_collect_file);
      sKeys.put("layout/item_info_collect_media_item_0", R.layout.item_info_collect_media_item);
      sKeys.put("layout/item_info_collect_text_0", R.layout.item_info_collect_text);
      sKeys.put("layout/item_shelf_info_0", R.layout.item_shelf_info);
      sKeys.put("layout/item_shelf_info_header_0", R.layout.item_shelf_info_header);
      sKeys.put("layout/item_shelf_info_subclass_0", R.layout.item_shelf_info_subclass);
      sKeys.put("layout/view_line_0", R.layout.view_line);
      sKeys.put("layout/view_main_0", R.layout.view_main);
    }
  }
}
