// Stands in for kotlinx.coroutines.CoroutineDispatcher with its Key: compile-only plain stand-in, used by the app's unused coroutine classes.
package kotlinx.coroutines;

public abstract class CoroutineDispatcher {
    public static final Key Key = new Key();

    public static final class Key {
    }
}
