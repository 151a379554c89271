/*
 * Value type for a ready state carrying an image path; two instances are equal exactly when their
 * paths are equal.
 */
package unnamed;

public final class ReadyState3 extends ReadyStateBase {
    public final String imagePath;

    public ReadyState3(String str) {
        this.imagePath = str;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // equals and hashCode dereference imagePath, so both throw NullPointerException for an
        // instance built with a null path.
        return (obj instanceof ReadyState3) && this.imagePath.equals(((ReadyState3) obj).imagePath);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.imagePath.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return StringFormat.concatTemplate("Ready(imagePath=", this.imagePath, ")");
    }
}
