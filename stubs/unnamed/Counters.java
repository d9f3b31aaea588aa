package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

// Stand-in for a library's shared counter, renamed.
public final class Counters {
    public static final AtomicInteger counter = new AtomicInteger();
}
