// Stands in for kotlinx.coroutines.NotCompleted: compile-only plain stand-in, the marker the first commit's coroutine leftovers implement.
package kotlinx.coroutines;

public interface NotCompleted {
}
