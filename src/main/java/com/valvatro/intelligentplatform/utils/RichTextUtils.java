package com.valvatro.intelligentplatform.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * Texts with parts in another colour or size.
 */
public class RichTextUtils {
    private static final int RED = Color.parseColor("#CC2821");
    private static final int GREY = Color.parseColor("#999999");

    /** An amount as "¥" and two decimals ("¥12.50"); text that is no number is kept as it is. */
    public static CharSequence getStringA(String amount) {
        // Example: " 12.5 " gives "¥12.50", and 3.005 gives "¥3.01" (rounded half up). "abc" comes
        // back as "abc" without "¥". A null amount throws inside the try, so null is returned.
        try {
            return "¥" + new BigDecimal(amount.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (Exception e) {
            return amount;
        }
    }

    /** A form title: a red "*" before it when required, then the hint in grey. */
    public static void setInfoCollectRichTitle(String name, boolean required, String hint, TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The star is appended first so that it sits before the name.
        if (required) {
            append(builder, "*", new ForegroundColorSpan(RED));
        }
        // A null name leaves only the star and the hint.
        builder.append(name == null ? "" : name);
        if (!TextUtils.isEmpty(hint)) {
            append(builder, hint, new ForegroundColorSpan(GREY));
        }
        textView.setText(builder);
    }

    /** A shelf name followed by its remark in brackets, smaller, and grey unless the row is selected. */
    public static void setShelfRemark(String shelfName, String remark, TextView textView, boolean selected) {
        SpannableStringBuilder builder = new SpannableStringBuilder(shelfName == null ? "" : shelfName);
        if (!TextUtils.isEmpty(remark)) {
            // start is taken before the append so that the grey span covers the brackets and
            // remark but not the name. Example: "A1" and "left" give "A1（left）", with the
            // bracketed part at 85% size.
            int start = builder.length();
            append(builder, "（" + remark + "）", new RelativeSizeSpan(0.85f));
            if (!selected) {
                builder.setSpan(new ForegroundColorSpan(GREY), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(builder);
    }

    /** A price label with the price in red. */
    public static void setStoreLossReportGoodsPrice(String label, String price, TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder(label == null ? "" : label);
        append(builder, price == null ? "" : price, new ForegroundColorSpan(RED));
        textView.setText(builder);
    }

    /**
     * The span covers exactly the text just appended. EXCLUSIVE_EXCLUSIVE keeps text appended
     * later from inheriting it.
     */
    private static void append(SpannableStringBuilder builder, CharSequence text, Object span) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
