package unnamed;

/**
 * Adds nothing. All three arguments go straight to OptionBase.
 */
public final class CheckedOption extends OptionBase {
    public CheckedOption(int i, boolean z, boolean z2) {
        super(i, z, z2);
    }
}
