/*
 * Lazily created singleton that turns a bridge tag into a new bridge bound to the given context.
 */
package com.valvatro.intelligentplatform.jsbridge;

import android.content.Context;
import android.text.TextUtils;

public class JsBridgesManager {
    private static JsBridgesManager sInstance = null;

    /**
     * Double-checked creation: the lock is taken only while no instance exists yet.
     */
    public static JsBridgesManager getInstance() {
        if (sInstance == null) {
            synchronized (JsBridgesManager.class) {
                if (sInstance == null)
                    sInstance = new JsBridgesManager();
            }
        }
        return sInstance;
    }

    private JsBridgesManager() {

    }

    /**
     * Each call builds a fresh bridge, so every caller gets its own instance; an empty or
     * unrecognised tag returns null.
     */
    public IBridge getBridgeByTag(String tag, Context context) {
        if (TextUtils.isEmpty(tag))
            return null;

        if (tag.equals(ScanQrCodeJsBridge.BRIDGE_TAG))
            return new ScanQrCodeJsBridge(context);

        // 分销分享的JS桥
        if (tag.equals(DistributionJsBridge.BRIDGE_TAG))
            return new DistributionJsBridge(context);

        if (tag.equals(SchedulingJsBridge.Companion.getBRIDGE_TAG()))
            return new SchedulingJsBridge(context);

        if (tag.equals(LocationJsBridge.Companion.getBRIDGE_TAG()))
            return new LocationJsBridge(context);

        return null;
    }
}
