// Stand-in for Tink's signature parameters, renamed.
package unnamed;

import java.math.BigInteger;

public final class DsaKeyParams {
    public static BigInteger GENERATOR;
}
