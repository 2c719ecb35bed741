// Stand-in for RxJava's Observer (callers use the shrunk names): d = onNext.
package i.a.a.g;

public interface a<T> {
    void d(T value);

    void onError(Throwable e);

    void onComplete();
}
