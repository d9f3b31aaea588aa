package unnamed;

// Stand-in for Play Services' RemoteCall, renamed.
public interface RemoteInvocation {
    void accept(Object client, Object completion);
}
