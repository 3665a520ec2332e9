// Stands in for Retrofit's Call: working replacement, see retrofit2.Retrofit.
package retrofit2;

public interface Call<T> {
    /** Runs the request off the main thread and calls back on the main looper. */
    void enqueue(Callback<T> callback);
}
