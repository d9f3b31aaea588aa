// Stand-in for Tink's RSA parameters, renamed.
package unnamed;

import java.math.BigInteger;

public final class RsaKeyParams {
    public static BigInteger PUBLIC_EXPONENT;
}
