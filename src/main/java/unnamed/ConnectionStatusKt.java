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

public abstract class ConnectionStatusKt {

    /**
     * This is a shared flow that holds 0L. RemoteDesktopScreen substitutes it for ox2 when the
     * caller leaves that argument to its default (bit 4 of i6).
     */
    public static final MutableValueFlow ZeroOffset = CommonKt.flowOf(0L);

    /**
     * This draws a centred column: a title, a status line chosen by connectionState, optional hint
     * and detail cards for the message s2, and an optional row of buttons. s is compared against
     * "RDP", so it must be non-null.
     */
    public static final void ShowConnectionStatus(String s, String s2, ConnectionState8 connectionState, ValueProducer lz,
            ValueProducer Function0, Composer mu, int i) {
        Composer w = (Composer) mu;
        // Every start call below is paired with an end, including the empty groups in else
        // branches. The group structure therefore stays the same whichever branch runs.
        w.startRestartGroup(-1905248656);
        int i2;
        if ((i & 6) == 0) {
            i2 = (w.changed(s) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 0x30) == 0) {
            i2 |= w.changed(s2) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i2 |= w.changed(connectionState.ordinal()) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            i2 |= w.changedInstance(lz) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            i2 |= w.changedInstance(Function0) ? 16384 : 8192;
        }
        // Each argument owns a three-bit slot in i2: bits 1-3 for s, 4-6 for s2, 7-9 for
        // connectionState, 10-12 for lz and 13-15 for lz2. A slot gets 4 (or 32, 256, 2048, 16384)
        // when the value differs and 2 (or 16, 128, 1024, 8192) when it matches. With mask 0x2493,
        // the result equals 9362 only when bit 0 is clear and every slot holds its "same" value,
        // so the second argument is false only then.
        if (w.shouldExecute((i2 & 0x2493) != 9362, i2 & 1)) {
            Modifier bz = CommonKt.padding(DimensionUtils.FILL_WIDTH, 24.0F);
            HorizontalBias rVar = ComposeKeys.CENTER_HORIZONTALLY;
            MeasurePolicy sgVar = ColumnLayouts.columnPolicy(SharedValues.CENTER_ARRANGEMENT, rVar, w, 54);
            // Long.hashCode folds the 64-bit key hash into the int that the composite-key setter
            // stores.
            int hashCode = Long.hashCode(w.getCompositeKeyHashCode());
            CompositionLocalMap dnVar = w.getCurrentCompositionLocalMap();
            Modifier bz1 = ModifierMaterializer.materialize(w, bz);
            CommonDefaults.Companion.getClass();
            w.startReusableNode();
            boolean z = w.getInserting();
            NodeConstructor rw = NodeConstructors.CONSTRUCTOR;
            if (z) {
                w.createNode(rw);
            } else {
                w.useNode();
            }
            NodeSetter nt = ComposeKeys.SET_MEASURE_POLICY;
            ViewUtilsKt.emitValue(w, nt, sgVar);
            NodeSetter nt1 = ComposeKeys.SET_LOCAL_MAP;
            ViewUtilsKt.emitValue(w, nt1, dnVar);
            Integer integer = hashCode;
            NodeSetter nt2 = ComposeKeys.SET_COMPOSITE_KEY;
            ViewUtilsKt.emitValue(w, nt2, integer);
            ViewUtilsKt.emitUnit(w);
            NodeSetter nt3 = ComposeKeys.SET_MODIFIER;
            ViewUtilsKt.emitValue(w, nt3, bz1);
            TextComposable.text(s, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ThemeKt.typography(w).headline, w, i2 & 0xe, 0, 131070);
            Modifier dVar = ComposeUnits.INSTANCE;
            Spacers.space(w, DimensionUtils.height(dVar, 16.0F));
            int ordinal = connectionState.ordinal();
            // The ordinals 0, 1 and 2 each draw their own group with a distinct key. Any other
            // ordinal throws, so adding a ConnectionState constant needs a branch here.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw ComposeErrors.invalidBranch(w, 1729836916, false);
                    }
                    w.startReplaceGroup(2086599817);
                    String b2 = StringResources.stringResource(w, 2131822196);
                    TextStyle i3 = ThemeKt.typography(w).body;
                    TextComposable.text(b2, null, ThemeKt.colorScheme(w).errorColor, 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, i3, w, 0, 0, 131066);
                    w.endReplaceGroup();
                } else {
                    w.startReplaceGroup(2086170312);
                    ProgressIndicators.CircularProgress(null, 0L, 0.0F, 0L, 0, 0.0F, w, 0, 63);
                    String h = ComposeSnippets.spacedString(12.0F, 2131822197, w, w, dVar);
                    TextStyle i4 = ThemeKt.typography(w).body;
                    TextComposable.text(h, null, ThemeKt.colorScheme(w).secondaryText, 0L, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, i4, w, 0, 0, 131066);
                    w.endReplaceGroup();
                }
            } else {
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
            // A null s2 skips both cards. A non-null s2 always draws the detail card, even when
            // connectionState is not Error.
            if (s2 != null) {
                w.startReplaceGroup(2086942491);
                boolean equals = s.equals("RDP");
                ErrorMessage hint = null;
                // The hints are matched only for "RDP", and equals is case-sensitive. The
                // substring tests run in a fixed order and the first match wins. A message holding
                // both "STANDARD_RDP_SECURITY" and "TimeSkew" gets the first hint, so reordering
                // these tests changes which hint users see.
                if (equals) {
                    if (StringUtils.contains(s2, "STANDARD_RDP_SECURITY", false)) {
                        hint = new ErrorMessage(2131822174, 2131822172, 2131822173,
                                "https://tracker.example/issues/106#issuecomment-4319030771");
                    } else if (StringUtils.contains(s2, "AlertReceived(InternalError)", false)) {
                        hint = new ErrorMessage(2131822181, 2131822180, null, null);
                    } else if (!StringUtils.contains(s2, "STATUS_LOGON_FAILURE", false)
                            && !StringUtils.contains(s2, "0xc000006d", false)) {
                        // If either "MessageAltered" or "public-key hash" is present, the else
                        // below builds the hint that carries a link.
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
                // An unmatched message still keeps the replace group balanced, using an empty
                // group with its own key.
                if (hint != null) {
                    CodeHelpers.applyPadding(16.0F, 2087287211, w, w, dVar);
                    UriHandler uriOpener = (UriHandler) w.consume(CompositionLocals.URI_HANDLER);
                    CardPalette wdVar = CardStyles.colors(ThemeKt.colorScheme(w).hintBackground, 0L, w, 14);
                    Cards.card(DimensionUtils.fillWidth(dVar, 1.0F), null, wdVar, null,
                            ComposableLambdas.remember(-1555863726, new HintCardContent(hint, uriOpener, (byte) 20), w), w,
                            196614, 26);
                    w.endReplaceGroup();
                } else {
                    w.startReplaceGroup(2088760424);
                    w.endReplaceGroup();
                }
                // The detail card showing the raw s2 text is drawn whenever s2 is non-null,
                // whatever the protocol and whether or not a hint matched.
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
            // Java binds && tighter than ||. The empty group is taken when the state is neither
            // Error nor Connecting, or when both lz and lz2 are null. The button row therefore
            // needs one of those two states and at least one callback.
            if (connectionState != errorState && connectionState != ConnectionState8.Connecting || lz == null && Function0 == null) {
                w.startReplaceGroup(2090210728);
                w.endReplaceGroup();
            } else {
                w.startReplaceGroup(2089522652);
                Spacers.space(w, DimensionUtils.height(dVar, 16.0F));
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
                NodeHelpers.setKeyHash(hashCode2, w, nt2, w);
                ViewUtilsKt.emitValue(w, nt3, x2);
                if (lz != null) {
                    w.startReplaceGroup(822576954);
                    Buttons.button(lz, null, false, null, null, null,
                            ComposableLambdas.remember(-1924440084, new PrimaryButtonContent(connectionState, (byte) 14), w),
                            w, i2 >> 9 & 0xe | 0x30000000, 510);
                    w.endReplaceGroup();
                } else {
                    w.startReplaceGroup(822826814);
                    w.endReplaceGroup();
                }
                // The secondary text button appears only in the Error state, even though the row
                // also renders for Connecting.
                if (Function0 != null && connectionState == errorState) {
                    w.startReplaceGroup(822986185);
                    Buttons.textButton(Function0, null, false, null, null, null, null, null,
                            SharedValues.SECONDARY_BUTTON_CONTENT, w, 0x30000000 | i2 >> 12 & 0xe, 510);
                    w.endReplaceGroup();
                } else {
                    w.startReplaceGroup(823098622);
                    w.endReplaceGroup();
                }
                w.endNode();
                w.endReplaceGroup();
            }
            w.endNode();
        } else {
            w.skipToGroupEnd();
        }
        ScopeUpdateScope z = w.endRestartGroup();
        if (z != null) {
            // The restart block re-invokes this function with the original arguments and the
            // caller's flags i, not the computed i2.
            z.updateScope((kotlin.jvm.functions.Function2) new ShowConnectionStatusLambda(s, s2, connectionState, lz, Function0, i, (byte) 5));
        }
    }

    public static final void ShowPointerMode(String s, ResultCallback3 wz, ResultCallback3 Function1, ValueProducer lz,
            boolean z, boolean z2, Composer mu, int i, int i2) {
        NodeSetter nt = ComposeKeys.SET_MODIFIER;
        NodeSetter nt1 = ComposeKeys.SET_COMPOSITE_KEY;
        NodeSetter nt2 = ComposeKeys.SET_LOCAL_MAP;
        NodeSetter nt3 = ComposeKeys.SET_MEASURE_POLICY;
        Composer w = (Composer) mu;
        w.startRestartGroup(1528340027);
        Integer integer = 6;
        // Here the slots for s, wz and wz2 are always compared. The callers' bits in i for those
        // slots are ORed in rather than checked first.
        int i3 = (w.changed(s) ? 4 : 2) | i | (w.changedInstance(wz) ? 32 : 16) | (w.changedInstance(Function1) ? 256 : 128);
        int i4 = i2 & 0x10;
        // Bit 0x10 of i2 means z was left to its default. Its slot is forced to 0x6000, and z
        // becomes false once the body runs.
        if (i4 != 0) {
            i3 |= 0x6000;
        } else if ((i & 0x6000) == 0) {
            i3 |= w.changed(z) ? 16384 : 8192;
        }
        int i5 = i3 | (w.changed(z2) ? 131072 : 65536);
        ScopeUpdateScope scope;
        PointerModeRestart restart;
        // Mask 0x12493 covers bit 0 and the "same" bit of all six slots. 74898 (0x12492) means
        // none changed.
        if (w.shouldExecute((0x12493 & i5) != 74898, i5 & 1)) {
            if (i4 != 0) {
                z = false;
            }
            // A null wz draws nothing. The restart group is closed before the early return, so the
            // group structure stays balanced and the restart block is still registered.
            if (wz == null) {
                scope = w.endRestartGroup();
                if (scope != null) {
                    restart = new PointerModeRestart(s, wz, Function1, lz, z, z2, i, i2, (byte) 0);
                    scope.updateScope((kotlin.jvm.functions.Function2) restart);
                    return;
                }
                return;
            }
            boolean q = s.equals("TOUCHPAD");
            // Touchscreen counts as active only when z2 is true. Without z2, TOUCHSCREEN is
            // handled like any mode other than TOUCHPAD.
            boolean z3 = z2 && s.equals("TOUCHSCREEN");
            // The mode a tap on the switch moves to.
            String nextMode = s.equals("TOUCHPAD") && z2 ? "TOUCHSCREEN"
                    : s.equals("TOUCHPAD") || z2 && s.equals("TOUCHSCREEN") ? "DIRECT" : "TOUCHPAD";
            ComposableLambda content = ComposableLambdas.remember(-1890799974,
                    new FileDetailsContent(q, z3, wz, nextMode, Function1, lz), w);
            Modifier dVar = ComposeUnits.INSTANCE;
            NodeConstructor rw = NodeConstructors.CONSTRUCTOR;
            // z only chooses between a top-aligned column and a vertically centred row. The same
            // remembered content is placed in both.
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
        // z is passed here after its default was applied. The unchanged i2 still flags it as
        // defaulted, so a restart applies false again.
        restart = new PointerModeRestart(s, wz, Function1, lz, z, z2, i, i2, (byte) 1);
        scope.updateScope((kotlin.jvm.functions.Function2) restart);
    }


    /**
     * The state must hold a non-null Boolean, because unboxing null throws a NullPointerException.
     * The same rule holds for the six helpers below.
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
     * This is a 40-unit icon toggle whose checked state is z. Toggling runs the remembered
     * callback built from lz.
     */
    public static final void ShowActionButton(boolean z, ValueProducer lz, Composer mu, int i) {
        Composer w = (Composer) mu;
        w.startRestartGroup(-37992137);
        int i2 = (w.changed(z) ? 4 : 2) | i | (w.changedInstance(lz) ? 32 : 16);
        int i3 = 0;
        // 0x13 covers bit 0 and the "same" bits of z and lz. 18 means both unchanged.
        if (w.shouldExecute((i2 & 0x13) != 18, i2 & 1)) {
            // Only a change in lz (32 in the 0x70 slot) rebuilds the toggle callback. A changed z
            // alone reuses it.
            int i4 = (i2 & 0x70) == 32 ? 1 : i3;
            Object o = w.rememberedValue();
            if (i4 != 0 || o == ComposerEmptySlot.EMPTY) {
                o = new ToggleLambda(lz, (byte) 16);
                w.updateRememberedValue(o);
            }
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
        // The numeric codes below follow the rule in the comment above. Delete is 0xE053 = 57427,
        // and Right Ctrl is 0xE01D = 57373.
        int token = Keys.INIT_TOKEN;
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
            return 57427;
        }
        if (Keys.matches(j, Keys.KEY_INSERT)) {
            return 57426;
        }
        if (Keys.matches(j, Keys.KEY_LEFT)) {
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
            // Home (57415 = 0xE047) shares its low byte with numpad 7 (71). Only the 0xE0 prefix
            // tells the navigation key from the numpad key. The same holds for End/numpad 1,
            // Insert/numpad 0 and the arrows/numpad 4, 6, 8, 2.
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
            return 42;
        }
        if (Keys.matches(j, Keys.KEY_SHIFT_RIGHT)) {
            return 54;
        }
        if (Keys.matches(j, Keys.KEY_CTRL_LEFT)) {
            return 29;
        }
        if (Keys.matches(j, Keys.KEY_CTRL_RIGHT)) {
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
            // Numpad Enter is 0xE01C = 57372, the prefixed form of Enter (28). Numpad divide is
            // prefixed as well (0xE035), but numpad multiply (55) is not.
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
        // A key with no entry here returns null. Callers must treat null as "no scan code" rather
        // than as a code.
        return null;
    }

    // Touchscreen mode becomes direct input when z is false.
    public static final String resolveInputMode(String s, boolean z) {
        // Only the exact string "TOUCHSCREEN" is rewritten, and every other mode passes through
        // unchanged. s must be non-null because equals is called on it.
        return s.equals("TOUCHSCREEN") && !z ? "DIRECT" : s;
    }

    public static final BiasAlignment toPalette(CornerPosition corner) {
        // Ordinals 0 to 5 map in order to TOP_START, TOP_CENTER, TOP_END, BOTTOM_START,
        // BOTTOM_CENTER and BOTTOM_END. corner must be non-null.
        int ordinal = corner.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            if (ordinal == 5) {
                                return ComposeKeys.BOTTOM_END;
                            }
                            // Any seventh constant reaches the no-branch handler, and if that
                            // returns, the result is null.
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
