/*
 * Response wrapper whose data carries a speech-art URL, a formatted variant of that URL and a
 * title. The SerializedName annotations fix the JSON keys Gson uses, so renaming the Java fields
 * leaves the mapping unchanged.
 */
package com.valvatro.intelligentplatform.channalGuide.bean;

import com.google.gson.annotations.SerializedName;
import com.valvatro.minisolibrary.base.BaseBean;

public class SpeechArtBean extends BaseBean {

    @SerializedName("data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be instantiated without an enclosing SpeechArtBean.
     */
    public static class DataDTO {

        @SerializedName("speechArtUrl")
        private String speechArtUrl;
        @SerializedName("speechArtUrlFormat")
        private String speechArtUrlFormat;
        @SerializedName("title")
        private String title;

        public String getSpeechArtUrl() {
            return speechArtUrl;
        }

        public void setSpeechArtUrl(String speechArtUrl) {
            this.speechArtUrl = speechArtUrl;
        }

        public String getSpeechArtUrlFormat() {
            return speechArtUrlFormat;
        }

        public void setSpeechArtUrlFormat(String speechArtUrlFormat) {
            this.speechArtUrlFormat = speechArtUrlFormat;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
