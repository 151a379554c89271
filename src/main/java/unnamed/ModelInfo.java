/*
 * Value object that pairs a required model id with an owner that may be null. Equality, hashing
 * and the text form cover both fields.
 */
package unnamed;

public final class ModelInfo {
    public final String id;
    public final String ownedBy;

    public ModelInfo(String id, String ownedBy) {
        this.id = id;
        this.ownedBy = ownedBy;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ModelInfo)) {
            return false;
        }
        ModelInfo modelInfo = (ModelInfo) other;
        // id is dereferenced directly, so it must not be null. ownedBy goes through a null-aware
        // comparison instead.
        return this.id.equals(modelInfo.id) && Objects2.areEqual(this.ownedBy, modelInfo.ownedBy);
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.id.hashCode() * 31;
        String str = this.ownedBy;
        // A null owner adds 0, so in that case the hash is just 31 times the id hash.
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return Strings.concat("ModelInfo(id=", this.id, ", ownedBy=", this.ownedBy, ")");
    }
}
