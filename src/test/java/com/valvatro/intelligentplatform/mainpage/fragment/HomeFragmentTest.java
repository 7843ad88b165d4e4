/*
 * Exercises the Home tab and the ranking screens it opens, with the stub started and manager01
 * signed in before each test. The header test polls the commission, the notice and the briefing
 * card. The ranking tests read the week data straight from the view model and check the ranking
 * screen's vertical order. Two tests recreate an activity as a turned phone does and check that
 * only one tab shows and which figures the list keeps. clerkSellsToday edits the stub's store
 * between reads to tell fresh figures from kept ones. leader and top read the first row's name and
 * a view's window position.
 */
package com.valvatro.intelligentplatform.mainpage.fragment;

import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.valvatro.intelligentplatform.BackendEnv;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.mainpage.activtity.NewMainActivity;
import com.valvatro.intelligentplatform.mainpage.activtity.RankingListActivity;
import com.valvatro.intelligentplatform.mainpage.bean.BHomeRanking;
import com.valvatro.intelligentplatform.mainpage.view.list.HomeRankingList;
import com.valvatro.intelligentplatform.mainpage.viewmodel.HomeYJRankingVM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.stream.Collectors;

import stubserver.BackendStub;

/** A store manager's Home tab shows today's and this month's commission, the function-area notice, the briefing and the selected data from the server. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendEnv.start();
        BackendEnv.signIn("manager01", "Pass@1234");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void headerShowsTheCommission() throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // The header is filled once the reply arrives, so the view's existence and its day total
        // are polled together.
        assertTrue(BackendEnv.waitFor(() -> main.findViewById(R.id.tv_show_hide_day_sum) != null
                && "¥160.00".contentEquals(((TextView) main.findViewById(R.id.tv_show_hide_day_sum)).getText())));
        assertEquals("¥160.00", ((TextView) main.findViewById(R.id.tv_show_hide_mouth_sum)).getText().toString());
        assertTrue(BackendEnv.waitFor(() -> ((TextView) main.findViewById(R.id.tv_notice)).getText().toString().contains("本周新品陈列")));

        ViewGroup cards = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment)
                .findFirst().get().requireView().findViewById(R.id.ll_content);
        // The \s around 1 keep the rank from matching a digit inside 130; the three 130s are the
        // card totals.
        assertTrue(BackendEnv.waitFor(() -> BackendEnv.visibleTexts(cards.getChildAt(1)).matches("(?s).*130.*130.*130.*\\s1\\s.*"))); // today's briefing
        // A missing field rendered as text would show "null" somewhere in the cards.
        assertFalse(BackendEnv.visibleTexts(cards), BackendEnv.visibleTexts(cards).contains("null")); // nor the selected data
    }

    @Test
    public void weekRankingOrdersByTotalAndMarksTheUser() throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // A ViewModelProvider on the activity returns the view model instance stored for that
        // activity.
        HomeYJRankingVM vm = new androidx.lifecycle.ViewModelProvider(main).get(HomeYJRankingVM.class);
        // Starts the week load; the result arrives in getWeekData, which is polled next.
        vm.getYjWeekAll();
        assertTrue(BackendEnv.waitFor(() -> vm.getWeekData().getValue() != null));
        BHomeRanking week = vm.getWeekData().getValue();
        // The signed-in user ranks first with 130, and the same row is marked as oneself below.
        assertEquals(1, week.getCard_rank());
        assertEquals(130, week.getYear_amt());
        assertEquals(2, week.getRankingListResps().size());
        BHomeRanking.RankingListResps second = week.getRankingListResps().get(1);
        assertEquals(2, second.getCard_rank());
        assertEquals(45, second.getYear_amt());
        assertFalse(second.isOneself());
        assertTrue(week.getRankingListResps().get(0).isOneself());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void rankingListFromTheHomeCardReadsInRows() throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        // The more link shows only after the ranking data is bound.
        assertTrue(BackendEnv.waitFor(() -> main.findViewById(R.id.ll_more) != null && main.findViewById(R.id.ll_more).isShown()));
        assertEquals("排名", ((TextView) main.findViewById(R.id.tv_position)).getText().toString());
        BackendEnv.tap(main.findViewById(R.id.ll_more));
        Intent opened = shadowOf(main).getNextStartedActivity();
        // The recorded intent is built into the ranking screen, since Robolectric starts nothing
        // itself.
        RankingListActivity ranking = Robolectric.buildActivity(RankingListActivity.class, opened).setup().get();
        assertTrue(BackendEnv.waitFor(() -> ranking.view.listView.getMAdapter().getData().size() == 2));

        BackendEnv.tap(ranking.view.tvWeek);
        // The period line gains its 注： note once the week data has loaded.
        assertTrue(BackendEnv.waitFor(() -> ranking.view.tvTime.getText().toString().contains("注：")
                && ranking.getViewModel().getWeekData().getValue() != null));
        // title, period, tabs, column title and list each below the one before, the user's own rank under the list
        View[] rows = {ranking.view.tvTitle, ranking.view.tvTime, ranking.view.tvWeek, ranking.view.tvPosition, ranking.view.listView, ranking.view.viewRankingMyself.getRoot()};
        // Each view's top must be at or below the bottom of the one before; the message is the
        // index, so 4 means the list overlaps the column title.
        for (int i = 1; i < rows.length; i++) assertTrue(i + "", top(rows[i]) >= top(rows[i - 1]) + rows[i - 1].getHeight());
        // 640 is the screen height the qualifiers give; the user's own rank must end on screen.
        assertTrue(top(ranking.view.viewRankingMyself.getRoot()) + ranking.view.viewRankingMyself.getRoot().getHeight() <= 640);
        assertEquals("  优+会员\n", BackendEnv.visibleTexts(ranking.view.tvTitle));
        BackendEnv.tap(ranking.findViewById(R.id.fl_back));
        // The back button finishes the screen.
        assertTrue(ranking.isFinishing());
    }

    /** The name on the first row of a ranking list. */
    private static String leader(HomeRankingList list) {
        // get(0) throws if the list is empty.
        return list.getMAdapter().getData().get(0).getName();
    }

    /** A sale of clerk01 today that puts 张敏 first in the figures read from now on. */
    private void clerkSellsToday() {
        JsonObject sale = new JsonObject();
        sale.addProperty("loginName", "clerk01");
        sale.addProperty("daysAgo", 0);
        // A today's figure large enough to lead the week's ranking.
        sale.addProperty("yj", 500);
        sale.addProperty("zt", 0);
        // The store's lock is held while adding, as in the other tests that edit it.
        synchronized (backend.store) {
            backend.store.list("commissions").add(sale);
        }
    }

    /** The tab fragments of the main screen that are not hidden. */
    private static List<Fragment> shownTabs(NewMainActivity main) {
        // Counts only the three tab fragment types, so any other attached fragment is ignored.
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> (f instanceof HomeFragment || f instanceof ManageFragment || f instanceof MeFragment) && !f.isHidden())
                .collect(Collectors.toList());
    }

    @Test
    public void turnedMainScreenShowsOneTabAtATime() throws Exception {
        ActivityController<NewMainActivity> controller = Robolectric.buildActivity(NewMainActivity.class).setup();
        NewMainActivity main = controller.get();
        assertTrue(BackendEnv.waitFor(() -> main.findViewById(R.id.list_view) != null));
        // Moves to the Me tab before recreating, so the check below shows which tab the new
        // activity shows.
        main.findViewById(R.id.ll_me).performClick();

        controller.recreate(); // the phone is turned
        NewMainActivity turned = controller.get();
        assertTrue(BackendEnv.waitFor(() -> turned.findViewById(R.id.list_view) != null));

        List<Fragment> shown = shownTabs(turned);
        // After recreation exactly one tab shows, and it is Home, not the Me tab chosen before.
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof HomeFragment);
        // Switching tabs still leaves a single tab shown.
        turned.findViewById(R.id.ll_me).performClick();
        shown = shownTabs(turned);
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof MeFragment);
    }

    @Test
    public void turnedRankingListShowsTheChosenTabsFigures() throws Exception {
        ActivityController<RankingListActivity> controller = Robolectric.buildActivity(RankingListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RankingListActivity.class).putExtra("type", 0).putExtra("tab", 0)).setup();
        RankingListActivity ranking = controller.get();
        assertTrue(BackendEnv.waitFor(() -> ranking.view.listView.getMAdapter().getData().size() == 2));
        // Read before the sale is added, so the first figures have the other user leading.
        assertEquals("王芳", leader(ranking.view.listView));
        // Added after the month figures were read, so only lists loaded later see it.
        clerkSellsToday();
        ranking.view.tvWeek.performClick();
        // The week tab loads again and sees the new sale.
        assertTrue(BackendEnv.waitFor(() -> "张敏".equals(leader(ranking.view.listView))));
        ranking.view.tvMouth.performClick(); // the month's figures as read before
        assertEquals("王芳", leader(ranking.view.listView));

        controller.recreate(); // the phone is turned
        RankingListActivity turned = controller.get();
        BackendEnv.waitFor(() -> turned.view.listView.getMAdapter().getData().size() == 2);

        assertEquals("王芳", leader(turned.view.listView)); // the month tab, with the month's figures
    }

    private static int top(View v) {
        // getLocationInWindow fills x then y in window pixels; only y is returned.
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }
}
