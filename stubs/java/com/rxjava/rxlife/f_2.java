// Stand-in for RxLife's lifecycle-bound observable (not served by Maven Central): a(observer) runs
// the request on a background thread, parses the body with Gson and reports on the main thread,
// unless the scope's owner has been destroyed by then.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.reactivex.rxjava3.observers.DefaultObserver;

import m.f.i.r;

public class f_2<T> {
    private static final Gson GSON = new Gson();
    private final r request;
    private final Class<T> type;
    private final h_2 scope;

    public f_2(r request, Class<T> type, h_2 scope) {
        this.request = request;
        this.type = type;
        this.scope = scope;
    }

    public void a(DefaultObserver<T> observer) {
        Handler main = new Handler(Looper.getMainLooper());
        Thread worker = new Thread(() -> {
            T value = null;
            Throwable error = null;
            try {
                value = GSON.fromJson(request.execute(), type);
                if (value == null) throw new JsonParseException("empty response body");
            } catch (Throwable e) {
                error = e;
            }
            T result = value;
            Throwable failure = error;
            main.post(() -> {
                if (scope.isDisposed()) return;
                if (failure != null) {
                    observer.onError(failure);
                } else {
                    observer.onNext(result);
                    observer.onComplete();
                }
            });
        }, "RxHttp-request");
        worker.setDaemon(true);
        worker.start();
    }
}
