/*
 * Tests ToastNetCallback routing through Noting, which records which hook ran. A response with ret
 * 0 is success; ret 1 with errorcode 800401 is an expired login with the login-state toast; other
 * ret 1 answers are errors toasting their msg; an HTTP 500 toasts submit_failure. For failures, a
 * JSON parse error gives a body with local error code 999, while an I/O failure gives no body. A
 * further test checks the app headers and the session cookie on requests from RetrofitManager's
 * client.
 */
package com.bralera.tyfeature.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.blankj.utilcode.util.AppUtils;
import com.bralera.gov.network.HttpServiceInterface;
import com.bralera.gov.network.RetrofitManager;
import com.bralera.tyfeature.login.LoginManager;
import com.bralera.tyfeature.login.User;
import com.google.gson.JsonSyntaxException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import app.resource.StringIds;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import stubs.host.AppHost;
import stubs.host.HostRunner;

@RunWith(HostRunner.class)
public class BaseHttpCallbackTest {
    /**
     * A real Call object only passed to the callbacks; it is never executed here.
     */
    private final Call<NetResponse> call = HttpServiceInterface.Companion.getTioApiLazy().readMessage("1");

    /** A toasting callback that notes what it was answered. */
    static class Noting extends ToastNetCallback<NetResponse> {
        String answer;
        NetResponse errorBody;

        @Override
        protected void onSuccess(Call<NetResponse> call, Response<NetResponse> response) {
            answer = "success";
        }

        @Override
        protected void onError(Call<NetResponse> call, Response<NetResponse> response) {
            // Calling super keeps the toast the assertions check.
            super.onError(call, response);
            answer = "error";
            // A failure can arrive with no response, so the body is noted only when one is given.
            errorBody = response == null ? null : response.body();
        }

        @Override
        protected void onLoginExpired(Call<NetResponse> call, Response<NetResponse> response) {
            super.onLoginExpired(call, response);
            answer = "expired";
        }
    }

    @Test
    public void answersAreRoutedByRetAndErrorcodeAndToasted() {
        // body(ret, errorcode, msg): ret 0 routes to success whatever the errorcode, and no toast
        // follows.
        assertEquals("success", answer(body(0, 0, "成功")));
        assertNull(AppHost.toast());
        assertEquals("expired", answer(body(1, 800401, "登录已过期，请重新登录")));
        assertEquals(text(StringIds.loading_view_login_state_failture), AppHost.toast());
        assertEquals("error", answer(body(1, 1, "手机号未注册")));
        assertEquals("手机号未注册", AppHost.toast());
        // A non-2xx response has no parsed body, so the generic submit failure text is toasted.
        assertEquals("error", answer(Response.error(500, ResponseBody.create(null, "boom"))));
        assertEquals(text(StringIds.submit_failure), AppHost.toast());
    }

    @Test
    public void anUnparsableBodyIsLocalError999AndAFailedRequestHasNoBody() {
        Noting callback = new Noting();
        callback.onFailure(call, new JsonSyntaxException("not json"));
        assertEquals(999, callback.errorBody.getLocalErrorCode());
        assertEquals("数据解析错误", AppHost.toast());
        // The same callback is reused, so answer and errorBody are overwritten by this second
        // failure.
        callback.onFailure(call, new IOException("refused"));
        assertEquals("error", callback.answer);
        assertNull(callback.errorBody);
        assertEquals(text(StringIds.submit_failure), AppHost.toast());
    }

    @Test
    public void everyRequestNamesTheAppAndOnceLoggedInCarriesTheSessionCookie() throws IOException {
        Request[] sent = new Request[1];
        // The copied client keeps RetrofitManager's interceptors; a network interceptor sees the
        // request as it is finally sent, headers included.
        OkHttpClient client = RetrofitManager.INSTANCE.getOkHttpClient().newBuilder()
                .addNetworkInterceptor(chain -> chain.proceed(sent[0] = chain.request())).build();
        Request config = new Request.Builder().url(System.getProperty("gov.host") + "api/config").build();
        // Closing the response frees the connection before the next call.
        client.newCall(config).execute().close();
        assertEquals("android", sent[0].header("apptype"));
        assertEquals(AppUtils.getAppVersionName(), sent[0].header("appversion"));
        assertNull(sent[0].header("Cookie"));
        User user = new User();
        user.setCookie("X-Token=abc");
        // After a login carrying a cookie each request sends it, and after logout it is dropped.
        LoginManager.INSTANCE.onLoginSuccess(user);
        client.newCall(config).execute().close();
        assertEquals("X-Token=abc", sent[0].header("Cookie"));
        LoginManager.INSTANCE.onLogout();
        client.newCall(config).execute().close();
        assertNull(sent[0].header("Cookie"));
    }

    private String answer(Response<NetResponse> response) {
        Noting callback = new Noting();
        callback.onResponse(call, response);
        return callback.answer;
    }

    /**
     * The ret argument goes into the code field.
     */
    private static Response<NetResponse> body(int ret, int errorcode, String msg) {
        NetResponse body = new NetResponse();
        body.setCode(ret);
        body.setErrorcode(errorcode);
        body.setMsg(msg);
        return Response.success(body);
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
