package com.valvatro.intelligentplatform.infocollect.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valvatro.intelligentplatform.BackendEnv;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.infocollect.bean.InfoCollectDetail;
import com.valvatro.intelligentplatform.infocollect.fragment.TaskListFragment;
import com.valvatro.intelligentplatform.infocollect.fragment.TransmitFragment;
import com.valvatro.intelligentplatform.infocollect.view.InfoCollectDetailList;
import com.valvatro.intelligentplatform.infocollect.viewmodel.InfoCollectDetailViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendStub;

/** J20: the task list of the user's store, a task filled in and submitted, the fixed-field check, forwarding refused for stopped tasks and sent to a store. */
@RunWith(RobolectricTestRunner.class)
public class InfoCollectTest {
    private BackendStub backend;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = BackendEnv.start();
        BackendEnv.signIn("manager01", "Pass@1234");
        shadowOf(app).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private JsonObject task(String id) {
        synchronized (backend.store) {
            return backend.store.find("infoCollectTasks", "id", id);
        }
    }

    /** The text of the latest toast (ToastUtils shows it in its own view). */
    private static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static RecyclerView taskList(InfoCollectListActivity list) {
        TaskListFragment all = (TaskListFragment) list.getFragments().get(0);
        return all.viewBinding.rv;
    }

    @Test
    public void listShowsTheStoresTasks() throws Exception {
        InfoCollectListActivity list = Robolectric.buildActivity(InfoCollectListActivity.class).setup().get();
        RecyclerView rv = taskList(list);
        assertTrue(BackendEnv.waitFor(() -> rv.getAdapter().getItemCount() == 3));
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        String texts = BackendEnv.visibleTexts(rv);
        assertTrue(texts, texts.contains("门店客流登记"));
        assertTrue(texts, texts.contains("已停止"));
    }

    @Test
    public void forwardingIsRefusedForExpiredAndStoppedTasks() throws Exception {
        InfoCollectListActivity list = Robolectric.buildActivity(InfoCollectListActivity.class).setup().get();
        RecyclerView rv = taskList(list);
        assertTrue(BackendEnv.waitFor(() -> rv.getAdapter().getItemCount() == 3));
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        shadowOf(app).clearNextStartedActivities();
        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.layer_share).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layer_share).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layer_share).performClick();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(InfoCollectShareActivity.class.getName(), share.getComponent().getClassName());

        InfoCollectShareActivity shareScreen = Robolectric.buildActivity(InfoCollectShareActivity.class, share).setup().get();
        TransmitFragment transmit = (TransmitFragment) shareScreen.getMFragments().get(0);
        assertTrue(BackendEnv.waitFor(() -> transmit.getMTransmitAdapter().getItemCount() == 1));
        RecyclerView tree = transmit.viewBinding.rv; // 全部 → area → the store's row, ticked
        int[][] taps = {{0, R.id.layer_content}, {1, R.id.layer_content}, {2, R.id.iv_select}};
        for (int[] tap : taps) {
            shareScreen.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            shareScreen.getWindow().getDecorView().layout(0, 0, 1080, 1920);
            tree.findViewHolderForAdapterPosition(tap[0]).itemView.findViewById(tap[1]).performClick();
        }
        transmit.viewBinding.tvConfirm.performClick();
        ViewGroup decor = (ViewGroup) shareScreen.getWindow().getDecorView();
        decor.getChildAt(decor.getChildCount() - 1).findViewById(R.id.tv_confirm).performClick();
        assertTrue(BackendEnv.waitFor(() -> "转发成功".equals(toast())));
        TransmitFragment sent = (TransmitFragment) shareScreen.getMFragments().get(1); // the 已转发 tab, from the stored forwards
        assertTrue(BackendEnv.waitFor(() -> "已转发1个门店".equals(sent.viewBinding.tvConfirm.getText().toString())));
    }

    @Test
    public void taskIsFilledInAndSubmitted() throws Exception {
        InfoCollectDetailActivity detail = Robolectric.buildActivity(InfoCollectDetailActivity.class,
                new Intent(app, InfoCollectDetailActivity.class).putExtra("id", "T1001")).setup().get();
        InfoCollectDetailList.Adapter adapter = (InfoCollectDetailList.Adapter) ((RecyclerView) detail.findViewById(R.id.live_view)).getAdapter();
        assertTrue(BackendEnv.waitFor(() -> adapter.getItemCount() == 4));
        adapter.getDataList().get(3).option.get(0).isFilled = 1;
        InfoCollectDetailViewModel vm = new ViewModelProvider(detail).get(InfoCollectDetailViewModel.class);
        vm.commit("T1001", 3, adapter.getDataList()); // the required 客流人数 still empty
        assertTrue(BackendEnv.waitFor(() -> "STATUS_UPLOAD_FAIL".equals(vm.getCommitStatus().getValue())));
        assertEquals("请补充完整必填项", toast());
        adapter.getDataList().get(1).value = "230";

        vm.commit("T1001", 3, adapter.getDataList());

        assertTrue(BackendEnv.waitFor(() -> "3".equals(String.valueOf(task("T1001").get("taskStatus")))));
        assertEquals("230", task("T1001").getAsJsonArray("temp").get(0).getAsJsonObject().get("value").getAsString());
    }

    @Test
    public void fixedStoreCodeIsCheckedByTheServer() throws Exception {
        InfoCollectDetailActivity detail = Robolectric.buildActivity(InfoCollectDetailActivity.class,
                new Intent(app, InfoCollectDetailActivity.class).putExtra("id", "T1001")).setup().get();
        InfoCollectDetailViewModel vm = new ViewModelProvider(detail).get(InfoCollectDetailViewModel.class);
        assertTrue(BackendEnv.waitFor(() -> vm.isFixedField("门店编码")));

        vm.checkFixedField("门店编码", "CN0101");
        assertTrue(BackendEnv.waitFor(() -> vm.getFixedFileCheckResultData().getValue() != null));
        assertFalse(vm.getFixedFileCheckResultData().getValue().isSuccess());

        vm.checkFixedField("门店编码", "CN0001");
        assertTrue(BackendEnv.waitFor(() -> vm.getFixedStoreNameData().getValue() != null));
        assertTrue(vm.getFixedFileCheckResultData().getValue().isSuccess());
        assertEquals("上海南京东路店", vm.getFixedStoreNameData().getValue().associateValue);
    }

    @Test
    public void expiredTaskCannotBeSaved() throws Exception {
        InfoCollectDetailActivity detail = Robolectric.buildActivity(InfoCollectDetailActivity.class,
                new Intent(app, InfoCollectDetailActivity.class).putExtra("id", "T1002")).setup().get();
        InfoCollectDetailList.Adapter adapter = (InfoCollectDetailList.Adapter) ((RecyclerView) detail.findViewById(R.id.live_view)).getAdapter();
        assertTrue(BackendEnv.waitFor(() -> adapter.getItemCount() == 2));
        InfoCollectDetailViewModel vm = new ViewModelProvider(detail).get(InfoCollectDetailViewModel.class);
        assertFalse(vm.editable());
        assertTrue(vm.isExpire()); // by the deadline (delayTime) the task carries

        vm.commit("T1002", 2, adapter.getDataList());

        assertTrue(BackendEnv.waitFor(() -> "STATUS_UPLOAD_FAIL".equals(vm.getCommitStatus().getValue())));
        assertEquals("0", String.valueOf(task("T1002").get("taskStatus")));
    }
}
