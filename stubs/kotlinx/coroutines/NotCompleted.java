// Stand-in for kotlinx.coroutines Job marker (obfuscated u0): compile-only, the first commit's d.a leftovers implement it.
package d.a;

public interface u0 {
}
