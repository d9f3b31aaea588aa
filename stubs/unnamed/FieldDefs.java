// Stand-in for a generated message's map entry default holder, renamed.
package unnamed;

public abstract class FieldDefs {
    public static Object defaultEntry;
}
