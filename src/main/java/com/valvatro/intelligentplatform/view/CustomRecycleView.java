/*
 * Base class for vertical lists backed by dataList. A subclass supplies its holders through one of
 * the getViewHolder hooks, and the inner CustomAdapter binds each position by calling the holder's
 * setValue. The mutation methods change dataList and then notify the current adapter. Optional
 * extras are a maximum height, a switch that drops all touch events, and styleMode, which is
 * reported as the view type of every row.
 */
package com.valvatro.intelligentplatform.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvatro.minisolibrary.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: CustomRecycleView
 * @Description: 采用LinearLayoutManager 的列表
 */

public abstract class CustomRecycleView<T> extends RecyclerView {
    /**
     * Replaced again in initView. setData can swap in the caller's own list, after which both
     * share one instance.
     */
    protected List<T> dataList = new ArrayList<>();
    protected Adapter adapter;
    protected int styleMode;//样式
    private boolean isReceiveTouch = true;
    /**
     * 0 or below means no height limit.
     */
    private int maxHeight;

    public CustomRecycleView(Context context) {
        super(context);
        initView();
    }

    public CustomRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // For example, maxHeight 600 turns any parent spec into AT_MOST 600, so a longer list
        // scrolls inside 600 pixels.
        heightSpec = maxHeight > 0 ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightSpec;
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * isReceiveTouch 为 false 时不处理触摸事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning false reports the event as not handled, so it goes to the parent instead of
        // the list or its rows.
        if (!isReceiveTouch) {
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (!isReceiveTouch) {
            return false;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override

    public boolean onTouchEvent(MotionEvent e) {
        if (!isReceiveTouch) {
            return false;
        }
        return super.onTouchEvent(e);
    }

    public void setReceiveTouch(boolean receiveTouch) {
        isReceiveTouch = receiveTouch;
    }

    /**
     * 自定义view的ViewHolder，渲染时拿值也方便
     */
    public abstract class CustomViewHolder extends ViewHolder {
        public CustomViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Both overloads run on each bind; the three-argument one is an optional hook and does
         * nothing by default.
         */
        abstract public void setValue(int position);

        public void setValue(final int position, final T itemBean, CustomAdapter customAdapter) {
        }
    }

    protected void initView() {
        dataList = new ArrayList<>();
        adapter = new CustomAdapter();
        // Turning off motion splitting keeps a multi-touch gesture from being sent to two rows at
        // once.
        setMotionEventSplittingEnabled(false);
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(adapter);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Keeps the field in step with whatever adapter is set, so the notify calls below reach a
        // replacement adapter too.
        this.adapter = adapter;
        super.setAdapter(adapter);
    }

    /**
     * 重新刷新列表
     *
     * @param dataList 要刷新的列表
     */
    public void refreshData(List<T> dataList) {
        // The input is copied before clear runs, so passing getDataList() itself still works. A
        // null or empty input leaves the list empty.
        List<T> newData = ListUtils.isEmptyList(dataList) ? null : new ArrayList<>(dataList);
        this.dataList.clear();
        if (newData != null) {
            this.dataList.addAll(newData);
        }
        adapter.notifyDataSetChanged();
    }

    public void setData(List<T> data) {
        // Keeps the caller's reference rather than a copy, so later addItem or removeData calls
        // change the caller's list. Null becomes a new empty list.
        this.dataList = data != null ? data : new ArrayList<>();
        adapter.notifyDataSetChanged();
    }

    public void addItem(T item) {
        this.dataList.add(item);
        adapter.notifyDataSetChanged();
    }

    /**
     * 向列表末尾追加数据
     */
    public void addList(List<T> data) {
        // A null or empty list adds nothing, but the adapter is still notified.
        if (!ListUtils.isEmptyList(data)) {
            this.dataList.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    public void addData(T data) {
        // Null items are skipped here, while addItem adds them as given.
        if (data != null) {
            this.dataList.add(data);
        }
        adapter.notifyDataSetChanged();
    }

    public void removeData(int position) {
        // Out-of-range positions, including any position in an empty list, are ignored.
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        this.dataList.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyDataSetChanged();
    }

    public void refreshAll() {
        adapter.notifyDataSetChanged();
    }

    protected abstract CustomViewHolder getViewHolder();

    /**
     * Default factory for subclasses that need the parent or view type. It returns null unless
     * overridden.
     */
    protected CustomViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    protected View getItemView(int itemRoot) {
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        // Inflated without a parent, so the root layout params of the item layout are not applied.
        return inflater.inflate(itemRoot, null);
    }

    public class CustomAdapter extends Adapter<CustomViewHolder> {
        @Override
        public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The no-argument factory takes priority, and the two-argument one is used only when
            // it returns null.
            if (getViewHolder() != null) {
                return getViewHolder();
            } else if (getViewHolder(parent, viewType) != null) {
                return getViewHolder(parent, viewType);
            } else return null;
        }

        @Override
        public void onBindViewHolder(CustomViewHolder holder, int position) {
            holder.setValue(position);
            holder.setValue(position, dataList.get(position), this);
        }


        @Override
        public int getItemCount() {
            // Also covers a null dataList.
            if (!ListUtils.isEmptyList(dataList)) {
                return dataList.size();
            }
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            // Every row reports the same type, so one styleMode applies to the whole list.
            return styleMode;
        }
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void setStyleMode(int styleMode) {
        this.styleMode = styleMode;
    }

    public interface ViewHandleListener {
        void itemClick(final int type);
    }
}
