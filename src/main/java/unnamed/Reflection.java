package unnamed;

import kotlin.reflect.KClass;

/** Class::class under the name the connections screen calls (kotlin.jvm.internal.Reflection's getOrCreateKotlinClass). */
public final class Reflection {
    private Reflection() {
    }

    public static KClass kotlinClass(Class type) {
        return ClassRefs.of(type);
    }
}
