// n.d_2: stands in for Retrofit's Call (obfuscated name); working replacement (see retrofit2.Retrofit).
package n;

public interface d_2<T> {
    /** enqueue: runs the request off the main thread, calls back on the main looper. */
    void N(f_2<? super T> callback);
}
