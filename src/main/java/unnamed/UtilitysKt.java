package unnamed;

/** The value a callback returns when it produces none (kotlin's Unit), under the name ProfileSaveAction returns. */
public final class UtilitysKt {
    public static final UtilitysKt INSTANCE = new UtilitysKt();

    private UtilitysKt() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
