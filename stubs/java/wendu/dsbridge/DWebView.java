// Stand-in for DSBridge-Android's DWebView, X5 flavour (wendu.dsbridge), which no registry here
// serves. Written from the app's callers: a Tencent X5 WebView with one JavaScript interface,
// "_dsbridge", whose call(methodName, argStr) runs "namespace.method" on the object added under
// that namespace with addJavascriptObject. argStr is {"data": <value>, "_dscbstub": "<callback>"}.
// A method (Object) is called synchronously and its result returned as {"code":0,"data":...}; a
// method (Object, CompletionHandler) gets a handler whose complete(value) evaluates
// <_dscbstub>({"code":0,"data":value}) in the page on the main thread. Unknown method: {"code":-1}.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DWebView extends com.tencent.smtt.sdk.WebView {
    private static final String TAG = "DWebView";

    private final Map<String, Object> javaScriptNamespaceInterfaces = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The bridge is called from the page's scripts.
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        if (namespace == null) {
            namespace = "";
        }
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace, object);
        }
    }

    private void callbackToPage(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript(script, null);
                }
            });
        }
    }

    private static String result(int code, Object data, boolean withData) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", code);
            if (withData) {
                ret.put("data", JSONObject.wrap(data));
            }
        } catch (JSONException e) {
            // only a non-finite number as data makes put fail; the answer then carries no data
        }
        return ret.toString();
    }

    // The object behind the "_dsbridge" interface; public so the WebView's reflection can call it.
    public final class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            int dot = methodName.lastIndexOf('.');
            String namespace = dot < 0 ? "" : methodName.substring(0, dot);
            String name = methodName.substring(dot + 1);
            Object target = javaScriptNamespaceInterfaces.get(namespace);
            if (target == null) {
                Log.e(TAG, "no object added under namespace \"" + namespace + "\"");
                return result(-1, null, false);
            }

            Object data = null;
            String callbackName = null;
            try {
                JSONObject args = new JSONObject(argStr);
                data = args.opt("data");
                if (data == JSONObject.NULL) {
                    data = null;
                }
                callbackName = args.optString("_dscbstub", null);
            } catch (JSONException e) {
                Log.e(TAG, "bad arguments for " + methodName + ": " + argStr);
            }

            Method async = findMethod(target, name, Object.class, CompletionHandler.class);
            Method sync = async == null ? findMethod(target, name, Object.class) : null;
            try {
                if (async != null) {
                    async.invoke(target, data, new PageCompletionHandler(callbackName));
                    return result(0, null, false);
                }
                if (sync != null) {
                    Object ret = sync.invoke(target, data);
                    return result(0, ret, true);
                }
            } catch (Exception e) {
                Log.e(TAG, "call " + methodName + " failed", e);
                return result(-1, null, false);
            }
            Log.e(TAG, "no @JavascriptInterface method " + methodName);
            return result(-1, null, false);
        }
    }

    private static Method findMethod(Object target, String name, Class<?>... parameterTypes) {
        try {
            Method method = target.getClass().getMethod(name, parameterTypes);
            if (!method.isAnnotationPresent(JavascriptInterface.class)) {
                return null;
            }
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private final class PageCompletionHandler implements CompletionHandler<Object> {
        private final String callbackName;

        PageCompletionHandler(String callbackName) {
            this.callbackName = callbackName;
        }

        @Override
        public void complete(Object retValue) {
            if (callbackName == null) {
                return;
            }
            callbackToPage(callbackName + "(" + result(0, retValue, true) + ")");
        }
    }
}
