package unnamed;

/** material3's typography local under the holder name the row texts read it from. */
public final class PremiumPreview {
    public static final LocalKey typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY;

    private PremiumPreview() {
    }
}
