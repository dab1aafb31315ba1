/*
 * Tests, on the Robolectric host, that the phone field on the forgot-password screen shows its
 * right-hand clear drawable only while it holds text and empties itself when that drawable is
 * tapped, and that a DrawableEditText built in code reports a tap on its drawable to its listener.
 * Both tests, and the password test, drive fields through tap, which lets app time pass before
 * sending a down and up touch pair.
 */
package com.bralera.tyui.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.bralera.gov.R;
import com.bralera.gov.feature.login.ForgetPwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.host.AppHost;
import stubs.host.HostRunner;

@RunWith(HostRunner.class)
public class ClearEditTextTest {

    /** A tap (down, up) at x; at the right drawable's bounds when {@code onDrawable}, else at the start. */
    static void tap(DrawableEditText field, boolean onDrawable) {
        // Idles the main looper first, so posted work runs before the field's size and drawable
        // bounds are read.
        AppHost.run(100);
        // Index 2 is the right drawable; it must be set even for a tap at the start, as its bounds
        // are read either way.
        Rect bounds = field.getCompoundDrawables()[2].getBounds();
        // Centre of the drawable, e.g. width 300, right padding 10, drawable 40 gives 300 - 10 -
        // 20 = 270; otherwise the left padding, inside the text.
        float x = onDrawable ? field.getWidth() - field.getPaddingRight() - bounds.width() / 2f : field.getPaddingLeft();
        float y = field.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void showsTheClearDrawableWhileItHoldsTextAndATapOnItEmptiesIt() {
        ClearEditText phone = AppHost.start(ForgetPwdActivity.class).findViewById(R.id.accountPhone);
        // The field starts empty, so no clear drawable yet.
        assertNull(phone.getCompoundDrawables()[2]);
        phone.setText("138");
        assertNotNull(phone.getCompoundDrawables()[2]);
        // A tap away from the drawable must leave the text alone.
        tap(phone, false);
        assertEquals("138", phone.getText().toString());
        tap(phone, true);
        assertEquals("", phone.getText().toString());
        assertNull(phone.getCompoundDrawables()[2]);
    }

    @Test
    public void aTapOnADrawableSetInCodeIsReported() {
        ForgetPwdActivity activity = AppHost.start(ForgetPwdActivity.class);
        DrawableEditText field = new DrawableEditText(activity);
        activity.setContentView(field);
        field.setDrawable(R.drawable.ic_edit_clear);
        // A one-element array lets the lambda record the click.
        boolean[] clicked = new boolean[1];
        field.setOnDrawableClick(() -> clicked[0] = true);
        tap(field, true);
        assertTrue(clicked[0]);
    }
}
