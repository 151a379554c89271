/*
 * Holds a fixed table of text-style tokens as static finals, five per style group: a font, a line
 * height, a font size, a tracking value and a color, with the three measures held as long values
 * built by SharedHelpers2. The static block fills them in declaration order. Each group copies its
 * font, and most groups copy their color, from a group assigned earlier, so every font is
 * FontDefaults.baseFont and every color comes from one of three DefaultTokens values. One tracking
 * value is negated by hand while keeping its type bits. The class is abstract and has only static
 * members.
 */
package unnamed;

public abstract class TypographyTokens {
    /**
     * There are thirty groups, so 150 fields. The first fourteen, down to TitleMedium, have no
     * suffix; each group's five fields are declared together and assigned together in the static
     * block.
     */
    public static final TextFont BodyLargeFont;
    public static final long BodyLargeLineHeight;
    public static final long BodyLargeFontSize;
    public static final long BodyLargeTracking;
    public static final TextColor BodyLargeColor;
    public static final TextFont LabelLargeFont;
    public static final long LabelLargeLineHeight;
    public static final long LabelLargeFontSize;
    public static final long LabelLargeTracking;
    public static final TextColor LabelLargeColor;
    public static final TextFont BodySmallFont;
    public static final long BodySmallLineHeight;
    public static final long BodySmallFontSize;
    public static final long BodySmallTracking;
    public static final TextColor BodySmallColor;
    public static final TextFont DisplayLargeFont;
    public static final long DisplayLargeLineHeight;
    public static final long DisplayLargeFontSize;
    public static final long DisplayLargeTracking;
    public static final TextColor DisplayLargeColor;
    public static final TextFont DisplayMediumFont;
    public static final long DisplayMediumLineHeight;
    public static final long DisplayMediumFontSize;
    public static final long DisplayMediumTracking;
    public static final TextColor DisplayMediumColor;
    public static final TextFont DisplaySmallFont;
    public static final long DisplaySmallLineHeight;
    public static final long DisplaySmallFontSize;
    public static final long DisplaySmallTracking;
    public static final TextColor DisplaySmallColor;
    public static final TextFont HeadlineLargeFont;
    public static final long HeadlineLargeLineHeight;
    public static final long HeadlineLargeFontSize;
    public static final long HeadlineLargeTracking;
    public static final TextColor HeadlineLargeColor;
    public static final TextFont HeadlineMediumFont;
    public static final long HeadlineMediumLineHeight;
    public static final long HeadlineMediumFontSize;
    public static final long HeadlineMediumTracking;
    public static final TextColor HeadlineMediumColor;
    public static final TextFont HeadlineSmallFont;
    public static final long HeadlineSmallLineHeight;
    public static final long HeadlineSmallFontSize;
    public static final long HeadlineSmallTracking;
    public static final TextColor HeadlineSmallColor;
    public static final TextFont TitleSmallFont;
    public static final long TitleSmallLineHeight;
    public static final long TitleSmallFontSize;
    public static final long TitleSmallTracking;
    public static final TextColor TitleSmallColor;
    public static final TextFont LabelMediumFont;
    public static final long LabelMediumLineHeight;
    public static final long LabelMediumFontSize;
    public static final long LabelMediumTracking;
    public static final TextColor LabelMediumColor;
    public static final TextFont LabelSmallFont;
    public static final long LabelSmallLineHeight;
    public static final long LabelSmallFontSize;
    public static final long LabelSmallTracking;
    public static final TextColor LabelSmallColor;
    public static final TextFont TitleLargeFont;
    public static final long TitleLargeLineHeight;
    public static final long TitleLargeFontSize;
    public static final long TitleLargeTracking;
    public static final TextColor TitleLargeColor;
    public static final TextFont TitleMediumFont;
    public static final long TitleMediumLineHeight;
    public static final long TitleMediumFontSize;
    public static final long TitleMediumTracking;
    public static final TextColor TitleMediumColor;
    /**
     * From here the groups carry a Prominent suffix; their zero tracking values are built with
     * spInt(0), not with the sp(0.0) used by the unsuffixed display and headline groups.
     */
    public static final TextFont TitleSmallProminentFont;
    public static final long TitleSmallProminentLineHeight;
    public static final long TitleSmallProminentFontSize;
    public static final long TitleSmallProminentTracking;
    public static final TextColor TitleSmallProminentColor;
    public static final TextFont BodyLargeProminentFont;
    public static final long BodyLargeProminentLineHeight;
    public static final long BodyLargeProminentFontSize;
    public static final long BodyLargeProminentTracking;
    public static final TextColor BodyLargeProminentColor;
    public static final TextFont BodyMediumProminentFont;
    public static final long BodyMediumProminentLineHeight;
    public static final long BodyMediumProminentFontSize;
    public static final long BodyMediumProminentTracking;
    public static final TextColor BodyMediumProminentColor;
    public static final TextFont LabelLargeProminentFont;
    public static final long LabelLargeProminentLineHeight;
    public static final long LabelLargeProminentFontSize;
    public static final long LabelLargeProminentTracking;
    public static final TextColor LabelLargeProminentColor;
    public static final TextFont DisplayLargeProminentFont;
    public static final long DisplayLargeProminentLineHeight;
    public static final long DisplayLargeProminentFontSize;
    public static final long DisplayLargeProminentTracking;
    public static final TextColor DisplayLargeProminentColor;
    public static final TextFont DisplayMediumProminentFont;
    public static final long DisplayMediumProminentLineHeight;
    public static final long DisplayMediumProminentFontSize;
    public static final long DisplayMediumProminentTracking;
    public static final TextColor DisplayMediumProminentColor;
    public static final TextFont DisplaySmallProminentFont;
    public static final long DisplaySmallProminentLineHeight;
    public static final long DisplaySmallProminentFontSize;
    public static final long DisplaySmallProminentTracking;
    public static final TextColor DisplaySmallProminentColor;
    public static final TextFont HeadlineLargeProminentFont;
    public static final long HeadlineLargeProminentLineHeight;
    public static final long HeadlineLargeProminentFontSize;
    public static final long HeadlineLargeProminentTracking;
    public static final TextColor HeadlineLargeProminentColor;
    public static final TextFont HeadlineMediumProminentFont;
    public static final long HeadlineMediumProminentLineHeight;
    public static final long HeadlineMediumProminentFontSize;
    public static final long HeadlineMediumProminentTracking;
    public static final TextColor HeadlineMediumProminentColor;
    public static final TextFont HeadlineSmallProminentFont;
    public static final long HeadlineSmallProminentLineHeight;
    public static final long HeadlineSmallProminentFontSize;
    public static final long HeadlineSmallProminentTracking;
    public static final TextColor HeadlineSmallProminentColor;
    public static final TextFont TitleLargeProminentFont;
    public static final long TitleLargeProminentLineHeight;
    public static final long TitleLargeProminentFontSize;
    public static final long TitleLargeProminentTracking;
    public static final TextColor TitleLargeProminentColor;
    public static final TextFont LabelMediumProminentFont;
    public static final long LabelMediumProminentLineHeight;
    public static final long LabelMediumProminentFontSize;
    public static final long LabelMediumProminentTracking;
    public static final TextColor LabelMediumProminentColor;
    public static final TextFont LabelSmallProminentFont;
    public static final long LabelSmallProminentLineHeight;
    public static final long LabelSmallProminentFontSize;
    public static final long LabelSmallProminentTracking;
    public static final TextColor LabelSmallProminentColor;
    public static final TextFont BodySmallProminentFont;
    public static final long BodySmallProminentLineHeight;
    public static final long BodySmallProminentFontSize;
    public static final long BodySmallProminentTracking;
    public static final TextColor BodySmallProminentColor;
    /**
     * The two Emphasis groups close the table; both take their color from the chain that starts at
     * DefaultTokens.prominentColor.
     */
    public static final TextFont TitleMediumEmphasisFont;
    public static final long TitleMediumEmphasisLineHeight;
    public static final long TitleMediumEmphasisFontSize;
    public static final long TitleMediumEmphasisTracking;
    public static final TextColor TitleMediumEmphasisColor;
    public static final TextFont TitleSmallEmphasisFont;
    public static final long TitleSmallEmphasisLineHeight;
    public static final long TitleSmallEmphasisFontSize;
    public static final long TitleSmallEmphasisTracking;
    public static final TextColor TitleSmallEmphasisColor;

    static {
        final TextColor prominent = DefaultTokens.prominentColor;
        // From here on, each Font field is assigned from the Font field assigned just before it,
        // so all thirty fonts hold this same baseFont reference, and changing this line changes
        // the font of every style at once.
        BodyLargeFont = FontDefaults.baseFont;
        // Line heights and tracking go through sp with a double, and font sizes through spInt with
        // an int; in every group the line height is 4 to 8 larger than the font size, for example
        // 24 over 16 here.
        BodyLargeLineHeight = SharedHelpers2.sp(24.0);
        BodyLargeFontSize = SharedHelpers2.spInt(16);
        BodyLargeTracking = SharedHelpers2.sp(0.5);
        // bodyColor heads the first color chain: LabelLarge through HeadlineSmall copy it in turn,
        // and TitleLarge picks it up again through HeadlineSmallColor.
        BodyLargeColor = DefaultTokens.bodyColor;
        // A field can be copied only after it has been assigned, because Java rejects reading a
        // blank static final by simple name before it is definitely assigned; so these statements
        // cannot be moved above the line that sets their source.
        LabelLargeFont = BodyLargeFont;
        LabelLargeLineHeight = SharedHelpers2.sp(20.0);
        LabelLargeFontSize = SharedHelpers2.spInt(14);
        LabelLargeTracking = SharedHelpers2.sp(0.2);
        LabelLargeColor = BodyLargeColor;
        BodySmallFont = LabelLargeFont;
        BodySmallLineHeight = SharedHelpers2.sp(16.0);
        BodySmallFontSize = SharedHelpers2.spInt(12);
        BodySmallTracking = SharedHelpers2.sp(0.4);
        BodySmallColor = LabelLargeColor;
        DisplayLargeFont = BodySmallFont;
        DisplayLargeLineHeight = SharedHelpers2.sp(64.0);
        DisplayLargeFontSize = SharedHelpers2.spInt(57);
        // DisplayLarge has the only negative tracking in the table: sp(0.2) is built first, then
        // its value is negated into a new packed long.
        final long q = SharedHelpers2.sp(0.2);
        UnitType[] types = UnitExtractor.types;
        // Negating a text unit keeps its type bits, which must not be unspecified
        long typeBits = q & 0xff00000000L;
        // The mask keeps only the byte just above the low 32 bits of q; if that byte is zero,
        // TypeChecks.fail is called before any packing.
        if (typeBits == 0L) {
            TypeChecks.fail("Cannot perform operation for Unspecified type.");
        }
        // pack joins the kept type bits with the negated value, so 0.2 becomes -0.2 in the same
        // unit type as q, and the other parts of the long are not copied by hand.
        DisplayLargeTracking = SharedHelpers2.pack(typeBits, -UnitExtractor.value(q));
        DisplayLargeColor = BodySmallColor;
        DisplayMediumFont = DisplayLargeFont;
        DisplayMediumLineHeight = SharedHelpers2.sp(52.0);
        DisplayMediumFontSize = SharedHelpers2.spInt(45);
        // Zero tracking in the unsuffixed display and headline groups is built with sp(0.0).
        DisplayMediumTracking = SharedHelpers2.sp(0.0);
        DisplayMediumColor = DisplayLargeColor;
        DisplaySmallFont = DisplayMediumFont;
        DisplaySmallLineHeight = SharedHelpers2.sp(44.0);
        DisplaySmallFontSize = SharedHelpers2.spInt(36);
        DisplaySmallTracking = SharedHelpers2.sp(0.0);
        DisplaySmallColor = DisplayMediumColor;
        HeadlineLargeFont = DisplaySmallFont;
        HeadlineLargeLineHeight = SharedHelpers2.sp(40.0);
        HeadlineLargeFontSize = SharedHelpers2.spInt(32);
        HeadlineLargeTracking = SharedHelpers2.sp(0.0);
        HeadlineLargeColor = DisplaySmallColor;
        HeadlineMediumFont = HeadlineLargeFont;
        HeadlineMediumLineHeight = SharedHelpers2.sp(36.0);
        HeadlineMediumFontSize = SharedHelpers2.spInt(28);
        HeadlineMediumTracking = SharedHelpers2.sp(0.0);
        HeadlineMediumColor = HeadlineLargeColor;
        HeadlineSmallFont = HeadlineMediumFont;
        HeadlineSmallLineHeight = SharedHelpers2.sp(32.0);
        HeadlineSmallFontSize = SharedHelpers2.spInt(24);
        HeadlineSmallTracking = SharedHelpers2.sp(0.0);
        HeadlineSmallColor = HeadlineMediumColor;
        // TitleSmall starts a second color chain from titleColor, while its font still copies
        // HeadlineSmallFont.
        TitleSmallFont = HeadlineSmallFont;
        TitleSmallLineHeight = SharedHelpers2.sp(20.0);
        TitleSmallFontSize = SharedHelpers2.spInt(14);
        TitleSmallTracking = SharedHelpers2.sp(0.1);
        // LabelMedium, LabelSmall and TitleMedium, and every Prominent group from
        // TitleSmallProminent through HeadlineSmallProminent, end up with this titleColor;
        // BodySmallProminent gets it again through HeadlineSmallProminentColor.
        TitleSmallColor = DefaultTokens.titleColor;
        LabelMediumFont = TitleSmallFont;
        LabelMediumLineHeight = SharedHelpers2.sp(16.0);
        LabelMediumFontSize = SharedHelpers2.spInt(12);
        LabelMediumTracking = SharedHelpers2.sp(0.5);
        LabelMediumColor = TitleSmallColor;
        LabelSmallFont = LabelMediumFont;
        LabelSmallLineHeight = SharedHelpers2.sp(16.0);
        LabelSmallFontSize = SharedHelpers2.spInt(11);
        LabelSmallTracking = SharedHelpers2.sp(0.5);
        LabelSmallColor = LabelMediumColor;
        TitleLargeFont = LabelSmallFont;
        TitleLargeLineHeight = SharedHelpers2.sp(28.0);
        TitleLargeFontSize = SharedHelpers2.spInt(22);
        TitleLargeTracking = SharedHelpers2.sp(0.0);
        // TitleLarge copies HeadlineSmallColor, which is bodyColor, not the titleColor of the
        // groups assigned just before it.
        TitleLargeColor = HeadlineSmallColor;
        TitleMediumFont = TitleLargeFont;
        TitleMediumLineHeight = SharedHelpers2.sp(24.0);
        TitleMediumFontSize = SharedHelpers2.spInt(16);
        TitleMediumTracking = SharedHelpers2.sp(0.2);
        // TitleMedium goes back to the titleColor chain through LabelSmallColor.
        TitleMediumColor = LabelSmallColor;
        TitleSmallProminentFont = TitleMediumFont;
        TitleSmallProminentLineHeight = SharedHelpers2.sp(20.0);
        TitleSmallProminentFontSize = SharedHelpers2.spInt(14);
        TitleSmallProminentTracking = SharedHelpers2.sp(0.1);
        TitleSmallProminentColor = TitleMediumColor;
        // Tracking values in the Prominent body groups are 0.15 and 0.25 here, with 0.4 for
        // LabelLargeProminent below; all three use sp with a double.
        BodyLargeProminentFont = TitleSmallProminentFont;
        BodyLargeProminentLineHeight = SharedHelpers2.sp(24.0);
        BodyLargeProminentFontSize = SharedHelpers2.spInt(16);
        BodyLargeProminentTracking = SharedHelpers2.sp(0.15);
        BodyLargeProminentColor = TitleSmallProminentColor;
        BodyMediumProminentFont = BodyLargeProminentFont;
        BodyMediumProminentLineHeight = SharedHelpers2.sp(20.0);
        BodyMediumProminentFontSize = SharedHelpers2.spInt(14);
        BodyMediumProminentTracking = SharedHelpers2.sp(0.25);
        BodyMediumProminentColor = BodyLargeProminentColor;
        LabelLargeProminentFont = BodyMediumProminentFont;
        LabelLargeProminentLineHeight = SharedHelpers2.sp(16.0);
        LabelLargeProminentFontSize = SharedHelpers2.spInt(12);
        LabelLargeProminentTracking = SharedHelpers2.sp(0.4);
        LabelLargeProminentColor = BodyMediumProminentColor;
        DisplayLargeProminentFont = LabelLargeProminentFont;
        DisplayLargeProminentLineHeight = SharedHelpers2.sp(64.0);
        DisplayLargeProminentFontSize = SharedHelpers2.spInt(57);
        // The Prominent display and headline groups build their zero tracking with spInt(0), so
        // any change to how SharedHelpers2 packs ints reaches these six fields and not the sp(0.0)
        // ones.
        DisplayLargeProminentTracking = SharedHelpers2.spInt(0);
        DisplayLargeProminentColor = LabelLargeProminentColor;
        DisplayMediumProminentFont = DisplayLargeProminentFont;
        DisplayMediumProminentLineHeight = SharedHelpers2.sp(52.0);
        DisplayMediumProminentFontSize = SharedHelpers2.spInt(45);
        DisplayMediumProminentTracking = SharedHelpers2.spInt(0);
        DisplayMediumProminentColor = DisplayLargeProminentColor;
        DisplaySmallProminentFont = DisplayMediumProminentFont;
        DisplaySmallProminentLineHeight = SharedHelpers2.sp(44.0);
        DisplaySmallProminentFontSize = SharedHelpers2.spInt(36);
        DisplaySmallProminentTracking = SharedHelpers2.spInt(0);
        DisplaySmallProminentColor = DisplayMediumProminentColor;
        HeadlineLargeProminentFont = DisplaySmallProminentFont;
        HeadlineLargeProminentLineHeight = SharedHelpers2.sp(40.0);
        HeadlineLargeProminentFontSize = SharedHelpers2.spInt(32);
        HeadlineLargeProminentTracking = SharedHelpers2.spInt(0);
        HeadlineLargeProminentColor = DisplaySmallProminentColor;
        HeadlineMediumProminentFont = HeadlineLargeProminentFont;
        HeadlineMediumProminentLineHeight = SharedHelpers2.sp(36.0);
        HeadlineMediumProminentFontSize = SharedHelpers2.spInt(28);
        HeadlineMediumProminentTracking = SharedHelpers2.spInt(0);
        HeadlineMediumProminentColor = HeadlineLargeProminentColor;
        HeadlineSmallProminentFont = HeadlineMediumProminentFont;
        HeadlineSmallProminentLineHeight = SharedHelpers2.sp(32.0);
        HeadlineSmallProminentFontSize = SharedHelpers2.spInt(24);
        HeadlineSmallProminentTracking = SharedHelpers2.spInt(0);
        HeadlineSmallProminentColor = HeadlineMediumProminentColor;
        TitleLargeProminentFont = HeadlineSmallProminentFont;
        TitleLargeProminentLineHeight = SharedHelpers2.sp(20.0);
        TitleLargeProminentFontSize = SharedHelpers2.spInt(14);
        TitleLargeProminentTracking = SharedHelpers2.sp(0.1);
        // TitleLargeProminent starts the third chain by reading DefaultTokens.prominentColor
        // directly; LabelMediumProminent, LabelSmallProminent and both Emphasis groups inherit it
        // from here.
        TitleLargeProminentColor = DefaultTokens.prominentColor;
        LabelMediumProminentFont = TitleLargeProminentFont;
        LabelMediumProminentLineHeight = SharedHelpers2.sp(16.0);
        LabelMediumProminentFontSize = SharedHelpers2.spInt(12);
        LabelMediumProminentTracking = SharedHelpers2.sp(0.5);
        LabelMediumProminentColor = TitleLargeProminentColor;
        LabelSmallProminentFont = LabelMediumProminentFont;
        LabelSmallProminentLineHeight = SharedHelpers2.sp(16.0);
        LabelSmallProminentFontSize = SharedHelpers2.spInt(11);
        LabelSmallProminentTracking = SharedHelpers2.sp(0.5);
        LabelSmallProminentColor = LabelMediumProminentColor;
        BodySmallProminentFont = LabelSmallProminentFont;
        BodySmallProminentLineHeight = SharedHelpers2.sp(28.0);
        BodySmallProminentFontSize = SharedHelpers2.spInt(22);
        BodySmallProminentTracking = SharedHelpers2.spInt(0);
        // BodySmallProminent takes its color from HeadlineSmallProminentColor, which is
        // titleColor, not from the prominentColor chain of the two groups before it.
        BodySmallProminentColor = HeadlineSmallProminentColor;
        TitleMediumEmphasisFont = BodySmallProminentFont;
        TitleMediumEmphasisLineHeight = SharedHelpers2.sp(24.0);
        TitleMediumEmphasisFontSize = SharedHelpers2.spInt(16);
        TitleMediumEmphasisTracking = SharedHelpers2.sp(0.15);
        // TitleMediumEmphasis reaches back to LabelSmallProminentColor, so both Emphasis groups
        // carry prominentColor.
        TitleMediumEmphasisColor = LabelSmallProminentColor;
        TitleSmallEmphasisFont = TitleMediumEmphasisFont;
        TitleSmallEmphasisLineHeight = SharedHelpers2.sp(20.0);
        TitleSmallEmphasisFontSize = SharedHelpers2.spInt(14);
        TitleSmallEmphasisTracking = SharedHelpers2.sp(0.1);
        // This is the last assignment; once the block finishes, all 150 fields are set, and any
        // later read sees the final values.
        TitleSmallEmphasisColor = TitleMediumEmphasisColor;
    }
}
