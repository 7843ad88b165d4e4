package com.valvatro.intelligentplatform.utils;

import com.valvatro.intelligentplatform.base.CustomConfig;
import com.valvatro.intelligentplatform.mainpage.bean.GetWdzTokenResp;

/**
 * Addresses of the H5 pages the grid opens.
 */
public class RouterUtils {

    /** The intelligent-scheduling page, served by the app's backend (CustomConfig.BASE_URL). */
    public static String getIntelligentScheduleUrl() {
        // BASE_URL is joined as it is, so it must end with "/" for this path to follow it.
        return CustomConfig.BASE_URL + "h5/intelligent-schedule/";
    }

    /** The face-recognition attendance sign-in page (NavigationComponent.routeByUrl's oauth branch), with the WDZ token. */
    public static String getFaceAttendanceUrl(GetWdzTokenResp token) {
        // A null response or a null token gives an empty token parameter rather than "null".
        return "https://xd.retail-platform.example/webview/h5base/index.html/oauth?token=" + (token == null || token.getToken() == null ? "" : token.getToken());
    }
}
