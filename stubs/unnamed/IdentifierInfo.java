// Stand-in for the ads SDK's advertising identifier info, renamed.
package unnamed;

public final class IdentifierInfo {
    public String identifier;
}
