/*
 * A drop-down store picker anchored to a tapped view and capped at half the real screen height,
 * showing a list of stores with one marked as selected. Callers set the store list and selected
 * position first. The constructor has already bound this popup to its builder, and when the
 * library creates the content, onCreate pushes those values into the list view. Row clicks and the
 * popup's show and dismiss events are forwarded to one optional listener, so the owner can react
 * without touching the list directly.
 */
package com.valvatro.intelligentplatform.qrcode.view;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.bean.StoreInfoBean;
import com.valvatro.intelligentplatform.view.CustomRecycleView;
import com.valvatro.minisolibrary.utils.DisplayUtils;

import java.util.List;

public class QRStoreSelectPopwin extends PartShadowPopupView {
    QRStoreSelectRecycleView rvw_qr_store;

    private List<StoreInfoBean> storeList;
    /**
     * -1 marks no store. It is copied into the list view only in onCreate, so it must be set
     * before the popup is first created.
     */
    private int selectPosition = -1;

    private XPopup.Builder builder;
    private QRStoreSelectPopwinListener qrStoreSelectPopwinListener;

    public QRStoreSelectPopwin(Context context, View view) {
        super(context);
        // Half the physical screen height, so a 2340 px screen gives a 1170 px cap; longer lists
        // scroll inside it.
        int popHeight = DisplayUtils.getScreenRealHeight(getContext()) / 2;
        builder = new XPopup.Builder(context)
                .atView(view)//依附于所点击的View，内部会自动判断在上方或者下方显示
                .maxHeight(popHeight)//显示高度
                .setPopupCallback(xPopupCallback);
        builder.asCustom(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_qr_store_select;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rvw_qr_store = (QRStoreSelectRecycleView) findViewById(R.id.rvw_qr_store);
        // Set before refreshData so the first bind of the rows already shows the check mark.
        rvw_qr_store.setSelectPosition(selectPosition);
        rvw_qr_store.refreshData(storeList);
        rvw_qr_store.setViewHandleListener(viewHandleListener);
    }

    /**
     * Passes the tapped row position straight through; nothing happens if no listener has been
     * set.
     */
    private CustomRecycleView.ViewHandleListener viewHandleListener = new CustomRecycleView.ViewHandleListener() {
        @Override
        public void itemClick(int pos) {
            if (qrStoreSelectPopwinListener != null) {
                qrStoreSelectPopwinListener.onItemClick(pos);
            }
        }
    };


    /**
     * Only onShow and onDismiss reach the listener; onBackPressed returns false, leaving back-key
     * handling to the library.
     */
    private XPopupCallback xPopupCallback = new XPopupCallback() {
        @Override
        public void onShow(BasePopupView popupView) {
            if (qrStoreSelectPopwinListener != null) {
                qrStoreSelectPopwinListener.onShow();
            }
        }

        @Override
        public void onDismiss(BasePopupView popupView) {
            if (qrStoreSelectPopwinListener != null) {
                qrStoreSelectPopwinListener.onDismiss();
            }
        }

        @Override
        public void beforeShow(BasePopupView popupView) {

        }

        @Override
        public void beforeDismiss(BasePopupView popupView) {

        }

        @Override
        public boolean onBackPressed(BasePopupView popupView) {
            return false;
        }

        @Override
        public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {

        }

        @Override
        public void onCreated(BasePopupView popupView) {

        }

        @Override
        public void onClickOutside(BasePopupView popupView) {

        }

        @Override
        public void onKeyBoardStateChanged(BasePopupView popupView, int height) {

        }
    };

    public void setQrStoreSelectPopwinListener(QRStoreSelectPopwinListener qrStoreSelectPopwinListener) {
        this.qrStoreSelectPopwinListener = qrStoreSelectPopwinListener;
    }

    public interface QRStoreSelectPopwinListener {
        void onItemClick(int pos);

        void onShow();

        void onDismiss();
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    /**
     * Stored as given and read only in onCreate, so a new list set after creation does not reach
     * the list view.
     */
    public void setStoreList(List<StoreInfoBean> storeList) {
        this.storeList = storeList;
    }
}
