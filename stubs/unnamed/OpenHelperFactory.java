package unnamed;

// Stand-in for AndroidX sqlite's SupportSQLiteOpenHelper.Factory, renamed.
public interface OpenHelperFactory {
    DatabaseOpenHelper newDatabase(DatabaseConfiguration configuration);
}
