/*
 * Decodes a packed integer into a gain entry with a name, an originator and a signed gain in
 * tenths. It also defines value equality and hashing over those three fields.
 */
package unnamed;

public final class GainField {
    public final int name;
    public final int originator;
    public final float gain;

    public GainField(int name, int originator, float gain) {
        this.name = name;
        this.originator = originator;
        this.gain = gain;
    }

    /**
     * Bits from 13 up hold name, bits 10 to 12 hold originator, bit 9 is the sign and bits 0 to 8
     * are tenths. For example, 10777 = 8192+2048+512+25 gives name 1, originator 2 and gain -2.5.
     * A name of 0 yields null.
     */
    public static GainField parse(int raw) {
        int name = raw >> 13;
        if (name == 0) {
            return null;
        }
        int sign = (raw & 0x200) != 0 ? -1 : 1;
        int originator = (raw >> 10) & 0x07;
        int magnitude = raw & 0x1FF;
        float gain = (magnitude * sign) / 10.0F;
        return new GainField(name, originator, gain);
    }

    @Override
    public final String toString() {
        return "GainField{" +
                "name=" + name +
                ", originator=" + originator +
                ", gain=" + gain +
                '}';
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof GainField)) return false;
        GainField other = (GainField) o;
        return name == other.name &&
                originator == other.originator &&
                Float.compare(gain, other.gain) == 0;
    }

    @Override
    public final int hashCode() {
        int result = name;
        result = 31 * result + originator;
        result = 31 * result + Float.hashCode(gain);
        return result;
    }
}
