// Stand-in for RxHttp's persistent cookie store (not served by Maven Central): an okhttp3 CookieJar
// keeping each host's cookies, one Set-Cookie line each, in a file named after the host.
package m.f.e;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class a implements CookieJar {
    private final File dir;

    public a(File dir) {
        this.dir = dir;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        Map<String, Cookie> kept = new LinkedHashMap<>();
        for (Cookie c : stored(url)) kept.put(c.name() + ";" + c.domain() + ";" + c.path(), c);
        for (Cookie c : cookies) kept.put(c.name() + ";" + c.domain() + ";" + c.path(), c);
        List<String> lines = new ArrayList<>();
        for (Cookie c : kept.values()) if (c.expiresAt() > System.currentTimeMillis()) lines.add(c.toString());
        try {
            dir.mkdirs();
            Files.write(new File(dir, url.host()).toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException ignored) {
            // Cookies are then only lost, as with an in-memory jar.
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Cookie c : stored(url)) {
            if (c.expiresAt() > System.currentTimeMillis() && c.matches(url)) result.add(c);
        }
        return result;
    }

    private List<Cookie> stored(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        File file = new File(dir, url.host());
        try {
            if (!file.isFile()) return cookies;
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                Cookie c = Cookie.parse(url, line);
                if (c != null) cookies.add(c);
            }
        } catch (IOException ignored) {
            // Unreadable file: behave as if no cookies were stored.
        }
        return cookies;
    }
}
