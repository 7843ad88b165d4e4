package com.valvatro.intelligentplatform.utils;

import com.valvatro.intelligentplatform.base.CustomConfig;
import com.valvatro.intelligentplatform.mainpage.bean.GetWdzTokenResp;

/**
 * Addresses of the H5 pages served by the app's backend (CustomConfig.BASE_URL).
 */
public class RouterUtils {

    /** The intelligent-scheduling page. */
    public static String getIntelligentScheduleUrl() {
        return CustomConfig.BASE_URL + "h5/intelligent-schedule/";
    }

    /** The face-recognition attendance page, signed in with the WDZ token. */
    public static String getFaceAttendanceUrl(GetWdzTokenResp token) {
        return CustomConfig.BASE_URL + "h5/face-attendance/?token=" + (token == null || token.getToken() == null ? "" : token.getToken());
    }
}
