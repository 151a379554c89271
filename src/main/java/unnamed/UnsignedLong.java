package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnsignedLong implements Comparable, Function1
{
    public final long value;
    /** The semantics form's content description (kind 19); null in the number form. */
    public final String description;
    public final byte kind;

    public UnsignedLong(long v)
    {
        value = v;
        description = null;
        kind = 0;
    }

    /**
     * The semantics block NetworkUtils.ProxyDialog gives its menu button (kind 19): invoke sets
     * the content description on the node's semantics.
     */
    public UnsignedLong(String description, byte kind)
    {
        this.value = 0L;
        this.description = description;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver)
    {
        SemanticsPropertiesKt.setContentDescription((SemanticsPropertyReceiver) receiver, description);
        return Unit.INSTANCE;
    }

    public static final boolean unsignedEquals(long value, long other)
    {
        return value == other;
    }

    @Override
    public final int compareTo(Object other)
    {
        return Objects2.compare(value ^ Long.MIN_VALUE, ((UnsignedLong) other).value ^ Long.MIN_VALUE);
    }

    @Override
    public final boolean equals(Object obj)
    {
        // Two semantics blocks are the same only with the same description, so Compose updates
        // the node when the text changes.
        if (obj instanceof UnsignedLong && (description != null || ((UnsignedLong) obj).description != null)) {
            return kind == ((UnsignedLong) obj).kind && Objects.equals(description, ((UnsignedLong) obj).description);
        }
        if ((obj instanceof UnsignedLong)) {
            long otherValue = ((UnsignedLong) obj).value;
            return (value == otherValue);
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        if (description != null) {
            return description.hashCode() * 31 + kind;
        }
        return Long.hashCode(value);
    }

    @Override
    public final String toString()
    {
        return TextCodec.toUnsignedString(10, value);
    }
}
