// Stand-in for a store session type the home screen declares and never sets.
package unnamed;

public final class StoreSession {
}
