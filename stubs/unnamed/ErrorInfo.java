// Stand-in for a Volley internal; declarations only.
package unnamed;

public interface ErrorInfo {
}
