/*
 * Starts from the list row passed as the "itemData" extra, asks the presenter for the record's
 * detail and keeps that detail in the presenter as its source data. showData renders the three
 * lists and their counts from the source data. Each edit button sends the whole detail with an
 * actionType to the picker, and an OK result replaces the source data and renders again. Save and
 * commit hand the source data to the presenter, whose answer comes back through
 * saveOrCommitResult.
 */
package com.valvatro.intelligentplatform.subclass.activtity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.base.SPToolbarBaseActivity;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.CalibrationBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.ClassCalibrationRecycleView;
import com.valvatro.intelligentplatform.monitor.PageInfoBean;
import com.valvatro.intelligentplatform.subclass.bean.SubclassFeedbackDetailListBean;
import com.valvatro.intelligentplatform.subclass.bean.SubclassFeedbackListBean;
import com.valvatro.intelligentplatform.subclass.iview.ISubclassFeedbackDetailView;
import com.valvatro.intelligentplatform.subclass.presenter.SubclassFeedbackDetailPresenter;
import com.valvatro.intelligentplatform.subclass.presenter.SubclassSelectListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * One feedback record: the needed, not-needed and not-needed-in-future subclass lists, each edited
 * in SubclassSelectListActivity, then saved (actionType 0) or submitted (actionType 1).
 * An expired record (editStatus 1) is shown read-only.
 */
public class SubclassFeedbackDetailActivity extends SPToolbarBaseActivity<SubclassFeedbackDetailPresenter> implements ISubclassFeedbackDetailView {
    /**
     * Passed to SaveOrCommit and echoed back as actionType in saveOrCommitResult.
     */
    public static final int ACTION_SAVE = 0;
    public static final int ACTION_COMMIT = 1;

    TextView tvw_title;
    ConstraintLayout needListCL;
    ConstraintLayout unNeedListCL;
    ClassCalibrationRecycleView needList;
    ClassCalibrationRecycleView unneedList;
    ClassCalibrationRecycleView unneedFutureList;
    TextView needTitle;
    TextView unNeedTitle;
    TextView unNeedFutureTitle;
    TextView subclass_need_number;
    TextView subclass_unneed_number;
    TextView subclass_unneed_future_number;
    Button editNeed;
    Button editUnNeed;
    Button editUnNeedFuture;
    Button save;
    Button commti;
    LinearLayout function_ll;
    ConstraintLayout subclass_unneed_future_cl;

    /**
     * The launching intent must carry it under "itemData"; onCreate reads it without a null check.
     */
    private SubclassFeedbackListBean.DataBean itemData;
    /**
     * Registered in onCreate, since the result API requires registration before the activity
     * starts.
     */
    private ActivityResultLauncher<Intent> selectLauncher;

    @Override
    protected SubclassFeedbackDetailPresenter getPresenter() {
        return new SubclassFeedbackDetailPresenter(this);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_subclass_feedback_detail;
    }

    @Override
    protected View getBindingView() {
        return null;
    }

    private void bindView() {
        tvw_title = findViewById(R.id.tvw_title);
        needListCL = findViewById(R.id.need_list_cl);
        unNeedListCL = findViewById(R.id.unneed_list_cl);
        needList = findViewById(R.id.subclass_need_rv);
        unneedList = findViewById(R.id.subclass_unneed_rv);
        unneedFutureList = findViewById(R.id.subclass_unneed_future_rv);
        needTitle = findViewById(R.id.subclass_need_title_tv);
        unNeedTitle = findViewById(R.id.subclass_unneed_title_tv);
        unNeedFutureTitle = findViewById(R.id.subclass_unneed_future_title_tv);
        subclass_need_number = findViewById(R.id.subclass_need_number_tv);
        subclass_unneed_number = findViewById(R.id.subclass_unneed_number_tv);
        subclass_unneed_future_number = findViewById(R.id.subclass_unneed_future_number_tv);
        editNeed = findViewById(R.id.edit_need_btn);
        editUnNeed = findViewById(R.id.edit_unneed_btn);
        editUnNeedFuture = findViewById(R.id.edit_unneed_future_btn);
        save = findViewById(R.id.save_subclass_btn);
        commti = findViewById(R.id.commit_subclass_btn);
        function_ll = findViewById(R.id.function_ll);
        subclass_unneed_future_cl = findViewById(R.id.subclass_unneed_future_cl);
        editNeed.setOnClickListener(v -> editNeed());
        editUnNeed.setOnClickListener(v -> editUnNeed());
        editUnNeedFuture.setOnClickListener(v -> setEditUnNeedFuture());
        save.setOnClickListener(v -> save());
        commti.setOnClickListener(v -> commit());
        findViewById(R.id.view_back).setOnClickListener(v -> view_back_onClick());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindView uses findViewById, so the layout must already be in place here.
        bindView();
        itemData = (SubclassFeedbackListBean.DataBean) getIntent().getSerializableExtra("itemData");
        // Only an OK result with data replaces the source data; a cancelled picker leaves the page
        // as it was.
        selectLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                presenter.setSourceData((SubclassFeedbackDetailListBean) result.getData()
                        .getSerializableExtra(SubclassSelectListPresenter.KEY_SELECT_SC_LIST));
                showData();
            }
        });
        tvw_title.setText(itemData.getTitle());
        // editStatus 1 is an expired record: the save and commit row and the three edit buttons
        // are hidden, leaving the lists read-only.
        boolean editable = itemData.getEditStatus() != 1;
        function_ll.setVisibility(editable ? View.VISIBLE : View.GONE);
        editNeed.setVisibility(editable ? View.VISIBLE : View.GONE);
        editUnNeed.setVisibility(editable ? View.VISIBLE : View.GONE);
        editUnNeedFuture.setVisibility(editable ? View.VISIBLE : View.GONE);
        // The loading view stays until the presenter calls getDetailList.
        showLoading();
        presenter.getDetailList(itemData.getScFeedbackId());
    }

    @Override
    public void getDetailList(SubclassFeedbackDetailListBean data) {
        hideLoading();
        presenter.setSourceData(data);
        showData();
    }

    private void showData() {
        SubclassFeedbackDetailListBean data = presenter.getSourceData();
        // The detail's title replaces the list row's title only when it has one.
        if (data.getTitle() != null) {
            tvw_title.setText(data.getTitle());
        }
        needList.refreshData(toCalibration(data.getScNeedList()));
        unneedList.refreshData(toCalibration(data.getScUnNeedList()));
        // The first two counts come from the detail's valid-sum fields, but the future count is
        // the number of rows left after dropping deleted ones: 3 rows, one with status 2, and a
        // maximum of 5 show "2/5".
        subclass_need_number.setText(data.getValidScNeedListSum() + "/" + data.getNeedMaxCount());
        subclass_unneed_number.setText(data.getValidScUnNeedListSum() + "/" + data.getUnNeedMaxCount());
        List<CalibrationBean> future = toCalibration(data.getScUnNeedFutureList());
        unneedFutureList.refreshData(future);
        subclass_unneed_future_number.setText(future.size() + "/" + data.getUnNeedFutureMaxCount());
    }

    /** The rows still in a list (status 2 marks a deleted one), as the calibration rows show them. */
    private static List<CalibrationBean> toCalibration(List<SubclassFeedbackDetailListBean.ListBean> list) {
        List<CalibrationBean> rows = new ArrayList<>();
        // A missing list is shown as empty.
        if (list == null) {
            return rows;
        }
        for (SubclassFeedbackDetailListBean.ListBean item : list) {
            if (item.getCategoryListStatus() == 2) {
                continue;
            }
            CalibrationBean row = new CalibrationBean();
            row.setSmallCategoryCode(item.getSmallCategoryCode());
            row.setSmallCategoryName(item.getSmallCategoryName());
            // Counts arrive as text and may be decimal; toInt truncates them.
            row.setSku(toInt(item.getCalibrationSku()));
            row.setQuantity(toInt(item.getCalibrationPcs()));
            row.setUnResInventory(item.getDistributionQuantity());
            rows.add(row);
        }
        return rows;
    }

    /**
     * Turns count text into an int without ever throwing.
     */
    private static int toInt(String value) {
        try {
            // "12" gives 12, "2.9" gives 2 and "-1.5" gives -1; null throws NullPointerException
            // and bad text NumberFormatException, both caught as RuntimeException and turned into
            // 0.
            return (int) Float.parseFloat(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Opens the subclass picker on one list: 1 needed, 2 not needed, 3 not needed in future. */
    private void openSelect(int actionType) {
        SubclassFeedbackDetailListBean data = presenter.getSourceData();
        // Before the detail has loaded, the edit buttons do nothing.
        if (data == null) {
            return;
        }
        // Sets actionType on the presenter's own bean before it goes into the intent, so the value
        // stays on that bean afterwards.
        data.setActionType(actionType);
        Intent intent = new Intent(this, SubclassSelectListActivity.class);
        intent.putExtra(SubclassSelectListPresenter.KEY_SELECT_SC_LIST, data);
        selectLauncher.launch(intent);
    }

    /**
     * The three edit handlers differ only in the actionType they pass.
     */
    public void editNeed() {
        openSelect(1);
    }

    public void editUnNeed() {
        openSelect(2);
    }

    public void setEditUnNeedFuture() {
        openSelect(3);
    }

    public void save() {
        // Nothing to save before the detail has loaded.
        if (presenter.getSourceData() == null) {
            return;
        }
        showLoading();
        // The loading view is hidden again in saveOrCommitResult.
        presenter.SaveOrCommit(ACTION_SAVE, presenter.getSourceData());
    }

    public void commit() {
        if (presenter.getSourceData() == null) {
            return;
        }
        showLoading();
        presenter.SaveOrCommit(ACTION_COMMIT, presenter.getSourceData());
    }

    @Override
    public void saveOrCommitResult(int actionType, boolean isSuccess) {
        hideLoading();
        // On failure the page stays open with its data, so the user can try again.
        if (!isSuccess) {
            ToastUtils.showShort(actionType == ACTION_COMMIT ? "提交失败" : "保存失败");
            return;
        }
        ToastUtils.showShort(actionType == ACTION_COMMIT ? "提交成功" : "保存成功");
        // A save keeps the page open for further edits; only a successful commit closes it.
        if (actionType == ACTION_COMMIT) {
            finish();
        }
    }

    /**
     * Closes the page without saving.
     */
    public void view_back_onClick() {
        finish();
    }

    @Override
    public String getTitleName() {
        return "细类需求反馈";
    }

    @Override
    public String currentPage() {
        // currentPage and pageRoute both report the Requirements entry of PageInfoBean.
        return PageInfoBean.Requirements.getPageName();
    }

    @Override
    public String pageRoute() {
        return PageInfoBean.Requirements.getRoutePath();
    }
}
