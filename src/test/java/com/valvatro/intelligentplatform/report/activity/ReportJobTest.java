/*
 * Opens the war-report cards as manager01, taps the first card and checks the list screen that the
 * tap opens. The card list is measured and laid out by hand to a fixed size, so its view holders
 * exist for position lookups. On the list screen the pager is moved to index 3. titles reads that
 * page's adapter data directly while the test polls until the stub's reports have loaded.
 */
package com.valvatro.intelligentplatform.report.activity;

import static com.valvatro.intelligentplatform.BackendEnv.waitFor;
import static com.valvatro.intelligentplatform.InventoryJobEnv.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.valvatro.intelligentplatform.BackendEnv;
import com.valvatro.intelligentplatform.report.adapter.ReportListAdapter;
import com.valvatro.intelligentplatform.report.bean.ReportListBean;
import com.valvatro.intelligentplatform.report.fragment.ReportListFragment;
import com.valvatro.intelligentplatform.utils.VPAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.BackendStub;

/** The first war-report card lists the published 优+拉新 reports. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobTest {
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theFirstCardListsItsPublishedReports() throws Exception {
        backend = BackendEnv.start();
        BackendEnv.signIn("manager01", "Pass@1234");
        ReportActivity cards = Robolectric.buildActivity(ReportActivity.class).setup().get();
        RecyclerView rv = cards.viewBinding.rvReport;
        // Without a measure and layout pass, the RecyclerView binds no holders and
        // findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        // There are three cards, and the first one reads 优+拉新.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("  优+拉新\n", BackendEnv.visibleTexts(rv.findViewHolderForAdapterPosition(0).itemView));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();

        ReportListActivity list = next(ReportListActivity.class);
        // Index 3 is the same page that titles reads back from the pager's adapter.
        list.viewBinding.viewPager.setCurrentItem(3);
        // Polled on the count because the list arrives from the stub after the switch; the order
        // is then checked exactly, weekly before monthly.
        assertTrue(waitFor(() -> titles(list).size() == 2));
        assertEquals(List.of("优+拉新周报", "优+拉新月报"), titles(list));
    }

    /** The titles on the "全部" tab. */
    private static List<String> titles(ReportListActivity list) {
        List<String> out = new ArrayList<>();
        // The page at index 3 must be a ReportListFragment, or this cast fails; its adapter data
        // is read rather than its views, so rows off screen still count.
        ReportListFragment tab = (ReportListFragment) ((VPAdapter) list.viewBinding.viewPager.getAdapter()).getItem(3);
        RecyclerView rv = tab.viewBinding.rvReportList;
        for (ReportListBean b : ((ReportListAdapter) rv.getAdapter()).getData()) out.add(b.getMainTitle());
        return out;
    }
}
