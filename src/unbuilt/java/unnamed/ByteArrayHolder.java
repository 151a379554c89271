/*
 * Holds a byte array received as Object; its text form shows the class name with the array's
 * identity string, not its contents.
 */
package unnamed;

public final class ByteArrayHolder extends MailScreensKt {

    public final byte[] bytes;

    public ByteArrayHolder(Object bytes) {
        // Throws ClassCastException unless the argument is a byte array.
        this.bytes = (byte[]) bytes;
    }

    @Override
    public final String toString() {
        return new StringBuilder(ByteArrayHolder.class.getSimpleName()).append("[").append(this.bytes.toString()).append("]").toString();
    }
}
