package unnamed;

// Stand-in for AndroidX sqlite's SupportSQLiteOpenHelper.Configuration, renamed.
public final class DatabaseConfiguration {
    public String name;
    public DatabaseCallback callback;
}
