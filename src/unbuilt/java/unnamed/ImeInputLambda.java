/*
 * A one-argument lambda for text input, with two constructors that set mode. In mode 1 it handles
 * a tap on a text field: it first makes sure the field is focused or shows the keyboard. When
 * selection is active, it then either passes the tap to the selection manager or moves the cursor
 * to the tapped character. The mode 0 constructor keeps a keyboard handler, two flags, an IME flag
 * bundle, an action and a mutable state in the same fields.
 */
package unnamed;

import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.runtime.MutableState;
import org.talrelix.terminal.ImeFlagBundle;
import org.talrelix.terminal.ImeInputView;
import org.talrelix.terminal.KeyboardHandler;
import org.talrelix.terminal.TerminalKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

public final class ImeInputLambda implements Function1
{
    public final byte mode;

    public final Object stateHolder;
    public final Object flagBundle;
    public final boolean readOnly;
    public final boolean isSelectionActive;
    public final Object stateRef;
    public final Object callback;

    /**
     * Mode 1 stores a TextLayoutHolder, a FocusRequester, a MapState in stateRef and an Anchored
     * in callback.
     */
    public ImeInputLambda(final TextLayoutHolder stateHolder, final FocusRequester flagBundle,
            final boolean readOnly, final boolean isSelectionActive, final TextFieldSelectionManager stateRef, final OffsetMapping callback) {
        // In mode 1, stateRef holds the TextFieldSelectionManager and callback holds the
        // OffsetMapping that invoke casts them to.
        this.mode = 1;
        this.stateHolder = stateHolder;
        this.flagBundle = flagBundle;
        this.readOnly = readOnly;
        this.isSelectionActive = isSelectionActive;
        this.stateRef = stateRef;
        this.callback = callback;
    }

    public ImeInputLambda(final KeyboardHandler keyboardHandler, final boolean isSelectionActive,
            final boolean readOnly, final ImeFlagBundle imeFlagBundle, final ValueProducer action, final MutableState mutableState) {
        this.mode = 0;
        this.stateHolder = keyboardHandler;
        this.isSelectionActive = isSelectionActive;
        this.readOnly = readOnly;
        this.flagBundle = imeFlagBundle;
        this.stateRef = action;
        this.callback = mutableState;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.mode) {
            case 1:
                 // The argument is read as an Offset, the tap position in the field.
                 final Offset offset = Offset.from(o);
                 final TextLayoutHolder textLayoutHolder = (TextLayoutHolder) this.stateHolder;
                 // An unfocused field only asks for focus; a focused, editable field shows the
                 // soft keyboard if a controller is present.
                 if (!textLayoutHolder.hasFocus()) {
                      DialogViewModel.requestFocus((FocusRequester)this.flagBundle);

                 } else if (!this.readOnly) {
                      final SoftwareKeyboardController keyboardController = textLayoutHolder.keyboardController;
                      if (keyboardController != null) {
                           ((DelegatingKeyboardController)keyboardController).show();
                      }
                 }
                 // hasFocus is read again after any focus request rather than reusing the first
                 // result.
                 if (textLayoutHolder.hasFocus() && this.isSelectionActive) {
                      // In the Selection handle state the tap belongs to the selection manager;
                      // otherwise it places the cursor.
                      if (textLayoutHolder.getHandleState() == TextHandleState.Selection) {
                           ((TextFieldSelectionManager) stateRef).handleTap(offset);
                      } else {
                           TextLayoutResult textLayoutResult2 = textLayoutHolder.layoutResult();
                           // Without a layout result there is no position-to-character map, so the
                           // tap leaves the value unchanged.
                           if (textLayoutResult2 != null) {
                                final long position = offset.packedXY;
                                final FutureHolder d = textLayoutHolder.textValue;
                                final ValueCallback v2 = textLayoutHolder.onValueChange;
                                // The layout gives an index in the displayed text, and toOriginal
                                // maps it back; a tap at displayed index 7 that maps to 4
                                // collapses the selection to the range 4..4.
                                final int charIndex = ((OffsetMapping) callback).toOriginal(textLayoutResult2.offsetForPosition(position, true));
                                v2.invoke(EditableText.copyWith((EditableText) d.value, (AnnotatedText) null, RangeUtils.range(charIndex, charIndex), 5));
                                // With empty text the handle state is left as it was; otherwise it
                                // becomes Cursor.
                                if (((AnnotatedText) textLayoutHolder.textSource.value).text.length() > 0) {
                                     textLayoutHolder.handleStateHolder.setValue(TextHandleState.Cursor);
                                }
                           }
                      }
                 }
                 break;
        }
        return Unit.INSTANCE;
    }
}
