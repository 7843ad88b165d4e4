/*
 * Loads pages of subclass feedback records from the server and hands them to the list view, plus a
 * separate scanned-code search whose results go out through LiveData instead of the view.
 * getSubclassList sends the page and count fields, which callers adjust through setPage and
 * setCount, and updates isEndPage from each reply so the caller can stop paging.
 * querySubclassByCode uses its own searchPage counter with the same page size. invertOrderList
 * reorders records the caller already holds, newest first.
 */
package com.valvatro.intelligentplatform.subclass.presenter;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.TimeUtils;
import com.valvatro.intelligentplatform.base.SPBasePresenter;
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum;
import com.valvatro.intelligentplatform.base.http.API;
import com.valvatro.intelligentplatform.bean.BaseResponse;
import com.valvatro.intelligentplatform.component.ConfigComponent;
import com.valvatro.intelligentplatform.subclass.bean.SubclassFeedbackListBean;
import com.valvatro.intelligentplatform.subclass.bean.SubclassFeedbackListReqBean;
import com.valvatro.intelligentplatform.subclass.iview.ISubclassFeedbackListView;
import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.LogUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

/**
 * Description: 细类反馈列表
 */
public class SubclassFeedbackListPresenter extends SPBasePresenter {

    private ISubclassFeedbackListView iSubclassListView;
    /**
     * Page number and page size sent by getSubclassList; count is also the page size for the code
     * search, and both change here only through their setters.
     */
    private int page = 1;
    private int count = 20;

    /**
     * True once the server marks the page as the last one, and also forced true on a non-200 code
     * or a failed request, so it does not tell a real end apart from a failed load.
     */
    public boolean isEndPage = false;

    /**
     * Page counter for querySubclassByCode, kept apart from page so a search does not shift the
     * main list's paging; nothing in this class advances it.
     */
    public int searchPage = 1;
    /**
     * Receives each search result; postValue lets the network callback publish from any thread,
     * and a null value means a non-200 code or a failed request.
     */
    public MutableLiveData<SubclassFeedbackListBean> searchData = new MutableLiveData<>();

    public SubclassFeedbackListPresenter(ISubclassFeedbackListView iSubclassListView) {
        this.iSubclassListView = iSubclassListView;
    }

    public void querySubclassByCode(String scannerCode) {
        // The scanned value is sent as the store code, and no date window is set here, unlike
        // getSubclassList.
        SubclassFeedbackListReqBean reqBean = new SubclassFeedbackListReqBean();
        reqBean.setPageNum(searchPage);
        reqBean.setPageSize(count);
        reqBean.setStoreCode(scannerCode);

        enqueue(((API) mApi).getSubclassList(makeRequestBody(reqBean)), new INetworkCallBack<BaseResponse<SubclassFeedbackListBean>>() {
            @Override
            public void onSucceed(BaseResponse<SubclassFeedbackListBean> response, Response originalResponse) {
                // getData() is logged before the code check, so a response with no data
                // logs null here before searchData is posted.
                LogUtils.d("获取细类反馈列表-成功:" + String.valueOf(response.getData()));
                // The code is trimmed before comparing, so a reply code with surrounding spaces
                // still counts as success.
                if ("200".equals(response.getCode().trim())) {
                    searchData.postValue(response.getData());
                } else {
                    searchData.postValue(null);
                }
            }

            @Override
            public void onFail(Throwable error) {
                LogUtils.d("--------获取细类反馈列表-失败----------");
                LogUtils.d(error.getMessage());
                searchData.postValue(null);
            }
        });
    }

    /**
     * 获取细类反馈列表
     */
    public void getSubclassList() {
        // Both callback paths below call hideLoading: onSucceed does it first, and onFail does it
        // after setting isEndPage.
        iSubclassListView.showLoading(); // 显示加载进度条

        SubclassFeedbackListReqBean subclassFeedbackListReqBean = new SubclassFeedbackListReqBean();
        subclassFeedbackListReqBean.setPageNum(page);
        subclassFeedbackListReqBean.setPageSize(count);

        // Only users outside the two shop roles get a date window; shop managers and assistants
        // are sent no start or end date.
        if (ConfigComponent.getInstance().getUserRole() != UserRoleEnum.SHOP_MANAGER && ConfigComponent.getInstance().getUserRole() != UserRoleEnum.SHOP_ASSISTANT) {
            Calendar calendar = Calendar.getInstance();
            subclassFeedbackListReqBean.setEndPostDate(TimeUtils.millis2String(calendar.getTimeInMillis())); // 当前日期
            // 回退21天，再取那一周的周一零点作为开始时间
            calendar.setTimeInMillis(calendar.getTimeInMillis() - (21 * 24 * 60 * 60 * 1000));
            // The 21-day offset is 1,814,400,000 ms, which still fits in an int. Setting
            // DAY_OF_WEEK moves to Monday within the week as the Calendar's first-day-of-week
            // setting defines it. For example, if today is a Thursday, 21 days back is also a
            // Thursday, and the start becomes the Monday three days before it at 00:00:00, a
            // 24-day window.
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            subclassFeedbackListReqBean.setStartPostDate(TimeUtils.millis2String(calendar.getTimeInMillis()));
        }

        enqueue(((API) mApi).getSubclassList(makeRequestBody(subclassFeedbackListReqBean)), new INetworkCallBack<BaseResponse<SubclassFeedbackListBean>>() {
            @Override
            public void onSucceed(BaseResponse<SubclassFeedbackListBean> response, Response originalResponse) {
                iSubclassListView.hideLoading(); // 隐藏加载进度条
                LogUtils.d("获取细类反馈列表-成功:" + String.valueOf(response.getData()));
                if ("200".equals(response.getCode().trim())) {
                    // 通知接口，是否返回有效数据
                    isEndPage = response.getData().getIsLastPage();
                    // isEndPage is updated before the view is told, so a view that reads it inside
                    // getListSuccessfully already sees the new value.
                    iSubclassListView.getListSuccessfully(true, response.getData().getList());
                } else {
                    // On a non-200 code the list is treated as finished, and the view gets false
                    // with a null list.
                    isEndPage = true;
                    iSubclassListView.getListSuccessfully(false, null);
                }
            }

            @Override
            public void onFail(Throwable error) {
                isEndPage = true;
                iSubclassListView.hideLoading(); // 隐藏加载进度条
                LogUtils.d("--------获取细类反馈列表-失败----------");
                LogUtils.d(error.getMessage());
                iSubclassListView.getListSuccessfully(false, null);
            }
        });
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPage() {
        return page;
    }

    public int getCount() {
        return count;
    }

    /**
     * 列表数据按时间倒序排列
     */
    public List<SubclassFeedbackListBean.DataBean> invertOrderList(List<SubclassFeedbackListBean.DataBean> list) {

        SubclassFeedbackListBean.DataBean dtemp;
        Date date1, date2;
        // Every actionDate must follow this pattern; one formatter serves all comparisons in the
        // sort.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ParsePosition parsePosition1 = null;
        ParsePosition parsePosition2 = null;
        // Exchange sort in place: for each position i, any later record with a newer actionDate is
        // swapped into i, so i ends up holding the newest of the remaining records. With times
        // [10:00, 12:00, 11:00], pass i=0 swaps in 12:00, then i=1 swaps 10:00 with 11:00, giving
        // [12:00, 11:00, 10:00]. The caller's list itself is modified and returned.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = i + 1; j < list.size(); j++) {
                // Each parse gets a fresh ParsePosition at index 0 because parse advances the
                // position past the text it consumed.
                parsePosition1 = new ParsePosition(0);
                parsePosition2 = new ParsePosition(0);
                // 将字符串转换为时间格式
                date1 = dateFormat.parse(list.get(i).getActionDate(), parsePosition1);
                date2 = dateFormat.parse(list.get(j).getActionDate(), parsePosition2);
                if (date1.before(date2)) {
                    dtemp = list.get(i);
                    list.set(i, list.get(j));
                    list.set(j, dtemp);
                }
            }
        }
        return list;
    }
}
