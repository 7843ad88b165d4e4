/*
 * Hosts the shelf layout editor for one floor: a ShelfBuildView grid plus zoom buttons. Shelf data
 * comes from a ShelfBuildPresenter injected through setShelfBuildPresenter, and
 * ShelfBuildFragmentPresenter supplies this fragment's floor and source mode. The grid is built
 * from the injected presenter in onHiddenChangedLazyLoad, so the injection must happen before
 * that. Grid taps open SetShelfInfoActivity with the tapped location, and shelf changes come in as
 * ShelfSettingEvent on the main thread, where they add, edit, delete or crop a shelf on this floor
 * and then recount totals. Single taps on a shelf are forwarded to the host through
 * ShelfBuildFragmentListener.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPLazyBaseFragment2;
import com.valvatro.intelligentplatform.component.NavigationComponent;
import com.valvatro.intelligentplatform.eventBus.ShelfSettingEvent;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.activity.SetShelfInfoActivity;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.activity.ShelfBuildActivity;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfColorEnum;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfLocationBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.handle.ShelfConvertHandle;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter.ShelfBuildFragmentPresenter;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter.ShelfBuildPresenter;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.bean.ShelfBuildFromSrcEnum;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView.DragBoardView;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView.ShelfBuildView;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView.ShelfDragView;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.shelfBuildView.ZoomBottomControlView;
import com.valvatro.minisolibrary.utils.LogUtils;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShelfBuildFragment extends SPLazyBaseFragment2<ShelfBuildFragmentPresenter> {

    /**
     * layout
     */
    private ConstraintLayout clContainer;
    private ShelfBuildView shelfBuildView;
    private ZoomBottomControlView zoomBottomControlView;

    /**
     * Shop display data read in initShelfBuildView for the grid size and passed to saveViewImg; it
     * stays null until the grid is first built.
     */
    private ShelfDisplayBean mBean;
    /**
     * Presenter holding the shelves for every floor, injected by the host rather than created
     * here.
     */
    private ShelfBuildPresenter shelfBuildPresenter;
    /**
     * Optional; while it is null, single taps on shelves are ignored.
     */
    private ShelfBuildFragmentListener fragmentListener;

    /**
     * 缩放的几个按钮的点击监听器
     */
    private ZoomBottomControlView.ZoomBottomViewListener zoomBottomViewListener = new ZoomBottomControlView.ZoomBottomViewListener() {

        @Override
        public void resetClick() {
            shelfBuildView.setGesturePreScale(1.0f);
            shelfBuildView.scaleView(1.0f);
        }

        @Override
        public void enlargeClick() {
            // Each tap adds 0.5 with no upper limit, for example 1.0 to 1.5 to 2.0.
            float scale = shelfBuildView.getScale() + 0.5f;
            shelfBuildView.setGesturePreScale(scale);
            shelfBuildView.scaleView(scale);
        }

        @Override
        public void narrowClick() {
            float scale = shelfBuildView.getScale() - 0.5f;
            // Scale is floored at 1, so 1.3 minus 0.5 gives 0.8, which becomes 1.0.
            scale = scale < 1f ? 1f : scale;
            shelfBuildView.setGesturePreScale(scale);
            shelfBuildView.scaleView(scale);
        }


    };

    private ShelfBuildView.ShelfBuildViewListener shelfBuildViewListener = new ShelfBuildView.ShelfBuildViewListener() {
        @Override
        public void onGridClick(ShelfLocationBean shelfLocationBean) {
            LogUtils.d("------------------------onGridClick-----------------------");
            // Packs the floor, the tapped location and its coordinates, plus the grid unit and
            // board size, under string keys that the opened screen must read by the same names.
            Bundle bundle = new Bundle();

            ShelfInfoBean shelfInfoBean = new ShelfInfoBean();
            shelfInfoBean.setFloor(presenter.getFragmentFloor());
            shelfInfoBean.setShelfLocationBean(shelfLocationBean);
            shelfInfoBean.setxCoordinate(shelfLocationBean.getxCoordinate());
            shelfInfoBean.setyCoordinate(shelfLocationBean.getyCoordinate());
            bundle.putSerializable("key_ShelfInfoBean", shelfInfoBean);
            bundle.putInt("KEY_SHELF_DEFAULT_UNIT", shelfBuildView.getShelf_default_unit());
            bundle.putInt("KEY_BOARD_WIDTH", shelfBuildView.getBoardWidth());
            bundle.putInt("KEY_BOARD_HEIGHT", shelfBuildView.getBoardHeight());

            new NavigationComponent(getContext()).readyGo(SetShelfInfoActivity.class, bundle);
        }

        @Override
        public void onViewDragged(ShelfDragView shelfDragView) {
            // The overlap result is ignored here; the method is also public for the host to call.
            checkOverlapView();
        }

        @Override
        public void onViewSingleClick(ShelfDragView shelfDragView) {
            if (null != fragmentListener) {
                // The floor is passed along so the host knows which floor's shelf was tapped.
                fragmentListener.onViewSingleClick(presenter.getFragmentFloor(), shelfDragView.getShelfInfoBean());
            }
        }
    };


    @Override
    protected int getResLayout() {
        return R.layout.fragment_shelf_build;
    }

    @Override
    protected ShelfBuildFragmentPresenter getPresenter() {
        return new ShelfBuildFragmentPresenter(this);
    }

    @Override
    protected void onFragmentCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Views must be bound before the listeners below are attached to them.
        bindView(mView);

        // 置监听器
        shelfBuildView.setShelfBuildViewListener(shelfBuildViewListener);
        // 设置底部控制缩小放大的监听器
        zoomBottomControlView.setZoomBottomViewListener(zoomBottomViewListener);
        // The source mode also gates onShelfSettingResponse, which acts only in DEFAULT mode.
        shelfBuildView.setFromSrc(presenter.getFromSrc());
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onHiddenChangedLazyLoad() {
        initShelfBuildView();
    }

    private void initShelfBuildView() {
        // Builds the grid from the shop width and length, then places this floor's shelves;
        // countShelfData reruns it after clearing the views.
        mBean = shelfBuildPresenter.getShelfDisplayBean();
        // 初始化店铺网格
        shelfBuildView.initStoreGrid(mBean.getWidth(), mBean.getLength());
        // 初始化货架
        shelfBuildView.initShelfView(shelfBuildPresenter.getShelfInfoListByFloor(presenter.getFragmentFloor()));
    }

    public List<ShelfInfoBean> getShelfInfoList() {
        // When isInitShow is true, returns the shelves currently in the view, including unsaved
        // edits; otherwise returns the presenter's stored list for this floor.
        if (isInitShow) {
            return shelfBuildView.getAllShelfInfo();
        } else {
            return shelfBuildPresenter.getShelfInfoListByFloor(presenter.getFragmentFloor());
        }
    }

    public boolean checkOverlapView() {
        return shelfBuildView.checkOverlapView();
    }

    /**
     * Status 0 (add) and 3 (crop) set the highlight to 1; status 1 (edit) sets it only when
     * checkIsHighlight approves against the source display and otherwise leaves it as it was; any
     * other status clears it to 0. Nothing changes without a source display, and exceptions are
     * swallowed.
     */
    private void checkIsHighLight(ShelfSettingEvent event, ShelfInfoBean shelfInfoBean) {
        try {
            if (shelfBuildPresenter.getSourceShelfDisplay() != null) {
                switch (event.getStatus()) {
                    case 0:
                    case 3:
                        shelfInfoBean.setIsHighlight(1);
                        break;
                    case 1:
                        if (presenter.checkIsHighlight(shelfBuildPresenter.getSourceShelfDisplay(), shelfInfoBean)) {
                            shelfInfoBean.setIsHighlight(1);
                        }
                        break;
                    default:
                        shelfInfoBean.setIsHighlight(0);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 保存提交图片
     */
    public void saveViewImg() {
        // Passes the container and drag board with mBean, which is null if the grid was never
        // built.
        DragBoardView dragBoardView = shelfBuildView.getDragBoard();
        presenter.saveViewImg(clContainer, dragBoardView, mBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShelfSettingResponse(ShelfSettingEvent event) {

        try {
            // Only DEFAULT mode applies shelf changes; other modes drop every event.
            if (presenter.getFromSrc() != ShelfBuildFromSrcEnum.DEFAULT) {
                return;
            }
            ShelfInfoBean shelfInfoBean = event.getShelfInfoBean();
            // The editing flag is cleared before the floor check, so an event for another floor
            // still has it reset.
            shelfInfoBean.isEditing = 0;

            // 判断是否是当前fragment的货架设置
            if (event.getFragmentFloor() != presenter.getFragmentFloor()) {
                return;
            }

            // The highlight flag is set before the view change below, so the view receives the
            // updated bean.
            checkIsHighLight(event, shelfInfoBean);
            // 添加货架
            if (event.getStatus() == 0) {
                // 已经存有展柜的不再添加
                if (!ShelfColorEnum.SPACE_BOX_SHELF.shelfCode.equals(shelfInfoBean.getShelfCode())
                    || !this.shelfBuildView.checkAlreadyHasSpaceBox(shelfInfoBean)) {
                    this.shelfBuildView.addShelfView(shelfInfoBean);
                    // Any added shelf except an arrow calls cleanRecStoke.
                    if (!shelfInfoBean.getShelfCode().equals(ShelfColorEnum.ARROW.shelfCode)) {
                        this.shelfBuildView.cleanRecStoke();
                    }
                }
            }
            // 编辑货架
            else if (event.getStatus() == 1) {
                // Compares the previous bean with the new one before the view is edited.
                shelfBuildView.checkChangeShelf(event.getPreShelfInfoBean(), shelfInfoBean);

                this.shelfBuildView.editShelfView(shelfInfoBean);
            }
            // 删除货架
            else if (event.getStatus() == 2) {
                this.shelfBuildView.deleteShelfView(shelfInfoBean);
            }
            // 剪切货架
            else if (event.getStatus() == 3) {
                this.shelfBuildView.cropShelfView(event.getCropNum(), shelfInfoBean);
            }
            // Totals are recounted after every event that gets this far, including ones with an
            // unknown status; exceptions are printed rather than rethrown.
            countShelfData();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void countShelfData() {
        // Runs only inside ShelfBuildActivity: it loads every floor's shelves into the
        // ShelfConvertHandle singleton and, when that reports a size problem, reads a code saved
        // under "SP_MINISO" for this display id. Code "1" shows the stock-meter reminder, "2"
        // compares the shelves with the display suggestions, and any other or empty code shows
        // neither.
        if (getActivity() instanceof ShelfBuildActivity) {
            ShelfBuildActivity context = (ShelfBuildActivity) getActivity();
            ShelfConvertHandle shelfConvertHandle = ShelfConvertHandle.getInstance();
            List<ShelfInfoBean> filterData = context.getAllShelfInfo();
            shelfConvertHandle.setShelfInfoBeans(filterData);
            if (shelfConvertHandle.isShowShelfTooBigOrSmall()) {
                String code = SharedPreferUtil.getString("SP_MINISO", context.getPresenterInstance().getShelfDisplayBean().getShelfDisplayId());
                if (!TextUtils.isEmpty(code)) {
                    if (code.equals("1")) {
                        shelfConvertHandle.showShelfTooBigOrSmall(shelfConvertHandle.getStockMetersReminder(shelfConvertHandle.getAllStockMetersReminder()));
                    } else if (code.equals("2")) {
                        shelfConvertHandle.displaySuggestionsAreTooLargeAndTooSmall(filterData, context.getPresenterInstance().getDisplaySuggestions());
                    }
                }
                // Saves every floor's shelves as the display's detail list, then clears this
                // floor's views and redraws them from the presenter.
                shelfBuildPresenter.getShelfDisplayBean().setShelfDetailList(filterData);
                shelfBuildView.removeAllShelfView();
                initShelfBuildView();
            }
        }
    }

    public void setShelfBuildPresenter(ShelfBuildPresenter shelfBuildPresenter) {
        this.shelfBuildPresenter = shelfBuildPresenter;
    }

    public ShelfBuildView getShelfBuildView() {
        return shelfBuildView;
    }

    public boolean isUserEditing() {
        return shelfBuildView.isUserEditing();
    }

    private void bindView(View view) {
        clContainer = view.findViewById(R.id.clContainer);
        shelfBuildView = view.findViewById(R.id.shelfBuildView);
        zoomBottomControlView = view.findViewById(R.id.zoomBottomControlView);
    }

    public void setFragmentListener(ShelfBuildFragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    public boolean isAddArrowMode() {
        // Add-arrow mode is read from the view's operation mode.
        return shelfBuildView.isOperationMode();
    }

    public void cancelAddArrowMode() {
        shelfBuildView.cancelOperationMode();
    }

    public int getFloor() {
        return presenter.getFragmentFloor();
    }

    /**
     * 设置高光陈列
     *
     * @param code
     * @return
     */
    public List<View> setHighLightDisplayCode(String code) {
        // Before the views are bound, an empty list is returned instead of calling into a null
        // view.
        if (null != shelfBuildView) {
            return shelfBuildView.setHighLightDisplayCode(code);
        }
        return new ArrayList<>();
    }

    /**
     * 取消陈列高光
     *
     */
    public void cancelHighLightFromInventoryCompare() {
        if (null != shelfBuildView) {
            shelfBuildView.cancelHighLightFromInventoryCompare();
        }
    }


    /**
     * Implemented by the host to react to a single tap on a shelf, with the floor it sits on.
     */
    public interface ShelfBuildFragmentListener {
        void onViewSingleClick(int fragmentFloor, ShelfInfoBean bean);
    }


}
