/*
 * Requests the list of display proposals filtered by status and hands the parsed bean to
 * IDisplaySuggestionView, or null when the request fails.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter;

import com.valvatro.intelligentplatform.base.SPBasePresenter;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplaySuggestionBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.iview.IDisplaySuggestionView;
import com.valvatro.minisolibrary.http.INetworkCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 陈列建议书列表（按状态筛选）
 */
public class DisplaySuggestionPresenter extends SPBasePresenter {
    private IDisplaySuggestionView iView;

    public DisplaySuggestionPresenter(IDisplaySuggestionView iView) {
        this.iView = iView;
    }

    /**
     * @param status 选中的状态，空表示全部
     */
    public void getDisplayProposalProposalPage(List<Integer> status) {
        Map<String, Object> map = new HashMap<>();
        // Always asks for the first page with up to 100 entries, so proposals beyond the first
        // hundred are not fetched by this call.
        map.put("pageNum", 1);
        map.put("pageSize", 100);
        map.put("statusList", status);
        enqueue(mApi.getDisplayProposalProposalPage(makeRequestBody(map)), new INetworkCallBack<DisplaySuggestionBean>() {
            @Override
            public void onSucceed(DisplaySuggestionBean bean, Response response) {
                iView.getDisplayProposalProposalPage(bean);
            }

            @Override
            public void onFail(Throwable throwable) {
                // The view receives null here, so it has to treat null as the failure case.
                iView.getDisplayProposalProposalPage(null);
            }
        });
    }
}
