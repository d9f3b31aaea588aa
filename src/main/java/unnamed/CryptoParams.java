/*
 * Builds twelve key parameter sets once, during class initialization, and publishes them as static
 * constants: seven KeyParams from KeyParamsBuilder, three RsaKeyParams from RsaKeyBuilder and two
 * DsaKeyParams from DsaKeyBuilder. The builds run in a fixed order inside one labeled block, and
 * each result is held in a local until the end. A failed build is reported and ends the block, so
 * that set and every later one stay null. Callers reading these fields have to allow for null.
 */
package unnamed;

public abstract class CryptoParams {
    public static final KeyParams sigSpecPrimary;
    public static final KeyParams sigSpecSecondary;
    public static final KeyParams encSpecPrimary;
    public static final KeyParams encSpecPrimaryAlt;
    public static final KeyParams encSpecSecondaryAlt;
    public static final KeyParams encSpecFallback;
    public static final KeyParams encSpecSecondary;
    public static final RsaKeyParams rsaKeyPair3072;
    public static final RsaKeyParams rsaKeyPair3072Alt;
    public static final RsaKeyParams rsaKeyPair4096;
    public static final DsaKeyParams dsaKeyParams3072;
    public static final DsaKeyParams dsaKeyParams4096;

    static {
        // Locals start at null and stand in for the final fields, because a static final assigned
        // inside a try would not be definitely assigned on the catch path; any set that is never
        // reached keeps this null.
        KeyParams sigPrimary = null;
        KeyParams sigSecondary = null;
        KeyParams encPrimary = null;
        KeyParams encPrimaryAlt = null;
        KeyParams encSecondaryAlt = null;
        KeyParams encFallback = null;
        KeyParams encSecondary = null;
        RsaKeyParams rsa3072 = null;
        RsaKeyParams rsa3072Alt = null;
        RsaKeyParams rsa4096 = null;
        DsaKeyParams dsa3072 = null;
        DsaKeyParams dsa4096 = null;

        // The first failure stops building the remaining configurations; those stay null.
        build:
        {
            try {
                // A new builder per block keeps settings from carrying over between
                // configurations; this first one combines the BASIC calculator, SMALL format and
                // STANDARD deriver.
                KeyParamsBuilder buf = new KeyParamsBuilder(16);
                buf.calculator = Calculator.BASIC;
                buf.formatter = KeyFormat.SMALL;
                buf.deriver = Deriver.STANDARD;
                buf.validator = Validator.DEFAULT;
                sigPrimary = buf.build();
            } catch (Exception e) {
                ErrorReporter.report(e);
                // Leaving through the label skips every later try block: a failure here leaves all
                // twelve fields null, while a failure in the RSA 3072 block leaves the seven
                // KeyParams set and the five key fields null.
                break build;
            }

            try {
                KeyParamsBuilder buf = new KeyParamsBuilder(16);
                buf.calculator = Calculator.EXTENDED;
                buf.formatter = KeyFormat.MEDIUM;
                buf.deriver = Deriver.STANDARD;
                buf.validator = Validator.DEFAULT;
                sigSecondary = buf.build();
            } catch (Exception e) {
                ErrorReporter.report(e);
                break build;
            }

            try {
                KeyParamsBuilder buf = new KeyParamsBuilder(16);
                buf.calculator = Calculator.EXTENDED;
                buf.formatter = KeyFormat.LARGE;
                buf.deriver = Deriver.STANDARD;
                buf.validator = Validator.DEFAULT;
                encPrimary = buf.build();
            } catch (Exception e) {
                ErrorReporter.report(e);
                break build;
            }

            try {
                KeyParamsBuilder buf = new KeyParamsBuilder(16);
                // Same settings as the first set except for the ALTERNATE deriver; the changed
                // order of assignments has no effect because these are plain field writes.
                buf.deriver = Deriver.ALTERNATE;
                buf.formatter = KeyFormat.SMALL;
                buf.calculator = Calculator.BASIC;
                buf.validator = Validator.DEFAULT;
                encPrimaryAlt = buf.build();
            } catch (Exception e) {
                ErrorReporter.report(e);
                break build;
            }

            try {
                KeyParamsBuilder buf = new KeyParamsBuilder(16);
                // Mirrors the second set (EXTENDED, MEDIUM) with the ALTERNATE deriver instead.
                buf.deriver = Deriver.ALTERNATE;
                buf.formatter = KeyFormat.MEDIUM;
                buf.calculator = Calculator.EXTENDED;
                buf.validator = Validator.DEFAULT;
                encSecondaryAlt = buf.build();
            } catch (Exception e) {
                ErrorReporter.report(e);
                break build;
            }

            try {
                KeyParamsBuilder buf = new KeyParamsBuilder(16);
                buf.deriver = Deriver.ALTERNATE;
                buf.formatter = KeyFormat.SMALL;
                buf.calculator = Calculator.BASIC;
                // Differs from the fourth set only in using the ALTERNATE validator.
                buf.validator = Validator.ALTERNATE;
                encFallback = buf.build();
            } catch (Exception e) {
                ErrorReporter.report(e);
                break build;
            }

            try {
                KeyParamsBuilder buf = new KeyParamsBuilder(16);
                buf.calculator = Calculator.EXTENDED;
                buf.formatter = KeyFormat.LARGE;
                // Same as the third set (EXTENDED, LARGE) but with the ALTERNATE deriver.
                buf.deriver = Deriver.ALTERNATE;
                buf.validator = Validator.DEFAULT;
                encSecondary = buf.build();
            } catch (Exception e) {
                ErrorReporter.report(e);
                break build;
            }

            // RSA key pair, 3072 bits.
            try {
                RsaKeyBuilder builder = new RsaKeyBuilder();
                builder.type = RsaKeyType.STANDARD;
                // Length is set through a method, while type, exponent and padding are plain
                // fields; all three RSA sets share RsaKeyParams.PUBLIC_EXPONENT.
                builder.setLength(3072);
                builder.publicExponent = RsaKeyParams.PUBLIC_EXPONENT;
                builder.padding = Padding.DEFAULT;
                rsa3072 = builder.build();
            } catch (Exception e) {
                ErrorReporter.report(e);
                break build;
            }

            // RSA key pair, 3072 bits, with the alternate padding.
            try {
                RsaKeyBuilder builder = new RsaKeyBuilder();
                builder.type = RsaKeyType.STANDARD;
                builder.setLength(3072);
                builder.publicExponent = RsaKeyParams.PUBLIC_EXPONENT;
                builder.padding = Padding.ALTERNATE;
                rsa3072Alt = builder.build();
            } catch (Exception e) {
                ErrorReporter.report(e);
                break build;
            }

            // RSA key pair, 4096 bits.
            try {
                RsaKeyBuilder builder = new RsaKeyBuilder();
                // The 4096-bit pair also switches the key type from STANDARD to STRONG.
                builder.type = RsaKeyType.STRONG;
                builder.setLength(4096);
                builder.publicExponent = RsaKeyParams.PUBLIC_EXPONENT;
                builder.padding = Padding.DEFAULT;
                rsa4096 = builder.build();
            } catch (Exception e) {
                ErrorReporter.report(e);
                break build;
            }

            // DSA key parameters, 3072 bits.
            try {
                DsaKeyBuilder builder = new DsaKeyBuilder();
                // The chained assignment gives version and subVersion the same value.
                builder.subVersion = builder.version = DsaVersion.STANDARD;
                builder.setPasswordLength(32);
                builder.setLength(3072);
                builder.generator = DsaKeyParams.GENERATOR;
                builder.hasher = Hasher.DEFAULT;
                dsa3072 = builder.build();
            } catch (Exception e) {
                ErrorReporter.report(e);
                break build;
            }

            // DSA key parameters, 4096 bits.
            try {
                DsaKeyBuilder builder = new DsaKeyBuilder();
                builder.subVersion = builder.version = DsaVersion.STRONG;
                // Compared with the 3072-bit set, the version, the password length (64 against 32)
                // and the length all change, while the generator and hasher stay the same.
                builder.setPasswordLength(64);
                builder.setLength(4096);
                builder.generator = DsaKeyParams.GENERATOR;
                builder.hasher = Hasher.DEFAULT;
                dsa4096 = builder.build();
            } catch (Exception e) {
                ErrorReporter.report(e);
                break build;
            }
        }

        // Reached both when every build succeeds and after a break, so each final field is
        // assigned exactly once, with either a built object or null.
        sigSpecPrimary = sigPrimary;
        sigSpecSecondary = sigSecondary;
        encSpecPrimary = encPrimary;
        encSpecPrimaryAlt = encPrimaryAlt;
        encSpecSecondaryAlt = encSecondaryAlt;
        encSpecFallback = encFallback;
        encSpecSecondary = encSecondary;
        rsaKeyPair3072 = rsa3072;
        rsaKeyPair3072Alt = rsa3072Alt;
        rsaKeyPair4096 = rsa4096;
        dsaKeyParams3072 = dsa3072;
        dsaKeyParams4096 = dsa4096;
    }
}
