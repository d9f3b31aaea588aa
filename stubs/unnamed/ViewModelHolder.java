package unnamed;

// Stand-in for a Mobile Ads SDK holder of a config registry and its state, renamed.
public final class ViewModelHolder {
    public ListenerRegistry registry;
    public Controller controller;
    public State state;

    public interface Controller {
        void setFinished(boolean finished);
    }

    public interface State {
        void setValue(Object value);
    }
}
