package unnamed;

// Stand-in for Kotlin's ResultKt.throwOnFailure, renamed.
public final class ResultChecks {
    public static void throwOnFailure(Object result) {
    }
}
