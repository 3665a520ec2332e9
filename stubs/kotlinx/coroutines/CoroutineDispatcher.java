// Stand-in for kotlinx.coroutines CoroutineDispatcher with its Key (obfuscated s, s.a, s.o): compile-only, the first commit's d.a leftovers use it.
package d.a;

public abstract class s {
    public static final a o = new a();

    public static final class a {
    }
}
