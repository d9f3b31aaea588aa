// Stand-in for a library result value, renamed.
package unnamed;

public interface ResultData {
}
