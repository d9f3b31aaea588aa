// Stand-in for Tink's signature/encryption parameters builder, renamed.
package unnamed;

public final class KeyParamsBuilder {
    public Calculator calculator;
    public KeyFormat formatter;
    public Deriver deriver;
    public Validator validator;

    public KeyParamsBuilder(int size) {
    }

    public KeyParams build() {
        return null;
    }
}
