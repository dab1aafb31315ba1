/*
 * Tests ResetPwdActivity's two ways of setting a new password: with a login token passed as an
 * extra, and with an SMS code, either for a given phone or for the logged-in user. Each test fills
 * the password field, taps confirm and checks either the activity's result or the password now
 * held by AppHost.server(). Tests change the account's real password on the server, so
 * restorePassword runs after each one and later tests can still log in with OLD.
 */
package com.bralera.gov.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bralera.gov.R;
import com.bralera.gov.network.HttpServiceInterface;
import com.bralera.gov.feature.mine.MineHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import stubs.host.AppHost;
import stubs.host.HostRunner;

@RunWith(HostRunner.class)
public class ResetPwdActivityTest {
    private static final String PHONE = "13800000002";
    private static final String OLD = "gov67890";

    /**
     * Puts OLD back on the server after every test, whether it passed or not; without this the
     * next login with OLD would be refused.
     */
    @After
    public void restorePassword() throws IOException {
        ForgetPwdActivityTest.resetOnServer(PHONE, OLD);
    }

    /**
     * Every launch carries the fixed phone plus one caller-chosen extra, "token" or "vcode", which
     * selects the screen's mode.
     */
    private static ResetPwdActivity start(String extra, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPwdActivity.class)
                .putExtra("phone", PHONE).putExtra(extra, value);
        return AppHost.start(ResetPwdActivity.class, intent);
    }

    @Test
    public void withoutCodeSetsThePasswordByTokenAndAnswers4099() throws IOException {
        // The token comes from a real password login, so it is one the server accepts.
        String token = HttpServiceInterface.Companion.getLoginApiLazy().login(PHONE, OLD).execute()
                .body().getData().toUser().getToken();
        ResetPwdActivity reset = start("token", token);
        assertEquals(reset.getString(R.string.login_set_title),
                ((TextView) reset.findViewById(R.id.pwd_update_title)).getText().toString());
        assertEquals(reset.getString(R.string.login_set_pwd_tip, PHONE),
                ((TextView) reset.findViewById(R.id.tip)).getText().toString());
        ((EditText) reset.findViewById(R.id.password)).setText("bytoken99");
        reset.findViewById(R.id.confirmBtn).performClick();
        // The click starts an asynchronous request, so the test polls until the screen finishes
        // instead of checking at once.
        assertTrue(AppHost.waitUntil(reset::isFinishing));
        // 4099 and the RESET_PWD extra are how the screen hands the new password back to whoever
        // started it.
        assertEquals(4099, shadowOf(reset).getResultCode());
        assertEquals("bytoken99", shadowOf(reset).getResultIntent().getStringExtra("RESET_PWD"));
        assertTrue(AppHost.server().hasPassword(PHONE, "bytoken99"));
    }

    @Test
    public void withoutAPhoneItResetsTheLoggedInUsersPassword() throws IOException {
        // No phone extra is given here, so the screen has to take the phone from the logged-in
        // session.
        MineHost.logIn(PHONE, OLD);
        // Asking for a code makes the server record it; lastCode reads that same code back for the
        // vcode extra.
        HttpServiceInterface.Companion.getLoginApiLazy().sendSmsCode(PHONE).execute();
        ResetPwdActivity reset = AppHost.start(ResetPwdActivity.class, new Intent(RuntimeEnvironment.getApplication(), ResetPwdActivity.class)
                .putExtra("vcode", AppHost.server().lastCode(PHONE)));
        ((EditText) reset.findViewById(R.id.password)).setText("bycode888");
        reset.findViewById(R.id.confirmBtn).performClick();
        assertTrue(AppHost.waitUntil(() -> AppHost.server().hasPassword(PHONE, "bycode888")));
    }

    @Test
    public void confirmNeedsEightCharactersAndTheServerChecksTheCode() {
        // "wrong" was never issued by the server, so the reset must be refused there.
        ResetPwdActivity reset = start("vcode", "wrong");
        EditText password = reset.findViewById(R.id.password);
        Button confirm = reset.findViewById(R.id.confirmBtn);
        // Seven characters, one short of the eight needed, keeps the button disabled.
        password.setText("short77");
        assertFalse(confirm.isEnabled());
        // performClick calls the listener even on a disabled view, so the screen's own length
        // check shows its tip.
        confirm.performClick();
        // Gives the posted toast time to appear.
        AppHost.run(100);
        assertEquals(reset.getString(R.string.login_reset_pwd_tip), AppHost.toast());

        password.setText("longer888");
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        // Only the server can judge the code, so this waits for the toast its refusal produces.
        assertTrue(AppHost.waitUntil(() -> "验证码错误".equals(AppHost.toast())));
        assertFalse(reset.isFinishing());
        // The refused reset leaves the old password in place.
        assertTrue(AppHost.server().hasPassword(PHONE, OLD));
    }
}
