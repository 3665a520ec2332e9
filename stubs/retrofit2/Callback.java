// Stands in for Retrofit's Callback: working replacement.
package retrofit2;

public interface Callback<T> {
    /** Called for any HTTP status. */
    void onResponse(Call<T> call, Response<T> response);

    /** Called for I/O and conversion errors. */
    void onFailure(Call<T> call, Throwable t);
}
