// Stands in for kotlinx.coroutines.EventLoopImplBase: compile-only plain stand-in, a base of the app's unused coroutine classes.
package kotlinx.coroutines;

public abstract class EventLoopImplBase extends EventLoopImplPlatform {
}
