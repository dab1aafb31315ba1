/*
 * Walks the forgotten-password flow: a phone entered on ForgetPwdActivity leads to
 * ResetSmsCodeActivity, then ResetPwdActivity, a success dialog and finally LoginActivity. The
 * codes are read from AppHost.server(). enterCode and resetTo are public static so other tests can
 * reuse these steps. After each test, the account gets its old password back through the login
 * API, so every test starts from the same password.
 */
package com.bralera.gov.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bralera.gov.R;
import com.bralera.gov.network.HttpServiceInterface;
import com.bralera.tyfeature.login.LoginManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.IOException;

import feature.dialog.ConfirmDialog;
import stubs.host.AppHost;
import stubs.host.HostRunner;

@RunWith(HostRunner.class)
public class ForgetPwdActivityTest {
    private static final String PHONE = "13800000002";
    /**
     * The password the account has before each test. The first test replaces it.
     */
    private static final String OLD = "gov67890";

    @After
    public void restorePassword() throws IOException {
        // JUnit runs @After even when the test fails, so a half-done reset is still undone.
        resetOnServer(PHONE, OLD);
    }

    /** Sets {@code pwd} back on the stand-in server by a fresh code, as other tests expect it. */
    public static void resetOnServer(String phone, String pwd) throws IOException {
        HttpServiceInterface api = HttpServiceInterface.Companion.getLoginApiLazy();
        // A code must be sent first, so that lastCode returns a code the server accepts for
        // resetPassword.
        api.sendSmsCode(phone).execute();
        api.resetPassword(phone, AppHost.server().lastCode(phone), pwd).execute();
    }

    /** On the code screen: waits for the code sent to the phone shown, types it and confirms. */
    public static ResetPwdActivity enterCode(Activity codeScreen, String phone) {
        assertTrue(codeScreen instanceof ResetSmsCodeActivity);
        assertEquals(phone, ((TextView) codeScreen.findViewById(R.id.smsPhone)).getText().toString());
        // The disabled send button is taken as the sign that the code has gone out, so the code is
        // read only after it.
        assertTrue(AppHost.waitUntil(() -> !codeScreen.findViewById(R.id.smsSendBtn).isEnabled()));
        String code = AppHost.server().lastCode(phone);
        ((EditText) codeScreen.findViewById(R.id.smsCode)).setText(code);
        codeScreen.findViewById(R.id.confirmBtn).performClick();
        Activity reset = AppHost.follow();
        // The code screen closes itself and passes the phone and code on as the "phone" and
        // "vcode" extras.
        assertTrue(codeScreen.isFinishing());
        assertEquals(phone, reset.getIntent().getStringExtra("phone"));
        assertEquals(code, reset.getIntent().getStringExtra("vcode"));
        return (ResetPwdActivity) reset;
    }

    /** Types {@code pwd}, confirms, taps the success dialog's button and follows to the login screen. */
    public static Intent resetTo(ResetPwdActivity reset, String pwd) {
        ((EditText) reset.findViewById(R.id.password)).setText(pwd);
        reset.findViewById(R.id.confirmBtn).performClick();
        // A one-element array lets the lambda hand back the dialog it finds, since a lambda cannot
        // assign a local variable.
        ConfirmDialog[] dialog = new ConfirmDialog[1];
        assertTrue(AppHost.waitUntil(() -> (dialog[0] = (ConfirmDialog) reset.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof ConfirmDialog).findFirst().orElse(null)) != null));
        dialog[0].requireDialog().findViewById(R.id.layout_confirm_btn).performClick();
        // After a reset no user is logged in.
        assertNull(LoginManager.INSTANCE.getUser());
        Activity login = AppHost.follow();
        assertTrue(login instanceof LoginActivity);
        return login.getIntent();
    }

    @Test
    public void forgottenPasswordIsResetByCodeThenLoginTakesTheNewOne() throws IOException {
        ForgetPwdActivity forget = AppHost.start(ForgetPwdActivity.class);
        ((EditText) forget.findViewById(R.id.accountPhone)).setText(PHONE);
        forget.findViewById(R.id.confirmBtn).performClick();
        ResetPwdActivity reset = enterCode(AppHost.follow(), PHONE);
        assertEquals(reset.getString(R.string.login_update_title),
                ((TextView) reset.findViewById(R.id.pwd_update_title)).getText().toString());
        assertEquals(reset.getString(R.string.login_update_pwd_tip, PHONE),
                ((TextView) reset.findViewById(R.id.tip)).getText().toString());

        Intent login = resetTo(reset, "newpass88");
        // Masking with both flags checks that both are set and ignores any other flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                login.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        HttpServiceInterface api = HttpServiceInterface.Companion.getLoginApiLazy();
        assertEquals(0, api.login(PHONE, "newpass88").execute().body().getCode());
        // The new password works for login and the old one is gone on the server.
        assertFalse(AppHost.server().hasPassword(PHONE, OLD));
    }

    @Test
    public void confirmNeedsElevenDigitsAndAMobileNumber() {
        ForgetPwdActivity forget = AppHost.start(ForgetPwdActivity.class);
        EditText phone = forget.findViewById(R.id.accountPhone);
        Button confirm = forget.findViewById(R.id.confirmBtn);
        // Ten digits keep confirm disabled.
        phone.setText("1380000000");
        assertFalse(confirm.isEnabled());
        phone.setText("12345678901");
        assertTrue(confirm.isEnabled());
        // Eleven digits enable the button, but this number still gets the "input correct" toast
        // and opens nothing, so the click also checks the number's form.
        confirm.performClick();
        AppHost.run(100);
        assertEquals(forget.getString(R.string.login_input_tel_correct_tip), AppHost.toast());
        assertNull(AppHost.nextStarted());
    }
}
