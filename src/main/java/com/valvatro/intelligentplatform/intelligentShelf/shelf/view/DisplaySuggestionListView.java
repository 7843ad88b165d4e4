/*
 * Lists display proposals, and each row shows a name, an update time and a status badge. The badge
 * normally shows the completion percentage. A "非试点" state or an expired state replaces it, and the
 * expired state is applied last, so it wins when both hold. Tapping a row opens
 * DisplaySuggestionDetailActivity with the row's cycle, its status as a string, and its name.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.activity.DisplaySuggestionDetailActivity;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplaySuggestionBean;
import com.valvatro.intelligentplatform.view.CustomRecycleView;

public class DisplaySuggestionListView extends CustomRecycleView<DisplaySuggestionBean.DataBean.ListBean> {
   public DisplaySuggestionListView(Context context) {
    super(context);

   }

   public DisplaySuggestionListView(Context context, AttributeSet attrs) {
    super(context, attrs);
   }

   public DisplaySuggestionListView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
   }


  @Override
  protected CustomViewHolder getViewHolder() {
   View itemView = getItemView(R.layout.item_display_suggestion);
   // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the width and sizes its height
   // to its content.
   itemView.setLayoutParams(new ViewGroup.LayoutParams(-1,-2));
   return new MViewHolder(itemView);
  }

  protected class MViewHolder extends CustomViewHolder {
    private TextView mTvName,mTvStatus,mTvTime;

    public MViewHolder(View itemView) {
      super(itemView);
      mTvName = itemView.findViewById(R.id.tv_name);
      mTvStatus = itemView.findViewById(R.id.tv_status);
      mTvTime = itemView.findViewById(R.id.tv_time);
    }
    @Override
    public void setValue(int position) {
      DisplaySuggestionBean.DataBean.ListBean modelChildItem = dataList.get(position);
      // Concatenating with "" turns a null field into the text "null" instead of passing null to
      // setText.
      mTvName.setText("" + modelChildItem.displayProposalName);
      mTvTime.setText("" + modelChildItem.updateTime);
      mTvStatus.setText(modelChildItem.adjustmentFinishPct + "%");
      // Text, colour and background are reset on every bind, because a recycled holder may still
      // carry the previous row's override.
      mTvStatus.setTextColor(Color.parseColor("#ffffff"));
      mTvStatus.setBackgroundResource(R.drawable.bg4);
      // Given reasonRejection 4 and isExpired 1, the badge first becomes "非试点" and is then
      // overwritten with "已过期" on bg5.
      if (modelChildItem.reasonRejection == 4) {
        mTvStatus.setText("非试点");
        mTvStatus.setBackgroundResource(R.drawable.bg3);
      }
      if(modelChildItem.isExpired==1){
        mTvStatus.setText("已过期");
        mTvStatus.setBackgroundResource(R.drawable.bg5);
      }

      // The listener is replaced on each bind, so the lambda always captures the item at the
      // current position.
      itemView.setOnClickListener(v -> {
        DisplaySuggestionDetailActivity.open(v.getContext(),modelChildItem.proposalCycle,modelChildItem.status+"",modelChildItem.displayProposalName);
      });

    }
  }
}
