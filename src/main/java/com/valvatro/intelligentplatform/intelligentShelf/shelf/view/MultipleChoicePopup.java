/*
 * A part-shadow popup that shows checkable choices in a two-column list, with an optional search
 * filter and buttons for cancel or reset, confirm, and clear-all. Callers supply items through
 * addResultItem, updateData or updateDataAndRefresh before showing it. The update methods also
 * save a snapshot of each item's selection, so a cancel can restore that snapshot. On dismiss the
 * popup reports sourceData and a confirm flag to OnResultListener, then empties sourceData, so the
 * data must be supplied again before each showing. Items are shared by reference with the list
 * view, so a tap changes them directly.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.valvatro.intelligentplatform.R;
import com.valvatro.minisolibrary.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class MultipleChoicePopup extends PartShadowPopupView implements TextWatcher {

	private TextView mTvCancel, mTvConfirm;
	private MultipleChoicePopupList mListView;
	private EditText mEtSearch;
	private ImageView mIvClean;
	private TextView mTvEmpty;
	private LinearLayout mFlSearch;
	/**
	 * The same ResultItem objects are held by the caller, the grid and any filtered view, so
	 * selection toggles are seen everywhere.
	 */
	private List<ResultItem> sourceData = new ArrayList<>();

	/**
	 * This is the selection snapshot, indexed to match sourceData. Only updateData and
	 * updateDataAndRefresh fill it, so items added through addResultItem have nothing saved to
	 * restore.
	 */
	private List<Boolean> mPreSelectedList = new ArrayList<>();

	private OnResultListener mOnResultListener;


	/**
	 * Stays true unless confirm is pressed, so dismissing by any other path counts as a cancel.
	 * show() sets it back to true.
	 */
	private boolean isCancel = true;
	/**
	 * When set by clear-all, onDismiss skips onResult, because clearAll has already reported the
	 * outcome.
	 */
	private boolean isClear = false;
	private TextView tvClear;
	private boolean isShowSearch = true;
	private boolean mNeedReset = false;
	private boolean mResetDismiss = false;

	private boolean mShowSearch = false;
	private boolean mClearAllShow = false;

	public MultipleChoicePopup(@NonNull Context context, boolean showSearch) {
		this(context, showSearch,false, false);
	}
	public MultipleChoicePopup(@NonNull Context context, boolean showSearch,boolean needReset) {
		this(context, showSearch,needReset, false);
	}

	public MultipleChoicePopup(@NonNull Context context, boolean showSearch,boolean needReset , boolean resetDismiss) {
		this(context,showSearch,needReset,resetDismiss,false);

	}

	public MultipleChoicePopup(@NonNull Context context, boolean showSearch,boolean needReset , boolean resetDismiss,boolean clearAllShow) {
		super(context);
		this.mShowSearch = showSearch;
		isShowSearch = showSearch;
		mNeedReset = needReset;
		mResetDismiss = resetDismiss;
		mClearAllShow = clearAllShow;
	}


	@Override
	protected int getImplLayoutId() {
		return R.layout.view_display_suggestions_popup;
	}

	/**
	 * The popup library calls this when it builds the content view, and it needs the views found
	 * by initView first.
	 */
	@Override
	protected void onCreate() {
		super.onCreate();
		initView();
		initClick();
		tvClear.setVisibility(mClearAllShow?View.VISIBLE:View.GONE);
		mFlSearch.setVisibility(mShowSearch?View.VISIBLE:View.GONE);
		mEtSearch.addTextChangedListener(this);
		mIvClean.setVisibility(View.GONE);
		mTvEmpty.setVisibility(View.GONE);
		mFlSearch.setVisibility(isShowSearch?View.VISIBLE:View.GONE);
		mEtSearch.addTextChangedListener(this);
		mIvClean.setOnClickListener(v -> {
			mEtSearch.setText("");
		});
		// Setting empty text fires afterTextChanged, which shows the full sourceData, and then
		// checkEmpty.
		mEtSearch.setText("");
		// More than 20 items caps the list at 300dp so it scrolls; for example, 21 items give a
		// 300dp list, while 20 wrap their content.
		if(sourceData.size()>20){
			mListView.getLayoutParams().height = SizeUtils.dp2px(300);
		}else {
			mListView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
		}
		mListView.refreshData(sourceData);
		checkEmpty();
		requestLayout();
	}

	public void addResultItem(boolean isSelected, String des, String codeString) {
		ResultItem resultItem = new ResultItem();
		resultItem.isSelected = isSelected;
		resultItem.codeString = codeString;
		resultItem.des = des;
		sourceData.add(resultItem);
		// Before the popup is created mListView is still null; onCreate shows the items then.
		if (mListView != null) {
			mListView.refreshData(sourceData);
		}
	}

	public List<ResultItem> getDataList(){
		return this.sourceData;
	}

	private void initClick() {
		if(mNeedReset){
			mTvCancel.setText(R.string.reset);
			// A reset deselects everything and clears the snapshot, so a later cancel has nothing
			// to restore and the reset holds. With mResetDismiss set, it also confirms at once.
			mTvCancel.setOnClickListener(v -> {
				clearSelect();
				if(mResetDismiss){
					mTvConfirm.performClick();
				}else {
					mListView.refreshData(sourceData);
				}
			});
		}else {
			mTvCancel.setOnClickListener(v -> {
				dismiss();
			});
		}
		// Clearing isCancel before dismissing makes onDismiss skip the restore and report confirm
		// = true.
		mTvConfirm.setOnClickListener(v -> {
			isCancel = false;
			dismiss();
		});
		// Sets isClear before dismissing, so onDismiss does not also call onResult. clearAll is
		// then called with no null check on mOnResultListener.
		tvClear.setOnClickListener(v -> {
			isClear = true;
			clearSelect();
			dismiss();
			mOnResultListener.clearAll();
		});
	}

	private void clearSelect(){
		// Emptying the search first makes the list show every item again before the flags are
		// cleared.
		mEtSearch.setText("");
		for (int i = 0; i < sourceData.size(); i++) {
			if (sourceData.get(i).isSelected) {
				sourceData.get(i).isSelected = false;
			}
		}

		mPreSelectedList.clear();
	}

	public void isShowSearch(boolean show) {
		isShowSearch = show;
		if (mFlSearch == null) {
			return;
		}
		mFlSearch.setVisibility(show?View.VISIBLE:View.GONE);
	}

	@Override
	public void dismiss() {
		KeyboardUtils.hideSoftInput(mEtSearch);
		super.dismiss();
	}

	@Override
	protected void onDismiss() {
		super.onDismiss();
		if (mOnDismissListener != null) {
			mOnDismissListener.onDismiss();
		}
		if (mOnResultListener != null) {
			if (isCancel) {
				for (int i = 0; i < mPreSelectedList.size(); i++) {
					sourceData.get(i).isSelected = mPreSelectedList.get(i);
				}
			}
			if(!isClear){
				mOnResultListener.onResult(sourceData,!isCancel);
			}

		}

		sourceData.clear();
		mListView.refreshData(sourceData);
	}

	private MultipleChoicePopup.OnDismissListener mOnDismissListener;

	public void setOnDismissListener(MultipleChoicePopup.OnDismissListener onDismissListener) {
		mOnDismissListener = onDismissListener;
	}

	@Override
	public BasePopupView show() {
		// Resets both flags for each new showing, since one instance can be shown many times.
		isCancel = true;
		isClear = false;
		return super.show();
	}

	public void setOnResultListener(OnResultListener onResultListener) {
		mOnResultListener = onResultListener;
	}

	@Override
	protected void onShow() {

	}

	/**
	 * 更新数据
	 */
	public void updateData(List<ResultItem> list) {
		this.sourceData.clear();
		this.sourceData.addAll(list);
		mPreSelectedList.clear();
		for (ResultItem resultItem : list) {
			mPreSelectedList.add(resultItem.isSelected);
		}
	}

	/**
	 * 更新数据并刷新列表
	 */
	public void updateDataAndRefresh(List<ResultItem> list) {
		this.sourceData.clear();
		this.sourceData.addAll(list);
		mPreSelectedList.clear();
		for (ResultItem resultItem : list) {
			mPreSelectedList.add(resultItem.isSelected);
		}

		if (mListView != null) {
			// The height is only raised to 300dp here and is never set back to wrap content, and
			// the list shows the passed list rather than sourceData.
			if(list.size()>20){
				mListView.getLayoutParams().height = SizeUtils.dp2px(300);
				requestLayout();
			}
			mListView.refreshData(list);
			checkEmpty();
		}
		requestLayout();
	}

	/**
	 * Checks what the list currently shows rather than sourceData, so a search with no match shows
	 * the empty text.
	 */
	private void checkEmpty() {
		mTvEmpty.setVisibility(ListUtils.isEmptyList(mListView.getDataList()) ? View.VISIBLE : View.GONE);
		mListView.setVisibility(ListUtils.isEmptyList(mListView.getDataList()) ? View.GONE : View.VISIBLE);
	}

	public static class ResultItem {
		public boolean isSelected;
		public String des;
		public String codeString = "";
		public long code;
	}

	private void initView() {
		mTvCancel = findViewById(R.id.tv_cancel);
		mTvConfirm = findViewById(R.id.tv_confirm);
		mListView = findViewById(R.id.list_view);
		mEtSearch = findViewById(R.id.et_search);
		mIvClean = findViewById(R.id.iv_clean);
		mTvEmpty = findViewById(R.id.tv_empty);
		mFlSearch = findViewById(R.id.fl_search);
		tvClear = findViewById(R.id.tv_clear);

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// An empty query restores the full list; any other text builds a filtered list of the same
		// item objects.
		if (TextUtils.isEmpty(s)) {
			mIvClean.setVisibility(View.GONE);
			mListView.refreshData(sourceData);
		} else {
			mIvClean.setVisibility(View.VISIBLE);
			List<ResultItem> mData = new ArrayList<>();
			for (ResultItem itemData : sourceData) {
				if (itemData.des != null) {
					// An item matches when des contains the query as typed, in lower case, or in
					// upper case. For example, "ab" matches "xABy" but not "xAby", and an item
					// with a null des never matches.
					if (itemData.des.contains(s.toString().toLowerCase()) ||
							itemData.des.contains(s.toString().toUpperCase()) ||
							itemData.des.contains(s.toString())) {
						mData.add(itemData);
					}
				}
			}

			mListView.refreshData(mData);
		}
		checkEmpty();
	}

	public interface OnResultListener {
		void onResult(List<ResultItem> list, boolean confirm);
		void clearAll();
	}

	public interface OnDismissListener {
		void onDismiss();
	}
}
