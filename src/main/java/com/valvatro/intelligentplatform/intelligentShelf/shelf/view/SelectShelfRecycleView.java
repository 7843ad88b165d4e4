/*
 * Shows ShelfInfoBean rows, each with a picture and a name/remark text, and marks one row as
 * selected. selectPosition starts at -1 and is set by the host or by a row tap. A tap stores the
 * index, redraws every row and reports the index to the ViewHandleListener. Tapping only the
 * picture instead opens a ShowShelfImgPopwin preview for that bean, and the field shelfImgPopwin
 * keeps the latest preview so the next one can close it first.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.intelligentplatform.utils.RichTextUtils;
import com.valvatro.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.minisolibrary.utils.GlideUtils;

public class SelectShelfRecycleView extends CustomRecycleView<ShelfInfoBean> {

    private int selectPosition;

    public SelectShelfRecycleView(Context context) {
        super(context);
    }

    public SelectShelfRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectShelfRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        // -1 matches no adapter position, so nothing is highlighted until a real index is set.
        selectPosition = -1;
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View itemView = getItemView(R.layout.item_select_shelf);
        int screen_width = DisplayUtils.getScreenRealWidth(getContext());
        // Each row is made as wide as the real screen and as tall as its content, whatever width
        // the item layout declares.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(screen_width, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(layoutParams);

        return new MViewHolder(itemView);
    }

    protected class MViewHolder extends CustomViewHolder {
        ImageView ivw_img;
        TextView tvw_shelf_name;

        public MViewHolder(View view) {
            super(view);
            bindView(view);
        }

        private void bindView(View view) {
            ivw_img = view.findViewById(R.id.ivw_img);
            tvw_shelf_name = view.findViewById(R.id.tvw_shelf_name);
        }

        @Override
        public void setValue(int position) {
            ShelfInfoBean bean = dataList.get(position);

            // The picture is loaded again on every bind, so a reused holder shows the image for
            // its new position.
            GlideUtils.builder(SelectShelfRecycleView.this)
                    .url(bean.getPictureUrl())
                    .initImg(ivw_img);
            // Both branches set the colour and rebuild the text because holders are reused; the
            // last argument tells setShelfRemark whether the row is selected.
            if (selectPosition == position) {
                // 选中
                tvw_shelf_name.setTextColor(getResources().getColor(R.color.cl_cc2821));
                RichTextUtils.setShelfRemark(bean.getShelfName(), bean.getRemark(), tvw_shelf_name, true);
            } else {
                tvw_shelf_name.setTextColor(getResources().getColor(R.color.cl_333333));
                RichTextUtils.setShelfRemark(bean.getShelfName(), bean.getRemark(), tvw_shelf_name, false);
            }

            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a row tap changes nothing, not even the highlight.
                    if (viewHandleListener != null) {
                        selectPosition = position;
                        // The whole list is redrawn because both the new and the previous selected
                        // rows must repaint.
                        adapter.notifyDataSetChanged();
                        viewHandleListener.itemClick(position);
                    }
                }
            });
            // A picture tap opens the preview without moving the selection or calling the
            // listener.
            ivw_img.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showImg(bean);
                }
            });
        }
    }

    private ViewHandleListener viewHandleListener;

    private ShowShelfImgPopwin shelfImgPopwin;

    private void showImg(ShelfInfoBean bean) {
        // A preview that is still showing is closed before the new one opens, so this field never
        // leaves two of its previews on screen.
        if (shelfImgPopwin != null && shelfImgPopwin.isShow()) {
            shelfImgPopwin.dismiss();
            shelfImgPopwin = null;
        }
        shelfImgPopwin = new ShowShelfImgPopwin(getContext()).setShelfBean(bean);
        shelfImgPopwin.show();
    }

    public void setViewHandleListener(ViewHandleListener viewHandleListener) {
        this.viewHandleListener = viewHandleListener;
    }

    /**
     * Only stores the index, which must refer to the list currently shown; rows repaint on the
     * next refresh.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
