/*
 * Receives either a ResultData result or notice of cancellation.
 */
package unnamed;

public interface SignalListener {

	void handleResult(ResultData result);
	
	void handleCancel();
	
}
