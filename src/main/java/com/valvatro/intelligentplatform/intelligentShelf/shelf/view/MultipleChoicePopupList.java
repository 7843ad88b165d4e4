/*
 * Shows the popup's ResultItem choices in a two-column grid, whatever layout manager a caller
 * supplies. Each cell is half the screen wide and shows a checkbox image and the item's
 * description. Tapping a cell flips isSelected on the shared item, which the popup reads on
 * dismiss, and then rebinds every cell.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.view.CustomRecycleView;

public class MultipleChoicePopupList extends CustomRecycleView<MultipleChoicePopup.ResultItem> {
    public MultipleChoicePopupList(Context context) {
        super(context);
    }

    public MultipleChoicePopupList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleChoicePopupList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View view = View.inflate(getContext(), R.layout.item_multiple_choice_popup, null);
        // The item is given explicit params so that setValue can later set their width to half the
        // screen.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    private class ViewHolder extends CustomViewHolder {
        private ImageView mIvCheck;
        private TextView mTvText;
        private LinearLayout mLlParent;

        public ViewHolder(View itemView) {
            super(itemView);
            mLlParent = itemView.findViewById(R.id.ll_parent);
            mIvCheck = itemView.findViewById(R.id.iv_check);
            mTvText = itemView.findViewById(R.id.tv_text);
        }

        @Override
        public void setValue(int position, MultipleChoicePopup.ResultItem modelChildItem, CustomAdapter adapter) {
            // Setting the width to half the screen makes two cells fill each grid row.
            itemView.getLayoutParams().width = ScreenUtils.getScreenWidth()/2;
            mIvCheck.setImageResource(modelChildItem.isSelected ? R.drawable.bt_gxk_p : R.drawable.bt_gxk_n);
            mTvText.setText("" + modelChildItem.des);
            // The click listener is rebound each time, so it always flips the item shown at this
            // position. notifyDataSetChanged then redraws every checkbox image.
            mLlParent.setOnClickListener(v -> {
                modelChildItem.isSelected =!modelChildItem.isSelected;
                adapter.notifyDataSetChanged();
            });
        }

        @Override
        public void setValue(int position) {

        }
    }

    /**
     * Any layout manager passed in is replaced with a two-column GridLayoutManager, which the
     * half-screen cell width depends on.
     */
    @Override
    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        super.setLayoutManager(new GridLayoutManager(getContext(),2));
    }

    /**
     * Adds nothing to the superclass setup.
     */
    @Override
    protected void initView() {
        super.initView();

    }
}
