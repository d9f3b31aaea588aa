package unnamed;

// Stand-in for Play Services' Api.Client, renamed.
public interface RemoteClient {
    Object getService();
}
