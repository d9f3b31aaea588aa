package unnamed;

public final class FutureFailure {
    public final Throwable cause;

    static {
        new FutureFailure(new FutureException("Failure occurred while trying to finish a future.", 2));
    }

    public FutureFailure(Throwable cause) {
        // Reading the flag makes sure FutureBase is initialised
        boolean generateCauses = FutureBase.GENERATE_CANCELLATION_CAUSES;
        this.cause = cause;
    }
}
