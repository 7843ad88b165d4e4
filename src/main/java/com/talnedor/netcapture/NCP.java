package com.talnedor.netcapture;

import android.app.Application;

/**
 * Network capture: NCPInterceptor records calls through LocalNetRecordIO;
 * NetCaptureRecordActivity shows them.
 */
public class NCP {
    /**
     * volatile, so the double-checked lock in getInstance never hands out a half-built instance.
     */
    private static volatile NCP instance;
    private final Application application;
    private boolean showFloatView;

    private NCP(Application application) {
        this.application = application;
    }

    /**
     * The first call's application is kept. Arguments from later calls are ignored.
     */
    public static NCP getInstance(Application application) {
        if (instance == null) {
            synchronized (NCP.class) {
                if (instance == null) {
                    instance = new NCP(application);
                }
            }
        }
        return instance;
    }

    public NCP setShowFloatView(boolean showFloatView) {
        this.showFloatView = showFloatView;
        return this;
    }

    /** Starts a new capture: calls recorded before are dropped. */
    public void init() {
        LocalNetRecordIO.clear();
    }
}
