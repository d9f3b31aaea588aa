// Stand-in for a billing library static counter, renamed.
package unnamed;

public abstract class SharedCounter {
    public static int value;
}
