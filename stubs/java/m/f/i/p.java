// Stand-in for RxHttp's form-POST request builder (not served by Maven Central): p.n(path) posts
// the added fields to the API base URL (ApiConfig.currentBaseUrl()).
package m.f.i;

import book.kdoiii.home.entity.ApiConfig;

import okhttp3.OkHttpClient;

public class p extends r {
    private p(String url) {
        super(url);
    }

    public static p n(String path) {
        return new p(ApiConfig.currentBaseUrl() + path);
    }

    /** Adds a form field; null is sent as an empty value. */
    public p d(String key, Object value) {
        fields.put(key, value);
        return this;
    }

    public static void m(OkHttpClient okHttpClient) {
        synchronized (r.class) {
            client = okHttpClient;
        }
    }

    /** Turns request/response logging to System.out on or off; segmentPrint has no effect here. */
    public static void p(boolean debug, boolean segmentPrint) {
        r.debug = debug;
    }
}
