/*
 * Base Retrofit callback that sorts each reply into success, login-expired or error hooks for
 * subclasses, with onStart before them and onFinish after. onResponse treats a reply as success
 * only when HTTP succeeded, a body is present and its ret equals CODE_SUCCESS. Other replies are
 * also logged with their codes. onFailure turns a JSON parse failure into a synthetic body of the
 * subclass's response type, which the constructor resolves from the generic superclass.
 */
package com.bralera.tyfeature.network;

import com.bralera.tyfeature.login.LoginManager;

import timber.log.Timber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 本地逻辑层请求回调 Callback
 *
 */
public class BaseHttpCallback<T extends NetResponse> implements Callback<T> {
    /**
     * Starts false and is checked before any hook runs. When true, both outcomes are dropped
     * without onStart or onFinish.
     */
    private boolean canceled;
    /**
     * Resolved once in the constructor and used only to build the synthetic body for parse
     * failures.
     */
    private Class<T> responseClass;

    protected void onStart() {
    }

    protected void onFinish() {
    }

    @SuppressWarnings("unchecked")
    public BaseHttpCallback() {
        try {
            // Example: an anonymous new BaseHttpCallback<LoginResp>(){} resolves LoginResp. A
            // direct new BaseHttpCallback<LoginResp>() has Object as its generic superclass and
            // resolves NetResponse.
            responseClass = resolveResponseClass(getClass());
            canceled = false;
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        if (canceled) {
            return;
        }
        onStart();

        // body() is dereferenced only after isSuccess has confirmed it is non-null.
        if (ResponseUtils.isSuccess(response) && response.body().getCode() == NetResponse.CODE_SUCCESS) {
            onSuccess(call, response);
        } else {
            // Expiry is checked only on HTTP success with a body. HTTP 200 with ret 1 and
            // errorcode 800401 goes to onLoginExpired, while HTTP 401 goes to onError, whose
            // response then has a null body.
            if (ResponseUtils.isSuccess(response) && LoginManager.INSTANCE.isLoginExpired(response)) {
                onLoginExpired(call, response);
            } else {
                onError(call, response);
            }

            // Wrapped so that a failure while describing the reply cannot skip onFinish.
            try {
                String responseDesc = "";
                if (response.body() != null) {
                    //noinspection StringBufferReplaceableByString
                    StringBuilder buffer = new StringBuilder();
                    buffer.append("ret = ").append(response.body().getCode()).append("\t");
                    buffer.append("errorCode = ").append(response.body().getErrorcode()).append("\t");
                    buffer.append("msg = ").append(response.body().getMsg());
                    responseDesc = buffer.toString();
                }
                Timber.tag("http_request").e("REQUEST : %s\nRESPONSE : %s", call.request().url().toString(), responseDesc);
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        onFinish();
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        // Logged even for canceled calls, because the canceled check comes after.
        Timber.tag("http_request").e(t);
        if (canceled) {
            return;
        }
        onStart();

        T newBody = null;
        // Only parse errors get a body. Every other failure, such as a timeout, reaches onError
        // with a null response, so onError must handle both a null response and a null body.
        if (t instanceof com.google.gson.JsonSyntaxException) {
            if (responseClass != null) {
                try {
                    // newInstance needs an accessible no-argument constructor. If it fails,
                    // newBody stays null and onError still gets a success Response wrapping null.
                    newBody = responseClass.newInstance();
                    if (newBody != null) {
                        newBody.setCode(-1);
                        // Marks a local parse error as ret -1 with localErrorCode 999. Server
                        // replies cannot set that field because it is transient.
                        newBody.setLocalErrorCode(999);
                        newBody.setMsg("数据解析错误");
                    }
                } catch (InstantiationException e) {
                    Timber.e(e);
                } catch (IllegalAccessException e) {
                    Timber.e(e);
                }
            }
            onError(call, Response.success(newBody));
        } else {
            onError(call, null);
        }

        onFinish();
    }

    // 取子类泛型参数中的响应类型，取不到时使用 NetResponse
    @SuppressWarnings("rawtypes")
    private Class resolveResponseClass(Class clazz) {
        Type superClassType = clazz.getGenericSuperclass();
        // Only the direct superclass is inspected, so a subclass of a non-generic subclass finds
        // no type arguments and falls back to NetResponse.
        if (!(superClassType instanceof ParameterizedType)) {
            //noinspection rawtypes
            return NetResponse.class;
        } else {
            Type[] typeArgs = ((ParameterizedType) superClassType).getActualTypeArguments();
            // A type variable, as in class Foo<R> extends BaseHttpCallback<R>, is not a Class, so
            // it falls back to NetResponse.
            if (!(typeArgs[0] instanceof Class)) {
                return NetResponse.class;
            } else {
                //noinspection rawtypes
                return (Class) typeArgs[0];
            }
        }
    }

    protected void onSuccess(Call<T> call, Response<T> response) {
    }

    protected void onError(Call<T> call, Response<T> response) {
    }

    protected void onLoginExpired(Call<T> call, Response<T> response) {
    }
}
