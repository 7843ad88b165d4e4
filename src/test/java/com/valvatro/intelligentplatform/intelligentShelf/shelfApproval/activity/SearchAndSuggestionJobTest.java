/*
 * Runs two flows against a stub backend that is started before each test and stopped after it. The
 * first searches for a store with SearchApprovalActivity and opens its displays; the second covers
 * the suggestion list fragment and a suggestion's detail activity. Each test signs in and waits
 * for the user info to be set before building any screen. Backend answers arrive asynchronously,
 * so checks on loaded data go through waitFor, while local filtering is asserted directly.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.activity;

import static com.valvatro.intelligentplatform.BackendEnv.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valvatro.intelligentplatform.BackendEnv;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.activity.DisplaySuggestionDetailActivity;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.fragment.DisplaySuggestionsListFragment;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.view.MultipleChoicePopup;
import com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.view.SearchApprovalRecycleView;
import com.valvatro.intelligentplatform.view.CustomRecycleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendStub;

/** Screens nothing opens today still work when opened: store search with its displays, the suggestion list and a suggestion's detail. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndSuggestionJobTest {
    /**
     * A new stub for each test; its store also serves as a lock in the detail step.
     */
    private BackendStub backend;

    @Before
    public void setUp() {
        // Starting and stopping the stub around every test keeps store changes from one test out
        // of the next.
        backend = BackendEnv.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void searchAStoreAndListItsDisplays() throws Exception {
        BackendEnv.signIn("area01", "Pass@1234");
        assertTrue(waitFor(() -> com.valvatro.intelligentplatform.component.ConfigComponent.getInstance().getUserInfo() != null)); // signIn returns on the permission request
        SearchApprovalActivity search = Robolectric.buildActivity(SearchApprovalActivity.class).setup().get();
        EditText key = search.findViewById(R.id.edt_search);
        key.setText("南京");
        // The search is fired through the editor's search action, as the keyboard key would fire
        // it. Exactly one store, CN0001, is expected to match the key.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchApprovalRecycleView rows = search.findViewById(R.id.rcv_list);
        assertTrue(waitFor(() -> rows.getDataList() != null && rows.getDataList().size() == 1));
        assertEquals("CN0001", rows.getDataList().get(0).getStoreCode());

        // The list is measured and laid out at 1080 by 1920 so that a view holder exists for the
        // first row and can be clicked.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder store = rows.findViewHolderForAdapterPosition(0);
        store.itemView.performClick();
        // After the click, the same list is expected to hold that store's displays, the first with
        // id SD1001.
        assertTrue(waitFor(() -> !rows.getDataList().isEmpty() && "SD1001".equals(rows.getDataList().get(0).getShelfDisplayId())));
    }

    /**
     * The suggestion list: typing "49" keeps week 49 and a backspace to "4" brings week 50 back (its time has a 4); the
     * status filter opens its choice popup, which has no search box. Then a suggestion's detail.
     */
    @Test
    public void suggestionListAndDetail() throws Exception {
        BackendEnv.signIn("manager01", "Pass@1234");
        assertTrue(waitFor(() -> com.valvatro.intelligentplatform.component.ConfigComponent.getInstance().getUserInfo() != null)); // signIn returns on the permission request
        // A plain AppCompatActivity hosts the fragment in its content container. commitNow
        // attaches the fragment at once, so its view exists on the next line.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DisplaySuggestionsListFragment list = new DisplaySuggestionsListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        CustomRecycleView<?> records = list.getView().findViewById(R.id.recycler_view);
        // The stub is expected to return two suggestion records.
        assertTrue(waitFor(() -> records.getDataList() != null && records.getDataList().size() == 2));

        EditText key = list.getView().findViewById(R.id.et_search);
        // Each append is a separate edit, and the count is asserted right after it without
        // waitFor, so the filtering must happen on the edit itself.
        key.append("4");
        key.append("9");
        assertEquals(1, records.getDataList().size());
        // Deleting from index 1 to 2 removes the 9 and leaves 4.
        key.getText().delete(1, 2);
        assertEquals(2, records.getDataList().size());

        // Tapping the status row should show exactly one MultipleChoicePopup in the host window,
        // with its search area not shown.
        list.getView().findViewById(R.id.ll_status).performClick();
        View decor = host.getWindow().getDecorView();
        assertTrue(waitFor(() -> BackendEnv.shown(decor, MultipleChoicePopup.class).size() == 1));
        assertFalse(BackendEnv.shown(decor, MultipleChoicePopup.class).get(0).findViewById(R.id.fl_search).isShown());

        // The extras give the suggestion's week code, its status and its title.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DisplaySuggestionDetailActivity.class)
                .putExtra("code", "2026-W49").putExtra("status", "1").putExtra("name", "第49周陈列建议");
        DisplaySuggestionDetailActivity detail;
        // Both the activity's setup and 100 ms of looper time run while the store's lock is held.
        // Results are awaited only after the block releases it.
        synchronized (backend.store) { // the detail answers once its fragment is up, as on a phone
            detail = Robolectric.buildActivity(DisplaySuggestionDetailActivity.class, open).setup().get();
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        // The expected category text appearing among the visible texts shows the detail loaded; on
        // failure, the assertion message lists everything visible.
        boolean shown = waitFor(() -> BackendEnv.visibleTexts(detail.getWindow().getDecorView()).contains("彩妆"));
        assertTrue(BackendEnv.visibleTexts(detail.getWindow().getDecorView()), shown);
    }
}
