/*
 * Hosts a grid and the draggable shelf views placed over it, keeping each shelf view both as a
 * child and in viewList. Callers set the unit size, source and flags before initGrid and
 * addShelfView, because each new shelf view copies them once at creation. setScale and the two
 * helper setters also push their values to views that already exist. All shelf views share one
 * listener. It forwards clicks and drags to DragBoardViewListener and turns a crop request into a
 * ShelfSettingEvent posted on EventBus. Arrow shelves are raised above the others after each add
 * and each drag.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.valvatro.intelligentplatform.eventBus.ShelfSettingEvent;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfColorEnum;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfLocationBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.bean.ShelfBuildFromSrcEnum;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView.handle.AddArrowHelper;
import com.valvatro.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DragBoardView extends FrameLayout {
    /**
     * Size of one standard shelf unit, passed to the grid in initGrid and to each shelf view in
     * initShelfView, so it must be set before either runs.
     */
    private int shelf_default_unit;
    /**
     * Shelf views in the order they were added; the same list object goes to each new shelf view
     * through setViewList, so those views see later additions and removals.
     */
    private List<ShelfDragView> viewList;
    private ShelfGridView shelfGridView;
    /**
     * Copied into each shelf view only when it is created, so changing it later leaves existing
     * views as they are.
     */
    private boolean noAllowDrag = false;
    private boolean noAllowClickGrid = false;
    private ShelfBuildFromSrcEnum fromSrc;
    private AddArrowHelper mAddArrowHelper;
    private ShelfBuildView.ShelfScaleHelper mShelfScaleHelper;
    //货架最小(上下/左右)缩放尺寸,相对于标准单位
    public static final float min_unit = 0.5f;
    /**
     * Zoom factor, 1 after construction; setScale pushes it to existing views and initShelfView
     * applies it to new ones.
     */
    private float scale;
    private DragBoardViewListener dragBoardViewListener;

    public DragBoardView(Context context) {
        super(context);
        initView();
    }

    public DragBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DragBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Both helpers are still null at this point, so the grid only gets real ones when
        // setAddArrowHelper and setShelfScaleHelper run later.
        scale = 1;
        viewList = new ArrayList<>();
        setNestedScrollingEnabled(false);
        setFocusable(false);
        shelfGridView = new ShelfGridView(getContext());
        shelfGridView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shelfGridView.setAddArrowHelper(mAddArrowHelper);
        shelfGridView.setShelfScaleHelper(mShelfScaleHelper);
        addView(shelfGridView);
    }

    /**
     * Builds a shelf view from the board's current settings. It reads this board's layout params
     * for the parent height, so the board must already have them. Every view gets the one shared
     * shelfDragViewListener.
     */
    private ShelfDragView initShelfView(ShelfInfoBean data) {
        ShelfDragView shelfView = new ShelfDragView(getContext());
        shelfView.setFromSrc(fromSrc);
        shelfView.setNoAllowDrag(this.noAllowDrag);
        shelfView.setShelfUnit(shelf_default_unit);
        shelfView.setEnabled(isEnabled());
        shelfView.setScale(scale);
        shelfView.setViewList(getViewList());
        shelfView.setParentHeight(getLayoutParams().height);
        shelfView.setShelfInfoBean(data);
        shelfView.setShelfDragViewListener(shelfDragViewListener);
        shelfView.setAddArrowHelper(mAddArrowHelper);
        shelfView.setShelfScaleHelper(mShelfScaleHelper);
        return shelfView;
    }

    /**
     * width and height go to the grid as its W_num and H_num counts; the grid is clickable only
     * when noAllowClickGrid is false.
     */
    public void initGrid(int width, int height) {
        shelfGridView.setEnabled(!noAllowClickGrid);
        shelfGridView.setW_num(width);
        shelfGridView.setH_num(height);
        shelfGridView.setShelf_default_unit(shelf_default_unit);
        shelfGridView.initGrid();
    }

    public void addShelfView(ShelfInfoBean data) {
        if (data == null) {
            return;
        }
        ShelfDragView shelfView = initShelfView(data);
        // 货架命名-添加货架
        if (shelfView.isOtherDisplayScean()){
            data.setShelfName(ShelfColorEnum.OTHER_DISPLAY_SECEN.shelfName);
        }
        addView(shelfView);
        viewList.add(shelfView);
        // Without this, a new shelf would sit above arrows added earlier.
        frontArrowView();
    }

    /***
     * 箭头前置处理
     */
    public void frontArrowView() {
        // Raises each arrow shelf to the top in list order. Arrows keep their order among
        // themselves, and all of them end up above non-arrow shelves.
        for (ShelfDragView dragView : viewList) {
            if (dragView.getShelfInfoBean().getShelfCode()
                    .equals(ShelfColorEnum.ARROW.shelfCode)) {
                bringChildToFront(dragView);
            }
        }
    }

    /**
     * 重新关联箭头定位
     */
    public void repositionRelateView(){
        // Each shelf with a related view gets its pivot moved onto the related view's origin. This
        // happens when the shelf lies to the right of that view, or otherwise when it lies below
        // it. Example: left margins of 200 for the shelf and 150 for the related view give pivotX
        // -50 and pivotY 0. A shelf that is neither to the right nor below keeps its pivot.
        if(!ListUtils.isEmptyList(viewList)){
            for(ShelfDragView child : viewList){
                ShelfDragView relateView = child.isRelated();
                if(relateView != null){
                    FrameLayout.LayoutParams params = (LayoutParams) child.getLayoutParams();
                    FrameLayout.LayoutParams param = (LayoutParams) relateView.getLayoutParams();
                    if(params.leftMargin > param.leftMargin){
                        child.setPivotX(param.leftMargin - params.leftMargin);
                        child.setPivotY(0);
                    }else if(params.topMargin > param.topMargin){
                        child.setPivotX(0);
                        child.setPivotY(param.topMargin - params.topMargin);
                    }
                }
            }
        }
    }

    public void cropShelfView(int num, ShelfInfoBean data) {
        // Each copy moves a further 5 dp diagonally, toward the board centre. Example: with l = 10
        // px and num = 2, a shelf with x past half the width and y above half the height gets
        // offsets (-10, 10) and (-20, 20).
        int l = DisplayUtils.dp2px(5);
        ShelfInfoBean relateBean = getRelateShelfBean(data);
        ShelfLocationBean locationBean = data.getShelfLocationBean();
        for (int i = 0; i < num; i++) {
            int move = (i + 1) * l;
            //判断初始贴边放置
            int addX = locationBean.getX() - this.getWidth() / 2 > 0 ? -1 : 1;
            int addY = locationBean.getY() - this.getHeight() / 2 > 0 ? -1 : 1;
            ShelfInfoBean temp = getCloneBean(data, move * addX, move * addY);
            // A related partner is copied with the same offset. The two copies then point at each
            // other's coordinates, so getRelateShelfBean pairs the copies with each other rather
            // than with the originals.
            if (relateBean != null) {
                ShelfInfoBean relateTemp = getCloneBean(relateBean, move * addX, move * addY);
                temp.setRelatedPointX(relateTemp.getxCoordinate() + "");
                temp.setRelatedPointY(relateTemp.getyCoordinate() + "");
                relateTemp.setRelatedPointX(temp.getxCoordinate() + "");
                relateTemp.setRelatedPointY(temp.getyCoordinate() + "");
                addShelfView(relateTemp);
            }
            addShelfView(temp);
        }
    }


    private ShelfInfoBean getCloneBean(ShelfInfoBean data, int moveX, int moveY) {
        // Clones the bean and clears its IP, display detail and picture fields. It then marks the
        // location as cropped and sets both the location and the bean's own coordinates to the
        // shifted position.
        ShelfLocationBean locationBean = data.getShelfLocationBean();
        ShelfInfoBean temp = data.clone();
        temp.setIpName(null);
        temp.setIpCode(null);
        temp.setHasIpCategory(0);
        temp.setDisplayDetailList(null);
        temp.setPicUrl(null);
        temp.setDisplayPicUrl(null);
        ShelfLocationBean tempBean = temp.getShelfLocationBean();
        tempBean.setCropLocation(true);
        tempBean.setX(locationBean.getX() + moveX);
        tempBean.setY(locationBean.getY() + moveY);
        tempBean.setxCoordinate(tempBean.getX());
        tempBean.setyCoordinate(tempBean.getY());
        temp.setxCoordinate(tempBean.getX());
        temp.setyCoordinate(tempBean.getY());
        return temp;
    }

    public void removeShelfView(ShelfDragView view) {
        removeView(view);
        if (!ListUtils.isEmptyList(viewList)) {
            viewList.remove(view);
        }
    }

    public void removeShelfView(List<ShelfDragView> views) {
        for (ShelfDragView pView : views) {
            removeShelfView(pView);
        }
    }

    public void setShelfUnit(int shelf_default_unit) {
        this.shelf_default_unit = shelf_default_unit;
    }

    public void setScale(float scale) {
        this.scale = scale;
        for (ShelfDragView shelfView : viewList) {
            shelfView.setScale(scale);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The grid's edit permission and enabled state follow the board. Shelf views read
        // isEnabled only when they are created, so existing ones are not updated here.
        shelfGridView.setAllowEidt(enabled);
        shelfGridView.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    public void cleanRedRef() {
        shelfGridView.cleanRedRef();
    }

    public void noAllowDragShelfView(boolean noAllowDrag) {
        this.noAllowDrag = noAllowDrag;
    }

    public void noAllowClickGrid(boolean noAllowClickGrid) {
        this.noAllowClickGrid = noAllowClickGrid;
    }

    private ShelfDragView.ShelfDragViewListener shelfDragViewListener = new ShelfDragView.ShelfDragViewListener() {
        @Override
        public void cropClick(int num, ShelfDragView shelfDragView) {
            // Builds no views here. Instead it posts a ShelfSettingEvent with status 3, the copy
            // count and the shelf's floor. The event carries a clone of the shelf data with its
            // detail list id blanked. A num of zero or less, or missing data, posts nothing.
            if (num <= 0) {
                return;
            }
            ShelfInfoBean data = shelfDragView.getShelfInfoBean();
            if (data == null) {
                return;
            }
            ShelfInfoBean dataClone = data.clone();
            dataClone.setShelfDetailListId("");
            // 当前层
            ShelfSettingEvent createShelfEvent = new ShelfSettingEvent();
            createShelfEvent.setShelfInfoBean(dataClone);
            createShelfEvent.setFragmentFloor(dataClone.getFloor());
            createShelfEvent.setStatus(3);
            createShelfEvent.setCropNum(num);
            EventBus.getDefault().post(createShelfEvent);
        }

        @Override
        public void singleClick(ShelfDragView shelfDragView) {
            if (dragBoardViewListener != null) {
                dragBoardViewListener.shelfDragViewSingleClick(shelfDragView);
            }
        }


        @Override
        public void doubleClick(ShelfDragView shelfDragView) {
            if (dragBoardViewListener != null) {
                dragBoardViewListener.shelfDragViewDoubleClick(shelfDragView);
            }
        }

        @Override
        public void viewDragged(ShelfDragView shelfDragView) {
            frontArrowView();
            if (dragBoardViewListener != null) {
                dragBoardViewListener.shelfDragViewDragged(shelfDragView);
            }
        }

        @Override
        public void restoreBoardEditStatus() {
            restoreEditBoard();
        }

        @Override
        public void addArrow(ShelfDragView shelfDragView) {
            // Without a helper the request is ignored. With one, the helper starts adding an arrow
            // for this shelf, and a short toast asks the user to pick the side shelf or space box
            // the arrow points at.
            if (mAddArrowHelper != null) {
                mAddArrowHelper.addArrow(shelfDragView);
                ToastUtils.showShort("请选中箭头指向的边场货架或太空箱");
            }
        }
    };

    public List<ShelfDragView> getViewList() {
        return viewList;
    }

    public void setFromSrc(ShelfBuildFromSrcEnum fromSrc) {
        this.fromSrc = fromSrc;
    }

    public void setViewHandleListener(CustomRecycleView.ViewHandleListener viewHandleListener) {
        shelfGridView.setViewHandleListener(viewHandleListener);
    }

    public void setDragBoardViewListener(DragBoardViewListener dragBoardViewListener) {
        this.dragBoardViewListener = dragBoardViewListener;
    }

    public void setAddArrowHelper(AddArrowHelper mAddArrowHelper) {
        // Pushes the helper to shelf views and the grid already created, since they took the value
        // only when they were made.
        this.mAddArrowHelper = mAddArrowHelper;
        if (!ListUtils.isEmptyList(viewList)) {
            for (ShelfDragView view : viewList) {
                view.setAddArrowHelper(this.mAddArrowHelper);
            }
        }
        shelfGridView.setAddArrowHelper(this.mAddArrowHelper);
    }

    public void setShelfScaleHelper(ShelfBuildView.ShelfScaleHelper mShelfScaleHelper) {
        this.mShelfScaleHelper = mShelfScaleHelper;
        if (!ListUtils.isEmptyList(viewList)) {
            for (ShelfDragView view : viewList) {
                view.setShelfScaleHelper(this.mShelfScaleHelper);
            }
        }
        shelfGridView.setShelfScaleHelper(this.mShelfScaleHelper);
    }


    public interface DragBoardViewListener {

        void shelfDragViewDoubleClick(ShelfDragView shelfDragView);

        void shelfDragViewSingleClick(ShelfDragView shelfDragView);

        void shelfDragViewDragged(ShelfDragView shelfDragView);
    }

    /**
     * 恢复货架编辑状态（旋转、缩放、添加箭头）
     */
    public void restoreEditBoard() {
        // Turns off the spin, arrow and stretch controls on every shelf view; shelf views trigger
        // this through restoreBoardEditStatus.
        List<ShelfDragView> views = this.getViewList();
        if (!ListUtils.isEmptyList(views)) {
            for (ShelfDragView view : views) {
                view.cancelSpinBtn();
                view.cancelArrowBtn();
                view.cancelStretchBtn();
            }
        }
    }


    public ShelfInfoBean getRelateShelfBean(ShelfInfoBean shelfInfoBean) {
        // Finds the shelf paired with the given one. Both must have related points, and each one's
        // related point must equal the other's coordinates. Example: A at (10, 20) relating to
        // (30, 40) pairs with B at (30, 40) relating to (10, 20). Returns the first match's bean,
        // or null; a non-numeric related point makes Integer.parseInt throw.
        ShelfDragView dragView = null;
        if (!StringUtils.isEmpty(shelfInfoBean.getRelatedPointX())
                && !StringUtils.isEmpty(shelfInfoBean.getRelatedPointY())) {
            for (ShelfDragView shelfView : getViewList()) {
                ShelfInfoBean tempShelfInfoBean = shelfView.getShelfInfoBean();
                int relatedX1 = Integer.parseInt(shelfInfoBean.getRelatedPointX());
                int relatedY1 = Integer.parseInt(shelfInfoBean.getRelatedPointY());
                if (StringUtils.isEmpty(tempShelfInfoBean.getRelatedPointX())
                        || StringUtils.isEmpty(tempShelfInfoBean.getRelatedPointY())) {
                    continue;
                }
                int relatedX2 = Integer.parseInt(tempShelfInfoBean.getRelatedPointX());
                int relatedY2 = Integer.parseInt(tempShelfInfoBean.getRelatedPointY());
                //判断关联箭头
                boolean condition1 = relatedX1 == tempShelfInfoBean.getxCoordinate()
                        && relatedY1 == tempShelfInfoBean.getyCoordinate()
                        && shelfInfoBean.getxCoordinate() == relatedX2
                        && shelfInfoBean.getyCoordinate() == relatedY2;
                if (condition1) {
                    dragView = shelfView;
                    break;
                }
            }
        }
        return dragView != null ? dragView.getShelfInfoBean() : null;
    }
}
