package com.bralera.gov.feature.mine;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bralera.gov.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.host.AppHost;
import stubs.host.HostRunner;

@RunWith(HostRunner.class)
public class SettingActivityTest {
    @Test
    public void showsTheUsersPhone() throws Exception {
        MineHost.logIn("13800000002", "gov67890");
        MineHost.showMine("李四").getView().findViewById(R.id.settingLayout).performClick();
        Activity setting = AppHost.follow();
        assertTrue(AppHost.screen(setting), AppHost.screen(setting).contains("13800000002"));
    }
}
