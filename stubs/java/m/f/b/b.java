// Stand-in for RxHttp's cache-mode enum (not served by Maven Central).
package m.f.b;

public enum b {
    /** Ask the network; when it fails with an IOException, answer from the disk cache. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
