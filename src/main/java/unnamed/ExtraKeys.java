package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.runtime.ComputedValueHolder;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ValueHolder;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.ConnectionScreenKt.IntRange;

/**
 * Main's part of the toolbar class ExtraKeys (the rest waits in src/unbuilt): its key constants,
 * the navigation-block rules, the key-value text and escape rules, and sendChar, which every toolbar
 * character key goes through.
 */
public abstract class ExtraKeys {
    /**
     * The toolbar's row entry under the name ExtraKeys gives it: a key (KeyItemEntry) or a custom key
     * (ComposeContent), both ListItems. Nested, since the package's KeyEntry is an SSH key entry.
     */
    public static class KeyEntry {
    }

    /**
     * A text alignment as the toolbar's labels build it: compose-ui's TextAlign value (3 is Center);
     * Texts.text takes it. Nested, since the package's TextAlignment is a settings choice.
     */
    public static final class TextAlignment {
        public final int value;

        public TextAlignment(int value) {
            this.value = value;
        }
    }

    /**
     * The toolbar's composition locals under the name ExtraKeys builds them with: the app's
     * CompositionKey of that constructor form (kind 0, a static local).
     */
    public static class CompositionLocal extends CompositionKey {
        private final ProvidableCompositionLocal target;

        public CompositionLocal(Function0 defaultFactory, byte kind) {
            super(defaultFactory, kind);
            this.target = null;
        }

        /**
         * One of the library's locals under this name (CompositionLocals.DENSITY is compose-ui's
         * LocalDensity): read, it is the library local's current value; provided, it provides the
         * library local itself, so library composables inside see the value too.
         */
        public CompositionLocal(ProvidableCompositionLocal target) {
            super(() -> null, (byte) 0);
            this.target = target;
        }

        @Override
        public ValueHolder getDefaultValueHolder$runtime() {
            if (target == null) {
                return super.getDefaultValueHolder$runtime();
            }
            return new ComputedValueHolder(scope -> ((CompositionLocalAccessorScope) scope).getCurrentValue(target));
        }

        @Override
        public ProvidedValue defaultProvidedValue$runtime(Object value) {
            return target == null ? super.defaultProvidedValue$runtime(value) : target.provides(value);
        }
    }

    /**
     * ESC (27) also prefixes alt combinations in sendChar.
     */
    public static final byte[] ESCAPE_KEY = {27};
    public static final byte[] TAB_KEY = {9};
    /**
     * Enter sends carriage return (13), not line feed.
     */
    public static final byte[] ENTER_KEY = {13};
    public static final byte[] BACK_TAB_KEY;
    /**
     * This set defines which keys form a row's navigation block. navigationRange,
     * splitAroundNavigation and the editor all go by it.
     */
    public static final Set navigationKeys;
    public static final KeyItem[] homeEndKeys;
    public static final KeyItem[] arrowPageKeys;
    /**
     * This is also the width of each navigation grid cell.
     */
    public static final float KEY_HEIGHT;
    public static final CompositionLocal LocalExtraKeysState;
    public static final CompositionLocal LocalKeyWidth;
    public static final CompositionLocal LocalCompactMode;
    public static final CompositionLocal LocalModifierState;

    static {
        Charset charset = TextCharsets.DEFAULT;
        BACK_TAB_KEY = "\u001b[Z".getBytes(charset);
        "\u001b[H".getBytes(charset);
        "\u001b[F".getBytes(charset);
        "\u001b[5~".getBytes(charset);
        "\u001b[6~".getBytes(charset);
        KeyItem[] leftColumn = new KeyItem[4];
        KeyItem[] allNavigation = new KeyItem[8];
        KeyItem up = allNavigation[0] = KeyItem.ARROW_UP;
        KeyItem down = allNavigation[1] = KeyItem.ARROW_DOWN;
        KeyItem left = allNavigation[2] = KeyItem.ARROW_LEFT;
        KeyItem right = allNavigation[3] = KeyItem.ARROW_RIGHT;
        KeyItem home = allNavigation[4] = KeyItem.HOME;
        KeyItem end = allNavigation[5] = KeyItem.END;
        KeyItem pageUp = allNavigation[6] = KeyItem.PGUP;
        KeyItem pageDown = allNavigation[7] = KeyItem.PGDN;
        // leftColumn pairs index by index with arrowPageKeys: Home over Left, Up over Down, End
        // over Right, PgUp over PgDn. Changing either order changes the grid's columns.
        leftColumn[0] = home;
        leftColumn[1] = up;
        leftColumn[2] = end;
        leftColumn[3] = pageUp;
        // The element order of allNavigation does not matter, since it only feeds the membership
        // set.
        navigationKeys = ArrayUtils.toSet(allNavigation);
        homeEndKeys = leftColumn;
        arrowPageKeys = new KeyItem[]{left, down, right, pageDown};
        KEY_HEIGHT = 44.0F;
        DefaultValueLambda stateDefault = new DefaultValueLambda((byte) 27);
        LocalExtraKeysState = new CompositionLocal(stateDefault, (byte) 0);
        DefaultValueLambda widthDefault = new DefaultValueLambda((byte) 28);
        LocalKeyWidth = new CompositionLocal(widthDefault, (byte) 0);
        DefaultValueLambda compactDefault = new DefaultValueLambda((byte) 29);
        LocalCompactMode = new CompositionLocal(compactDefault, (byte) 0);
        NoArgLambda modifierDefault = new NoArgLambda((byte) 0);
        LocalModifierState = new CompositionLocal(modifierDefault, (byte) 0);
    }

    public static final void moveKey(List source, List target, int index, boolean beforeNavigation) {
        // The entry is removed before the navigation range is computed. When source and target are
        // the same list, the insert position then refers to the shortened list and stays correct.
        KeyEntry entry = (KeyEntry) source.remove(index);
        IntProgression navigation = navigationRange(target);
        // With beforeNavigation set, the key goes just before the target's first navigation key.
        // If the target has no navigation keys, or the flag is false, it is appended. For a target
        // [Esc, Home, End], a key moved before navigation lands at index 1.
        target.add(beforeNavigation ? navigation != null ? navigation.first : target.size() : target.size(), entry);
    }

    public static final String describeKeyValue(String value) {
        // The value "PASTE" is a marker, not literal text. KeyView treats the same value as the
        // clipboard action, so both places must use the same spelling.
        if (value.equals("PASTE")) {
            return "Paste clipboard";
        }
        ArrayList parts = new ArrayList<>(value.length());
        for (int i = 0; i < value.length(); i++) {
            char charAt = value.charAt(i);
            String part;
            if (charAt < ' ') {
                Radix.check(16);
                String hex = Integer.toString(charAt, 16);
                part = Strings.concat("\\u", StringUtils.padStart(4, hex));
            } else {
                part = String.valueOf(charAt);
            }
            parts.add(part);
        }
        // The parts are joined with an empty separator, so the result is exactly the concatenation
        // of the per-character pieces.
        return ListUtils.joinToString(parts, "", null, null, null, 62);
    }

    // Index range from the first to the last navigation key in the row, or null when there is none.
    public static final IntRange navigationRange(List keys) {
        Iterator iterator = keys.iterator();
        int first = 0;
        Set navigation;
        int last;
        while (true) {
            boolean hasNext = iterator.hasNext();
            navigation = ExtraKeys.navigationKeys;
            last = -1;
            if (!hasNext) {
                first = -1;
                break;
            }
            KeyEntry entry = (KeyEntry) iterator.next();
            // first counts entries up to the first KeyItemEntry whose key is in navigationKeys.
            // Custom entries (non-KeyItemEntry) never count as navigation, even if their label
            // reads like one.
            if (entry instanceof KeyItemEntry && navigation.contains(((KeyItemEntry) entry).key)) {
                break;
            }
            first++;
        }
        // With no navigation key the backward scan is skipped and callers receive null. KeyRows
        // and moveKey treat null as "the whole row is one segment".
        if (first == -1) {
            return null;
        }
        ListIterator backwards = keys.listIterator(keys.size());
        while (backwards.hasPrevious()) {
            KeyEntry entry = (KeyEntry) backwards.previous();
            if (entry instanceof KeyItemEntry && navigation.contains(((KeyItemEntry) entry).key)) {
                // After previous(), nextIndex() is the index of the element just returned. This
                // makes last the absolute index of the final navigation key.
                last = backwards.nextIndex();
                break;
            }
        }
        // The range runs from the first to the last navigation key inclusive, and any
        // non-navigation keys between them fall inside it. For [Esc, Tab, Home, Up, Ctrl, End,
        // Alt] the range is 2..5, so Ctrl at 4 counts as part of the navigation block.
        return new IntRange(first, last, 1);
    }

    // Resolves \\, \n, \r, \t and \\uXXXX escapes; anything else is kept as written.
    public static final String unescape(String text) {
        StringBuilder builder = ComposeUtils.builderFor(text);
        int i = 0;
        while (i < text.length()) {
            int next = i + 1;
            // A backslash is an escape only when another character follows it. A lone backslash at
            // the end of the text falls to the final else branch and is copied unchanged.
            if (next < text.length() && text.charAt(i) == '\\') {
                char charAt = text.charAt(next);
                if (charAt == '\\') {
                    builder.append('\\');
                    i += 2;
                    continue;
                }
                if (charAt == 'n') {
                    builder.append('\n');
                    i += 2;
                    continue;
                }
                if (charAt == 'r') {
                    builder.append('\r');
                    i += 2;
                    continue;
                }
                if (charAt == 't') {
                    builder.append('\t');
                    i += 2;
                    continue;
                }
                // An unknown escape such as "\x" copies only the backslash and then advances by
                // one. The 'x' is handled as an ordinary character on the next pass, so "\x" comes
                // out unchanged.
                if (charAt != 'u') {
                    builder.append(text.charAt(i));
                } else if (i + 5 < text.length()) {
                    int end = i + 6;
                    Integer code = ParseUtils.toIntOrNull(16, text.substring(i + 2, end));
                    // If the four characters are not valid hex, only the backslash is copied and
                    // scanning resumes at the 'u'. The whole sequence then appears literally in
                    // the output.
                    if (code != null) {
                        builder.append((char) code.intValue());
                        i = end;
                        continue;
                    }
                    builder.append(text.charAt(i));
                } else {
                    builder.append(text.charAt(i));
                }
            } else {
                builder.append(text.charAt(i));
            }
            i = next;
        }
        return builder.toString();
    }

    // Sends a character, as a control code when ctrl is held and prefixed with ESC when alt is held.
    public static final void sendChar(char c, boolean ctrl, boolean alt, Function1 send) {
        byte[] bytes;
        // Ctrl only folds characters from '@' (0x40) to 0x7F, by keeping the low five bits: 'a'
        // (0x61) becomes 0x01, 'c' (0x63) becomes 0x03, '[' (0x5B) becomes 0x1B and '@' becomes
        // 0x00. Digits, punctuation below '@' and non-ASCII characters are sent as plain text even
        // while ctrl is held.
        if (ctrl && '@' <= c && c < '\u0080') {
            bytes = new byte[]{(byte) (c & 0x1f)};
        } else {
            bytes = String.valueOf(c).getBytes(TextCharsets.DEFAULT);
        }
        // Alt puts ESC (27) in front of whatever was built above, so ctrl and alt together send
        // ESC followed by the control byte. For example ctrl+alt+'a' sends 27, 1.
        if (alt) {
            send.invoke(ArrayUtils.concat(new byte[]{27}, bytes));
            return;
        }
        send.invoke(bytes);
    }

    // Splits a row into the keys before and after its navigation keys.
    public static final Pair2 splitAroundNavigation(List keys) {
        Iterator iterator = keys.iterator();
        int first = 0;
        Set navigation;
        while (true) {
            boolean hasNext = iterator.hasNext();
            navigation = ExtraKeys.navigationKeys;
            if (!hasNext) {
                first = -1;
                break;
            }
            KeyEntry entry = (KeyEntry) iterator.next();
            if (entry instanceof KeyItemEntry && navigation.contains(((KeyItemEntry) entry).key)) {
                break;
            }
            first++;
        }
        ListIterator backwards = keys.listIterator(keys.size());
        int last;
        while (true) {
            if (!backwards.hasPrevious()) {
                last = -1;
                break;
            }
            KeyEntry entry = (KeyEntry) backwards.previous();
            if (entry instanceof KeyItemEntry && navigation.contains(((KeyItemEntry) entry).key)) {
                last = backwards.nextIndex();
                break;
            }
        }
        // With no navigation key the whole list is the head and the tail is empty, so
        // SplitKeyPanel draws every key before the navigation grid.
        List emptyList = EmptyList.INSTANCE;
        if (first == -1) {
            return new Pair2(keys, emptyList);
        }
        // Both the head and the tail are subList views of keys, so changing keys afterwards
        // affects them. Keys between the first and last navigation key land in neither part. For
        // [Esc, Home, Ctrl, End, Alt] the head is [Esc], the tail is [Alt], and Ctrl is dropped
        // from the split layout.
        List head = keys.subList(0, first);
        // last is turned from the index of the final navigation key into the index where the tail
        // starts. When that index is past the end, the tail is empty instead of a zero-length
        // subList.
        last++;
        List tail = last < keys.size() ? keys.subList(last, keys.size()) : emptyList;
        return new Pair2(head, tail);
    }

    public static final boolean isKeyDialogShown(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isCustomKeysShown(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isTextInputShown(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isPendingShown(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final void LabelKeyButton(String label, ValueProducer onClick, Composer composer, int changed) {
        Composer comp = (Composer) composer;
        comp.startRestartGroup(824528418);
        // Shifting by 3 moves the onClick slot (bits 4 to 6) into KeyButton's onClick slot.
        // 0x30c00 marks repeatable and content as constant, and defaults 22 (2|4|16) leaves
        // modifier, active and bordered at their defaults.
        int dirty = (comp.changed(label) ? 4 : 2) | changed | (comp.changedInstance(onClick) ? 32 : 16);
        if (comp.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            KeyButton(onClick, null, false, true, false,
                    ComposableLambdas.remember(239168538, new LabelComposable(label, (byte) 25), comp), comp,
                    dirty >> 3 & 0xe | 0x30c00, 22);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ComposeLambda10(label, onClick, changed, (byte) 3));
        }
    }

    public static final void SymbolKeyButton(String label, ValueProducer onClick, Composer composer, int changed) {
        Composer comp = (Composer) composer;
        comp.startRestartGroup(-871668520);
        // The label is never compared here, so a new label alone does not redraw the key. Callers
        // pass 6 to mark it constant.
        int dirty = (comp.changedInstance(onClick) ? 32 : 16) | changed;
        if (comp.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            KeyButton(onClick, null, false, true, false,
                    ComposableLambdas.remember(-1209587504, new LabelComposable(label, (byte) 23), comp), comp,
                    dirty >> 3 & 0xe | 0x30c00, 22);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ComposeLambda10(label, onClick, changed, (byte) 1));
        }
    }
    public static final void KeyButton(ValueProducer onClick, Modifier modifier, boolean active, boolean repeatable,
            boolean bordered, ComposableLambda content, Composer composer, int changed, int defaults) {
        Composer comp = (Composer) composer;
        comp.startRestartGroup(692458061);
        int dirtyWithClick;
        // Bits 1 and 2 of the flags tell whether the caller already judged onClick. Only when both
        // are clear does this function compare it itself.
        if ((changed & 6) == 0) {
            dirtyWithClick = (comp.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirtyWithClick = changed;
        }
        // 0x30 marks the modifier slot as constant, so the modifier argument is never compared.
        int dirty = dirtyWithClick | 0x30;
        // Default bits: 4 for active, 8 for repeatable and 16 for bordered. A set bit marks the
        // slot constant here, and the value is reset to false once the body runs.
        int activeDefault = defaults & 4;
        if (activeDefault != 0) {
            dirty = dirtyWithClick | 0x1b0;
        } else if ((changed & 0x180) == 0) {
            dirty |= comp.changed(active) ? 256 : 128;
        }
        int repeatableDefault = defaults & 8;
        if (repeatableDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= comp.changed(repeatable) ? 2048 : 1024;
        }
        int borderedDefault = defaults & 0x10;
        if (borderedDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= comp.changed(bordered) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= comp.changedInstance(content) ? 131072 : 65536;
        }
        Modifier currentModifier;
        // 0x12493 covers bit 0 and the lowest bit of the six slots (onClick, modifier, active,
        // repeatable, bordered, content). 74898 is the same pattern without bit 0.
        if (comp.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            if (activeDefault != 0) {
                active = false;
            }
            if (repeatableDefault != 0) {
                repeatable = false;
            }
            if (borderedDefault != 0) {
                bordered = false;
            }
            Object pressedValue = comp.rememberedValue();
            Object empty = Composables.Empty;
            if (pressedValue == empty) {
                pressedValue = SnapshotStates.mutableStateOf(Boolean.FALSE);
                comp.updateRememberedValue(pressedValue);
            }
            MutableState pressed = (MutableState) pressedValue;
            Object repeatingValue = comp.rememberedValue();
            if (repeatingValue == empty) {
                repeatingValue = SnapshotStates.mutableStateOf(Boolean.FALSE);
                comp.updateRememberedValue(repeatingValue);
            }
            MutableState repeating = (MutableState) repeatingValue;
            int clickBits = dirty & 0xe;
            // The press effect reads onClick through an updated-state holder, so a running repeat
            // picks up the newest callback without restarting.
            MutableState currentOnClick = SnapshotStates.rememberUpdatedState(onClick, comp);
            Boolean pressedNow = (Boolean) pressed.getValue();
            Boolean repeatableKey = repeatable;
            // The 0x1c00 slot holds repeatable, where 2048 means changed. The effect body captures
            // repeatable, so it is rebuilt when repeatable changes.
            boolean effectChanged = (dirty & 0x1c00) == 2048 | comp.changed(currentOnClick);
            Object effectValue = comp.rememberedValue();
            if (effectChanged || effectValue == empty) {
                effectValue = new PressEffectLambda(repeatable, pressed, repeating, currentOnClick, null);
                comp.updateRememberedValue(effectValue);
            }
            // The effect restarts whenever the pressed flag flips or repeatable changes.
            Effects.launchedEffect2(pressedNow, repeatableKey, (Function2) effectValue, comp);
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            Modifier sized = SizeModifiers.height(PaddingModifiers.paddingSymmetric(base, 1.0F, 0.0F, 2), 32.0F);
            Modifier widthModifier;
            // In compact mode a key fills the width it is given. Otherwise it is at least the
            // width provided through LocalKeyWidth.
            if ((Boolean) comp.consume(LocalCompactMode)) {
                comp.startReplaceGroup(291872822);
                comp.endReplaceGroup();
                widthModifier = SizeModifiers.fillMaxWidth(base, 1.0F);
            } else {
                comp.startReplaceGroup(291942262);
                widthModifier = SizeModifiers.widthIn(base, ((KeyWidth) comp.consume(LocalKeyWidth)).width, 0.0F, 2);
                comp.endReplaceGroup();
            }
            Modifier combined = sized.then(widthModifier);
            // The 0xe slot holds onClick, where 4 means changed. The semantics and pointer lambdas
            // capture onClick, while the pressed and repeating states are remembered, so only
            // onClick triggers a rebuild.
            int semanticsKeyChanged = clickBits == 4 ? 1 : 0;
            Object semanticsValue = comp.rememberedValue();
            if (semanticsKeyChanged != 0 || semanticsValue == empty) {
                semanticsValue = new ClickLambda(onClick, (byte) 6);
                comp.updateRememberedValue(semanticsValue);
            }
            Modifier withSemantics = Semantics.semantics(combined, true, (Function1) semanticsValue);
            int pointerKeyChanged = clickBits != 4 ? 0 : 1;
            Object pointerValue = comp.rememberedValue();
            if (pointerKeyChanged != 0 || pointerValue == empty) {
                pointerValue = new TripleArgLambda(onClick, pressed, repeating);
                comp.updateRememberedValue(pointerValue);
            }
            Function1 pointerHandler = (Function1) pointerValue;
            Modifier withPointer = ModifierUtils.withElement(withSemantics, new KeyEventElement(pointerHandler, (byte) 3));
            CornerBasedShape shape = Shapes.rounded(8.0F);
            BorderStroke border;
            // Only bordered keys get a 2dp outline in the onPrimary color.
            if (bordered) {
                comp.startReplaceGroup(-267587324);
                border = ButtonHelpers.borderStroke(ColorScheme4.of(comp, ColorKey.LOCAL).onPrimary, 2.0F);
                comp.endReplaceGroup();
            } else {
                comp.startReplaceGroup(294786480);
                comp.endReplaceGroup();
                border = null;
            }
            long containerColor;
            // An active key uses primary and onPrimary colors. Otherwise it uses
            // secondaryContainer and onSecondaryContainer.
            if (active) {
                comp.startReplaceGroup(294823836);
                containerColor = ThemeUtils.colorScheme(comp).primary;
                comp.endReplaceGroup();
            } else {
                comp.startReplaceGroup(294886673);
                containerColor = ThemeUtils.colorScheme(comp).secondaryContainer;
                comp.endReplaceGroup();
            }
            long contentColor;
            if (active) {
                comp.startReplaceGroup(294992538);
                contentColor = ThemeUtils.colorScheme(comp).onPrimary;
                comp.endReplaceGroup();
            } else {
                comp.startReplaceGroup(295057359);
                contentColor = ThemeUtils.colorScheme(comp).onSecondaryContainer;
                comp.endReplaceGroup();
            }
            Surfaces.surface(withPointer, shape, containerColor, contentColor, 0.0F, 0.0F, border,
                    ComposableLambdas.remember(1801580178, new ContentRestartLambda(content, (byte) 5), comp), comp,
                    12582912, 48);
            currentModifier = base;
        } else {
            comp.skipToGroupEnd();
            currentModifier = modifier;
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new RenderLambda2(onClick, currentModifier, active, repeatable, bordered, content,
                    changed, defaults));
        }
    }

    public static final void TextLabel(String text, boolean emphasized, Composer composer, int changed, int defaults) {
        Composer comp = (Composer) composer;
        comp.startRestartGroup(1596614297);
        int dirty = changed | (comp.changed(text) ? 4 : 2);
        // Default bit 2 forces emphasized to false.
        int emphasizedDefault = defaults & 2;
        if (emphasizedDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= comp.changed(emphasized) ? 32 : 16;
        }
        if (comp.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (emphasizedDefault != 0) {
                emphasized = false;
            }
            // Emphasized labels are 16sp bold, others 12sp. Line height equals font size.
            long fontSize = emphasized ? TextUnits.sp(16) : TextUnits.sp(12);
            long lineHeight = emphasized ? TextUnits.sp(16) : TextUnits.sp(12);
            Texts.text(text, null, 0L, fontSize, emphasized ? FontWeights.BOLD : null, null, 0L, null, new TextAlignment(3),
                    lineHeight, 0, false, 0, 0, null, comp, dirty & 0xe, 0, 258990);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new TextLabelRestartLambda(text, changed, defaults, emphasized));
        }
    }

    public static final void TextKeyButton(String label, ValueProducer onClick, Composer composer, int changed) {
        Composer comp = (Composer) composer;
        comp.startRestartGroup(-1653495498);
        // As with SymbolKeyButton, the label is not compared, and callers pass 6 to mark it
        // constant.
        int dirty = (comp.changedInstance(onClick) ? 32 : 16) | changed;
        if (comp.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            KeyButton(onClick, null, false, true, false,
                    ComposableLambdas.remember(-1248754114, new LabelComposable(label, (byte) 24), comp), comp,
                    dirty >> 3 & 0xe | 0x30c00, 22);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ComposeLambda10(label, onClick, changed, (byte) 2));
        }
    }

    public static final void ToggleKeyButton(String label, boolean active, boolean highlighted, ValueProducer onClick,
            Composer composer, int changed, int defaults) {
        Composer comp = (Composer) composer;
        comp.startRestartGroup(-1494492635);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (comp.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= comp.changed(active) ? 32 : 16;
        }
        // Default bit 4 forces highlighted to false.
        int highlightedDefault = defaults & 4;
        if (highlightedDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= comp.changed(highlighted) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= comp.changedInstance(onClick) ? 2048 : 1024;
        }
        if (comp.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            if (highlightedDefault != 0) {
                highlighted = false;
            }
            KeyButton(onClick, null, active, false, highlighted,
                    ComposableLambdas.remember(419530029, new LabelComposable(label, (byte) 22), comp), comp,
                    dirty >> 9 & 0xe | 0x30000 | dirty << 3 & 0x380 | dirty << 6 & 0xe000, 10);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ToggleButtonRestartLambda(label, active, highlighted, onClick, changed, defaults));
        }
    }

    // Makes a key value readable: control characters become \\uXXXX escapes.

    public static final void IconKeyButton(ImageVector icon, String description, ValueProducer onClick, Composer composer,
            int changed) {
        Composer comp = (Composer) composer;
        comp.startRestartGroup(1721248308);
        int dirty = changed | (comp.changed(icon) ? 4 : 2) | (comp.changed(description) ? 32 : 16)
                | (comp.changedInstance(onClick) ? 256 : 128);
        if (comp.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // Icon keys pass repeatable as false, and defaults 30 (2|4|8|16) leaves active,
            // repeatable and bordered at false.
            KeyButton(onClick, null, false, false, false,
                    ComposableLambdas.remember(-655574212, new IconLabelLambda(icon, description, (byte) 3), comp), comp,
                    dirty >> 6 & 0xe | 0x30000, 30);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new IconButtonRestartLambda(icon, description, onClick, changed, (byte) 1));
        }
    }

    public static final void IconNavKeyButton(ImageVector icon, String description, ValueProducer onClick, Composer composer,
            int changed) {
        Composer comp = (Composer) composer;
        comp.startRestartGroup(537470059);
        int dirty = (comp.changed(icon) ? 4 : 2) | changed | (comp.changedInstance(onClick) ? 256 : 128);
        if (comp.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // Navigation icon keys repeat while held, unlike plain icon keys. Shifting by 6 moves
            // the onClick slot (bits 7 to 9) into KeyButton's first slot.
            KeyButton(onClick, null, false, true, false,
                    ComposableLambdas.remember(-551381405, new IconLabelLambda(icon, description, (byte) 1), comp), comp,
                    dirty >> 6 & 0xe | 0x30c00, 22);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new IconButtonRestartLambda(icon, description, onClick, changed, (byte) 0));
        }
    }

    public static final void ToggleIconKeyButton(ImageVector icon, String description, boolean active, ValueProducer onClick,
            Composer composer, int changed) {
        Composer comp = (Composer) composer;
        comp.startRestartGroup(-623873972);
        int dirty = (comp.changed(icon) ? 4 : 2) | changed | (comp.changed(description) ? 32 : 16)
                | (comp.changed(active) ? 256 : 128) | (comp.changedInstance(onClick) ? 2048 : 1024);
        if (comp.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            KeyButton(onClick, null, active, false, false,
                    ComposableLambdas.remember(-1070689452, new IconLabelLambda(icon, description, (byte) 0), comp), comp,
                    dirty >> 9 & 0xe | 0x30000 | dirty & 0x380, 26);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new ToggleIconLambda(icon, description, active, onClick, changed));
        }
    }

    public static final void IconLabel(ImageVector icon, String description, Composer composer, int changed) {
        Composer comp = (Composer) composer;
        comp.startRestartGroup(-1048413837);
        int dirty = (comp.changed(icon) ? 4 : 2) | changed | (comp.changed(description) ? 32 : 16);
        if (comp.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Icons.icon(icon, description, SizeModifiers.size(ModifierCompanion.INSTANCE, 18.0F), 0L, comp,
                    dirty & 0xe | 0x180 | dirty & 0x70, 8);
        } else {
            comp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = comp.endRestartGroup();
        if (scope != null) {
            scope.updateScope((kotlin.jvm.functions.Function2) new IconLabelLambda(icon, description, changed));
        }
    }


    /** IconNavKeyButton under the name ScopedAction (its restart, kind 0) calls. */
    public static final void iconNavKey(ImageVector icon, String description, ValueProducer onClick, Composer composer,
            int changed) {
        IconNavKeyButton(icon, description, onClick, composer, changed);
    }

    /** IconKeyButton under the name ScopedAction (its restart, other kinds) calls. */
    public static final void iconKey(ImageVector icon, String description, ValueProducer onClick, Composer composer,
            int changed) {
        IconKeyButton(icon, description, onClick, composer, changed);
    }

    /** SymbolKeyButton under the name ComposeLambda10 (its restart, kind 1) calls. */
    public static final void symbolKey(String label, ValueProducer onClick, Composer composer, int changed) {
        SymbolKeyButton(label, onClick, composer, changed);
    }

    /** TextKeyButton under the name ComposeLambda10 (its restart, kind 2) calls. */
    public static final void keyButton(String label, ValueProducer onClick, Composer composer, int changed) {
        TextKeyButton(label, onClick, composer, changed);
    }

    /** LabelKeyButton under the name ComposeLambda10 (its restart, kind 3) calls. */
    public static final void textKey(String label, ValueProducer onClick, Composer composer, int changed) {
        LabelKeyButton(label, onClick, composer, changed);
    }

    /** TextLabel under the name LabelComposable (the key labels, kinds 22 to 25) calls. */
    public static final void modifierLabel(String text, boolean emphasized, Composer composer, int changed,
            int defaults) {
        TextLabel(text, emphasized, composer, changed, defaults);
    }

    /** moveKey under the name RangeSetter calls. */
    public static final void moveItem(List source, List target, int index, boolean beforeNavigation) {
        moveKey(source, target, index, beforeNavigation);
    }
}
