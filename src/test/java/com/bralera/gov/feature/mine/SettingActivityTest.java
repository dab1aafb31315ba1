/*
 * Tests SettingActivity: it shows the logged-in phone, and its password row leads to the
 * code-based reset screen, driven with ForgetPwdActivityTest's helpers.
 */
package com.bralera.gov.feature.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bralera.gov.R;
import com.bralera.gov.feature.login.ForgetPwdActivityTest;
import com.bralera.tyfeature.login.LoginManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.IOException;

import stubs.host.AppHost;
import stubs.host.HostRunner;

@RunWith(HostRunner.class)
public class SettingActivityTest {
    private static final String PHONE = "13800000001";
    private static final String OLD = "gov12345";

    @After
    public void restorePassword() throws IOException {
        // Puts the old password back and logs out, so later tests start with no user.
        ForgetPwdActivityTest.resetOnServer(PHONE, OLD);
        LoginManager.INSTANCE.onLogout();
    }

    @Test
    public void showsThePhoneAndThePasswordRowResetsItByCode() throws IOException {
        MineHost.logIn(PHONE, OLD);

        SettingActivity setting = AppHost.start(SettingActivity.class);
        assertEquals(PHONE, ((TextView) setting.findViewById(R.id.minePhone)).getText().toString());
        setting.findViewById(R.id.pwdLayout).performClick();
        // enterCode fills in the SMS code on the followed screen, and resetTo sets the new
        // password.
        ForgetPwdActivityTest.resetTo(ForgetPwdActivityTest.enterCode(AppHost.follow(), PHONE), "fromsetting1");
        assertTrue(AppHost.server().hasPassword(PHONE, "fromsetting1"));
    }
}
