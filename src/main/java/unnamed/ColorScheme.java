package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;

/**
 * The arrangements (foundation-layout's Arrangement) under the holder name and field names the
 * inlined Columns and Rows read: a column's default Top, a row's default Start, and Center.
 */
public final class ColorScheme {
    private ColorScheme() {
    }

    public static final Arrangement.Vertical TOP = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Vertical top = TOP, VerticalTop = TOP, arrangementTop = TOP, topArrangement = TOP,
            VERTICAL_ARRANGEMENT = TOP, COLUMN_ARRANGEMENT = TOP, columnArrangement = TOP, DEFAULT = TOP, surface = TOP;

    public static final Arrangement.Horizontal START = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Horizontal start = START, HorizontalStart = START, arrangementStart = START,
            startArrangement = START, HORIZONTAL_ARRANGEMENT = START, rowArrangement = START, background = START;

    public static final Arrangement.HorizontalOrVertical CENTER = Arrangement.INSTANCE.getCenter();

    /** The host authentication form's arrangements: its column's Top, its rows' Start, and the button row's SpaceBetween. */
    public static final Arrangement.Vertical boxMeasurePolicy = TOP;
    public static final ColorGroup colorGroup = new ColorGroup(START);
    public static final Arrangement.Horizontal screenKind = Arrangement.INSTANCE.getSpaceBetween();

    /** The remote desktop controls' icons (DeviceSettingsContent's names, then CredentialSettingsScreen's). */
    public static final Function2 headerIcon = DesktopControlIcons.disconnect, primaryActionContent = headerIcon;
    public static final Function2 contentIcon = DesktopControlIcons.paste, secondaryActionContent = contentIcon;
    public static final Function2 pairingIcon = DesktopControlIcons.zoomReset, clearActionContent = pairingIcon;
    public static final Function2 actionIcon = DesktopControlIcons.fullscreen, finishActionContent = actionIcon;

    /** The Keys screen's add sheet: its column's arrangement (Top) and its rows' titles (KeySheetLabels); supporting texts and icons are defined nowhere. */
    public static final Arrangement.Vertical defaultArrangement = TOP;
    public static final Function2 startTitle = KeySheetLabels.generateKey, startSupporting = null, startTrailing = null;
    public static final Function2 retryTitle = KeySheetLabels.importOffered;
    public static final Function2 closeTitle = KeySheetLabels.importKeyFile, closeSupporting = null, closeTrailing = null;
    public static final Function2 reconnectTitle = KeySheetLabels.addPassword, reconnectSupporting = null, reconnectTrailing = null;
    public static final Function2 entrySupporting = null, entryTrailing = null;
    public static final Function2 resizeTitle = KeySheetLabels.pasteKey, resizeSupporting = null, resizeTrailing = null;
    public static final Function2 keyEventTitle = KeySheetLabels.scanQrImage, keyEventSupporting = null, keyEventTrailing = null;
    public static final Function2 mouseEventTitle = KeySheetLabels.pasteTotp, mouseEventSupporting = null, mouseEventTrailing = null;
    public static final Function2 clipboardTitle = KeySheetLabels.newAgeIdentity, clipboardSupporting = null, clipboardTrailing = null;
    public static final Function2 focusTitle = KeySheetLabels.newSshIdentity, focusSupporting = null, focusTrailing = null;

    /**
     * The keys screen's button contents (ThemedContentRenderer kinds 1-10): an identity row's delete
     * icon (kinds 1 and 10) and the dialogs' dismiss label (kinds 2-9).
     */
    public static final ComposableLambda primaryLambda = ComposableLambdaKt.composableLambdaInstance(-1046500101, false, KeyScreenSlots.deleteButton);
    public static final ComposableLambda surfaceLambda = ComposableLambdaKt.composableLambdaInstance(-1046500102, false, rowContent(KeyScreenSlots.cancel));
    public static final ComposableLambda errorLambda = ComposableLambdaKt.composableLambdaInstance(-1046500103, false, rowContent(KeyScreenSlots.cancel));
    public static final ComposableLambda onSurfaceLambda = ComposableLambdaKt.composableLambdaInstance(-1046500104, false, rowContent(KeyScreenSlots.cancel));
    public static final ComposableLambda containerLambda = ComposableLambdaKt.composableLambdaInstance(-1046500105, false, rowContent(KeyScreenSlots.cancel));
    public static final ComposableLambda outlineLambda = ComposableLambdaKt.composableLambdaInstance(-1046500106, false, rowContent(KeyScreenSlots.cancel));
    public static final ComposableLambda secondaryLambda = ComposableLambdaKt.composableLambdaInstance(-1046500107, false, rowContent(KeyScreenSlots.cancel));
    public static final ComposableLambda tertiaryLambda = ComposableLambdaKt.composableLambdaInstance(-1046500108, false, rowContent(KeyScreenSlots.cancel));
    public static final ComposableLambda scrimLambda = ComposableLambdaKt.composableLambdaInstance(-1046500109, false, rowContent(KeyScreenSlots.cancel));
    public static final ComposableLambda backgroundLambda = ComposableLambdaKt.composableLambdaInstance(-1046500110, false, KeyScreenSlots.deleteButton);

    /** The keys screen's vault-entry dialog's Delete button's label. */
    public static final kotlin.jvm.functions.Function3 ALT = KeyScreenSlots.deleteLabel;

    /**
     * A row's content (a RowScope composable) as a plain three-argument function for
     * composableLambdaInstance: Kotlin's arity check before the cast counts an already wrapped
     * ComposableLambda as a two-argument function, so wrapping one again fails when drawn.
     */
    public static Function3<Object, Composer, Integer, Object> rowContent(Function3 content) {
        return (scope, composer, changed) -> content.invoke(scope, composer, changed);
    }
}
