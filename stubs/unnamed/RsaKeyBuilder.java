// Stand-in for Tink's RSA parameters builder, renamed.
package unnamed;

import java.math.BigInteger;

public final class RsaKeyBuilder {
    public RsaKeyType type;
    public BigInteger publicExponent;
    public Padding padding;

    public void setLength(int bits) {
    }

    public RsaKeyParams build() {
        return null;
    }
}
