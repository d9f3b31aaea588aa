// Stand-in for Tink's key parameters, renamed.
package unnamed;

public final class KeyParams {
}
