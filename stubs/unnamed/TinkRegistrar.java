// Stand-in for Tink's registry setup, renamed.
package unnamed;

public abstract class TinkRegistrar {
    public static void registerAll() {
    }
}
