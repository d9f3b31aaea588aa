package unnamed;

import java.util.Map;

// Stand-in for a Mobile Ads SDK registry of config handlers and listeners by key, renamed.
public final class ListenerRegistry {
    public Map handlers;
    public Map listeners;
}
