package unnamed;

// Stand-in for AndroidX sqlite's SupportSQLiteOpenHelper, renamed.
public interface DatabaseOpenHelper {
}
