package com.bralera.gov.feature.mine;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bralera.gov.feature.main.model.StartData;
import com.bralera.gov.network.HttpServiceInterface;
import com.bralera.gov.network.LoginNetResponse;
import com.bralera.tyfeature.login.LoginManager;
import com.bralera.tyfeature.login.User;

import org.robolectric.Robolectric;

import java.io.IOException;

import stubs.host.AppHost;

/** Set-up for the tests: a user logged in as LoginActivity does it, the mine page hosted as MainActivity hosts it. */
public final class MineHost {
    private MineHost() {
    }

    /** Logs in by password with the stand-in server's answer, as LoginActivity does. */
    public static User logIn(String phone, String password) throws IOException {
        AppHost.awaitBackgroundSetup();
        LoginNetResponse answer = HttpServiceInterface.Companion.getLoginApiLazy().login(phone, password).execute().body();
        User user = answer.getData().toUser();
        user.setCookie("X-Token=" + user.getToken());
        user.setPwd(password);
        LoginManager.INSTANCE.onLoginSuccess(user);
        return user;
    }

    /** The mine page of the logged-in user, with the server's start data, shown once its info has come. */
    public static MineFragment showMine(String name) throws IOException {
        StartData start = HttpServiceInterface.Companion.getTioApiLazy().start().execute().body().getData();
        Fragment mine = (Fragment) ARouter.getInstance().build("/main/mine").withObject("start", start).navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        AppHost.waitUntil(() -> AppHost.screen(host).contains(name));
        return (MineFragment) mine;
    }
}
