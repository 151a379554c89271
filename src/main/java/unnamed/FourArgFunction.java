package unnamed;

import sh.haven.core.local.proot.PackageFamily;

/**
 * A function of four untyped arguments. Callers cast the arguments and the result.
 */
public interface FourArgFunction extends FunctionMarker {
    Object apply(Object first, Object second, Object third, Object fourth);

    /** The same call with a package family's typed arguments (tool, argument, family, package). */
    default Object applyFamily(String first, String second, PackageFamily third, String fourth) {
        return apply(first, second, third, fourth);
    }
}
