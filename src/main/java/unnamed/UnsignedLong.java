package unnamed;

public final class UnsignedLong implements Comparable
{
    public final long value;

    public UnsignedLong(long v)
    {
        value = v;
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
        if ((obj instanceof UnsignedLong)) {
            long otherValue = ((UnsignedLong) obj).value;
            return (value == otherValue);
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        return Long.hashCode(value);
    }

    @Override
    public final String toString()
    {
        return TextCodec.toUnsignedString(10, value);
    }
}
