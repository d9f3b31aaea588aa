// Stand-in for the fold operation over Kotlin coroutine context elements, renamed.
package unnamed;

public interface Combiner {
    Object apply(Object accumulated, ContextElement element);
}
