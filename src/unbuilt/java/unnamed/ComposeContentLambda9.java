/*
 * Draws one small composable from a stored int, $text, with the kind byte picking what it shows.
 * Several kinds treat $text as a string resource id and render it as plain or styled text. Others
 * format it into an exit-code, signal or status message, and one draws a labelled delete icon
 * tinted by the value's sign. The default lays out a row with a cached Wi-Fi-off icon, a spacer
 * and a connected-time text. Every branch first checks the changed flags through shouldExecute,
 * and skips to the group end instead of drawing when nothing needs redoing.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.BiasAlignment;

public final class ComposeContentLambda9 implements Function2 {
    /**
     * Chooses the branch in invoke; the constructor accepts any byte, and a kind with no case of
     * its own draws the default row.
     */
    public final byte classId;
    /**
     * Its meaning varies by kind: a string resource id (0 to 4, 6 and 11), a number formatted into
     * a message (9, 10, 12, 13 and the default) or a count whose sign sets the tint (5).
     */
    public final int $text;

    public ComposeContentLambda9(int i, byte b) {
        this.classId = b;
        this.$text = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String stringResource;
        long j;
        int i = this.classId;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        boolean z = false;
        int i2 = this.$text;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // z marks the skippable state: flags 6 give 6 & 3 = 2, so z is true and
                // shouldExecute is told nothing changed; flags 1 give 1, so z stays false and the
                // text is drawn.
                if ((intValue & 3) == 2) {
                    z = true;
                }
                int i3 = intValue & 1;
                final Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(!z, i3)) {
                    // $text is used directly as the resource id, so it must name a string
                    // resource.
                    stringResource = NetworkUtils.getStringResource(composerImpl, i2);
                    // Passes no color or style, only the string and the composer.
                    TextComposable.text(stringResource, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unitHolder;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if ((intValue2 & 3) == 2) {
                    z = true;
                }
                int i4 = intValue2 & 1;
                final Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute(!z, i4)) {
                    stringResource = NetworkUtils.getStringResource(composerImpl2, i2);
                    // Unlike kinds 0 and 2, this text gets typography entry l and color s from the
                    // composition locals, both read on each execution.
                    TextStyle fontFamily2 = TextStyleHolder.of(composerImpl2, TypographyLocals.key).l;
                    j = ColorValue.of(composerImpl2, ColorLocals.key).s;
                    TextComposable.text(stringResource, null, j, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, fontFamily2, composerImpl2, 0, 0, 131066);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unitHolder;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if ((intValue3 & 3) == 2) {
                    z = true;
                }
                int i5 = intValue3 & 1;
                final Composer composerImpl3 = (Composer) composer3;
                if (composerImpl3.shouldExecute(!z, i5)) {
                    // Draws the resource exactly as kind 0 does.
                    stringResource = NetworkUtils.getStringResource(composerImpl3, i2);
                    TextComposable.text(stringResource, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl3, 0, 0, 262142);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return unitHolder;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if ((intValue4 & 3) == 2) {
                    z = true;
                }
                int i6 = intValue4 & 1;
                final Composer composerImpl4 = (Composer) composer4;
                if (composerImpl4.shouldExecute(!z, i6)) {
                    stringResource = NetworkUtils.getStringResource(composerImpl4, i2);
                    // Same styled text as kind 1: typography l and color s.
                    TextStyle fontFamily22 = TextStyleHolder.of(composerImpl4, TypographyLocals.key).l;
                    j = ColorValue.of(composerImpl4, ColorLocals.key).s;
                    TextComposable.text(stringResource, null, j, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, fontFamily22, composerImpl4, 0, 0, 131066);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return unitHolder;
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if ((intValue5 & 3) == 2) {
                    z = true;
                }
                int i7 = intValue5 & 1;
                final Composer composerImpl5 = (Composer) composer5;
                if (composerImpl5.shouldExecute(!z, i7)) {
                    // Plain resource text, as in kind 0.
                    stringResource = NetworkUtils.getStringResource(composerImpl5, i2);
                    TextComposable.text(stringResource, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl5, 0, 0, 262142);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return unitHolder;
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                // The test is written the other way round here: z is true when the flags are not
                // 2, and it goes to shouldExecute without negation, which gives the same result as
                // the other kinds.
                if ((intValue6 & 3) != 2) {
                    z = true;
                }
                int i8 = intValue6 & 1;
                final Composer composerImpl6 = (Composer) composer6;
                if (composerImpl6.shouldExecute(z, i8)) {
                    ImageVector deleteIcon = CommonUtils.getDeleteIcon();
                    // The label is always the delete string; only the tint depends on $text.
                    stringResource = NetworkUtils.getStringResource(composerImpl6, R.string.delete);
                    long j2;
                    // A positive count picks color w, and zero or a negative count picks s. Each
                    // is read inside a replaceable group with its own key, so the two paths stay
                    // distinct in the slot table.
                    if (i2 > 0) {
                        composerImpl6.startReplaceableGroup(-1429948788);
                        j2 = ColorValue.of(composerImpl6, ColorLocals.key).w;
                        composerImpl6.endReplaceGroup();
                    } else {
                        composerImpl6.startReplaceableGroup(-1429947081);
                        j2 = ColorValue.of(composerImpl6, ColorLocals.key).s;
                        composerImpl6.endReplaceGroup();
                    }
                    // Here the delete string goes in as the icon's second argument, where the
                    // default row passes null.
                    DividerComponent.drawTextLabel(deleteIcon, stringResource, null, j2, composerImpl6, 0, 4);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return unitHolder;
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if ((intValue7 & 3) == 2) {
                    z = true;
                }
                int i10 = intValue7 & 1;
                final Composer composerImpl7 = (Composer) composer7;
                if (composerImpl7.shouldExecute(!z, i10)) {
                    // Plain resource text, as in kind 0.
                    stringResource = NetworkUtils.getStringResource(composerImpl7, i2);
                    TextComposable.text(stringResource, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl7, 0, 0, 262142);
                } else {
                    composerImpl7.skipToGroupEnd();
                }
                return unitHolder;
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                if ((intValue10 & 3) == 2) {
                    z = true;
                }
                int i14 = intValue10 & 1;
                final Composer composerImpl10 = (Composer) composer10;
                if (composerImpl10.shouldExecute(!z, i14)) {
                    // $text is boxed into the one-element format array; e.g. 127 is passed to
                    // stdio_exit_code as Integer 127.
                    stringResource = NetworkUtils.formatString(R.string.stdio_exit_code, new Object[]{i2}, composerImpl10);
                    TextComposable.text(stringResource, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl10, 0, 0, 262142);
                } else {
                    composerImpl10.skipToGroupEnd();
                }
                return unitHolder;
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                if ((intValue11 & 3) == 2) {
                    z = true;
                }
                int i15 = intValue11 & 1;
                final Composer composerImpl11 = (Composer) composer11;
                if (composerImpl11.shouldExecute(!z, i15)) {
                    // Same formatting path as kind 9, with the stdio_signal string.
                    stringResource = NetworkUtils.formatString(R.string.stdio_signal, new Object[]{i2}, composerImpl11);
                    TextComposable.text(stringResource, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl11, 0, 0, 262142);
                } else {
                    composerImpl11.skipToGroupEnd();
                }
                return unitHolder;
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                if ((intValue12 & 3) == 2) {
                    z = true;
                }
                int i16 = intValue12 & 1;
                final Composer composerImpl12 = (Composer) composer12;
                if (composerImpl12.shouldExecute(!z, i16)) {
                    // Plain resource text, as in kind 0.
                    stringResource = NetworkUtils.getStringResource(composerImpl12, i2);
                    TextComposable.text(stringResource, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl12, 0, 0, 262142);
                } else {
                    composerImpl12.skipToGroupEnd();
                }
                return unitHolder;
            case 12:
                Composer composer13 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                if ((intValue13 & 3) == 2) {
                    z = true;
                }
                int i17 = intValue13 & 1;
                final Composer composerImpl13 = (Composer) composer13;
                if (composerImpl13.shouldExecute(!z, i17)) {
                    // Formats $text into term_session_exit_code, as kind 9 does for stdio output.
                    stringResource = NetworkUtils.formatString(R.string.term_session_exit_code, new Object[]{i2}, composerImpl13);
                    TextComposable.text(stringResource, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl13, 0, 0, 262142);
                } else {
                    composerImpl13.skipToGroupEnd();
                }
                return unitHolder;
            case 13:
                Composer composer14 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                if ((intValue14 & 3) == 2) {
                    z = true;
                }
                int i18 = intValue14 & 1;
                final Composer composerImpl14 = (Composer) composer14;
                if (composerImpl14.shouldExecute(!z, i18)) {
                    // Formats $text into rdp_failed_with_status.
                    stringResource = NetworkUtils.formatString(R.string.rdp_failed_with_status, new Object[]{i2}, composerImpl14);
                    TextComposable.text(stringResource, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl14, 0, 0, 262142);
                } else {
                    composerImpl14.skipToGroupEnd();
                }
                return unitHolder;
            default:
                // Reached by kinds 7 and 8 and by every byte above 13 or below 0; all of them draw
                // the connection row.
                Composer composer15 = (Composer) obj;
                int intValue15 = ((Integer) obj2).intValue();
                if ((intValue15 & 3) == 2) {
                    z = true;
                }
                int i19 = intValue15 & 1;
                final Composer composerImpl15 = (Composer) composer15;
                if (composerImpl15.shouldExecute(!z, i19)) {
                    // The measure policy is built from LayoutArrangements.boxAlignment together
                    // with this alignment.
                    BiasAlignment.Vertical alignment = ComposeKeys.alignmentDefault;
                    Modifier companion = ComposeUnits.Companion;
                    // Passes 12 and 6 to the padding helper on the bare modifier, before
                    // withInsetsPadding wraps the result.
                    Modifier modifierOnly = MailScreensKt.paddingHorizontalVertical(companion, 12.0f, 6.0f);
                    MeasurePolicy modifierChainRememberMeasurePolicy = ModifierFactory.rememberMeasurePolicy(LayoutArrangements.boxAlignment, alignment, composerImpl15, 48);
                    // Long.hashCode narrows the composite key hash from long to int by XORing its
                    // high and low halves.
                    int hashCodeCurrentCompositeKeyHash = Long.hashCode(composerImpl15.getCompositeKeyHashCode());
                    CompositionLocalMap compositionLocalMapCurrent = composerImpl15.getCurrentCompositionLocalMap();
                    Modifier modifierWithInsetsPadding = Broadcast.withInsetsPadding(composerImpl15, modifierOnly);
                    // Opens the layout node. The icon, spacer and text emitted before endNode
                    // become its children, so endNode must stay paired with this call.
                    composerImpl15.startReusableNode();
                    // On first composition a new node is created from NODE_CONSTRUCTOR; on later
                    // ones the existing node is reused and only its values are updated.
                    if (composerImpl15.getInserting()) {
                        composerImpl15.createNode(AlignmentSpec.NODE_CONSTRUCTOR);
                    } else {
                        composerImpl15.useNode();
                    }
                    // Writes the measure policy, locals, key hash and modifier into the node in
                    // this fixed order each time, so the slots match on every pass.
                    ViewUtilsKt.emitValue(composerImpl15, ComposeKeys.layoutAlignEnd, modifierChainRememberMeasurePolicy);
                    ViewUtilsKt.emitValue(composerImpl15, ComposeKeys.layoutAlignCenter, compositionLocalMapCurrent);
                    Integer compositeKeyHash = hashCodeCurrentCompositeKeyHash;
                    ViewUtilsKt.emitValue(composerImpl15, ComposeKeys.layoutAlignStretch, compositeKeyHash);
                    ViewUtilsKt.emitUnit(composerImpl15);
                    ViewUtilsKt.emitValue(composerImpl15, ComposeKeys.layoutAlignStart, modifierWithInsetsPadding);
                    // The icon is built once and cached for later compositions.
                    ImageVector wifiOffIcon = WifiOffIcon.cached;
                    // Builds the vector only while the cache is empty; later calls reuse the
                    // stored ImageVector.
                    if (wifiOffIcon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.WifiOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultFillType = VectorDefaults.defaultFillType;
                        SolidFill fill = new SolidFill(Colors.black);
                        // Coordinates are absolute for lineTo, curveTo and moveTo, and offsets
                        // from the current point for the Relative calls; close ends each subpath.
                        IconPathBuilder path = PathShapes.startAt(22.99f, 9.0f);
                        path.curveTo(19.15f, 5.16f, 13.8f, 3.76f, 8.84f, 4.78f);
                        path.lineToRelative(2.52f, 2.52f);
                        path.curveToRelative(3.47f, -0.17f, 6.99f, 1.05f, 9.63f, 3.7f);
                        path.lineToRelative(2.0f, -2.0f);
                        path.close();
                        path.moveTo(18.99f, 13.0f);
                        path.curveToRelative(-1.29f, -1.29f, -2.84f, -2.13f, -4.49f, -2.56f);
                        path.lineToRelative(3.53f, 3.53f);
                        path.lineToRelative(0.96f, -0.97f);
                        path.close();
                        path.moveTo(2.0f, 3.05f);
                        path.lineTo(5.07f, 6.1f);
                        path.curveTo(3.6f, 6.82f, 2.22f, 7.78f, 1.0f, 9.0f);
                        path.lineToRelative(1.99f, 2.0f);
                        path.curveToRelative(1.24f, -1.24f, 2.67f, -2.16f, 4.2f, -2.77f);
                        path.lineToRelative(2.24f, 2.24f);
                        path.curveTo(7.81f, 10.89f, 6.27f, 11.73f, 5.0f, 13.0f);
                        path.verticalLineToRelative(0.01f);
                        path.lineTo(6.99f, 15.0f);
                        path.curveToRelative(1.36f, -1.36f, 3.14f, -2.04f, 4.92f, -2.06f);
                        path.lineTo(18.98f, 20.0f);
                        path.lineToRelative(1.27f, -1.26f);
                        PathShapes.lineToAndClose(path, 3.29f, 1.79f, 2.0f, 3.05f);
                        path.moveTo(9.0f, 17.0f);
                        path.lineToRelative(3.0f, 3.0f);
                        path.lineToRelative(3.0f, -3.0f);
                        path.curveToRelative(-1.65f, -1.66f, -4.34f, -1.66f, -6.0f, 0.0f);
                        path.close();
                        // Adds the collected nodes with the solid black fill; build then produces
                        // the vector that the cache keeps.
                        ImageVectorBuilder.addPath(builder, path.nodes, fill);
                        wifiOffIcon = builder.build();
                        WifiOffIcon.cached = wifiOffIcon;
                    }
                    // The icon is sized 16 through dpOf, with null as its second argument and 0L
                    // as its color value.
                    DividerComponent.drawTextLabel(wifiOffIcon, null, DimensionUtils.dpOf(companion, 16.0f), 0L, composerImpl15, 432, 8);
                    // An 8-wide spacer separates the icon from the text.
                    Spacers.spacer(composerImpl15, DimensionUtils.widthOf(companion, 8.0f));
                    // Formats $text into vpn_connected_time and styles it with typography entry n.
                    TextComposable.text(NetworkUtils.formatString(R.string.vpn_connected_time, new Object[]{i2}, composerImpl15), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyleHolder.of(composerImpl15, TypographyLocals.key).n, composerImpl15, 0, 0, 131070);
                    // Closes the node opened by startReusableNode.
                    composerImpl15.endNode();
                } else {
                    // When skipped, the whole row keeps its previous content, children included.
                    composerImpl15.skipToGroupEnd();
                }
                return unitHolder;
        }
    }
}
