/*
 * Builds an OkHttpClient whose cookie jar is an m.f.e.a built on an RxHttpCookie folder under the
 * external cache directory, with 10-second connect, read and write timeouts. It then passes the
 * client to p.m and applies further settings through p.p and m.e_2, using an RxHttpCache folder.
 */
package book.kdoiii.home.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import m.f.b.b;
import m.f.i.p;

import okhttp3.OkHttpClient;

public class HttpInitializer {
    static {
        new OkHttpClient.Builder().build();
    }

    public static void init(Application application) {
        File cacheDirectory = new File(application.getExternalCacheDir(), "RxHttpCookie");   // 设置cookie
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new m.f.e.a(cacheDirectory))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        p.m(client);
        p.p(true, true);
        // 设置缓存目录和缓存大小
        m.e_2.h(new File(application.getExternalCacheDir(), "RxHttpCache"), 100 * 1000,
                b.REQUEST_NETWORK_FAILED_READ_CACHE);
        m.e_2.j("time");
    }

}
