package unnamed;

// Stand-in for Firebase encoders' JSON data encoder configuration, renamed.
public final class EncoderConfig {
    public Object objectEncoders, valueEncoders, fallbackEncoder;
    public boolean ignoreNulls;
}
