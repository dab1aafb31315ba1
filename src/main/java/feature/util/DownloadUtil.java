package feature.util;

import com.bralera.tyfeature.network.FeatureHttpManager;

import f.g0;

import j.r;
import j.s;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 文件下载工具
 */
public final class DownloadUtil extends FeatureHttpManager {
    public static final DownloadUtil INSTANCE = new DownloadUtil();

    private DownloadUtil() {}

    public final void downloadFile(String filePath, String url, DownloadListener2 downloadListener) {
        URL HTTP_URL = null;
        try {
            HTTP_URL = new URL(url);
        } catch (MalformedURLException e) {
            // not a valid url, nothing is downloaded
            downloadListener.onFailure();
        }

        if (HTTP_URL != null) {
            s.b_2 builder = new s.b_2();
            builder.a(HTTP_URL.getProtocol() + "://" + HTTP_URL.getHost() + "/");
            builder.a(INSTANCE.getOkHttpClient());
            s retrofit = builder.a();

            FileDownloadService fileService = retrofit.a(FileDownloadService.class);

            ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
            singleThreadExecutor.execute(new DownloadTask(fileService, url, filePath, downloadListener));
        }
    }

    private static final class DownloadTask implements Runnable {
        final FileDownloadService service;
        final String url;
        final String filePath;
        final DownloadListener2 listener;

        DownloadTask(FileDownloadService service, String url, String filePath, DownloadListener2 listener) {
            this.service = service;
            this.url = url;
            this.filePath = filePath;
            this.listener = listener;
        }

        @Override
        public final void run() {
            try {
                r<g0> body = service.fetchFile(url).c();
                if (body.b() == 200) {
                    g0 responseBody = body.a();
                    if (responseBody == null) {
                        throw new NullPointerException();
                    }
                    com.blankj.utilcode.util.e_2.a(filePath, responseBody.a());
                    listener.onSuccess();
                } else {
                    listener.onFailure();
                }
            } catch (java.io.IOException e) {
                listener.onFailure();
            } catch (Throwable thrown) {
                throw DownloadTask.<RuntimeException>rethrow(thrown);
            }
        }

        // rethrows any throwable unchanged without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
