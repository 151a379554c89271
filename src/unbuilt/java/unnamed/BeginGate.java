package unnamed;

public interface BeginGate {
    /**
     * Computed once, when the interface is initialized, and always true.
     */
    boolean begun = begin$LegacyBackStackMutateShim();

    static boolean begin$LegacyBackStackMutateShim() {
        // Reading the instance makes sure BeginMarker is initialized.
        BeginMarker marker = BeginMarker.INSTANCE;
        return true;
    }
}
