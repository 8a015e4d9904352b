package com.base.connect.http;

import com.base.connect.http.bean.BaseResultWrapper;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers for the Retrofit observables: the request runs on an io thread and the result
 * is delivered on the main thread.
 */
public class ApiServiceHelp {

    /**
     * Code of a successful reply; any other code is an error carrying the server's Msg.
     */
    public static final int SUCCESS_CODE = 200;

    /**
     * A request that failed on the network is sent once more.
     */
    private static final int RETRY_TIMES = 1;

    /**
     * Threads, a retry of network failures, and the check of the reply code: a reply whose code
     * is not SUCCESS_CODE reaches onError as an ApiThrowable.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream
                        .retry(RETRY_TIMES, new Predicate<Throwable>() {
                            @Override
                            public boolean test(Throwable e) {
                                return e instanceof IOException;
                            }
                        })
                        .map(new Function<T, T>() {
                            @Override
                            public T apply(T t) throws Exception {
                                if (t instanceof BaseResultWrapper) {
                                    BaseResultWrapper result = (BaseResultWrapper) t;
                                    if (result.code != SUCCESS_CODE) {
                                        throw new ApiThrowable(result.msg);
                                    }
                                }
                                return t;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Threads only, for replies that are not a BaseResultWrapper.
     */
    public static <T> ObservableTransformer<T, T> applySchedulersNoVerifyNoRetry() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
