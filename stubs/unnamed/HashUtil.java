// Stand-in for Guava's Hashing.smear, renamed.
package unnamed;

public abstract class HashUtil {
    public static int mix(int hashCode) {
        return hashCode;
    }
}
