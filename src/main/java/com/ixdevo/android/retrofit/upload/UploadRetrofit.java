/*
 * Builds a multipart form from text parameters and files and posts it to the given URL. Each
 * upload creates a fresh interface proxy from RetrofitClient's current Retrofit. It bypasses
 * RxHttpUtils' cache and so uses the headers and client settings present at that moment. Runtime
 * failures while building the body are returned as an error Observable instead of thrown, so they
 * arrive through onError like network errors.
 */
package com.ixdevo.android.retrofit.upload;

import android.text.TextUtils;

import com.ixdevo.android.retrofit.http.RetrofitClient;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 文件上传（multipart/form-data），用 {@link RetrofitClient} 当前的 OkHttpClient（含请求头）发送
 */
public class UploadRetrofit {

    interface UploadFileApi {
        /**
         * A full uploadUrl replaces the base URL, while a relative one is resolved against it.
         */
        @POST
        Observable<ResponseBody> uploadFiles(@Url String uploadUrl, @Body MultipartBody body);

        /**
         * Same request, with the token sent in a header named token.
         */
        @POST
        Observable<ResponseBody> uploadFiles(@Url String uploadUrl, @Body MultipartBody body,
                                             @Header("token") String token);
    }

    private UploadRetrofit() {
    }

    /**
     * 上传多个文件和参数
     *
     * @param uploadUrl 完整的上传地址
     * @param fieldName 文件的表单字段名（每个文件一项，同名）
     * @param paramsMap 其它表单参数，可以为 null
     * @param filePaths 本地文件路径
     */
    public static Observable<ResponseBody> uploadImgsWithParams(String uploadUrl, String fieldName,
                                                                Map<String, Object> paramsMap, List<String> filePaths) {
        try {
            MultipartBody body = buildBody(fieldName, paramsMap, filePaths);
            return createApi().uploadFiles(uploadUrl, body);
        } catch (RuntimeException e) {
            return Observable.error(e);
        }
    }

    /**
     * 同上，并用请求头 token 带上登录 token
     */
    public static Observable<ResponseBody> uploadImgsWithParams(String uploadUrl, String fieldName,
                                                                Map<String, Object> paramsMap, List<String> filePaths,
                                                                String token) {
        try {
            MultipartBody body = buildBody(fieldName, paramsMap, filePaths);
            // Retrofit omits a header whose value is null, so a null token is sent as an empty
            // value instead.
            return createApi().uploadFiles(uploadUrl, body, token == null ? "" : token);
        } catch (RuntimeException e) {
            return Observable.error(e);
        }
    }

    private static UploadFileApi createApi() {
        return RetrofitClient.getInstance().getRetrofit().create(UploadFileApi.class);
    }

    /**
     * 没有任何文件和参数时抛出 IllegalStateException
     */
    private static MultipartBody buildBody(String fieldName, Map<String, Object> paramsMap, List<String> filePaths) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Text fields are added before file parts, so they come first in the body.
        if (paramsMap != null) {
            for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
                // Pairs with a null key or value are skipped; other values become text through
                // String.valueOf, so 3 becomes "3".
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        if (filePaths != null) {
            for (String path : filePaths) {
                // Null or empty paths are skipped, so a list of only blanks adds no file part.
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                File file = new File(path);
                // Every file shares fieldName and is sent under its own file name. The file is
                // read only when the body is written, so a missing file fails at send time rather
                // than here.
                builder.addFormDataPart(fieldName, file.getName(), RequestBody.create(guessMediaType(file), file));
            }
        }
        return builder.build();
    }

    private static MediaType guessMediaType(File file) {
        // Matching uses the lower-cased name with Locale.ROOT, so PHOTO.JPG maps like photo.jpg
        // whatever the device locale.
        String name = file.getName().toLowerCase(Locale.ROOT);
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return MediaType.parse("image/jpeg");
        }
        if (name.endsWith(".png")) {
            return MediaType.parse("image/png");
        }
        if (name.endsWith(".gif")) {
            return MediaType.parse("image/gif");
        }
        if (name.endsWith(".webp")) {
            return MediaType.parse("image/webp");
        }
        if (name.endsWith(".txt") || name.endsWith(".log")) {
            return MediaType.parse("text/plain");
        }
        // Unknown extensions, or a name with no extension, fall back to a generic binary type.
        return MediaType.parse("application/octet-stream");
    }
}
