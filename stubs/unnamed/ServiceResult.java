// Stand-in for a library service result, renamed.
package unnamed;

public interface ServiceResult {
}
