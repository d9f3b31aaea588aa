// Stand-in for a generated repeated-field message class, renamed.
package unnamed;

public final class SettingsEntry {
}
