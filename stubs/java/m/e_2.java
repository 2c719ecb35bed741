// Stand-in for RxHttp's global cache settings (not served by Maven Central): successful bodies are
// kept in a disk folder under a hash of URL + form fields (minus excluded fields), and read back
// when the network fails in mode REQUEST_NETWORK_FAILED_READ_CACHE.
package m;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import m.f.b.b;

public class e_2 {
    private static File dir;
    private static long maxSize;
    private static b mode;
    private static final Set<String> excluded = ConcurrentHashMap.newKeySet();

    public static synchronized void h(File cacheDir, long maxBytes, b cacheMode) {
        dir = cacheDir;
        maxSize = maxBytes;
        mode = cacheMode;
    }

    /** Field names left out of the cache key. */
    public static void j(String... keys) {
        excluded.addAll(Arrays.asList(keys));
    }

    public static String key(String url, Map<String, Object> fields) {
        StringBuilder sb = new StringBuilder(url);
        new TreeMap<>(fields).forEach((k, v) -> {
            if (!excluded.contains(k)) sb.append('&').append(k).append('=').append(v == null ? "" : v);
        });
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%064x", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores a successful body unless that would take the folder over maxSize. */
    public static synchronized void write(String key, String body) {
        if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) return;
        File file = new File(dir, key);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        long used = 0;
        File[] files = dir.listFiles();
        for (File f : files == null ? new File[0] : files) if (!f.equals(file)) used += f.length();
        // A body that does not fit is dropped here, while RxHttp's disk cache makes room by
        // evicting older entries.
        if (used + bytes.length > maxSize) return;
        try {
            Files.write(file.toPath(), bytes);
        } catch (IOException ignored) {
            // A cache write failure only loses the fallback copy.
        }
    }

    /** The cached body for key, or null when there is none or the mode does not read the cache. */
    public static synchronized String readOnNetworkFailure(String key) {
        if (dir == null || mode != b.REQUEST_NETWORK_FAILED_READ_CACHE) return null;
        File file = new File(dir, key);
        try {
            return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }
}
