package feature.util;

import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import d.h0.c.a_2;
import d.z;

/**
 * 富文本点击事件
 */
public final class ClickSpannableKt {
    public static final void setClickSpannable(SpannableString ss, String clickString, final int color, final int bgcolor, final boolean underline, final a_2<z> click) {
        int start = d.m0.m.a(ss, clickString, 0, false, 6, null);
        if (start >= 0) {
            int end = clickString.length() + start;
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    click.a();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.bgColor = bgcolor;
                    ds.setUnderlineText(underline);
                }
            }, start, end, 33);
        }
    }
}
