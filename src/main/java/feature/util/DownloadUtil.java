/*
 * Downloads a URL into a local file in the background and reports the result through a
 * DownloadListener. downloadFile parses the URL, builds a Retrofit instance on the inherited
 * OkHttp client and hands a DownloadTask to a new single-thread executor. The task makes a
 * blocking request there and streams the body to disk, so listener callbacks run on that worker
 * thread. The one exception is a malformed URL, which calls onFailure at once on the caller's
 * thread.
 */
package feature.util;

import com.blankj.utilcode.util.FileIOUtils;
import com.bralera.tyfeature.network.FeatureHttpManager;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

import java.net.HttpURLConnection;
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

    public final void downloadFile(String filePath, String url, DownloadListener downloadListener) {
        URL parsedUrl = null;
        try {
            parsedUrl = new URL(url);
        } catch (MalformedURLException e) {
            // not a valid url, nothing is downloaded
            downloadListener.onFailure();
        }

        if (parsedUrl != null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(parsedUrl.getProtocol() + "://" + parsedUrl.getHost() + "/");
            builder.client(getOkHttpClient());
            Retrofit retrofit = builder.build();

            FileDownloadService fileService = retrofit.create(FileDownloadService.class);

            ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
            singleThreadExecutor.execute(new DownloadTask(fileService, url, filePath, downloadListener));
            // Each call gets its own executor; shutdown lets the queued task run to completion and
            // then lets the thread end.
            singleThreadExecutor.shutdown();
        }
    }

    private static final class DownloadTask implements Runnable {
        final FileDownloadService service;
        final String url;
        final String filePath;
        final DownloadListener listener;

        DownloadTask(FileDownloadService service, String url, String filePath, DownloadListener listener) {
            this.service = service;
            this.url = url;
            this.filePath = filePath;
            this.listener = listener;
        }

        @Override
        public final void run() {
            try {
                // Each outcome calls the listener once. onSuccess runs only for status 200 with a
                // successful write. Any other status, a null body (the thrown NullPointerException
                // is caught below), a failed write or any exception leads to onFailure.
                Response<ResponseBody> response = service.fetchFile(url).execute();
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    ResponseBody responseBody = response.body();
                    if (responseBody == null) {
                        throw new NullPointerException();
                    }
                    if (FileIOUtils.writeFileFromIS(filePath, responseBody.byteStream())) {
                        listener.onSuccess();
                    } else {
                        listener.onFailure();
                    }
                } else {
                    listener.onFailure();
                }
            } catch (Throwable thrown) {
                listener.onFailure();
            }
        }
    }
}
