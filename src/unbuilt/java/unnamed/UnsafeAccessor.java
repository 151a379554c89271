/*
 * Wraps a sun.misc.Unsafe instance in thin read and write methods for object fields and raw
 * addresses, leaving memory copying and the unaligned-access answer to subclasses.
 * hasRequiredMethods checks reflectively that the Unsafe class offers the offset, array-layout and
 * int, long and object accessors before callers depend on them. The mode byte only picks which
 * support class logs a failed check; both branches probe the same nine methods.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public abstract class UnsafeAccessor {
    public final byte mode;
    public final Unsafe unsafe;

    public UnsafeAccessor(final Unsafe unsafe, final byte mode) {
        super();
        this.mode = mode;
        this.unsafe = unsafe;
    }

    /**
     * offset must come from the Unsafe offset calls for a field or array element of target;
     * nothing here validates it.
     */
    public boolean readBoolean(final Object target, final long offset) {
        return this.unsafe.getBoolean(target, offset);
    }

    /**
     * Reads from an absolute address instead of an object plus an offset, unlike readFieldByte.
     */
    public byte readByte(final long offset) {
        return this.unsafe.getByte(offset);
    }

    public byte readFieldByte(final Object target, final long offset) {
        return this.unsafe.getByte(target, offset);
    }

    public double readDouble(final Object target, final long offset) {
        return this.unsafe.getDouble(target, offset);
    }

    public float readFloat(final Object target, final long offset) {
        return this.unsafe.getFloat(target, offset);
    }

    /**
     * Subclasses decide how the bytes at srcOffset are placed into dst.
     */
    public abstract void copyMemory(final long srcOffset, final byte[] dst, final long length);

    public void writeBoolean(final Object target, final long offset, final boolean value) {
        this.unsafe.putBoolean(target, offset, value);
    }

    public void writeByte(final Object target, final long offset, final byte value) {
        this.unsafe.putByte(target, offset, value);
    }

    public void writeDouble(final Object target, final long offset, final double value) {
        this.unsafe.putDouble(target, offset, value);
    }

    public void writeFloat(final Object target, final long offset, final float value) {
        this.unsafe.putFloat(target, offset, value);
    }

    public abstract boolean supportsUnaligned();

    /**
     * Returns true only if every probed method exists; a null unsafe gives false without logging,
     * and the first failed lookup is logged and gives false.
     */
    public boolean hasRequiredMethods() {
        final byte mode = this.mode;
        final Unsafe u = this.unsafe;
        switch (mode) {
            case 0:
                if (u != null) {
                    try {
                        Class<?> cls = u.getClass();
                        cls.getMethod("objectFieldOffset", Field.class);
                        cls.getMethod("arrayBaseOffset", Class.class);
                        cls.getMethod("arrayIndexScale", Class.class);
                        // Primitive class objects are needed because getMethod matches the long
                        // and int parameters exactly, and Long.class would not match.
                        Class<Long> ct = Long.TYPE;
                        Class<Integer> ct2 = Integer.TYPE;
                        cls.getMethod("getInt", Object.class, ct);
                        cls.getMethod("putInt", Object.class, ct, ct2);
                        cls.getMethod("getLong", Object.class, ct);
                        cls.getMethod("putLong", Object.class, ct, ct);
                        cls.getMethod("getObject", Object.class, ct);
                        cls.getMethod("putObject", Object.class, ct, Object.class);
                        return true;
                    } catch (Throwable e) {
                        // Catching Throwable covers NoSuchMethodException and any
                        // SecurityException from getMethod alike.
                        UnsafeSupport.logMissingMethod(e);
                    }
                }
                return false;
            // Same probe as mode 0; only the failure logger differs.
            default:
                if (u != null) {
                    try {
                        Class<?> cls = u.getClass();
                        cls.getMethod("objectFieldOffset", Field.class);
                        cls.getMethod("arrayBaseOffset", Class.class);
                        cls.getMethod("arrayIndexScale", Class.class);
                        Class<Long> ct = Long.TYPE;
                        Class<Integer> ct2 = Integer.TYPE;
                        cls.getMethod("getInt", Object.class, ct);
                        cls.getMethod("putInt", Object.class, ct, ct2);
                        cls.getMethod("getLong", Object.class, ct);
                        cls.getMethod("putLong", Object.class, ct, ct);
                        cls.getMethod("getObject", Object.class, ct);
                        cls.getMethod("putObject", Object.class, ct, Object.class);
                        return true;
                    } catch (Throwable e) {
                        LiteUnsafeSupport.logMissingMethod(e);
                    }
                }
                return false;
        }
    }
}
