/*
 * Signs in to a stub backend, opens the channel guide screen and follows one unread guide from the
 * list to its detail. The list row and the tab show unread marks, and tapping a tab moves the
 * underline. Opening the row clears its mark. The backend's store then lists the account among
 * that guide's readers.
 */
package com.valvatro.intelligentplatform.channalGuide.activity;

import static org.robolectric.Shadows.shadowOf;

import static com.valvatro.intelligentplatform.BackendEnv.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.valvatro.intelligentplatform.BackendEnv;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.channalGuide.fragment.GuideListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import android.content.Intent;

import com.valvatro.intelligentplatform.channalGuide.bean.GuideBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.BackendStub;

/** The guide list with its unread marks and the speech-art tab; opening a guide records it as read. */
@RunWith(RobolectricTestRunner.class)
public class ChannelGuideJobTest {
    private BackendStub backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * A fixed 360x640dp screen gives the RecyclerView room to lay out all three rows, which
     * findViewHolderForAdapterPosition relies on.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void openingAGuideMarksItRead() throws Exception {
        backend = BackendEnv.start();
        BackendEnv.signIn("manager01", "Pass@1234");
        ChannelGuideActivity guide = Robolectric.buildActivity(ChannelGuideActivity.class).setup().get();
        GuideListFragment list = (GuideListFragment) guide.getFragments().get(0);
        // The fragment's data and the second tab both arrive after the backend answers, so the
        // test waits rather than checking directly.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getData().size() == 3 && guide.viewBinding.tabLayout.getTabCount() == 2));
        assertEquals("五一全渠道活动指导", list.getAdapter().getData().get(0).getTitle());
        assertFalse(list.getAdapter().getData().get(0).isReadBy());

        RecyclerView rv = list.viewBinding.rv;
        assertTrue(waitFor(() -> rv.getChildCount() == 3)); // all three rows show
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(row.findViewById(R.id.view_point).isShown()); // the unread mark
        // Tab 0 also shows a view_point while the unread guide is listed.
        assertTrue(guide.viewBinding.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.view_point).isShown());
        // the chosen tab is underlined, the other not, whichever the finger picks
        View mark0 = guide.viewBinding.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.view1);
        View mark1 = guide.viewBinding.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.view1);
        assertTrue(mark0.isShown());
        assertFalse(mark1.isShown());
        BackendEnv.tap(guide.viewBinding.tabLayout.getTabAt(1).view);
        assertTrue(mark1.isShown());
        assertFalse(mark0.isShown());
        BackendEnv.tap(guide.viewBinding.tabLayout.getTabAt(0).view);
        assertTrue(mark0.isShown());
        assertFalse(mark1.isShown());
        // Tapping the row starts the detail screen and clears the row's mark. The started intent
        // is picked up below.
        BackendEnv.tap(row);
        assertTrue(waitFor(() -> !rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_point).isShown()));
        // Robolectric hands the list's own bean to the new screen, and the list marks that object
        // read right after starting it; the system delivers the copy made at the start, still unread.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ((GuideBean) sent.getSerializableExtra("KEY_BEAN")).setReadBy(false);
        // Built from the started intent, so the detail screen sees the extras the list sent.
        GuideDetailActivity detail = Robolectric.buildActivity(GuideDetailActivity.class, sent).setup().get();
        // The guide's PDF is fetched from the backend and shown; a failed download would close the screen.
        assertTrue(waitFor(() -> detail.findViewById(R.id.pdf).getVisibility() == View.VISIBLE));
        assertFalse(detail.isFinishing());

        // The store is read under its own lock because the stub server may change it while the
        // test reads. The wait ends once guide 1's readers array exists and holds the account.
        assertTrue(waitFor(() -> {
            synchronized (backend.store) {
                JsonArray readers = backend.store.find("guides", "id", 1).getAsJsonArray("readers");
                return readers != null && readers.contains(new JsonPrimitive("manager01"));
            }
        }));
    }
}
