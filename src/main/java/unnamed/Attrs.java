/*
 * Pairs a request id with an SftpAttributes2 value and exposes the id as the request id. Equality
 * and hashing cover both fields, so two instances with the same id and equal attributes are
 * interchangeable as map keys.
 */
package unnamed;

public final class Attrs implements VersionSpec {

    public final int attrId;

    public final SftpAttributes2 attrs;

    public Attrs(int attrId, SftpAttributes2 attrs) {
        this.attrId = attrId;
        this.attrs = attrs;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof Attrs)) {
                return false;
            } else {
                Attrs message = (Attrs) object;
                // A null attrs field would throw here and in hashCode, so both methods assume the
                // constructor was given a non-null value.
                if (this.attrId == message.attrId && this.attrs.equals(message.attrs)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int id = Integer.hashCode(this.attrId);
        // The hash is attrs.hashCode() + 31 * Integer.hashCode(attrId); for attrId 2 and an attrs
        // hash of 10 that gives 72.
        int temp = id * 31;
        return this.attrs.hashCode() + temp;
    }

    @Override
    public final String toString() {
        return "Attrs(id=" + this.attrId + ", attrs=" + this.attrs + ")";
    }

    @Override
    public int getRequestId() {
        return attrId;
    }
}
