// Stand-in for an ads SDK signal lambda class, renamed.
package unnamed;

public final class SignalMapper {
    public SignalMapper(ProduceTask owner, int kind) {
    }
}
