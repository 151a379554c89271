/*
 * Draws the screens of a remote desktop session with Jetpack Compose and maps keyboard keys to
 * scan codes. RemoteDesktopScreen collects the session flows (connected flag, frame bitmap, error
 * text, and optional cursor and size flows). When a frame is available it hands the values to
 * DrawRemoteBitmap; otherwise it shows ShowConnectionStatus, which renders a spinner or error
 * view, a hint card for known RDP error texts, and retry buttons. DrawRemoteBitmap keeps the
 * session UI state in remembered MutableStates and effects, then lays out the bitmap, the toolbar,
 * the extra-keys bar and a draggable floating button. Each composable marks its own restart group,
 * skips itself when every argument reports unchanged, and re-registers itself with the captured
 * arguments for later recomposition.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;
import java.util.WeakHashMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.State;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.interaction.MutableInteractionSource;

/**
 * Declared abstract and holds only static members, so no instance is made.
 */
public abstract class ConnectionStatusKt {

    /**
     * Flow built from 0L that RemoteDesktopScreen uses for its third flow argument when the
     * default bit for that argument is set.
     */
    public static final MutableValueFlow ZeroOffset = CommonKt.flowOf(0L);

    /**
     * Shows a headline with s, a status line chosen by the ordinal of connectionState, and an
     * optional hint card and details card when s2 is non-null. It can also show a button row for
     * lz and Function0. Ordinals 0, 1 and 2 are the only ones handled, and any other ordinal
     * throws. The trailing Composer and int are the Compose runtime's composer and changed-bits
     * word for the five arguments.
     */
    public static final void ShowConnectionStatus(String s, String s2, ConnectionState8 connectionState, ValueProducer lz,
            ValueProducer Function0, Composer mu, int i) {
        Composer w = (Composer) mu;
        // Opens a restart group so the runtime can later re-run only this function through the
        // scope registered at the end.
        w.startRestartGroup(-1905248656);
        int i2;
        // Each argument owns three bits of i, starting at bit 1, and bit 0 forces execution. Zero
        // in the two low bits of a slot means the caller did not know, so the composer is asked.
        // The answer then writes 4 (different) or 2 (same) into slot 0, 32 or 16 into slot 1, and
        // so on.
        if ((i & 6) == 0) {
            i2 = (w.changed(s) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 0x30) == 0) {
            i2 |= w.changed(s2) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            // The enum is compared by ordinal, so two states with the same ordinal count as
            // unchanged.
            i2 |= w.changed(connectionState.ordinal()) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            // changedInstance compares lambdas by identity, so a new lambda object on each call
            // always counts as changed.
            i2 |= w.changedInstance(lz) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            i2 |= w.changedInstance(Function0) ? 16384 : 8192;
        }
        // The mask 0x2493 keeps bit 0 and the low bit of each of the five slots. 9362 is
        // 2+16+128+1024+8192, meaning all five arguments are "same" and nothing is forced. Only in
        // that case is the body skipped.
        if (w.shouldExecute((i2 & 0x2493) != 9362, i2 & 1)) {
            // The outer column fills the width and is padded by 24 on each side.
            Modifier bz = CommonKt.padding(DimensionUtils.FILL_WIDTH, 24.0F);
            HorizontalBias rVar = ComposeKeys.CENTER_HORIZONTALLY;
            // The children are centred both along the column and across it.
            MeasurePolicy sgVar = ColumnLayouts.columnPolicy(SharedValues.CENTER_ARRANGEMENT, rVar, w, 54);
            // The composite key hash is stored on the layout node so saved state can be matched to
            // this position.
            int hashCode = Long.hashCode(w.getCompositeKeyHashCode());
            CompositionLocalMap dnVar = w.getCurrentCompositionLocalMap();
            Modifier bz1 = ModifierMaterializer.materialize(w, bz);
            CommonDefaults.Companion.getClass();
            // From here to endNode the code builds one layout node. It creates the node on the
            // first composition and reuses the existing one on later passes.
            w.startReusableNode();
            boolean z = w.getInserting();
            NodeConstructor rw = NodeConstructors.CONSTRUCTOR;
            if (z) {
                w.createNode(rw);
            } else {
                w.useNode();
            }
            NodeSetter nt = ComposeKeys.SET_MEASURE_POLICY;
            // The setters push the measure policy, the composition locals, the key hash and the
            // materialized modifier onto the node, in the order the node expects.
            ViewUtilsKt.emitValue(w, nt, sgVar);
            NodeSetter nt1 = ComposeKeys.SET_LOCAL_MAP;
            ViewUtilsKt.emitValue(w, nt1, dnVar);
            Integer integer = hashCode;
            NodeSetter nt2 = ComposeKeys.SET_COMPOSITE_KEY;
            ViewUtilsKt.emitValue(w, nt2, integer);
            ViewUtilsKt.emitUnit(w);
            NodeSetter nt3 = ComposeKeys.SET_MODIFIER;
            ViewUtilsKt.emitValue(w, nt3, bz1);
            // The headline shows s, and i2 & 0xe forwards s's changed bits so the text can skip
            // when s is unchanged.
            TextComposable.text(s, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ThemeKt.typography(w).headline, w, i2 & 0xe, 0, 131070);
            Modifier dVar = ComposeUnits.INSTANCE;
            Spacers.space(w, DimensionUtils.height(dVar, 16.0F));
            // Each branch opens a replace group with its own key, so switching state replaces the
            // old branch's slots rather than mixing them.
            int ordinal = connectionState.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        // Any ordinal beyond 2 ends composition with an error instead of drawing
                        // nothing.
                        throw ComposeErrors.invalidBranch(w, 1729836916, false);
                    }
                    // Ordinal 2 shows only a body-styled string in the theme's error colour, with
                    // no progress indicator.
                    w.startReplaceGroup(2086599817);
                    String b2 = StringResources.stringResource(w, 2131822196);
                    TextStyle i3 = ThemeKt.typography(w).body;
                    TextComposable.text(b2, null, ThemeKt.colorScheme(w).errorColor, 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, i3, w, 0, 0, 131066);
                    w.endReplaceGroup();
                } else {
                    // Ordinal 1 shows a spinner followed by a single secondary-coloured line that
                    // sits 12 below it.
                    w.startReplaceGroup(2086170312);
                    ProgressIndicators.CircularProgress(null, 0L, 0.0F, 0L, 0, 0.0F, w, 0, 63);
                    String h = ComposeSnippets.spacedString(12.0F, 2131822197, w, w, dVar);
                    TextStyle i4 = ThemeKt.typography(w).body;
                    TextComposable.text(h, null, ThemeKt.colorScheme(w).secondaryText, 0L, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, i4, w, 0, 0, 131066);
                    w.endReplaceGroup();
                }
            } else {
                // Ordinal 0 shows a spinner, a secondary line, and a caption with 8 of top padding
                // and its own text alignment.
                w.startReplaceGroup(2085374728);
                ProgressIndicators.CircularProgress(null, 0L, 0.0F, 0L, 0, 0.0F, w, 0, 63);
                String h2 = ComposeSnippets.spacedString(12.0F, 2131822194, w, w, dVar);
                TextStyle i5 = ThemeKt.typography(w).body;
                TextComposable.text(h2, null, ThemeKt.colorScheme(w).secondaryText, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, i5, w, 0, 0, 131066);
                String b3 = StringResources.stringResource(w, 2131822195);
                TextStyle n = ThemeKt.typography(w).caption;
                long j = ThemeKt.colorScheme(w).secondaryText;
                TextComposable.text(b3, CommonKt.paddingOf(dVar, 0.0F, 8.0F, 0.0F, 0.0F, 13), j, 0L, null, null, 0L, null,
                        TextAligns.of(3), 0L, 0, false, 0, 0, n, w, 48, 0, 130040);
                w.endReplaceGroup();
            }
            // With no error text, neither the hint card nor the details card is drawn, and the
            // empty group keeps the slot layout stable.
            if (s2 != null) {
                w.startReplaceGroup(2086942491);
                // Hints are looked up only when the headline is exactly "RDP". For any other
                // protocol, hint stays null and only the raw details card appears.
                boolean equals = s.equals("RDP");
                ErrorMessage hint = null;
                if (equals) {
                    // The checks run in a fixed order and the first match wins. For example, a
                    // text holding both "STATUS_LOGON_FAILURE" and "TimeSkew" gets the
                    // logon-failure hint, because that check comes first. Each ErrorMessage
                    // carries two string resources, plus an optional third resource and link.
                    if (StringUtils.contains(s2, "STANDARD_RDP_SECURITY", false)) {
                        hint = new ErrorMessage(2131822174, 2131822172, 2131822173,
                                "https://tracker.example/issues/106#issuecomment-4319030771");
                    } else if (StringUtils.contains(s2, "AlertReceived(InternalError)", false)) {
                        hint = new ErrorMessage(2131822181, 2131822180, null, null);
                    } else if (!StringUtils.contains(s2, "STATUS_LOGON_FAILURE", false)
                            && !StringUtils.contains(s2, "0xc000006d", false)) {
                        // "MessageAltered" and "public-key hash" share one hint that has a third
                        // resource and a link.
                        if (!StringUtils.contains(s2, "MessageAltered", false)
                                && !StringUtils.contains(s2, "public-key hash", false)) {
                            if (StringUtils.contains(s2, "TimeSkew", false)) {
                                hint = new ErrorMessage(2131822188, 2131822187, null, null);
                            } else if (!StringUtils.contains(s2, "no shared TLS parameters", false)
                                    && !StringUtils.contains(s2, "PeerIncompatible", false)) {
                                if (StringUtils.contains(s2, "FailureCode(5)", false)) {
                                    hint = new ErrorMessage(2131822183, 2131822182, null, null);
                                } else if (StringUtils.contains(s2, "MixedFormat", false)
                                        || StringUtils.contains(s2, "invalid username", false)) {
                                    hint = new ErrorMessage(2131822179, 2131822177, 2131822178,
                                            "https://tracker.example/issues/461");
                                }
                            } else {
                                hint = new ErrorMessage(2131822190, 2131822189, null, null);
                            }
                        } else {
                            hint = new ErrorMessage(2131822186, 2131822184, 2131822185,
                                    "https://tracker.example/issues/109");
                        }
                    } else {
                        hint = new ErrorMessage(2131822176, 2131822175, null, null);
                    }
                }
                // The hint card is drawn above the details card with 16 of spacing, using the
                // theme's hint background.
                if (hint != null) {
                    CodeHelpers.applyPadding(16.0F, 2087287211, w, w, dVar);
                    // The URI handler is read here and captured by the card content, so a link in
                    // the hint can be opened from inside the card.
                    UriHandler uriOpener = (UriHandler) w.consume(CompositionLocals.URI_HANDLER);
                    CardPalette wdVar = CardStyles.colors(ThemeKt.colorScheme(w).hintBackground, 0L, w, 14);
                    // The card content is a remembered composable lambda that holds the hint and
                    // the handler.
                    Cards.card(DimensionUtils.fillWidth(dVar, 1.0F), null, wdVar, null,
                            ComposableLambdas.remember(-1555863726, new HintCardContent(hint, uriOpener, (byte) 20), w), w,
                            196614, 26);
                    w.endReplaceGroup();
                } else {
                    w.startReplaceGroup(2088760424);
                    w.endReplaceGroup();
                }
                // The details card is drawn whenever s2 is non-null, whether or not a hint was
                // found, and shows s2 as it stands.
                Spacers.space(w, DimensionUtils.height(dVar, 16.0F));
                CardPalette wdVar2 = CardStyles.colors(ThemeKt.colorScheme(w).detailBackground, 0L, w, 14);
                Cards.card(DimensionUtils.fillWidth(dVar, 1.0F), null, wdVar2, null,
                        ComposableLambdas.remember(1035169933, new ErrorTextContent(s2, (byte) 17), w), w, 196614, 26);
                w.endReplaceGroup();
            } else {
                w.startReplaceGroup(2089322888);
                w.endReplaceGroup();
            }
            ConnectionState8 errorState = ConnectionState8.Error;
            // The button row appears only for the Error or Connecting state, and only when at
            // least one callback is present. For example, Connecting with lz set shows the primary
            // button, while WaitingForFrame never shows buttons.
            if (connectionState != errorState && connectionState != ConnectionState8.Connecting || lz == null && Function0 == null) {
                w.startReplaceGroup(2090210728);
                w.endReplaceGroup();
            } else {
                w.startReplaceGroup(2089522652);
                Spacers.space(w, DimensionUtils.height(dVar, 16.0F));
                // The row spaces its buttons 12 apart and aligns them to the top.
                RowPolicy sgVar2 = RowLayouts.rowPolicy(
                        new SpacedArrangement(12.0F, true, new AlignmentLambda((byte) 11)), ComposeKeys.TOP, w, 6);
                int hashCode2 = Long.hashCode(w.getCompositeKeyHashCode());
                CompositionLocalMap dnVar2 = w.getCurrentCompositionLocalMap();
                Modifier x2 = ModifierMaterializer.materialize(w, dVar);
                w.startReusableNode();
                if (w.getInserting()) {
                    w.createNode(rw);
                } else {
                    w.useNode();
                }
                ViewUtilsKt.emitValue(w, nt, sgVar2);
                ViewUtilsKt.emitValue(w, nt1, dnVar2);
                // Writes the composite key hash in one helper call, in place of the separate value
                // and unit emits used for the column.
                NodeHelpers.setKeyHash(hashCode2, w, nt2, w);
                ViewUtilsKt.emitValue(w, nt3, x2);
                // The primary button is shown in both Error and Connecting, and its label lambda
                // receives connectionState so the label can follow the state.
                if (lz != null) {
                    w.startReplaceGroup(822576954);
                    // lz sits in slot 3 (bits 10 to 12). Shifting by 9 and masking with 0xe moves
                    // those bits to slot 0, the button's onClick.
                    Buttons.button(lz, null, false, null, null, null,
                            ComposableLambdas.remember(-1924440084, new PrimaryButtonContent(connectionState, (byte) 14), w),
                            w, i2 >> 9 & 0xe | 0x30000000, 510);
                    w.endReplaceGroup();
                } else {
                    w.startReplaceGroup(822826814);
                    w.endReplaceGroup();
                }
                // The secondary text button appears only in the Error state, even when Function0
                // is set during Connecting.
                if (Function0 != null && connectionState == errorState) {
                    w.startReplaceGroup(822986185);
                    // Function0 sits in slot 4 (bits 13 to 15). Shifting by 12 moves those bits to
                    // slot 0 of the text button.
                    Buttons.textButton(Function0, null, false, null, null, null, null, null,
                            SharedValues.SECONDARY_BUTTON_CONTENT, w, 0x30000000 | i2 >> 12 & 0xe, 510);
                    w.endReplaceGroup();
                } else {
                    w.startReplaceGroup(823098622);
                    w.endReplaceGroup();
                }
                // Closes the row node. The endNode below then closes the outer column.
                w.endNode();
                w.endReplaceGroup();
            }
            w.endNode();
        } else {
            // When skipping, the runtime keeps the previous output of this group unchanged.
            w.skipToGroupEnd();
        }
        // A null scope means nothing this function read can trigger recomposition, so no restart
        // lambda is needed.
        ScopeUpdateScope z = w.endRestartGroup();
        if (z != null) {
            // The restart lambda captures every argument, so a later recomposition re-enters with
            // the same values.
            z.updateScope((kotlin.jvm.functions.Function2) new ShowConnectionStatusLambda(s, s2, connectionState, lz, Function0, i, (byte) 5));
        }
    }

    /**
     * Draws the pointer-mode switch for mode s, either stacked in a column or laid out in a row.
     * i2 is the default mask, and its bit 0x10 means z was omitted. Nothing is drawn when wz is
     * null.
     */
    public static final void ShowPointerMode(String s, ResultCallback3 wz, ResultCallback3 Function1, ValueProducer lz,
            boolean z, boolean z2, Composer mu, int i, int i2) {
        // The node setters are read once at the top because both layout branches use them.
        NodeSetter nt = ComposeKeys.SET_MODIFIER;
        NodeSetter nt1 = ComposeKeys.SET_COMPOSITE_KEY;
        NodeSetter nt2 = ComposeKeys.SET_LOCAL_MAP;
        NodeSetter nt3 = ComposeKeys.SET_MEASURE_POLICY;
        Composer w = (Composer) mu;
        w.startRestartGroup(1528340027);
        // Changed bits passed to the content lambda when it is invoked inside either container.
        Integer integer = 6;
        // The first three arguments are always compared against the composer, and the results are
        // ORed over the caller's bits.
        int i3 = (w.changed(s) ? 4 : 2) | i | (w.changedInstance(wz) ? 32 : 16) | (w.changedInstance(Function1) ? 256 : 128);
        int i4 = i2 & 0x10;
        if (i4 != 0) {
            // An omitted z is marked static (0b011 in slot 4), so it never forces recomposition.
            i3 |= 0x6000;
        } else if ((i & 0x6000) == 0) {
            i3 |= w.changed(z) ? 16384 : 8192;
        }
        int i5 = i3 | (w.changed(z2) ? 131072 : 65536);
        ScopeUpdateScope scope;
        PointerModeRestart restart;
        // 74898 is 2+16+128+1024+8192+65536, meaning all six slots are "same". The body is skipped
        // only in that case.
        if (w.shouldExecute((0x12493 & i5) != 74898, i5 & 1)) {
            if (i4 != 0) {
                // Applies z's default of false inside the executed path.
                z = false;
            }
            // Without a callback, the switch is not drawn. The group is closed and the restart
            // lambda is registered early, so a later non-null wz recomposes this call.
            if (wz == null) {
                scope = w.endRestartGroup();
                if (scope != null) {
                    restart = new PointerModeRestart(s, wz, Function1, lz, z, z2, i, i2, (byte) 0);
                    scope.updateScope((kotlin.jvm.functions.Function2) restart);
                    return;
                }
                return;
            }
            // With z2 set, the switch cycles TOUCHPAD, then TOUCHSCREEN, then DIRECT, then back to
            // TOUCHPAD. Without z2 it alternates between TOUCHPAD and DIRECT, and TOUCHSCREEN
            // moves to TOUCHPAD.
            boolean q = s.equals("TOUCHPAD");
            boolean z3 = z2 && s.equals("TOUCHSCREEN");
            // The mode a tap on the switch moves to.
            String nextMode = s.equals("TOUCHPAD") && z2 ? "TOUCHSCREEN"
                    : s.equals("TOUCHPAD") || z2 && s.equals("TOUCHSCREEN") ? "DIRECT" : "TOUCHPAD";
            // The content is remembered under a fixed key. The same lambda object fills whichever
            // container is chosen, so switching z changes only the container.
            ComposableLambda content = ComposableLambdas.remember(-1890799974,
                    new FileDetailsContent(q, z3, wz, nextMode, Function1, lz), w);
            Modifier dVar = ComposeUnits.INSTANCE;
            NodeConstructor rw = NodeConstructors.CONSTRUCTOR;
            // When z is true the content is stacked in a top-aligned column. Otherwise it goes in
            // a row that is centred vertically.
            if (z) {
                w.startReplaceGroup(-168713309);
                MeasurePolicy sgVar = ColumnLayouts.columnPolicy(SharedValues.TOP_ARRANGEMENT, ComposeKeys.START, w, 0);
                int hashCode = Long.hashCode(w.getCompositeKeyHashCode());
                CompositionLocalMap dnVar = w.getCurrentCompositionLocalMap();
                Modifier bz = ModifierMaterializer.materialize(w, dVar);
                CommonDefaults.Companion.getClass();
                w.startReusableNode();
                if (w.getInserting()) {
                    w.createNode(rw);
                } else {
                    w.useNode();
                }
                ViewUtilsKt.emitValue(w, nt3, sgVar);
                ViewUtilsKt.emitValue(w, nt2, dnVar);
                ViewUtilsKt.emitValue(w, nt1, hashCode);
                ViewUtilsKt.emitUnit(w);
                ViewUtilsKt.emitValue(w, nt, bz);
                content.invoke(w, integer);
                w.endNode();
                w.endReplaceGroup();
            } else {
                w.startReplaceGroup(-168670250);
                VerticalBias vertical = ComposeKeys.CENTER_VERTICALLY;
                RowPolicy sgVar2 = RowLayouts.rowPolicy(SharedValues.START_ARRANGEMENT, vertical, w, 48);
                int hashCode2 = Long.hashCode(w.getCompositeKeyHashCode());
                CompositionLocalMap dnVar2 = w.getCurrentCompositionLocalMap();
                Modifier bz2 = ModifierMaterializer.materialize(w, dVar);
                CommonDefaults.Companion.getClass();
                w.startReusableNode();
                if (w.getInserting()) {
                    w.createNode(rw);
                } else {
                    w.useNode();
                }
                ViewUtilsKt.emitValue(w, nt3, sgVar2);
                ViewUtilsKt.emitValue(w, nt2, dnVar2);
                ViewUtilsKt.emitValue(w, nt1, hashCode2);
                ViewUtilsKt.emitUnit(w);
                ViewUtilsKt.emitValue(w, nt, bz2);
                content.invoke(w, integer);
                w.endNode();
                w.endReplaceGroup();
            }
        } else {
            w.skipToGroupEnd();
        }
        scope = w.endRestartGroup();
        if (scope == null) {
            return;
        }
        // The end-of-function restart registers the same arguments as the early-exit path, so both
        // paths are re-entered the same way.
        restart = new PointerModeRestart(s, wz, Function1, lz, z, z2, i, i2, (byte) 1);
        scope.updateScope((kotlin.jvm.functions.Function2) restart);
    }


    /**
     * Top-level session screen. It collects the connected flag (ox), the frame bitmap (ox1), the
     * error text (ox3), an offset-like flow (ox2), and the optional ox4 and ox5 flows. It runs the
     * window effects, then shows DrawRemoteBitmap when the session is connected with a frame, and
     * ShowConnectionStatus otherwise. i2 to i5 carry changed bits and i6 and i7 carry default
     * masks.
     */
    public static final void RemoteDesktopScreen(Flow ox, Flow ox1, Flow ox2, Flow ox3,
            ConfigHolder2 settings, ListEvent mode, boolean z, int i, float f, DetailEvent style, List list,
            ResultCallback3 wz, ResultCallback3 wz1, ValueProducer lz, Function2 a, Function2 a1, Function2 a2,
            Function2 a3, Function2 a4, ValueProducer lz1, ValueProducer lz3, ValueProducer lz4, ResultCallback3 wz3,
            ResultCallback3 wz4, ResultCallback3 wz5, ResultCallback3 wz6, ResultCallback3 wz7, ResultCallback3 wz8,
            ResultCallback3 wz9, ValueProducer lz5, ResultCallback3 wz10, Flow ox4, Flow ox5, String s,
            ResultCallback3 wz11, float f1, ResultCallback3 wz12, ValueHolder6 xx, ResultCallback3 wz13, ValueProducer lz6,
            int i1, ValueProducer lz7, ValueProducer lz8, CornerPosition corner, ResultCallback3 wz14, boolean z2,
            String s1, String s2, Composer mu, int i2, int i3, int i4, int i5, int i6, int i7) {
        // Boxed zero used to build the (0, 0) pair when no size flow or value is available.
        Integer integer = 0;
        Composer w = (Composer) mu;
        w.startRestartGroup(63829682);
        int i8;
        if ((i2 & 6) == 0) {
            // Bit 8 of a slot marks an argument whose stability is unknown. The code then compares
            // it by identity with changedInstance rather than by equals.
            i8 = i2 | (((i2 & 8) == 0 ? w.changed(ox) : w.changedInstance(ox)) ? 4 : 2);
        } else {
            i8 = i2;
        }
        int i9 = 32;
        if ((i2 & 0x30) == 0) {
            i8 |= ((i2 & 0x40) == 0 ? w.changed(ox1) : w.changedInstance(ox1)) ? 32 : 16;
        }
        int i10 = 128;
        if ((i2 & 0x180) == 0) {
            // When the default bit for ox2 is set, slot 2 is written as "same" (128), because the
            // caller's value will be replaced.
            i8 |= (i6 & 4) == 0 && ((i2 & 0x200) == 0 ? w.changed(ox2) : w.changedInstance(ox2)) ? 256 : 128;
        }
        int i11 = 1024;
        if ((i2 & 0xc00) == 0) {
            i8 |= ((i2 & 0x1000) == 0 ? w.changed(ox3) : w.changedInstance(ox3)) ? 2048 : 1024;
        }
        int i12 = 8192;
        if ((i2 & 0x6000) == 0) {
            i8 |= w.changedInstance(settings) ? 16384 : 8192;
        }
        int i13 = -1;
        int i14 = 131072;
        if ((i2 & 0x30000) == 0) {
            // A null mode is compared as -1, so null and ordinal 0 stay distinct.
            i8 |= w.changed(mode == null ? -1 : mode.ordinal()) ? 131072 : 65536;
        }
        int i15 = 524288;
        if ((i2 & 0x180000) == 0) {
            i8 |= w.changed(z) ? 1048576 : 524288;
        }
        int i16 = 4194304;
        if ((i2 & 0xc00000) == 0) {
            i8 |= w.changed(i) ? 8388608 : 4194304;
        }
        int i17 = 33554432;
        if ((i2 & 0x6000000) == 0) {
            i8 |= w.changed(f) ? 67108864 : 33554432;
        }
        int i18 = 268435456;
        int i19 = (i2 & 0x30000000) == 0
                ? i8 | (w.changed(style == null ? -1 : style.ordinal()) ? 536870912 : 268435456) : i8;
        int i20;
        if ((i3 & 6) == 0) {
            i20 = i3 | (((i3 & 8) == 0 ? w.changed(list) : w.changedInstance(list)) ? 4 : 2);
        } else {
            i20 = i3;
        }
        if ((i3 & 0x30) == 0) {
            i20 |= w.changedInstance(wz) ? 32 : 16;
        }
        if ((i3 & 0x180) == 0) {
            i20 |= w.changedInstance(wz1) ? 256 : 128;
        }
        if ((i3 & 0xc00) == 0) {
            i20 |= w.changedInstance(lz) ? 2048 : 1024;
        }
        if ((i3 & 0x6000) == 0) {
            i20 |= w.changedInstance(a) ? 16384 : 8192;
        }
        if ((i3 & 0x30000) == 0) {
            i20 |= w.changedInstance(a1) ? 131072 : 65536;
        }
        if ((i3 & 0x180000) == 0) {
            i20 |= w.changedInstance(a2) ? 1048576 : 524288;
        }
        if ((i3 & 0xc00000) == 0) {
            i20 |= w.changedInstance(a3) ? 8388608 : 4194304;
        }
        if ((i3 & 0x6000000) == 0) {
            i20 |= w.changedInstance(a4) ? 67108864 : 33554432;
        }
        if ((i3 & 0x30000000) == 0) {
            i20 |= w.changedInstance(lz1) ? 536870912 : 268435456;
        }
        // These ten arguments are compared fresh each time, without consulting any caller-supplied
        // bits for their slots.
        int i21 = (w.changedInstance(lz3) ? 4 : 2) | (w.changedInstance(lz4) ? 32 : 16)
                | (w.changedInstance(wz3) ? 256 : 128) | (w.changedInstance(wz4) ? 2048 : 1024)
                | (w.changedInstance(wz5) ? 16384 : 8192) | (w.changedInstance(wz6) ? 131072 : 65536);
        int i22 = i6 & 0x4000000;
        // An omitted wz7 is marked static with 0x180000 instead of being compared.
        int i23 = (i22 != 0 ? i21 | 0x180000 : i21 | (w.changedInstance(wz7) ? 1048576 : 524288))
                | (w.changedInstance(wz8) ? 8388608 : 4194304) | (w.changedInstance(wz9) ? 67108864 : 33554432)
                | (w.changedInstance(lz5) ? 536870912 : 268435456);
        int i24;
        if ((i4 & 6) == 0) {
            i24 = i4 | (w.changedInstance(wz10) ? 4 : 2);
        } else {
            i24 = i4;
        }
        if ((i4 & 0x30) == 0) {
            i24 |= ((i4 & 0x40) == 0 ? w.changed(ox4) : w.changedInstance(ox4)) ? 32 : 16;
        }
        if ((i4 & 0x180) == 0) {
            i24 |= ((i4 & 0x200) == 0 ? w.changed(ox5) : w.changedInstance(ox5)) ? 256 : 128;
        }
        if ((i4 & 0xc00) == 0) {
            i24 |= w.changed(s) ? 2048 : 1024;
        }
        if ((i4 & 0x6000) == 0) {
            i24 |= w.changedInstance(wz11) ? 16384 : 8192;
        }
        if ((i4 & 0x30000) == 0) {
            i24 |= w.changed(f1) ? 131072 : 65536;
        }
        if ((i4 & 0x180000) == 0) {
            i24 |= w.changedInstance(wz12) ? 1048576 : 524288;
        }
        if ((i4 & 0xc00000) == 0) {
            i24 |= ((i4 & 0x1000000) == 0 ? w.changed(xx) : w.changedInstance(xx)) ? 8388608 : 4194304;
        }
        int i25 = i7 & 0x80;
        if (i25 != 0) {
            // An omitted wz13 is marked static, 0b011 in its slot.
            i24 |= 0x6000000;
        } else if ((i4 & 0x6000000) == 0) {
            i24 |= w.changedInstance(wz13) ? 67108864 : i17;
        }
        int i26 = i7 & 0x100;
        if (i26 != 0) {
            // An omitted lz6 is marked static, 0b011 in its slot.
            i24 |= 0x30000000;
        } else if ((i4 & 0x30000000) == 0) {
            i24 |= w.changedInstance(lz6) ? 536870912 : i18;
        }
        int i27;
        if ((i5 & 6) == 0) {
            i27 = i5 | (w.changed(i1) ? 4 : 2);
        } else {
            i27 = i5;
        }
        if ((i5 & 0x30) == 0) {
            // Same comparison written in negated form. A changed lz7 writes 32 and an unchanged
            // one writes 16.
            i27 |= !w.changedInstance(lz7) ? 16 : i9;
        }
        if ((i5 & 0x180) == 0) {
            i27 |= w.changedInstance(lz8) ? 256 : i10;
        }
        if ((i5 & 0xc00) == 0) {
            i27 |= w.changed(corner != null ? corner.ordinal() : i13) ? 2048 : i11;
        }
        if ((i5 & 0x6000) == 0) {
            i27 |= w.changedInstance(wz14) ? 16384 : i12;
        }
        if ((i5 & 0x30000) == 0) {
            i27 |= !w.changed(z2) ? 65536 : i14;
        }
        if ((i5 & 0x180000) == 0) {
            i27 |= w.changed(s1) ? 1048576 : i15;
        }
        if ((i5 & 0xc00000) == 0) {
            i27 |= w.changed(s2) ? 8388608 : i16;
        }
        boolean z3 = true;
        Flow ox6;
        ResultCallback3 wz15;
        ResultCallback3 wz16;
        ValueProducer lz9;
        // The first four words each hold ten slots, checked with mask 0x12492493 against
        // 306783378, which is "same" in every slot. The fifth word holds eight slots, so it uses
        // the shorter mask 0x492493 and the value 4793490.
        if (w.shouldExecute((i19 & 0x12492493) != 306783378 || (i20 & 0x12492493) != 306783378 || (i23 & 0x12492493) != 306783378
                || (i24 & 0x12492493) != 306783378 || (i27 & 0x492493) != 4793490, i19 & 1)) {
            // The defaults block resolves omitted arguments once per composition pass.
            w.startDefaults();
            // When the caller forces a skip of defaults and the defaults are still valid, the
            // given values are kept as they are. ox2's changed bits are still cleared if its
            // default bit is set.
            if ((i2 & 1) != 0 && !w.getDefaultsInvalid()) {
                w.skipToGroupEnd();
                wz15 = wz7;
                wz16 = wz13;
                lz9 = lz6;
                i19 = (i6 & 4) != 0 ? i19 & ~0x380 : i19;
                ox6 = ox2;
            } else {
                if ((i6 & 4) != 0) {
                    // Clearing bits 7 to 9 drops ox2's changed state, since the substituted
                    // ZeroOffset is not the caller's value.
                    i19 &= ~0x380;
                    ox6 = ConnectionStatusKt.ZeroOffset;
                } else {
                    ox6 = ox2;
                }
                // Omitted callbacks default to null, and later code treats null as "feature
                // absent".
                wz15 = i22 != 0 ? null : wz7;
                wz16 = i25 != 0 ? null : wz13;
                lz9 = i26 != 0 ? null : lz6;
            }
            w.endDefaults();
            // Each flow becomes a State read during composition. Each forwards its own three
            // changed bits, shifted down to slot 0 (ox1's bits move down by 3, ox3's by 9).
            MutableState r = FlowStates.collect(ox, w, i19 & 0xe);
            int i28 = i19 >> 3;
            MutableState mx = FlowStates.collect(ox1, w, i28 & 0xe);
            MutableState mx1 = FlowStates.collect(ox3, w, i19 >> 9 & 0xe);
            MutableState mx2;
            // A null ox5 collects nothing. The empty group keeps slot positions the same as the
            // collecting branch.
            if (ox5 == null) {
                w.startReplaceGroup(-1116106241);
                w.endReplaceGroup();
                mx2 = null;
            } else {
                w.startReplaceGroup(1210922562);
                mx2 = FlowStates.collect(ox5, w, i24 >> 6 & 0xe);
                w.endReplaceGroup();
            }
            Pair2 value;
            // Falls back to a (0, 0) pair when there is no ox5 or it has not produced a value yet.
            if (mx2 == null || (value = (Pair2) mx2.getValue()) == null) {
                value = new Pair2(integer, integer);
            }
            MutableState mx3;
            if (ox4 == null) {
                w.startReplaceGroup(-1116040769);
                w.endReplaceGroup();
                mx3 = null;
            } else {
                w.startReplaceGroup(1210924674);
                mx3 = FlowStates.collect(ox4, w, i24 >> 3 & 0xe);
                w.endReplaceGroup();
            }
            // jj stays null whenever ox4 is absent or has produced null.
            CursorOverlay jj = mx3 != null ? (CursorOverlay) mx3.getValue() : null;
            Object[] os = new Object[0];
            // rememberedValue returns the EMPTY marker on the first pass. The object built then is
            // stored and returned on every later pass.
            Object o = w.rememberedValue();
            Object a5 = ComposerEmptySlot.EMPTY;
            if (o == a5) {
                o = new SaveableInit((byte) 22);
                w.updateRememberedValue(o);
            }
            // Saveable Boolean state with no inputs, so it survives configuration changes and
            // process recreation under the same key.
            MutableState r1 = (MutableState) Saveables.rememberSaveable(os, (ValueProducer) o, w, 48);
            View view = (View) w.consume(AndroidLocals.LOCAL_VIEW);
            Context context = view.getContext();
            // The window is found from the view's context and passed to the effects that change
            // window flags.
            Window window = AndroidHelpers.findWindow(context);
            Boolean b = ((Boolean) r1.getValue()).booleanValue();
            int i29 = i24 & 0xe;
            // i29 == 4 means the caller flagged wz10 as different. Together with changes in r1,
            // window or view, that rebuilds the effect lambda.
            boolean z4 = i29 == 4 | w.changed(r1) | w.changedInstance(window) | w.changedInstance(view);
            Object o1 = w.rememberedValue();
            if (z4 || o1 == a5) {
                o1 = new ImmersiveModeEffect(wz10, window, view, r1, null, (byte) 0);
                w.updateRememberedValue(o1);
            }
            // Keyed on r1's current value, so the effect restarts each time that saved flag flips.
            Effects.launched(w, (Function2) o1, b);
            Boolean value1 = (Boolean) r.getValue();
            boolean z5 = w.changed(r) | w.changed(r1);
            Object o2 = w.rememberedValue();
            if (z5 || o2 == a5) {
                o2 = new ConnectedEffect(r, r1, null, (byte) 2);
                w.updateRememberedValue(o2);
            }
            // Relaunches whenever the connected flag changes, with both the connected state and r1
            // in hand.
            Effects.launched(w, (Function2) o2, value1);
            boolean z6 = w.changed(r1) | w.changedInstance(window) | w.changedInstance(view) | (i29 != 4 ? false : z3);
            Object o3 = w.rememberedValue();
            if (z6 || o3 == a5) {
                o3 = new WindowRestoreEffect(window, view, wz10, r1, (byte) 0);
                w.updateRememberedValue(o3);
            }
            ResultCallback3 wz17 = (ResultCallback3) o3;
            // A disposable effect keyed on a constant runs its setup once on entering composition
            // and its disposal once on leaving. Later rebuilds of wz17 do not re-run it.
            Effects.disposable(UnitKey.INSTANCE, wz17, w);
            // ox6 is either the caller's flow or ZeroOffset, so r2 always has a source.
            MutableState r2 = FlowStates.collect(ox6, w, i19 >> 6 & 0xe);
            // The remote frame is drawn only when connected and a bitmap exists. Otherwise the
            // status view is shown.
            if ((Boolean) r.getValue() && (Bitmap) mx.getValue() != null) {
                w.startReplaceGroup(-1114761460);
                Bitmap value2 = (Bitmap) mx.getValue();
                boolean booleanValue = (Boolean) r1.getValue();
                boolean f2 = w.changed(r1);
                Object o4 = w.rememberedValue();
                if (f2 || o4 == a5) {
                    // The setter over r1 is passed to DrawRemoteBitmap as its lz5, so the canvas
                    // can change the saved flag.
                    o4 = new StateSetter(r1, (byte) 17);
                    w.updateRememberedValue(o4);
                }
                ValueProducer lz10 = (ValueProducer) o4;
                int i30 = i24 >> 3;
                ZoomConfig defaultZoom = ZoomConfig.DEFAULT;
                int i31 = i27 >> 6;
                // The arguments are shifted to DrawRemoteBitmap's slot layout. For example,
                // settings sits in slot 4 here (bits 13 to 15) and in slot 3 there, so i28 = i19
                // >> 3 lines it up. Masking with 0xffffc00 leaves bitmap, mx and z uncertain,
                // because those are freshly read values.
                DrawRemoteBitmap(value2, r2, booleanValue, settings, mode, z, i, f, style, list, wz, wz1, lz, a, a1, a2,
                        a3, a4, lz1, lz3, lz4, wz3, wz4, wz5, wz6, wz15, wz8, wz9, lz10, lz5, jj, value, s, wz11, f1, wz12,
                        xx, wz16, lz9, i1, lz7, corner, wz14, z2, s1, w, i28 & 0xffffc00 | i20 << 27 & 0x70000000,
                        i20 >> 3 & 0xffffffe | i23 << 27 & 0x70000000, i23 >> 3 & 0x1fffffe | i23 & 0x70000000,
                        i30 & 0xe000000 | (i30 & 0x380 | 8 | i30 & 0x1c00 | i30 & 0xe000 | 0x70000 & i30
                        | 0x380000 & i30 | 0x1c00000 & i30) | i27 << 27 & 0x70000000,
                        i27 >> 3 & 0xe | i31 & 0x70 | i31 & 0x380 | i31 & 0x1c00 | i31 & 0xe000);
                w.endReplaceGroup();
            } else {
                w.startReplaceGroup(-1112801609);
                // The state is chosen in order: a non-null error gives Error, then not connected
                // gives Connecting, else WaitingForFrame. For example, connected with no bitmap
                // and no error gives WaitingForFrame. The protocol name is s2, and the callbacks
                // are lz5 and lz8.
                ShowConnectionStatus(s2, (String) mx1.getValue(),
                        (String) mx1.getValue() != null ? ConnectionState8.Error
                        : !((Boolean) r.getValue()).booleanValue() ? ConnectionState8.Connecting
                        : ConnectionState8.WaitingForFrame, lz5, lz8, w,
                        i27 >> 21 & 0xe | i23 >> 18 & 0x1c00 | i27 << 6 & 0xe000);
                w.endReplaceGroup();
            }
        } else {
            w.skipToGroupEnd();
            // On a skipped pass the caller's values stand in for the resolved ones, so the restart
            // lambda still has values to pass.
            ox6 = ox2;
            wz15 = wz7;
            wz16 = wz13;
            lz9 = lz6;
        }
        ScopeUpdateScope scope = w.endRestartGroup();
        if (scope != null) {
            // The restart passes the resolved ox6, wz15, wz16 and lz9 together with the original
            // default masks.
            scope.updateScope((kotlin.jvm.functions.Function2) new ScreenRestart(ox, ox1, ox6, ox3, settings, mode, z, i, f, style, list, wz, wz1, lz, a, a1,
                    a2, a3, a4, lz1, lz3, lz4, wz3, wz4, wz5, wz6, wz15, wz8, wz9, lz5, wz10, ox4, ox5, s, wz11, f1,
                    wz12, xx, wz16, lz9, i1, lz7, lz8, corner, wz14, z2, s1, s2, i2, i3, i4, i5, i6, i7));
        }
    }

    /**
     * Composes the connected session: the remote bitmap with gestures, the toolbar and extra-keys
     * bar, the keyboard and IME bookkeeping, and, when z is true, a draggable floating button with
     * an overlay. s is the requested input mode and i1 selects the display-mode label. i2 to i6
     * are the changed-bits words.
     */
    public static final void DrawRemoteBitmap(Bitmap bitmap, MutableState mx, boolean z, ConfigHolder2 settings,
            ListEvent mode, boolean z1, int i, float f, DetailEvent style, List list, ResultCallback3 wz,
            ResultCallback3 wz1, ValueProducer lz, Function2 a, Function2 a1, Function2 a2, Function2 a3,
            Function2 a4, ValueProducer lz1, ValueProducer lz3, ValueProducer lz4, ResultCallback3 wz3,
            ResultCallback3 wz4, ResultCallback3 wz5, ResultCallback3 wz6, ResultCallback3 wz7, ResultCallback3 wz8,
            ResultCallback3 wz9, ValueProducer lz5, ValueProducer lz6, CursorOverlay jj, Pair2 cj, String s,
            ResultCallback3 wz10, float f1, ResultCallback3 wz11, ValueHolder6 xx, ResultCallback3 wz12, ValueProducer lz7,
            int i1, ValueProducer lz8, CornerPosition corner, ResultCallback3 wz13, boolean z3, String s1,
            Composer mu, int i2, int i3, int i4, int i5, int i6) {
        // cj1 starts as the caller's pair and is replaced by the gesture size in TOUCHPAD mode.
        Pair2 cj1 = cj;
        Composer w = (Composer) mu;
        w.startRestartGroup(120080237);
        int i7;
        if ((i2 & 6) == 0) {
            i7 = i2 | (w.changedInstance(bitmap) ? 4 : 2);
        } else {
            i7 = i2;
        }
        int i8 = 32;
        if ((i2 & 0x30) == 0) {
            i7 |= w.changed(mx) ? 32 : 16;
        }
        int i9 = 128;
        if ((i2 & 0x180) == 0) {
            i7 |= w.changed(z) ? 256 : 128;
        }
        int i10 = 1024;
        if ((i2 & 0xc00) == 0) {
            i7 |= w.changedInstance(settings) ? 2048 : 1024;
        }
        int i11 = -1;
        int i12 = 8192;
        if ((i2 & 0x6000) == 0) {
            i7 |= w.changed(mode == null ? -1 : mode.ordinal()) ? 16384 : 8192;
        }
        int i13 = 65536;
        if ((i2 & 0x30000) == 0) {
            i7 |= w.changed(z1) ? 131072 : 65536;
        }
        int i14 = 524288;
        if ((i2 & 0x180000) == 0) {
            i7 |= w.changed(i) ? 1048576 : 524288;
        }
        int i15 = 4194304;
        if ((i2 & 0xc00000) == 0) {
            i7 |= w.changed(f) ? 8388608 : 4194304;
        }
        int i16 = 33554432;
        if ((i2 & 0x6000000) == 0) {
            i7 |= w.changed(style == null ? -1 : style.ordinal()) ? 67108864 : 33554432;
        }
        int i17 = 268435456;
        // list uses bit 30, the unknown-stability bit of its slot, to choose identity comparison.
        int i18 = (i2 & 0x30000000) == 0
                ? i7 | (((i2 & 0x40000000) == 0 ? w.changed(list) : w.changedInstance(list)) ? 536870912 : 268435456)
                : i7;
        int i19;
        if ((i3 & 6) == 0) {
            i19 = i3 | (w.changedInstance(wz) ? 4 : 2);
        } else {
            i19 = i3;
        }
        if ((i3 & 0x30) == 0) {
            i19 |= w.changedInstance(wz1) ? 32 : 16;
        }
        if ((i3 & 0x180) == 0) {
            i19 |= w.changedInstance(lz) ? 256 : 128;
        }
        if ((i3 & 0xc00) == 0) {
            i19 |= w.changedInstance(a) ? 2048 : 1024;
        }
        if ((i3 & 0x6000) == 0) {
            i19 |= w.changedInstance(a1) ? 16384 : 8192;
        }
        if ((i3 & 0x30000) == 0) {
            i19 |= w.changedInstance(a2) ? 131072 : 65536;
        }
        if ((i3 & 0x180000) == 0) {
            i19 |= w.changedInstance(a3) ? 1048576 : 524288;
        }
        if ((i3 & 0xc00000) == 0) {
            i19 |= w.changedInstance(a4) ? 8388608 : 4194304;
        }
        if ((i3 & 0x6000000) == 0) {
            i19 |= w.changedInstance(lz1) ? 67108864 : 33554432;
        }
        int i20 = (i3 & 0x30000000) == 0 ? i19 | (w.changedInstance(lz3) ? 536870912 : 268435456) : i19;
        int i21;
        if ((i4 & 6) == 0) {
            i21 = i4 | (w.changedInstance(lz4) ? 4 : 2);
        } else {
            i21 = i4;
        }
        if ((i4 & 0x30) == 0) {
            i21 |= w.changedInstance(wz3) ? 32 : 16;
        }
        if ((i4 & 0x180) == 0) {
            i21 |= w.changedInstance(wz4) ? 256 : 128;
        }
        if ((i4 & 0xc00) == 0) {
            i21 |= w.changedInstance(wz5) ? 2048 : 1024;
        }
        if ((i4 & 0x6000) == 0) {
            i21 |= w.changedInstance(wz6) ? 16384 : 8192;
        }
        if ((i4 & 0x30000) == 0) {
            i21 |= w.changedInstance(wz7) ? 131072 : 65536;
        }
        if ((i4 & 0x180000) == 0) {
            i21 |= w.changedInstance(wz8) ? 1048576 : 524288;
        }
        if ((i4 & 0xc00000) == 0) {
            i21 |= w.changedInstance(wz9) ? 8388608 : 4194304;
        }
        if ((i4 & 0x6000000) == 0) {
            i21 |= w.changedInstance(lz5) ? 67108864 : 33554432;
        }
        int i22 = (i4 & 0x30000000) == 0 ? i21 | (w.changedInstance(lz6) ? 536870912 : 268435456) : i21;
        int i23;
        if ((i5 & 6) == 0) {
            i23 = i5 | (((i5 & 8) == 0 ? w.changed(jj) : w.changedInstance(jj)) ? 4 : 2);
        } else {
            i23 = i5;
        }
        if ((i5 & 0x30) == 0) {
            i23 |= w.changed(cj) ? 32 : 16;
        }
        if ((i5 & 0x180) == 0) {
            i23 |= w.changed(s) ? 256 : 128;
        }
        if ((i5 & 0xc00) == 0) {
            i23 |= w.changedInstance(wz10) ? 2048 : 1024;
        }
        if ((i5 & 0x6000) == 0) {
            i23 |= w.changed(f1) ? 16384 : 8192;
        }
        if ((i5 & 0x30000) == 0) {
            i23 |= w.changedInstance(wz11) ? 131072 : i13;
        }
        if ((i5 & 0x180000) == 0) {
            i23 |= ((i5 & 0x200000) == 0 ? w.changed(xx) : w.changedInstance(xx)) ? 1048576 : i14;
        }
        if ((i5 & 0xc00000) == 0) {
            i23 |= w.changedInstance(wz12) ? 8388608 : i15;
        }
        if ((i5 & 0x6000000) == 0) {
            i23 |= w.changedInstance(lz7) ? 67108864 : i16;
        }
        if ((i5 & 0x30000000) == 0) {
            i23 |= w.changed(i1) ? 536870912 : i17;
        }
        int i24;
        if ((i6 & 6) == 0) {
            i24 = i6 | (w.changedInstance(lz8) ? 4 : 2);
        } else {
            i24 = i6;
        }
        if ((i6 & 0x30) == 0) {
            i24 |= !w.changed(corner != null ? corner.ordinal() : i11) ? 16 : i8;
        }
        if ((i6 & 0x180) == 0) {
            i24 |= w.changedInstance(wz13) ? 256 : i9;
        }
        if ((i6 & 0xc00) == 0) {
            i24 |= w.changed(z3) ? 2048 : i10;
        }
        int i25 = (i6 & 0x6000) == 0 ? i24 | (w.changed(s1) ? 16384 : i12) : i24;
        // Five slots are checked in the last word, hence the 0x2493 and 9362 pair.
        if (w.shouldExecute((i18 & 0x12492493) != 306783378 || (i20 & 0x12492493) != 306783378 || (i22 & 0x12492493) != 306783378
                || (i23 & 0x12492493) != 306783378 || (i25 & 0x2493) != 9362, i18 & 1)) {
            w.startDefaults();
            if ((i2 & 1) != 0 && !w.getDefaultsInvalid()) {
                w.skipToGroupEnd();
            }
            w.endDefaults();
            boolean z4;
            if (wz12 != null) {
                // z4 records whether a touch callback (wz12) exists, and that decides whether
                // TOUCHSCREEN can stay.
                z4 = true;
            } else {
                z4 = false;
            }
            // The mode actually used from here on. For example, "TOUCHSCREEN" with no wz12 becomes
            // "DIRECT", and other values pass through.
            String s2 = resolveInputMode(s, z4);
            Object[] os = new Object[0];
            Object o = w.rememberedValue();
            Object a5 = ComposerEmptySlot.EMPTY;
            if (o == a5) {
                o = new SaveableInit((byte) 20);
                w.updateRememberedValue(o);
            }
            MutableState r = (MutableState) Saveables.rememberSaveable(os, (ValueProducer) o, w, 48);
            boolean z5 = w.changed(s2) | w.changed(r);
            int i26 = i23 & 0xe000000;
            // 67108864 is "different" in slot 8 of i23 (bits 25 to 27, lz7). A changed lz7, s2 or
            // r rebuilds the effect.
            boolean z6 = i26 == 67108864 | z5;
            Object o1 = w.rememberedValue();
            if (z6 || o1 == a5) {
                o1 = new InputModeEffect((byte) 2, null, lz7, r, s2);
                w.updateRememberedValue(o1);
            }
            // Relaunches each time the resolved input mode changes.
            Effects.launched(w, (Function2) o1, s2);
            Boolean b = isSettled(r);
            boolean z7 = w.changed(r) | i26 == 67108864;
            Object o2 = w.rememberedValue();
            if (z7 || o2 == a5) {
                o2 = new StateSyncEffect(lz7, r, null, (byte) 15);
                w.updateRememberedValue(o2);
            }
            // Relaunches each time r's Boolean flips, with lz7 and r captured.
            Effects.launched(w, (Function2) o2, b);
            DisplayMode.Companion.getClass();
            // i1 is converted to a display mode. Each of the three ordinals picks a group key and
            // a string resource for the label.
            DisplayMode yx = DisplayModes.fromValue(i1);
            int ordinal = yx.ordinal();
            int i27;
            int i28;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        w.startReplaceGroup(-566885845);
                        w.endReplaceGroup();
                        // Any other ordinal ends the function here through the no-branch error
                        // path.
                        Errors.noWhenBranchMatched();
                        return;
                    }
                    i27 = -566877729;
                    i28 = 2131822191;
                } else {
                    i27 = -566880733;
                    i28 = 2131822193;
                }
            } else {
                i27 = -566883900;
                i28 = 2131822192;
            }
            String s3 = ComposeHelpers.groupedString(w, i27, i28, w);
            // Gesture state for the resolved mode and the caller's pair. In TOUCHPAD mode its
            // current size replaces cj below.
            GestureOutputs s4 = MaterialUiKt.rememberStyledValue(s2, cj, true, w, i23 & 0x70 | 0x180);
            Object[] os1 = new Object[0];
            Object o3 = w.rememberedValue();
            if (o3 == a5) {
                o3 = new SaveableInit((byte) 21);
                w.updateRememberedValue(o3);
            }
            MutableState r1 = (MutableState) Saveables.rememberSaveable(os1, (ValueProducer) o3, w, 48);
            Object o4 = w.rememberedValue();
            if (o4 == a5) {
                o4 = MutableStates.mutableStateOf(Boolean.FALSE);
                w.updateRememberedValue(o4);
            }
            MutableState r2 = (MutableState) o4;
            Object o5 = w.rememberedValue();
            if (o5 == a5) {
                o5 = MutableStates.mutableStateOf(Boolean.FALSE);
                w.updateRememberedValue(o5);
            }
            MutableState r3 = (MutableState) o5;
            // The effect is rebuilt when jj is flagged different, or when its slot is of unknown
            // stability and the instance changed.
            int i29 = (i23 & 0xe) != 4 && ((i23 & 8) == 0 || !w.changedInstance(jj)) ? 0 : 1;
            Object o6 = w.rememberedValue();
            if (i29 != 0 || o6 == a5) {
                o6 = new StateSyncEffect(jj, r3, null, (byte) 16);
                w.updateRememberedValue(o6);
            }
            // Relaunches each time the cursor overlay value changes, with r3 in hand.
            Effects.launched(w, (Function2) o6, jj);
            Object o7 = w.rememberedValue();
            if (o7 == a5) {
                o7 = MutableStates.mutableStateOf(Boolean.FALSE);
                w.updateRememberedValue(o7);
            }
            MutableState mx1 = (MutableState) o7;
            Boolean value = (Boolean) r2.getValue();
            Object o8 = w.rememberedValue();
            MutableState mx2 = r3;
            if (o8 == a5) {
                // Remembered once and never rebuilt, since the effect only reads the three states
                // it captures.
                o8 = new ToolbarVisibilityEffect(r2, mx2, mx1, null, (byte) 28);
                w.updateRememberedValue(o8);
            }
            Effects.launched(w, (Function2) o8, value);
            if (Checks.areEqual(s2, "TOUCHPAD")) {
                // In TOUCHPAD mode the painter size comes from the gesture state instead of the
                // incoming pair.
                cj1 = s4.currentSize();
            }
            int intValue = ((Number) cj1.first).intValue();
            int intValue1 = ((Number) cj1.second).intValue();
            // True in every mode except TOUCHSCREEN, including DIRECT.
            boolean z8 = !Checks.areEqual(s2, "TOUCHSCREEN");
            boolean z9;
            // True only while r2 is set and neither r3 nor mx1 is set.
            if ((Boolean) r2.getValue() && !(Boolean) mx2.getValue() && !(Boolean) mx1.getValue()) {
                z9 = true;
            } else {
                z9 = false;
            }
            int i30 = i18 & 0xe;
            int i31 = i23 << 9;
            int i32 = i31 & 0x1c00;
            // The painter receives the bitmap, the offset state, the cursor, the chosen size and
            // both flags. Its readiness is read later as a8.
            BitmapPainterState bk = BitmapPainters.rememberPainter(bitmap, mx, jj, intValue, intValue1, z8, z9, false, s1,
                    w, i30 | i18 << 3 & 0x380 | 0x1000 | i32 | i25 << 15 & 0x70000000, 258);
            // The indicator takes the gesture state, its size, the touchpad flag and the bitmap's
            // pixel size.
            MaterialUiKt.IndicatorContent(s4, s4.currentSize(), Checks.areEqual(s2, "TOUCHPAD"), bitmap.getWidth(),
                    bitmap.getHeight(), false, w, 8, 32);
            Configuration configuration = (Configuration) w.consume(AndroidLocals.LOCAL_CONFIGURATION);
            // A hardware keyboard is attached and not hidden.
            boolean z10;
            // In android.content.res.Configuration, 1 is KEYBOARD_NOKEYS for keyboard and
            // HARDKEYBOARDHIDDEN_NO for hardKeyboardHidden.
            if (configuration.keyboard != 1 && configuration.hardKeyboardHidden == 1) {
                z10 = true;
            } else {
                z10 = false;
            }
            FocusManager zs = (FocusManager) w.consume(CompositionLocals.FOCUS_MANAGER);
            Object o9 = w.rememberedValue();
            if (o9 == a5) {
                o9 = new FocusRequester();
                w.updateRememberedValue(o9);
            }
            // ft and ft1 are two separate focus targets, remembered once each and shared by the
            // keyboard lambdas below.
            FocusRequester ft = (FocusRequester) o9;
            SoftwareKeyboardController ag = (SoftwareKeyboardController) w.consume(CompositionLocals.KEYBOARD_CONTROLLER);
            boolean g = w.changed(z10);
            Object o10 = w.rememberedValue();
            // r4 is re-created whenever z10 changes, so it restarts from the current
            // hardware-keyboard state and drops any toggled value.
            if (g || o10 == a5) {
                o10 = MutableStates.mutableStateOf(z10);
                w.updateRememberedValue(o10);
            }
            MutableState r4 = (MutableState) o10;
            Object o11 = w.rememberedValue();
            if (o11 == a5) {
                o11 = new FocusRequester();
                w.updateRememberedValue(o11);
            }
            FocusRequester ft1 = (FocusRequester) o11;
            Object o12 = w.rememberedValue();
            if (o12 == a5) {
                o12 = MutableStates.mutableStateOf(Boolean.FALSE);
                w.updateRememberedValue(o12);
            }
            MutableState r5 = (MutableState) o12;
            Object o13 = w.rememberedValue();
            if (o13 == a5) {
                o13 = MutableStates.mutableStateOf(Boolean.FALSE);
                w.updateRememberedValue(o13);
            }
            MutableState r6 = (MutableState) o13;
            int i33 = i22 & 0x380000;
            int i34 = i22 & 0x1c00000;
            // i33 == 1048576 flags wz8 (slot 6) as different, and i34 == 8388608 does the same for
            // wz9 (slot 7). Either one rebuilds the key interceptor.
            int i35 = (i33 == 1048576 ? 1 : 0) | (i34 == 8388608 ? 1 : 0);
            Object o14 = w.rememberedValue();
            if (i35 != 0 || o14 == a5) {
                o14 = new KeyInterceptLambda(wz8, wz9, r6, (byte) 2);
                w.updateRememberedValue(o14);
            }
            ResultCallback3 wz14 = (ResultCallback3) o14;
            Boolean b1 = z3;
            Boolean b2 = z10;
            int i36 = i25 & 0x1c00;
            boolean z11 = i36 == 2048 | w.changed(r4) | w.changed(z10);
            Object o15 = w.rememberedValue();
            if (z11 || o15 == a5) {
                // Keyed on both z3 and z10, so it relaunches when either the caller's flag or the
                // hardware keyboard changes.
                o15 = new HideStateContinuation(z3, z10, ft1, r4, null, (byte) 0);
                w.updateRememberedValue(o15);
            }
            Effects.launched2(b1, b2, (Function2) o15, w);
            boolean z12 = w.changed(r4) | w.changed(z10) | w.changedInstance(zs) | w.changed(ag);
            Object o16 = w.rememberedValue();
            if (z12 || o16 == a5) {
                // lz9 toggles the keyboard using focus, the focus manager and the soft keyboard
                // controller. It is rebuilt when r4, z10 or either controller changes.
                o16 = new ToggleAction3(z10, ft1, zs, ft, ag, r4, (byte) 0);
                w.updateRememberedValue(o16);
            }
            ValueProducer lz9 = (ValueProducer) o16;
            WeakHashMap insetsCache = InsetsHolders.CACHE;
            // Whether the on-screen keyboard is currently visible, read from the window insets.
            Boolean value1 = (Boolean) Insets.current(w).ime.visibleState.getValue();
            boolean booleanValue = value1;
            Object o17 = w.rememberedValue();
            if (o17 == a5) {
                // r7 captures the IME visibility from the first composition only, and is never
                // reset here.
                o17 = MutableStates.mutableStateOf(value1);
                w.updateRememberedValue(o17);
            }
            MutableState r7 = (MutableState) o17;
            Object o18 = w.rememberedValue();
            if (o18 == a5) {
                o18 = MutableStates.mutableStateOf(Boolean.FALSE);
                w.updateRememberedValue(o18);
            }
            MutableState r8 = (MutableState) o18;
            Object o19 = w.rememberedValue();
            if (o19 == a5) {
                o19 = MutableStates.mutableStateOf(Boolean.FALSE);
                w.updateRememberedValue(o19);
            }
            MutableState r9 = (MutableState) o19;
            Boolean value2 = (Boolean) r8.getValue();
            boolean z13 = i36 == 2048 | (w.changed(r4) | w.changed(booleanValue) | w.changed(z10))
                    | w.changed(ag);
            Object o20 = w.rememberedValue();
            if (z13 || o20 == a5) {
                // Relaunches when IME visibility or r8 changes. It holds every keyboard-related
                // state so it can reconcile them.
                o20 = new ImeSyncEffect(booleanValue, z10, z3, ft1, ft, ag, r4, r7, r8, r9, r6, r5, null, (byte) 0);
                w.updateRememberedValue(o20);
            }
            Effects.launched2(value1, value2, (Function2) o20, w);
            // The effect below is keyed on six values: IME visibility, r4, r5, r6, z3 and r8. A
            // change in any of them relaunches it.
            Object[] os2 = new Object[6];
            Boolean b3 = isPending(r4);
            Boolean value3 = (Boolean) r5.getValue();
            Boolean value4 = (Boolean) r6.getValue();
            Boolean b4 = z3;
            Boolean value5 = (Boolean) r8.getValue();
            os2[0] = value1;
            Boolean b5 = value1;
            os2[1] = b3;
            os2[2] = value3;
            os2[3] = value4;
            os2[4] = b4;
            os2[5] = value5;
            boolean z14 = i36 == 2048 | w.changed(r4) | w.changed(booleanValue) | w.changed(ag);
            Object o21 = w.rememberedValue();
            if (z14 || o21 == a5) {
                o21 = new KeyboardStateEffect(z3, booleanValue, ag, ft1, r4, r8, r5, r6, null, (byte) 0);
                w.updateRememberedValue(o21);
            }
            Effects.launchedAll(os2, (Function2) o21, w);
            // rememberUpdated keeps one State whose value follows the latest argument. Lambdas
            // that hold these read current values without being rebuilt.
            MutableState r11 = MutableStates.rememberUpdated(b5, w);
            Boolean value6 = (Boolean) r6.getValue();
            MutableState r12 = MutableStates.rememberUpdated(value6, w);
            MutableState r13 = MutableStates.rememberUpdated(isPending(r4), w);
            MutableState r14 = MutableStates.rememberUpdated(z10, w);
            Object o22 = w.rememberedValue();
            if (o22 == a5) {
                o22 = MutableStates.mutableStateOf(Boolean.FALSE);
                w.updateRememberedValue(o22);
            }
            MutableState r15 = (MutableState) o22;
            Object o23 = w.rememberedValue();
            if (o23 == a5) {
                o23 = MutableStates.mutableStateOf(Boolean.FALSE);
                w.updateRememberedValue(o23);
            }
            MutableState r16 = (MutableState) o23;
            Object o24 = w.rememberedValue();
            if (o24 == a5) {
                o24 = MutableStates.mutableStateOf(Boolean.FALSE);
                w.updateRememberedValue(o24);
            }
            MutableState r17 = (MutableState) o24;
            Object o25 = w.rememberedValue();
            if (o25 == a5) {
                o25 = MutableStates.mutableStateOf(Boolean.FALSE);
                w.updateRememberedValue(o25);
            }
            MutableState r18 = (MutableState) o25;
            Object o26 = w.rememberedValue();
            if (o26 == a5) {
                o26 = MutableStates.mutableStateOf(Boolean.FALSE);
                w.updateRememberedValue(o26);
            }
            MutableState r19 = (MutableState) o26;
            Object o27 = w.rememberedValue();
            if (o27 == a5) {
                o27 = MutableStates.mutableStateOf(Boolean.FALSE);
                w.updateRememberedValue(o27);
            }
            MutableState r20 = (MutableState) o27;
            // Relaunches each time r19 flips, with r19 captured.
            Boolean b6 = isVisible(r19);
            Object o28 = w.rememberedValue();
            if (o28 == a5) {
                o28 = new FlagEffect(r19, null, (byte) 6);
                w.updateRememberedValue(o28);
            }
            Effects.launched(w, (Function2) o28, b6);
            Object o29 = w.rememberedValue();
            if (o29 == a5) {
                o29 = MutableStates.mutableStateOf(Boolean.FALSE);
                w.updateRememberedValue(o29);
            }
            MutableState r21 = (MutableState) o29;
            Boolean b7 = z;
            Boolean b8 = isVisible(r19);
            int i37 = (i18 & 0x380) == 256 ? 1 : 0;
            Object o31 = w.rememberedValue();
            if (i37 != 0 || o31 == a5) {
                // Rebuilt only when z's slot is flagged different, then relaunched on changes of z
                // or r19. It drives r21.
                o31 = new DimEffect(z, r21, r19, null);
                w.updateRememberedValue(o31);
            }
            Function2 a6 = (Function2) o31;
            int i38 = i18 >> 6;
            Effects.launched2(b7, b8, a6, w);
            // While r21 is true the target alpha is 0.35, otherwise 1.0, animated over 800 ms.
            State mx3 = Animations.animateFloat(isActive(r21) ? 0.35F : 1.0F,
                    Animations.tween(800, 6, null), w, 3120, 20);
            ClipboardManager cm = (ClipboardManager) w.consume(CompositionLocals.CLIPBOARD);
            boolean h = w.changedInstance(cm);
            int i39 = i22 & 0x70000;
            boolean z15 = h | i39 == 131072;
            int i40 = i22 & 0xe000 ^ 0x6000;
            boolean z16;
            // Common changed-bits pattern: unless wz6's bits already say same or static, the
            // composer is asked, and bits that say different count as changed.
            if ((i40 <= 16384 || !w.changed(wz6)) && (i22 & 0x6000) != 16384) {
                z16 = false;
            } else {
                z16 = true;
            }
            boolean z17 = z16 | z15;
            Object o32 = w.rememberedValue();
            if (z17 || o32 == a5) {
                // The clipboard lambda captures the clipboard manager with wz7 and wz6, and is
                // rebuilt when any of them changes.
                o32 = new ClipboardLambda(cm, wz7, wz6, (byte) 24);
                w.updateRememberedValue(o32);
            }
            ValueProducer lz10 = (ValueProducer) o32;
            Modifier a7 = ComposeUnits.INSTANCE;
            // The outer box fills the screen and routes key events through wz14 before its
            // children see them.
            Modifier bz = Modifiers.keyHandler(DimensionUtils.fillSize(a7), wz14);
            MeasurePolicy fu = BoxLayouts.boxPolicy(ComposeKeys.TOP_START, false);
            int hashCode = Long.hashCode(AndroidHelpers.compoundKeyHash(w));
            CompositionLocalMap dn = w.getCurrentCompositionLocalMap();
            Modifier bz1 = ModifierMaterializer.materialize(w, bz);
            CommonDefaults.Companion.getClass();
            w.startReusableNode();
            boolean z18 = w.getInserting();
            NodeConstructor rw = NodeConstructors.CONSTRUCTOR;
            if (z18) {
                w.createNode(rw);
            } else {
                w.useNode();
            }
            NodeSetter nt = ComposeKeys.SET_MEASURE_POLICY;
            ViewUtilsKt.emitValue(w, nt, fu);
            NodeSetter nt1 = ComposeKeys.SET_LOCAL_MAP;
            ViewUtilsKt.emitValue(w, nt1, dn);
            Integer integer = hashCode;
            NodeSetter nt2 = ComposeKeys.SET_COMPOSITE_KEY;
            ViewUtilsKt.emitValue(w, nt2, integer);
            ViewUtilsKt.emitUnit(w);
            NodeSetter nt3 = ComposeKeys.SET_MODIFIER;
            ViewUtilsKt.emitValue(w, nt3, bz1);
            Modifier bz2 = DimensionUtils.fillSize(a7);
            // A top-aligned column inside the box holds the bitmap area, the panel and the
            // optional extra-keys bar.
            MeasurePolicy jp = ColumnLayouts.columnPolicy(SharedValues.TOP_ARRANGEMENT, ComposeKeys.START, w, 0);
            int hashCode1 = Long.hashCode(AndroidHelpers.compoundKeyHash(w));
            CompositionLocalMap dn1 = w.getCurrentCompositionLocalMap();
            Modifier bz3 = ModifierMaterializer.materialize(w, bz2);
            w.startReusableNode();
            if (w.getInserting()) {
                w.createNode(rw);
            } else {
                w.useNode();
            }
            ViewUtilsKt.emitValue(w, nt, jp);
            ViewUtilsKt.emitValue(w, nt1, dn1);
            NodeHelpers.setKeyHash(hashCode1, w, nt2, w);
            ViewUtilsKt.emitValue(w, nt3, bz3);
            boolean booleanValue1 = (Boolean) r1.getValue();
            boolean a8 = bk.isReady();
            // These are recomputed with the same rules as z8 and z9, for the overlay call.
            boolean z19 = !Checks.areEqual(s2, "TOUCHSCREEN");
            boolean z20;
            if ((Boolean) r2.getValue() && !(Boolean) mx2.getValue() && !(Boolean) mx1.getValue()) {
                z20 = true;
            } else {
                z20 = false;
            }
            boolean q = Checks.areEqual(s2, "TOUCHPAD");
            Object o33 = w.rememberedValue();
            if (o33 == a5) {
                o33 = new StateLambda(r5, (byte) 28);
                w.updateRememberedValue(o33);
            }
            ResultCallback3 wz15 = (ResultCallback3) o33;
            // The aggregate lambda is rebuilt only if one of its four updated-state holders
            // changes identity. Their values change without a rebuild.
            boolean z21 = w.changed(r11) | w.changed(r12) | w.changed(r13) | w.changed(r14);
            Object o34 = w.rememberedValue();
            if (z21 || o34 == a5) {
                o34 = new StateAggregateLambda(r11, r12, r13, r14, (byte) 1);
                w.updateRememberedValue(o34);
            }
            ValueProducer lz11 = (ValueProducer) o34;
            Object o35 = w.rememberedValue();
            if (o35 == a5) {
                o35 = new StateSetter(r2, (byte) 18);
                w.updateRememberedValue(o35);
            }
            ValueProducer lz12 = (ValueProducer) o35;
            Boolean b9 = isSettled(r);
            // The tap handler is rebuilt when the mode, wz12 (slot 7), r, the bitmap, the gesture
            // state or lz7 (slot 8) changes.
            boolean z22 = w.changed(s2) | (i23 & 0x1c00000) == 8388608 | w.changed(r) | w.changedInstance(bitmap)
                    | w.changedInstance(s4) | i26 == 67108864;
            Object o36 = w.rememberedValue();
            GestureOutputs s5 = s4;
            String s6 = s2;
            Object o37;
            if (!z22 && o36 != a5) {
                o37 = o36;
            } else {
                o37 = new TapHandler(s6, wz12, bitmap, s5, lz7, r, null);
                w.updateRememberedValue(o37);
            }
            SuspendBlock3 c9 = (SuspendBlock3) o37;
            // Weight 1 with fill gives the bitmap area the column height left after its unweighted
            // siblings.
            Modifier bz4 = DimensionUtils.fillMax(new WeightElement(1.0F, true));
            ZoomConfig defaultZoom = ZoomConfig.DEFAULT;
            int i41 = i20 >> 3;
            // Draws the bitmap with gestures. It receives the resolved mode, the painter
            // readiness, cursor and size values, the focus target ft1, and the tap handler built
            // above.
            MaterialUiKt.BitmapOverlayContent(bitmap, s5, s6, f1, xx, booleanValue1, false, false, 1.0F, 5.0F, null, mx, a8, jj,
                    cj, z19, z20, q, ft1, wz15, lz11, lz12, a, a1, a2, a3, a4, lz1, lz3, lz4, wz3, wz4, null, b9, c9, bz4, w,
                    i30 | 0x36000040 | i23 >> 3 & 0x1c00 | i23 >> 6 & 0xe000,
                    i18 & 0x70 | 0x36001000 | i32 | i31 & 0xe000,
                    i41 & 0xe000000 | (i41 & 0x380 | 0x30 | i41 & 0x1c00 | i41 & 0xe000 | i41 & 0x70000 | i41 & 0x380000
                    | i41 & 0x1c00000) | i22 << 27 & 0x70000000, i22 >> 3 & 0x7e, 1216, 2);
            int i42 = i34 == 8388608 ? 1 : 0;
            Object o38 = w.rememberedValue();
            if (i42 != 0 || o38 == a5) {
                // Rebuilt only when wz9 changes. It holds the four modifier flags r15 to r18.
                ModifierKeyLambda modifierKeys = new ModifierKeyLambda(wz9, r15, r16, r17, r18, (byte) 4);
                w.updateRememberedValue(modifierKeys);
                o38 = modifierKeys;
            }
            ValueProducer lz13 = (ValueProducer) o38;
            Object o39 = w.rememberedValue();
            if (o39 == a5) {
                o39 = new StateLambda(r6, (byte) 29);
                w.updateRememberedValue(o39);
            }
            ResultCallback3 wz16 = (ResultCallback3) o39;
            // True while any of the four modifier flags is set. The panel uses it.
            boolean z23 = (Boolean) r15.getValue() || (Boolean) r16.getValue() || isDismissed(r17)
                    || (Boolean) r18.getValue();
            int i43 = (i33 == 1048576 ? 1 : 0) | (i34 == 8388608 ? 1 : 0);
            Object o40 = w.rememberedValue();
            if (i43 != 0 || o40 == a5) {
                o40 = new KeySender(wz8, wz9, (byte) 0);
                w.updateRememberedValue(o40);
            }
            ValueProducer lz14 = (ValueProducer) o40;
            int i44 = (i33 == 1048576 ? 1 : 0) | (i34 == 8388608 ? 1 : 0);
            Object o41 = w.rememberedValue();
            if (i44 != 0 || o41 == a5) {
                o41 = new KeyEventLambda(wz8, wz9, (byte) 1);
                w.updateRememberedValue(o41);
            }
            ResultCallback3 wz17 = (ResultCallback3) o41;
            int i45 = i22 << 3;
            // The animated panel uses focus target ft, the key senders built from wz8 and wz9, and
            // the modifier-key lambda.
            MaterialUiKt.AnimatedPanelContent(ft, wz16, z23, lz14, wz5, wz6, lz13, wz17, w,
                    i45 & 0xe000 | 0x36 | i45 & 0x70000);
            Object o42 = w.rememberedValue();
            if (o42 == a5) {
                o42 = MutableStates.mutableStateOf(Boolean.FALSE);
                w.updateRememberedValue(o42);
            }
            MutableState r22 = (MutableState) o42;
            // The extra-keys bar appears while r4 is set or the IME is visible. Otherwise an empty
            // group keeps the slots aligned.
            if (!isPending(r4) && !booleanValue) {
                w.startReplaceGroup(-1706561191);
                w.endReplaceGroup();
            } else {
                w.startReplaceGroup(-1709611715);
                boolean booleanValue2 = (Boolean) r15.getValue();
                boolean booleanValue3 = (Boolean) r16.getValue();
                boolean g1 = isDismissed(r17);
                boolean booleanValue4 = (Boolean) r18.getValue();
                // The int i is passed to the bar as a float.
                float f2 = i;
                boolean k = isEnabled(r22);
                Modifier bz5 = DimensionUtils.fillMax(a7);
                boolean z24 = i33 == 1048576 | i34 == 8388608 | (i22 & 0x1c00) == 2048;
                boolean z25 = (i40 > 16384 && w.changed(wz6) || (i22 & 0x6000) == 16384) | z24 | w.changed(lz13);
                Object o43 = w.rememberedValue();
                Object o44;
                if (!z25 && o43 != a5) {
                    o44 = o43;
                } else {
                    // The bar's key lambda holds all four modifier flags so it can apply and clear
                    // them around a key press.
                    o44 = new ToolbarKeyLambda(wz8, wz9, wz5, wz6, lz13, r15, r16, r17, r18, (byte) 0);
                    w.updateRememberedValue(o44);
                }
                ResultCallback3 wz18 = (ResultCallback3) o44;
                boolean z26 = i33 == 1048576 | i34 == 8388608 | w.changed(lz13);
                Object o45 = w.rememberedValue();
                if (z26 || o45 == a5) {
                    o45 = new ToolbarSuspendLambda(wz8, wz9, lz13, (byte) 0);
                    w.updateRememberedValue(o45);
                }
                Function2 a9 = (Function2) o45;
                int i47 = (i34 == 8388608 ? 1 : 0) | (i33 == 1048576 ? 1 : 0);
                Object o47 = w.rememberedValue();
                if (i47 != 0 || o47 == a5) {
                    // Each toggle lambda flips one modifier flag through wz8 and wz9: byte 0 flips
                    // r17, 1 flips r18, 2 flips r15 and 3 flips r16.
                    o47 = new ModifierToggleLambda(wz9, wz8, r17, (byte) 0);
                    w.updateRememberedValue(o47);
                }
                ValueProducer lz15 = (ValueProducer) o47;
                int i49 = i34 == 8388608 ? 1 : 0;
                Object o48 = w.rememberedValue();
                if (i49 != 0 || o48 == a5) {
                    o48 = new ModifierLockLambda(wz9, r17, (byte) 19);
                    w.updateRememberedValue(o48);
                }
                ValueProducer lz16 = (ValueProducer) o48;
                int i50 = (i34 == 8388608 ? 1 : 0) | (i33 == 1048576 ? 1 : 0);
                Object o49 = w.rememberedValue();
                if (i50 != 0 || o49 == a5) {
                    o49 = new ModifierToggleLambda(wz9, wz8, r18, (byte) 1);
                    w.updateRememberedValue(o49);
                }
                ValueProducer lz17 = (ValueProducer) o49;
                int i51 = (i33 == 1048576 ? 1 : 0) | (i34 == 8388608 ? 1 : 0);
                Object o50 = w.rememberedValue();
                if (i51 != 0 || o50 == a5) {
                    o50 = new ModifierToggleLambda(wz9, wz8, r15, (byte) 2);
                    w.updateRememberedValue(o50);
                }
                ValueProducer lz18 = (ValueProducer) o50;
                int i52 = (i34 == 8388608 ? 1 : 0) | (i33 == 1048576 ? 1 : 0);
                Object o51 = w.rememberedValue();
                if (i52 != 0 || o51 == a5) {
                    o51 = new ModifierToggleLambda(wz9, wz8, r16, (byte) 3);
                    w.updateRememberedValue(o51);
                }
                ValueProducer lz19 = (ValueProducer) o51;
                boolean z27 = i39 == 131072;
                boolean z28 = (i40 > 16384 && w.changed(wz6) || (i22 & 0x6000) == 16384) | z27 | w.changed(lz13);
                Object o52 = w.rememberedValue();
                if (z28 || o52 == a5) {
                    o52 = new ToolbarActionLambda(wz7, wz6, lz13, (byte) 0);
                    w.updateRememberedValue(o52);
                }
                ResultCallback3 wz19 = (ResultCallback3) o52;
                Object o53 = w.rememberedValue();
                if (o53 == a5) {
                    o53 = new StateLambda(r22, (byte) 24);
                    w.updateRememberedValue(o53);
                }
                ResultCallback3 wz20 = (ResultCallback3) o53;
                Object o54 = w.rememberedValue();
                if (o54 == a5) {
                    o54 = new StateLambda(r8, (byte) 25);
                    w.updateRememberedValue(o54);
                }
                ResultCallback3 wz21 = (ResultCallback3) o54;
                int i53 = i20 << 3;
                // The bar gets the modifier flags and toggles, the settings values and the
                // keyboard toggle lz9. Many optional parameters are passed as null or false, with
                // the matching default bits set in the trailing masks.
                ExtraKeys.ExtraKeysBar(wz18, a9, ft, booleanValue2, booleanValue3, false, false, g1, lz15, lz16,
                        booleanValue4, lz17, false, settings, mode, z1, style, null, f2, f, lz18, lz19, null, false, null,
                        false, null, wz19, k, wz20, wz, list, wz1, lz, null, false, null, false, null, false, null, false,
                        null, null, null, lz9, null, null, wz21, bz5, w, 384,
                        i18 & 0x7fc00 | i38 & 0x380000 | i18 << 6 & 0x70000000, 805306368,
                        i53 & 0x380 | (i20 & 0xe | i18 >> 24 & 0x70) | i53 & 0x1c00, 905969664, 130158688, 114680);
                w.endReplaceGroup();
            }
            // When z is false, a surface with the screen content is placed in the column. When z
            // is true, the same controls live in the floating overlay instead.
            if (!z) {
                w.startReplaceGroup(-1706232777);
                LocalKey paletteKey = PaletteLocals.CURRENT;
                Surfaces.surface(null, null, ((Palette) w.consume(paletteKey)).background,
                        ((Palette) w.consume(paletteKey)).content, 0.0F, 0.0F, null,
                        ComposableLambdas.remember(-1697693418,
                        new ScreenContent(lz6, lz9, lz10, lz8, s6, wz10, wz11, z4, r, r1, bk, s5, lz5, r4, yx, s3, r20), w),
                        w, 12582912, 115);
                w.endReplaceGroup();
            } else {
                w.startReplaceGroup(-1702755879);
                w.endReplaceGroup();
            }
            // Closes the column. Items emitted after this point are stacked in the outer box.
            w.endNode();
            if (z) {
                w.startReplaceGroup(453302302);
                // While the overlay is visible, a full-size clickable box covers the screen, and a
                // tap on it runs the setter over r19.
                if (isVisible(r19)) {
                    w.startReplaceGroup(453106444);
                    Modifier bz5 = DimensionUtils.fillSize(a7);
                    Object o43 = w.rememberedValue();
                    MutableInteractionSource s8 = (MutableInteractionSource) (o43 == a5 ? NodeHelpers.newInteractionSource(w) : o43);
                    Object o44 = w.rememberedValue();
                    if (o44 == a5) {
                        o44 = new StateSetter(r19, (byte) 8);
                        w.updateRememberedValue(o44);
                    }
                    BoxLayouts.Box(VisibilityKt.clickable(bz5, s8, null, false, null, (ValueProducer) o44, 28), w, 0);
                    w.endReplaceGroup();
                } else {
                    w.startReplaceGroup(453416847);
                    w.endReplaceGroup();
                }
                Object o43 = w.rememberedValue();
                if (o43 == a5) {
                    // r28 holds the floating button's drag offset, starting at zero.
                    o43 = MutableStates.mutableStateOf(ComposeBridges.offsetOf(0L));
                    w.updateRememberedValue(o43);
                }
                MutableState r28 = (MutableState) o43;
                Object o44 = w.rememberedValue();
                if (o44 == a5) {
                    o44 = MutableStates.mutableStateOf(null);
                    w.updateRememberedValue(o44);
                }
                MutableState r29 = (MutableState) o44;
                // The floating button shows only while the overlay is hidden. The overlay below
                // uses the opposite condition, so only one of them is visible at a time.
                boolean z24 = !isVisible(r19);
                EnterTransition mg = Transitions.fadeIn(null, 3);
                ExitTransition ri = Transitions.fadeOut(null, 3);
                // Both the button and the overlay are aligned to the box corner chosen by corner.
                BiasAlignment e = toPalette(corner);
                BoxScopeInstance placement = BoxScopeInstance.INSTANCE;
                Modifier bz5 = placement.align(a7, e);
                Object o45 = w.rememberedValue();
                if (o45 == a5) {
                    o45 = new StateLambda(r28, (byte) 26);
                    w.updateRememberedValue(o45);
                }
                Modifier bz6 = OffsetModifiers.offset(bz5, (ResultCallback3) o45);
                Object o47 = w.rememberedValue();
                if (o47 == a5) {
                    o47 = new StateLambda(r29, (byte) 27);
                    w.updateRememberedValue(o47);
                }
                // The position handler writes the button's layout position into r29 so the drag
                // handler can use it.
                Modifier bz7 = Modifiers.positionHandler(bz6, (ResultCallback3) o47);
                int i47 = (i25 & 0x380) == 256 ? 1 : 0;
                Object o48 = w.rememberedValue();
                if (i47 != 0 || o48 == a5) {
                    // Rebuilt when wz13 (slot 2 of i25) is flagged different. It reads r29 and
                    // updates r28 during drags.
                    o48 = new DragHandler(wz13, r29, r28, (byte) 0);
                    w.updateRememberedValue(o48);
                }
                PointerInputEventHandler handler = (PointerInputEventHandler) o48;
                Modifier bz8 = PointerInputKt.pointerInput(bz7, UnitKey.INSTANCE, handler);
                boolean f2 = w.changed(mx3);
                Object o49 = w.rememberedValue();
                if (f2 || o49 == a5) {
                    // The layer applies the animated alpha from mx3, so the button dims while r21
                    // is true.
                    o49 = new AlphaLayer(mx3, (byte) 4);
                    w.updateRememberedValue(o49);
                }
                VisibilityKt.animatedVisibility(z24, Modifiers.layer(bz8, (ResultCallback3) o49), mg, ri, null,
                        ComposableLambdas.remember(-1256628122, new FloatingButtonContent(r19, (byte) 7), w), w, 200064,
                        16);
                boolean h1 = isVisible(r19);
                EnterTransition mg1 = Transitions.fadeIn(null, 3);
                ExitTransition ri1 = Transitions.fadeOut(null, 3);
                // The overlay carries the same arguments as the in-column surface, plus r19 so it
                // can hide itself.
                VisibilityKt.animatedVisibility(h1, placement.align(a7, toPalette(corner)), mg1, ri1, null,
                        ComposableLambdas.remember(1077865117,
                        new OverlayContent(lz6, lz9, lz10, lz8, s6, wz10, wz11, z4, r, r1, bk, s5, lz5, r19, r4, yx, s3,
                        r20), w), w, 200064, 16);
                w.endReplaceGroup();
            } else {
                w.startReplaceGroup(460606863);
                w.endReplaceGroup();
            }
            // Closes the outer box.
            w.endNode();
            // While r20 is set, a label with two strings is shown. It changes the scale through
            // wz11, and its dismiss lambda runs the setter over r20.
            if (isRequested(r20)) {
                w.startReplaceGroup(-353306982);
                String s8 = StringResources.stringResource(w, 2131822169);
                String s9 = StringResources.stringResource(w, 2131822156);
                int i47 = (i23 & 0x70000) == 131072 ? 1 : 0;
                Object o43 = w.rememberedValue();
                if (i47 != 0 || o43 == a5) {
                    // Rebuilt when wz11 (slot 5 of i23) is flagged different.
                    o43 = new ScaleChanger(wz11, (byte) 10);
                    w.updateRememberedValue(o43);
                }
                ResultCallback3 wz18 = (ResultCallback3) o43;
                Object o44 = w.rememberedValue();
                if (o44 == a5) {
                    o44 = new StateSetter(r20, (byte) 9);
                    w.updateRememberedValue(o44);
                }
                // f1 moves from slot 4 of i23 (bits 13 to 15) down to slot 0 for the label's first
                // argument.
                MaterialUiKt.ProgressLabel(f1, s8, s9, wz18, (ValueProducer) o44, w, i23 >> 12 & 0xe | 0x6000);
                w.endReplaceGroup();
            } else {
                w.startReplaceGroup(-352942763);
                w.endReplaceGroup();
            }
        } else {
            w.skipToGroupEnd();
        }
        ScopeUpdateScope scope = w.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CanvasScreenRestart(bitmap, mx, z, settings, mode, z1, i, f, style, list, wz, wz1, lz,
                    a, a1, a2, a3, a4, lz1, lz3, lz4, wz3, wz4, wz5, wz6, wz7, wz8, wz9, lz5, lz6, jj, cj, s, wz10, f1,
                    wz11, xx, wz12, lz7, i1, lz8, corner, wz13, z3, s1, i2, i3, i4, i5, i6));
        }
    }

    /**
     * Unboxes a Boolean state. A null value throws on unboxing. The seven readers below behave
     * identically and differ only in name.
     */
    public static final boolean isSettled(MutableState r) {
        return (Boolean) r.getValue();
    }

    public static final boolean isPending(MutableState r) {
        return (Boolean) r.getValue();
    }

    public static final boolean isDismissed(MutableState r) {
        return (Boolean) r.getValue();
    }

    public static final boolean isVisible(MutableState r) {
        return (Boolean) r.getValue();
    }

    public static final boolean isRequested(MutableState r) {
        return (Boolean) r.getValue();
    }

    public static final boolean isActive(MutableState r) {
        return (Boolean) r.getValue();
    }

    public static final boolean isEnabled(MutableState r) {
        return (Boolean) r.getValue();
    }

    /**
     * Draws a 40-size icon toggle whose checked state is z and whose change runs a lambda over lz.
     */
    public static final void ShowActionButton(boolean z, ValueProducer lz, Composer mu, int i) {
        Composer w = (Composer) mu;
        w.startRestartGroup(-37992137);
        int i2 = (w.changed(z) ? 4 : 2) | i | (w.changedInstance(lz) ? 32 : 16);
        int i3 = 0;
        if (w.shouldExecute((i2 & 0x13) != 18, i2 & 1)) {
            // 32 is "different" in slot 1 (bits 4 to 6), which holds lz. A changed lz rebuilds the
            // toggle lambda, and i3 supplies 0 as false.
            int i4 = (i2 & 0x70) == 32 ? 1 : i3;
            Object o = w.rememberedValue();
            if (i4 != 0 || o == ComposerEmptySlot.EMPTY) {
                o = new ToggleLambda(lz, (byte) 16);
                w.updateRememberedValue(o);
            }
            // The icon content receives z, so the icon can follow the checked state.
            ToggleButtons.iconToggle(z, (ResultCallback3) o, DimensionUtils.size(ComposeUnits.INSTANCE, 40.0F), false,
                    null, null, ComposableLambdas.remember(1885937346, new ToggleIconContent((byte) 12, z), w), w,
                    i2 & 0xe | 0xc00180);
        } else {
            w.skipToGroupEnd();
        }
        ScopeUpdateScope z2 = w.endRestartGroup();
        if (z2 != null) {
            z2.updateScope((kotlin.jvm.functions.Function2) new ActionButtonRestart(z, lz, i, (byte) 6));
        }
    }

    // Set-1 keyboard scan code for a key; extended keys carry the 0xE0 prefix in the high byte.
    public static final Integer toKeyCode(long j) {
        int token = Keys.INIT_TOKEN;
        // Each key is tested in turn and the first match returns. For example, Enter returns 28,
        // which is 0x1C.
        if (Keys.matches(j, Keys.KEY_ENTER)) {
            return 28;
        }
        if (Keys.matches(j, Keys.KEY_TAB)) {
            return 15;
        }
        if (Keys.matches(j, Keys.KEY_ESCAPE)) {
            return 1;
        }
        if (Keys.matches(j, Keys.KEY_BACKSPACE)) {
            return 14;
        }
        if (Keys.matches(j, Keys.KEY_DELETE)) {
            // Delete returns 57427, which is 0xE053: prefix 0xE0 and the same low byte 0x53 as
            // numpad dot (83).
            return 57427;
        }
        if (Keys.matches(j, Keys.KEY_INSERT)) {
            return 57426;
        }
        if (Keys.matches(j, Keys.KEY_LEFT)) {
            // The arrow keys share low bytes with numpad digits. For example, Left is 57419 =
            // 0xE04B and numpad 4 is 75 = 0x4B.
            return 57419;
        }
        if (Keys.matches(j, Keys.KEY_RIGHT)) {
            return 57421;
        }
        if (Keys.matches(j, Keys.KEY_UP)) {
            return 57416;
        }
        if (Keys.matches(j, Keys.KEY_DOWN)) {
            return 57424;
        }
        if (Keys.matches(j, Keys.KEY_HOME)) {
            return 57415;
        }
        if (Keys.matches(j, Keys.KEY_END)) {
            return 57423;
        }
        if (Keys.matches(j, Keys.KEY_PAGE_UP)) {
            return 57417;
        }
        if (Keys.matches(j, Keys.KEY_PAGE_DOWN)) {
            return 57425;
        }
        if (Keys.matches(j, Keys.KEY_SHIFT_LEFT)) {
            // Right Shift is 54, with no 0xE0 prefix, unlike the right-hand Ctrl and Alt.
            return 42;
        }
        if (Keys.matches(j, Keys.KEY_SHIFT_RIGHT)) {
            return 54;
        }
        if (Keys.matches(j, Keys.KEY_CTRL_LEFT)) {
            return 29;
        }
        if (Keys.matches(j, Keys.KEY_CTRL_RIGHT)) {
            // Right Ctrl is 57373 = 0xE01D, the left Ctrl code 29 (0x1D) with the extended prefix.
            return 57373;
        }
        if (Keys.matches(j, Keys.KEY_ALT_LEFT)) {
            return 56;
        }
        if (Keys.matches(j, Keys.KEY_ALT_RIGHT)) {
            return 57400;
        }
        if (Keys.matches(j, Keys.KEY_META_LEFT)) {
            return 57435;
        }
        if (Keys.matches(j, Keys.KEY_META_RIGHT)) {
            return 57436;
        }
        if (Keys.matches(j, Keys.KEY_F1)) {
            return 59;
        }
        if (Keys.matches(j, Keys.KEY_F2)) {
            return 60;
        }
        if (Keys.matches(j, Keys.KEY_F3)) {
            return 61;
        }
        if (Keys.matches(j, Keys.KEY_F4)) {
            return 62;
        }
        if (Keys.matches(j, Keys.KEY_F5)) {
            return 63;
        }
        if (Keys.matches(j, Keys.KEY_F6)) {
            return 64;
        }
        if (Keys.matches(j, Keys.KEY_F7)) {
            return 65;
        }
        if (Keys.matches(j, Keys.KEY_F8)) {
            return 66;
        }
        if (Keys.matches(j, Keys.KEY_F9)) {
            return 67;
        }
        if (Keys.matches(j, Keys.KEY_F10)) {
            return 68;
        }
        if (Keys.matches(j, Keys.KEY_F11)) {
            // F11 and F12 return 87 and 88, not the 69 and 70 that would follow F10's 68.
            return 87;
        }
        if (Keys.matches(j, Keys.KEY_F12)) {
            return 88;
        }
        if (Keys.matches(j, Keys.KEY_NUMPAD_0)) {
            return 82;
        }
        if (Keys.matches(j, Keys.KEY_NUMPAD_1)) {
            return 79;
        }
        if (Keys.matches(j, Keys.KEY_NUMPAD_2)) {
            return 80;
        }
        if (Keys.matches(j, Keys.KEY_NUMPAD_3)) {
            return 81;
        }
        if (Keys.matches(j, Keys.KEY_NUMPAD_4)) {
            return 75;
        }
        if (Keys.matches(j, Keys.KEY_NUMPAD_5)) {
            return 76;
        }
        if (Keys.matches(j, Keys.KEY_NUMPAD_6)) {
            return 77;
        }
        if (Keys.matches(j, Keys.KEY_NUMPAD_7)) {
            return 71;
        }
        if (Keys.matches(j, Keys.KEY_NUMPAD_8)) {
            return 72;
        }
        if (Keys.matches(j, Keys.KEY_NUMPAD_9)) {
            return 73;
        }
        if (Keys.matches(j, Keys.KEY_NUMPAD_ENTER)) {
            // Numpad Enter is 57372 = 0xE01C, main Enter's 0x1C with the prefix. Numpad divide
            // (0xE035) pairs the same way with slash (53).
            return 57372;
        }
        if (Keys.matches(j, Keys.KEY_NUMPAD_DIVIDE)) {
            return 57397;
        }
        if (Keys.matches(j, Keys.KEY_NUMPAD_MULTIPLY)) {
            return 55;
        }
        if (Keys.matches(j, Keys.KEY_NUMPAD_SUBTRACT)) {
            return 74;
        }
        if (Keys.matches(j, Keys.KEY_NUMPAD_ADD)) {
            return 78;
        }
        int token2 = Keys.INIT_TOKEN;
        if (Keys.matches(j, Keys.KEY_NUMPAD_DOT)) {
            return 83;
        }
        if (Keys.matches(j, Keys.KEY_NUM_LOCK)) {
            return 69;
        }
        // Letter codes follow keyboard rows, not the alphabet: Q to P run 16 to 25 and A to L run
        // 30 to 38.
        if (Keys.matches(j, Keys.KEY_A)) {
            return 30;
        }
        if (Keys.matches(j, Keys.KEY_B)) {
            return 48;
        }
        if (Keys.matches(j, Keys.KEY_C)) {
            return 46;
        }
        if (Keys.matches(j, Keys.KEY_D)) {
            return 32;
        }
        if (Keys.matches(j, Keys.KEY_E)) {
            return 18;
        }
        if (Keys.matches(j, Keys.KEY_F)) {
            return 33;
        }
        if (Keys.matches(j, Keys.KEY_G)) {
            return 34;
        }
        if (Keys.matches(j, Keys.KEY_H)) {
            return 35;
        }
        if (Keys.matches(j, Keys.KEY_I)) {
            return 23;
        }
        if (Keys.matches(j, Keys.KEY_J)) {
            return 36;
        }
        if (Keys.matches(j, Keys.KEY_K)) {
            return 37;
        }
        if (Keys.matches(j, Keys.KEY_L)) {
            return 38;
        }
        if (Keys.matches(j, Keys.KEY_M)) {
            return 50;
        }
        if (Keys.matches(j, Keys.KEY_N)) {
            return 49;
        }
        if (Keys.matches(j, Keys.KEY_O)) {
            return 24;
        }
        if (Keys.matches(j, Keys.KEY_P)) {
            return 25;
        }
        if (Keys.matches(j, Keys.KEY_Q)) {
            return 16;
        }
        if (Keys.matches(j, Keys.KEY_R)) {
            return 19;
        }
        if (Keys.matches(j, Keys.KEY_S)) {
            return 31;
        }
        if (Keys.matches(j, Keys.KEY_T)) {
            return 20;
        }
        if (Keys.matches(j, Keys.KEY_U)) {
            return 22;
        }
        if (Keys.matches(j, Keys.KEY_V)) {
            return 47;
        }
        if (Keys.matches(j, Keys.KEY_W)) {
            return 17;
        }
        if (Keys.matches(j, Keys.KEY_X)) {
            return 45;
        }
        if (Keys.matches(j, Keys.KEY_Y)) {
            return 21;
        }
        if (Keys.matches(j, Keys.KEY_Z)) {
            return 44;
        }
        // Digits 1 to 9 return 2 to 10, and 0 returns 11.
        if (Keys.matches(j, Keys.KEY_1)) {
            return 2;
        }
        if (Keys.matches(j, Keys.KEY_2)) {
            return 3;
        }
        if (Keys.matches(j, Keys.KEY_3)) {
            return 4;
        }
        if (Keys.matches(j, Keys.KEY_4)) {
            return 5;
        }
        if (Keys.matches(j, Keys.KEY_5)) {
            return 6;
        }
        if (Keys.matches(j, Keys.KEY_6)) {
            return 7;
        }
        if (Keys.matches(j, Keys.KEY_7)) {
            return 8;
        }
        if (Keys.matches(j, Keys.KEY_8)) {
            return 9;
        }
        if (Keys.matches(j, Keys.KEY_9)) {
            return 10;
        }
        if (Keys.matches(j, Keys.KEY_0)) {
            return 11;
        }
        if (Keys.matches(j, Keys.KEY_SPACE)) {
            return 57;
        }
        if (Keys.matches(j, Keys.KEY_GRAVE)) {
            return 41;
        }
        if (Keys.matches(j, Keys.KEY_MINUS)) {
            return 12;
        }
        if (Keys.matches(j, Keys.KEY_EQUALS)) {
            return 13;
        }
        if (Keys.matches(j, Keys.KEY_LEFT_BRACKET)) {
            return 26;
        }
        if (Keys.matches(j, Keys.KEY_RIGHT_BRACKET)) {
            return 27;
        }
        if (Keys.matches(j, Keys.KEY_BACKSLASH)) {
            return 43;
        }
        if (Keys.matches(j, Keys.KEY_SEMICOLON)) {
            return 39;
        }
        if (Keys.matches(j, Keys.KEY_APOSTROPHE)) {
            return 40;
        }
        if (Keys.matches(j, Keys.KEY_COMMA)) {
            return 51;
        }
        if (Keys.matches(j, Keys.KEY_PERIOD)) {
            return 52;
        }
        int token3 = Keys.INIT_TOKEN;
        if (Keys.matches(j, Keys.KEY_SLASH)) {
            return 53;
        }
        // Keys without a mapping return null, so callers must handle a missing scan code.
        return null;
    }

    // Touchscreen mode becomes direct input when z is false.
    public static final String resolveInputMode(String s, boolean z) {
        // For example, ("TOUCHSCREEN", true) stays "TOUCHSCREEN" and ("TOUCHPAD", false) stays
        // "TOUCHPAD".
        return s.equals("TOUCHSCREEN") && !z ? "DIRECT" : s;
    }

    /**
     * Maps corner ordinals 0 to 5 to top-start, top-centre, top-end, bottom-start, bottom-centre
     * and bottom-end alignments.
     */
    public static final BiasAlignment toPalette(CornerPosition corner) {
        int ordinal = corner.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            if (ordinal == 5) {
                                return ComposeKeys.BOTTOM_END;
                            }
                            // Any other ordinal goes through the no-branch error path.
                            Errors.noWhenBranchMatched();
                            return null;
                        }
                        return ComposeKeys.BOTTOM_CENTER;
                    }
                    return ComposeKeys.BOTTOM_START;
                }
                return ComposeKeys.TOP_END;
            }
            return ComposeKeys.TOP_CENTER;
        }
        return ComposeKeys.TOP_START;
    }
}
