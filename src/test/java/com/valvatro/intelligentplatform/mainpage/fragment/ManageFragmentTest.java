package com.valvatro.intelligentplatform.mainpage.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valvatro.intelligentplatform.BackendEnv;
import com.valvatro.intelligentplatform.R;
import com.valvatro.intelligentplatform.common.activity.WebPageActivity;
import com.valvatro.intelligentplatform.mainpage.activtity.NewMainActivity;
import com.valvatro.intelligentplatform.setting.bean.MainFunEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendStub;

/** J03: the Manage grid is built from the user's module flags, shows the guide red dot and opens each entry's screen. */
@RunWith(RobolectricTestRunner.class)
public class ManageFragmentTest {
    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = BackendEnv.start();
        JsonObject guide = new JsonObject();
        guide.addProperty("id", 4);
        guide.addProperty("title", "新品陈列指引");
        guide.addProperty("releaseTime", "2026-12-14 09:00:00");
        synchronized (backend.store) {
            // the seeded guides read, this new one not: the red dot stands for it alone
            backend.store.list("guides").forEach(g -> g.add("readers", new com.google.gson.JsonArray()));
            backend.store.list("guides").forEach(g -> g.getAsJsonArray("readers").add("manager01"));
            backend.store.list("guides").add(guide);
        }
        BackendEnv.signIn("manager01", "Pass@1234");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static View entry(View root, String name) {
        if (root instanceof TextView && name.contentEquals(((TextView) root).getText()) && root.getId() == R.id.tv_function_name) {
            return (View) root.getParent();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = entry(((ViewGroup) root).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void gridFollowsTheModuleFlags() throws Exception {
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        main.findViewById(R.id.ll_manage).performClick(); // manager01 starts on the Home tab
        BackendEnv.waitFor(() -> entry(root, MainFunEnum.OMNI_CHANNEL_GUIDE.getItemName()) != null);
        View guide = entry(root, MainFunEnum.OMNI_CHANNEL_GUIDE.getItemName());
        assertNotNull(guide);
        assertTrue(BackendEnv.waitFor(() -> guide.findViewById(R.id.img_red_point).getVisibility() == View.VISIBLE));
        assertNotNull(entry(root, MainFunEnum.STORE_TRANSFER.getItemName()));
        assertNull(entry(root, MainFunEnum.STORE_CHECK_WORK.getItemName()));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        entry(root, MainFunEnum.SENIOR_MANAGER.getItemName()).performClick();

        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(String.valueOf(web.getExtras()).contains(main.getString(R.string.senior_manager)));
    }
}
