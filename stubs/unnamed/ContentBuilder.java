package unnamed;

// Stand-in for AndroidX core's ContentInfoCompat API 31 builder, renamed.
public interface ContentBuilder extends ContentInfoBuilder {
    void setFlags(int flags);
}
