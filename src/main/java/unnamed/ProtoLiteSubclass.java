/*
 * Passes a message default instance straight to the BaseMenuLayer constructor.
 */
package unnamed;

public final class ProtoLiteSubclass extends BaseMenuLayer {
    public ProtoLiteSubclass(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
