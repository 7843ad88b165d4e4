/*
 * Holds two picture URLs and derives a display URL with its query string removed.
 */
package com.valvatro.intelligentplatform.bean.response;

import java.net.URL;

public class SetShelfInfoUpdatePicRes {

    public String displayPicUrl;
    public String picUrl;

    public String getUrl() {
        String url = "";

        try {
            URL oldUrl = new URL(displayPicUrl);
            url = displayPicUrl.replace("?" + oldUrl.getQuery(), "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return url;
    }
}
