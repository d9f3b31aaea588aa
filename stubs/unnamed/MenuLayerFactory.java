// Stand-in for a protobuf-lite internal; declarations only.
package unnamed;

public class MenuLayerFactory {
    public Object instance;

    public void copyOnWrite() {}
    public Object build() { return null; }
}
