/*
 * Drives the app's push handler with hand-built notification messages. It checks the new-message
 * count and the badge broadcast that follow, depending on the message-type switches.
 */
package com.valvatro.intelligentplatform;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.valvatro.intelligentplatform.component.ConfigComponent;
import com.valvatro.intelligentplatform.component.MsgSettingComponent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A push of a switched-off type is dropped; others are counted and, in the background, set the app badge. */
@RunWith(RobolectricTestRunner.class)
public class CustomApplicationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a notification-type message whose extra carries typeModel, then hands it to the
     * handler registered on the push agent, as a received push would be.
     */
    private void push(String typeModel) throws Exception {
        UMessage message = new UMessage(new JSONObject("{\"msg_id\":\"m1\",\"display_type\":\"notification\",\"body\":{\"title\":\"货架\",\"text\":\"新消息\"},\"extra\":{\"typeModel\":\"" + typeModel + "\"}}"));
        ((UmengMessageHandler) PushAgent.getInstance(app).getMessageHandler()).dealWithNotificationMessage(app, message);
    }

    @Test
    public void pushIsCountedUnlessSwitchedOff() throws Exception {
        // Starts from zero so the asserted counts come only from these pushes. While
        // setShelfVisible(false) is set, a type "1" push leaves the count at 0.
        ConfigComponent.getInstance().clearNewMsgNum();
        MsgSettingComponent.getInstance().setInformationCollectionNotice(true);
        MsgSettingComponent.getInstance().setShelfVisible(false);
        push("1");
        assertEquals(0, ConfigComponent.getInstance().getAllNewMsgNum());

        MsgSettingComponent.getInstance().setShelfVisible(true);
        push("1");
        push("2");
        assertEquals(2, ConfigComponent.getInstance().getAllNewMsgNum());
        // The latest broadcast is the badge update with the total: 2 after one push each of types
        // "1" and "2".
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent badge = sent.get(sent.size() - 1);
        assertEquals("android.intent.action.BADGE_COUNT_UPDATE", badge.getAction());
        assertEquals(2, badge.getIntExtra("badge_count", 0));
    }
}
