// Stand-in for the transport library's Priority enum, renamed.
package unnamed;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
