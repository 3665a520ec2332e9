// retrofit2.Call: stands in for Retrofit's Call; working replacement (same as n.d_2).
package retrofit2;

public interface Call<T> extends n.d_2<T> {
}
