/*
 * Keeps a fixed two-way mapping between Priority constants and the integers 0, 1 and 2, and
 * reports any unmapped input through ExceptionLogger.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {
    public static final SparseArray valueToPriority;
    public static final HashMap priorityToValue = new HashMap();

    static {
        SparseArray sparseArray = new SparseArray();
        valueToPriority = sparseArray;
        priorityToValue.put(Priority.DEFAULT, 0);
        priorityToValue.put(Priority.VERY_LOW, 1);
        priorityToValue.put(Priority.HIGHEST, 2);
        // Builds the reverse table from the forward one so the two agree; for example, HIGHEST → 2
        // adds index 2 → HIGHEST.
        for (Priority priority : (Set<Priority>) priorityToValue.keySet()) {
            sparseArray.append(((Integer) priorityToValue.get(priority)).intValue(), priority);
        }
    }

    public static int priorityToValue(Priority priority) {
        Integer num = (Integer) priorityToValue.get(priority);
        if (num != null) {
            return num.intValue();
        }
        // If the logger call returns, the result falls back to 0.
        ExceptionLogger.failWithValue(priority, "PriorityMapping is missing known Priority value ");
        return 0;
    }

    public static Priority valueToPriority(int i) {
        Priority priority = (Priority) valueToPriority.get(i);
        if (priority != null) {
            return priority;
        }
        // If the logger call returns, the result is null, so callers must handle null.
        ExceptionLogger.failWithMessage(GeneratedOutlineSupport.concatInt(i, "Unknown Priority for value "));
        return null;
    }
}
