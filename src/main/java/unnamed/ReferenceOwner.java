package unnamed;

/**
 * The owner the first commit's function references (ScreenLocalFunction) name for their target, as
 * Kotlin's FunctionReferenceImpl takes it; it is only named, never called.
 */
public final class ReferenceOwner {
}
