// Stand-in for the ads SDK's signal conversion functions, renamed.
package unnamed;

public enum SignalTransform {
    FROM_DATA, FROM_STRING
}
