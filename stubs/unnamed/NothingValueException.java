package unnamed;

// Stand-in for Kotlin's KotlinNothingValueException, renamed.
public final class NothingValueException extends RuntimeException {
}
