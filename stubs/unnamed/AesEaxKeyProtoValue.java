// Stand-in for Tink's AesEaxParameters class, renamed.
package unnamed;

public final class AesEaxKeyProtoValue {
}
