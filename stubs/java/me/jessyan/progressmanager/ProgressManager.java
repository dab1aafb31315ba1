// Stand-in for ProgressManager by JessYan (me.jessyan.progressmanager), which no registry here
// serves. Written from the app's callers: with(builder) adds an OkHttp interceptor that wraps each
// response body in one counting the bytes read; listeners added with addResponseListener(url, ..)
// for the request's URL are told the progress (each time the whole percent changes, and at the
// end) or the read error, on the main thread.
package me.jessyan.progressmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import me.jessyan.progressmanager.body.ProgressInfo;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Counts downloaded bytes through an OkHttp interceptor and reports them per URL on the main
 * thread. Unlike ProgressManager, this stub wraps only response bodies, so no upload progress is
 * ever reported. It also tells listeners each time the whole percent changes, rather than at the
 * library's adjustable refresh interval.
 */
public final class ProgressManager {
    private static final ProgressManager INSTANCE = new ProgressManager();
    private static final AtomicLong NEXT_ID = new AtomicLong(System.currentTimeMillis());

    private final Map<String, List<ProgressListener>> responseListeners = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            ResponseBody body = response.body();
            if (body == null) {
                return response;
            }
            String key = chain.request().url().toString();
            return response.newBuilder().body(new ProgressResponseBody(body, key)).build();
        }
    };

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    public synchronized void addResponseListener(String url, ProgressListener listener) {
        // A null URL is quietly ignored here, whereas ProgressManager throws on it.
        if (url == null) {
            return; // no request has a null URL, so nothing would ever be told
        }
        List<ProgressListener> listeners = responseListeners.get(key(url));
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<>();
            responseListeners.put(key(url), listeners);
        }
        listeners.add(listener);
    }

    // Same spelling as HttpUrl gives the request's URL, so the two meet in the map.
    private static String key(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        return parsed != null ? parsed.toString() : url;
    }

    private void dispatchProgress(String key, final ProgressInfo info) {
        final List<ProgressListener> listeners = responseListeners.get(key);
        if (listeners == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (ProgressListener listener : listeners) {
                    listener.onProgress(info);
                }
            }
        });
    }

    private void dispatchError(String key, final long id, final Exception e) {
        final List<ProgressListener> listeners = responseListeners.get(key);
        if (listeners == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (ProgressListener listener : listeners) {
                    listener.onError(id, e);
                }
            }
        });
    }

    private final class ProgressResponseBody extends ResponseBody {
        private final ResponseBody delegate;
        private final String key;
        private final long id = NEXT_ID.incrementAndGet();
        private BufferedSource source;

        ProgressResponseBody(ResponseBody delegate, String key) {
            this.delegate = delegate;
            this.key = key;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() {
            return delegate.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(delegate.source()) {
                    private long totalRead;
                    private int lastPercent = -1;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long read;
                        try {
                            read = super.read(sink, byteCount);
                        } catch (IOException e) {
                            dispatchError(key, id, e);
                            throw e;
                        }
                        boolean finish = read == -1;
                        if (!finish) {
                            totalRead += read;
                        }
                        ProgressInfo info = new ProgressInfo(id, totalRead, contentLength(), finish);
                        // 101 marks the end, so it is told once even if read() is called again
                        int percent = finish ? 101 : info.getPercent();
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            dispatchProgress(key, info);
                        }
                        return read;
                    }
                });
            }
            return source;
        }
    }
}
