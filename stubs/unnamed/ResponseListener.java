// Stand-in for a Volley internal; declarations only.
package unnamed;

public interface ResponseListener {
    default void onResponse(ResponseDetails details) {
    }
}
