/*
 * Builds the Compose UI for a key manager: the main screen, its dialogs, and the list rows for SSH
 * keys, saved passwords, repository identities and generated codes. MainScreen is the hub. It
 * resolves KeyManagerViewModel and CaDiscoveryRepository from the ViewModelStoreOwner and turns
 * their fields into MutableState values. It also keeps remembered flags and nullable holders that
 * decide which dialogs are composed after the scaffold. The dialogs (ConfirmDialog,
 * PassphraseDialog, InputField, CreatePasswordDialog, ErrorText, SignatureSection, ItemsScreen,
 * ActionButtons) get callbacks that MainScreen remembers, and those callbacks close a dialog by
 * writing its controlling state back. Most composables share one protocol: open a restart group,
 * pack per-argument change bits into dirty words, run or skip the body, close the group, and
 * register a restart lambda holding the same arguments.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Reflection;
import androidx.compose.ui.BiasAlignment;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.compose.ui.platform.ClipboardManager;

/**
 * Holds only static members and is abstract, so it is never instantiated, and callers reach every
 * screen as KeyScreensKt.Name. The two KeyInfoRow overloads differ only in the type of their
 * fourth parameter.
 */
public abstract class KeyScreensKt {
    /**
     * Five lower-case feature names held in a Set. Set.contains compares with equals, so a lookup
     * of "SSH" would not match "ssh".
     */
    public static final Set FEATURE_KEYS = ArrayCollections.x0(new String[]{"ca", "ssh", "passwords", "age", "identities"});

    /**
     * Dialog listing the available key sources together with the installed SSH authentication providers.
     */
    public static final void ItemsScreen(int itemCount, ValueProducer onImportClick, ValueProducer onGenerateClick,
            ValueProducer onFilterClick, ValueProducer headerText, List subtitle, ResultCallback3 emptyText,
            ValueProducer onItemClick, ValueProducer onDeleteItem, ValueProducer onMoveToDisk,
            ValueProducer onToggleAutoStart, ValueProducer labelRes, ValueProducer onFileManagerClick,
            Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        // Opens the restart group that endRestartGroup closes further down. The fixed integer key
        // is compared with the stored group on each pass, so changing it makes the runtime treat
        // the old group's remembered values as belonging to different content.
        composerImpl.startRestartGroup(-1499045756);
        // Each parameter owns a three-bit slot starting at bit 3i+1. The OR adds the higher
        // constant when the argument differs from the last pass and the lower one when it is the
        // same, for seven parameters: itemCount in slot 0, onFilterClick in slot 3, subtitle in
        // slot 5, and emptyText, onItemClick, onDeleteItem and onMoveToDisk in slots 6 to 9. Slots
        // 1, 2 and 4 come only from the caller's changed bits. The last three parameters have no
        // slot in one int, so callers must pass stable objects there; MainScreen passes lambdas it
        // remembers once.
        int dirty = changed | (composerImpl.changed(itemCount) ? 4 : 2) | (composerImpl.changedInstance(onFilterClick) ? 2048 : 1024)
                | (composerImpl.changed(subtitle) ? 131072 : 65536) | (composerImpl.changedInstance(emptyText) ? 1048576 : 524288)
                | (composerImpl.changedInstance(onItemClick) ? 8388608 : 4194304)
                | (composerImpl.changedInstance(onDeleteItem) ? 67108864 : 33554432)
                | (composerImpl.changedInstance(onMoveToDisk) ? 536870912 : 268435456);
        // 0x12492493 keeps bit 0 plus the "same" bit of slots 0 to 9, and 306783378 is that mask
        // without bit 0. The body therefore runs unless every slot reads same and bit 0 is clear.
        // Worked from MainScreen's 25008: it sets bits 4, 5, 7, 8, 13 and 14, so slots 1, 2 and 4
        // already read same under the mask, and only the seven compared slots decide.
        if (composerImpl.shouldExecute((0x12492493 & dirty) != 306783378, dirty & 1)) {
            // onFileManagerClick goes to ScaffoldLayout.a first and is also wrapped by
            // ThemedContentRenderer tag 3; from MainScreen it is the remembered ToggleLambda over
            // itemsSheetState. DesktopScreenContent takes the other twelve arguments positionally
            // in its own order, with onMoveToDisk before onDeleteItem and emptyText last. Because
            // several of them share the ValueProducer type, reordering either list still compiles
            // but rebinds callbacks.
            ScaffoldLayout.a(onFileManagerClick, UiConstants.e0, null,
                    CoroutineLauncher.O(-1109360690, new ThemedContentRenderer(onFileManagerClick, (byte) 3), composerImpl),
                    null, UiConstants.g0,
                    CoroutineLauncher.O(1481689937, new DesktopScreenContent(onImportClick, itemCount, onGenerateClick,
                            onFilterClick, headerText, subtitle, onItemClick, onMoveToDisk, onDeleteItem,
                            onToggleAutoStart, labelRes, emptyText), composerImpl),
                    null, 0L, 0L, 0L, 0L, null, composerImpl, 1772598, 0, 16276);
        } else {
            // Nothing tracked has changed, so the runtime keeps this group's previously emitted
            // content and remembered slots as they are.
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when this group needs no restart scope. Otherwise the
        // restart lambda is built from all thirteen arguments and the caller's original changed
        // rather than dirty, so a restart repeats every comparison from scratch.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ItemsScreenLambda(itemCount, onImportClick, onGenerateClick, onFilterClick, headerText,
                    subtitle, emptyText, onItemClick, onDeleteItem, onMoveToDisk, onToggleAutoStart, labelRes,
                    onFileManagerClick, changed));
        }
    }

    /**
     * onExpandClick is an AgeIdentity, not a callback. It feeds both ScreenContentLambda instances
     * and the remembered click task, while index only reaches the ThemedContentRenderer slot.
     */
    public static final void InfoDialog(AgeIdentity onExpandClick, ValueProducer index, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-324548966);
        int dirty = (composerImpl.changedInstance(onExpandClick) ? 4 : 2) | changed | (composerImpl.changedInstance(index) ? 32 : 16);
        // 0x13 keeps bit 0 and the "same" bits of slots 0 and 1, and 18 is that pattern without
        // bit 0. The body runs when either argument differs or bit 0 forces a run.
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // The value provided by ThemeLocals.e is cast to ClipboardManager, so that local must
            // hold one; otherwise this cast throws ClassCastException on the first composition.
            ClipboardManager themeHolder = (ClipboardManager) composerImpl.consume(ThemeLocals.e);
            String label = NetworkUtils.J(composerImpl, 2131821642);
            Context context = (Context) composerImpl.consume(AndroidLocals.b);
            // Uses the non-short-circuit | so all four changed calls run on every pass. Each call
            // reads and updates its own slot, and skipping one with || would shift every later
            // slot read in this group.
            boolean invalid = composerImpl.changedInstance(themeHolder) | composerImpl.changedInstance(onExpandClick) | composerImpl.changedInstance(context)
                    | composerImpl.changed(label);
            Object cached = composerImpl.rememberedValue();
            // The click task is rebuilt when any of the four inputs differs or the slot still
            // holds ComposerEmptySlot.a. Otherwise the stored ActionTask2 is reused, which keeps
            // the modifier's click target the same object across recompositions.
            if (invalid || cached == ComposerEmptySlot.a) {
                ActionTask2 task = new ActionTask2(themeHolder, onExpandClick, context, label, (byte) 25);
                composerImpl.updateRememberedValue(task);
                cached = task;
            }
            ValueProducer onClick = (ValueProducer) cached;
            Modifier modifier = Globals.p(Companion.a, false, null, null, onClick, 15);
            // ScreenContentLambda appears twice over the same identity with tags 0 and 1, and
            // UiConstants.V fills the fourth position. Each lambda is constructed on every pass
            // from the current arguments under its own fixed integer key.
            AnimationDefaults.e(CoroutineLauncher.O(-1272504836, new ScreenContentLambda(onExpandClick, (byte) 0), composerImpl),
                    modifier,
                    CoroutineLauncher.O(-565470311, new ScreenContentLambda(onExpandClick, (byte) 1), composerImpl),
                    UiConstants.V,
                    CoroutineLauncher.O(-94113961, new ThemedContentRenderer(index, (byte) 1), composerImpl), null,
                    composerImpl, 224262, 452);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // ComposeLambda16 serves several restarts in this class (tags 21, 22 and 26), each
            // built with a different argument list. This one holds the original changed,
            // onExpandClick and index.
            scope.updateScope((kotlin.jvm.functions.Function2) new ComposeLambda16((byte) 21, changed, onExpandClick, index));
        }
    }

    /**
     * Two action buttons when enabled, a single one otherwise.
     */
    public static final void ToggleActions(boolean onEnableClick, ValueProducer onToggleClick, ValueProducer onStopClick,
            ValueProducer onRunFsckBackingDisk, ValueProducer onRunFsckUserDisk, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(331045139);
        // Five compared slots: onEnableClick in slot 0 and the four actions in slots 1 to 4, so
        // each action can trigger a rebuild of the remembered lambdas below.
        int dirty = changed | (composerImpl.changed(onEnableClick) ? 4 : 2) | (composerImpl.changedInstance(onToggleClick) ? 32 : 16)
                | (composerImpl.changedInstance(onStopClick) ? 256 : 128) | (composerImpl.changedInstance(onRunFsckBackingDisk) ? 2048 : 1024)
                | (composerImpl.changedInstance(onRunFsckUserDisk) ? 16384 : 8192);
        // 0x2493 keeps bit 0 and the "same" bits of slots 0 to 4, and 9362 is the all-same pattern
        // without bit 0.
        if (composerImpl.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            Object empty = ComposerEmptySlot.a;
            // The two branches open replace groups with different keys. Flipping onEnableClick
            // therefore discards the other branch's remembered lambdas instead of reusing slots
            // that hold a different action.
            if (onEnableClick) {
                composerImpl.startReplaceGroup(921064337);
                ComposableLambda firstLabel = UiConstants.R1;
                int toggleFlags = dirty & 0x70;
                // toggleFlags holds slot 1 (onToggleClick), where 32 means the argument differed,
                // and (dirty & 0x380) == 256 tests slot 2 (onStopClick) the same way. Worked: a
                // new onStopClick makes changedInstance true and adds 256, so firstChanged is 1
                // and a fresh SwitchLambda is stored. A caller that passed 384 for slot 2 never
                // triggers a rebuild through that slot, because 384 with 128 or 256 OR-ed in is
                // never exactly 256.
                int firstChanged = ((dirty & 0x380) == 256 ? 1 : 0) | (toggleFlags == 32 ? 1 : 0);
                // Two rememberedValue reads happen in a fixed order inside this group: first the
                // tag 6 SwitchLambda, then tag 7. Swapping them would hand each button the other's
                // stored lambda on the next pass.
                Object firstAction = composerImpl.rememberedValue();
                if (firstChanged != 0 || firstAction == empty) {
                    firstAction = new SwitchLambda(onToggleClick, onStopClick, (byte) 6);
                    composerImpl.updateRememberedValue(firstAction);
                }
                // Both buttons pass the same trailing flags, 3078 and 500; only the label
                // constant, the action and the fourth constant (S1 here, U1 below) differ.
                ComposeWidgets.b(firstLabel, (ValueProducer) firstAction, null, UiConstants.S1, null, false, null, null,
                        composerImpl, 3078, 500);
                ComposableLambda secondLabel = UiConstants.T1;
                // The second action depends on onToggleClick and on slot 3 (onRunFsckBackingDisk,
                // 2048 when it differs), not on onStopClick.
                int secondChanged = (toggleFlags == 32 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0);
                Object secondAction = composerImpl.rememberedValue();
                if (secondChanged != 0 || secondAction == empty) {
                    secondAction = new SwitchLambda(onToggleClick, onRunFsckBackingDisk, (byte) 7);
                    composerImpl.updateRememberedValue(secondAction);
                }
                ComposeWidgets.b(secondLabel, (ValueProducer) secondAction, null, UiConstants.U1, null, false, null,
                        null, composerImpl, 3078, 500);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(921599552);
                ComposableLambda label = UiConstants.V1;
                // The single action is rebuilt when slot 1 or slot 4 (onRunFsckUserDisk, 16384
                // when it differs) reads differs. onStopClick and onRunFsckBackingDisk play no
                // part on this path.
                int actionChanged = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0xe000) == 16384 ? 1 : 0);
                Object action = composerImpl.rememberedValue();
                if (actionChanged != 0 || action == empty) {
                    action = new SwitchLambda(onToggleClick, onRunFsckUserDisk, (byte) 8);
                    composerImpl.updateRememberedValue(action);
                }
                ComposeWidgets.b(label, (ValueProducer) action, null, UiConstants.W1, null, false, null, null,
                        composerImpl, 3078, 500);
                composerImpl.endReplaceGroup();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // ComposeBlock2 stores the five arguments and the caller's changed for the restart.
            // CreatePasswordDialog uses the same class with another argument list and tag 4.
            scope.updateScope((kotlin.jvm.functions.Function2) new ComposeBlock2(onEnableClick, onToggleClick, onStopClick, onRunFsckBackingDisk,
                    onRunFsckUserDisk, changed));
        }
    }

    /**
     * Small icon with a description for a single protection level.
     */
    public static final void KeyTypeLabel(KeyProtectionLevel extra, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1624734712);
        // Slot 0 compares extra.ordinal() through Composer's int overload rather than the enum
        // instance. For an enum constant both comparisons give the same answer.
        int dirty = (composerImpl.changed(extra.ordinal()) ? 4 : 2) | changed;
        // With changed 0, as KeyDetailContent passes, dirty is 2 when the ordinal matches the last
        // pass and 4 when it differs. Only the second case makes (dirty & 3) != 2, so the body
        // runs.
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            int ordinal = extra.ordinal();
            int labelRes;
            // Maps the five ordinals to resource ids: 0 to 2131821650, 1 to 2131821651, 2 to
            // 2131821653, 3 to 2131821654, 4 to 2131821647. KeyTypeMenuItem repeats the same
            // table. Both must change together when a KeyProtectionLevel constant is added or
            // reordered, since the mapping follows declaration order, not names.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                // An ordinal past 4 reaches WhenErrors.i() and then returns. A
                                // sixth constant therefore never reaches the drawing code until
                                // both chains, here and in KeyTypeMenuItem, handle it.
                                WhenErrors.i();
                                return;
                            }
                            labelRes = 2131821647;
                        } else {
                            labelRes = 2131821654;
                        }
                    } else {
                        labelRes = 2131821653;
                    }
                } else {
                    labelRes = 2131821651;
                }
            } else {
                labelRes = 2131821650;
            }
            int iconOrdinal = extra.ordinal();
            ImageVector icon;
            // The icon chain switches on the ordinal again. Ordinals 3 and 4 share KeyIcons.E(),
            // so only their texts tell them apart. Worked: ordinal 2 gives id 2131821653 with
            // TextHelper.i(), and ordinal 0 gives 2131821650 with MathUtils.Q().
            if (iconOrdinal != 0) {
                if (iconOrdinal != 1) {
                    if (iconOrdinal != 2) {
                        if (iconOrdinal != 3) {
                            if (iconOrdinal != 4) {
                                WhenErrors.i();
                                return;
                            }
                            icon = KeyIcons.E();
                        } else {
                            icon = KeyIcons.E();
                        }
                    } else {
                        icon = TextHelper.i();
                    }
                } else {
                    icon = ButtonHelpers.E();
                }
            } else {
                icon = MathUtils.Q();
            }
            // The text for labelRes goes second to TextLabelComponents.a, next to the icon. The
            // tint is field a of the value ColorValue.of returns for ColorKey.a, and 18.0F goes
            // through DimensionUtils.m.
            String description = NetworkUtils.J(composerImpl, labelRes);
            long tint = ColorValue.of(composerImpl, ColorKey.a).a;
            TextLabelComponents.a(icon, description, DimensionUtils.m(Companion.a, 18.0F), tint, composerImpl, 384, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Tag 1 marks this restart; KeyTypeMenuItem registers the same KeyTypeLambda class
            // with tag 0.
            scope.updateScope((kotlin.jvm.functions.Function2) new KeyTypeLambda(extra, changed, (byte) 1));
        }
    }

    /**
     * Menu entry for a single protection level.
     */
    public static final void KeyTypeMenuItem(KeyProtectionLevel extra, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(756487803);
        int dirty = (composerImpl.changed(extra.ordinal()) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // Same ordinal-to-id table as KeyTypeLabel, but here the text is looked up before the
            // icon chain runs rather than after it.
            int ordinal = extra.ordinal();
            int labelRes;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                WhenErrors.i();
                                return;
                            }
                            labelRes = 2131821647;
                        } else {
                            labelRes = 2131821654;
                        }
                    } else {
                        labelRes = 2131821653;
                    }
                } else {
                    labelRes = 2131821651;
                }
            } else {
                labelRes = 2131821650;
            }
            String label = NetworkUtils.J(composerImpl, labelRes);
            int iconOrdinal = extra.ordinal();
            ImageVector icon;
            if (iconOrdinal != 0) {
                if (iconOrdinal != 1) {
                    if (iconOrdinal != 2) {
                        if (iconOrdinal != 3) {
                            if (iconOrdinal != 4) {
                                WhenErrors.i();
                                return;
                            }
                            icon = KeyIcons.E();
                        } else {
                            icon = KeyIcons.E();
                        }
                    } else {
                        icon = TextHelper.i();
                    }
                } else {
                    icon = ButtonHelpers.E();
                }
            } else {
                icon = MathUtils.Q();
            }
            // Remembered once with no inputs. ActionRunnerLambda tag 9 holds no reference to
            // extra, so every protection level's entry gets the same click action object.
            Object onClick = composerImpl.rememberedValue();
            if (onClick == ComposerEmptySlot.a) {
                onClick = new ActionRunnerLambda((byte) 9);
                composerImpl.updateRememberedValue(onClick);
            }
            // label reaches TextContentLambda tag 26 and icon reaches IconContentLambda tag 2.
            // Both lambdas are constructed on each pass with the current values, so a new level
            // shows at once even though onClick is reused.
            MenuItems.b((ValueProducer) onClick, CoroutineLauncher.O(-866954530, new TextContentLambda(label, (byte) 26), composerImpl),
                    null, false, CoroutineLauncher.O(2102749281, new IconContentLambda(icon, (byte) 2), composerImpl),
                    null, null, MenuColors.kColorValue.of(composerImpl, ColorKey.a), null, null, composerImpl,
                    24630, 1900);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new KeyTypeLambda(extra, changed, (byte) 0));
        }
    }

    /**
     * Dialog for entering a passphrase and selecting the key type, ED25519 by default.
     */
    public static final void PassphraseDialog(ValueProducer onGenerateClick, TriFunction onConfirm, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-995131378);
        // Only onConfirm (slot 1) is compared; onGenerateClick's slot 0 comes from the caller.
        // MainScreen passes 6, which sets bits 1 and 2, so slot 0 always reads same under the 0x13
        // mask, and a new onGenerateClick alone does not re-run the body.
        int dirty = changed | (composerImpl.changedInstance(onConfirm) ? 32 : 16);
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // Four states are remembered in a fixed order: text from "", key type from
            // KeyType.ED25519, then two Boolean.FALSE flags. They live as long as this group.
            // MainScreen removes the group when passphraseDialogState turns false, so each opening
            // starts again from these values.
            Object cached = composerImpl.rememberedValue();
            Object empty = ComposerEmptySlot.a;
            if (cached == empty) {
                cached = MutableStates.L("");
                composerImpl.updateRememberedValue(cached);
            }
            MutableState textState = (MutableState) cached;
            Object cachedType = composerImpl.rememberedValue();
            if (cachedType == empty) {
                cachedType = MutableStates.L(KeyType.ED25519);
                composerImpl.updateRememberedValue(cachedType);
            }
            MutableState keyTypeState = (MutableState) cachedType;
            Object cachedFlag = composerImpl.rememberedValue();
            if (cachedFlag == empty) {
                cachedFlag = MutableStates.L(Boolean.FALSE);
                composerImpl.updateRememberedValue(cachedFlag);
            }
            MutableState firstFlagState = (MutableState) cachedFlag;
            Object cachedSecondFlag = composerImpl.rememberedValue();
            if (cachedSecondFlag == empty) {
                cachedSecondFlag = MutableStates.L(Boolean.FALSE);
                composerImpl.updateRememberedValue(cachedSecondFlag);
            }
            MutableState secondFlagState = (MutableState) cachedSecondFlag;
            String confirmLabel = NetworkUtils.J(composerImpl, 2131821698);
            // HelpLambda receives onConfirm, confirmLabel, the text, the key type and
            // secondFlagState. firstFlagState reaches only the RenderLambda3 content, so
            // HelpLambda never captures the first flag.
            ScaffoldLayout.a(onGenerateClick,
                    CoroutineLauncher.O(-733796666, new HelpLambda(onConfirm, confirmLabel, textState, keyTypeState, secondFlagState), composerImpl),
                    null, CoroutineLauncher.O(1429819908, new ThemedContentRenderer(onGenerateClick, (byte) 7), composerImpl),
                    null, UiConstants.X0,
                    CoroutineLauncher.O(380277473, new RenderLambda3(textState, secondFlagState, keyTypeState, firstFlagState, (byte) 18), composerImpl),
                    null, 0L, 0L, 0L, 0L, null, composerImpl, 1772598, 0, 16276);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // FieldLambda tag 2 restarts this dialog; CreatePasswordDialog uses tag 1 of the same
            // class with the same three-argument shape.
            scope.updateScope((kotlin.jvm.functions.Function2) new FieldLambda(onGenerateClick, onConfirm, changed, (byte) 2));
        }
    }

    /**
     * Dialog with a text field prefilled with {@code initialValue}.
     */
    public static final void InputField(String onDismiss, String onExport, String initialValue, ResultCallback3 index,
            ValueProducer onCancel, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1446989620);
        // All five parameters are compared, so unlike most dialogs here, a new onCancel object
        // marks slot 4 as differs on its own.
        int dirty = changed
                | (composerImpl.changed(onDismiss) ? 4 : 2)
                | (composerImpl.changed(onExport) ? 32 : 16)
                | (composerImpl.changed(initialValue) ? 256 : 128)
                | (composerImpl.changedInstance(index) ? 2048 : 1024)
                | (composerImpl.changedInstance(onCancel) ? 16384 : 8192);
        if (composerImpl.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // The text state is built from initialValue only while the slot is empty. A later call
            // with another initialValue marks slot 2 as differs but leaves the field text
            // untouched. Worked: composed first with "a" and then with "b", the state still holds
            // "a" or whatever was typed since.
            Object cached = composerImpl.rememberedValue();
            if (cached == ComposerEmptySlot.a) {
                cached = MutableStates.L(initialValue);
                composerImpl.updateRememberedValue(cached);
            }
            MutableState textState = (MutableState) cached;
            // The first String reaches both lambdas, and the second only the content lambda. dirty
            // >> 12 & 0xe moves slot 4 (onCancel) down into slot 0, the first argument's slot, and
            // 0x1b0c30 supplies fixed bits for later slots. Worked: a changed onCancel adds 16384,
            // which shifts to 4, the differs value of slot 0.
            ScaffoldLayout.a(onCancel,
                    CoroutineLauncher.O(934120316, new InputChangeHandler(index, onDismiss, textState), composerImpl),
                    null, CoroutineLauncher.O(389247742, new ThemedContentRenderer(onCancel, (byte) 9), composerImpl),
                    null, UiConstants.f1,
                    CoroutineLauncher.O(-428061119, new ComposeBlockLambda2(onDismiss, onExport, textState, (byte) 24), composerImpl),
                    null, 0L, 0L, 0L, 0L, null, composerImpl, dirty >> 12 & 0xe | 0x1b0c30, 0, 16276);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // HelpLambda tag 12 restarts with the original five arguments. A restart after typing
            // still passes initialValue, which the remembered state no longer reads.
            scope.updateScope((kotlin.jvm.functions.Function2) new HelpLambda(onDismiss, onExport, initialValue, index, onCancel, changed, (byte) 12));
        }
    }

    /**
     * Row with a leading icon button, the item count and two trailing buttons.
     */
    public static final void ItemCountHeader(int itemCount, ValueProducer total, ValueProducer filter,
            ValueProducer onClearFilter, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-440328882);
        // itemCount, total and filter are compared in slots 0 to 2. onClearFilter in slot 3 is
        // covered by the 0x493 mask but depends only on the caller's bits.
        int dirty = changed | (composerImpl.changed(itemCount) ? 4 : 2) | (composerImpl.changedInstance(total) ? 32 : 16)
                | (composerImpl.changedInstance(filter) ? 256 : 128);
        if (composerImpl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Modifier modifier = DimensionUtils.e(Companion.a, 1.0F);
            VerticalAlignment centerVertically = ComposeKeys.n;
            MeasurePolicy rowPolicy = ItemStateFactory.a(UiConstants.g, centerVertically, composerImpl, 48);
            // hashCode, localMap and materialized are read before startReusableNode and written
            // into the node after it, in the same order every node block in this class uses.
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = Broadcast.Q(composerImpl, modifier);
            CommonDefaults.J.getClass();
            composerImpl.startReusableNode();
            // A new node is created only while the composer is inserting. On later passes, useNode
            // moves onto the existing node, and the setters below update it in place.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(LayoutNode2.X);
            } else {
                composerImpl.useNode();
            }
            ViewUtilsKt.v(composerImpl, ComposeKeys.F, rowPolicy);
            ViewUtilsKt.v(composerImpl, ComposeKeys.E, localMap);
            // Boxing hashCode into an Integer lets it go through the same setter call as the other
            // node properties.
            Integer integer = hashCode;
            ViewUtilsKt.v(composerImpl, ComposeKeys.G, integer);
            ViewUtilsKt.u(composerImpl);
            ViewUtilsKt.v(composerImpl, ComposeKeys.D, materialized);
            // The leading button gets onClearFilter, the constant UiConstants.p1 and false in the
            // position where the filter button gets itemCount > 0. Its flags 1572870 and 62 are
            // fixed, not derived from dirty.
            ArrayUtils.t(onClearFilter, null, false, null, null, UiConstants.p1, composerImpl, 1572870, 62);
            // itemCount is passed twice, as the quantity and as the single format argument, so the
            // chosen text and the number inside it always come from the same value.
            String countText = NetworkUtils.A(2131755013, itemCount, new Object[]{itemCount}, composerImpl);
            TextStyle style = TextStyleHolder.of(composerImpl, ThemeAccess.a).m;
            long textColor = ColorValue.of(composerImpl, ColorKey.a).a;
            // The text is the only child given a WeightElement, with weight 1.0F and fill true;
            // the three buttons get none.
            TextComposable.b(countText, new WeightElement(1.0F, true), textColor, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, style, composerImpl, 0, 0, 131064);
            // dirty >> 3 & 0xe moves slot 1 (total) into slot 0, because total is this call's
            // first argument. Worked: a changed total adds 32, which becomes 4.
            ButtonHelpers.m(total, null, false, null, null, null, UiConstants.q1, composerImpl,
                    dirty >> 3 & 0xe | 0x30000000, 510);
            // The third argument is itemCount > 0, so with zero items this button gets false like
            // the leading one. dirty >> 6 & 0xe moves slot 2 (filter) into slot 0, so a changed
            // filter's 256 becomes 4.
            ArrayUtils.t(filter, null, itemCount > 0, null, null,
                    CoroutineLauncher.O(1594040967, new IntContentLambda(itemCount, (byte) 5), composerImpl), composerImpl,
                    dirty >> 6 & 0xe | 0x180000, 58);
            // Closes the row node opened by startReusableNode; both buttons, the text and the last
            // button are its children.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ItemCountLambda(itemCount, total, filter, onClearFilter, changed));
        }
    }

    /**
     * Icon button that opens a dropdown menu.
     */
    public static final void StatusPanel(OrderMode type, ResultCallback3 completeCallback, Composer composer, int extra) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-879048485);
        // type is compared by ordinal in slot 0 and completeCallback by instance in slot 1; the
        // int parameter named extra carries the caller's change bits.
        int dirty = (composerImpl.changed(type.ordinal()) ? 4 : 2) | extra | (composerImpl.changedInstance(completeCallback) ? 32 : 16);
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // The expanded flag lives in this group, built from Boolean.FALSE. The open and close
            // lambdas below capture this same state object, not a copy of its value.
            Object cached = composerImpl.rememberedValue();
            Object empty = ComposerEmptySlot.a;
            if (cached == empty) {
                cached = MutableStates.L(Boolean.FALSE);
                composerImpl.updateRememberedValue(cached);
            }
            MutableState expandedState = (MutableState) cached;
            MeasurePolicy boxPolicy = ModifierFactory.c(ComposeKeys.d, false);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = Broadcast.Q(composerImpl, Companion.a);
            CommonDefaults.J.getClass();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(LayoutNode2.X);
            } else {
                composerImpl.useNode();
            }
            ViewUtilsKt.v(composerImpl, ComposeKeys.F, boxPolicy);
            ViewUtilsKt.v(composerImpl, ComposeKeys.E, localMap);
            Integer integer = hashCode;
            ViewUtilsKt.v(composerImpl, ComposeKeys.G, integer);
            ViewUtilsKt.u(composerImpl);
            ViewUtilsKt.v(composerImpl, ComposeKeys.D, materialized);
            // StatusLambda tag 29 and ToggleLambda tag 0 are remembered once without inputs. They
            // capture only expandedState, which is itself remembered, so they never need
            // rebuilding.
            Object onOpen = composerImpl.rememberedValue();
            if (onOpen == empty) {
                onOpen = new StatusLambda(expandedState, (byte) 29);
                composerImpl.updateRememberedValue(onOpen);
            }
            ArrayUtils.t((ValueProducer) onOpen, null, false, null, null, UiConstants.o1, composerImpl, 1572870, 62);
            // Reading the state's value during composition subscribes this scope to it, so a write
            // from either lambda recomposes StatusPanel with the new value.
            boolean expanded = (Boolean) expandedState.getValue();
            Object onClose = composerImpl.rememberedValue();
            if (onClose == empty) {
                onClose = new ToggleLambda(expandedState, (byte) 0);
                composerImpl.updateRememberedValue(onClose);
            }
            // Composable2 tag 12 gets type, completeCallback and expandedState. It is constructed
            // on each pass, so it always holds the current type and callback.
            ComposeWidgets.a(expanded, (ValueProducer) onClose, null, 0L, null, null, null, 0L, 0.0F,
                    CoroutineLauncher.O(-273414010, new Composable2(type, completeCallback, expandedState, (byte) 12), composerImpl),
                    composerImpl, 48, 2044);
            // Ends the box node; the icon button and the ComposeWidgets.a call are both its
            // children.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ComposeLambda16((byte) 22, extra, type, completeCallback));
        }
    }

    /**
     * One menu entry of the status menu.
     */
    public static final void BuildOptionRow(ResultCallback3 resultCallback, OrderMode statusType, MutableState isChecked,
            int filterLabelRes, OrderMode currentType, Composer composer) {
        // Has no restart group or dirty bits of its own and runs inside its caller's group. Its
        // changed and rememberedValue calls take the next slots there, so the number and order of
        // calls from one caller decide which stored task each row finds.
        ComposableLambda label = CoroutineLauncher.O(2094792081, new IntContentLambda(filterLabelRes, (byte) 6), composer);
        // Only resultCallback, compared by equals through changed rather than by identity, and
        // statusType's ordinal invalidate the cached task. currentType and isChecked are captured
        // when the task is built. Worked: the same callback and statusType with a new currentType
        // reuse the old ActionTask2, which still holds the earlier currentType.
        boolean invalid = composer.changed(resultCallback) | composer.changed(statusType.ordinal());
        Object cached = composer.rememberedValue();
        if (invalid || cached == ComposerEmptySlot.a) {
            ActionTask2 task = new ActionTask2(resultCallback, statusType, currentType, isChecked, (byte) 26);
            composer.updateRememberedValue(task);
            cached = task;
        }
        // ComposeLambda16 tag 23 is constructed on every call with statusType and currentType, so
        // this slot reflects the current type even when the click task above is reused.
        ComposeWidgets.b(label, (ValueProducer) cached, null,
                CoroutineLauncher.O(-2044563858, new ComposeLambda16(statusType, currentType, (byte) 23), composer),
                null, false, null, null, composer, 3078, 500);
    }

    /**
     * Entry screen: resolves the view models, registers the file launchers and shows the scaffold with all dialogs.
     */
    public static final void MainScreen(KeyManagerViewModel viewModel, Composer composer, int extra) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-160285215);
        // Setting bit 1 makes slot 0 read same, so viewModel is never compared. The first argument
        // to shouldExecute is true only when bit 0 of extra is set. Worked: extra 0 gives dirty 2,
        // and (2 & 3) != 2 is false.
        int dirty = extra | 2;
        KeyManagerViewModel currentViewModel;
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // The defaults block either keeps the passed viewModel, when bit 0 of extra is set and
            // stored defaults are still valid, or resolves one from the ViewModelStoreOwner. On
            // that second path the viewModel argument is ignored even when it is non-null.
            composerImpl.startDefaults();
            if ((extra & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                currentViewModel = viewModel;
            } else {
                ViewModelStoreOwner owner = LocalStoreOwner.a(composerImpl);
                // Without a ViewModelStoreOwner in composition, the message goes to Logger4.o and
                // the method returns before any state or UI is built.
                if (owner == null) {
                    Logger4.o("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // The resolver and the CreationExtras both come from the same owner and go to
                // TextHelper.E with the KeyManagerViewModel KClass. The cast of the result throws
                // ClassCastException if any other type comes back.
                ViewModelProvider.Factory resolver = Broadcast.Z(TextCodec.q(owner), composerImpl);
                CreationExtras extras = TextCodec.p(owner);
                currentViewModel = (KeyManagerViewModel) TextHelper.E(Reflection.getOrCreateKotlinClass(KeyManagerViewModel.class), owner,
                        resolver, extras, composerImpl);
            }
            composerImpl.endDefaults();
            // Twelve view-model fields each get a MutableState from UiUtils.i. These calls run on
            // every pass in the same order, ahead of any branch, so the slots they use never move.
            MutableState keysState = UiUtils.i(currentViewModel.q, composerImpl, 0);
            MutableState identityListState = UiUtils.i(currentViewModel.v, composerImpl, 0);
            MutableState passwordListState = UiUtils.i(currentViewModel.t, composerImpl, 0);
            MutableState caListState = UiUtils.i(currentViewModel.w, composerImpl, 0);
            MutableState fabState = UiUtils.i(currentViewModel.y, composerImpl, 0);
            MutableState pendingMessageState = UiUtils.i(currentViewModel.C, composerImpl, 0);
            MutableState confirmDialogState = UiUtils.i(currentViewModel.G, composerImpl, 0);
            MutableState publicKeyState = UiUtils.i(currentViewModel.E, composerImpl, 0);
            MutableState pendingErrorState = UiUtils.i(currentViewModel.A, composerImpl, 0);
            MutableState pemExportState = UiUtils.i(currentViewModel.O, composerImpl, 0);
            MutableState binaryExportState = UiUtils.i(currentViewModel.Q, composerImpl, 0);
            MutableState pickerRequestState = UiUtils.i(currentViewModel.S, composerImpl, 0);
            // Five holders start from null and are remembered in this order: a PasswordEntry to
            // show, an SshKey to rename, a TotpEntry to rename, selectionActionState, and a Set of
            // selected key ids. The casts further down fix each holder's type, so a wrong type
            // written into one fails only when it is read back.
            Object cachedShownEntry = composerImpl.rememberedValue();
            Object empty = ComposerEmptySlot.a;
            if (cachedShownEntry == empty) {
                cachedShownEntry = MutableStates.L(null);
                composerImpl.updateRememberedValue(cachedShownEntry);
            }
            MutableState shownEntryState = (MutableState) cachedShownEntry;
            Object cachedRenameKey = composerImpl.rememberedValue();
            if (cachedRenameKey == empty) {
                cachedRenameKey = MutableStates.L(null);
                composerImpl.updateRememberedValue(cachedRenameKey);
            }
            MutableState renameKeyState = (MutableState) cachedRenameKey;
            Object cachedRenameEntry = composerImpl.rememberedValue();
            if (cachedRenameEntry == empty) {
                cachedRenameEntry = MutableStates.L(null);
                composerImpl.updateRememberedValue(cachedRenameEntry);
            }
            MutableState renameEntryState = (MutableState) cachedRenameEntry;
            Object cachedSelectionAction = composerImpl.rememberedValue();
            if (cachedSelectionAction == empty) {
                cachedSelectionAction = MutableStates.L(null);
                composerImpl.updateRememberedValue(cachedSelectionAction);
            }
            MutableState selectionActionState = (MutableState) cachedSelectionAction;
            Object cachedSelectedIds = composerImpl.rememberedValue();
            if (cachedSelectedIds == empty) {
                cachedSelectedIds = MutableStates.L(null);
                composerImpl.updateRememberedValue(cachedSelectedIds);
            }
            MutableState selectedIdsState = (MutableState) cachedSelectedIds;
            MutableState sshKeys = UiUtils.i(currentViewModel.p, composerImpl, 0);
            MutableState enabledFeatures = UiUtils.i(currentViewModel.r, composerImpl, 0);
            MutableState availableIdsState = UiUtils.i(currentViewModel.s, composerImpl, 0);
            // sshDisabled is true when "ssh" is absent from the enabled set, and driveEnabled when
            // "drive" is present. Both are recomputed on every pass from the current set and
            // passed to MainContent.
            boolean sshDisabled = !((Set) enabledFeatures.getValue()).contains("ssh");
            boolean driveEnabled = ((Set) enabledFeatures.getValue()).contains("drive");
            Iterable keys = (List) keysState.getValue();
            // getClass() on the list throws NullPointerException when the value behind field q is
            // null, before the loop starts.
            keys.getClass();
            ArrayList usbKeys = new ArrayList<>();
            ArrayList otherKeys = new ArrayList<>();
            // Splits keys by field b: entries for which Objects2.q holds against the fixed USB
            // drive name go to usbKeys, the rest to otherKeys, each in list order. Worked: for
            // keys k1, k2, k3 where Objects2.q holds only for k2, regularKeys is [k1, k3] and
            // usbDriveKeys is [k2]. The split is redone on every pass.
            for (Object item : keys) {
                if (Objects2.q(((SshKey) item).b, "USB drive VM (ephemeral)")) {
                    usbKeys.add(item);
                } else {
                    otherKeys.add(item);
                }
            }
            List usbKeyList = (List) usbKeys;
            List otherKeyList = (List) otherKeys;
            // Pair2 holds otherKeyList in a and usbKeyList in b, and the two reads below unpack
            // them. Swapping the constructor arguments would swap the lists handed to MainContent.
            Pair2 split = new Pair2(otherKeyList, usbKeyList);
            List regularKeys = (List) split.a;
            List usbDriveKeys = (List) split.b;
            // confirmKeyState starts null and is cast to SshKey further down; any non-null key
            // opens the confirmation dialog.
            Object cachedConfirmKey = composerImpl.rememberedValue();
            if (cachedConfirmKey == empty) {
                cachedConfirmKey = MutableStates.L(null);
                composerImpl.updateRememberedValue(cachedConfirmKey);
            }
            MutableState confirmKeyState = (MutableState) cachedConfirmKey;
            // Six Boolean flags follow, all built from Boolean.FALSE and remembered in this order:
            // items sheet, passphrase dialog, import list, action buttons, password dialog and
            // text dialog. Each one gates a dialog below, and the ResetStateAction and
            // ToggleLambda objects are what write them.
            Object cachedItemsSheet = composerImpl.rememberedValue();
            if (cachedItemsSheet == empty) {
                cachedItemsSheet = MutableStates.L(Boolean.FALSE);
                composerImpl.updateRememberedValue(cachedItemsSheet);
            }
            MutableState itemsSheetState = (MutableState) cachedItemsSheet;
            Object cachedPassphraseDialog = composerImpl.rememberedValue();
            if (cachedPassphraseDialog == empty) {
                cachedPassphraseDialog = MutableStates.L(Boolean.FALSE);
                composerImpl.updateRememberedValue(cachedPassphraseDialog);
            }
            MutableState passphraseDialogState = (MutableState) cachedPassphraseDialog;
            Object cachedImportList = composerImpl.rememberedValue();
            if (cachedImportList == empty) {
                cachedImportList = MutableStates.L(Boolean.FALSE);
                composerImpl.updateRememberedValue(cachedImportList);
            }
            MutableState importListState = (MutableState) cachedImportList;
            Object cachedActionButtons = composerImpl.rememberedValue();
            if (cachedActionButtons == empty) {
                cachedActionButtons = MutableStates.L(Boolean.FALSE);
                composerImpl.updateRememberedValue(cachedActionButtons);
            }
            MutableState actionButtonsState = (MutableState) cachedActionButtons;
            Object cachedPasswordDialog = composerImpl.rememberedValue();
            if (cachedPasswordDialog == empty) {
                cachedPasswordDialog = MutableStates.L(Boolean.FALSE);
                composerImpl.updateRememberedValue(cachedPasswordDialog);
            }
            MutableState passwordDialogState = (MutableState) cachedPasswordDialog;
            Object cachedTextDialog = composerImpl.rememberedValue();
            if (cachedTextDialog == empty) {
                cachedTextDialog = MutableStates.L(Boolean.FALSE);
                composerImpl.updateRememberedValue(cachedTextDialog);
            }
            MutableState textDialogState = (MutableState) cachedTextDialog;
            // Four more fields become states here: a list whose size feeds ItemsScreen and three
            // values passed only to MainContent.
            MutableState importableKeysState = UiUtils.i(currentViewModel.m, composerImpl, 0);
            MutableState sessionStatus = UiUtils.i(currentViewModel.T, composerImpl, 0);
            MutableState startupStatus = UiUtils.i(currentViewModel.n, composerImpl, 0);
            MutableState connectStatus = UiUtils.i(currentViewModel.o, composerImpl, 0);
            // repoState holds an SshIdentity or null; a non-null value opens SignatureSection.
            Object cachedRepo = composerImpl.rememberedValue();
            if (cachedRepo == empty) {
                cachedRepo = MutableStates.L(null);
                composerImpl.updateRememberedValue(cachedRepo);
            }
            MutableState repoState = (MutableState) cachedRepo;
            // The owner is looked up a second time for CaDiscoveryRepository. The same message and
            // early return apply when none is present, after the key-manager states above were
            // already created.
            ViewModelStoreOwner repositoryOwner = LocalStoreOwner.a(composerImpl);
            if (repositoryOwner == null) {
                Logger4.o("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ViewModelProvider.Factory repositoryResolver = Broadcast.Z(TextCodec.q(repositoryOwner), composerImpl);
            CreationExtras repositoryExtras = TextCodec.p(repositoryOwner);
            CaDiscoveryRepository caDiscoveryRepository = (CaDiscoveryRepository) TextHelper.E(
                    Reflection.getOrCreateKotlinClass(CaDiscoveryRepository.class), repositoryOwner, repositoryResolver, repositoryExtras,
                    composerImpl);
            // Field c of the repository becomes caDiscoveryState, which only MainContent receives.
            MutableState caDiscoveryState = UiUtils.i(caDiscoveryRepository.c, composerImpl, 0);
            Object cachedCaSelection = composerImpl.rememberedValue();
            if (cachedCaSelection == empty) {
                cachedCaSelection = MutableStates.L(null);
                composerImpl.updateRememberedValue(cachedCaSelection);
            }
            MutableState caSelectionState = (MutableState) cachedCaSelection;
            // One DispatcherHolder2 is created on the first pass and then kept. The snackbar
            // content lambda and both ClearStateCoroutine effects receive this same object.
            Object cachedDispatcher = composerImpl.rememberedValue();
            if (cachedDispatcher == empty) {
                cachedDispatcher = new DispatcherHolder2();
                composerImpl.updateRememberedValue(cachedDispatcher);
            }
            DispatcherHolder2 dispatcherHolder = (DispatcherHolder2) cachedDispatcher;
            Context context = (Context) composerImpl.consume(AndroidLocals.b);
            // Both labels are looked up on every pass. The consent and second-task actions compare
            // them with changed, so new strings after a configuration change rebuild those
            // actions.
            String firstLabel = NetworkUtils.J(composerImpl, 2131821657);
            String secondLabel = NetworkUtils.J(composerImpl, 2131821658);
            NetworkUtils.J(composerImpl, 2131821767);
            // Import launcher: UriImportHandler tag 0 is rebuilt when the view model or the
            // context instance changes, so the handler given to DispatcherKey.A always holds the
            // current pair.
            ActionOptions importOptions = new ActionOptions((byte) 1);
            boolean importChanged = composerImpl.changedInstance(currentViewModel) | composerImpl.changedInstance(context);
            Object importHandler = composerImpl.rememberedValue();
            if (importChanged || importHandler == empty) {
                importHandler = new UriImportHandler(currentViewModel, context, (byte) 0);
                composerImpl.updateRememberedValue(importHandler);
            }
            ActionCallbacks importLauncher = DispatcherKey.A(importOptions, (ResultCallback3) importHandler, composerImpl, 0);
            // PEM export uses a CreateDocumentContract for "application/x-pem-file". Its handler
            // also keys on pemExportState, which changed compares as the state object, not its
            // current string.
            CreateDocumentContract pemContract = new CreateDocumentContract("application/x-pem-file");
            boolean pemChanged = composerImpl.changed(pemExportState) | composerImpl.changedInstance(currentViewModel) | composerImpl.changedInstance(context);
            Object pemHandler = composerImpl.rememberedValue();
            if (pemChanged || pemHandler == empty) {
                pemHandler = new UriPickHandler(currentViewModel, context, pemExportState, (byte) 0);
                composerImpl.updateRememberedValue(pemHandler);
            }
            ActionCallbacks pemExportLauncher = DispatcherKey.A(pemContract, (ResultCallback3) pemHandler, composerImpl, 0);
            // The current PEM export string and ExportHandler tag 0 go to ActionRunner2.n
            // together. The handler is rebuilt when the state object, the launcher instance or the
            // view model changes, and it is built with null as its fourth argument.
            String pemExport = (String) pemExportState.getValue();
            boolean pemEffectChanged = composerImpl.changed(pemExportState) | composerImpl.changedInstance(pemExportLauncher)
                    | composerImpl.changedInstance(currentViewModel);
            Object pemEffect = composerImpl.rememberedValue();
            if (pemEffectChanged || pemEffect == empty) {
                pemEffect = new ExportHandler(pemExportState, pemExportLauncher, currentViewModel, null, (byte) 0);
                composerImpl.updateRememberedValue(pemEffect);
            }
            ActionRunner2.n(composerImpl, (kotlin.jvm.functions.Function2) pemEffect, pemExport);
            // Binary export repeats the PEM path with "application/octet-stream", UriPickHandler
            // tag 1 and ExportHandler tag 1, over binaryExportState and its own launcher.
            CreateDocumentContract binaryContract = new CreateDocumentContract("application/octet-stream");
            boolean binaryChanged = composerImpl.changed(binaryExportState) | composerImpl.changedInstance(currentViewModel)
                    | composerImpl.changedInstance(context);
            Object binaryHandler = composerImpl.rememberedValue();
            if (binaryChanged || binaryHandler == empty) {
                binaryHandler = new UriPickHandler(currentViewModel, context, binaryExportState, (byte) 1);
                composerImpl.updateRememberedValue(binaryHandler);
            }
            ActionCallbacks binaryExportLauncher = DispatcherKey.A(binaryContract, (ResultCallback3) binaryHandler, composerImpl, 0);
            String binaryExport = (String) binaryExportState.getValue();
            boolean binaryEffectChanged = composerImpl.changed(binaryExportState) | composerImpl.changedInstance(binaryExportLauncher)
                    | composerImpl.changedInstance(currentViewModel);
            Object binaryEffect = composerImpl.rememberedValue();
            if (binaryEffectChanged || binaryEffect == empty) {
                ExportHandler handler = new ExportHandler(binaryExportState, binaryExportLauncher, currentViewModel, null, (byte) 1);
                composerImpl.updateRememberedValue(handler);
                binaryEffect = handler;
            }
            ActionRunner2.n(composerImpl, (kotlin.jvm.functions.Function2) binaryEffect, binaryExport);
            // The picker launcher uses ActionOptions tag 1, as the import launcher does, and
            // UriPickHandler tag 2 over pickerRequestState. The second import launcher below uses
            // ActionOptions tag 0 with UriImportHandler tag 1.
            ActionOptions pickerOptions = new ActionOptions((byte) 1);
            boolean pickerChanged = composerImpl.changed(pickerRequestState) | composerImpl.changedInstance(currentViewModel)
                    | composerImpl.changedInstance(context);
            Object pickerHandler = composerImpl.rememberedValue();
            if (pickerChanged || pickerHandler == empty) {
                pickerHandler = new UriPickHandler(currentViewModel, context, pickerRequestState, (byte) 2);
                composerImpl.updateRememberedValue(pickerHandler);
            }
            ActionCallbacks pickerLauncher = DispatcherKey.A(pickerOptions, (ResultCallback3) pickerHandler, composerImpl, 0);
            ActionOptions secondImportOptions = new ActionOptions((byte) 0);
            boolean secondImportChanged = composerImpl.changedInstance(currentViewModel) | composerImpl.changedInstance(context);
            Object secondImportHandler = composerImpl.rememberedValue();
            if (secondImportChanged || secondImportHandler == empty) {
                secondImportHandler = new UriImportHandler(currentViewModel, context, (byte) 1);
                composerImpl.updateRememberedValue(secondImportHandler);
            }
            ActionCallbacks secondImportLauncher = DispatcherKey.A(secondImportOptions, (ResultCallback3) secondImportHandler, composerImpl, 0);
            // ClientHandler holds only pickerRequestState and pickerLauncher, so unlike the export
            // effects it is not rebuilt when the view model changes.
            String pickerRequest = (String) pickerRequestState.getValue();
            boolean pickerEffectChanged = composerImpl.changed(pickerRequestState) | composerImpl.changedInstance(pickerLauncher);
            Object pickerEffect = composerImpl.rememberedValue();
            if (pickerEffectChanged || pickerEffect == empty) {
                pickerEffect = new ClientHandler(pickerRequestState, pickerLauncher, null, (byte) 0);
                composerImpl.updateRememberedValue(pickerEffect);
            }
            ActionRunner2.n(composerImpl, (kotlin.jvm.functions.Function2) pickerEffect, pickerRequest);
            // Message and error effects have the same shape: ClearStateCoroutine tags 0 and 1,
            // each holding its own state, the shared dispatcherHolder and the view model, with the
            // current string passed beside it.
            String pendingMessage = (String) pendingMessageState.getValue();
            boolean messageChanged = composerImpl.changed(pendingMessageState) | composerImpl.changedInstance(currentViewModel);
            Object messageEffect = composerImpl.rememberedValue();
            if (messageChanged || messageEffect == empty) {
                ClearStateCoroutine effect = new ClearStateCoroutine(pendingMessageState, dispatcherHolder, currentViewModel, null, (byte) 0);
                composerImpl.updateRememberedValue(effect);
                messageEffect = effect;
            }
            ActionRunner2.n(composerImpl, (kotlin.jvm.functions.Function2) messageEffect, pendingMessage);
            String pendingError = (String) pendingErrorState.getValue();
            boolean errorChanged = composerImpl.changed(pendingErrorState) | composerImpl.changedInstance(currentViewModel);
            Object errorEffect = composerImpl.rememberedValue();
            if (errorChanged || errorEffect == empty) {
                ClearStateCoroutine effect = new ClearStateCoroutine(pendingErrorState, dispatcherHolder, currentViewModel, null, (byte) 1);
                composerImpl.updateRememberedValue(effect);
                errorEffect = effect;
            }
            ActionRunner2.n(composerImpl, (kotlin.jvm.functions.Function2) errorEffect, pendingError);
            // Both branches open a replace group, with keys one apart. Switching between a prompt
            // and no prompt therefore replaces the group and drops the dismiss lambda remembered
            // inside it.
            FidoPrompt labelSource = (FidoPrompt) UiUtils.i(currentViewModel.J, composerImpl, 0).getValue();
            if (labelSource == null) {
                composerImpl.startReplaceGroup(952974612);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(952974613);
                boolean labelChanged = composerImpl.changedInstance(currentViewModel);
                Object onLabelDismiss = composerImpl.rememberedValue();
                if (labelChanged || onLabelDismiss == empty) {
                    onLabelDismiss = new ClickLambda(currentViewModel, (byte) 4);
                    composerImpl.updateRememberedValue(onLabelDismiss);
                }
                // CommonUtils.f gets the prompt and ClickLambda tag 4, which is rebuilt only when
                // the view model instance changes.
                CommonUtils.f(labelSource, (ValueProducer) onLabelDismiss, composerImpl, 0);
                composerImpl.endReplaceGroup();
            }
            MutableState pendingItemsState = UiUtils.i(currentViewModel.L, composerImpl, 0);
            // The pending-items dialog is composed only while the list from field L is non-empty.
            // The list is read twice in the same pass, once for the test and once for the call.
            if (!((List) pendingItemsState.getValue()).isEmpty()) {
                composerImpl.startReplaceGroup(953230673);
                List pendingItems = (List) pendingItemsState.getValue();
                boolean selectChanged = composerImpl.changedInstance(currentViewModel);
                Object onSelect = composerImpl.rememberedValue();
                if (selectChanged || onSelect == empty) {
                    onSelect = new ListLambda(currentViewModel, (byte) 3);
                    composerImpl.updateRememberedValue(onSelect);
                }
                ResultCallback3 onItemSelected = (ResultCallback3) onSelect;
                boolean dismissChanged = composerImpl.changedInstance(currentViewModel);
                Object onDismiss = composerImpl.rememberedValue();
                if (dismissChanged || onDismiss == empty) {
                    onDismiss = new ClickLambda(currentViewModel, (byte) 5);
                    composerImpl.updateRememberedValue(onDismiss);
                }
                // ListLambda tag 3 and ClickLambda tag 5 capture only the view model, so each is
                // rebuilt only when that instance changes.
                CommonUtils.b(pendingItems, onItemSelected, (ValueProducer) onDismiss, composerImpl, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(953461313);
                composerImpl.endReplaceGroup();
            }
            // containerColor is the constant AvatarColor.g, and contentColor is field q of the
            // theme value, read on each pass.
            long containerColor = AvatarColor.g;
            long contentColor = ColorValue.of(composerImpl, ColorKey.a).q;
            // fabContent gets itemsSheetState and fabState; itemsSheetState is the same flag that
            // gates the ItemsScreen block further down. The snackbar lambda gets the
            // dispatcherHolder that the message and error effects use.
            ComposableLambda snackbarContent = CoroutineLauncher.O(-567603493, new MenuLambda(dispatcherHolder, (byte) 2), composerImpl);
            ComposableLambda fabContent = CoroutineLauncher.O(-1377090950, new FabLambda(itemsSheetState, fabState, (byte) 0), composerImpl);
            // MainContent takes 26 positional arguments, several of the same MutableState type;
            // an edit that swaps two of them still compiles.
            MainContent mainContent = new MainContent(currentViewModel, caDiscoveryRepository, enabledFeatures, keysState,
                    regularKeys, sshDisabled, sshKeys, usbDriveKeys, driveEnabled, caListState, sessionStatus,
                    startupStatus, connectStatus, caDiscoveryState, fabState, context, identityListState,
                    passwordListState, caSelectionState, renameKeyState, confirmKeyState, selectionActionState,
                    selectedIdsState, shownEntryState, renameEntryState, repoState);
            // The scaffold is emitted before every dialog below, so all dialogs follow it in
            // composition order. MainContent is constructed on each pass from the current lists,
            // booleans and states.
            ThemeIcons.c(null, null, null, snackbarContent, fabContent, 0, containerColor, contentColor, null,
                    CoroutineLauncher.O(-1371893070, mainContent, composerImpl), composerImpl, 806906880, 295);
            // A key in confirmKeyState opens this ConfirmDialog. InputChangeHandler tag 0 captures
            // the view model, the key and the state, and is rebuilt when either instance changes.
            SshKey confirmKey = (SshKey) confirmKeyState.getValue();
            if (confirmKey == null) {
                composerImpl.startReplaceGroup(966256097);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(966256098);
                String confirmTitle = NetworkUtils.J(composerImpl, 2131821773);
                String confirmMessage = NetworkUtils.J(composerImpl, 2131821775);
                String confirmButton = NetworkUtils.J(composerImpl, 2131821774);
                boolean confirmChanged = composerImpl.changedInstance(currentViewModel) | composerImpl.changedInstance(confirmKey);
                Object onConfirm = composerImpl.rememberedValue();
                if (confirmChanged || onConfirm == empty) {
                    onConfirm = new InputChangeHandler(currentViewModel, confirmKey, confirmKeyState, (byte) 0);
                    composerImpl.updateRememberedValue(onConfirm);
                }
                ResultCallback3 onConfirmKey = (ResultCallback3) onConfirm;
                Object onDismiss = composerImpl.rememberedValue();
                if (onDismiss == empty) {
                    onDismiss = new ToggleLambda(confirmKeyState, (byte) 1);
                    composerImpl.updateRememberedValue(onDismiss);
                }
                // changed 48 sets bits 4 and 5, slot 1, so ConfirmDialog skips its changedInstance
                // check on onDismiss. defaults 0 means all three texts come from the strings
                // passed here.
                ConfirmDialog(onConfirmKey, (ValueProducer) onDismiss, confirmTitle, confirmMessage, confirmButton,
                        composerImpl, 48, 0);
                composerImpl.endReplaceGroup();
            }
            // A non-null shownEntryState shows a dialog for that PasswordEntry. The dismiss
            // ToggleLambda tag 2 and the first two content lambdas hold shownEntryState itself,
            // while PasswordLambda tag 0 gets the entry read on this pass.
            PasswordEntry shownEntry = (PasswordEntry) shownEntryState.getValue();
            if (shownEntry == null) {
                composerImpl.startReplaceGroup(966799093);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(966799094);
                Object onDismiss = composerImpl.rememberedValue();
                if (onDismiss == empty) {
                    onDismiss = new ToggleLambda(shownEntryState, (byte) 2);
                    composerImpl.updateRememberedValue(onDismiss);
                }
                ScaffoldLayout.a((ValueProducer) onDismiss,
                        CoroutineLauncher.O(1896429830, new ComposeLambda16(currentViewModel, shownEntryState, (byte) 24), composerImpl),
                        null, CoroutineLauncher.O(-1731155576, new ComposeContentLambda8(shownEntryState, (byte) 25), composerImpl),
                        null, CoroutineLauncher.O(-1063773686, new PasswordLambda(shownEntry, (byte) 0), composerImpl),
                        UiConstants.L, null, 0L, 0L, 0L, 0L, null, composerImpl, 1772598, 0, 16276);
                composerImpl.endReplaceGroup();
            }
            // A non-null selectedIdsState opens the selection dialog. selectedKeys keeps the keys
            // whose field a is in selectedIds, in key-list order, and availableSelectedKeys keeps
            // those also in availableIdsState's set. Worked: keys with ids 1, 2, 3, selected {2,
            // 3} and available {3} give [2, 3] and [3]. An empty Set still opens the dialog, since
            // only null hides it.
            Set selectedIds = (Set) selectedIdsState.getValue();
            if (selectedIds == null) {
                composerImpl.startReplaceGroup(967876870);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(967876871);
                Iterable allKeys = (List) keysState.getValue();
                ArrayList selectedKeys = new ArrayList<>();
                for (Object item : allKeys) {
                    if (selectedIds.contains(((SshKey) item).a)) {
                        selectedKeys.add(item);
                    }
                }
                ArrayList availableSelectedKeys = new ArrayList<>();
                for (Object item : selectedKeys) {
                    SshKey sshKey = (SshKey) item;
                    if (((Set) availableIdsState.getValue()).contains(sshKey.a)) {
                        availableSelectedKeys.add(item);
                    }
                }
                Object onDismiss = composerImpl.rememberedValue();
                if (onDismiss == empty) {
                    onDismiss = new ToggleLambda(selectedIdsState, (byte) 3);
                    composerImpl.updateRememberedValue(onDismiss);
                }
                ValueProducer onSelectionDismiss = (ValueProducer) onDismiss;
                // RenderLambda3 tag 16 gets the view model, the selected ids, selectedIdsState and
                // selectionActionState. The title lambda sees only selectedKeys, and the text
                // lambda sees both lists.
                ComposableLambda confirmButton = CoroutineLauncher.O(-1798295629,
                        new RenderLambda3(currentViewModel, selectedIds, selectedIdsState, selectionActionState, (byte) 16), composerImpl);
                ComposableLambda dismissButton = CoroutineLauncher.O(-1412433227, new ComposeContentLambda8(selectedIdsState, (byte) 26), composerImpl);
                ComposableLambda titleContent = CoroutineLauncher.O(-1026570825, new ComposeLambda2(selectedKeys, (byte) 14), composerImpl);
                ComposableLambda textContent = CoroutineLauncher.O(-833639624,
                        new ComposeLambda16(selectedKeys, availableSelectedKeys, (byte) 25), composerImpl);
                ScaffoldLayout.a(onSelectionDismiss, confirmButton, null, dismissButton, null, titleContent, textContent,
                        null, 0L, 0L, 0L, 0L, null, composerImpl, 1772598, 0, 16276);
                composerImpl.endReplaceGroup();
            }
            // The items sheet is composed while itemsSheetState is true. Everything remembered
            // inside it is dropped when the flag turns false, because the other branch opens a
            // replace group with a different key.
            if ((Boolean) itemsSheetState.getValue()) {
                composerImpl.startReplaceGroup(969948694);
                // The provider list is built once per opening of the sheet, with no inputs.
                // Services answering the SSH authentication intent action are queried with flags
                // 0, so an app installed while the sheet is open appears only after the sheet is
                // closed and reopened.
                Object cachedProviders = composerImpl.rememberedValue();
                if (cachedProviders == empty) {
                    Context appContext = currentViewModel.f;
                    appContext.getClass();
                    PackageManager packageManager = appContext.getPackageManager();
                    Iterable services = packageManager.queryIntentServices(
                            new Intent("org.openintents.ssh.authentication.ISshAuthenticationService"), 0);
                    services.getClass();
                    ArrayList providers = new ArrayList<>(CollectionExtensions.r0(services, 10));
                    // Each ResolveInfo becomes a MenuEntry of package name and label, in the order
                    // queryIntentServices returns them. Any Throwable from getApplicationLabel is
                    // caught and wrapped in kotlin.Result.Failure, so one broken package cannot
                    // stop the list.
                    for (ResolveInfo info : (Iterable<ResolveInfo>) services) {
                        String packageName = info.serviceInfo.packageName;
                        // packageName.getClass() throws NullPointerException for a service without
                        // a package name, before its label is loaded.
                        packageName.getClass();
                        Object label;
                        try {
                            label = packageManager.getApplicationLabel(info.serviceInfo.applicationInfo).toString();
                        } catch (Throwable e) {
                            label = new Failure(e);
                        }
                        String fallbackLabel = info.serviceInfo.packageName;
                        // Falls back to the package name when the label cannot be loaded
                        if (label instanceof Failure) {
                            label = fallbackLabel;
                        }
                        label.getClass();
                        String appLabel = (String) label;
                        providers.add(new MenuEntry(packageName, appLabel));
                    }
                    composerImpl.updateRememberedValue(providers);
                    cachedProviders = providers;
                }
                List providerList = (List) cachedProviders;
                // Only the size of the importable list reaches ItemsScreen, as its first argument.
                int importableCount = ((List) importableKeysState.getValue()).size();
                // Five ResetStateAction objects, tags 18 to 22, each pair itemsSheetState with the
                // state of one follow-up dialog: passphrase, import list, action buttons, text
                // dialog and repo. They capture only remembered states, so each is built once.
                Object cachedPassphraseAction = composerImpl.rememberedValue();
                if (cachedPassphraseAction == empty) {
                    cachedPassphraseAction = new ResetStateAction(itemsSheetState, passphraseDialogState, (byte) 18);
                    composerImpl.updateRememberedValue(cachedPassphraseAction);
                }
                ValueProducer onShowPassphrase = (ValueProducer) cachedPassphraseAction;
                Object cachedImportListAction = composerImpl.rememberedValue();
                if (cachedImportListAction == empty) {
                    cachedImportListAction = new ResetStateAction(itemsSheetState, importListState, (byte) 19);
                    composerImpl.updateRememberedValue(cachedImportListAction);
                }
                ValueProducer onShowImportList = (ValueProducer) cachedImportListAction;
                // ClickLambda2 tag 1 keys only on the import launcher instance, and tag 2 on the
                // second launcher; both also hold itemsSheetState.
                boolean importLauncherChanged = composerImpl.changedInstance(importLauncher);
                Object cachedImportAction = composerImpl.rememberedValue();
                if (importLauncherChanged || cachedImportAction == empty) {
                    cachedImportAction = new ClickLambda2(importLauncher, itemsSheetState, (byte) 1);
                    composerImpl.updateRememberedValue(cachedImportAction);
                }
                ValueProducer onImport = (ValueProducer) cachedImportAction;
                Object cachedActionButtonsAction = composerImpl.rememberedValue();
                if (cachedActionButtonsAction == empty) {
                    cachedActionButtonsAction = new ResetStateAction(itemsSheetState, actionButtonsState, (byte) 20);
                    composerImpl.updateRememberedValue(cachedActionButtonsAction);
                }
                ValueProducer onShowActionButtons = (ValueProducer) cachedActionButtonsAction;
                boolean providerChanged = composerImpl.changedInstance(currentViewModel);
                Object cachedProviderAction = composerImpl.rememberedValue();
                if (providerChanged || cachedProviderAction == empty) {
                    // ProfileLambda2 tag 21 is the ResultCallback3 that ItemsScreen receives right
                    // after providerList. It holds the view model and itemsSheetState.
                    cachedProviderAction = new ProfileLambda2(currentViewModel, itemsSheetState, (byte) 21);
                    composerImpl.updateRememberedValue(cachedProviderAction);
                }
                ResultCallback3 onProviderSelected = (ResultCallback3) cachedProviderAction;
                // ConsentUiTask keys on the context, the view model and both labels. ActionTask2
                // tag 27 keys only on the first label, since it never receives the second.
                boolean consentChanged = composerImpl.changedInstance(context) | composerImpl.changedInstance(currentViewModel)
                        | composerImpl.changed(firstLabel) | composerImpl.changed(secondLabel);
                Object cachedConsentAction = composerImpl.rememberedValue();
                if (consentChanged || cachedConsentAction == empty) {
                    ConsentUiTask task = new ConsentUiTask(context, currentViewModel, firstLabel, secondLabel, itemsSheetState, (byte) 11);
                    composerImpl.updateRememberedValue(task);
                    cachedConsentAction = task;
                }
                ValueProducer onConsent = (ValueProducer) cachedConsentAction;
                boolean secondTaskChanged = composerImpl.changedInstance(context) | composerImpl.changedInstance(currentViewModel)
                        | composerImpl.changed(firstLabel);
                Object cachedSecondTask = composerImpl.rememberedValue();
                if (secondTaskChanged || cachedSecondTask == empty) {
                    ActionTask2 task = new ActionTask2(context, currentViewModel, firstLabel, itemsSheetState, (byte) 27);
                    composerImpl.updateRememberedValue(task);
                    cachedSecondTask = task;
                }
                ValueProducer onSecondTask = (ValueProducer) cachedSecondTask;
                boolean secondImportLauncherChanged = composerImpl.changedInstance(secondImportLauncher);
                Object cachedSecondImport = composerImpl.rememberedValue();
                if (secondImportLauncherChanged || cachedSecondImport == empty) {
                    cachedSecondImport = new ClickLambda2(secondImportLauncher, itemsSheetState, (byte) 2);
                    composerImpl.updateRememberedValue(cachedSecondImport);
                }
                ValueProducer onSecondImport = (ValueProducer) cachedSecondImport;
                Object cachedTextDialogAction = composerImpl.rememberedValue();
                if (cachedTextDialogAction == empty) {
                    cachedTextDialogAction = new ResetStateAction(itemsSheetState, textDialogState, (byte) 21);
                    composerImpl.updateRememberedValue(cachedTextDialogAction);
                }
                ValueProducer onShowTextDialog = (ValueProducer) cachedTextDialogAction;
                Object cachedRepoAction = composerImpl.rememberedValue();
                if (cachedRepoAction == empty) {
                    cachedRepoAction = new ResetStateAction(itemsSheetState, repoState, (byte) 22);
                    composerImpl.updateRememberedValue(cachedRepoAction);
                }
                ValueProducer onShowRepo = (ValueProducer) cachedRepoAction;
                Object cachedSheetDismiss = composerImpl.rememberedValue();
                if (cachedSheetDismiss == empty) {
                    cachedSheetDismiss = new ToggleLambda(itemsSheetState, (byte) 4);
                    composerImpl.updateRememberedValue(cachedSheetDismiss);
                }
                // ItemsScreen binds by position, not by name: onShowPassphrase lands in
                // onImportClick, providerList in subtitle, onProviderSelected in emptyText, and
                // the sheet's dismiss in onFileManagerClick. 25008 marks the second, third and
                // fifth arguments as unchanged, which holds because all three are remembered once.
                ItemsScreen(importableCount, onShowPassphrase, onShowImportList, onImport, onShowActionButtons,
                        providerList, onProviderSelected, onConsent, onSecondTask, onSecondImport, onShowTextDialog,
                        onShowRepo, (ValueProducer) cachedSheetDismiss, composerImpl, 25008);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(972480929);
                composerImpl.endReplaceGroup();
            }
            // An SshIdentity in repoState opens SignatureSection with the full key list.
            // ProfileToolLambda keys on the view model and that identity. 3072 sets bits 10 and
            // 11, so the dismiss in slot 3 reads same, which holds since it is remembered once.
            SshIdentity repo = (SshIdentity) repoState.getValue();
            if (repo == null) {
                composerImpl.startReplaceGroup(972520143);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(972520144);
                List allKeys = (List) keysState.getValue();
                boolean repoChanged = composerImpl.changedInstance(currentViewModel) | composerImpl.changedInstance(repo);
                Object cachedRepoSave = composerImpl.rememberedValue();
                if (repoChanged || cachedRepoSave == empty) {
                    cachedRepoSave = new ProfileToolLambda(currentViewModel, repo, repoState);
                    composerImpl.updateRememberedValue(cachedRepoSave);
                }
                FourArgFunction onRepoSave = (FourArgFunction) cachedRepoSave;
                Object cachedRepoDismiss = composerImpl.rememberedValue();
                if (cachedRepoDismiss == empty) {
                    cachedRepoDismiss = new ToggleLambda(repoState, (byte) 5);
                    composerImpl.updateRememberedValue(cachedRepoDismiss);
                }
                SignatureSection(repo, allKeys, onRepoSave, (ValueProducer) cachedRepoDismiss, composerImpl, 3072);
                composerImpl.endReplaceGroup();
            }
            if ((Boolean) textDialogState.getValue()) {
                composerImpl.startReplaceGroup(973094419);
                // inputState is remembered inside the text dialog's replace group, so every
                // opening starts from "" rather than the last text.
                Object cachedText = composerImpl.rememberedValue();
                if (cachedText == empty) {
                    cachedText = MutableStates.L("");
                    composerImpl.updateRememberedValue(cachedText);
                }
                MutableState inputState = (MutableState) cachedText;
                Object cachedTextDismiss = composerImpl.rememberedValue();
                if (cachedTextDismiss == empty) {
                    cachedTextDismiss = new ToggleLambda(textDialogState, (byte) 6);
                    composerImpl.updateRememberedValue(cachedTextDismiss);
                }
                // ComposeBlockLambda2 tag 23 holds the view model, textDialogState and inputState.
                // The content lambda tag 28 holds only inputState, so both read and write the same
                // text.
                ScaffoldLayout.a((ValueProducer) cachedTextDismiss,
                        CoroutineLauncher.O(-1736791946, new ComposeBlockLambda2(currentViewModel, textDialogState, inputState, (byte) 23), composerImpl),
                        null, CoroutineLauncher.O(1519590776, new ComposeContentLambda8(textDialogState, (byte) 27), composerImpl),
                        null, UiConstants.Q,
                        CoroutineLauncher.O(-38286085, new ComposeContentLambda8(inputState, (byte) 28), composerImpl),
                        null, 0L, 0L, 0L, 0L, null, composerImpl, 1772598, 0, 16276);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(974122689);
                composerImpl.endReplaceGroup();
            }
            if ((Boolean) passphraseDialogState.getValue()) {
                composerImpl.startReplaceGroup(974163330);
                Object cachedDismiss = composerImpl.rememberedValue();
                if (cachedDismiss == empty) {
                    cachedDismiss = new ToggleLambda(passphraseDialogState, (byte) 7);
                    composerImpl.updateRememberedValue(cachedDismiss);
                }
                ValueProducer onDismiss = (ValueProducer) cachedDismiss;
                boolean confirmChanged = composerImpl.changedInstance(currentViewModel);
                Object cachedConfirm = composerImpl.rememberedValue();
                if (confirmChanged || cachedConfirm == empty) {
                    cachedConfirm = new ActionButtonsLambda(currentViewModel, passphraseDialogState, (byte) 0);
                    composerImpl.updateRememberedValue(cachedConfirm);
                }
                // Flags 6 set bits 1 and 2, marking onDismiss in slot 0 as unchanged.
                // ActionButtonsLambda tag 0 holds the view model and passphraseDialogState.
                PassphraseDialog(onDismiss, (TriFunction) cachedConfirm, composerImpl, 6);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(974500641);
                composerImpl.endReplaceGroup();
            }
            // Both the flag and a non-empty importable list are required. If the list empties
            // while the flag is true, the dialog disappears but the flag stays set, so it
            // reappears when keys become importable again.
            if ((Boolean) importListState.getValue() && !((List) importableKeysState.getValue()).isEmpty()) {
                composerImpl.startReplaceGroup(974567880);
                List importableKeys = (List) importableKeysState.getValue();
                Object cachedDismiss = composerImpl.rememberedValue();
                if (cachedDismiss == empty) {
                    cachedDismiss = new ToggleLambda(importListState, (byte) 8);
                    composerImpl.updateRememberedValue(cachedDismiss);
                }
                ValueProducer onDismiss = (ValueProducer) cachedDismiss;
                boolean confirmChanged = composerImpl.changedInstance(currentViewModel);
                Object cachedConfirm = composerImpl.rememberedValue();
                if (confirmChanged || cachedConfirm == empty) {
                    cachedConfirm = new ActionButtonsLambda(currentViewModel, importListState, (byte) 1);
                    composerImpl.updateRememberedValue(cachedConfirm);
                }
                DialogHelpers.d(importableKeys, onDismiss, (TriFunction) cachedConfirm, composerImpl, 48);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(974868673);
                composerImpl.endReplaceGroup();
            }
            // ResetStateAction tag 23 pairs actionButtonsState with passwordDialogState, and
            // ItemLambda captures the view model and actionButtonsState.
            if ((Boolean) actionButtonsState.getValue()) {
                composerImpl.startReplaceGroup(974913995);
                Object cachedFirst = composerImpl.rememberedValue();
                if (cachedFirst == empty) {
                    cachedFirst = new ResetStateAction(actionButtonsState, passwordDialogState, (byte) 23);
                    composerImpl.updateRememberedValue(cachedFirst);
                }
                ValueProducer onShowPasswordDialog = (ValueProducer) cachedFirst;
                boolean itemChanged = composerImpl.changedInstance(currentViewModel);
                Object cachedSecond = composerImpl.rememberedValue();
                if (itemChanged || cachedSecond == empty) {
                    cachedSecond = new ItemLambda(currentViewModel, actionButtonsState);
                    composerImpl.updateRememberedValue(cachedSecond);
                }
                ValueProducer onItemAction = (ValueProducer) cachedSecond;
                Object cachedDismiss = composerImpl.rememberedValue();
                if (cachedDismiss == empty) {
                    cachedDismiss = new ToggleLambda(actionButtonsState, (byte) 9);
                    composerImpl.updateRememberedValue(cachedDismiss);
                }
                // 390 sets bits 1, 2, 7 and 8, so slots 0 and 2, the two lambdas remembered once,
                // read same. ActionButtons compares only slot 1, the view-model-keyed ItemLambda.
                ActionButtons(onShowPasswordDialog, onItemAction, (ValueProducer) cachedDismiss, composerImpl, 390);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(975273409);
                composerImpl.endReplaceGroup();
            }
            if ((Boolean) passwordDialogState.getValue()) {
                composerImpl.startReplaceGroup(975314608);
                Object cachedDismiss = composerImpl.rememberedValue();
                if (cachedDismiss == empty) {
                    cachedDismiss = new ToggleLambda(passwordDialogState, (byte) 10);
                    composerImpl.updateRememberedValue(cachedDismiss);
                }
                ValueProducer onDismiss = (ValueProducer) cachedDismiss;
                boolean confirmChanged = composerImpl.changedInstance(currentViewModel);
                Object cachedConfirm = composerImpl.rememberedValue();
                if (confirmChanged || cachedConfirm == empty) {
                    cachedConfirm = new ActionButtonsLambda(currentViewModel, passwordDialogState, (byte) 2);
                    composerImpl.updateRememberedValue(cachedConfirm);
                }
                // Flags 6 again mark the once-remembered dismiss in slot 0 as unchanged.
                // ActionButtonsLambda tag 2 holds passwordDialogState.
                CreatePasswordDialog(onDismiss, (TriFunction) cachedConfirm, composerImpl, 6);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(975607713);
                composerImpl.endReplaceGroup();
            }
            // renameEntryState and renameKeyState are independent, so both rename dialogs can be
            // composed in the same pass. Each sits in its own replace group and therefore keeps
            // its own text state.
            TotpEntry renameEntry = (TotpEntry) renameEntryState.getValue();
            if (renameEntry == null) {
                composerImpl.startReplaceGroup(975640851);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(975640852);
                String currentName = renameEntry.label;
                boolean renameChanged = composerImpl.changedInstance(currentViewModel) | composerImpl.changedInstance(renameEntry);
                Object cachedRename = composerImpl.rememberedValue();
                if (renameChanged || cachedRename == empty) {
                    cachedRename = new ProfileLambda3(currentViewModel, renameEntry, renameEntryState, (byte) 29);
                    composerImpl.updateRememberedValue(cachedRename);
                }
                ResultCallback3 onRename = (ResultCallback3) cachedRename;
                Object cachedDismiss = composerImpl.rememberedValue();
                if (cachedDismiss == empty) {
                    cachedDismiss = new ToggleLambda(renameEntryState, (byte) 11);
                    composerImpl.updateRememberedValue(cachedDismiss);
                }
                // ErrorText numbers its slots in its own order: the String is slot 0, onRename
                // slot 1 and the dismiss slot 2. 384 sets bits 7 and 8, marking the dismiss as
                // unchanged. The current label only sets the field text on the dialog's first
                // pass.
                ErrorText(384, composerImpl, (ValueProducer) cachedDismiss, onRename, currentName);
                composerImpl.endReplaceGroup();
            }
            SshKey renameKey = (SshKey) renameKeyState.getValue();
            if (renameKey == null) {
                composerImpl.startReplaceGroup(975958725);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(975958726);
                // Field b of the key is the starting text. InputChangeHandler tag 1 keys on the
                // view model and this key, and holds renameKeyState.
                String currentName = renameKey.b;
                boolean renameChanged = composerImpl.changedInstance(currentViewModel) | composerImpl.changedInstance(renameKey);
                Object cachedRename = composerImpl.rememberedValue();
                if (renameChanged || cachedRename == empty) {
                    cachedRename = new InputChangeHandler(currentViewModel, renameKey, renameKeyState, (byte) 1);
                    composerImpl.updateRememberedValue(cachedRename);
                }
                ResultCallback3 onRename = (ResultCallback3) cachedRename;
                Object cachedDismiss = composerImpl.rememberedValue();
                if (cachedDismiss == empty) {
                    cachedDismiss = new ToggleLambda(renameKeyState, (byte) 12);
                    composerImpl.updateRememberedValue(cachedDismiss);
                }
                ErrorText(384, composerImpl, (ValueProducer) cachedDismiss, onRename, currentName);
                composerImpl.endReplaceGroup();
            }
            // This ConfirmDialog leaves every text to its defaults: 28 sets bits 2, 3 and 4, the
            // default bits for title, message and confirm label, so ConfirmDialog looks up all
            // three itself.
            if ((Boolean) confirmDialogState.getValue()) {
                composerImpl.startReplaceGroup(976262619);
                boolean confirmChanged = composerImpl.changedInstance(currentViewModel);
                Object cachedConfirm = composerImpl.rememberedValue();
                if (confirmChanged || cachedConfirm == empty) {
                    cachedConfirm = new ListLambda(currentViewModel, (byte) 1);
                    composerImpl.updateRememberedValue(cachedConfirm);
                }
                ResultCallback3 onConfirm = (ResultCallback3) cachedConfirm;
                boolean dismissChanged = composerImpl.changedInstance(currentViewModel);
                Object cachedDismiss = composerImpl.rememberedValue();
                if (dismissChanged || cachedDismiss == empty) {
                    cachedDismiss = new ClickLambda(currentViewModel, (byte) 2);
                    composerImpl.updateRememberedValue(cachedDismiss);
                }
                ConfirmDialog(onConfirm, (ValueProducer) cachedDismiss, null, null, null, composerImpl, 0, 28);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(976422145);
                composerImpl.endReplaceGroup();
            }
            // A non-null PublicKeyInfo opens InputField with fields a and d as its two Strings and
            // a value taken from field c as the starting text.
            PublicKeyInfo publicKey = (PublicKeyInfo) publicKeyState.getValue();
            if (publicKey == null) {
                composerImpl.startReplaceGroup(976459127);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(976459128);
                String keyTitle = publicKey.a;
                String keyDetails = publicKey.d;
                String keyLine = StringUtils.O0(publicKey.c).toString();
                // Third whitespace-separated field of the key line
                String commentField = (String) IterableUtils.M0(2, new RegexPattern("\\s+").i(3, keyLine));
                String trimmedComment;
                if (commentField != null) {
                    trimmedComment = StringUtils.O0(commentField).toString();
                } else {
                    trimmedComment = null;
                }
                // A null lookup result gives "", so InputField always receives a non-null
                // initialValue.
                String initialComment = trimmedComment == null ? "" : trimmedComment;
                boolean confirmChanged = composerImpl.changedInstance(currentViewModel);
                Object cachedConfirm = composerImpl.rememberedValue();
                if (confirmChanged || cachedConfirm == empty) {
                    cachedConfirm = new ListLambda(currentViewModel, (byte) 2);
                    composerImpl.updateRememberedValue(cachedConfirm);
                }
                ResultCallback3 onConfirm = (ResultCallback3) cachedConfirm;
                boolean dismissChanged = composerImpl.changedInstance(currentViewModel);
                Object cachedDismiss = composerImpl.rememberedValue();
                if (dismissChanged || cachedDismiss == empty) {
                    cachedDismiss = new ClickLambda(currentViewModel, (byte) 3);
                    composerImpl.updateRememberedValue(cachedDismiss);
                }
                // changed 0 leaves all five InputField slots to its own comparisons, so a new
                // confirm or dismiss object from here marks its slot as differs.
                InputField(keyTitle, keyDetails, initialComment, onConfirm, (ValueProducer) cachedDismiss, composerImpl, 0);
                composerImpl.endReplaceGroup();
            }
        } else {
            // On the skip path, the passed viewModel is carried into the restart lambda unchanged.
            composerImpl.skipToGroupEnd();
            currentViewModel = viewModel;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // ComposeLambda2 tag 15 holds currentViewModel, which may be the resolved instance
            // rather than the argument, together with the original extra.
            scope.updateScope(new ComposeLambda2(currentViewModel, extra, (byte) 15));
        }
    }

    /**
     * The boolean is boxed before it is stored. Every reader here casts getValue() to Boolean, so
     * states written through this helper stay readable by them.
     */
    public static final void setBooleanState(MutableState state, boolean value) {
        state.setValue(value);
    }

    /**
     * Confirmation dialog with a text field; the three texts fall back to string resources when not given.
     */
    public static final void ConfirmDialog(ResultCallback3 onConfirm, ValueProducer onDismiss, String title,
            String message, String confirmLabel, Composer composer, int changed, int defaults) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1536834901);
        // onConfirm is always compared in slot 0, but onDismiss in slot 1 only when the caller
        // left bits 4 and 5 clear, which MainScreen's 48 does not.
        int dirty = changed | (composerImpl.changedInstance(onConfirm) ? 4 : 2);
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onDismiss) ? 32 : 16;
        }
        int titleFlags;
        String currentTitle;
        // For each defaultable String, a set default bit forces its slot to read same (128, 1024,
        // 8192), because the value then comes from a lookup below, not the argument. Worked:
        // defaults 28 has the 4, 8 and 16 bits set, so all three slots get their "same" constants.
        if ((defaults & 4) == 0) {
            currentTitle = title;
            if (composerImpl.changed(title)) {
                titleFlags = 256;
            } else {
                titleFlags = 128;
            }
        } else {
            currentTitle = title;
            titleFlags = 128;
        }
        dirty |= titleFlags;
        int messageFlags;
        String currentMessage;
        if ((defaults & 8) == 0) {
            currentMessage = message;
            if (composerImpl.changed(message)) {
                messageFlags = 2048;
            } else {
                messageFlags = 1024;
            }
        } else {
            currentMessage = message;
            messageFlags = 1024;
        }
        dirty |= messageFlags;
        int confirmFlags;
        String currentConfirmLabel;
        if ((defaults & 0x10) == 0) {
            currentConfirmLabel = confirmLabel;
            if (composerImpl.changed(confirmLabel)) {
                confirmFlags = 16384;
            } else {
                confirmFlags = 8192;
            }
        } else {
            currentConfirmLabel = confirmLabel;
            confirmFlags = 8192;
        }
        dirty |= confirmFlags;
        // 0x2493 covers bit 0 and slots 0 to 4; the body runs unless all five read same and bit 0
        // is clear.
        if (composerImpl.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // On a forced run with still-valid defaults, the defaults group is skipped and only
            // the defaulted slots' bits are cleared. Otherwise each defaulted String is looked up
            // by its id and its slot cleared.
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    // Clearing 0x380 removes slot 2 entirely, so no later flag arithmetic carries
                    // bits that described the title argument rather than its default.
                    dirty &= ~0x380;
                }
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                }
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
            } else {
                if ((defaults & 4) != 0) {
                    currentTitle = NetworkUtils.J(composerImpl, 2131821666);
                    dirty &= ~0x380;
                }
                if ((defaults & 8) != 0) {
                    currentMessage = NetworkUtils.J(composerImpl, 2131821727);
                    dirty &= ~0x1c00;
                }
                if ((defaults & 0x10) != 0) {
                    currentConfirmLabel = NetworkUtils.J(composerImpl, 2131821784);
                    dirty &= ~0xe000;
                }
            }
            composerImpl.endDefaults();
            // textState starts from "" and is shared by the confirm lambda and the content lambda,
            // so what the content edits is what InputChangeHandler holds.
            Object cached = composerImpl.rememberedValue();
            if (cached == ComposerEmptySlot.a) {
                cached = MutableStates.L("");
                composerImpl.updateRememberedValue(cached);
            }
            MutableState textState = (MutableState) cached;
            // dirty >> 3 & 0xe moves slot 1 (onDismiss) into slot 0 for the first argument.
            // Worked: with MainScreen's 48, slot 1 holds 3 in bits 4 and 5, which becomes 6.
            ScaffoldLayout.a(onDismiss,
                    CoroutineLauncher.O(1771756899, new InputChangeHandler(onConfirm, textState, currentConfirmLabel), composerImpl),
                    null, CoroutineLauncher.O(-1848050271, new ThemedContentRenderer(onDismiss, (byte) 5), composerImpl),
                    null, CoroutineLauncher.O(-1172890145, new TextContentLambda(currentTitle, (byte) 27), composerImpl),
                    CoroutineLauncher.O(1312173566, new VisibilityLambda(currentMessage, textState, (byte) 1), composerImpl),
                    null, 0L, 0L, 0L, 0L, null, composerImpl, dirty >> 3 & 0xe | 0x1b0c30, 0, 16276);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // ConfirmLambda receives the resolved Strings, not the original arguments, together
            // with the original changed and defaults.
            scope.updateScope((kotlin.jvm.functions.Function2) new ConfirmLambda(onConfirm, onDismiss, currentTitle, currentMessage, currentConfirmLabel, changed, defaults));
        }
    }

    /**
     * Row showing an entry's name, detail text and protection badges, with a trailing icon button.
     */
    public static final void PasswordForm(PasswordEntry height, ValueProducer color, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-27921177);
        // Both parameters are compared: the entry in slot 0 and the trailing button's action in
        // slot 1.
        int dirty = (composerImpl.changedInstance(height) ? 4 : 2) | changed | (composerImpl.changedInstance(color) ? 32 : 16);
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Companion modifierBase = Companion.a;
            Modifier rowModifier = MailScreensKt.E(DimensionUtils.e(modifierBase, 1.0F), 16.0F, 12.0F);
            VerticalAlignment top = ComposeKeys.m;
            MeasurePolicy rowPolicy = ItemStateFactory.a(UiConstants.g, top, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = Broadcast.Q(composerImpl, rowModifier);
            CommonDefaults.J.getClass();
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.getInserting();
            // The node factory is kept in a local because the nested column below creates its node
            // from the same factory.
            ActionRunnerLambda nodeFactory = LayoutNode2.X;
            if (inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeKey setPolicy = ComposeKeys.F;
            ViewUtilsKt.v(composerImpl, setPolicy, rowPolicy);
            ComposeKey setLocalMap = ComposeKeys.E;
            ViewUtilsKt.v(composerImpl, setLocalMap, localMap);
            Integer integer = hashCode;
            ComposeKey setHash = ComposeKeys.G;
            ViewUtilsKt.v(composerImpl, setHash, integer);
            ViewUtilsKt.u(composerImpl);
            ComposeKey setModifier = ComposeKeys.D;
            ViewUtilsKt.v(composerImpl, setModifier, materialized);
            ImageVector icon = AppUtils2.u();
            CompositionKey colorKey = ColorKey.a;
            long iconTint = ColorValue.of(composerImpl, colorKey).s;
            // The leading icon has a null description and uses field s of the theme value as tint,
            // the same tint the detail text uses.
            TextLabelComponents.a(icon, null, MailScreensKt.H(modifierBase, 0.0F, 4.0F, 12.0F, 0.0F, 9), iconTint,
                    composerImpl, 432, 0);
            WeightElement weight = new WeightElement(1.0F, true);
            // A weighted column nests inside the row for the name, the detail and the badges. Its
            // hash goes through NodeUpdates.x instead of the separate setter and ViewUtilsKt.u
            // pair the outer node uses.
            MeasurePolicy columnPolicy = ColumnPolicies.a(UiConstants.i, ComposeKeys.q, composerImpl, 0);
            int columnHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnModifier = Broadcast.Q(composerImpl, weight);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ViewUtilsKt.v(composerImpl, setPolicy, columnPolicy);
            ViewUtilsKt.v(composerImpl, setLocalMap, columnLocalMap);
            NodeUpdates.x(columnHash, composerImpl, setHash, composerImpl);
            ViewUtilsKt.v(composerImpl, setModifier, columnModifier);
            // Fields d and e of the entry are shown in that order, the first with text style j and
            // the second with style l and the muted tint.
            String name = height.d;
            CompositionKey typographyKey = ThemeAccess.a;
            TextComposable.b(name, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TextStyleHolder.of(composerImpl, typographyKey).j, composerImpl, 0, 0, 131070);
            String detail = height.e;
            TextStyle detailStyle = TextStyleHolder.of(composerImpl, typographyKey).l;
            TextComposable.b(detail, null, ColorValue.of(composerImpl, colorKey).s, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, detailStyle, composerImpl, 0, 0, 131066);
            // The badge block runs only when field i of the entry is non-empty. ComposeBlockLambda
            // tag 9, which receives the whole entry, supplies its content, after a
            // DividerComponent.f call given 4.0F.
            if (!((Collection) height.i).isEmpty()) {
                composerImpl.startReplaceGroup(-904061520);
                DividerComponent.f(composerImpl, DimensionUtils.g(modifierBase, 4.0F));
                FilterOptionsPanel.d(null, new Composable5(6.0F, true, new Logger4((byte) 11)),
                        new Composable5(4.0F, true, new Logger4((byte) 11)), null, 0, 0,
                        CoroutineLauncher.O(1035873101, new ComposeBlockLambda(height, (byte) 9), composerImpl),
                        composerImpl, 1573296, 57);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-903718443);
                composerImpl.endReplaceGroup();
            }
            // Closes the inner column, so the icon button that follows becomes the row's last
            // child, and the next endNode closes the row.
            composerImpl.endNode();
            // dirty >> 3 & 0xe moves slot 1 (color, the click action) into slot 0. PasswordLambda
            // tag 1 gets the entry for the button content.
            ArrayUtils.t(color, null, false, null, null,
                    CoroutineLauncher.O(904458789, new PasswordLambda(height, (byte) 1), composerImpl), composerImpl,
                    dirty >> 3 & 0xe | 0x180000, 62);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ComposeLambda16((byte) 26, changed, height, color));
        }
    }

    /**
     * Dialog for setting a new password; it must have at least four characters and match its confirmation.
     */
    public static final void CreatePasswordDialog(ValueProducer color, TriFunction onConfirm, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-987036127);
        // Only onConfirm is compared. color, in slot 0, relies on the caller, and MainScreen
        // passes 6, which marks it unchanged.
        int dirty = changed | (composerImpl.changedInstance(onConfirm) ? 32 : 16);
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // Four states in a fixed order: name from "", a flag from Boolean.TRUE, then password
            // and confirmation from "". They are dropped when MainScreen closes the dialog's
            // replace group.
            Object cachedName = composerImpl.rememberedValue();
            Object empty = ComposerEmptySlot.a;
            if (cachedName == empty) {
                cachedName = MutableStates.L("");
                composerImpl.updateRememberedValue(cachedName);
            }
            MutableState nameState = (MutableState) cachedName;
            Object cachedFlag = composerImpl.rememberedValue();
            if (cachedFlag == empty) {
                cachedFlag = MutableStates.L(Boolean.TRUE);
                composerImpl.updateRememberedValue(cachedFlag);
            }
            MutableState flagState = (MutableState) cachedFlag;
            Object cachedPassword = composerImpl.rememberedValue();
            if (cachedPassword == empty) {
                cachedPassword = MutableStates.L("");
                composerImpl.updateRememberedValue(cachedPassword);
            }
            MutableState passwordState = (MutableState) cachedPassword;
            Object cachedConfirmation = composerImpl.rememberedValue();
            if (cachedConfirmation == empty) {
                cachedConfirmation = MutableStates.L("");
                composerImpl.updateRememberedValue(cachedConfirmation);
            }
            MutableState confirmationState = (MutableState) cachedConfirmation;
            // mismatch is only reported once the confirmation has text, so an empty confirmation
            // never counts as a mismatch. valid needs at least four characters in the password and
            // Objects2.q to hold for password and confirmation. A three-character password is
            // never valid, whatever the confirmation.
            boolean mismatch = ((String) confirmationState.getValue()).length() > 0
                    && !Objects2.q((String) passwordState.getValue(), (String) confirmationState.getValue());
            boolean valid;
            if (((String) passwordState.getValue()).length() >= 4
                    && Objects2.q((String) passwordState.getValue(), (String) confirmationState.getValue())) {
                valid = true;
            } else {
                valid = false;
            }
            // The confirm lambda gets valid, name, flag and password but not the confirmation. The
            // content lambda gets all four states plus mismatch, valid and onConfirm. Both are
            // constructed on each pass, so they hold the current valid.
            ScaffoldLayout.a(color,
                    CoroutineLauncher.O(155690713, new ComposeBlock2(onConfirm, valid, nameState, flagState, passwordState, (byte) 4), composerImpl),
                    null, CoroutineLauncher.O(-936944489, new ThemedContentRenderer(color, (byte) 2), composerImpl),
                    null, UiConstants.T0,
                    CoroutineLauncher.O(-428413644, new ContentLambda11(mismatch, valid, onConfirm, nameState, flagState, passwordState, confirmationState), composerImpl),
                    null, 0L, 0L, 0L, 0L, null, composerImpl, 1772598, 0, 16276);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new FieldLambda(color, onConfirm, changed, (byte) 1));
        }
    }

    /**
     * Dialog with a text field prefilled with {@code onNavigateHome}.
     */
    public static final void ErrorText(int changed, Composer composer, ValueProducer selectKey,
            ResultCallback3 resultCallback, String onNavigateHome) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(165889058);
        // Slot 0 is the String onNavigateHome and slot 1 is resultCallback, although the Java
        // parameters come in another order. selectKey is never compared and takes slot 2 from the
        // caller, which is why MainScreen passes 384.
        int dirty = (composerImpl.changed(onNavigateHome) ? 4 : 2) | changed | (composerImpl.changedInstance(resultCallback) ? 32 : 16);
        // 0x93 keeps bit 0 and the "same" bits of slots 0 to 2, and 146 is that pattern without
        // bit 0.
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Object cached = composerImpl.rememberedValue();
            // The field text is taken from onNavigateHome only on the group's first pass. A new
            // value later marks slot 0 as differs but leaves the typed text untouched.
            if (cached == ComposerEmptySlot.a) {
                cached = MutableStates.L(onNavigateHome);
                composerImpl.updateRememberedValue(cached);
            }
            MutableState textState = (MutableState) cached;
            // RenderHelper tag 4 gets the callback and textState, so it holds the typed text.
            // selectKey goes first and into ThemedContentRenderer tag 4.
            ScaffoldLayout.a(selectKey,
                    CoroutineLauncher.O(1017319530, new RenderHelper(resultCallback, textState, (byte) 4), composerImpl),
                    null, CoroutineLauncher.O(-1348715540, new ThemedContentRenderer(selectKey, (byte) 4), composerImpl),
                    null, UiConstants.k1,
                    CoroutineLauncher.O(-602800849, new ComposeContentLambda8(textState, (byte) 29), composerImpl),
                    null, 0L, 0L, 0L, 0L, null, composerImpl, 1772598, 0, 16276);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // ErrorTextLambda stores the arguments in Java order, starting with the original
            // changed.
            scope.updateScope((kotlin.jvm.functions.Function2) new ErrorTextLambda(changed, selectKey, resultCallback, onNavigateHome));
        }
    }

    /**
     * Clickable row with a state icon, the text and an optional trailing slot.
     */
    public static final void KeyInfoRow(String height, boolean color, ValueProducer iconKind, Function2 compose,
            Composer composer, int changed, int defaults) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-46090073);
        // height, color and iconKind are compared in slots 0 to 2.
        int dirty = (composerImpl.changed(height) ? 4 : 2) | changed | (composerImpl.changed(color) ? 32 : 16)
                | (composerImpl.changedInstance(iconKind) ? 256 : 128);
        // Bit 3 of defaults (8) means compose was left out. Slot 3 is then set to 0xc00, which
        // reads as same, and UiConstants.n1 replaces the trailing content only when the body runs.
        // When the caller already set bits 10 and 11, those bits are trusted and compose is not
        // compared.
        int trailingDefault = defaults & 8;
        Function2 trailing;
        if (trailingDefault != 0) {
            dirty |= 0xc00;
            trailing = compose;
        } else if ((changed & 0xc00) == 0) {
            trailing = compose;
            dirty |= composerImpl.changedInstance(compose) ? 2048 : 1024;
        } else {
            trailing = compose;
        }
        if (composerImpl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            if (trailingDefault != 0) {
                trailing = UiConstants.n1;
            }
            Companion modifierBase = Companion.a;
            // iconKind is the row's click action and goes into the modifier; the icon and its
            // description depend on color instead.
            Modifier modifier = Globals.p(DimensionUtils.e(modifierBase, 1.0F), false, null, null, iconKind, 15);
            VerticalAlignment centerVertically = ComposeKeys.n;
            MeasurePolicy rowPolicy = ItemStateFactory.a(UiConstants.g, centerVertically, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = Broadcast.Q(composerImpl, modifier);
            CommonDefaults.J.getClass();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(LayoutNode2.X);
            } else {
                composerImpl.useNode();
            }
            ViewUtilsKt.v(composerImpl, ComposeKeys.F, rowPolicy);
            ViewUtilsKt.v(composerImpl, ComposeKeys.E, localMap);
            Integer integer = hashCode;
            ViewUtilsKt.v(composerImpl, ComposeKeys.G, integer);
            ViewUtilsKt.u(composerImpl);
            ViewUtilsKt.v(composerImpl, ComposeKeys.D, materialized);
            // color picks both the icon and the description id, with height as the format
            // argument. Worked: true gives StatusIcons.w() and 2131821745; false gives
            // DialogHelpers.A() and 2131821747.
            ImageVector icon = color ? StatusIcons.w() : DialogHelpers.A();
            String description = NetworkUtils.I(color ? 2131821745 : 2131821747, new Object[]{height}, composerImpl);
            CompositionKey colorKey = ColorKey.a;
            long iconTint = ColorValue.of(composerImpl, colorKey).a;
            TextLabelComponents.a(icon, description, MailScreensKt.H(modifierBase, 16.0F, 0.0F, 0.0F, 0.0F, 14),
                    iconTint, composerImpl, 384, 0);
            TextStyle style = TextStyleHolder.of(composerImpl, ThemeAccess.a).m;
            long textColor = ColorValue.of(composerImpl, colorKey).a;
            // dirty & 0xe passes slot 0, height's own change bits, to the text call, which shows
            // height again.
            TextComposable.b(height, MailScreensKt.E(new WeightElement(1.0F, true), 8.0F, 12.0F), textColor, 0L, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, style, composerImpl, dirty & 0xe, 0, 131064);
            // dirty >> 9 & 0xe moves slot 3 (the trailing content) into slot 0 for
            // ExpandablePanel.v. Worked: with trailing defaulted, 0xc00 shifts to 6.
            ExpandablePanel.v(dirty >> 9 & 0xe, trailing, composerImpl, true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // ComposeRoutes gets trailing after the default was applied, together with the
            // original changed and defaults.
            scope.updateScope((kotlin.jvm.functions.Function2) new ComposeRoutes(height, color, iconKind, trailing, changed, defaults));
        }
    }

    /**
     * Only result is compared, in slot 1. color and put2 take slots 0 and 2 from the caller, and
     * MainScreen's 390 marks both unchanged. put2 goes first and into ThemedContentRenderer tag 8,
     * and ButtonLambda tag 0 holds color and result.
     */
    public static final void ActionButtons(ValueProducer color, ValueProducer result, ValueProducer put2,
            Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1774916381);
        int dirty = changed | (composerImpl.changedInstance(result) ? 32 : 16);
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            ScaffoldLayout.a(put2, UiConstants.I0, null,
                    CoroutineLauncher.O(-967210137, new ThemedContentRenderer(put2, (byte) 8), composerImpl), null,
                    UiConstants.K0,
                    CoroutineLauncher.O(1912344170, new ButtonLambda(color, result, (byte) 0), composerImpl), null,
                    0L, 0L, 0L, 0L, null, composerImpl, 1772598, 0, 16276);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ActionButtonsRoute(color, result, put2, changed));
        }
    }

    /**
     * Edit dialog for a repository entry; the form state survives recreation.
     */
    public static final void SignatureSection(SshIdentity height, List color, FourArgFunction strokeWidth, ValueProducer dp,
            Composer composer, int strokeStyle) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1112641747);
        // height, color and strokeWidth are compared in slots 0 to 2. dp is slot 3 and comes from
        // the caller, which MainScreen's 3072 marks as unchanged.
        int dirty = strokeStyle | (composerImpl.changedInstance(height) ? 4 : 2) | (composerImpl.changed(color) ? 32 : 16)
                | (composerImpl.changedInstance(strokeWidth) ? 256 : 128);
        if (composerImpl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // The title variant depends only on whether the identity's name is non-empty.
            boolean hasName = height.name.length() > 0;
            // Five ComposableUtils.C calls each take an empty input array and a remembered
            // initializer, in a fixed order. The first, second and fifth initializers are
            // SignatureLambda over height, tags 0, 1 and 2, rebuilt when height changes. The third
            // and fourth are ActionRunnerLambda tags 11 and 12, built once, and their calls pass
            // 48 instead of 0.
            Object[] firstInputs = new Object[0];
            boolean firstChanged = composerImpl.changedInstance(height);
            Object firstInit = composerImpl.rememberedValue();
            Object empty = ComposerEmptySlot.a;
            if (firstChanged || firstInit == empty) {
                firstInit = new SignatureLambda(height, (byte) 0);
                composerImpl.updateRememberedValue(firstInit);
            }
            MutableState firstState = (MutableState) ComposableUtils.C(firstInputs, (ValueProducer) firstInit, composerImpl, 0);
            Object[] secondInputs = new Object[0];
            boolean secondChanged = composerImpl.changedInstance(height);
            Object secondInit = composerImpl.rememberedValue();
            if (secondChanged || secondInit == empty) {
                secondInit = new SignatureLambda(height, (byte) 1);
                composerImpl.updateRememberedValue(secondInit);
            }
            MutableState secondState = (MutableState) ComposableUtils.C(secondInputs, (ValueProducer) secondInit, composerImpl, 0);
            Object[] thirdInputs = new Object[0];
            Object thirdInit = composerImpl.rememberedValue();
            if (thirdInit == empty) {
                thirdInit = new ActionRunnerLambda((byte) 11);
                composerImpl.updateRememberedValue(thirdInit);
            }
            MutableState thirdState = (MutableState) ComposableUtils.C(thirdInputs, (ValueProducer) thirdInit, composerImpl, 48);
            Object[] fourthInputs = new Object[0];
            Object fourthInit = composerImpl.rememberedValue();
            if (fourthInit == empty) {
                fourthInit = new ActionRunnerLambda((byte) 12);
                composerImpl.updateRememberedValue(fourthInit);
            }
            MutableState fourthState = (MutableState) ComposableUtils.C(fourthInputs, (ValueProducer) fourthInit, composerImpl, 48);
            Object[] fifthInputs = new Object[0];
            boolean fifthChanged = composerImpl.changedInstance(height);
            Object fifthInit = composerImpl.rememberedValue();
            if (fifthChanged || fifthInit == empty) {
                fifthInit = new SignatureLambda(height, (byte) 2);
                composerImpl.updateRememberedValue(fifthInit);
            }
            MutableState fifthState = (MutableState) ComposableUtils.C(fifthInputs, (ValueProducer) fifthInit, composerImpl, 0);
            // flagState is remembered from Boolean.FALSE like the other dialogs' states, not
            // through ComposableUtils.C, and only the form content receives it.
            Object cachedFlag = composerImpl.rememberedValue();
            if (cachedFlag == empty) {
                cachedFlag = MutableStates.L(Boolean.FALSE);
                composerImpl.updateRememberedValue(cachedFlag);
            }
            MutableState flagState = (MutableState) cachedFlag;
            // Whether a password is saved changes the form content only; the confirm lambda gets no
            // such flag.
            boolean hasD = height.password != null;
            // ConfirmButtonLambda tag 4 takes third, fourth, strokeWidth, first, second and fifth
            // in that order. FormContentLambda takes first to fourth, hasD, the key list color,
            // fifth and flagState. Several of these share the MutableState type, so a swapped
            // position still compiles.
            ScaffoldLayout.a(dp,
                    CoroutineLauncher.O(-862375653, new ConfirmButtonLambda(thirdState, fourthState, strokeWidth, firstState, secondState, fifthState, (byte) 4), composerImpl),
                    null, CoroutineLauncher.O(-1296881251, new ThemedContentRenderer(dp, (byte) 6), composerImpl),
                    null, CoroutineLauncher.O(-1731386849, new TitleLambda((byte) 10, hasName), composerImpl),
                    CoroutineLauncher.O(198844000, new FormContentLambda(firstState, secondState, thirdState, fourthState, hasD, color, fifthState, flagState), composerImpl),
                    null, 0L, 0L, 0L, 0L, null, composerImpl, 1772598, 0, 16276);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // RenderLambda3 tag 17 stores strokeStyle and dp ahead of the other three arguments.
            scope.updateScope((kotlin.jvm.functions.Function2) new RenderLambda3((byte) 17, strokeStyle, dp, height, color, strokeWidth));
        }
    }

    /**
     * List item for a repository entry with a supporting line built from its name, a marker and {@code configuration}.
     */
    public static final void KeyDetailsCard(SshIdentity settings, String configuration, ValueProducer extra,
            ValueProducer onBack, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(384447072);
        // All four parameters are compared, so a new extra or onBack object alone re-runs the
        // body.
        int dirty = changed | (composerImpl.changedInstance(settings) ? 4 : 2) | (composerImpl.changed(configuration) ? 32 : 16)
                | (composerImpl.changedInstance(extra) ? 256 : 128) | (composerImpl.changedInstance(onBack) ? 2048 : 1024);
        if (composerImpl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // The outer replace group wraps all of the supporting-line building, and the inner one
            // wraps only the name lookup.
            composerImpl.startReplaceGroup(86454481);
            ArgList parts = AndroidHelpers.r();
            composerImpl.startReplaceGroup(86455646);
            String name = settings.username;
            // When StringUtils.l0(name) is true, a string resource replaces the name, so the line
            // never starts with the raw username in that case.
            String displayName = StringUtils.l0(name) ? NetworkUtils.J(composerImpl, 2131821711) : name;
            composerImpl.endReplaceGroup();
            parts.add(displayName);
            // The parts are added in this order: name, then the marker when a password is saved, then
            // configuration when it is non-null. For example, no password and configuration "x" gives
            // two parts.
            if (settings.password != null) {
                // Each branch starts a group with its own key, and the shared endReplaceGroup
                // after the if closes whichever one ran. Exactly one start runs, so the groups
                // stay balanced.
                composerImpl.startReplaceGroup(1568143464);
                parts.add(NetworkUtils.J(composerImpl, 2131821707));
            } else {
                composerImpl.startReplaceGroup(1367860946);
            }
            composerImpl.endReplaceGroup();
            if (configuration != null) {
                parts.add(configuration);
            }
            ArgList builtParts = AndroidHelpers.n(parts);
            composerImpl.endReplaceGroup();
            // extra goes into the item's modifier, as InfoDialog's click task does, and onBack
            // goes to ThemedContentRenderer tag 10.
            Modifier modifier = Globals.p(Companion.a, false, null, null, extra, 15);
            AnimationDefaults.e(CoroutineLauncher.O(1262471614, new DetailsLambda(settings, (byte) 3), composerImpl),
                    modifier, CoroutineLauncher.O(-1739745279, new LabelLambda((byte) 3, builtParts), composerImpl),
                    UiConstants.X,
                    CoroutineLauncher.O(-877911677, new ThemedContentRenderer(onBack, (byte) 10), composerImpl), null,
                    composerImpl, 224262, 452);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new RenderLambda3(settings, configuration, extra, onBack, changed, (byte) 19));
        }
    }

    /**
     * Key list item with icon, name, type, fingerprint, creation date, badges and an actions menu.
     */
    public static final void KeyDetailContent(SshKey yubikeyResourceString, PasswordEntry title, boolean show,
            boolean result17, boolean bodyText, ValueProducer key, ValueProducer yubikeyId, ValueProducer selectedKey,
            ValueProducer id2, ValueProducer originAllowlistLabel, ValueProducer uvmCanvasX2,
            ResultCallback3 protocolVersionLabel, ResultCallback3 configurationLabel, ResultCallback3 deviceInfoLabel,
            ResultCallback3 signingEnabledLabel, ValueProducer signingEnabledLabel2,
            ValueProducer ssoAllowlistRestrictions, ValueProducer pinMaxLength, ValueProducer pinMaxLength2,
            boolean minPinLength, boolean preserveOnReset, ValueProducer onFingerprintClick, ValueProducer origin2,
            Boolean textColor, ValueProducer deviceInfoHeader, ValueProducer qrCodeResult, Composer composer,
            int changed, int changed1, int changed2) {
        // Field o is read before startRestartGroup, so a null key throws NullPointerException
        // before any group opens. hasExternalRef below is derived from this value.
        String externalRef = yubikeyResourceString.o;
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(877291502);
        // Three change words cover the 26 parameters, at most ten slots each: changed for the key
        // through originAllowlistLabel, changed1 for uvmCanvasX2 through minPinLength, and
        // changed2 for preserveOnReset through qrCodeResult. A slot is compared only when the
        // caller left its bits zero; bits the caller passes stand for that argument unchecked.
        int flags;
        if ((changed & 6) == 0) {
            flags = (composerImpl.changedInstance(yubikeyResourceString) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composerImpl.changedInstance(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= composerImpl.changed(show) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            flags |= composerImpl.changed(result17) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            flags |= composerImpl.changed(bodyText) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            flags |= composerImpl.changedInstance(key) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            flags |= composerImpl.changedInstance(yubikeyId) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            flags |= composerImpl.changedInstance(selectedKey) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            flags |= composerImpl.changedInstance(id2) ? 67108864 : 33554432;
        }
        int dirty = (changed & 0x30000000) == 0
                ? flags | (composerImpl.changedInstance(originAllowlistLabel) ? 536870912 : 268435456) : flags;
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composerImpl.changedInstance(uvmCanvasX2) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composerImpl.changedInstance(protocolVersionLabel) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composerImpl.changedInstance(configurationLabel) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composerImpl.changedInstance(deviceInfoLabel) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1 |= composerImpl.changedInstance(signingEnabledLabel) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            dirty1 |= composerImpl.changedInstance(signingEnabledLabel2) ? 131072 : 65536;
        }
        if ((changed1 & 0x180000) == 0) {
            dirty1 |= composerImpl.changedInstance(ssoAllowlistRestrictions) ? 1048576 : 524288;
        }
        if ((changed1 & 0xc00000) == 0) {
            dirty1 |= composerImpl.changedInstance(pinMaxLength) ? 8388608 : 4194304;
        }
        if ((changed1 & 0x6000000) == 0) {
            dirty1 |= composerImpl.changedInstance(pinMaxLength2) ? 67108864 : 33554432;
        }
        if ((changed1 & 0x30000000) == 0) {
            dirty1 |= composerImpl.changed(minPinLength) ? 536870912 : 268435456;
        }
        int dirty2;
        if ((changed2 & 6) == 0) {
            dirty2 = changed2 | (composerImpl.changed(preserveOnReset) ? 4 : 2);
        } else {
            dirty2 = changed2;
        }
        if ((changed2 & 0x30) == 0) {
            dirty2 |= composerImpl.changedInstance(onFingerprintClick) ? 32 : 16;
        }
        if ((changed2 & 0x180) == 0) {
            dirty2 |= composerImpl.changedInstance(origin2) ? 256 : 128;
        }
        if ((changed2 & 0xc00) == 0) {
            dirty2 |= composerImpl.changed(textColor) ? 2048 : 1024;
        }
        if ((changed2 & 0x6000) == 0) {
            dirty2 |= composerImpl.changedInstance(deviceInfoHeader) ? 16384 : 8192;
        }
        if ((changed2 & 0x30000) == 0) {
            dirty2 |= composerImpl.changedInstance(qrCodeResult) ? 131072 : 65536;
        }
        // The body runs when any of the three words has a slot reading differs. changed2 uses
        // 0x12493, which covers only its six slots, with 74898 as their all-same pattern. Bit 0 of
        // any word also makes its comparison fail, but only dirty's bit 0 is passed as
        // shouldExecute's second argument.
        if (composerImpl.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378
                || (dirty2 & 0x12493) != 74898, dirty & 1)) {
            // A null title gives EmptySets.a, so a row without a PasswordEntry takes no protection
            // levels from it.
            Set protections = title != null ? title.i : EmptySets.a;
            String keyType = yubikeyResourceString.c;
            boolean hasExternalRef = externalRef != null;
            Companion modifierBase = Companion.a;
            Modifier fullWidth = DimensionUtils.e(modifierBase, 1.0F);
            Modifier selectionBackground;
            // textColor is a nullable Boolean with three cases. Only TRUE adds the background from
            // field h of the theme value. Any non-null value, TRUE or FALSE, swaps the leading
            // icon for Broadcast.h and changes which callbacks the item modifier gets.
            if (Objects2.q(textColor, Boolean.TRUE)) {
                composerImpl.startReplaceGroup(1263586022);
                selectionBackground = Backgrounds.h(modifierBase, ColorValue.of(composerImpl, ColorKey.a).h, Globals.G0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1263588470);
                composerImpl.endReplaceGroup();
                selectionBackground = modifierBase;
            }
            // In selection mode a tap uses the selection callback instead of the regular click
            Modifier itemModifier = Globals.r(fullWidth.then(selectionBackground), textColor != null ? null : key,
                    textColor != null ? qrCodeResult : selectedKey, 239);
            // Nesting below: a box holds an outer padded column, which holds a row of the leading
            // icon, a text column and a trailing column. The actions menu is emitted after the
            // outer column closes, as the box's second child.
            MeasurePolicy boxPolicy = ModifierFactory.c(ComposeKeys.d, false);
            int boxHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap boxLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier boxModifier = Broadcast.Q(composerImpl, itemModifier);
            CommonDefaults.J.getClass();
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.getInserting();
            ActionRunnerLambda nodeFactory = LayoutNode2.X;
            if (inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeKey setPolicy = ComposeKeys.F;
            ViewUtilsKt.v(composerImpl, setPolicy, boxPolicy);
            ComposeKey setLocalMap = ComposeKeys.E;
            ViewUtilsKt.v(composerImpl, setLocalMap, boxLocalMap);
            Integer integer = boxHash;
            ComposeKey setHash = ComposeKeys.G;
            ViewUtilsKt.v(composerImpl, setHash, integer);
            ViewUtilsKt.u(composerImpl);
            ComposeKey setModifier = ComposeKeys.D;
            ViewUtilsKt.v(composerImpl, setModifier, boxModifier);
            Modifier paddedModifier = MailScreensKt.E(modifierBase, 16.0F, 12.0F);
            VerticalArrangement top = UiConstants.i;
            BiasAlignment.Horizontal start = ComposeKeys.q;
            MeasurePolicy outerColumn = ColumnPolicies.a(top, start, composerImpl, 0);
            int outerHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap outerLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier outerModifier = Broadcast.Q(composerImpl, paddedModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ViewUtilsKt.v(composerImpl, setPolicy, outerColumn);
            ViewUtilsKt.v(composerImpl, setLocalMap, outerLocalMap);
            NodeUpdates.x(outerHash, composerImpl, setHash, composerImpl);
            ViewUtilsKt.v(composerImpl, setModifier, outerModifier);
            VerticalAlignment centerVertically = ComposeKeys.n;
            MeasurePolicy rowPolicy = ItemStateFactory.a(UiConstants.g, centerVertically, composerImpl, 48);
            int rowHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier rowModifier = Broadcast.Q(composerImpl, modifierBase);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ViewUtilsKt.v(composerImpl, setPolicy, rowPolicy);
            ViewUtilsKt.v(composerImpl, setLocalMap, rowLocalMap);
            NodeUpdates.x(rowHash, composerImpl, setHash, composerImpl);
            ViewUtilsKt.v(composerImpl, setModifier, rowModifier);
            // A non-null textColor goes to Broadcast.h. dirty2 >> 9 & 0xe moves slot 3 of
            // changed2, textColor's own bits, into slot 0 for that call.
            if (textColor != null) {
                composerImpl.startReplaceGroup(1140387700);
                Broadcast.h(textColor, null, MailScreensKt.H(modifierBase, 0.0F, 0.0F, 12.0F, 0.0F, 11), false, null,
                        composerImpl, dirty2 >> 9 & 0xe | 0x1b0, 56);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1140815035);
                // The icon tests run in order: externalRef first, then keyType equal to a fixed
                // string, then StringChecks.R with "sk-" and false, and TextCodec.r() otherwise. A
                // key with externalRef therefore gets ThemeIcons.r() whatever its type.
                ImageVector icon = externalRef != null ? ThemeIcons.r()
                        : Objects2.q(keyType, "openkeychain") ? StatusIcons.s()
                        : StringChecks.R(keyType, "sk-", false) ? ButtonHelpers.E() : TextCodec.r();
                long iconTint = ColorValue.of(composerImpl, ColorKey.a).a;
                TextLabelComponents.a(icon, null, MailScreensKt.H(modifierBase, 0.0F, 0.0F, 12.0F, 0.0F, 11),
                        iconTint, composerImpl, 432, 0);
                composerImpl.endReplaceGroup();
            }
            WeightElement weight = new WeightElement(1.0F, true);
            MeasurePolicy textColumn = ColumnPolicies.a(top, start, composerImpl, 0);
            int textHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap textLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier textModifier = Broadcast.Q(composerImpl, weight);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ViewUtilsKt.v(composerImpl, setPolicy, textColumn);
            ViewUtilsKt.v(composerImpl, setLocalMap, textLocalMap);
            NodeUpdates.x(textHash, composerImpl, setHash, composerImpl);
            ViewUtilsKt.v(composerImpl, setModifier, textModifier);
            // Fields b, c and f are shown in that order. The fingerprint call alone passes
            // FontFamilies.c and a different last flag word.
            String name = yubikeyResourceString.b;
            TextStyle nameStyle = MathUtils.S(composerImpl).j;
            TextComposable.b(name, null, MathUtils.H(composerImpl).q, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, nameStyle, composerImpl, 0, 0, 131066);
            String typeText = yubikeyResourceString.c;
            TextStyle typeStyle = MathUtils.S(composerImpl).l;
            TextComposable.b(typeText, null, MathUtils.H(composerImpl).s, 0L, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, typeStyle, composerImpl, 0, 0, 131066);
            String fingerprint = yubikeyResourceString.f;
            TextStyle fingerprintStyle = MathUtils.S(composerImpl).l;
            TextComposable.b(fingerprint, null, MathUtils.H(composerImpl).s, 0L, null, FontFamilies.c, 0L, null, null,
                    0L, 0, false, 0, 0, fingerprintStyle, composerImpl, 0, 0, 130938);
            // Closes the text column; the trailing column that follows sits in the same row.
            composerImpl.endNode();
            MeasurePolicy trailingColumn = ColumnPolicies.a(top, ComposeKeys.s, composerImpl, 48);
            int trailingHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap trailingLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier trailingModifier = Broadcast.Q(composerImpl, modifierBase);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ViewUtilsKt.v(composerImpl, setPolicy, trailingColumn);
            ViewUtilsKt.v(composerImpl, setLocalMap, trailingLocalMap);
            NodeUpdates.x(trailingHash, composerImpl, setHash, composerImpl);
            ViewUtilsKt.v(composerImpl, setModifier, trailingModifier);
            // Field g is taken as epoch milliseconds for java.util.Date. The pattern comes from
            // DateFormat.getBestDateTimePattern for the default Locale with the skeleton "yMd", so
            // the field order follows the locale. A new SimpleDateFormat is built on each pass in
            // the default time zone.
            long createdAt = yubikeyResourceString.g;
            String createdText = new SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), "yMd"),
                    Locale.getDefault()).format(new Date(createdAt));
            createdText.getClass();
            TextStyle dateStyle = MathUtils.S(composerImpl).o;
            TextComposable.b(createdText, null, MathUtils.H(composerImpl).s, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, dateStyle, composerImpl, 0, 0, 131066);
            // The badge block is skipped only when protections is empty, show is false and there
            // is no externalRef; any one of the three brings in the DividerComponent.f call and
            // the badge row.
            if (((Collection) protections).isEmpty() && !show && !hasExternalRef) {
                composerImpl.startReplaceGroup(-278130361);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-279858239);
                DividerComponent.f(composerImpl, DimensionUtils.g(modifierBase, 4.0F));
                MeasurePolicy badgeRow = ItemStateFactory.a(new Composable5(6.0F, true, new Logger4((byte) 11)),
                        ComposeKeys.m, composerImpl, 6);
                int badgeHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap badgeLocalMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier badgeModifier = Broadcast.Q(composerImpl, modifierBase);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ViewUtilsKt.v(composerImpl, setPolicy, badgeRow);
                ViewUtilsKt.v(composerImpl, setLocalMap, badgeLocalMap);
                NodeUpdates.x(badgeHash, composerImpl, setHash, composerImpl);
                ViewUtilsKt.v(composerImpl, setModifier, badgeModifier);
                composerImpl.startReplaceGroup(-1912859619);
                // protections and a ProtectionComparator go to IterableUtils.g1, and one
                // KeyTypeLabel per element of the result is composed with changed 0. The calls
                // carry no per-item key, so their groups are matched by position when the set
                // changes.
                Iterator iterator = IterableUtils.g1((Iterable) protections, new ProtectionComparator((byte) 0)).iterator();
                while (iterator.hasNext()) {
                    KeyTypeLabel((KeyProtectionLevel) iterator.next(), composerImpl, 0);
                }
                composerImpl.endReplaceGroup();
                if (hasExternalRef) {
                    composerImpl.startReplaceGroup(831273118);
                    ImageVector externalIcon = ThemeIcons.r();
                    String externalText = NetworkUtils.J(composerImpl, 2131821652);
                    long externalTint = ColorValue.of(composerImpl, ColorKey.a).a;
                    TextLabelComponents.a(externalIcon, externalText, DimensionUtils.m(modifierBase, 18.0F),
                            externalTint, composerImpl, 384, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(831650760);
                    composerImpl.endReplaceGroup();
                }
                if (show) {
                    composerImpl.startReplaceGroup(831754083);
                    ImageVector expiryIcon = StatusIcons.s();
                    String expiryText;
                    // The dated text needs both field l and field k non-null, though only l is
                    // formatted, with the same "yMd" pattern as the creation date. Otherwise
                    // ExpandablePanel.h supplies the text for 2131821648 inside its own group.
                    if (yubikeyResourceString.l != null && yubikeyResourceString.k != null) {
                        composerImpl.startReplaceGroup(831931744);
                        Object[] formatArgs = new Object[1];
                        Long expiresAt = yubikeyResourceString.l;
                        expiresAt.getClass();
                        long expiresAtMillis = expiresAt;
                        String expiryDate = new SimpleDateFormat(
                                DateFormat.getBestDateTimePattern(Locale.getDefault(), "yMd"), Locale.getDefault())
                                .format(new Date(expiresAtMillis));
                        expiryDate.getClass();
                        formatArgs[0] = expiryDate;
                        expiryText = NetworkUtils.I(2131821649, formatArgs, composerImpl);
                        composerImpl.endReplaceGroup();
                    } else {
                        expiryText = ExpandablePanel.h(composerImpl, 832103050, 2131821648, composerImpl, false);
                    }
                    long expiryTint = ColorValue.of(composerImpl, ColorKey.a).a;
                    TextLabelComponents.a(expiryIcon, expiryText, DimensionUtils.m(modifierBase, 18.0F), expiryTint,
                            composerImpl, 384, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(832434440);
                    composerImpl.endReplaceGroup();
                }
                // Ends the badge row before its enclosing replace group closes.
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            }
            // These three endNode calls close the trailing column, the row and the outer column,
            // in that order.
            composerImpl.endNode();
            composerImpl.endNode();
            composerImpl.endNode();
            boolean isOpenKeychain = Objects2.q(keyType, "openkeychain");
            // isLocalKey is true only when the type fails the "sk-" check, differs from the fixed
            // type string and no externalRef is set. KeyActionsMenu receives all three facts as
            // well.
            boolean isLocalKey = !StringChecks.R(keyType, "sk-", false) && !isOpenKeychain && !hasExternalRef;
            // bodyText takes the position StatusPanel gives its expanded value, and yubikeyId the
            // one StatusPanel gives onClose. dirty >> 12 & 0xe moves slot 4 (bodyText) into slot
            // 0, and dirty >> 15 & 0x70 moves slot 6 (yubikeyId) into slot 1. KeyActionsMenu takes
            // 25 values positionally, many of the same ValueProducer type.
            ComposeWidgets.a(bodyText, yubikeyId, null, 0L, null, null, null, 0L, 0.0F,
                    CoroutineLauncher.O(-775202343,
                            new KeyActionsMenu(selectedKey, yubikeyId, id2, deviceInfoHeader, minPinLength,
                                    onFingerprintClick, preserveOnReset, origin2, isOpenKeychain, hasExternalRef,
                                    protocolVersionLabel, protections, configurationLabel, yubikeyResourceString,
                                    deviceInfoLabel, signingEnabledLabel, result17, show, pinMaxLength,
                                    ssoAllowlistRestrictions, signingEnabledLabel2, isLocalKey, originAllowlistLabel,
                                    pinMaxLength2, uvmCanvasX2), composerImpl),
                    composerImpl, dirty >> 12 & 0xe | dirty >> 15 & 0x70, 2044);
            // Ends the box node opened first in this body.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda gets all 26 arguments and the three original change words, not
            // the dirty ones.
            scope.updateScope((kotlin.jvm.functions.Function2) new KeyDetailContentLambda2(yubikeyResourceString, title, show, result17, bodyText, key,
                    yubikeyId, selectedKey, id2, originAllowlistLabel, uvmCanvasX2, protocolVersionLabel,
                    configurationLabel, deviceInfoLabel, signingEnabledLabel, signingEnabledLabel2,
                    ssoAllowlistRestrictions, pinMaxLength, pinMaxLength2, minPinLength, preserveOnReset,
                    onFingerprintClick, origin2, textColor, deviceInfoHeader, qrCodeResult, changed, changed1, changed2));
        }
    }

    /**
     * List item for an entry with a generated code; an unknown hash algorithm falls back to SHA1.
     */
    public static final void FingerprintRow(TotpEntry label, ValueProducer onOriginSelect,
            ValueProducer onOriginAllowlistChange, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-666805395);
        // label and both callbacks are compared in slots 0 to 2, the three slots the 0x93 mask
        // checks.
        int dirty = changed | (composerImpl.changedInstance(label) ? 4 : 2) | (composerImpl.changedInstance(onOriginSelect) ? 32 : 16)
                | (composerImpl.changedInstance(onOriginAllowlistChange) ? 256 : 128);
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // Enum.valueOf is case-sensitive and throws on null. A lower-case or missing name
            // therefore also falls back to SHA1, and parsing runs again only when the algorithm name changes.
            boolean algorithmChanged = composerImpl.changed(label.algorithm);
            Object cachedAlgorithm = composerImpl.rememberedValue();
            Object empty = ComposerEmptySlot.a;
            if (algorithmChanged || cachedAlgorithm == empty) {
                Object parsed;
                try {
                    parsed = HashAlgorithm.valueOf(label.algorithm);
                } catch (Throwable e) {
                    parsed = new Failure(e);
                }
                cachedAlgorithm = (HashAlgorithm) (parsed instanceof Failure ? HashAlgorithm.SHA1 : parsed);
                composerImpl.updateRememberedValue(cachedAlgorithm);
            }
            HashAlgorithm algorithm = (HashAlgorithm) cachedAlgorithm;
            // placeholder is derived from label.digits and the bullet character, and secret is
            // label.id. Both go to ProducedStates.E with the producer to form codeState.
            String placeholder = StringChecks.N(label.digits, "\u2022");
            String secret = label.id;
            // CodeProducer tag 12 is rebuilt when the label instance or the parsed algorithm's
            // ordinal changes; the ordinal, not the enum instance, feeds changed here.
            boolean producerChanged = composerImpl.changedInstance(label) | composerImpl.changed(algorithm.ordinal());
            Object cachedProducer = composerImpl.rememberedValue();
            if (producerChanged || cachedProducer == empty) {
                cachedProducer = new CodeProducer(label, algorithm, null, (byte) 12);
                composerImpl.updateRememberedValue(cachedProducer);
            }
            MutableState codeState = ProducedStates.E(placeholder, secret, (Function2) cachedProducer, composerImpl, 0);
            // The subtitle joins the issuer and the account name with " · " between them; for example, "a" and "b" give "a
            // · b".
            String subtitle = IterableUtils.P0(ArrayCollections.f0(new String[]{label.issuer, label.accountName}), " \u00b7 ", null,
                    null, null, 62);
            // The copy action keys on the clipboard, on codeState compared as the state object, on
            // the context and on the copied-text string. ActionTask2 tag 29 holds the codeState
            // object, not its value at build time.
            ClipboardManager themeHolder = (ClipboardManager) composerImpl.consume(ThemeLocals.e);
            String copiedText = NetworkUtils.J(composerImpl, 2131821777);
            Context context = (Context) composerImpl.consume(AndroidLocals.b);
            boolean clickChanged = composerImpl.changedInstance(themeHolder) | composerImpl.changed(codeState) | composerImpl.changedInstance(context)
                    | composerImpl.changed(copiedText);
            Object cachedClick = composerImpl.rememberedValue();
            if (clickChanged || cachedClick == empty) {
                ActionTask2 task = new ActionTask2(themeHolder, context, copiedText, codeState, (byte) 29);
                composerImpl.updateRememberedValue(task);
                cachedClick = task;
            }
            ValueProducer onClick = (ValueProducer) cachedClick;
            Modifier modifier = Globals.p(Companion.a, false, null, null, onClick, 15);
            // EntryHeadlineLambda tag 1 takes the whole label, and the supporting lambda gets the
            // joined subtitle and codeState. ButtonLambda tag 1 holds both callbacks, while
            // ActionButtons uses tag 0 of the same class.
            AnimationDefaults.e(CoroutineLauncher.O(-1119329713, new EntryHeadlineLambda(label, (byte) 1), composerImpl),
                    modifier,
                    CoroutineLauncher.O(-263983956, new ComposeLambda16(subtitle, codeState, (byte) 27), composerImpl),
                    UiConstants.S,
                    CoroutineLauncher.O(1737902314, new ButtonLambda(onOriginSelect, onOriginAllowlistChange, (byte) 1), composerImpl),
                    null, composerImpl, 224262, 452);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // ComposeBlockLambda2 tag 25 restarts with the three arguments and changed;
            // InputField's content uses tag 24 of the same class.
            scope.updateScope((kotlin.jvm.functions.Function2) new ComposeBlockLambda2(label, onOriginSelect, onOriginAllowlistChange, changed, (byte) 25));
        }
    }

    /**
     * The main window's Keys tab: the first commit's MainScreen, over the given view model or the screen's own,
     * and the step-CA sign-in dialog a key row's Get certificate opens.
     */
    public static final void keysPage(KeyManagerViewModel viewModel, Composer composer, int changed) {
        // StepCaSignIn follows MainScreen in the caller's group, so it is emitted after every
        // dialog MainScreen composes. It receives changed 0 rather than the caller's bits.
        MainScreen(viewModel, composer, changed);
        StepCaSignInKt.StepCaSignIn(composer, 0);
    }

    /** A saved password's row, under the name its callers use: PasswordForm. */
    public static final void DetailCard(PasswordEntry entry, ValueProducer onClick, Composer composer, int changed) {
        // Passes the caller's changed through unchanged, so its slot 0 and slot 1 bits describe
        // the entry and the click action for PasswordForm.
        PasswordForm(entry, onClick, composer, changed);
    }

    /** setBooleanState under the name its callers use. */
    public static final void setToggleValue(MutableState state, boolean value) {
        // Adds nothing but the call; the state receives a boxed Boolean through setBooleanState.
        setBooleanState(state, value);
    }

    /** KeyInfoRow for callers that hold the trailing content as Kotlin's Function2. */
    public static final void KeyInfoRow(String title, boolean expanded, ValueProducer onClick,
            kotlin.jvm.functions.Function2 trailing, Composer composer, int changed, int defaults) {
        // The method reference builds a new wrapper on each call, so KeyInfoRow's changedInstance
        // on it reads differs every pass unless changed sets bits 10 and 11. A null trailing stays
        // null, and only bit 3 of defaults, not null, brings in UiConstants.n1.
        KeyInfoRow(title, expanded, onClick, trailing == null ? null : (Function2) trailing::invoke, composer, changed, defaults);
    }
}
