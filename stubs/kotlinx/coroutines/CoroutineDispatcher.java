// Stands in for kotlinx.coroutines.CoroutineDispatcher with its Key: compile-only plain stand-in, the first commit's coroutine leftovers use it.
package kotlinx.coroutines;

public abstract class CoroutineDispatcher {
    public static final Key Key = new Key();

    public static final class Key {
    }
}
