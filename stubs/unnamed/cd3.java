// Stand-in for Tink's Parameters base class, renamed.
package unnamed;

public abstract class cd3 {
    public abstract boolean a();
}
