/*
 * Decodes Base64 by calling a Base64 class's static decode(String, int) through reflection with
 * that class's DEFAULT flags. It falls back to a built-in decoder when the reflected call throws.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

public final class ReflectiveBase64Decoder implements Base64Strategy {
    public final Base64Decoder fallbackDecoder = new Base64Decoder();
    public final int defaultFlags;
    public final Method decodeMethod;

    public ReflectiveBase64Decoder(Class base64Class) throws IllegalAccessException, NoSuchFieldException, NoSuchMethodException {
        // Looking up these members makes construction fail with a reflection exception when the
        // class lacks any of them.
        base64Class.getField("NO_WRAP").getInt(null);
        base64Class.getField("NO_PADDING").getInt(null);
        this.defaultFlags = base64Class.getField("DEFAULT").getInt(null);
        base64Class.getMethod("encodeToString", byte[].class, Integer.TYPE);
        this.decodeMethod = base64Class.getMethod("decode", String.class, Integer.TYPE);
    }

    @Override  // unnamed.Base64Strategy
    public final byte[] decode(String s) throws IllegalAccessException {
        try {
            Object decoded = this.decodeMethod.invoke(null, new Object[]{s, this.defaultFlags});
            Objects.requireNonNull(decoded);
            return (byte[])decoded;
        }
        catch(InvocationTargetException invocationTargetException) {
            return (byte[])Objects.requireNonNull(this.fallbackDecoder.decoder.decode(s));
        }
    }
}
