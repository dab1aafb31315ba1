package com.bralera.gov.feature.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bralera.gov.feature.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.host.AppHost;
import stubs.host.HostRunner;

@RunWith(HostRunner.class)
public class SplashActivityTest {
    @Test
    public void withNoUserLeadsThroughTheGuideToLogin() {
        AppHost.start(SplashActivity.class);
        AppHost.run(2500);
        Activity guide = AppHost.follow();
        assertTrue(guide instanceof GuideActivity);
        assertEquals("/main/login", guide.getIntent().getStringExtra("path"));
        assertTrue(AppHost.follow() instanceof LoginActivity);
    }
}
