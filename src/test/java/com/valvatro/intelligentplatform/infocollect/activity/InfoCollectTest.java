/*
 * Exercises the information-collection screens against the BackendStub after signing in, partly by
 * tapping views at their on-screen centres and partly by calling InfoCollectDetailViewModel
 * directly. Outcomes are read from three places: laid-out view positions, toasts, and the stub's
 * shared store, whose infoCollectTasks entries the app's commits change. The list tests check
 * layout geometry under a fixed phone-sized configuration with native graphics, since view
 * positions and sizes are asserted. The forwarding test walks from a task row to
 * InfoCollectShareActivity, picks a store in its tree and confirms. The detail tests fill in the
 * form, hit the required-field and maximum-value rules, check a fixed field against the server,
 * and try to save an expired task.
 */
package com.valvatro.intelligentplatform.infocollect.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.BackendStub;

/** The task list of the user's store, a task filled in and submitted, the fixed-field check, forwarding refused for stopped tasks and sent to a store. */
@RunWith(RobolectricTestRunner.class)
public class InfoCollectTest {
    private BackendStub backend;
    /**
     * Robolectric's application for this test, used both to build intents and to read the
     * activities the app started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = BackendEnv.start();
        BackendEnv.signIn("manager01", "Pass@1234");
        // Drops the activities queued by sign-in, so later assertNull checks only see what the
        // test itself causes.
        shadowOf(app).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Reads under the store's monitor, so the read does not interleave with other code that
     * synchronizes on the same store. Returns the task's live JsonObject, and later calls see
     * later changes.
     */
    private JsonObject task(String id) {
        synchronized (backend.store) {
            return backend.store.find("infoCollectTasks", "id", id);
        }
    }

    private static RecyclerView taskList(InfoCollectListActivity list) {
        // Fragment 0 is the list holding every task.
        TaskListFragment all = (TaskListFragment) list.getFragments().get(0);
        return all.viewBinding.rv;
    }

    /** The top of a view in its window. */
    private static int top(View v) {
        // Window coordinates, so views under different parents can be compared on one axis.
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone screen with its text sizes
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listShowsTheStoresTasks() throws Exception {
        InfoCollectListActivity list = Robolectric.buildActivity(InfoCollectListActivity.class).setup().visible().get();
        RecyclerView rv = taskList(list);
        // Three tasks for the user's store; the child count must also be above zero, so that the
        // rows are laid out and findViewHolderForAdapterPosition(0) is not null.
        assertTrue(BackendEnv.waitFor(() -> rv.getAdapter().getItemCount() == 3 && rv.getChildCount() > 0));
        String texts = BackendEnv.visibleTexts(rv);
        assertTrue(texts, texts.contains("门店客流登记"));
        assertTrue(texts, texts.contains("已停止"));
        // a row starts with its status and title, the unread dot at the title's start, then share, deadline and publisher
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        View status = row.findViewById(R.id.tv_task_status), title = row.findViewById(R.id.tv_task_title), dot = row.findViewById(R.id.tv_task_read_dot);
        assertEquals(top(status), top(title));
        assertEquals(title.getLeft(), dot.getLeft());
        // The dot must sit strictly inside the title's vertical span; for example, a title at 100
        // with height 40 needs the dot's top above 100 and its bottom below 140.
        assertTrue(dot.isShown() && top(dot) > top(title) && top(dot) + dot.getHeight() < top(title) + title.getHeight());
        assertTrue(top(row.findViewById(R.id.tv_share)) > top(title));
        assertTrue(top(row.findViewById(R.id.tv_task_deadline)) > top(row.findViewById(R.id.tv_share)));
        TextView publisher = row.findViewById(R.id.tv_task_publisher);
        assertTrue(top(publisher) > top(row.findViewById(R.id.tv_task_deadline)));
        assertEquals("发布者：" + task("T1001").get("createBy").getAsString(), publisher.getText().toString());

        // the search bar on top: field, then its clear icon in the same row, the list below
        TaskListFragment all = (TaskListFragment) list.getFragments().get(0);
        // Tapped first, as a user focuses the field before typing; the search text then narrows
        // the list to one task.
        BackendEnv.tap(all.viewBinding.tvSearchText);
        all.viewBinding.tvSearchText.setText("客流");
        assertTrue(BackendEnv.waitFor(() -> rv.getAdapter().getItemCount() == 1));
        View clean = all.viewBinding.ivSearchClean;
        View field = all.viewBinding.tvSearchText;
        // The clear icon counts as in the field's row when its middle falls between the field's
        // top and bottom.
        int cleanMiddle = top(clean) + clean.getHeight() / 2;
        assertTrue(clean.isShown() && cleanMiddle > top(field) && cleanMiddle < top(field) + field.getHeight());
        // The list's refresh layout must start at or below the bottom edge of the search bar
        // background, so it does not overlap it.
        assertTrue(top(all.viewBinding.srl) >= top(all.viewBinding.vSearchBarBg) + all.viewBinding.vSearchBarBg.getHeight());
        BackendEnv.tap(clean);
        assertTrue(BackendEnv.waitFor(() -> rv.getAdapter().getItemCount() == 3));
        // Once cleared, the search shows all three tasks again and hides its clear icon.
        assertFalse(clean.isShown());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone screen, every control tapped by finger
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void forwardingIsRefusedForExpiredAndStoppedTasks() throws Exception {
        InfoCollectListActivity list = Robolectric.buildActivity(InfoCollectListActivity.class).setup().visible().get();
        RecyclerView rv = taskList(list);
        // All three rows must be attached, or findViewHolderForAdapterPosition(1) and (2) below
        // would return null.
        assertTrue(BackendEnv.waitFor(() -> rv.getAdapter().getItemCount() == 3 && rv.getChildCount() == 3));
        shadowOf(app).clearNextStartedActivities();
        // Rows 2 and 1 are the tasks that may not be forwarded, so tapping their share control
        // must start nothing; only row 0 opens the share screen.
        BackendEnv.tap(rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.layer_share));
        assertNull(shadowOf(app).getNextStartedActivity());
        BackendEnv.tap(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layer_share));
        assertNull(shadowOf(app).getNextStartedActivity());
        BackendEnv.tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layer_share));
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(InfoCollectShareActivity.class.getName(), share.getComponent().getClassName());

        InfoCollectShareActivity shareScreen = Robolectric.buildActivity(InfoCollectShareActivity.class, share).setup().visible().get();
        TransmitFragment transmit = (TransmitFragment) shareScreen.getMFragments().get(0);
        // The tree starts with a single top node, which expands on tap.
        assertTrue(BackendEnv.waitFor(() -> transmit.getMTransmitAdapter().getItemCount() == 1));
        RecyclerView tree = transmit.viewBinding.rv; // 全部 → area → the store's row, ticked
        // Each pair holds an adapter position and the view to tap there: position 0 and 1 expand,
        // and position 2 is ticked on its select mark.
        int[][] taps = {{0, R.id.layer_content}, {1, R.id.layer_content}, {2, R.id.iv_select}};
        for (int[] tap : taps) BackendEnv.tap(tree.findViewHolderForAdapterPosition(tap[0]).itemView.findViewById(tap[1]));
        ImageView ticked = tree.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_select);
        ImageView unticked = tree.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_select);
        assertTrue(ticked.isSelected());
        // colour() reads the drawable the select mark currently shows, so a selected and an
        // unselected mark must produce different fills.
        assertNotEquals(colour(unticked), colour(ticked)); // chosen and not chosen differ
        BackendEnv.tap(transmit.viewBinding.tvConfirm);
        ViewGroup decor = (ViewGroup) shareScreen.getWindow().getDecorView();
        // The confirm popup is added last to the decor view, so it is taken as its final child.
        View popup = decor.getChildAt(decor.getChildCount() - 1);
        TextView popupTitle = popup.findViewById(R.id.tv_title);
        assertEquals("转发", popupTitle.getText().toString());
        assertTrue(top(popupTitle) < top(popup.findViewById(R.id.rv)));
        // A forward to a task that may be forwarded shows no warning tip.
        assertEquals("", ((TextView) popup.findViewById(R.id.tv_tip)).getText().toString());
        BackendEnv.tap(popup.findViewById(R.id.tv_confirm));
        // Polled because the forward request crosses to the backend before the toast shows.
        assertTrue(BackendEnv.waitFor(() -> "转发成功".equals(BackendEnv.toast())));
        // Fragment 1 lists forwards read back from the store, so its count proves the forward was
        // saved.
        TransmitFragment sent = (TransmitFragment) shareScreen.getMFragments().get(1); // the 已转发 tab, from the stored forwards
        assertTrue(BackendEnv.waitFor(() -> "已转发1个门店".equals(sent.viewBinding.tvConfirm.getText().toString())));
        // the tabs read on one line each; the chosen one in the app's red
        TextView forward = tab(shareScreen, 0), forwarded = tab(shareScreen, 1);
        assertEquals(1, forwarded.getLineCount());
        // 0xFFCC2A22 is the opaque ARGB red of the chosen tab; 612 checks that the tab not chosen
        // is opaque black.
        assertEquals(0xFFCC2A22, forwarded.getCurrentTextColor());
        BackendEnv.tap(forward);
        assertEquals(1, forward.getLineCount());
        assertEquals(0xFFCC2A22, forward.getCurrentTextColor());
        assertEquals(0xFF000000, forwarded.getCurrentTextColor());
        // Tapping the first tab also moves the pager back to page 0.
        assertEquals(0, shareScreen.viewBinding.vp.getCurrentItem());
    }

    private static TextView tab(InfoCollectShareActivity screen, int position) {
        // Tabs use a custom view, and their text lives in its tv_tab.
        return screen.viewBinding.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tv_tab);
    }

    /** The fill colour a select mark shows. */
    private static int colour(ImageView mark) {
        // getCurrent() resolves a state-list drawable to the one for the view's present state,
        // here expected to be a GradientDrawable whose fill is read.
        return ((GradientDrawable) mark.getDrawable().getCurrent()).getColor().getDefaultColor();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void taskIsFilledInAndSubmitted() throws Exception {
        InfoCollectDetailActivity detail = Robolectric.buildActivity(InfoCollectDetailActivity.class,
                new Intent(app, InfoCollectDetailActivity.class).putExtra("id", "T1001")).setup().visible().get();
        RecyclerView form = detail.findViewById(R.id.live_view);
        InfoCollectDetailList.Adapter adapter = (InfoCollectDetailList.Adapter) form.getAdapter();
        // Five form items for T1001.
        assertTrue(BackendEnv.waitFor(() -> adapter.getItemCount() == 5));
        // the single-choice field: an option tapped by finger, its mark beside its name, its remark asked for below
        form.scrollToPosition(4);
        assertTrue(BackendEnv.waitFor(() -> form.findViewHolderForAdapterPosition(4) != null));
        RecyclerView options = form.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.checkbox_list);
        // Child 1 of the option list is the 未到店 option.
        View notArrived = options.getChildAt(1);
        BackendEnv.tap(notArrived);
        // A finger tap on the option sets choose to 1 in the adapter's data, which is what the
        // commit sends.
        assertEquals(1, adapter.getDataList().get(4).option.get(1).choose);
        TextView name = (TextView) ((ViewGroup) ((ViewGroup) notArrived).getChildAt(0)).getChildAt(1);
        View mark = ((ViewGroup) ((ViewGroup) notArrived).getChildAt(0)).getChildAt(0);
        assertEquals("未到店", name.getText().toString());
        // The mark and the name count as beside each other when their vertical centres differ by
        // at most 2 pixels.
        assertEquals(top(mark) + mark.getHeight() / 2, top(name) + name.getHeight() / 2, 2);
        EditText remark = notArrived.findViewById(R.id.et_text);
        assertTrue(remark.isShown());
        assertEquals("请输入备注", remark.getHint().toString());
        remark.setText("下周到货");
        // Set directly in the data list, without a tap, before both commits.
        adapter.getDataList().get(3).option.get(0).isFilled = 1;
        InfoCollectDetailViewModel vm = new ViewModelProvider(detail).get(InfoCollectDetailViewModel.class);
        // The 3 passed here is the status the store is expected to show after a successful commit.
        vm.commit("T1001", 3, adapter.getDataList()); // the required 客流人数 still empty
        // Refused on the client, with the required-field toast.
        assertTrue(BackendEnv.waitFor(() -> "STATUS_UPLOAD_FAIL".equals(vm.getCommitStatus().getValue())));
        assertEquals("请补充完整必填项", BackendEnv.toast());
        adapter.getDataList().get(1).value = "230";

        vm.commit("T1001", 3, adapter.getDataList());

        // String.valueOf of the Gson element: a numeric 3 gives "3", a string "3" would give the
        // quoted text and a missing key "null", so this waits for the number 3.
        assertTrue(BackendEnv.waitFor(() -> "3".equals(String.valueOf(task("T1001").get("taskStatus")))));
        // Server temp index 0 is adapter item 1, and temp 3 is adapter item 4, so the saved fields
        // sit one place lower than their adapter positions.
        assertEquals("230", task("T1001").getAsJsonArray("temp").get(0).getAsJsonObject().get("value").getAsString());
        JsonObject chosen = task("T1001").getAsJsonArray("temp").get(3).getAsJsonObject().getAsJsonArray("option").get(1).getAsJsonObject();
        assertEquals(1, chosen.get("choose").getAsInt());
        assertEquals("下周到货", chosen.get("remark").getAsString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void numberAboveTheMaximumIsSavedAsTheMaximum() throws Exception {
        InfoCollectDetailActivity detail = Robolectric.buildActivity(InfoCollectDetailActivity.class,
                new Intent(app, InfoCollectDetailActivity.class).putExtra("id", "T1001")).setup().visible().get();
        RecyclerView form = detail.findViewById(R.id.live_view);
        InfoCollectDetailList.Adapter adapter = (InfoCollectDetailList.Adapter) form.getAdapter();
        assertTrue(BackendEnv.waitFor(() -> adapter.getItemCount() == 5 && form.findViewHolderForAdapterPosition(2) != null));
        EditText visitors = form.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et_text); // 客流人数, 0 to 100000
        BackendEnv.tap(visitors);
        visitors.setText("150000");
        // Moving focus to the next field ends editing, and only then is the value clamped: 150000
        // becomes the maximum 100000.
        BackendEnv.tap(form.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.et_text)); // on to 门店编码
        assertEquals("100000", visitors.getText().toString());
        adapter.getDataList().get(3).option.get(0).isFilled = 1;
        InfoCollectDetailViewModel vm = new ViewModelProvider(detail).get(InfoCollectDetailViewModel.class);

        vm.commit("T1001", 3, adapter.getDataList());

        assertTrue(BackendEnv.waitFor(() -> "3".equals(String.valueOf(task("T1001").get("taskStatus")))));
        assertEquals("100000", task("T1001").getAsJsonArray("temp").get(0).getAsJsonObject().get("value").getAsString());
    }

    @Test
    public void fixedStoreCodeIsCheckedByTheServer() throws Exception {
        InfoCollectDetailActivity detail = Robolectric.buildActivity(InfoCollectDetailActivity.class,
                new Intent(app, InfoCollectDetailActivity.class).putExtra("id", "T1001")).setup().get();
        InfoCollectDetailViewModel vm = new ViewModelProvider(detail).get(InfoCollectDetailViewModel.class);
        // Waits until the template has loaded, since before that 门店编码 is not yet known as a fixed
        // field.
        assertTrue(BackendEnv.waitFor(() -> vm.isFixedField("门店编码")));

        vm.checkFixedField("门店编码", "CN0101");
        // CN0101 must fail the server's check.
        assertTrue(BackendEnv.waitFor(() -> vm.getFixedFileCheckResultData().getValue() != null));
        assertFalse(vm.getFixedFileCheckResultData().getValue().isSuccess());

        vm.checkFixedField("门店编码", "CN0001");
        // The wait is on the store name, because the result data already holds the first check's
        // failure and would not show that the second check answered.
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
        // The task is expired, so the form is not editable.
        assertFalse(vm.editable());
        assertTrue(vm.isExpire()); // by the deadline (delayTime) the task carries

        vm.commit("T1002", 2, adapter.getDataList());

        // The commit is refused, and the stored status stays 0 (a numeric 0 in the JSON, by the
        // same String.valueOf rule as above).
        assertTrue(BackendEnv.waitFor(() -> "STATUS_UPLOAD_FAIL".equals(vm.getCommitStatus().getValue())));
        assertEquals("0", String.valueOf(task("T1002").get("taskStatus")));
    }
}
