/*
 * Tests that tapping the eye drawable of the reset-password screen's password field switches the
 * text between shown and hidden, and that setShowPwd(false) hides it without moving the cursor.
 * Taps go through ClearEditTextTest.tap.
 */
package com.bralera.tyui.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.bralera.gov.R;
import com.bralera.gov.feature.login.ResetPwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubs.host.AppHost;
import stubs.host.HostRunner;

@RunWith(HostRunner.class)
public class PwdVisibleEditTextTest {

    @Test
    public void aTapOnTheEyeOrSetShowPwdShowsOrHidesThePassword() {
        // The screen is started with phone and vcode extras, as the test supplies them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPwdActivity.class)
                .putExtra("phone", "13800000001").putExtra("vcode", "123456");
        PwdVisibleEditText password = AppHost.start(ResetPwdActivity.class, intent).findViewById(R.id.password);
        // The field starts showing the password as plain text.
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        password.setText("secret12");
        // Each tap on the eye flips the transformation method.
        ClearEditTextTest.tap(password, true);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        ClearEditTextTest.tap(password, true);
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);

        // The cursor is placed at 3 to check that switching the transformation keeps the
        // selection.
        password.setSelection(3);
        password.setShowPwd(false);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, password.getSelectionEnd());
    }
}
