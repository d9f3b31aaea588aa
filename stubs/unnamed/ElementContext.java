// Stand-in for the Kotlin coroutine context, renamed.
package unnamed;

public interface ElementContext {
}
