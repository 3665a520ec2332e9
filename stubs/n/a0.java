// n.a0: stands in for Retrofit's Response; working replacement.
package n;

public final class a0<T> {
    public final k.j0 a;
    /** body: null unless successful */
    public final T b;

    public a0(k.j0 raw, T body) {
        this.a = raw;
        this.b = body;
    }

    /** isSuccessful */
    public boolean a() {
        return a.code >= 200 && a.code < 300;
    }
}
