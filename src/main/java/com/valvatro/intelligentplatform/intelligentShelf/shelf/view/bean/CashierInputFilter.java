/*
 * Filters text typed into a field so that it stays a non-negative decimal number. Each inserted
 * chunk may hold only digits and dots. A dot cannot start the field or appear twice, and digits
 * cannot follow a lone "0". Digits more than pointLength places past the dot are refused. The
 * field's text joined with the chunk must parse to no more than Integer.MAX_VALUE. Returning ""
 * drops the insertion, and returning the replaced range of dest leaves the text unchanged.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.view.bean;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {
    private static final String ZERO = "0";
    private static final String POINTER = ".";
    private static final int POINTER_LENGTH = 1;
    private static final int MAX_VALUE = Integer.MAX_VALUE;
    private int pointLength = POINTER_LENGTH;
    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");

    public CashierInputFilter() {
    }

    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        } else {
            Matcher matcher = this.mPattern.matcher(source);
            if (!destText.contains(".")) {
                if (!matcher.matches()) {
                    return "";
                }

                if (".".equals(source.toString()) && TextUtils.isEmpty(destText)) {
                    return "";
                }

                if (!".".equals(source.toString()) && "0".equals(destText)) {
                    return "";
                }
            } else {
                if (!matcher.matches()) {
                    return "";
                }

                if (".".equals(source.toString())) {
                    return "";
                }

                // Example with pointLength 1 and dest "12.3": the dot is at index 2. Inserting at
                // the end gives 4 - 2 = 2 > 1, so it is refused. Inserting at index 1 gives -1, so
                // it passes.
                if (dend - destText.indexOf(".") > this.pointLength) {
                    return dest.subSequence(dstart, dend);
                }
            }

            try {
                return Double.parseDouble(destText + sourceText) > (double) MAX_VALUE ? dest.subSequence(dstart, dend) : sourceText;
            } catch (NumberFormatException e) {
                return dest.subSequence(dstart, dend);
            }
        }
    }

    public void setPointLength(int pointLength) {
        this.pointLength = pointLength;
    }
}
