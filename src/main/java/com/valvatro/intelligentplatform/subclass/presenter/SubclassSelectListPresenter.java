/*
 * Backs a screen where the user picks subclasses for one of three feedback lists. The constructor
 * takes the source bean from the launching Intent's extras and uses its action type to pick the
 * selection limit; getSelect_smallCategoryList returns the matching list from the same bean.
 * getAllCategory fetches and caches the big-to-display-to-small category tree, which
 * searchSmallCategory filters by name. checkOccupy rejects a subclass already chosen in the
 * opposite need or unneeded list.
 */
package com.valvatro.intelligentplatform.subclass.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.valvatro.intelligentplatform.base.SPBasePresenter;
import com.valvatro.intelligentplatform.base.http.API;
import com.valvatro.intelligentplatform.bean.BaseResponse;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.BigCategoryBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;
import com.valvatro.intelligentplatform.subclass.bean.SubclassFeedbackDetailListBean;
import com.valvatro.intelligentplatform.subclass.iview.ISubclassSelectListView;
import com.valvatro.minisolibrary.http.INetworkCallBack;
import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.minisolibrary.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 选择细类列表
 */

public class SubclassSelectListPresenter extends SPBasePresenter {
    private ISubclassSelectListView iView;
    /**
     * Extras key under which the launching screen puts a Serializable
     * SubclassFeedbackDetailListBean.
     */
    public static final String KEY_SELECT_SC_LIST = "SELECT_SC_LIST";

    // 第一级：大类列表
    private List<BigCategoryBean> bigCategoryList;
    private SubclassFeedbackDetailListBean sourcData; // 启动页面时传入的数据
    /**
     * Selection limit; it stays 10 when there are no extras or the action type is not 1, 2 or 3.
     */
    private int maxValue = 10;

    public SubclassSelectListPresenter(Activity activity, ISubclassSelectListView iView) {
        this.iView = iView;
        Bundle bundle = activity.getIntent().getExtras();
        if (bundle != null) {
            sourcData = (SubclassFeedbackDetailListBean) bundle.getSerializable(KEY_SELECT_SC_LIST);
            // Action types 1, 2 and 3 select the need, unneeded and future-unneeded limits;
            // getSelect_smallCategoryList maps the same numbers to their lists.
            if (sourcData.getActionType() == 1) {
                maxValue = sourcData.getNeedMaxCount();
            } else if (sourcData.getActionType() == 2) {
                maxValue = sourcData.getUnNeedMaxCount();
            } else if (sourcData.getActionType() == 3) {
                maxValue = sourcData.getUnNeedFutureMaxCount();
            }
        }
    }

    /**
     * 查询所有类目
     */
    public void getAllCategory() {
        enqueue(((API) mApi).getAllCategory(), new INetworkCallBack<BaseResponse<List<BigCategoryBean>>>() {
            @Override
            public void onSucceed(BaseResponse<List<BigCategoryBean>> response, Response originalResponse) {
                // The tree is cached only when the reply is non-empty; otherwise the view is told
                // false and bigCategoryList keeps its previous value.
                if (!ListUtils.isEmptyList(response.getData())) {
                    bigCategoryList = response.getData();
                    iView.getAllCategory(true);
                } else {
                    iView.getAllCategory(false);
                }
            }

            @Override
            public void onFail(Throwable error) {
                iView.getAllCategory(false);
            }
        });
    }

    /**
     * 根据细类名称搜索
     */
    public List<BigCategoryBean> searchSmallCategory(String name) {
        // Returns null before the tree has been loaded, and an empty list when nothing matches, so
        // callers can tell the two cases apart.
        if (!ListUtils.isEmptyList(bigCategoryList)) {
            List<BigCategoryBean> bigList = new ArrayList<>();
            BigCategoryBean bigCategoryBean;
            for (BigCategoryBean b : bigCategoryList) {
                List<DisplayCategoryBean> middleList = b.getDisplayCategoryList();
                if (!ListUtils.isEmptyList(middleList)) {
                    List<DisplayCategoryBean> middleListNew = new ArrayList<>();
                    DisplayCategoryBean middleCategoryBean;
                    for (DisplayCategoryBean m : middleList) {
                        List<SubclassFeedbackDetailListBean.ListBean> smallList = m.getSmallCategoryList();
                        if (!ListUtils.isEmptyList(smallList)) {
                            List<SubclassFeedbackDetailListBean.ListBean> smallListNew = new ArrayList<>();
                            for (SubclassFeedbackDetailListBean.ListBean s : smallList) {
                                String str = s.getSmallCategoryName();
                                if (!StringUtils.isEmpty(str)) {
                                    // String.contains is case-sensitive, and an empty search name
                                    // matches every non-empty subclass name; entries with empty
                                    // names never match.
                                    if (str.contains(name)) {
                                        smallListNew.add(s);
                                    }
                                }
                            }
                            if (!ListUtils.isEmptyList(smallListNew)) {
                                // Matches go into a cloned display node, and below that into a
                                // cloned big node, so the filtered lists are set on copies rather
                                // than on the nodes held in bigCategoryList; branches with no
                                // match are dropped entirely.
                                middleCategoryBean = m.cloneBean();
                                middleCategoryBean.setSmallCategoryList(smallListNew);
                                middleListNew.add(middleCategoryBean);
                            }
                        }
                    }

                    if (!ListUtils.isEmptyList(middleListNew)) {
                        bigCategoryBean = b.cloneBean();
                        bigCategoryBean.setDisplayCategoryList(middleListNew);
                        bigList.add(bigCategoryBean);
                    }
                }

            }
            return bigList;
        }
        return null;
    }

    /**
     * 按操作类型获取对应的细类列表
     */
    public List<SubclassFeedbackDetailListBean.ListBean> getSelect_smallCategoryList() {
        // Returns null when no source bean was passed or the action type is outside 1 to 3.
        if (sourcData != null) {
            if (sourcData.getActionType() == 1) { // 1:需要
                return sourcData.getScNeedList();
            } else if (sourcData.getActionType() == 2) { // 2:不需要
                return sourcData.getScUnNeedList();
            } else if (sourcData.getActionType() == 3) { // 3:未来不需要
                return sourcData.getScUnNeedFutureList();
            }
        }
        return null;
    }

    /**
     * 判断该细类是否已被另一列表占用
     */
    public boolean checkOccupy(SubclassFeedbackDetailListBean.ListBean bean) {
        // Every true result comes after a toast has already told the user why, so callers only
        // need to skip the selection.
        if (bean == null) {
            return false;
        }
        // Only the need and unneeded lists are checked against each other; for action type 3 or
        // any other value nothing counts as occupied.
        if (sourcData.getActionType() == 1) { //查看不需要列表
            List<SubclassFeedbackDetailListBean.ListBean> unneedlist = sourcData.getScUnNeedList();
            for (SubclassFeedbackDetailListBean.ListBean b : unneedlist) {
                if (b.getSmallCategoryCode().equals(bean.getSmallCategoryCode())) {
                    // An entry with categoryListStatus 2 in the other list does not block the
                    // code; any other status does.
                    if (b.getCategoryListStatus() != 2) {
                        ToastUtils.showShort(bean.getSmallCategoryName() + "已选为暂时不需要的细类，不可以重复选择");
                        return true;
                    }
                }
            }
        } else if (sourcData.getActionType() == 2) { //查看需要列表
            List<SubclassFeedbackDetailListBean.ListBean> needlist = sourcData.getScNeedList();
            for (SubclassFeedbackDetailListBean.ListBean b : needlist) {
                if (b.getSmallCategoryCode().equals(bean.getSmallCategoryCode())) {
                    if (b.getCategoryListStatus() != 2) {
                        ToastUtils.showShort(bean.getSmallCategoryName() + "已选为需要的细类，不可以重复选择");
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * @return 返回查询的大类列表
     */
    public List<BigCategoryBean> getBigCategoryList() {
        return bigCategoryList;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public SubclassFeedbackDetailListBean getSourcData() {
        return sourcData;
    }
}
