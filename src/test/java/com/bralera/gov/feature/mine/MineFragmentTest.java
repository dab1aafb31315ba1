/*
 * Tests MineFragment hosted by MineHost: that it shows the logged-in user and stores the
 * department in the saved account row, that each row starts the right screen, that its view is
 * rebuilt after detach and attach, and that logout clears the session and opens login. Row clicks
 * are checked through the intent started next.
 */
package com.bralera.gov.feature.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.bralera.gov.R;
import com.bralera.gov.feature.login.LoginActivity;
import com.bralera.gov.feature.mine.model.AccountEntry;
import com.bralera.gov.manager.DatabaseHolder;
import com.bralera.tyfeature.feature.webview.WebViewActivity;
import com.bralera.tyfeature.login.LoginManager;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.host.AppHost;
import stubs.host.HostRunner;

@RunWith(HostRunner.class)
public class MineFragmentTest {
    @Test
    public void showsTheUserKeepsTheDeptAndOpensEachRow() throws Exception {
        MineHost.logIn("13800000001", "gov12345");
        MineFragment mine = MineHost.showMine("张三");
        assertTrue(AppHost.screen(mine.getActivity()).contains("张三 | 政务服务中心"));
        // Showing the page has written the department and its breadcrumb into the saved account
        // row.
        AccountEntry row = DatabaseHolder.INSTANCE.getUserDao().findByMobile("13800000001");
        assertEquals("政务服务中心", row.getDept());
        assertEquals("市政府 / 政务服务中心", row.getBreadcrumb());

        assertOpens(mine, R.id.mineInfo, PersonalActivity.class, "13800000001");
        assertOpens(mine, R.id.authorityLayout, WebViewActivity.class, System.getProperty("gov.host") + "pages/authority.html");
        assertOpens(mine, R.id.feedbackLayout, WebViewActivity.class, System.getProperty("gov.host") + "pages/feedback.html");
        // A null extra means only the started class is checked.
        assertOpens(mine, R.id.settingLayout, SettingActivity.class, null);
        assertOpens(mine, R.id.aboutLayout, AboutActivity.class, null);
        assertOpens(mine, R.id.changeAccoutBtn, ChangeAccountActivity.class, null);
    }

    private static void assertOpens(MineFragment mine, int row, Class<?> screen, String inExtras) {
        mine.getView().findViewById(row).performClick();
        Intent intent = AppHost.nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        if (inExtras != null) {
            // The extras are compared as text; the same text is the failure message.
            assertTrue(String.valueOf(intent.getExtras()), String.valueOf(intent.getExtras()).contains(inExtras));
        }
    }

    @Test
    public void itsViewIsMadeAgainAfterADetach() throws Exception {
        MineHost.logIn("13800000001", "gov12345");
        MineFragment mine = MineHost.showMine("张三");
        FragmentManager fragments = mine.requireActivity().getSupportFragmentManager();
        // Detaching destroys the fragment's view and attaching builds it again, so the user info
        // has to load anew.
        fragments.beginTransaction().detach(mine).commitNow();
        fragments.beginTransaction().attach(mine).commitNow();
        assertTrue(AppHost.waitUntil(() -> AppHost.screen(mine.getActivity()).contains("张三 | 政务服务中心")));
    }

    @Test
    public void logoutLeadsToLoginWithTheSessionGone() throws Exception {
        MineHost.logIn("13800000001", "gov12345");
        MineFragment mine = MineHost.showMine("张三");
        mine.getView().findViewById(R.id.logoutBtn).performClick();
        // Logout starts login and finishes the hosting activity.
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        assertTrue(mine.getActivity().isFinishing());
        assertNull(LoginManager.INSTANCE.getUser());
        // Both the user in memory and the saved session are gone.
        assertNull(LoginManager.INSTANCE.loadSession());
    }
}
