// Stand-in for the ads SDK's signal conversion functions, renamed.
package unnamed;

public enum Transforms {
    BUNDLE_MAPPER
}
