package unnamed;

// Stand-in for AndroidX sqlite's SupportSQLiteOpenHelper.Callback, renamed.
public abstract class DatabaseCallback {
}
