// Stands in for kotlinx.coroutines.EventLoopImplBase: compile-only plain stand-in, the base the first commit's coroutine leftovers extend.
package kotlinx.coroutines;

public abstract class EventLoopImplBase extends EventLoopImplPlatform {
}
