// Stand-in for Guava's Strings helper class (its class-load flag), renamed.
package unnamed;

public abstract class StringChecks {
    public static int FLAG;
}
