/*
 * Banner is a ScreenMessage that carries one non-null message string. Two banners are equal
 * exactly when their messages are equal, and the hash comes from that message.
 */
package unnamed;

public final class Banner extends ScreenMessage
{
    public final String message;

    public Banner(String message)
    {
        // Calling getClass on a null message throws NullPointerException, so a null message is
        // rejected here and hashCode can safely use message.
        message.getClass();

        this.message = message;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof Banner)) {
            return false;
        } else {
            Banner other = (Banner)obj;
            if (!Objects2.equals(message,
                    other.message))
                return false;

            return true;
        }
    }

    @Override
    public final int hashCode() {
        return message.hashCode();
    }

    @Override
    public final String toString() {
        return Strings.format("Banner(message=", message, ")");
    }
}
