// Stand-in for a library lambda class (merged by kind), renamed.
package unnamed;

public final class ApiHttpRequestWriter {
    public ApiHttpRequestWriter(Object owner, int kind, Object argument) {
    }
}
