/*
 * Tests the account-switching screen: its list shows saved accounts with the current one first and
 * marked, tapping a row logs in again with that row's stored password or, without one, opens
 * LoginActivity for its phone, and "login other" adds an account through LoginActivity's result.
 * MineHost.logIn stores accounts with their passwords, while the SMS login in the second test
 * stores one without.
 */
package com.bralera.gov.feature.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bralera.gov.R;
import com.bralera.gov.feature.login.LoginActivity;
import com.bralera.gov.network.HttpServiceInterface;
import com.bralera.tyfeature.login.LoginManager;
import com.bralera.tyfeature.login.User;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.host.AppHost;
import stubs.host.HostRunner;

@RunWith(HostRunner.class)
public class ChangeAccountActivityTest {
    /**
     * Running the loop first lets the list bind its rows; before that the view holder lookup can
     * return null.
     */
    private static void tapRow(Activity change, int position) {
        AppHost.run(100);
        ((RecyclerView) change.findViewById(R.id.accountList)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void tapReLogsInWithTheRowsPasswordAndTheMinePageFollows() throws Exception {
        MineHost.logIn("13800000001", "gov12345");
        // The later login becomes the current account and so leads the list.
        MineHost.logIn("13800000002", "gov67890");
        MineFragment mine = MineHost.showMine("李四");
        mine.getView().findViewById(R.id.changeAccoutBtn).performClick();
        Activity change = AppHost.follow();
        AppHost.run(100);
        assertTrue(AppHost.screen(change), AppHost.screen(change).contains("李四 | 13800000002 | 办公室 | 当前账号 | 张三 | 13800000001"));

        // Row 1 is the account not currently logged in.
        tapRow(change, 1);
        // The mine page, a separate screen, follows the switch on its own.
        assertTrue(AppHost.waitUntil(() -> AppHost.screen(mine.getActivity()).contains("张三 | 政务服务中心")));
        assertEquals("13800000001", LoginManager.INSTANCE.getUser().getPhone());
        AppHost.run(100);
        // The list reorders so the switched-to account now comes first.
        assertTrue(AppHost.screen(change), AppHost.screen(change).contains("张三 | 13800000001 | 政务服务中心 | 当前账号 | 李四"));
    }

    @Test
    public void rowWithoutAPasswordOpensLoginForItsPhone() throws Exception {
        AppHost.awaitBackgroundSetup();
        HttpServiceInterface api = HttpServiceInterface.Companion.getLoginApiLazy();
        api.sendSmsCode("13800000002").execute();
        // An SMS login never sets a password on the user, so its saved row has none.
        User user = api.smsLogin("13800000002", AppHost.server().lastCode("13800000002")).execute().body().getData().toUser();
        user.setCookie("X-Token=" + user.getToken());
        LoginManager.INSTANCE.onLoginSuccess(user);
        // Row 0 is the only account saved.
        tapRow(AppHost.start(ChangeAccountActivity.class), 0);
        Intent login = AppHost.nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("13800000002", login.getStringExtra("phone"));
        // The lookup defaults to true, so passing proves the extra was put as false.
        assertFalse(login.getBooleanExtra("startmode", true));
    }

    @Test
    public void loginOtherAddsTheAccount() throws Exception {
        MineHost.logIn("13800000001", "gov12345");
        ChangeAccountActivity change = AppHost.start(ChangeAccountActivity.class);
        change.findViewById(R.id.loginOther).performClick();
        Activity login = AppHost.follow();
        Intent request = login.getIntent();
        // Switches the login screen to the form with account and password fields.
        login.findViewById(R.id.login_by_btn).performClick();
        ((EditText) login.findViewById(R.id.accountTxt)).setText("13800000002");
        ((EditText) login.findViewById(R.id.accountPwdTxt)).setText("gov67890");
        login.findViewById(R.id.loginBtn).performClick();
        assertTrue(AppHost.waitUntil(login::isFinishing));
        // Robolectric does not deliver results by itself; this hands the login's result to the
        // list with its original request.
        shadowOf(change).receiveResult(request, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        AppHost.run(100);
        assertTrue(AppHost.screen(change), AppHost.screen(change).contains("李四 | 13800000002 | 当前账号 | 张三 | 13800000001"));
    }
}
