package unnamed;

import android.database.sqlite.SQLiteDatabase;

// Stand-in for the transport runtime's SQLite event store, renamed.
public abstract class EventStore {
    public Clock clock;

    public abstract SQLiteDatabase getDatabase();

    public abstract Iterable loadAll(ExceptionLogger logger);

    public interface Clock {
        long getTime();
    }
}
