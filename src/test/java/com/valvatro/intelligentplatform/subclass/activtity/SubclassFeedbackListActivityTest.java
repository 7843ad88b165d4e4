/*
 * Tests the subclass feedback list, the store picker it opens and the subclass search screen, all
 * against a stub backend signed in as an area manager. setUp clears the queue of started
 * activities, so each test reads only the intents its own clicks produce. Screens that are opened
 * for a result are captured through Robolectric's shadow, then either answered with receiveResult
 * or built from the captured intent and driven directly. Rows are found by text through row(),
 * which matches a whole line of a list row's visible text.
 */
package com.valvatro.intelligentplatform.subclass.activtity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.valvatro.intelligentplatform.BackendEnv;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.activity.ShelfStoreSelectActivity;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StoreBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StoreListBean;
import com.valvatro.intelligentplatform.subclass.bean.SubclassFeedbackListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import stubserver.BackendStub;

/** An area manager lists the feedback of the area's stores, picks a store, opens an answered record; the store picker opened for a transfer refuses the out store; search keeps its history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp") // a phone screen, as the start draws it: the list scrolls in the room below the store bar
public class SubclassFeedbackListActivityTest {
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendEnv.start();
        BackendEnv.signIn("area01", "Pass@1234");
        // getNextStartedActivity pops from an application-wide queue, so anything left in it would
        // be returned in place of the intent a test expects.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The list row (a direct child of its list) showing the text. */
    private static View row(View root, String text) {
        // Depth-first search for a view whose parent is a RecyclerView and whose visible text has
        // a line exactly equal to "  " + text + newline. For example, "第12周" alone does not match
        // the row "  第12周细类需求反馈\n", which is why the check at 513 uses contains on the text and
        // not row().
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View child = ((ViewGroup) root).getChildAt(i);
                if (child.getParent() instanceof androidx.recyclerview.widget.RecyclerView
                        && BackendEnv.visibleTexts(child).contains("  " + text + "\n")) return child;
                View found = row(child, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void areaManagerPicksAStoreAndOpensItsAnsweredFeedback() throws Exception {
        SubclassFeedbackListActivity list = Robolectric.buildActivity(SubclassFeedbackListActivity.class).setup().visible().get();
        View root = list.getWindow().getDecorView();
        // The list loads from the stub asynchronously, so the first row is awaited before the
        // second is checked.
        assertTrue(BackendEnv.waitFor(() -> row(list.recycleView, "第8周细类需求反馈") != null));
        assertNotNull(row(list.recycleView, "第12周细类需求反馈"));

        list.findViewById(R.id.layer_store).performClick();
        // Tapping the store bar launches the picker for a result, and the launch is polled for.
        assertTrue(BackendEnv.waitFor(() -> shadowOf(list).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult picker = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(ShelfStoreSelectActivity.class.getName(), picker.intent.getComponent().getClassName());
        StoreBean store = new StoreBean();
        store.setStoreCode("CN0002");
        store.setFirstName("上海徐家汇店");
        // The picker's reply is played back as a StoreBean under DATA_SELECT, after which the list
        // shows that store's results in rv_search_result.
        shadowOf(list).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("DATA_SELECT", store));

        View searchList = list.findViewById(R.id.rv_search_result);
        assertTrue(BackendEnv.waitFor(() -> row(searchList, "第8周细类需求反馈") != null));
        assertFalse(BackendEnv.visibleTexts(searchList).contains("第12周"));
        // The store bar shows the code and the name joined with no separator.
        assertTrue(BackendEnv.visibleTexts(list.findViewById(R.id.tv_select_store)).contains("CN0002上海徐家汇店"));

        row(searchList, "第8周细类需求反馈").performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FeedbackPageActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric does not start the next activity by itself, so the feedback page is built
        // from the captured intent.
        FeedbackPageActivity page = Robolectric.buildActivity(FeedbackPageActivity.class, next).setup().visible().get();
        assertTrue(BackendEnv.visibleTexts(page.getWindow().getDecorView()).contains("第8周细类需求反馈"));
        // The expected subclass name is read from the stub's SC1003 record, so this assertion
        // follows the stub data rather than a fixed string.
        String needed = backend.store.find("scFeedbacks", "scFeedbackId", "SC1003").getAsJsonArray("scNeedList")
                .get(0).getAsJsonObject().get("smallCategoryName").getAsString();
        assertTrue(BackendEnv.waitFor(() -> BackendEnv.visibleTexts(page.getWindow().getDecorView()).contains(needed)));
        // each row's cells side by side under 细类编码/细类名称/配货数量, its quantities from the subclass tree
        assertTrue(BackendEnv.visibleTexts(page.getWindow().getDecorView()).contains("  细类编码\n  细类名称\n  配货数量\n"));
        assertTrue(BackendEnv.visibleTexts(page.getWindow().getDecorView()).contains("  S0201\n  香薰蜡烛\n  30\n"));
        BackendEnv.tap(page.findViewById(R.id.tvw_right)); // 不需要的细类
        // The other tab's rows carry four cells: code, name and two numbers.
        assertTrue(BackendEnv.waitFor(() -> BackendEnv.visibleTexts(page.getWindow().getDecorView()).contains("  S0102\n  玻璃杯\n  8\n  48\n")));
        // one title bar on top: back, then the title in its row, the tabs below
        View back = page.findViewById(R.id.view_back), title = page.findViewById(R.id.tvw_title);
        // The centres of back and title must match to within 1 pixel, which places them in the
        // same bar.
        assertEquals((back.getTop() + back.getBottom()) / 2f, (title.getTop() + title.getBottom()) / 2f, 1f);
        assertTrue(title.getLeft() >= back.getRight());
        assertTrue(page.findViewById(R.id.view_tab).getTop() >= back.getBottom());
        BackendEnv.tap(back);
        assertTrue(page.isFinishing());

        // A different record opens SubclassFeedbackDetailActivity instead, with its list bean
        // passed as the serializable extra itemData.
        row(list.recycleView, "第12周细类需求反馈").performClick();
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SubclassFeedbackDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SC1001", ((SubclassFeedbackListBean.DataBean) next.getSerializableExtra("itemData")).getScFeedbackId());
    }

    /** The store picker opened for a transfer with its out store refuses that store as the in store: 确定 keeps it open with a toast. */
    @Test
    public void storePickerForATransferRefusesTheOutStore() throws Exception {
        SubclassFeedbackListActivity list = Robolectric.buildActivity(SubclassFeedbackListActivity.class).setup().visible().get();
        list.findViewById(R.id.layer_store).performClick();
        assertTrue(BackendEnv.waitFor(() -> shadowOf(list).peekNextStartedActivityForResult() != null));
        // The same StoreListBean the list gave the picker is reused, so the transfer picker offers
        // the same stores.
        StoreListBean stores = (StoreListBean) shadowOf(list).getNextStartedActivityForResult().intent.getSerializableExtra(ShelfStoreSelectActivity.KEY_DATA);
        // startActivityByShelf needs a launcher, so one is registered with an empty callback; its
        // result is never read.
        ActivityResultLauncher<Intent> launcher = list.getActivityResultRegistry().register("transfer", new ActivityResultContracts.StartActivityForResult(), r -> { });
        ShelfStoreSelectActivity.Companion.startActivityByShelf(list, launcher, stores, ShelfStoreSelectActivity.FROM_TRANSFER, null, "CN0002");
        ShelfStoreSelectActivity picker = Robolectric.buildActivity(ShelfStoreSelectActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().visible().get();
        // Tapping the store that was passed as the out store is refused at once with the toast.
        BackendEnv.tap(row(picker.viewBinding.list3, "CN0002上海徐家汇店"));
        assertEquals("调入门店和调出门店不能相同！", BackendEnv.toast());
        BackendEnv.tap(picker.viewBinding.tvOk);
        // 确定 leaves the picker open, because no acceptable store was chosen.
        assertFalse(picker.isFinishing());
    }

    @Test
    public void searchFindsTheStoreAndKeepsTheQueryInHistory() throws Exception {
        SearchSubclassActivity search = Robolectric.buildActivity(SearchSubclassActivity.class).setup().visible().get();
        EditText query = search.findViewById(R.id.edt_search);
        query.setText("徐家汇");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(BackendEnv.waitFor(() -> BackendEnv.visibleTexts(search.findViewById(R.id.rcv_list)).contains("CN0002")));
        // Searching by part of a store's name returns CN0002 and not CN0001.
        assertFalse(BackendEnv.visibleTexts(search.findViewById(R.id.rcv_list)).contains("CN0001"));

        // A fresh screen with no query shows the earlier search as a history row.
        SearchSubclassActivity again = Robolectric.buildActivity(SearchSubclassActivity.class).setup().visible().get();
        assertTrue(BackendEnv.waitFor(() -> row(again.findViewById(R.id.rcv_list), "徐家汇") != null));
    }
}
