/*
 * Immutable value pairing an int group with an optional Integer dataOffset; equality, hashing and
 * toString all use both fields.
 */
package unnamed;

public final class ObjectLocation {
    public final int group;
    /**
     * May be null; hashCode maps null to 0, so (3, null) and (3, 0) hash alike but are not equal.
     */
    public final Integer dataOffset;

    public ObjectLocation(int i, Integer num) {
        this.group = i;
        this.dataOffset = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObjectLocation)) {
            return false;
        }
        ObjectLocation objectLocation = (ObjectLocation) obj;
        if (this.group != objectLocation.group) {
            return false;
        }
        if (Objects2.areEqual(this.dataOffset, objectLocation.dataOffset)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: group 2 and offset 5 give 2*31 + 5 = 67, since Integer.hashCode(i) is i itself.
        int hashCode = Integer.hashCode(this.group) * 31;
        Integer num = this.dataOffset;
        return hashCode + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        return "ObjectLocation(group=" + this.group + ", dataOffset=" + this.dataOffset + ")";
    }
}
