/*
 * Value type for a pointer icon type code, stored as a short.
 */
package unnamed;

public final class PointerIconType implements ConfigHolder {
    public final short type;

    public PointerIconType(int type) {
        // The cast keeps only the low 16 bits, so 65537 becomes 1 and equals a type built from 1.
        this.type = (short) type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            Class<?> objClass;
            if (obj != null) {
                objClass = obj.getClass();
            } else {
                objClass = null;
            }
            // This is an exact class comparison; a null argument yields a null class and so
            // returns false.
            if (PointerIconType.class.equals(objClass)) {
                obj.getClass();
                PointerIconType other = (PointerIconType) obj;
                if (this.type == other.type) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Returns the code itself, so negative codes give negative hashes.
        return this.type;
    }

    @Override
    public final String toString() {
        return HashUtils.format("AndroidPointerIcon(type=", this.type, ")");
    }
}
