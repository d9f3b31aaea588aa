package unnamed;

// Stand-in for Play Services' BaseGmsClient, renamed.
public abstract class PlayServiceClient implements RemoteClient {
}
