package unnamed;

/** ShizukuPtyUserService's Kotlin companion: the service's constants stand on the class itself. */
public final class ShizukuPtyCompanion {
}
