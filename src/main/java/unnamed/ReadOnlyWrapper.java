/*
 * Passes its layer source straight to the menu layer base and adds nothing.
 */
package unnamed;

public final class ReadOnlyWrapper extends BaseMenuLayer {

    public ReadOnlyWrapper(LayerSource source) {
        super(source);
    }
}
