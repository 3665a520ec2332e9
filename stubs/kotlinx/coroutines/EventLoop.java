// Stand-in for kotlinx.coroutines CoroutineDispatcher base (obfuscated a0): compile-only, the first commit's d.a leftovers extend it.
package d.a;

public abstract class a0 {
}
