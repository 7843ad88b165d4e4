/*
 * Hosts the shelf floor-plan editor. It inflates a layout holding vertical and horizontal scroll
 * views, a DragBoardView that draws the grid and the shelf views, and a sizing view whose size
 * follows the zoomed board. initStoreGrid must run first: it turns the store's length and width in
 * metres into half-metre cells and a pixel size per cell, and scaleView and the grid-click mapping
 * both read the sizes it stores. Shelves are added, edited, cropped and deleted on the board by
 * uuid, and after these changes checkOverlapView puts a red frame on shelves that share a cell.
 * Two-finger touches are taken here and fed to a ScaleGestureDetector, whose factor scales and
 * shifts the board. The AddArrowHelper and ShelfScaleHelper instances are passed to the board and
 * shared with it.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.CollectionUtils;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfColorEnum;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfLocationBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.bean.ShelfBuildFromSrcEnum;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView.handle.AddArrowHelper;
import com.valvatro.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.DisplayUtils;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ShelfBuildView extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Lowest zoom factor. onScale clamps any pinch result to 1f, the same value, so a pinch never
     * shrinks the board below its laid-out size.
     */
    public static final float DEFAULT_SCALE = 1f;
    NestedScrollView svw_ver;
    HorizontalScrollView svw_hor;
    DragBoardView dragBoard;

    //代表0.5米
    private static final float min_unit = 0.5f;
    //地图底板宽高中的个数
    private int w_num, h_num;
    //地图底板宽高
    private int w_count_width, h_count_height;

    /**
     * initScrollViewWH sizes this view to the board's unscaled size times the current scale, so
     * its bounds follow the zoomed board.
     */
    View view_sh_args;
    //放大缩小的比例
    private float scale = DEFAULT_SCALE;
    //1最小单元的像素尺寸
    int shelf_default_unit;
    //是否可编辑
    private boolean isEdit = true;
    /**
     * During a pinch, mGesturePreScale holds the factor at gesture start and mGestureScale holds
     * the live result. onScaleEnd copies the live value into both mGesturePreScale and scale, so
     * the next pinch continues from it.
     */
    private float mGestureScale = 0f;
    private float mGesturePreScale = DEFAULT_SCALE;

    private ShelfBuildViewListener shelfBuildViewListener;
    private AddArrowHelper mAddArrowHelper = new AddArrowHelper();
    private ShelfScaleHelper mShelfScaleHelper = new ShelfScaleHelper();

    private ScaleGestureDetector mScaleGestureDetector;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL of a touch on this view, and read
     * through isUserEditing().
     */
    private boolean isUserEditing;


    /**
     * A grid cell click first clears the board's edit frames. It then turns the adapter position
     * into a ShelfLocationBean using the column count w_num and the cell pixel size, so
     * initStoreGrid must already have set both.
     */
    private CustomRecycleView.ViewHandleListener gridViewListener = new CustomRecycleView.ViewHandleListener() {
        @Override
        public void itemClick(int position) {
            //移除所有拖拽框
            dragBoard.restoreEditBoard();
            if (null != shelfBuildViewListener) {
                ShelfLocationBean shelfLocationBean = ShelfLocationBean.position2Bean(position, w_num, shelf_default_unit);
                shelfBuildViewListener.onGridClick(shelfLocationBean);
            }
        }
    };

    /**
     * Board callbacks: a drag or a double click can move or change a shelf, so both rerun the
     * overlap check, while a single click is only passed on to the outer listener.
     */
    private DragBoardView.DragBoardViewListener dragBoardViewListener = new DragBoardView.DragBoardViewListener() {
        @Override
        public void shelfDragViewDragged(ShelfDragView shelfDragView) {
            //是否位置重叠
            checkOverlapView();
        }

        @Override
        public void shelfDragViewDoubleClick(ShelfDragView shelfDragView) {
            checkOverlapView();
        }

        @Override
        public void shelfDragViewSingleClick(ShelfDragView shelfDragView) {
            if (shelfBuildViewListener != null) {
                shelfBuildViewListener.onViewSingleClick(shelfDragView);
            }
        }
    };

    /**
     * Each constructor inflates and wires the layout through initView; without attributes the view
     * stays editable.
     */
    public ShelfBuildView(Context context) {
        super(context);
        initView(null);
    }

    public ShelfBuildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public ShelfBuildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }


    private void bindView() {
        svw_ver = findViewById(R.id.svw_ver);
        svw_hor = findViewById(R.id.svw_hor);
        dragBoard = findViewById(R.id.dragBoard);
        view_sh_args = findViewById(R.id.view_sh_args);
    }

    /**
     * Inflating with attachToRoot true puts the layout's views under this view, which the
     * findViewById lookups in bindView need, so these two steps cannot be swapped. Index 0 of the
     * ShelfBuildView styleable is read as the edit flag, defaulting to true, and applied to both
     * this view and the board.
     */
    private void initView(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_shelf_build, this, true);
        bindView();
        if(attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ShelfBuildView);
            if(typedArray != null) {
                isEdit = typedArray.getBoolean(0, true);
            }
        }
        setEnabled(isEdit);
        // These same helper instances stay held here, so isOperationMode and cancelOperationMode
        // can see and reset modes that the board switches on.
        dragBoard.setAddArrowHelper(mAddArrowHelper);
        dragBoard.setShelfScaleHelper(mShelfScaleHelper);
        dragBoard.setEnabled(isEdit);
        dragBoard.setViewHandleListener(gridViewListener);
        dragBoard.setDragBoardViewListener(dragBoardViewListener);

        mScaleGestureDetector = new ScaleGestureDetector(getContext(), this);
    }

    public DragBoardView getDragBoard(){
        return dragBoard;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once a second finger is down, the gesture is taken from the children, so the board and
        // the scroll views stop handling it and the pinch goes to onTouchEvent below.
        if(ev.getPointerCount()==2){
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getAction() is not masked, so only plain down, up and cancel match; pointer down and up
        // events of a second finger leave the flag unchanged.
        switch (ev.getAction()) {
            case  MotionEvent.ACTION_DOWN:
                isUserEditing = true;
                LogUtils.d("viewBuild","down");
                break;
            case MotionEvent.ACTION_UP:
                isUserEditing = false;
                LogUtils.d("viewBuild","up");
                break;
            case MotionEvent.ACTION_CANCEL:
                isUserEditing = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
    //添加触摸事件，两根手指放大和缩小
//***********************自定义放大缩小 开始**********************



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event that reaches this view goes to the scale detector, and its return value
        // decides whether this view keeps receiving the gesture.
        LogUtils.d("-----ShelfBuildView-----onTouchEvent--------"+super.onInterceptTouchEvent(event));
        return mScaleGestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on to call onScale for this gesture.
        return true;
    }

    /**
     * Because onScale returns false, the detector keeps its previous span at the span of the last
     * handled event, here the gesture start. The span change is therefore the total since the
     * pinch began, and both branches reduce to base + (current - previous) / 1000. For example, a
     * base of 1.2 with the fingers moving from 300 to 500 px apart gives 1.4, and any result at or
     * below 1 is held at 1.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float previousSpan = detector.getPreviousSpan();
        float currentSpan = detector.getCurrentSpan();
        if (currentSpan < previousSpan)
        {
            mGestureScale = mGesturePreScale - (previousSpan - currentSpan) / 1000;
        } else {
            mGestureScale = mGesturePreScale + (currentSpan - previousSpan) / 1000;
        }

        if(mGestureScale<=1f){
            //最小不小于原始大小
            mGestureScale=1f;
        }

        scaleView(mGestureScale);
        return false;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        scale = mGesturePreScale = mGestureScale;
    }

    /**
     * scaleView does not update the pinch base, so a caller that zooms in code sets it here;
     * otherwise the next pinch would start from the old factor.
     */
    public void setGesturePreScale(float gesturePreScale) {
        mGesturePreScale = gesturePreScale;
    }
//***********************自定义 结束***************************

    public void removeAllShelfView() {
        // Removes as many board children as the list holds, starting at index 1, so the board's
        // first child stays; the list is then cleared so both match.
        List<ShelfDragView> views = dragBoard.getViewList();
        dragBoard.removeViews(1, views.size());
        views.clear();
    }

    /**
     * Each cell is 0.5 m. Width gives the column count and length gives the row count, both
     * rounded up, and the cell size in pixels is the real screen width divided by the columns,
     * rounded down. For example, 10.2 m wide on a 1080 px screen gives ceil(20.4) = 21 columns and
     * floor(1080 / 21) = 51 px, so the board is 1071 px wide. This must run before scaleView,
     * which reads the board sizes stored here.
     */
    public void initStoreGrid(double length, double width) {
        //底板初始化
        //屏幕真实宽度
        int use_w = DisplayUtils.getScreenRealWidth(getContext());
        //总格子数
        w_num = Double.valueOf(Math.ceil(width / 0.5)).intValue();
        h_num = Double.valueOf(Math.ceil(length / 0.5)).intValue();
        //底板根据格子数得到真实宽高
        shelf_default_unit = Double.valueOf(Math.floor((use_w * 1.0) / w_num)).intValue();

        dragBoard.setShelfUnit(shelf_default_unit);
        dragBoard.setScale(scale);
        w_count_width = (w_num) * shelf_default_unit;
        h_count_height = (h_num) * shelf_default_unit;

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) dragBoard.getLayoutParams();
        lp.width = w_count_width;
        lp.height = h_count_height;
        dragBoard.setLayoutParams(lp);
        dragBoard.initGrid(w_num, h_num);
    }

    /**
     * Setting the X and Y scale grows the board around its pivot, which by default is its centre,
     * so the board is shifted by half the growth to keep its top-left corner at the origin. For
     * example, a 1071 px board at scale 2 grows by 1071 px and is moved 535.5 px right. getWidth
     * and getHeight are laid-out sizes, so before layout the shift is 0.
     */
    public void scaleView(float scale_) {
        this.scale = scale_;
        dragBoard.setScaleY(scale);
        dragBoard.setScaleX(scale);
        //x轴上的平移值 = 底板宽度 * （缩放比 - 1）* 1/2
        float transX = dragBoard.getWidth() * (scale - 1) / 2;
        //y轴上的平移值 = 底板高度 * （缩放比 - 1）* 1/2
        float transY = (scale - 1) * dragBoard.getHeight() / 2;
        dragBoard.setTranslationX(transX);
        dragBoard.setTranslationY(transY);
        dragBoard.setScale(scale_);
        initScrollViewWH(scale_);
    }


    /**
     * Scaled sizes are truncated to whole pixels, so 1071 * 1.55 = 1660.05 becomes 1660.
     */
    private void initScrollViewWH(float scale_) {
        ViewGroup.LayoutParams lp = view_sh_args.getLayoutParams();
        int target_w = Float.valueOf(w_count_width * scale_).intValue();
        int target_h = Float.valueOf(h_count_height * scale_).intValue();
        lp.width = target_w;
        lp.height = target_h;
        view_sh_args.setLayoutParams(lp);
    }

    /**
     * Shelves are added without overlap checks. Arrow views are then brought to the front, and
     * related views are repositioned once for the whole batch. A null or empty list does nothing.
     */
    public void initShelfView(List<ShelfInfoBean> shelfInfoBeans) {
        if (!ListUtils.isEmptyList(shelfInfoBeans)) {
            for (ShelfInfoBean shelfInfoBean : shelfInfoBeans) {
                addShelfViewOnly(shelfInfoBean);
            }
            dragBoard.frontArrowView();
            dragBoard.repositionRelateView();
        }
    }

    /**
     * 添加Board值并且显示
     *
     * @param shelfInfoBean
     */
    public void addShelfViewOnly(ShelfInfoBean shelfInfoBean) {
        // Adds to the board only; addShelfView also reruns the overlap check.
        dragBoard.addShelfView(shelfInfoBean);
    }

    /**
     * 添加Board值并且显示
     *
     * @param shelfInfoBean
     */
    public void addShelfView(ShelfInfoBean shelfInfoBean) {
        //再添加
        addShelfViewOnly(shelfInfoBean);
        //最后验证是否重叠
        checkOverlapView();
    }

    //编辑
    public void editShelfView(ShelfInfoBean shelfInfoBean) {
        // Every view whose bean has the same uuid gets the new bean, and the overlap check reruns
        // after each replacement. The argument and the uuids of the stored beans must be non-null.
        List<ShelfDragView> views = dragBoard.getViewList();
        if (null != views && !views.isEmpty()) {
            for (ShelfDragView view : views) {
                ShelfInfoBean shelfInfoBean1 = view.getShelfInfoBean();
                if (shelfInfoBean1 != null && shelfInfoBean1.getUuid().equals(shelfInfoBean.getUuid())) {
                    view.setShelfInfoBean(shelfInfoBean);
                    //设置后，判断是否重叠
                    checkOverlapView();
                }
            }
        }
    }

    //删除
    public void deleteShelfView(ShelfInfoBean shelfInfoBean) {
        // Matches are gathered into temp, together with any view returned by isRelated(). They are
        // removed in one removeShelfView call after the loop, so the list being iterated is not
        // changed during the loop.
        List<ShelfDragView> views = dragBoard.getViewList();
        if (null != views && !views.isEmpty()) {
            List<ShelfDragView> temp = new ArrayList<>();
            for (ShelfDragView view : views) {
                ShelfInfoBean shelfInfoBean1 = view.getShelfInfoBean();
                if (shelfInfoBean1 != null && shelfInfoBean1.getUuid().equals(shelfInfoBean.getUuid())) {
                    //判断关联
                    ShelfDragView relateView = view.isRelated();
                    temp.add(view);
                    if(relateView!=null){
                        temp.add(relateView);
                    }
                    //设置后，判断是否重叠
                    checkOverlapView();
                }
            }
            dragBoard.removeShelfView(temp);
        }
    }

    /**
     * 裁剪货架
     *
     * @param type
     * @param shelfInfoBeans
     */
    public void cropShelfView(int type, ShelfInfoBean shelfInfoBeans) {
        dragBoard.cropShelfView(type, shelfInfoBeans);
        checkOverlapView();
    }

    /**
     * 判断货架是否更改，清除关联位置
     *
     * @param origin
     * @param shelfInfoBean
     */
    public void checkChangeShelf(ShelfInfoBean origin, ShelfInfoBean shelfInfoBean) {
        // Acts only when both beans exist and the shelf code has changed. It clears the related
        // points of the new bean and of the bean related to origin, and deletes that related bean
        // when it is a space box shelf. Exceptions raised inside are caught and ignored.
        try {
            if (origin != null && shelfInfoBean != null) {
                if (!origin.getShelfCode().equals(shelfInfoBean.getShelfCode())) {
                    ShelfInfoBean r1 = dragBoard.getRelateShelfBean(origin);
                    if (r1 != null) {
                        shelfInfoBean.setRelatedPointX(null);
                        shelfInfoBean.setRelatedPointY(null);
                        r1.setRelatedPointX(null);
                        r1.setRelatedPointY(null);

                        if (ShelfColorEnum.SPACE_BOX_SHELF.shelfCode.equals(r1.getShelfCode())) {
                            deleteShelfView(r1);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * 是否已关联展位箱
     *
     * @return
     */
    public boolean checkAlreadyHasSpaceBox(ShelfInfoBean origin) {
        //关联第一个
        ShelfInfoBean r1 = dragBoard.getRelateShelfBean(origin);
        // Follows two relations: from origin to its related shelf, then from that shelf to its own
        // related shelf. The result is true only when the second one is a space box shelf, and a
        // missing link at either step gives false.
        boolean flag = false;
        if (r1 != null) {
            //第一货架的关联者
            ShelfInfoBean currentBean = dragBoard.getRelateShelfBean(r1);
            if (currentBean != null && ShelfColorEnum.SPACE_BOX_SHELF.shelfCode.equals(currentBean.getShelfCode())) {
                flag = true;
            }
        }
        return flag;
    }

    //遍历所有的shelfInfoBean
    public boolean checkOverlapView() {
        //把所有的占用点相加
        Map<String, List<ShelfDragView>> maps = new HashMap<>();
        // Each non-arrow shelf's cells are keyed as "x,y" and mapped to the views that cover them.
        // Views alone in a cell lose the red frame first, then every view in a shared cell gets
        // it, so a shelf with even one shared cell ends up red. For example, if A covers 0,0 and
        // 1,0 and B covers 1,0, both turn red and true is returned. Views without a bean, arrows
        // and an empty board are left as they are.
        List<ShelfDragView> views = dragBoard.getViewList();
        if (null != views && !views.isEmpty()) {
            for (ShelfDragView view : views) {
                ShelfInfoBean shelfInfoBean1 = view.getShelfInfoBean();
                if (shelfInfoBean1!=null&&!ShelfColorEnum.ARROW.shelfCode.equals(shelfInfoBean1.getShelfCode())) {
                    List<String> positions = getViewOccupyPos(shelfInfoBean1);
                    if (!ListUtils.isEmptyList(positions)) {
                        for (String locationC : positions) {
                            List<ShelfDragView> ck1 = maps.get(locationC);
                            if (null == ck1) {
                                ck1 = new ArrayList<>();
                                maps.put(locationC, ck1);
                            }
                            ck1.add(view);
                        }
                    }
                }
            }
        }
        //maps中存放着所有的占用坐标
        if (!maps.isEmpty()) {
            Iterator<Map.Entry<String, List<ShelfDragView>>> iterator = maps.entrySet().iterator();
            List<ShelfDragView> redViews = new ArrayList<>();
            while (iterator.hasNext()) {
                List<ShelfDragView> value = iterator.next().getValue();
                if (!ListUtils.isEmptyList(value) && value.size() > 1) {
                    redViews.addAll(value);
                } else {
                    for (ShelfDragView shelfDragView : value) {
                        shelfDragView.setShowRedFrame(false);
                    }
                }
            }
            if (!ListUtils.isEmptyList(redViews)) {
                for (ShelfDragView shelfDragView : redViews) {
                    shelfDragView.setShowRedFrame(true);
                }
                return true;
            }
        }
        return false;
    }


    /**
     * Direction 0 lays length along x and width along y; any other value swaps them. Metres are
     * doubled into half-metre cells, and the loop runs while the index is below the fractional
     * count, so a partial cell counts: 1.2 m gives 2.4, so indexes 0 to 2 make three cells. The
     * keys add these offsets to the bean's x and y coordinates.
     */
    private List<String> getViewOccupyPos(ShelfInfoBean shelfInfoBean) {
        List<String> positions = new ArrayList<>();
        double squareNumX = shelfInfoBean.getDirection() == 0 ? shelfInfoBean.getLength() : shelfInfoBean.getWidth();
        double squareNumY = shelfInfoBean.getDirection() == 0 ? shelfInfoBean.getWidth() : shelfInfoBean.getLength();
        squareNumX *= 2.0000;
        squareNumY *= 2.0000;
        for (int i = 0; i < squareNumX; i++) {
            for (int j = 0; j < squareNumY; j++) {
                positions.add((shelfInfoBean.getxCoordinate() + i)+","+(shelfInfoBean.getyCoordinate() + j));
            }
        }
        return positions;
    }

    /**
     * Collects the bean of every view, arrows included, into a new list and skips views without a
     * bean.
     */
    public List<ShelfInfoBean> getAllShelfInfo() {
        List<ShelfInfoBean> shelfInfoBeans = new ArrayList<>();
        List<ShelfDragView> views = dragBoard.getViewList();
        if (null != views && !views.isEmpty()) {
            for (ShelfDragView view : views) {
                ShelfInfoBean shelfInfoBean1 = view.getShelfInfoBean();
                if (shelfInfoBean1 != null) {
                    shelfInfoBeans.add(shelfInfoBean1);
                }
            }
        }
        return shelfInfoBeans;
    }

    //这里指的是货架的唯一ID
    public ShelfInfoBean getShelfInfoByUUid(String uuid) {
        // Returns the first view's bean with an equal uuid, or null if none matches.
        List<ShelfDragView> views = dragBoard.getViewList();
        if (null != views && !views.isEmpty()) {
            for (ShelfDragView view : views) {
                ShelfInfoBean shelfInfoBean1 = view.getShelfInfoBean();
                if (shelfInfoBean1.getUuid().equals(uuid)) {
                    return shelfInfoBean1;
                }
            }
        }
        return null;
    }

    public void cleanRecStoke(){
        dragBoard.cleanRedRef();
    }

    //是否可编辑
    public void isAllowEidt(boolean allow) {
        // Stores the flag and enables or disables both this view and the board.
        this.isEdit = allow;
        setEnabled(allow);
        dragBoard.setEnabled(allow);
    }

    /**
     * 鸟瞰
     */
    private void fromSrc2() {
        // Stops grid clicks and shelf dragging on the board; nothing in this class turns them back
        // on.
        dragBoard.noAllowClickGrid(true);
        dragBoard.noAllowDragShelfView(true);
    }

    public void setFromSrc(ShelfBuildFromSrcEnum src) {
        dragBoard.setFromSrc(src);
        // Every source is passed to the board first, and only the calibration source and the two
        // overlook sources then switch to this read-only mode.
        if (src == ShelfBuildFromSrcEnum.CLASSCALIBRATION
                    ||  src == ShelfBuildFromSrcEnum.AREA_MANAGER_OVER_LOOK
                    ||  src == ShelfBuildFromSrcEnum.SHOP_MANAGER_OVER_LOOK) {
            fromSrc2();
        }
    }

    /**
     * 高亮度显示展会区域
     *
     * @param displayCode
     */
    public List<View> setHighLightDisplayCode(String displayCode) {
        // Views whose bean lists a display entry with this code get status 1 and are repainted.
        // All other views are set to -1 and repainted only when at least one view matched, so an
        // unknown code changes nothing and returns an empty list. displayCode must be non-null.
        List<View> hightLightViews = new ArrayList<>();
        List<ShelfDragView> views = dragBoard.getViewList();
        if (null != views && !views.isEmpty()) {
            for (ShelfDragView view : views) {
                //判断当前view是不是传入的展会
                ShelfInfoBean shelfInfoBean = view.getShelfInfoBean();
                if (shelfInfoBean != null && !ListUtils.isEmptyList(shelfInfoBean.getDisplayDetailList())) {
                    for (DisplayCategoryBean displayCategoryBean : shelfInfoBean.getDisplayDetailList()) {
                        if (displayCode.equals(displayCategoryBean.getDisplayCode())) {
                            view.highLightStatus = 1;
                            view.setShelfColor(shelfInfoBean);
                            hightLightViews.add(view);
                            break;
                        }
                    }
                }
            }
        }
        if(CollectionUtils.isNotEmpty(hightLightViews)){
            List<ShelfDragView> noHightLightViews = new ArrayList<>(views);
            noHightLightViews.removeAll(hightLightViews);
            for (ShelfDragView view : noHightLightViews){
                view.highLightStatus = -1;
                view.setShelfColor(view.getShelfInfoBean());
            }
        }
        return hightLightViews;
    }

    /**
     * 取消高亮度
     */
    public void cancelHighLightFromInventoryCompare() {
        // Resets the status to 0 and repaints only the views that are not already at 0.
        List<ShelfDragView> views = dragBoard.getViewList();
        if (null != views && !views.isEmpty()) {
            for (ShelfDragView view : views) {
                if(view.highLightStatus != 0){
                    view.highLightStatus = 0;
                    view.setShelfColor(view.getShelfInfoBean());
                }
            }
        }
    }

    /**
     * 给地图设置监听
     *
     * @param shelfBuildViewListener
     */
    public void setShelfBuildViewListener(ShelfBuildViewListener shelfBuildViewListener) {
        this.shelfBuildViewListener = shelfBuildViewListener;
    }

    public float getScale() {
        return scale;
    }

    public boolean isUserEditing() {
        return isUserEditing;
    }

    public int getShelf_default_unit() {
        return shelf_default_unit;
    }

    public int getBoardWidth(){
        return dragBoard.getWidth();
    }

    public int getBoardHeight(){
        return dragBoard.getHeight();
    }

    public boolean isOperationMode() {
        // Reads the helpers shared with the board, so this is true while the board is in
        // arrow-adding mode or its scaling flag is on.
        return mAddArrowHelper.isAddArrowMode() || mShelfScaleHelper.isScaling;
    }

    public void cancelOperationMode() {
        // changeScale(false) notifies its listener only if scaling was on.
        mAddArrowHelper.cancelAddArrowMode();
        mShelfScaleHelper.changeScale(false);
    }

    /**
     * Receives grid clicks as a location and single clicks on shelf views.
     */
    public interface ShelfBuildViewListener {
        void onGridClick(ShelfLocationBean shelfLocationBean);

        void onViewDragged(ShelfDragView shelfDragView);

        void onViewSingleClick(ShelfDragView shelfDragView);
    }


    /**
     * Holds an on/off scaling flag with a single listener, which is told only when the flag
     * actually changes; removeListener clears the listener only when the same instance is passed.
     */
    public static class ShelfScaleHelper {
        OnScaleStatusChangeListener mListener;
        private boolean isScaling = false;

        public boolean isScaling() {
            return isScaling;
        }

        public void changeScale(boolean scale) {

            if (scale != isScaling) {
                isScaling = scale;
                if (null != mListener) {
                    mListener.onChange(scale);
                }
            }
        }

        public void setListener(OnScaleStatusChangeListener listener) {
            mListener = listener;
        }

        public void removeListener(OnScaleStatusChangeListener listener) {
            if(listener == mListener) {
                mListener = null;
            }
        }

        public interface OnScaleStatusChangeListener {
            void onChange(boolean isScale);
        }
    }



}
