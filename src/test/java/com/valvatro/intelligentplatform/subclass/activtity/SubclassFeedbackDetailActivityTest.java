package com.valvatro.intelligentplatform.subclass.activtity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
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

import stubserver.BackendStub;

/** J13: a store manager opens a feedback record, sees its needed subclasses and submits it; an expired one is read-only. */
@RunWith(RobolectricTestRunner.class)
public class SubclassFeedbackDetailActivityTest {
    private BackendStub stub;

    @Before
    public void setUp() throws Exception {
        stub = BackendEnv.start();
        BackendEnv.signIn("manager01", "Pass@1234");
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    private SubclassFeedbackDetailActivity open(String id, int editStatus) {
        SubclassFeedbackListBean.DataBean item = new Gson().fromJson(
                "{\"scFeedbackId\":\"" + id + "\",\"title\":\"细类反馈\",\"editStatus\":" + editStatus + "}", SubclassFeedbackListBean.DataBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubclassFeedbackDetailActivity.class).putExtra("itemData", item);
        return Robolectric.buildActivity(SubclassFeedbackDetailActivity.class, intent).setup().get();
    }

    @Test
    public void neededListIsShownAndSubmitted() throws Exception {
        SubclassFeedbackDetailActivity activity = open("SC1001", 0);
        TextView needNumber = activity.findViewById(R.id.subclass_need_number_tv);
        assertTrue(BackendEnv.waitFor(() -> "1/3".contentEquals(needNumber.getText())));
        assertEquals(1, activity.needList.getDataList().size());

        activity.findViewById(R.id.commit_subclass_btn).performClick();
        assertTrue(BackendEnv.waitFor(activity::isFinishing));
        synchronized (stub.store) {
            JsonObject row = stub.store.find("scFeedbacks", "scFeedbackId", "SC1001");
            assertEquals(3, row.get("editStatus").getAsInt());
            assertEquals(1, row.getAsJsonArray("scNeedList").get(0).getAsJsonObject().get("categoryListStatus").getAsInt());
        }
    }

    @Test
    public void expiredRecordCannotBeEdited() {
        SubclassFeedbackDetailActivity activity = open("SC1002", 1);
        assertEquals(View.GONE, activity.findViewById(R.id.function_ll).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.edit_need_btn).getVisibility());
    }
}
