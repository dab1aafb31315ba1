package feature.util;

import com.bralera.tyfeature.network.FeatureHttpManager;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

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
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(HTTP_URL.getProtocol() + "://" + HTTP_URL.getHost() + "/");
            builder.client(INSTANCE.getOkHttpClient());
            Retrofit retrofit = builder.build();

            FileDownloadService fileService = retrofit.create(FileDownloadService.class);

            ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
            singleThreadExecutor.execute(new DownloadTask(fileService, url, filePath, downloadListener));
            singleThreadExecutor.shutdown();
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
                Response<ResponseBody> body = service.fetchFile(url).execute();
                if (body.code() == 200) {
                    ResponseBody responseBody = body.body();
                    if (responseBody == null) {
                        throw new NullPointerException();
                    }
                    if (com.blankj.utilcode.util.FileIOUtils.writeFileFromIS(filePath, responseBody.byteStream())) {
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
