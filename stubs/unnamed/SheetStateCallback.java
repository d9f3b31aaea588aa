// Stand-in for a Material internal; declarations only.
package unnamed;

public class SheetStateCallback {
    public SheetStateCallback(Object owner, int kind) {
    }
}
