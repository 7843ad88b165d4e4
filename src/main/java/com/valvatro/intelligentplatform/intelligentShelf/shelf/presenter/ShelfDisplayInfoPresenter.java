/*
 * Drives a paged list of shelf displays and the actions taken on its rows. Both list requests, the
 * store one at 10 per page and the sales to-do one at 6 per page, end in initDisplayList. That
 * method clears the accumulated list on page 1 and appends on later pages, then tells the view
 * whether the load worked. The caller moves between pages with setPageNum and uses isLastPage to
 * stop. Delete and revoke look up a row by its position in the accumulated list and report back
 * with that same position, while the other calls pass server data to the view, or null or false
 * when the request fails.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter;

import com.valvatro.intelligentplatform.base.SPBasePresenter;
import com.valvatro.intelligentplatform.bean.BaseResponse;
import com.valvatro.intelligentplatform.bean.response.DisplayAdjustRule;
import com.valvatro.intelligentplatform.bean.response.ShelfDisplayInfoRes;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfDisplayBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.iview.IShelfDisplayInfoView;
import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class ShelfDisplayInfoPresenter extends SPBasePresenter {
    /**
     * Receives every result, on success and on failure.
     */
    private IShelfDisplayInfoView iView;
    private int pageNum;
    /**
     * Holds the rows of all pages loaded since the last page-1 load, so positions passed to
     * deleteShelfInfo and revokeApprovalProcess index into this list.
     */
    private List<ShelfDisplayBean> list;
    /**
     * Stays null until the first non-empty page arrives, then refers to the most recent non-empty
     * page.
     */
    private List<ShelfDisplayBean> tmpList;
    private boolean isLastPage;

    public ShelfDisplayInfoPresenter(IShelfDisplayInfoView iView) {
        this.iView = iView;
        // Page 1 is the value that makes initDisplayList clear both lists.
        pageNum = 1;
        list = new ArrayList<>();
        isLastPage = false;
    }

    /**
     * 门店获取货架陈列列表（资料和待办）
     */
    public void getShelfDisplayAllList() {
        Map<String, Object> map = new HashMap<>();
        // pageNum is never advanced here, so the caller must call setPageNum before asking for the
        // next page, or the same page is fetched and appended again.
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        enqueue(mApi.getShelfDisplayList(makeRequestBody(map)), new INetworkCallBack<ShelfDisplayInfoRes>() {
            @Override
            public void onSucceed(ShelfDisplayInfoRes res, Response response) {
                initDisplayList(res);
            }

            @Override
            public void onFail(Throwable throwable) {
                iView.getShelfDisplayListRes(false);
            }
        });
    }

    /**
     * 陈列修改默认值
     */
    public void getDisplayAdjustRule() {
        enqueue(mApi.getDisplayAdjustRule(), new INetworkCallBack<BaseResponse<DisplayAdjustRule>>() {
            @Override
            public void onSucceed(BaseResponse<DisplayAdjustRule> response, Response tResponse) {
                // On failure the view gets null instead, so the view has to handle a null rule.
                iView.getDisplayAdjustRule(response.getData());
            }

            @Override
            public void onFail(Throwable throwable) {
                iView.getDisplayAdjustRule(null);
            }
        });
    }

    /**
     * 销售获取货架陈列待办列表
     */
    public void getShelfDisplayTodoList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 6);
        enqueue(mApi.getShelfDisplayTodoList(makeRequestBody(map)), new INetworkCallBack<ShelfDisplayInfoRes>() {
            @Override
            public void onSucceed(ShelfDisplayInfoRes res, Response response) {
                initDisplayList(res);
            }

            @Override
            public void onFail(Throwable throwable) {
                iView.getShelfDisplayListRes(false);
            }
        });
    }

    /**
     * 重新发起陈列
     */
    public void relaunchShelfDisplay(String sourceId) {
        enqueue(mApi.shelfDisplayCrop(sourceId), new INetworkCallBack<BaseResponse<String>>() {
            @Override
            public void onSucceed(BaseResponse<String> response, Response tResponse) {
                String shelfDisplayId = response.getData();
                // The view receives the new display id from the response, or null when the request
                // fails.
                iView.relaunchShelfDisplay(shelfDisplayId);
            }

            @Override
            public void onFail(Throwable throwable) {
                iView.relaunchShelfDisplay(null);
            }
        });
    }

    /**
     * 删除未提交货架陈列
     */
    public void deleteShelfInfo(int position) {
        // position must be between 0 and list.size() - 1, or this throws before any request is
        // sent; the null check only covers a null entry at a valid index.
        ShelfDisplayBean bean = list.get(position);
        if (bean != null) {
            enqueue(mApi.deleteShelfInfo(bean.getShelfDisplayId()), new INetworkCallBack<BaseResponse>() {
                @Override
                public void onSucceed(BaseResponse response, Response tResponse) {
                    // The position is passed back so the view can update or remove that exact row.
                    iView.deleteShelfInfo(true, position);
                }

                @Override
                public void onFail(Throwable throwable) {
                    iView.deleteShelfInfo(false, position);
                }
            });
        } else {
            iView.deleteShelfInfo(false, position);
        }
    }

    /**
     * 取消审批流程
     */
    public void revokeApprovalProcess(int position) {
        // Uses the same position rule as deleteShelfInfo, and the result echoes the position back
        // the same way.
        ShelfDisplayBean bean = list.get(position);
        if (bean != null) {
            enqueue(mApi.revokeApprovalProcess(bean.getShelfDisplayId()), new INetworkCallBack<BaseResponse>() {
                @Override
                public void onSucceed(BaseResponse response, Response tResponse) {
                    iView.revokeApprovalProcess(true, position);
                }

                @Override
                public void onFail(Throwable throwable) {
                    iView.revokeApprovalProcess(false, position);
                }
            });
        } else {
            iView.revokeApprovalProcess(false, position);
        }
    }

    /**
     * 判断是否有审批完成但操作未完成的流程
     */
    public void checkApprovalHasFinished() {
        enqueue(mApi.checkApprovalHasFinished(), new INetworkCallBack<BaseResponse<Boolean>>() {
            @Override
            public void onSucceed(BaseResponse<Boolean> response, Response tResponse) {
                // The first argument tells whether the request worked and the second carries the
                // server flag; on failure both are false.
                iView.checkApprovalHasFinished(true, response.getData());
            }

            @Override
            public void onFail(Throwable throwable) {
                iView.checkApprovalHasFinished(false, false);
            }
        });
    }

    /**
     * 展示数据
     *
     * @param res 列表接口返回数据
     */
    private void initDisplayList(ShelfDisplayInfoRes res) {
        // For example, page 1 empties both lists before its rows are added, and a page 2 with 10
        // rows then grows list from 10 to 20.
        if (pageNum == 1) {
            if (list != null) list.clear();
            if (tmpList != null) tmpList.clear();
        }
        // When the body or its data is missing, nothing is appended, isLastPage keeps its old
        // value, and the view is told the load failed.
        if (res != null && res.getData() != null) {
            isLastPage = res.getData().isLastPage();
            // An empty later page leaves tmpList pointing at the previous page's rows.
            if (!ListUtils.isEmptyList(res.getData().getList())) {
                // tmpList refers to the response's own list, while list receives copies of its
                // references through addAll. Clearing tmpList on a later page-1 load empties that
                // response list but not list.
                tmpList = res.getData().getList();
                list.addAll(tmpList);
            }
            iView.getShelfDisplayListRes(true);
        } else {
            iView.getShelfDisplayListRes(false);
        }
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageNum() {
        return pageNum;
    }

    /**
     * Returns the live list, so changes the view makes, such as removing a deleted row, keep
     * positions aligned with later calls.
     */
    public List<ShelfDisplayBean> getList() {
        return list;
    }

    public List<ShelfDisplayBean> getTmpList() {
        return tmpList;
    }

    /**
     * Reflects the last response that carried data.
     */
    public boolean isLastPage() {
        return isLastPage;
    }
}
