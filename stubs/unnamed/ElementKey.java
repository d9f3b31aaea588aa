// Stand-in for the Kotlin coroutine context key, renamed.
package unnamed;

public interface ElementKey {
}
