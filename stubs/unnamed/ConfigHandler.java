package unnamed;

// Stand-in for a Mobile Ads SDK config handler (merged by kind), renamed.
public final class ConfigHandler {
    public int kind;
    public Object target;
}
