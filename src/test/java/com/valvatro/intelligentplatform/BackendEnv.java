package com.valvatro.intelligentplatform;

import com.valvatro.intelligentplatform.component.ConfigComponent;
import com.valvatro.intelligentplatform.component.InitTaskComponent;
import com.valvatro.minisolibrary.utils.SharedPreferUtil;

import org.robolectric.RuntimeEnvironment;

import stubserver.BackendStub;

/**
 * Test side of the network environment: starts the backend stand-in, saves it as the app's network environment (SP
 * KEY_NETWORK_ENV / KEY_BAM_NETWORK_ENV, what the debug panel's switch writes) and has the app read it again, as the
 * switch does. Robolectric creates CustomApplication before a test runs, so it cannot be saved earlier.
 */
public final class BackendEnv {

    public static BackendStub start() {
        BackendStub backend = BackendStub.start();
        SharedPreferUtil.setString(ConfigComponent.SP_FILE_NAME, ConfigComponent.SP_KEY_NETWORK_ENV, backend.baseUrl());
        SharedPreferUtil.setString(ConfigComponent.SP_FILE_NAME, ConfigComponent.SP_KEY_BAM_NETWORK_ENV, backend.bamUrl());
        new InitTaskComponent(RuntimeEnvironment.getApplication()).initNetworkEnv();
        return backend;
    }
}
