// Stand-in for Tink's signature parameters builder, renamed.
package unnamed;

import java.math.BigInteger;

public final class DsaKeyBuilder {
    public DsaVersion version;
    public DsaVersion subVersion;
    public BigInteger generator;
    public Hasher hasher;

    public void setPasswordLength(int length) {
    }

    public void setLength(int bits) {
    }

    /**
     * Null here, but Tink's build returns parameters or throws.
     */
    public DsaKeyParams build() {
        return null;
    }
}
