/*
 * Shows a horizontal strip of image paths in which an empty string stands for the "add" cell,
 * normally kept as the last entry. Tapping the add cell opens an AddPicPopwin with cropping turned
 * on. Tapping an image opens ViewImageActivity over all non-empty paths. Both taps record
 * selectPosition, which onCrop reads to decide whether the cropped file is appended or replaces
 * the chosen image. The delete button and onCrop add the placeholder back while fewer than three
 * entries remain. refreshData and addList cap the strip's width at three 85dp cells when given
 * more than three paths.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.activity.ViewImageActivity;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ImageBean;
import com.valvatro.intelligentplatform.view.AddPicPopwin;
import com.valvatro.intelligentplatform.view.CustomRecycleView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DisplaySelectImageList extends CustomRecycleView<String> implements AddPicPopwin.OnAddPicListener {

    private AddPicPopwin mAddPicPopwin;
    /**
     * Index of the image tapped last, or -1 after the add cell was tapped; onCrop uses it to pick
     * between replacing that image and appending a new one.
     */
    private int selectPosition = -1;

    public DisplaySelectImageList(Context context) {
        super(context);

    }


    public DisplaySelectImageList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public DisplaySelectImageList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        ((LinearLayoutManager) getLayoutManager()).setOrientation(LinearLayoutManager.HORIZONTAL);
        mAddPicPopwin = new AddPicPopwin(getContext());
        //默认使用裁剪
        mAddPicPopwin.setCrop(true);
        // Registering this view as the listener routes the popup's callbacks, onCrop included,
        // back to this list.
        mAddPicPopwin.setOnAddPicListener(this);
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View itemView = getItemView(R.layout.item_display_select_image);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(itemView);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results reach the popup only through this method, so the host must pass them on
        // for the crop step to finish.
        mAddPicPopwin.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The list is changed only in onCrop; the raw photo and gallery callbacks leave it as it is.
     */
    @Override
    public void onTakePhoto(File file) {

    }

    @Override
    public void onChoosePhoto(File file) {

    }

    @Override
    public void onCrop(File cropFile) {
        // With selectPosition -1, the trailing placeholder is dropped and the path appended, e.g.
        // ["a",""] becomes ["a","c"]. Otherwise the new path is inserted at the index and the old
        // image, now one to the right, is removed, e.g. ["a","b",""] at 1 goes to ["a","c","b",""]
        // and then ["a","c",""].
        List<String> datas = getDataList();
        if (selectPosition == -1) {
            datas.remove(datas.size() - 1);
            datas.add(cropFile.getPath());
        } else {
            datas.add(selectPosition, cropFile.getPath());
            datas.remove(selectPosition + 1);
        }
        // The add cell comes back only while fewer than three entries exist, so ["a","b",""] plus
        // a new crop ends as ["a","b","c"] with no add cell.
        if (datas.size() < 3)
            datas.add("");
        getAdapter().notifyDataSetChanged();


    }

    @Override
    public void refreshData(List<String> mDataList) {
        super.refreshData(mDataList);
        // Only lists longer than three get a fixed width of three 85dp cells, which makes the rest
        // scroll; shorter lists keep their current width.
        if (mDataList.size() > 3) {
            getLayoutParams().width = SizeUtils.dp2px(85) * 3;
            requestLayout();
        }
    }


    @Override
    public void addList(List<String> mDataList) {
        super.addList(mDataList);
        // The check uses the size of the list passed in, not the total after adding.
        if (mDataList.size() > 3) {
            getLayoutParams().width = SizeUtils.dp2px(85) * 3;
            requestLayout();
        }
    }


    public class MViewHolder extends CustomViewHolder {
        private ImageView mIvImage;
        private ImageView mIvImageAdd;
        private ImageView mIvDelete;

        public MViewHolder(View itemView) {
            super(itemView);
            mIvImage = itemView.findViewById(R.id.iv_image);
            mIvImageAdd = itemView.findViewById(R.id.iv_image_add);
            mIvDelete = itemView.findViewById(R.id.iv_delete);
        }

        @Override
        public void setValue(int position, String o, CustomAdapter adapter) {
            // Starts hidden so that a recycled add cell never shows the delete button left over
            // from an image.
            mIvDelete.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(o)) {
                mIvDelete.setVisibility(View.VISIBLE);
                mIvImage.setVisibility(View.VISIBLE);
                mIvImageAdd.setVisibility(View.GONE);
                // Center-crops first, then rounds the corners by 5dp, so the corners are cut from
                // the cropped image.
                RequestOptions options = new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(5))
                        );
                Glide.with(mIvImage).load(o).apply(options).transition(DrawableTransitionOptions.withCrossFade()).placeholder(R.drawable.image_holder).into(mIvImage);

                itemView.setOnClickListener(null);
                mIvImage.setBackground(null);
                itemView.setOnClickListener(view -> {
                    selectPosition = position;
                    // Placeholders are skipped, so the viewer gets only real images; with the add
                    // cell last, position still points at the same image in this filtered list.
                    List<ImageBean> mDataList = new ArrayList<>();
                    for (String s : dataList) {
                        if (TextUtils.isEmpty(s))
                            continue;
                        ImageBean e = new ImageBean();
                        e.picUrl = s;
                        e.displayName = "";
                        mDataList.add(e);
                    }
                    ViewImageActivity.start(getContext(), mDataList, position, "");
                });
            } else {
                mIvImage.setVisibility(View.GONE);
                mIvImageAdd.setVisibility(View.VISIBLE);
                mIvImageAdd.setBackgroundResource(R.drawable.bg_add_image);
                mIvImageAdd.setImageResource(R.drawable.ic_add_img);
                // Resets selectPosition so that the next crop is appended rather than written over
                // an image.
                mIvImageAdd.setOnClickListener(view -> {
                    selectPosition = -1;
                    mAddPicPopwin.show();
                });
            }
            // Removing "b" from ["a","b","c"] gives ["a","c"]; its last entry is not empty, so the
            // add cell is appended to give ["a","c",""]. A list that already ends in the
            // placeholder gets no second one.
            mIvDelete.setOnClickListener(view -> {
                dataList.remove(position);
                if (dataList.size() < 3 && !TextUtils.isEmpty(dataList.get(dataList.size() - 1)))
                    dataList.add("");
                // At exactly three entries after a delete, the fixed width set by refreshData or
                // addList is released back to WRAP_CONTENT.
                if (dataList.size() == 3)
                    getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                adapter.notifyDataSetChanged();
            });
        }

        /**
         * Left empty; all binding is done in the three-argument overload above.
         */
        @Override
        public void setValue(int position) {

        }
    }
}
