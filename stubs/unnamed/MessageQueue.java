// Stand-in for an AppCompat internal; declarations only.
package unnamed;

public interface MessageQueue {
}
