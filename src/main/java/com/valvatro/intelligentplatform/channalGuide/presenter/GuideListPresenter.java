/*
 * Drives a paged guide list and a read-state check for its view. getData requests the next page of
 * 10 and hands the result, or null on failure, to the view. refresh restarts paging at page 1, and
 * findReadBy stores an inverted read flag before notifying the view.
 */
package com.valvatro.intelligentplatform.channalGuide.presenter;

import com.valvatro.intelligentplatform.base.SPBasePresenter;
import com.valvatro.intelligentplatform.base.http.API;
import com.valvatro.intelligentplatform.bean.BaseResponse;
import com.valvatro.intelligentplatform.channalGuide.bean.GuideListBean;
import com.valvatro.intelligentplatform.channalGuide.iview.IGuideListView;
import com.valvatro.intelligentplatform.mainpage.bean.FuncNewMsgBean;
import com.valvatro.minisolibrary.http.INetworkCallBack;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class GuideListPresenter extends SPBasePresenter {

    private IGuideListView iView;
    /**
     * Defaults to true, and is set back to true whenever the read-state request fails or returns
     * no data.
     */
    private boolean isReadBy = true;
    /**
     * Incremented before each request, so the first getData asks for page 1.
     */
    private int pageNum = 0;

    public GuideListPresenter(IGuideListView iGuideListView) {
        this.iView = iGuideListView;
    }

    public boolean isReadBy() {
        return isReadBy;
    }

    public void getData() {
        // The page counter advances even when the request later fails, so the next getData skips
        // the failed page unless refresh is called first.
        pageNum++;
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        enqueue(((API) mApi).guideList(makeRequestBody((Object) params)), new INetworkCallBack<GuideListBean>() {
            @Override
            public void onSucceed(GuideListBean response, Response originalResponse) {
                iView.getData(response);
            }

            @Override
            public void onFail(Throwable throwable) {
                // A failure reaches the view as null, so IGuideListView.getData must handle a null
                // bean.
                iView.getData(null);
            }
        });
    }

    public void findReadBy() {
        HashMap<String, Object> params = new HashMap<>();
        enqueue(((API) mApi).findReadBy(makeRequestBody(params)), new INetworkCallBack<BaseResponse<FuncNewMsgBean>>() {
            @Override
            public void onSucceed(BaseResponse<FuncNewMsgBean> response, Response originalResponse) {
                if (response != null && response.getData() != null) {
                    // Inverted: when the server reports isReadBy true, the field becomes false.
                    isReadBy = !response.getData().isReadBy();
                } else {
                    isReadBy = true;
                }
                iView.getReadBy();
            }

            @Override
            public void onFail(Throwable throwable) {
                isReadBy = true;
                iView.getReadBy();
            }
        });
    }

    /**
     * Resets the counter to 0 so the getData call that follows requests page 1 again.
     */
    public void refresh() {
        pageNum = 0;
        getData();
    }
}
