package unnamed;

// Stand-in for Firebase encoders' EncodingException, renamed.
public final class EncodingException extends RuntimeException {
}
