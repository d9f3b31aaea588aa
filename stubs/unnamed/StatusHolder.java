package unnamed;

// Stand-in for a library holder of a status, renamed.
public final class StatusHolder {
    public int status;
}
