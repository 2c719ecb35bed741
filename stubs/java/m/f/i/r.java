// Stand-in for RxHttp's form-request base (not served by Maven Central): holds the URL and form
// fields, runs the POST synchronously with the shared client and applies the disk cache of m.e_2.
package m.f.i;

import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class r {
    static OkHttpClient client;
    static boolean debug;

    final String url;
    final Map<String, Object> fields = new LinkedHashMap<>();

    r(String url) {
        this.url = url;
    }

    /** Declares the response type; the result is bound to a lifecycle scope with g(...). */
    public <T> Typed<T> b(Class<T> type) {
        return new Typed<>(type);
    }

    public final class Typed<T> {
        private final Class<T> type;

        Typed(Class<T> type) {
            this.type = type;
        }

        public f_2<T> g(h_2 scope) {
            return new f_2<>(r.this, type, scope);
        }
    }

    /** Runs the POST on the calling thread and returns the body; falls back to the cache on IOException. */
    public String execute() throws IOException {
        String key = m.e_2.key(url, fields);
        try {
            String body = post();
            m.e_2.write(key, body);
            return body;
        } catch (IOException e) {
            String cached = m.e_2.readOnNetworkFailure(key);
            if (cached == null) throw e;
            log("<-- network failed (" + e + "), cached body: " + cached);
            return cached;
        }
    }

    private String post() throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> f : fields.entrySet()) {
            form.add(f.getKey(), f.getValue() == null ? "" : String.valueOf(f.getValue()));
        }
        OkHttpClient c;
        synchronized (r.class) {
            if (client == null) client = new OkHttpClient();
            c = client;
        }
        log("--> POST " + url + " " + fields);
        try (Response resp = c.newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            String body = resp.body() == null ? "" : resp.body().string();
            log("<-- " + resp.code() + " " + url + " " + body);
            if (!resp.isSuccessful()) throw new IllegalStateException("HTTP " + resp.code() + " for " + url);
            return body;
        }
    }

    private static void log(String msg) {
        if (debug) System.out.println("RxHttp " + msg);
    }
}
