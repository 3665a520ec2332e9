// n.f_2: stands in for Retrofit's Callback; working replacement.
package n;

public interface f_2<T> {
    /** onResponse, for any HTTP status */
    void a(d_2<T> call, a0<T> response);

    /** onFailure, for I/O and conversion errors */
    void b(d_2<T> call, Throwable t);
}
