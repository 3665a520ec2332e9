// Stands in for kotlinx.coroutines.NotCompleted: compile-only plain stand-in, a marker the app's unused coroutine classes implement.
package kotlinx.coroutines;

public interface NotCompleted {
}
