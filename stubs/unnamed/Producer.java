// Stand-in for the ads SDK's signal source interface (two renamed copies of its methods), renamed.
package unnamed;

public interface Producer {
    default PendingResult produce() {
        return null;
    }

    default int getPriority() {
        return 0;
    }

    default FutureResult call() {
        return null;
    }

    default int getTaskType() {
        return 0;
    }
}
