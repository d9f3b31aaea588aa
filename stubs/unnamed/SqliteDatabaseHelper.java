package unnamed;

import android.content.Context;

// Stand-in for AndroidX sqlite's FrameworkSQLiteOpenHelper, renamed.
public final class SqliteDatabaseHelper implements DatabaseOpenHelper {
    /**
     * Ignores arguments; AndroidX stores them.
     */
    public SqliteDatabaseHelper(Context context, String name, DatabaseCallback callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
    }
}
