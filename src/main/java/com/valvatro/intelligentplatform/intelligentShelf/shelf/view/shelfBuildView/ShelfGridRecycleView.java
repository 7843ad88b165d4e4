/*
 * Shows the board grid as a RecyclerView of square cells. refreshData sets the column count and
 * the cell labels, and each cell is sized to the pixel unit given through setShelfUnit, which must
 * be set before cells are created. A click on a cell gives it a red outline, returns the cell
 * clicked before it to the grey outline and reports the position to the ViewHandleListener. Every
 * bind also reports the position to the draw listener.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.ListUtils;

import java.util.List;

public class ShelfGridRecycleView extends CustomRecycleView<String> {

    private GridLayoutManager gridLayoutManager;
    private ViewHandleListener viewHandleListener;
    //之前选中的
    private View preSelectTextView;
    int   shelf_default_unit ;

    public ShelfGridRecycleView(Context context) {
        super(context);
        initView();
    }

    public ShelfGridRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ShelfGridRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // Starts with one column until refreshData sets the real span count.
        gridLayoutManager = new GridLayoutManager(getContext(), 1);
        setLayoutManager(gridLayoutManager);
        setNestedScrollingEnabled(false);
        setHasFixedSize(true);
        setFocusable(false);
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View itemView = getItemView(R.layout.item_shelf_grid);
        // The unit is read when each holder is created, so a later setShelfUnit affects only
        // holders created after it.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(shelf_default_unit, shelf_default_unit));
        return new MViewHolder(itemView);
    }

    public void refreshData(int spanCount,List<String> names){
        gridLayoutManager.setSpanCount(spanCount);
        // The list is replaced, not appended to; null or empty names leave the grid empty.
        dataList.clear();
        if(!ListUtils.isEmptyList(names)){
            dataList.addAll(names);
        }
        adapter.notifyDataSetChanged();
    }

    public void setViewHandleListener(ViewHandleListener viewHandleListener){
        this.viewHandleListener = viewHandleListener;
    }

    public void setShelfUnit(int shelf_default_unit){
        this.shelf_default_unit = shelf_default_unit;
    }

    /**
     * Restores only the cell clicked last, the one held in preSelectTextView.
     */
    public void removeStokeStyle(){
        if(preSelectTextView!=null){
            preSelectTextView.setBackgroundResource(R.drawable.shape_line_d3d3d3);
        }
    }

    protected class MViewHolder extends CustomViewHolder {

        TextView tvw_square;
        public MViewHolder(View itemView) {
            super(itemView);
            tvw_square = itemView.findViewById(R.id.tvw_square);
        }

        @Override
        public void setValue(int position) {
            // The click handler is attached only while the view is enabled at bind time.
            if(isEnabled()){
                tvw_square.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeStokeStyle();
                        v.setBackgroundResource(R.drawable.shape_line_cc2821);
                        preSelectTextView = v;
                        if(viewHandleListener!=null){
                            viewHandleListener.itemClick(position);
                        }
                    }
                });
            }

            // Called on every bind, whether or not clicks are enabled.
            if(shelfViewDrawListener != null) {
                shelfViewDrawListener.onDraw(position);
            }
        }
    }

    private  ShelfViewDrawListener shelfViewDrawListener;
    public void setShelfViewDrawListener(ShelfViewDrawListener shelfViewDrawListener) {
        this.shelfViewDrawListener = shelfViewDrawListener;
    }

    public interface ShelfViewDrawListener{
        void onDraw(int position);
    }
}
