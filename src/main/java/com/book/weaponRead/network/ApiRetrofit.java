/*
 * Builds the Retrofit client for the app's API: an OkHttp client with its own DNS, set timeouts
 * and an interceptor adding org-key and token headers, then Gson conversion and RxJava 2 call
 * adapters. getInstance keeps one shared client and rebuilds it when BaseContent.baseUrl changes.
 * getFileInstance builds a fresh client per download whose response body reports read progress.
 * ProgressResponseBody counts bytes as they are read and posts each change of whole percentage to
 * the view on the main thread.
 */
package com.book.weaponRead.network;

import com.blankj.utilcode.util.SPUtils;
import com.book.weaponRead.base.BaseContent;
import com.book.weaponRead.base.Contents;
import com.book.weaponRead.base.mvp.BaseView;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <pre>
 *     desc  : Retrofit: 地址取自BaseContent.baseUrl, 每个请求带上 org-key 和 token 请求头
 * </pre>
 */
public class ApiRetrofit {

    private static ApiRetrofit apiRetrofit;
    /**
     * The URL this instance was built with; getInstance compares it to the current
     * BaseContent.baseUrl to decide on a rebuild.
     */
    private final String baseUrl;
    private final Retrofit retrofit;
    private final ApiServer apiServer;

    private ApiRetrofit(final BaseView progressView) {
        baseUrl = BaseContent.baseUrl;
        // Downloads (progressView set) get a 60-second read timeout and plain calls get 15
        // seconds; connect and write are 15 seconds for both.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .dns(new ApiDns())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(progressView == null ? 15 : 60, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Headers are read at request time, not at build time, so a new token
                        // saved in SPUtils applies to the next call without a rebuild; a null
                        // orgKey is sent as an empty header.
                        Request request = chain.request().newBuilder()
                                .header("org-key", BaseContent.orgKey == null ? "" : BaseContent.orgKey)
                                .header("token", SPUtils.getInstance().getString(Contents.TOKEN, ""))
                                .build();
                        return chain.proceed(request);
                    }
                });
        if (progressView != null) {
            // Each response is given a ProgressResponseBody, so reading the body for the caller is
            // what drives the progress reports.
            builder.addNetworkInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Response response = chain.proceed(chain.request());
                    return response.newBuilder()
                            .body(new ProgressResponseBody(response.body(), progressView))
                            .build();
                }
            });
        }
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiServer = retrofit.create(ApiServer.class);
    }

    /**
     * Built again when BaseContent.baseUrl has changed since the last call.
     */
    public static synchronized ApiRetrofit getInstance() {
        if (apiRetrofit == null || !apiRetrofit.baseUrl.equals(BaseContent.baseUrl)) {
            apiRetrofit = new ApiRetrofit(null);
        }
        return apiRetrofit;
    }

    /**
     * 下载用: 读取进度(百分比)回到主线程的 view.onProgress
     */
    public static ApiRetrofit getFileInstance(BaseView view) {
        // Not cached: every download gets its own client tied to the view passed in, and the
        // shared instance is left untouched.
        return new ApiRetrofit(view);
    }

    public ApiServer getApiService() {
        return apiServer;
    }

    /**
     * 其他接口(阅读器模块)也走同一个Retrofit
     */
    public <S> S create(Class<S> service) {
        return retrofit.create(service);
    }

    private static class ProgressResponseBody extends ResponseBody {

        private final ResponseBody body;
        private final BaseView view;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, BaseView view) {
            this.body = body;
            this.view = view;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The wrapped source is built on the first call and reused, so the byte count carries
            // over across repeated source() calls.
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long read = 0;
                    int last = -1;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long n = super.read(sink, byteCount);
                        // super.read returns -1 at the end of the stream; that value is not added,
                        // so read stays the total number of bytes received.
                        read += n != -1 ? n : 0;
                        long total = contentLength();
                        // Example: 512 of 2048 bytes read gives 25; an unknown length
                        // (contentLength -1) or zero keeps percent at 0.
                        final int percent = total > 0 ? (int) (read * 100 / total) : 0;
                        // Posting only on a change means one main-thread call per percentage step,
                        // not one per buffer read.
                        if (percent != last) {
                            last = percent;
                            // read runs on OkHttp's reading thread; onProgress is moved to the
                            // Android main thread so the view can touch its widgets.
                            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                @Override
                                public void run() {
                                    view.onProgress(percent);
                                }
                            });
                        }
                        return n;
                    }
                });
            }
            return source;
        }
    }
}
