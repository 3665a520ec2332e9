// Stand-in for kotlinx.coroutines EventLoopImplBase (obfuscated b0): compile-only, the first commit's d.a leftovers extend it.
package d.a;

public abstract class b0 extends c0 {
}
