package unnamed;

// Stand-in for Guava's Function, renamed.
public interface Transform {
    Object apply(Object value);
}
