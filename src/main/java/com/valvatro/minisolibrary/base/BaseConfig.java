package com.valvatro.minisolibrary.base;

import android.content.Context;

/**
 * Library-wide settings, written by InitLibraryComponent and read by the HTTP client and the
 * preference helpers.
 */
public class BaseConfig {
    /**
     * Every field is null until set. Readers must not use them before initialisation.
     */
    public static Context context;
    /** Sent in the "token" request header of the app's API calls. */
    public static String token;
    public static String ssoToken;
    public static String sp_file_name;
    public static String eventKeyEnterPage;
}
