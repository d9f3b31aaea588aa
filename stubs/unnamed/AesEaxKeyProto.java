// Stand-in for Tink's AesEaxKey proto class, renamed.
package unnamed;

public final class AesEaxKeyProto {
}
