package unnamed;

import java.util.function.Supplier;

// Stand-in for a library factory of stack errors, renamed.
public final class ErrorFactory {
    public static final Supplier<RuntimeException> EMPTY_STACK = IllegalStateException::new;
}
