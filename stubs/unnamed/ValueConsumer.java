package unnamed;

// Stand-in for java.util.function.Consumer as the libraries rename it.
public interface ValueConsumer {
    default void accept(Object value) {
    }
}
