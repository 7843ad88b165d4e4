/*
 * Fetches the meter detail of one display proposal, identified by its proposal cycle, and passes
 * the parsed bean to VDisplaySuggestionDetail.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter;

import com.valvatro.intelligentplatform.base.SPBasePresenter;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplaySuggestionDetailBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.iview.VDisplaySuggestionDetail;
import com.valvatro.minisolibrary.http.INetworkCallBack;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * 陈列建议书详情
 */
public class PDisplaySuggestionDetail extends SPBasePresenter {
    private VDisplaySuggestionDetail iView;

    public PDisplaySuggestionDetail(VDisplaySuggestionDetail iView) {
        this.iView = iView;
    }

    public void getData(String proposalCycle) {
        Map<String, Object> map = new HashMap<>();
        // The cycle value is sent unchanged as the only field of the request body. The response
        // bean is handed to the view as it is, with no null check here.
        map.put("proposalCycle", proposalCycle);
        enqueue(mApi.getDisplayProposalProposalMeterDetail(makeRequestBody(map)), new INetworkCallBack<DisplaySuggestionDetailBean>() {
            @Override
            public void onSucceed(DisplaySuggestionDetailBean bean, Response response) {
                iView.getData(bean);
            }

            @Override
            public void onFail(Throwable throwable) {
            }
        });
    }
}
