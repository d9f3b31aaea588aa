/*
 * Abstract base whose subclasses return a SessionState from createState and handle attaching to
 * and detaching from a SessionContext.
 */
package unnamed;

public abstract class AbstractSessionHandler {
	
	public AbstractSessionHandler() {
		this(new SessionState());
	}
	
	// The given state is not kept.
	public AbstractSessionHandler(SessionState state) { }
	
	
	public abstract SessionState createState();
	
	public abstract void onAttach(SessionContext context);
	
	public abstract void onDetach(SessionContext context);
	
	public final void onStart() {
	}

}
