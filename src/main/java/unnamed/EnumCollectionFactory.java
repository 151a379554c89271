/*
 * Builds an empty enum collection from a reflected generic type: kind 0 yields an EnumSet and
 * every other kind an EnumMap, each keyed by the Class that is the type's first type argument. For
 * EnumSet<Color>, create returns EnumSet.noneOf(Color.class). A raw type, or a first argument that
 * is not a Class, goes to PrimitiveConfigFactory.throwParseError with a message naming the type,
 * and create returns null after that call.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

public final class EnumCollectionFactory implements PrimitiveProvider {
    public final byte kind;
    public final Type type;

    public EnumCollectionFactory(Type type, byte b) {
        this.kind = b;
        this.type = type;
    }

    @Override // unnamed.PrimitiveProvider
    public final Object create() {
        byte b = this.kind;
        Type type = this.type;
        switch (b) {
            case 0:
                if (type instanceof ParameterizedType) {
                    Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (type2 instanceof Class) {
                        return EnumSet.noneOf((Class) type2);
                    }
                    PrimitiveConfigFactory.throwParseError(type, "Invalid EnumSet type: ");
                    return null;
                }
                PrimitiveConfigFactory.throwParseError(type, "Invalid EnumSet type: ");
                return null;
            // For an EnumMap the first type argument is the key type, so EnumMap<Color, String>
            // keys on Color.class.
            default:
                if (type instanceof ParameterizedType) {
                    Type type3 = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (type3 instanceof Class) {
                        return new EnumMap((Class) type3);
                    }
                    PrimitiveConfigFactory.throwParseError(type, "Invalid EnumMap type: ");
                    return null;
                }
                PrimitiveConfigFactory.throwParseError(type, "Invalid EnumMap type: ");
                return null;
        }
    }
}
