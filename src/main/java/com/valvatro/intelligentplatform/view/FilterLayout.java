/*
 * Builds a four-row multiple-choice filter bar. Tapping a row opens a MultipleChoicePopup listing
 * that group's items, and the popup's choices come back through onResult. onResult writes them
 * into the row label and reports the selected items of all four groups to OnFilterListener after a
 * 150 ms delay. mCurrentType records which group the popup serves, and updateResult also uses it
 * to pick the hint. To reload items while keeping choices, call cleanData, then addItem for each
 * new item, then syncOldData, which copies selection flags across by codeString.
 */
package com.valvatro.intelligentplatform.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.databinding.ViewDisplayGoodsShelvesFilterBinding;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.MultipleChoicePopup;
import com.valvatro.minisolibrary.utils.ListUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class FilterLayout extends LinearLayout implements MultipleChoicePopup.OnResultListener {
  /**
   * Rebuilt on every opening by createSelectPopup and set to null when a row tap finds it showing
   * and dismisses it. All four rows share it, so only one group's list is shown at a time.
   */
  private MultipleChoicePopup mSelectPopup;
  public static final int TYPE_1 = 1;
  public static final int TYPE_2 = 2;
  public static final int TYPE_3 = 3;
  public static final int TYPE_4 = 4;
  /**
   * Group the popup was last opened for, or the group being refreshed. onResult and updateResult
   * read it to pick the row hint, so it must be set before each updateResult call.
   */
  private int mCurrentType;
  private OnFilterListener mOnFilterListener;
  /**
   * Items of each group in insertion order, filled only through addItem and handed to the popup
   * with updateData when its row opens.
   */
  private final List<MultipleChoicePopup.ResultItem> data1 = new ArrayList<>();
  private final List<MultipleChoicePopup.ResultItem> data2 = new ArrayList<>();
  private final List<MultipleChoicePopup.ResultItem> data3 = new ArrayList<>();
  private final List<MultipleChoicePopup.ResultItem> data4 = new ArrayList<>();
  /**
   * Label shown on a row while none of its items is selected; setHint replaces it.
   */
  private String mHint1 = "请选择";
  private String mHint2 = "请选择";
  private String mHint3 = "请选择";
  private String mHint4 = "请选择";
  /**
   * Toast text shown instead of the popup when the row's item list is empty.
   */
  private String mEmptyHint1 = "暂无数据";
  private String mEmptyHint2 = "暂无数据";
  private String mEmptyHint3 = "暂无数据";
  private String mEmptyHint4 = "暂无数据";
  private ViewDisplayGoodsShelvesFilterBinding mVBinding;
  /**
   * Passed to the popup constructor, and the popup is rebuilt on every opening, so a change
   * applies from the next opening on.
   */
  public boolean needResetButton = false;
  /**
   * Snapshot taken by cleanData of the non-empty group lists, keyed by TYPE_1 to TYPE_4, which
   * syncOldData uses to restore selections. The lists are new copies but hold the same item
   * objects.
   */
  private final ArrayMap<Integer, List<MultipleChoicePopup.ResultItem>> oldData = new ArrayMap<>();


  public FilterLayout(Context context) {
    super(context);
    init();
  }

  public FilterLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public FilterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  /**
   * Inflates the four-row layout into this view and binds it, then shows the default hints. Each
   * row's tap opens the popup for its own group.
   */
  private void init() {
    setOrientation(VERTICAL);
    inflate(getContext(), R.layout.view_display_goods_shelves_filter, this);
    mVBinding = ViewDisplayGoodsShelvesFilterBinding.bind(FilterLayout.this);
    updateHint();
    mVBinding.llFilter1.setOnClickListener(view -> showSelectPopup(TYPE_1));
    mVBinding.llFilter2.setOnClickListener(view -> showSelectPopup(TYPE_2));
    mVBinding.llFilter3.setOnClickListener(view -> showSelectPopup(TYPE_3));
    mVBinding.llFilter4.setOnClickListener(view -> showSelectPopup(TYPE_4));
  }

  private void createSelectPopup() {
    // Anchored at this layout, with no input focus and no soft keyboard. Registering this layout
    // as the result listener routes choices to onResult and clearAll.
    mSelectPopup =
        (MultipleChoicePopup) new XPopup.Builder(getContext())
            .atView(FilterLayout.this)
            .autoFocusEditText(false)
            .autoOpenSoftInput(false)
            .asCustom(new MultipleChoicePopup(getContext(), true, needResetButton,true,true));
        mSelectPopup.setOnResultListener(FilterLayout.this);
  }

  /**
   * Values outside TYPE_1 to TYPE_4 are ignored, but updateHint still runs.
   */
  public void setHint(@Type int type, String hint) {
    switch (type) {
      case TYPE_1:
        mHint1 = hint;
        break;
      case TYPE_2:
        mHint2 = hint;
        break;
      case TYPE_3:
        mHint3 = hint;
        break;
      case TYPE_4:
        mHint4 = hint;
        break;
      default:
    }
    // updateHint rewrites all four labels with their hints, replacing any joined selection text
    // shown in them.
    updateHint();
  }

  /**
   * Only stores the toast text, but the updateHint call still resets all four labels to their
   * hints.
   */
  public void setEmptyHint(@Type int type, String emptyHint) {
    switch (type) {
      case TYPE_1:
        mEmptyHint1 = emptyHint;
        break;
      case TYPE_2:
        mEmptyHint2 = emptyHint;
        break;
      case TYPE_3:
        mEmptyHint3 = emptyHint;
        break;
      case TYPE_4:
        mEmptyHint4 = emptyHint;
        break;
      default:
    }
    updateHint();
  }

  private void updateHint() {
    mVBinding.tvFilter1.setText(mHint1);
    mVBinding.tvFilter2.setText(mHint2);
    mVBinding.tvFilter3.setText(mHint3);
    mVBinding.tvFilter4.setText(mHint4);
  }

  /**
   * GONE takes the third row out of the layout, not only out of sight.
   */
  public void isVisibleAcceptReject(boolean visible){
    mVBinding.llFilter3.setVisibility(visible? View.VISIBLE:View.GONE);
  }

  /**
   * Same for the fourth row.
   */
  public void isVisibleInventoryStatus(boolean visible){
    mVBinding.llFilter4.setVisibility(visible? View.VISIBLE:View.GONE);
  }

  /**
   * Works as a toggle: a tap while the popup is showing only closes it, whichever row was tapped.
   * Otherwise it records the group and builds a fresh popup. If the group has items, the popup is
   * filled and shown; an empty group shows its toast and nothing opens.
   */
  private void showSelectPopup(int type) {
    if (mSelectPopup != null && mSelectPopup.isShow()) {
      mSelectPopup.dismiss();
      mSelectPopup = null;
      return;
    }
    mCurrentType = type;
    createSelectPopup();
    switch (mCurrentType) {
      case TYPE_1:
        // The popup built just above is left unshown when this returns.
        if (ListUtils.isEmptyList(data1)) {
          ToastUtils.showShort(mEmptyHint1);
          return;
        }
        updateShow(mVBinding.tvFilter1, mVBinding.ivFilter1, data1);
        break;
      case TYPE_2:
        if (ListUtils.isEmptyList(data2)) {
          ToastUtils.showShort(mEmptyHint2);
          return;
        }
        updateShow(mVBinding.tvFilter2, mVBinding.ivFilter2, data2);
        break;
      case TYPE_3:
        if (ListUtils.isEmptyList(data3)) {
          ToastUtils.showShort(mEmptyHint3);
          return;
        }
        updateShow(mVBinding.tvFilter3, mVBinding.ivFilter3, data3);
        break;
      case TYPE_4:
        if (ListUtils.isEmptyList(data4)) {
          ToastUtils.showShort(mEmptyHint4);
          return;
        }
        updateShow(mVBinding.tvFilter4, mVBinding.ivFilter4, data4);
        break;
      default:
    }
    // Reached only after updateShow has loaded a non-empty list, since every caller passes one of
    // the four constants.
    mSelectPopup.show();
  }

  /**
   * Flips the row's selected state. Turning it on colours the label primary and points the arrow
   * up; turning it off lets checkTextColor recolour all labels and points the arrow down. Either
   * way the group's list is then loaded into the popup.
   */
  private void updateShow(
      TextView view, ImageView icon, List<MultipleChoicePopup.ResultItem> list) {
    view.setSelected(!view.isSelected());
    if (view.isSelected()) {
      view.setTextColor(ColorUtils.getColor(R.color.colorPrimary));
    } else {
      checkTextColor();
    }
    icon.setImageResource(
        view.isSelected() ? R.drawable.icon_up_arrow : R.drawable.icon_down_arrow);
    mSelectPopup.updateData(list);
  }

  /**
   * First step of a reload. It snapshots the groups, empties all four, resets the labels to hints
   * and, with no items left, greys every label.
   */
  public void cleanData(){
    oldData.clear();
    if (!data1.isEmpty()) {
      // The list is copied because data1 is cleared just below; empty groups get no entry, so
      // syncOldData skips them.
      oldData.put(TYPE_1, new ArrayList<>(data1));
    }
    if (!data2.isEmpty()) {
      oldData.put(TYPE_2, new ArrayList<>(data2));
    }
    if (!data3.isEmpty()) {
      oldData.put(TYPE_3, new ArrayList<>(data3));
    }
    if (!data4.isEmpty()) {
      oldData.put(TYPE_4, new ArrayList<>(data4));
    }
    data1.clear();
    data2.clear();
    data3.clear();
    data4.clear();
    updateHint();
    checkTextColor();
  }

  /**
   * Last step of a reload. A group is restored only when it has both a snapshot and new items.
   * Each new item whose codeString matches an old one takes that item's isSelected. Unmatched new
   * items keep the flag given to addItem, and old items with no match are dropped. Example: old A
   * selected and B not, new A and C both unselected, gives A selected, C unselected and a label
   * showing A's description.
   */
  public void syncOldData(){
    if (oldData.get(TYPE_1) != null && !data1.isEmpty()) {
      for (MultipleChoicePopup.ResultItem oldItem : oldData.get(TYPE_1)) {
        for (MultipleChoicePopup.ResultItem newItem : data1) {
          // Items added through addItem always have a non-empty codeString.
          if (newItem.codeString.equals(oldItem.codeString)) {
            newItem.isSelected = oldItem.isSelected;
            break;
          }
        }
      }
      // updateResult picks the hint by mCurrentType, so the group is set first. needResult true
      // also makes it report to the listener when one is set.
      mCurrentType = TYPE_1;
      updateResult(mVBinding.tvFilter1, mVBinding.ivFilter1, data1, true);
    }
    if (oldData.get(TYPE_2) != null && !data2.isEmpty()) {
      for (MultipleChoicePopup.ResultItem oldItem : oldData.get(TYPE_2)) {
        for (MultipleChoicePopup.ResultItem newItem : data2) {
          if (newItem.codeString.equals(oldItem.codeString)) {
            newItem.isSelected = oldItem.isSelected;
            break;
          }
        }
      }
      mCurrentType = TYPE_2;
      updateResult(mVBinding.tvFilter2, mVBinding.ivFilter2, data2, true);
    }
    if (oldData.get(TYPE_3) != null && !data3.isEmpty()) {
      for (MultipleChoicePopup.ResultItem oldItem : oldData.get(TYPE_3)) {
        for (MultipleChoicePopup.ResultItem newItem : data3) {
          if (newItem.codeString.equals(oldItem.codeString)) {
            newItem.isSelected = oldItem.isSelected;
            break;
          }
        }
      }
      mCurrentType = TYPE_3;
      updateResult(mVBinding.tvFilter3, mVBinding.ivFilter3, data3, true);
    }
    if (oldData.get(TYPE_4) != null && !data4.isEmpty()) {
      for (MultipleChoicePopup.ResultItem oldItem : oldData.get(TYPE_4)) {
        for (MultipleChoicePopup.ResultItem newItem : data4) {
          if (newItem.codeString.equals(oldItem.codeString)) {
            newItem.isSelected = oldItem.isSelected;
            break;
          }
        }
      }
      mCurrentType = TYPE_4;
      updateResult(mVBinding.tvFilter4, mVBinding.ivFilter4, data4, true);
    }

    // A final report after all groups are restored, made even when no group had a snapshot.
    if(null != mOnFilterListener){
      result();
    }

  }

  /**
   * Items with an empty description or code are dropped silently, as are unknown types. Adding
   * changes no label; the popup gets the list on the next opening of the row.
   */
  public void addItem(@Type int type, boolean isSelected, String des, String codeString) {
    if (TextUtils.isEmpty(des) || TextUtils.isEmpty(codeString)) {
      return;
    }
    MultipleChoicePopup.ResultItem item = new MultipleChoicePopup.ResultItem();
    item.isSelected = isSelected;
    item.codeString = codeString;
    item.des = des;
    switch (type) {
      case TYPE_1:
        data1.add(item);
        break;
      case TYPE_2:
        data2.add(item);
        break;
      case TYPE_3:
        data3.add(item);
        break;
      case TYPE_4:
        data4.add(item);
        break;
      default:
    }
  }

  public void hideItem(@Type int type, boolean isSelected) {

  }

  /**
   * Greys every label first, then gives a darker grey to each group with at least one selected
   * item. This overwrites the primary colour that updateShow gives an open row.
   */
  private void checkTextColor() {
    mVBinding.tvFilter1.setTextColor(ColorUtils.getColor(R.color.cl_999999));
    mVBinding.tvFilter2.setTextColor(ColorUtils.getColor(R.color.cl_999999));
    mVBinding.tvFilter3.setTextColor(ColorUtils.getColor(R.color.cl_999999));
    mVBinding.tvFilter4.setTextColor(ColorUtils.getColor(R.color.cl_999999));
    for (MultipleChoicePopup.ResultItem item : data1) {
      if (item.isSelected) {
        mVBinding.tvFilter1.setTextColor(ColorUtils.getColor(R.color.cl_333333));
        break;
      }
    }
    for (MultipleChoicePopup.ResultItem item : data2) {
      if (item.isSelected) {
        mVBinding.tvFilter2.setTextColor(ColorUtils.getColor(R.color.cl_333333));
        break;
      }
    }
    for (MultipleChoicePopup.ResultItem item : data3) {
      if (item.isSelected) {
        mVBinding.tvFilter3.setTextColor(ColorUtils.getColor(R.color.cl_333333));
        break;
      }
    }
    for (MultipleChoicePopup.ResultItem item : data4) {
      if (item.isSelected) {
        mVBinding.tvFilter4.setTextColor(ColorUtils.getColor(R.color.cl_333333));
        break;
      }
    }
  }

  /**
   * Collects each group's selected items into new lists at call time and recolours the labels. It
   * then calls the listener 150 ms later with those four lists; a group with nothing selected
   * gives an empty list, not null. Every caller checks that a listener is set first.
   */
  private void result() {
    List<MultipleChoicePopup.ResultItem> selectedList1 = new ArrayList<>();
    List<MultipleChoicePopup.ResultItem> selectedList2 = new ArrayList<>();
    List<MultipleChoicePopup.ResultItem> selectedList3 = new ArrayList<>();
    List<MultipleChoicePopup.ResultItem> selectedList4 = new ArrayList<>();
    for (MultipleChoicePopup.ResultItem item : data1) {
      if (item.isSelected) {
        selectedList1.add(item);
      }
    }
    for (MultipleChoicePopup.ResultItem item : data2) {
      if (item.isSelected) {
        selectedList2.add(item);
      }
    }
    for (MultipleChoicePopup.ResultItem item : data3) {
      if (item.isSelected) {
        selectedList3.add(item);
      }
    }
    for (MultipleChoicePopup.ResultItem item : data4) {
      if (item.isSelected) {
        selectedList4.add(item);
      }
    }
    checkTextColor();
    // Posted to the view's message queue, so the listener runs on the UI thread after the delay.
    postDelayed(
        () ->
            mOnFilterListener.onFilter(selectedList1, selectedList2, selectedList3, selectedList4),
        150);
  }

  public void setListener(OnFilterListener listener) {
    mOnFilterListener = listener;
  }

  /**
   * Called by the popup with its resulting list. The row that is updated is the group the popup
   * was last opened for.
   */
  @Override
  public void onResult(
      List<MultipleChoicePopup.ResultItem> list,
      boolean needResult) {
    switch (mCurrentType) {
      case TYPE_1:
        updateResult(mVBinding.tvFilter1, mVBinding.ivFilter1, list, needResult);
        break;
      case TYPE_2:
        updateResult(mVBinding.tvFilter2, mVBinding.ivFilter2, list, needResult);
        break;
      case TYPE_3:
        updateResult(mVBinding.tvFilter3, mVBinding.ivFilter3, list, needResult);
        break;
      case TYPE_4:
        updateResult(mVBinding.tvFilter4, mVBinding.ivFilter4, list, needResult);
        break;
      default:
    }
  }

  /**
   * Also called from the popup. Clears every item flag in all four groups, then refreshes each
   * row, reporting to the listener once per group.
   */
  @Override
  public void clearAll() {
    if (!ListUtils.isEmptyList(data1)) {
      for (MultipleChoicePopup.ResultItem item : data1 ) {
        item.isSelected = false;
      }
    }
    if (!ListUtils.isEmptyList(data2)) {
      for (MultipleChoicePopup.ResultItem item : data2 ) {
        item.isSelected = false;
      }
    }
    if (!ListUtils.isEmptyList(data3)) {
      for (MultipleChoicePopup.ResultItem item : data3 ) {
        item.isSelected = false;
      }
    }
    if (!ListUtils.isEmptyList(data4)) {
      for (MultipleChoicePopup.ResultItem item : data4 ) {
        item.isSelected = false;
      }
    }
    // mCurrentType must match the row passed, because updateResult picks the hint from it; it ends
    // as TYPE_4.
    mCurrentType = TYPE_1;
    updateResult(mVBinding.tvFilter1, mVBinding.ivFilter1, data1, true);
    mCurrentType = TYPE_2;
    updateResult(mVBinding.tvFilter2, mVBinding.ivFilter2, data2, true);
    mCurrentType = TYPE_3;
    updateResult(mVBinding.tvFilter3, mVBinding.ivFilter3, data3, true);
    mCurrentType = TYPE_4;
    updateResult(mVBinding.tvFilter4, mVBinding.ivFilter4, data4, true);
  }

  /**
   * Sets the row to unselected with a down arrow and recolours the labels with checkTextColor. It
   * then labels the row with the selected descriptions joined by "/" in list order, or with the
   * group hint if none is selected. Example: with "A" and "C" selected the label reads "A/C". It
   * reports to the listener only when needResult is true and a listener is set.
   */
  private void updateResult(
      TextView view, ImageView icon, List<MultipleChoicePopup.ResultItem> list, boolean needResult) {
    view.setSelected(false);
    if (view.isSelected()) {
      view.setTextColor(ColorUtils.getColor(R.color.colorPrimary));
    } else {
      checkTextColor();
    }
    icon.setImageResource(
        view.isSelected() ? R.drawable.icon_up_arrow : R.drawable.icon_down_arrow);
    StringBuilder builder = new StringBuilder();
    // Same object as builder, so the emptiness checks below see the appended text.
    CharSequence result = builder;
    for (MultipleChoicePopup.ResultItem item : list) {
      if (item.isSelected) {
        if (!TextUtils.isEmpty(builder.toString())) {
          builder.append("/");
        }
        builder.append(item.des);
      }
    }
    switch (mCurrentType) {
      case TYPE_1:
        view.setText(TextUtils.isEmpty(result) ? mHint1 : result);
        break;
      case TYPE_2:
        view.setText(TextUtils.isEmpty(result) ? mHint2 : result);
        break;
      case TYPE_3:
        view.setText(TextUtils.isEmpty(result) ? mHint3 : result);
        break;
      case TYPE_4:
        view.setText(TextUtils.isEmpty(result) ? mHint4 : result);
        break;
      default:
    }
    if(needResult && null != mOnFilterListener){
      result();
    }
  }

  /**
   * Receives the selected items of groups 1 to 4, in that order, as separate lists.
   */
  public interface OnFilterListener {
    void onFilter(
        List<MultipleChoicePopup.ResultItem> selectedList1,
        List<MultipleChoicePopup.ResultItem> selectedList2,
        List<MultipleChoicePopup.ResultItem> selectedList3,
        List<MultipleChoicePopup.ResultItem> selectedList4);
  }

  /**
   * Limits the type parameters to the four constants for lint checks only; SOURCE retention keeps
   * it out of the compiled class.
   */
  @IntDef({TYPE_1, TYPE_2, TYPE_3, TYPE_4})
  @Retention(RetentionPolicy.SOURCE)
  public @interface Type {
  }
}
