package feature.util;

import okhttp3.ResponseBody;

import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileDownloadService {
    @retrofit2.http.GET
    @Streaming
    retrofit2.Call<ResponseBody> fetchFile(@Url String fileUrl);
}
