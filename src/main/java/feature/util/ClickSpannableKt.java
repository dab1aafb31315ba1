/*
 * Finds the first case-sensitive occurrence of a substring in a SpannableString and covers it with
 * a clickable span that runs a callback on tap and draws the text with the given colour,
 * background colour and underline setting.
 */
package feature.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * 富文本点击事件
 */
public final class ClickSpannableKt {
    public static final void setClickSpannable(SpannableString ss, String clickString, final int color, final int bgcolor, final boolean underline, final Function0<Unit> click) {
        // Only the first match is spanned, and a missing substring (-1) leaves the text unchanged;
        // for example "Read terms" with "terms" gives start 5 and end 10, which is exclusive.
        int start = kotlin.text.StringsKt.indexOf(ss, clickString, 0, false);
        if (start >= 0) {
            int end = clickString.length() + start;
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    click.invoke();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.bgColor = bgcolor;
                    ds.setUnderlineText(underline);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
