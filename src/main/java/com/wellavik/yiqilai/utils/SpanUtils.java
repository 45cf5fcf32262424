/*
 * Builds SpannableStrings that style a character range with strikethrough over the whole text, 0.7
 * times relative size, or a foreground color (a fixed red or one passed in). Each method returns a
 * new SpannableString. relativeSize builds its result from a copy, so the string passed in does
 * not gain the size span.
 */
package com.wellavik.yiqilai.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;

public class SpanUtils {

    public static SpannableString strikethrough(String strikethroughText) {
        SpannableString spanStr = new SpannableString(strikethroughText);
        // start and end are character offsets with end exclusive. With INCLUSIVE_EXCLUSIVE, text
        // inserted at the start takes the style and text inserted at the end does not.
        spanStr.setSpan(new StrikethroughSpan(), 0, strikethroughText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    public static SpannableString relativeSize(SpannableString spanStr, int start, int end) {
        SpannableString smallText = new SpannableString(spanStr);
        smallText.setSpan(new RelativeSizeSpan(0.7f), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return smallText;
    }

    public static SpannableString colorRed(String text, int start, int end) {
        SpannableString spanStr = new SpannableString(text);
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#fa565a")), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    public static SpannableString color(String text, int start, int end, int color) {
        SpannableString spanStr = new SpannableString(text);
        spanStr.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanStr;
    }
}
