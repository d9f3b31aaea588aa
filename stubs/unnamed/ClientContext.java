// Stand-in for the ads SDK's client context with its flag reader, renamed.
package unnamed;

public final class ClientContext {
    public static final ClientContext INSTANCE = new ClientContext();
    public final FlagReader flagReader = flag -> null;

    public interface FlagReader {
        Object getValue(Object flag);
    }
}
