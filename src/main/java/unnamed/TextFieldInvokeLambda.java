/*
 * Captures every argument of one ExtraKeys.ExtraKeysPanel call, so the panel can be composed again
 * later by invoking this object with a composer. invoke ignores its int argument and refreshes the
 * five changed words through AnimationDefaults.updateFlags. It then passes the fifty captured
 * values, the composer, the refreshed words and the two defaults words back in the same order. All
 * fields are final, so each invocation redraws with the values captured at construction, and
 * different inputs need a new instance.
 */
package unnamed;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import java.util.List;

import org.talrelix.terminal.SelectionController;
import kotlin.jvm.functions.Function2;

public final class TextFieldInvokeLambda implements Function2 {
    /**
     * The fifty fields from here through modifier are declared in the exact order that
     * ExtraKeysPanel takes its arguments, and the constructor assigns them in that order too.
     * Adding or moving one means changing the field list, the constructor and the call in invoke
     * together.
     */
    public final ResultCallback3 onKeyPress;
    public final Function2 keyContent;
    public final FocusRequester dialogModel;
    public final boolean ctrlPressed;
    public final boolean altPressed;
    public final boolean shiftPressed;
    public final boolean metaPressed;
    public final boolean fnPressed;
    public final ValueProducer onToggleCtrl;
    public final ValueProducer onToggleAlt;
    public final boolean keyboardVisible;
    public final ValueProducer onToggleKeyboard;
    public final boolean selectionMode;
    public final ConfigHolder2 config;
    public final ListEvent listEvent;
    public final boolean compact;
    public final DetailEvent detailEvent;
    public final StateEvent stateEvent;
    /**
     * fontSize and rowHeight are raw floats that are passed straight through with no conversion
     * here.
     */
    public final float fontSize;
    public final float rowHeight;
    public final ValueProducer onCopy;
    public final ValueProducer onPaste;
    public final ValueProducer onSelectAll;
    public final boolean selectionActive;
    public final SelectionController selectionController;
    public final boolean pasteEnabled;
    public final String clipboardText;
    public final ResultCallback3 onSendText;
    public final boolean macrosEnabled;
    public final ResultCallback3 onMacro;
    public final ResultCallback3 onMacroLongPress;
    /**
     * macros is held as the list reference passed in and is forwarded as is, without being read
     * here.
     */
    public final List macros;
    public final ResultCallback3 onSnippet;
    public final ValueProducer onOpenSettings;
    public final Function2 trailingContent;
    /**
     * Each enabled flag, such as voiceEnabled, searchEnabled, scrollEnabled and menuEnabled, sits
     * just before its callback. This class forwards both unchanged and never checks one against
     * the other.
     */
    public final boolean voiceEnabled;
    public final ValueProducer onVoice;
    public final boolean searchEnabled;
    public final ValueProducer onSearch;
    public final boolean scrollEnabled;
    public final ValueProducer onScrollUp;
    public final boolean menuEnabled;
    public final ValueProducer onMenu;
    public final ValueProducer onScrollDown;
    public final ValueProducer onPageUp;
    public final ValueProducer onPageDown;
    public final ValueProducer onHome;
    public final ValueProducer onEnd;
    public final ResultCallback3 onModifierChange;
    public final Modifier modifier;
    /**
     * Five changed words follow the fifty values, and only these are rewritten on each invoke.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    public final int changed4;
    /**
     * The two defaults words are forwarded exactly as captured, without going through updateFlags.
     */
    public final int defaults;
    public final int defaults1;

    /**
     * Parameters map one to one onto the fields in declaration order, so the n-th argument lands
     * in the n-th field.
     */
    public TextFieldInvokeLambda(ResultCallback3 resultCallback3, Function2 desktopToolHandler, FocusRequester dialogViewModel, boolean z4, boolean z5, boolean z6, boolean z7, boolean z8, ValueProducer valueProducer, ValueProducer valueProducer2, boolean z9, ValueProducer valueProducer3, boolean z10, ConfigHolder2 configHolder2, ListEvent listEvent, boolean z11, DetailEvent detailEvent, StateEvent stateEvent, float f4, float f5, ValueProducer valueProducer4, ValueProducer valueProducer5, ValueProducer valueProducer6, boolean z12, SelectionController selectionController, boolean z13, String str, ResultCallback3 resultCallback32, boolean z14, ResultCallback3 resultCallback33, ResultCallback3 resultCallback34, List list, ResultCallback3 resultCallback35, ValueProducer valueProducer7, Function2 desktopToolHandler2, boolean z15, ValueProducer valueProducer8, boolean z16, ValueProducer valueProducer9, boolean z17, ValueProducer valueProducer10, boolean z18, ValueProducer valueProducer11, ValueProducer valueProducer12, ValueProducer valueProducer13, ValueProducer valueProducer14, ValueProducer valueProducer15, ValueProducer valueProducer16, ResultCallback3 resultCallback36, Modifier composeModifier, int i4, int i5, int i6, int i7, int i8, int i9, int i10) {
        this.onKeyPress = resultCallback3;
        this.keyContent = desktopToolHandler;
        this.dialogModel = dialogViewModel;
        this.ctrlPressed = z4;
        this.altPressed = z5;
        this.shiftPressed = z6;
        this.metaPressed = z7;
        this.fnPressed = z8;
        this.onToggleCtrl = valueProducer;
        this.onToggleAlt = valueProducer2;
        this.keyboardVisible = z9;
        this.onToggleKeyboard = valueProducer3;
        this.selectionMode = z10;
        this.config = configHolder2;
        this.listEvent = listEvent;
        this.compact = z11;
        this.detailEvent = detailEvent;
        this.stateEvent = stateEvent;
        this.fontSize = f4;
        this.rowHeight = f5;
        this.onCopy = valueProducer4;
        this.onPaste = valueProducer5;
        this.onSelectAll = valueProducer6;
        this.selectionActive = z12;
        this.selectionController = selectionController;
        this.pasteEnabled = z13;
        this.clipboardText = str;
        this.onSendText = resultCallback32;
        this.macrosEnabled = z14;
        this.onMacro = resultCallback33;
        this.onMacroLongPress = resultCallback34;
        this.macros = list;
        this.onSnippet = resultCallback35;
        this.onOpenSettings = valueProducer7;
        this.trailingContent = desktopToolHandler2;
        this.voiceEnabled = z15;
        this.onVoice = valueProducer8;
        this.searchEnabled = z16;
        this.onSearch = valueProducer9;
        this.scrollEnabled = z17;
        this.onScrollUp = valueProducer10;
        this.menuEnabled = z18;
        this.onMenu = valueProducer11;
        this.onScrollDown = valueProducer12;
        this.onPageUp = valueProducer13;
        this.onPageDown = valueProducer14;
        this.onHome = valueProducer15;
        this.onEnd = valueProducer16;
        this.onModifierChange = resultCallback36;
        this.modifier = composeModifier;
        this.changed = i4;
        this.changed1 = i5;
        this.changed2 = i6;
        this.changed3 = i7;
        this.changed4 = i8;
        this.defaults = i9;
        this.defaults1 = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be the current Composer, and the cast fails otherwise.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first changed word has bit 0 forced on before updateFlags, and the other four
        // go to updateFlags unmodified. For example, changed = 4 becomes 5 here.
        int iG = AnimationDefaults.updateFlags(this.changed | 1);
        int iG2 = AnimationDefaults.updateFlags(this.changed1);
        int iG3 = AnimationDefaults.updateFlags(this.changed2);
        int iG4 = AnimationDefaults.updateFlags(this.changed3);
        int iG5 = AnimationDefaults.updateFlags(this.changed4);
        // Argument order must match the panel's parameter list exactly. A swapped pair of values
        // of the same type, such as two ValueProducer callbacks, would still compile but wire up
        // the wrong action.
        ExtraKeys.ExtraKeysPanel(this.onKeyPress, this.keyContent, this.dialogModel, this.ctrlPressed, this.altPressed, this.shiftPressed, this.metaPressed, this.fnPressed, this.onToggleCtrl, this.onToggleAlt, this.keyboardVisible, this.onToggleKeyboard, this.selectionMode, this.config, this.listEvent, this.compact, this.detailEvent, this.stateEvent, this.fontSize, this.rowHeight, this.onCopy, this.onPaste, this.onSelectAll, this.selectionActive, this.selectionController, this.pasteEnabled, this.clipboardText, this.onSendText, this.macrosEnabled, this.onMacro, this.onMacroLongPress, this.macros, this.onSnippet, this.onOpenSettings, this.trailingContent, this.voiceEnabled, this.onVoice, this.searchEnabled, this.onSearch, this.scrollEnabled, this.onScrollUp, this.menuEnabled, this.onMenu, this.onScrollDown, this.onPageUp, this.onPageDown, this.onHome, this.onEnd, this.onModifierChange, this.modifier, composer, iG, iG2, iG3, iG4, iG5, this.defaults, this.defaults1);
        return UnitHolder.INSTANCE;
    }
}
