// Stand-in for a Volley internal; declarations only.
package unnamed;

public class ResponseTask implements Runnable {
    public ResponseTask(int kind, RequestContext request, ResponseListener listener, ErrorInfo error) {
    }

    @Override
    public void run() {
    }
}
