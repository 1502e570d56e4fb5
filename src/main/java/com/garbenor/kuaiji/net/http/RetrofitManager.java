/*
 * Builds one shared HTTP stack and runs every backend call through it. getInstance lazily creates
 * an OkHttp client with a token interceptor, wraps it in Retrofit with Gson and RxJava2 adapters,
 * and getServer exposes the generated RetrofitService. Models pass a service Observable, their
 * callback and a mapper to request, which subscribes on the io scheduler, delivers on the main
 * thread, and turns each reply's code into success or failure.
 */
package com.garbenor.kuaiji.net.http;

import com.garbenor.kuaiji.BaseApplication;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.enums.ResponseExceptionEnum;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.responsebean.BaseResponse;
import com.garbenor.kuaiji.net.util.TokenUtil;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. Its base URL is the string resource base_url; every request
 * carries the current token in the header "token".
 */
public class RetrofitManager {
    /**
     * volatile makes the fully built instance visible to other threads once assigned, which the
     * unlocked first check in getInstance relies on.
     */
    private static volatile RetrofitManager instance;
    private final RetrofitService server;

    private RetrofitManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // The token is read per request, not once at build time, so a token saved
                    // after login is sent from the next request on; when it is null the header is
                    // left out.
                    String token = TokenUtil.getToken();
                    if (token != null) {
                        request.header("token", token);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        server = new Retrofit.Builder()
                .baseUrl(BaseApplication.getContext().getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RetrofitService.class);
    }

    public static RetrofitManager getInstance() {
        // Double-checked locking: the unsynchronized check skips the lock once the instance
        // exists, and the second check inside stops two threads that both saw null from building
        // two clients.
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    public RetrofitService getServer() {
        return server;
    }

    /**
     * Runs a call off the main thread and hands the result to callBack on the main thread: code 0
     * gives onSuccess(data.apply(reply)), any other code onFailed(code, msg), and a network error
     * onFailed(-1, ""). callBack may be null when the caller wants no result.
     */
    public static <R extends BaseResponse, T> void request(Observable<R> call, final ResponseCallBack<T> callBack,
                                                           final Function<R, T> data) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<R>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(R reply) {
                        // With no callback the reply is dropped before the mapper runs. Side
                        // effects in a mapper, such as the splash model storing the config,
                        // therefore happen only when a callback is given.
                        if (callBack == null) {
                            return;
                        }
                        // Only 0 counts as success; for any other code the mapper is skipped and
                        // the server's own code and message reach onFailed.
                        if (reply.getCode() != 0) {
                            callBack.onFailed(reply.getCode(), reply.getMsg());
                            return;
                        }
                        T result;
                        try {
                            // A mapper that throws is reported with the DATA_FORMAT_ERROR code and
                            // message instead of reaching onError, so onSuccess only ever gets a
                            // mapped result.
                            result = data.apply(reply);
                        } catch (Exception e) {
                            callBack.onFailed(ResponseExceptionEnum.DATA_FORMAT_ERROR.getCode(),
                                    ResponseExceptionEnum.DATA_FORMAT_ERROR.getMsg());
                            return;
                        }
                        callBack.onSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            // no reply, so no message: ToastUtil shows none, and the caller's own
                            // failure text (if any) stays
                            callBack.onFailed(ResponseExceptionEnum.UNKNOWN.getCode(), "");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
