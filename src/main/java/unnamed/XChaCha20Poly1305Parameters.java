/*
 * Describes XChaCha20-Poly1305 key parameters by their output variant alone, so equality, hashing
 * and text all derive from that one field.
 */
package unnamed;

import java.util.Objects;

public final class XChaCha20Poly1305Parameters extends Parameters {
  public final XChaChaVariant variant;

  public XChaCha20Poly1305Parameters(XChaChaVariant variant) {
    this.variant = variant;
  }
	
  @Override
  public final boolean hasIdRequirement() {
	  // Every variant except NO_PREFIX requires a key id.
	  return this.variant != XChaChaVariant.NO_PREFIX;
  }
	
  @Override
  public final String toString() {
    String name = this.variant.name;
    // A capacity of 40 is the two literals' combined length, so the buffer fits the name plus its
    // labels.
    return StringFormatter.build(new StringBuilder(name.length() + 40), "XChaCha20Poly1305 Parameters (variant: ", name, ")");
  }
  
  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof XChaCha20Poly1305Parameters)) {
      return false;
    } 
    return (((XChaCha20Poly1305Parameters)other).variant == this.variant);
  }
  
  @Override
  public final int hashCode() {
    return Objects.hash(new Object[] { XChaCha20Poly1305Parameters.class, this.variant });
  }
}
