/*
 * Data model for an info-collection task: its top-level task fields plus the form items held in
 * temp. Each TempBean carries a one-letter type code, which getViewType turns into one of the
 * TYPE_ constants. Its raw string value is read by the time helpers as epoch milliseconds. For
 * matrix-select items, convertData rebuilds matrixBeanList from option and must run before that
 * list is read. The task date getters reformat "yyyy-MM-dd HH:mm:ss" strings to a date only, and
 * return the input unchanged when parsing fails.
 */
package com.valvatro.intelligentplatform.infocollect.bean;

import android.util.ArrayMap;
import android.util.SparseArray;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.valvatro.intelligentplatform.infocollect.adapter.SelectMatrixBean;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class InfoCollectDetail implements Serializable {

    public static int FIXED_FIELD_TYPE_NORMAL = 0;
    public static int FIXED_FIELD_TYPE_STORE_CODE = 1;
    public static int FIXED_FIELD_TYPE_STORE_NAME = 2;

    /**
     * These are the values returned by TempBean.getViewType. TYPE_NULL (0) is both the fallback
     * for unknown codes and the default of viewType.
     */
    public static int TYPE_NULL = 0;
    public static int TYPE_HEADER = 1;
    public static int TYPE_TEXT_TXT = 21;
    public static int TYPE_TEXT_NUMBER = 22;
    public static int TYPE_TEXT_AMOUNTS = 23;
    public static int TYPE_TEXT_Y = 24;
    public static int TYPE_TEXT_YM = 25;
    public static int TYPE_TEXT_YMD = 26;
    public static int TYPE_TEXT_HMS = 27;
    public static int TYPE_MEDIA_IMAGE = 31;
    public static int TYPE_MEDIA_VIDEO = 32;
    public static int TYPE_CHECKBOX_SINGLE = 41;
    public static int TYPE_CHECKBOX_MULTIPLE = 42;
    public static int TYPE_SELECT_MATRIX_SINGLE = 51;
    public static int TYPE_SELECT_MATRIX_MULTIPLE = 52;
    public static int TYPE_URL = 61;

    public String taskTitle;
    public String taskNumber;
    public String createTime;
    public String taskStartTime;
    public String taskEndTime;
    public String taskContent;
    public String delayTime;
    public int delayDay;
    public String linkUrl;
    public List<FixedFieldInfoVo> fixedFieldList;
    public int taskStatus;
    public ArrayList<String> enclosurePaths;
    public String stopReason;
    public int isUnread;
    public int isRequiredRead;
    public int viewType = TYPE_NULL;
    public String id;
    /**
     * Both fields start out as an empty Data and an empty list rather than null.
     */
    public Data data = new Data();
    public ArrayList<TempBean> temp = new ArrayList<>();

    public String getTaskStartTime() {
        return parseTime(taskStartTime);
    }

    public String getTaskEndTime() {
        return parseTime(taskEndTime);
    }

    /**
     * The label is followed by the date part only. An unparsable value is appended as is, and a
     * null delayTime shows as "null".
     */
    public String getDelayTime() {
        return "截止日期：" + parseTime(delayTime);
    }

    public String parseTime(String time) {
        return parseTime(time, "yyyy-MM-dd");
    }

    /**
     * Parses with the fixed pattern yyyy-MM-dd HH:mm:ss, then reformats with format. Any failure,
     * including null or a value in another pattern, is swallowed, and the original string is
     * returned unchanged.
     */
    public String parseTime(String time, String format) {
        try {
            SimpleDateFormat source = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            SimpleDateFormat target = new SimpleDateFormat(format, Locale.getDefault());
            Date date = source.parse(time);
            time = target.format(date);
        } catch (Exception e) {
        }
        return time;
    }

    public static class FixedFieldInfoVo {
        public Integer type;
        public String fieldName;
        public String associateFieldName;
        public String associateValue;
    }

    /**
     * medias nests further Data entries inside one Data.
     */
    public static class Data {
        public List<Data> medias;

        public String text = "";
        public String path = "";

        public Data() {
            medias = new ArrayList<>();
        }
    }

    public static class TempBean implements Serializable {
        public String title;
        public String name;
        public String taskContent;
        public String taskStartTime;
        public String taskEndTime;
        public String delayTime;
        public String linkUrl;
        public int isRequired;
        public ArrayList<String> enclosurePaths;
        public String type = "";
        public String value = "";
        public String isMultipleVideo;
        public String isMultiplePic;
        public String numMax;
        public String numMin;
        public int maxLength;
        public ArrayList<String> choice;
        public ArrayList<OptionBean> option;
        public List<SelectMatrixBean> matrixBeanList;

        /**
         * value is read as epoch milliseconds. A non-numeric or empty value is logged and yields
         * an empty string.
         */
        public String getTimeValue(DateFormat df) {
            String s = "";
            try {
                s = TimeUtils.date2String(new Date(Long.parseLong(value)), df);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("时间转换失败", e);
            }
            return s;
        }

        /**
         * Falls back to the current time when value does not parse as a long, so the result is
         * never null.
         */
        public Date getTimeData() {
            try {
                return new Date(Long.parseLong(value));
            } catch (Exception e) {
                e.printStackTrace();
                return new Date(System.currentTimeMillis());
            }
        }

        /**
         * The letters j and k have no case. Like any other unknown code or an empty type, they
         * give TYPE_NULL. Note that l maps to the multiple checkbox and m to the single one.
         */
        public int getViewType() {
            int result = TYPE_NULL;
            switch (type) {
                case "header":
                    result = TYPE_HEADER;
                    break;
                case "a":
                    result = TYPE_TEXT_TXT;
                    break;
                case "b":
                    result = TYPE_TEXT_NUMBER;
                    break;
                case "c":
                    result = TYPE_TEXT_AMOUNTS;
                    break;
                case "d":
                    result = TYPE_TEXT_Y;
                    break;
                case "e":
                    result = TYPE_TEXT_YM;
                    break;
                case "f":
                    result = TYPE_TEXT_YMD;
                    break;
                case "g":
                    result = TYPE_TEXT_HMS;
                    break;
                case "h":
                    result = TYPE_MEDIA_IMAGE;
                    break;
                case "i":
                    result = TYPE_MEDIA_VIDEO;
                    break;
                case "l":
                    result = TYPE_CHECKBOX_MULTIPLE;
                    break;
                case "m":
                    result = TYPE_CHECKBOX_SINGLE;
                    break;
                case "n":
                    result = TYPE_URL;
                    break;
                case "o":
                    result = TYPE_SELECT_MATRIX_SINGLE;
                    break;
                case "p":
                    result = TYPE_SELECT_MATRIX_MULTIPLE;
                    break;
            }
            return result;
        }

        /**
         * Acts only for codes o (single) and p (multiple); option must be non-null for those two
         * types. Any other type leaves matrixBeanList untouched.
         */
        public void convertData() {
            if (type.equals("o") || type.equals("p")) {
                // ArrayMap keeps Integer keys in ascending order, so values() lists the column
                // values sorted by valueSort. A duplicate valueSort keeps the value of the last
                // option.
                ArrayMap<Integer, String> map = new ArrayMap<>();
                // Row titles are keyed by titleSort. A duplicate titleSort keeps the title of the
                // last option.
                SparseArray<String> markMap = new SparseArray<>();
                for (int i = 0; i < option.size(); i++) {
                    OptionBean bean = option.get(i);
                    map.put(bean.valueSort, bean.value);
                    markMap.put(bean.titleSort, bean.title);
                }
                matrixBeanList = new ArrayList<>();
                // The first entry is the item row that holds every column value, ahead of the
                // checkbox rows.
                SelectMatrixBean selectMatrixBean = new SelectMatrixBean();
                selectMatrixBean.setData(new ArrayList<>(map.values()));
                selectMatrixBean.setType(SelectMatrixBean.Companion.getTYPE_ITEM());
                matrixBeanList.add(selectMatrixBean);
                // Titles are looked up by key i from 0 to size-1, not by index, so they line up
                // only when titleSort values run 0..n-1. For example, options with titleSort
                // 0,0,1,1 give two rows, titled by keys 0 and 1.
                for (int i = 0; i < markMap.size(); i++) {
                    SelectMatrixBean bean = new SelectMatrixBean();
                    bean.setTitle(markMap.get(i));
                    bean.setType(SelectMatrixBean.Companion.getTYPE_CHECK_BOX());
                    // Every checkbox row shares the same data list instance as the item row.
                    bean.setData(selectMatrixBean.getData());
                    bean.setSingle(type.equals("o"));
                    matrixBeanList.add(bean);
                }
            }
        }
    }

    /**
     * Each option supplies one row title (titleSort, title) and one column value (valueSort,
     * value) to the matrix that convertData builds.
     */
    public static class OptionBean implements Serializable {
        public int titleSort;
        public String title;
        public String url;
        public int valueSort;
        public String value;
        public int choose;
        public int isFillIn;
        public int isRemark;
        public int isFilled;
        public String remark;
    }

    public static class Media {
        public String path = "";
    }

    public static class Check {
        public boolean check = false;
        public String text = "";
    }
}
