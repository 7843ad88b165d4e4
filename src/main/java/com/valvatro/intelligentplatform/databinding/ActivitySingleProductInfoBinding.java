/*
 * Declares the data-binding holder for activity_single_product_info. It exposes the layout's child
 * views as final fields and carries two bindable variables: a GoodInfoBean and an event listener
 * from SingleProductInfoDetailActivity. The class is abstract, and its two setters are left for a
 * concrete subclass. The static inflate and bind methods go through ViewDataBinding and
 * DataBindingUtil to obtain an instance. The views reach the protected constructor already
 * resolved, so no lookup by id happens here, unlike in plain view bindings.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.qrcode.activity.SingleProductInfoDetailActivity;
import com.valvatro.intelligentplatform.qrcode.bean.GoodInfoBean;
import com.valvatro.intelligentplatform.view.PicViewPager;

public abstract class ActivitySingleProductInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView areaThrTv;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final TextView areaTwoTv;

  @NonNull
  public final TextView inventoryInTransitTv;

  @NonNull
  public final PicViewPager picViewPager;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView totalInventoryTv;

  @NonNull
  public final TextView tvwCombination;

  @NonNull
  public final TextView tvwCombinationName;

  @NonNull
  public final TextView tvwProductName;

  @NonNull
  public final TextView tvwStoreName;

  @NonNull
  public final View view0;

  @NonNull
  public final View view1;

  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  /**
   * Read back by getGoodInfoBean. It is protected so the subclass that implements setGoodInfoBean
   * can assign it, and it stays null until assigned.
   */
  @Bindable
  protected GoodInfoBean mGoodInfoBean;

  /**
   * Read back by getListener; it likewise stays null until the subclass setter assigns it.
   */
  @Bindable
  protected SingleProductInfoDetailActivity.EventListener mListener;

  protected ActivitySingleProductInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView areaThrTv, TextView areaTv, TextView areaTwoTv,
      TextView inventoryInTransitTv, PicViewPager picViewPager, TextView textView1,
      TextView textView2, TextView textView3, TextView textView4, TextView textView5,
      TextView textView6, TextView textView7, TextView textView8, TextView totalInventoryTv,
      TextView tvwCombination, TextView tvwCombinationName, TextView tvwProductName,
      TextView tvwStoreName, View view0, View view1, View view10, View view11, View view2,
      View view3, View view4, View view5, View view6, View view7, View view8) {
    // The binding component, root and _localFieldCount go to ViewDataBinding. The views after them
    // are only stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.areaThrTv = areaThrTv;
    this.areaTv = areaTv;
    this.areaTwoTv = areaTwoTv;
    this.inventoryInTransitTv = inventoryInTransitTv;
    this.picViewPager = picViewPager;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.totalInventoryTv = totalInventoryTv;
    this.tvwCombination = tvwCombination;
    this.tvwCombinationName = tvwCombinationName;
    this.tvwProductName = tvwProductName;
    this.tvwStoreName = tvwStoreName;
    this.view0 = view0;
    this.view1 = view1;
    this.view10 = view10;
    this.view11 = view11;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
  }

  /**
   * Abstract, so the implementing subclass decides how a new bean reaches the views. The argument
   * may be null.
   */
  public abstract void setGoodInfoBean(@Nullable GoodInfoBean goodInfoBean);

  @Nullable
  public GoodInfoBean getGoodInfoBean() {
    return mGoodInfoBean;
  }

  /**
   * Also implemented by the subclass and accepts null, just as the bean setter does.
   */
  public abstract void setListener(@Nullable SingleProductInfoDetailActivity.EventListener listener);

  @Nullable
  public SingleProductInfoDetailActivity.EventListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivitySingleProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set
    // there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySingleProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding typed as this class.
    // attachToRoot is passed straight through, whereas the plain view bindings attach with addView
    // after inflating.
    return ViewDataBinding.<ActivitySingleProductInfoBinding>inflateInternal(inflater, R.layout.activity_single_product_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySingleProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySingleProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same path with no parent and no attaching, so the root gets no parent-derived layout
    // params.
    return ViewDataBinding.<ActivitySingleProductInfoBinding>inflateInternal(inflater, R.layout.activity_single_product_info, null, false, component);
  }

  public static ActivitySingleProductInfoBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, again using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySingleProductInfoBinding bind(@NonNull View view, @Nullable Object component
      ) {
    // Delegates to ViewDataBinding's static bind with this layout's id, then casts the result to
    // this type.
    return (ActivitySingleProductInfoBinding)bind(component, view, R.layout.activity_single_product_info);
  }
}
