/*
 * Holds typed references to the views of the item_home_header layout, so callers reach each widget
 * through a field instead of repeated id lookups. Both inflate overloads build the view tree and
 * hand its root to bind. bind looks up every required id in a fixed order, casts each result to
 * its field's class, and only then calls the private constructor. If any lookup returns null, bind
 * stops at that id and throws a NullPointerException naming it, so no instance is created with a
 * null field. All fields are final, so a binding stays tied to the one tree it was built from.
 */
package com.valvatro.intelligentplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.view.MarqueTextView;

public final class ItemHomeHeaderBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts it to FrameLayout, so a root of any other class fails
   * with ClassCastException before an instance exists.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id iv_image and cast to RoundedImageView, the only field of that class here.
   */
  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ImageView ivIncentiveAmountDay;

  @NonNull
  public final ImageView ivIncentiveAmountMouth;

  @NonNull
  public final ImageView ivShowHideDaySum;

  @NonNull
  public final ImageView ivShowHideMouthSum;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llContent;

  /**
   * This is not a separate child: bind assigns the root view itself here, so this field and
   * getRoot return the same object.
   */
  @NonNull
  public final FrameLayout llHeaderView;

  @NonNull
  public final LinearLayout llIncentiveAmountDay;

  @NonNull
  public final LinearLayout llIncentiveAmountMouth;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final LinearLayout llPoster;

  @NonNull
  public final LinearLayout llProblem;

  @NonNull
  public final LinearLayout llSpeechArt;

  @NonNull
  public final LinearLayout llTab;

  /**
   * This is one of five MarqueTextView fields. bind casts the views found under tv_name,
   * tv_notice, tv_show_hide_day_sum, tv_show_hide_mouth_sum and tv_store_name to this class.
   */
  @NonNull
  public final MarqueTextView tvName;

  @NonNull
  public final MarqueTextView tvNotice;

  @NonNull
  public final TextView tvPrivateDomainRebate;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final MarqueTextView tvShowHideDaySum;

  @NonNull
  public final MarqueTextView tvShowHideMouthSum;

  @NonNull
  public final MarqueTextView tvStoreName;

  @NonNull
  public final TextView tvStoreSelfDelivery;

  @NonNull
  public final TextView tvVip;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private ItemHomeHeaderBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView ivImage,
      @NonNull ImageView ivIncentiveAmountDay, @NonNull ImageView ivIncentiveAmountMouth,
      @NonNull ImageView ivShowHideDaySum, @NonNull ImageView ivShowHideMouthSum,
      @NonNull ImageView ivTopBg, @NonNull LinearLayout llCode, @NonNull LinearLayout llContent,
      @NonNull FrameLayout llHeaderView, @NonNull LinearLayout llIncentiveAmountDay,
      @NonNull LinearLayout llIncentiveAmountMouth, @NonNull LinearLayout llNotice,
      @NonNull LinearLayout llOption, @NonNull LinearLayout llPoster,
      @NonNull LinearLayout llProblem, @NonNull LinearLayout llSpeechArt,
      @NonNull LinearLayout llTab, @NonNull MarqueTextView tvName, @NonNull MarqueTextView tvNotice,
      @NonNull TextView tvPrivateDomainRebate, @NonNull TextView tvRole,
      @NonNull MarqueTextView tvShowHideDaySum, @NonNull MarqueTextView tvShowHideMouthSum,
      @NonNull MarqueTextView tvStoreName, @NonNull TextView tvStoreSelfDelivery,
      @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivIncentiveAmountDay = ivIncentiveAmountDay;
    this.ivIncentiveAmountMouth = ivIncentiveAmountMouth;
    this.ivShowHideDaySum = ivShowHideDaySum;
    this.ivShowHideMouthSum = ivShowHideMouthSum;
    this.ivTopBg = ivTopBg;
    this.llCode = llCode;
    this.llContent = llContent;
    this.llHeaderView = llHeaderView;
    this.llIncentiveAmountDay = llIncentiveAmountDay;
    this.llIncentiveAmountMouth = llIncentiveAmountMouth;
    this.llNotice = llNotice;
    this.llOption = llOption;
    this.llPoster = llPoster;
    this.llProblem = llProblem;
    this.llSpeechArt = llSpeechArt;
    this.llTab = llTab;
    this.tvName = tvName;
    this.tvNotice = tvNotice;
    this.tvPrivateDomainRebate = tvPrivateDomainRebate;
    this.tvRole = tvRole;
    this.tvShowHideDaySum = tvShowHideDaySum;
    this.tvShowHideMouthSum = tvShowHideMouthSum;
    this.tvStoreName = tvStoreName;
    this.tvStoreSelfDelivery = tvStoreSelfDelivery;
    this.tvVip = tvVip;
  }

  /**
   * Returns the stored root, which is the view passed to bind, including when that view came from
   * inflate.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater drops the root element's layout_* attributes. The root's
   * layout params then come from whatever container it is added to later.
   */
  @NonNull
  public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * called on it without a check.
   */
  @NonNull
  public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params that fit
    // parent's class without adding the view yet. It also makes inflate return the layout root
    // rather than parent.
    View root = inflater.inflate(R.layout.item_home_header, parent, false);
    // Attaching happens here, before bind. bind only searches below root, so it works the same
    // whether or not the view was added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id beneath rootView and stops at the first one that is absent. Example:
   * if ll_notice is missing, the lookups for iv_image through ll_incentive_amount_mouth succeed,
   * id holds R.id.ll_notice at the break, and the thrown message ends with that id's resource
   * name.
   */
  @NonNull
  public static ItemHomeHeaderBinding bind(@NonNull View rootView) {
    // Set before every lookup, so that after a break it still holds the id that failed.
    int id;
    // A labeled block: every break jumps past the return to the code that throws. The only normal
    // exit is the return at the end of the block.
    missingId: {
      id = R.id.iv_image;
      // findViewById matches rootView itself or any of its descendants. A view of the wrong class
      // under this id throws ClassCastException here rather than the NullPointerException below.
      RoundedImageView ivImage = (RoundedImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_incentive_amount_day;
      ImageView ivIncentiveAmountDay = (ImageView) rootView.findViewById(id);
      if (ivIncentiveAmountDay == null) {
        break missingId;
      }

      id = R.id.iv_incentive_amount_mouth;
      ImageView ivIncentiveAmountMouth = (ImageView) rootView.findViewById(id);
      if (ivIncentiveAmountMouth == null) {
        break missingId;
      }

      id = R.id.iv_show_hide_day_sum;
      ImageView ivShowHideDaySum = (ImageView) rootView.findViewById(id);
      if (ivShowHideDaySum == null) {
        break missingId;
      }

      id = R.id.iv_show_hide_mouth_sum;
      ImageView ivShowHideMouthSum = (ImageView) rootView.findViewById(id);
      if (ivShowHideMouthSum == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = (ImageView) rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = (LinearLayout) rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // No lookup and no null check for this field, because the root is reused. id is left at
      // R.id.ll_content, which was already found.
      FrameLayout llHeaderView = (FrameLayout) rootView;

      id = R.id.ll_incentive_amount_day;
      LinearLayout llIncentiveAmountDay = (LinearLayout) rootView.findViewById(id);
      if (llIncentiveAmountDay == null) {
        break missingId;
      }

      id = R.id.ll_incentive_amount_mouth;
      LinearLayout llIncentiveAmountMouth = (LinearLayout) rootView.findViewById(id);
      if (llIncentiveAmountMouth == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = (LinearLayout) rootView.findViewById(id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.ll_option;
      LinearLayout llOption = (LinearLayout) rootView.findViewById(id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.ll_poster;
      LinearLayout llPoster = (LinearLayout) rootView.findViewById(id);
      if (llPoster == null) {
        break missingId;
      }

      id = R.id.ll_problem;
      LinearLayout llProblem = (LinearLayout) rootView.findViewById(id);
      if (llProblem == null) {
        break missingId;
      }

      id = R.id.ll_speech_art;
      LinearLayout llSpeechArt = (LinearLayout) rootView.findViewById(id);
      if (llSpeechArt == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = (LinearLayout) rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MarqueTextView tvName = (MarqueTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      MarqueTextView tvNotice = (MarqueTextView) rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_private_domain_rebate;
      TextView tvPrivateDomainRebate = (TextView) rootView.findViewById(id);
      if (tvPrivateDomainRebate == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = (TextView) rootView.findViewById(id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_show_hide_day_sum;
      MarqueTextView tvShowHideDaySum = (MarqueTextView) rootView.findViewById(id);
      if (tvShowHideDaySum == null) {
        break missingId;
      }

      id = R.id.tv_show_hide_mouth_sum;
      MarqueTextView tvShowHideMouthSum = (MarqueTextView) rootView.findViewById(id);
      if (tvShowHideMouthSum == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      MarqueTextView tvStoreName = (MarqueTextView) rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_self_delivery;
      TextView tvStoreSelfDelivery = (TextView) rootView.findViewById(id);
      if (tvStoreSelfDelivery == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = (TextView) rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      // Reached only when all 25 findViewById lookups succeeded. The argument order must match the
      // constructor's parameter order: many neighbours share a class, so a swapped pair would
      // still compile.
      return new ItemHomeHeaderBinding((FrameLayout) rootView, ivImage, ivIncentiveAmountDay,
          ivIncentiveAmountMouth, ivShowHideDaySum, ivShowHideMouthSum, ivTopBg, llCode, llContent,
          llHeaderView, llIncentiveAmountDay, llIncentiveAmountMouth, llNotice, llOption, llPoster,
          llProblem, llSpeechArt, llTab, tvName, tvNotice, tvPrivateDomainRebate, tvRole,
          tvShowHideDaySum, tvShowHideMouthSum, tvStoreName, tvStoreSelfDelivery, tvVip);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see one exception type for any absent required
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
