package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * ComposeUiNode's setters (UiNodeSetter) under the holder and field names the inlined layouts read
 * them by.
 */
public final class UiConstants {
    /** foundation-layout's Arrangement.Start (the desktop screen's top bar row). */
    public static final Arrangement.Horizontal startArrangement = Arrangement.INSTANCE.getStart();
    public static final UiNodeSetter SET_MEASURE_POLICY = UiNodeSetter.SET_MEASURE_POLICY;
    public static final UiNodeSetter setMeasurePolicy = UiNodeSetter.SET_MEASURE_POLICY;
    public static final UiNodeSetter SET_LOCAL_MAP = UiNodeSetter.SET_LOCALS;
    public static final UiNodeSetter setLocalMap = UiNodeSetter.SET_LOCALS;
    public static final UiNodeSetter SET_MODIFIER = UiNodeSetter.SET_MODIFIER;
    public static final UiNodeSetter setModifier = UiNodeSetter.SET_MODIFIER;
    public static final UiNodeSetter SET_COMPOSITE_KEY_HASH = UiNodeSetter.SET_COMPOSITE_KEY_HASH;
    public static final UiNodeSetter setKeyHash = UiNodeSetter.SET_COMPOSITE_KEY_HASH;
    /** Alignment.TopStart, the session canvas's box alignment. */
    public static final Alignment topStart = ComposeKeys.topStart;

    /** Alignment.Start, a column's default horizontal alignment. */
    public static final BiasAlignment.Horizontal START = ComposeKeys.startAlignment;
    /** Alignment.Center, a box's centred content. */
    public static final Alignment CENTER_ALIGN = ComposeKeys.CENTER;
    /** Alignment.CenterVertically, a row's centred children. */
    public static final VerticalAlignment CENTER_VERTICALLY = ComposeKeys.CENTER_VERTICALLY;
    /** Alignment.Top and Alignment.Bottom, a row's children at its top or bottom edge. */
    public static final VerticalAlignment TOP = ComposeKeys.top;
    public static final VerticalAlignment BOTTOM = ComposeKeys.bottom;
    /** Alignment.TopStart, a box's default content alignment. */
    public static final Alignment TOP_START_ALIGN = ComposeKeys.TOP_START;

    private UiConstants() {
    }

    /** Arrangement.Start (a row's default) and Arrangement.Top (a column's), as the keys screen reads them. */
    public static final Arrangement.Horizontal g = Arrangement.INSTANCE.getStart();
    public static final VerticalArrangement i = Arrangements.TOP;

    /* The waiting keys screen's (KeyScreensKt) fixed composable slots. */
    /** ItemsScreen (the key sources dialog): its confirm slot shows nothing (Cancel closes it). */
    public static final ComposableLambda e0 = ComposableLambdaKt.composableLambdaInstance(-1046500000, false, KeyScreenSlots.empty);
    /** ItemsScreen's title. */
    public static final ComposableLambda g0 = ComposableLambdaKt.composableLambdaInstance(-1046500001, false, new LabelComposable("Add key", (byte) 0));
    /** InfoDialog (an age identity's row): the leading key icon. */
    public static final ComposableLambda V = ComposableLambdaKt.composableLambdaInstance(-1046500002, false, KeyScreenSlots.keyIcon);
    /** ToggleActions' menu items (SwitchLambda 6-8) and their icons. */
    public static final ComposableLambda R1 = ComposableLambdaKt.composableLambdaInstance(-1046500003, false, new LabelComposable("Stop", (byte) 0));
    public static final ComposableLambda S1 = ComposableLambdaKt.composableLambdaInstance(-1046500004, false, KeyScreenSlots.stopIcon);
    public static final ComposableLambda T1 = ComposableLambdaKt.composableLambdaInstance(-1046500005, false, new LabelComposable("Check backing disk", (byte) 0));
    public static final ComposableLambda U1 = ComposableLambdaKt.composableLambdaInstance(-1046500006, false, KeyScreenSlots.diskIcon);
    public static final ComposableLambda V1 = ComposableLambdaKt.composableLambdaInstance(-1046500007, false, new LabelComposable("Check user disk", (byte) 0));
    public static final ComposableLambda W1 = ComposableLambdaKt.composableLambdaInstance(-1046500008, false, KeyScreenSlots.diskIcon);
    /** PassphraseDialog's title. */
    public static final ComposableLambda X0 = ComposableLambdaKt.composableLambdaInstance(-1046500009, false, new LabelComposable("Generate key", (byte) 0));
    /** InputField (the comment editor)'s title. */
    public static final ComposableLambda f1 = ComposableLambdaKt.composableLambdaInstance(-1046500010, false, new LabelComposable("Edit comment", (byte) 0));
    /** ItemCountHeader: the clear-filter button's icon and the select-all button's label. */
    public static final ComposableLambda p1 = ComposableLambdaKt.composableLambdaInstance(-1046500011, false, SftpToolbarIcons.clearFilter);
    public static final ComposableLambda q1 = ComposableLambdaKt.composableLambdaInstance(-1046500012, false, ColorScheme.rowContent(KeyScreenSlots.selectAll));
    /** StatusPanel: the order menu button's icon. */
    public static final ComposableLambda o1 = ComposableLambdaKt.composableLambdaInstance(-1046500013, false, SftpToolbarIcons.sortMenu);
    /** The shown password entry's dialog: its text. */
    public static final ComposableLambda L = ComposableLambdaKt.composableLambdaInstance(-1046500014, false, new LabelComposable("This entry will be deleted.", (byte) 0));
    /** The text dialog's title (a key pasted as text). */
    public static final ComposableLambda Q = ComposableLambdaKt.composableLambdaInstance(-1046500015, false, new LabelComposable("Paste key", (byte) 0));
    /** CreatePasswordDialog's title. */
    public static final ComposableLambda T0 = ComposableLambdaKt.composableLambdaInstance(-1046500016, false, new LabelComposable("Create password", (byte) 0));
    /** ErrorText (the rename dialog)'s title. */
    public static final ComposableLambda k1 = ComposableLambdaKt.composableLambdaInstance(-1046500017, false, new LabelComposable("Rename", (byte) 0));
    /** KeyInfoRow's default trailing slot: nothing. */
    public static final Function2 n1 = (composer, changed) -> kotlin.Unit.INSTANCE;
    /** ActionButtons' dialog: no confirm button (its content holds the actions), and its title. */
    public static final ComposableLambda I0 = ComposableLambdaKt.composableLambdaInstance(-1046500019, false, KeyScreenSlots.empty);
    public static final ComposableLambda K0 = ComposableLambdaKt.composableLambdaInstance(-1046500020, false, new LabelComposable("Add", (byte) 0));
    /** KeyDetailsCard's leading key icon. */
    public static final ComposableLambda X = ComposableLambdaKt.composableLambdaInstance(-1046500021, false, KeyScreenSlots.keyIcon);
    /** FingerprintRow (a one-time code entry)'s leading icon. */
    public static final ComposableLambda S = ComposableLambdaKt.composableLambdaInstance(-1046500022, false, KeyScreenSlots.codeIcon);
}
