// Stand-in for a generated oneof-field message class, renamed.
package unnamed;

public final class DataMessage {
}
