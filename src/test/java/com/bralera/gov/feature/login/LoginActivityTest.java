/*
 * Exercises LoginActivity under HostRunner. Password login saves the session, the account and the
 * push binding. A malformed phone or a refused login opens nothing. Login by SMS code goes through
 * SmsCodeActivity, and a countdown left unfinished there carries over to the login button. The
 * agreement links open the config pages. Add-account mode returns RESULT_OK, and a saved user is
 * filled in. AppHost.follow takes the next started activity, waitUntil polls, and
 * server().lastCode gives the code sent to a phone.
 */
package com.bralera.gov.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bralera.gov.R;
import com.bralera.gov.feature.main.MainActivity;
import com.bralera.gov.feature.mine.MineHost;
import com.bralera.gov.manager.DatabaseHolder;
import com.bralera.gov.manager.RemoteConfigManager;
import com.bralera.tyfeature.feature.webview.WebViewActivity;
import com.bralera.tyfeature.login.LoginManager;
import com.bralera.tyfeature.login.User;
import com.tencent.android.tpush.XGPushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import stubs.host.AppHost;
import stubs.host.HostRunner;

@RunWith(HostRunner.class)
public class LoginActivityTest {
    private static final String PHONE = "13800000001";

    @Test
    public void passwordLoginKeepsTheUserAndOpensMainWithTheStartData() {
        LoginActivity login = AppHost.start(LoginActivity.class);
        View pwd = login.findViewById(R.id.accountPwdTxt);
        View button = login.findViewById(R.id.loginBtn);
        // The password field starts hidden because SMS-code mode is the default. login_by_btn
        // switches to password mode.
        assertEquals(View.GONE, pwd.getVisibility());
        login.findViewById(R.id.login_by_btn).performClick();
        assertEquals(View.VISIBLE, pwd.getVisibility());
        type(login, "1380000000", "gov12345");
        // A ten-digit phone keeps the login button disabled.
        assertFalse(button.isEnabled());
        type(login, PHONE, "gov12345");
        assertTrue(button.isEnabled());
        button.performClick();
        // the start request passes the server's session check only with the Cookie header
        MainActivity main = (MainActivity) AppHost.follow();
        assertTrue(main.start.getExtension().getTab1_url().endsWith("/pages/home.html"));
        User kept = LoginManager.INSTANCE.loadSession();
        assertEquals(PHONE, kept.getPhone());
        // The cookie kept for later requests is "X-Token=" followed by the session token.
        assertEquals("X-Token=" + kept.getToken(), kept.getCookie());
        // The password is also stored in the local user table under the phone.
        assertEquals("gov12345", DatabaseHolder.INSTANCE.getUserDao().findByMobile(PHONE).getPwd());
        assertEquals(PHONE, XGPushManager.getBoundAccount());
    }

    @Test
    public void aWrongPhoneToastsAndARefusedLoginShowsTheServersMessage() {
        LoginActivity login = AppHost.start(LoginActivity.class);
        login.findViewById(R.id.login_by_btn).performClick();
        type(login, "12345678901", "wrong-pwd");
        login.findViewById(R.id.loginBtn).performClick();
        // This number is refused on the device with a toast before any request is made.
        assertEquals(login.getString(R.string.login_input_tel_correct_tip), AppHost.toast());
        type(login, PHONE, "wrong-pwd");
        login.findViewById(R.id.loginBtn).performClick();
        // The one-element array lets the lambda keep the dialog text it found. The message comes
        // from the server's refusal.
        TextView[] content = new TextView[1];
        assertTrue(AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && (content[0] = ShadowDialog.getLatestDialog().findViewById(R.id.layout_confirm_content)) != null));
        assertEquals("账号或密码错误", content[0].getText().toString());
        // A refused login opens no activity.
        assertNull(AppHost.nextStarted());
    }

    @Test
    public void smsCodeLoginAnswers4098ThenLoginOpensMain() {
        LoginActivity login = AppHost.start(LoginActivity.class);
        SmsCodeActivity sms = openCodeScreen(login);
        ((EditText) sms.findViewById(R.id.smsCode)).setText(AppHost.server().lastCode(PHONE));
        sms.findViewById(R.id.confirmBtn).performClick();
        assertTrue(AppHost.waitUntil(sms::isFinishing));
        // The code screen finishes with result 4098 after saving the session.
        assertEquals(4098, shadowOf(sms).getResultCode());
        assertEquals(PHONE, LoginManager.INSTANCE.loadSession().getPhone());
        // The result is handed to LoginActivity here, which then opens MainActivity.
        shadowOf(login).receiveResult(sms.getIntent(), 4098, null);
        assertTrue(AppHost.follow() instanceof MainActivity);
    }

    @Test
    public void leavingTheCodeScreenInItsCountdownCountsDownOnTheLoginButton() {
        LoginActivity login = AppHost.start(LoginActivity.class);
        SmsCodeActivity sms = openCodeScreen(login);
        // After 3000 ms on the code screen, leaving it reports 4097 with 57 seconds left in
        // CODE_RESET_TIME.
        AppHost.run(3000);
        sms.onBackPressed();
        assertEquals(4097, shadowOf(sms).getResultCode());
        Intent answer = shadowOf(sms).getResultIntent();
        assertEquals(57, answer.getIntExtra("CODE_RESET_TIME", 0));
        shadowOf(login).receiveResult(sms.getIntent(), 4097, answer);
        AppHost.run(100);
        TextView button = login.findViewById(R.id.loginBtn);
        assertFalse(button.isEnabled());
        // After 100 ms more, the login button is disabled and shows 56.
        assertEquals(login.getString(R.string.login_get_code_cd, "56"), button.getText().toString());
        // 56,000 ms later the countdown has ended, and the button shows "get code" and is enabled
        // again.
        AppHost.run(56_000);
        assertTrue(button.isEnabled());
        assertEquals(login.getString(R.string.login_get_code), button.getText().toString());
    }

    @Test
    public void theAgreementSpansOpenTheConfigPages() {
        LoginActivity login = AppHost.start(LoginActivity.class);
        // The spans depend on the remote agreement config, so the test waits for it to load. The
        // first span opens the service page, the second the privacy page.
        assertTrue(AppHost.waitUntil(() -> RemoteConfigManager.INSTANCE.getAgreement() != null));
        TextView agreement = login.findViewById(R.id.agreementTxt);
        ClickableSpan[] spans = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        spans[0].onClick(agreement);
        Activity service = AppHost.follow();
        assertTrue(service instanceof WebViewActivity && service.getIntent().getStringExtra("config").contains("/pages/service.html"));
        spans[1].onClick(agreement);
        assertTrue(AppHost.follow().getIntent().getStringExtra("config").contains("/pages/privacy.html"));
    }

    @Test
    public void loginToAddAnAccountHasABackButtonAndAnswersOk() {
        // startmode false opens login for adding an account. The top bar then has a back button
        // that finishes the screen.
        Intent add = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("startmode", false);
        LoginActivity back = AppHost.start(LoginActivity.class, add);
        back.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(back.isFinishing());
        LoginActivity login = AppHost.start(LoginActivity.class, add);
        login.findViewById(R.id.login_by_btn).performClick();
        type(login, PHONE, "gov12345");
        login.findViewById(R.id.loginBtn).performClick();
        assertTrue(AppHost.waitUntil(login::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // A successful login in this mode finishes with RESULT_OK instead of starting
        // MainActivity.
        assertNull(AppHost.nextStarted());
    }

    @Test
    public void openedWithoutAPhoneItFillsInTheSavedUser() throws IOException {
        // Logging in beforehand saves the user, whose phone and password the login screen then
        // fills in when it is opened without a phone.
        MineHost.logIn(PHONE, "gov12345");
        LoginActivity login = AppHost.start(LoginActivity.class);
        assertEquals(PHONE, ((EditText) login.findViewById(R.id.accountTxt)).getText().toString());
        assertEquals("gov12345", ((EditText) login.findViewById(R.id.accountPwdTxt)).getText().toString());
    }

    private static void type(LoginActivity login, String phone, String pwd) {
        ((EditText) login.findViewById(R.id.accountTxt)).setText(phone);
        ((EditText) login.findViewById(R.id.accountPwdTxt)).setText(pwd);
    }

    /** In SMS-code mode (the default), "get code" opens the code screen, which sends a code to the phone. */
    private static SmsCodeActivity openCodeScreen(LoginActivity login) {
        ((EditText) login.findViewById(R.id.accountTxt)).setText(PHONE);
        // In SMS-code mode the login button asks for a code and opens the code screen.
        login.findViewById(R.id.loginBtn).performClick();
        SmsCodeActivity sms = (SmsCodeActivity) AppHost.follow();
        assertEquals(PHONE, ((TextView) sms.findViewById(R.id.smsPhone)).getText().toString());
        // The code screen's send button turns disabled once it has sent the code, so lastCode can
        // be read after this.
        assertTrue(AppHost.waitUntil(() -> !sms.findViewById(R.id.smsSendBtn).isEnabled()));
        return sms;
    }
}
