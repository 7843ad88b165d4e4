/*
 * Robolectric tests drive SubclassFeedbackDetailActivity against a backend that BackendEnv starts
 * afresh for each test, signed in as manager01. The open helper builds the activity from an
 * itemData extra. The pick helper drives the SubclassSelectListActivity that an edit button
 * starts, then feeds its result back into the detail activity. The tests then check the shown
 * counters, and after the commit button they check what the backend's store holds. The last test
 * checks that a record opened with editStatus 1 hides its editing controls. Reads and writes of
 * stub.store happen inside blocks synchronized on that store.
 */
package com.valvatro.intelligentplatform.subclass.activtity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvatro.intelligentplatform.BackendEnv;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.subclass.bean.SubclassFeedbackListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;

import stubserver.BackendStub;

/** A store manager opens a feedback record, sees its needed subclasses, picks subclasses by finger and submits it; an expired one is read-only. */
@RunWith(RobolectricTestRunner.class)
public class SubclassFeedbackDetailActivityTest {
    /**
     * The backend returned by BackendEnv.start; it is kept so tearDown can stop it, and its store
     * is read directly to check what a submit wrote.
     */
    private BackendStub stub;

    @Before
    public void setUp() throws Exception {
        // Every test gets a newly started backend and a manager01 sign-in before any activity is
        // built, so no test sees another's writes.
        stub = BackendEnv.start();
        BackendEnv.signIn("manager01", "Pass@1234");
    }

    @After
    public void tearDown() {
        // JUnit runs @After even when the test fails, so every started backend is stopped before
        // the next test starts its own.
        stub.stop();
    }

    private SubclassFeedbackDetailActivity open(String id, int editStatus) {
        // The list item is built from JSON with only scFeedbackId, title and editStatus set, and
        // the other fields keep Gson's defaults. For example, open("SC1001", 0) parses
        // {"scFeedbackId":"SC1001","title":"细类反馈","editStatus":0}.
        SubclassFeedbackListBean.DataBean item = new Gson().fromJson(
                "{\"scFeedbackId\":\"" + id + "\",\"title\":\"细类反馈\",\"editStatus\":" + editStatus + "}", SubclassFeedbackListBean.DataBean.class);
        // itemData is the same extra, holding the same DataBean type, that the list screen puts on
        // the intent it starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubclassFeedbackDetailActivity.class).putExtra("itemData", item);
        // visible() attaches the window, so isShown and the taps below work on laid-out views.
        return Robolectric.buildActivity(SubclassFeedbackDetailActivity.class, intent).setup().visible().get();
    }

    /** The shown view of a list that reads the text. */
    private static View shown(View list, String text) {
        ArrayList<View> found = new ArrayList<>();
        // With FIND_VIEWS_WITH_TEXT, a TextView matches when its text contains the searched text,
        // ignoring case. Several views can therefore match, including rows of the other two lists.
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Matches that are not on screen, such as hidden or off-screen views, are skipped, so the
        // first visible match is the one tapped.
        for (View v : found) if (v.isShown()) return v;
        throw new AssertionError(text + " not shown");
    }

    /** Opens the picker by its edit button, taps each subclass by its 大类, 展示类别 and 细类, and brings the choice back. */
    private static void pick(SubclassFeedbackDetailActivity detail, int edit, String... path) throws Exception {
        BackendEnv.tap(detail.findViewById(edit));
        // Robolectric only records the intent the edit button started and does not launch it. The
        // intent is therefore used twice: to build the picker, and later as the request that the
        // result answers.
        Intent started = BackendEnv.nextStarted();
        SubclassSelectListActivity picker = Robolectric.buildActivity(SubclassSelectListActivity.class, started).setup().visible().get();
        // The picker loads its categories asynchronously, so nothing is tapped until the
        // big-category list has at least one child.
        assertTrue(BackendEnv.waitFor(() -> ((androidx.recyclerview.widget.RecyclerView) picker.findViewById(R.id.rcv_bigCategory)).getChildCount() > 0));
        int[] lists = {R.id.rcv_bigCategory, R.id.rcv_display, R.id.rcv_smallCategory};
        // The path is read in threes: i % 3 picks the big-category, display or small-category
        // list. A six-entry path such as 家居生活, 杯壶, 玻璃杯, 家居生活, 香氛, 香薰蜡烛 therefore picks two
        // subclasses in one visit to the picker.
        for (int i = 0; i < path.length; i++) BackendEnv.tap(shown(picker.findViewById(lists[i % 3]), path[i]));
        BackendEnv.tap(picker.findViewById(R.id.btn_confirm));
        // The picker's result code and intent are handed to the detail activity as the answer to
        // the started intent, so the detail activity receives them as the result of its own
        // request.
        shadowOf(detail).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the frame that shows the choice
    }

    @Test
    public void neededListIsShownAndSubmitted() throws Exception {
        SubclassFeedbackDetailActivity activity = open("SC1001", 0);
        TextView needNumber = activity.findViewById(R.id.subclass_need_number_tv);
        // The counter is filled after an asynchronous load, so the test polls until it reads 1/3
        // instead of reading it at once.
        assertTrue(BackendEnv.waitFor(() -> "1/3".contentEquals(needNumber.getText())));
        // needList is a field of the activity, read directly; after loading it holds one entry.
        assertEquals(1, activity.needList.getDataList().size());

        activity.findViewById(R.id.commit_subclass_btn).performClick();
        // A successful submit is observed only as the activity finishing, so the backend row is
        // checked after that.
        assertTrue(BackendEnv.waitFor(activity::isFinishing));
        synchronized (stub.store) {
            JsonObject row = stub.store.find("scFeedbacks", "scFeedbackId", "SC1001");
            // After the submit, the stored record has editStatus 3, and its first needed subclass
            // has categoryListStatus 1.
            assertEquals(3, row.get("editStatus").getAsInt());
            assertEquals(1, row.getAsJsonArray("scNeedList").get(0).getAsJsonObject().get("categoryListStatus").getAsInt());
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone screen: the detail scrolls, the picker's three lists stand side by side
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void subclassesArePickedByFingerFromSixteenBigCategories() throws Exception {
        synchronized (stub.store) {
            // The loop runs for b = 3 to 16 and adds 14 big categories, each with one display
            // category and one subclass. For example, b = 4 gives B4/D4/S4, named 大类4/展示4/细类4. The
            // JSON uses single quotes and unquoted keys, which Gson's JsonParser.parseString
            // accepts because it parses leniently.
            for (int b = 3; b <= 16; b++) {
                stub.store.list("scCategories").add(JsonParser.parseString("{bigCategoryCode:'B" + b + "',bigCategoryName:'大类" + b
                        + "',displayCategoryList:[{displayCode:'D" + b + "',displayName:'展示" + b + "',smallCategoryList:[{smallCategoryCode:'S" + b
                        + "',smallCategoryName:'细类" + b + "',distributionQuantity:'5',calibrationSku:'2',calibrationPcs:'10'}]}]}").getAsJsonObject());
            }
        }
        // The activity opens only after seeding, so the picker's first load already contains the
        // added categories.
        SubclassFeedbackDetailActivity activity = open("SC1001", 0);
        assertTrue(BackendEnv.waitFor(() -> "1/3".contentEquals(activity.subclass_need_number.getText())));

        // Two needed subclasses are picked in one visit, and the counter's numerator grows from 1
        // to the 3 checked below.
        pick(activity, R.id.edit_need_btn, "家居生活", "杯壶", "玻璃杯", "家居生活", "香氛", "香薰蜡烛");
        // One unneeded subclass is taken from the start of the big-category list and one from the
        // added 大类3, giving the 2/2 checked below.
        pick(activity, R.id.edit_unneed_btn, "文具", "书写", "中性笔", "大类3", "展示3", "细类3");
        pick(activity, R.id.edit_unneed_future_btn, "大类4", "展示4", "细类4"); // below the filled lists, scrolled into sight
        assertEquals("3/3", activity.subclass_need_number.getText().toString());
        assertEquals("2/2", activity.subclass_unneed_number.getText().toString());
        assertEquals("1/2", activity.subclass_unneed_future_number.getText().toString());

        // tap is used here instead of performClick so that the button must first be reachable on
        // the scrolled screen.
        BackendEnv.tap(activity.findViewById(R.id.commit_subclass_btn));
        assertTrue(BackendEnv.waitFor(activity::isFinishing));
        synchronized (stub.store) {
            JsonObject row = stub.store.find("scFeedbacks", "scFeedbackId", "SC1001");
            assertEquals(3, row.getAsJsonArray("scNeedList").size());
            // The future-unneeded entry is stored with S4, the code seeded for 细类4.
            assertEquals("S4", row.getAsJsonArray("scUnNeedFutureList").get(0).getAsJsonObject().get("smallCategoryCode").getAsString());
        }
    }

    @Test
    public void expiredRecordCannotBeEdited() {
        // editStatus 1 marks the record as expired, which should make it read-only.
        SubclassFeedbackDetailActivity activity = open("SC1002", 1);
        assertEquals(View.GONE, activity.findViewById(R.id.function_ll).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.edit_need_btn).getVisibility());
        assertFalse(activity.findViewById(R.id.commit_subclass_btn).isShown()); // 保存/提交 sit in function_ll
    }
}
