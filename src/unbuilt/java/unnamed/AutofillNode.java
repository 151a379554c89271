/*
 * Text-field node that publishes properties and actions for its field through an EntityWriter,
 * including an Android AutofillValue. attachListener writes the field's text, its transformed
 * text, the selection, the autofill value and hint, read-only and password markers and the IME
 * action. It then registers handlers for click, long press, focus, IME action, paste, copy, cut,
 * select-all and clear text, each wrapped in a dispatch lambda bound to this node.
 * commitTextChange is the static path that replaces a field's text, either through the input
 * session when one exists or by a direct onUpdate call.
 */
package unnamed;

import android.view.autofill.AutofillValue;

import java.util.List;

public final class AutofillNode extends fling_decay implements GestureHandler2 {
    public DisplayedText semanticsState;
    public EditableText textValue;
    public TextLayoutHolder layoutNode;
    public boolean isFocused;
    public boolean isEditable;
    public boolean isPassword;
    public ScrollStateHolder scrollState;
    public PointerStateHolder pointerState;
    public KeyboardSettings selectionState;
    public FocusRequestHandle focusRequester;

    /**
     * Acts only when z is false and z2 is true. With an input session it applies a clear-all and
     * an insert of str as one command list, then sends the result to the session and to onUpdate.
     * Without a session it hands onUpdate a new value with the cursor collapsed after the last
     * character, so "abc" gives the range (3, 3).
     */
    public static void commitTextChange(TextLayoutHolder textLayoutHolder, String str, boolean z, boolean z2) {
        if (z || !z2) {
            return;
        }
        InputSessionHandle inputSessionHandle = textLayoutHolder.inputSession;
        UpdateCallback function1 = textLayoutHolder.onUpdate;
        if (inputSessionHandle != null) {
            List commands = AndroidHelpers.listOfAll(new TextEditCommand[]{new ClearAllCommand(), new InsertTextCommand(str, 1)});
            EditableText appliedOutput = textLayoutHolder.editOutput.applyCommands(commands);
            inputSessionHandle.updateText(null, appliedOutput);
            function1.invoke(appliedOutput);
        } else {
            int length = str.length();
            function1.invoke(new EditableText(4, str, TextRanges.of(length, length)));
        }
    }

    @Override
    public final boolean isSticky() {
        return true;
    }

    @Override
    public final void attachListener(EntityWriter entityWriter) {
        boolean z;
        boolean z2 = this.isPassword;
        AnnotatedText annotatedText = this.textValue.text;
        ArgumentKey[] keys = PropertyWriter.argumentKeys;
        PropertyKey semanticsPropertyKey = ArgumentKeys.textKey;
        ArgumentKey[] argumentKeys = PropertyWriter.argumentKeys;
        ArgumentKey argumentKey = argumentKeys[18];
        semanticsPropertyKey.getClass();
        entityWriter.put(semanticsPropertyKey, annotatedText);
        AnnotatedText annotatedText2 = this.semanticsState.text;
        PropertyKey semanticsPropertyKey2 = ArgumentKeys.transformedTextKey;
        ArgumentKey argumentKey2 = argumentKeys[19];
        semanticsPropertyKey2.getClass();
        entityWriter.put(semanticsPropertyKey2, annotatedText2);
        long j = this.textValue.selection;
        PropertyKey semanticsPropertyKey3 = ArgumentKeys.selectionKey;
        ArgumentKey argumentKey3 = argumentKeys[20];
        SelectionEquality selectionEquality = new SelectionEquality(j);
        semanticsPropertyKey3.getClass();
        entityWriter.put(semanticsPropertyKey3, selectionEquality);
        PropertyWriter.setFlag(entityWriter, ComposeKeys.oneOffset);
        AnnotatedText annotatedText3 = this.textValue.text;
        // The autofill value is the plain text of the raw value, not of the transformed text
        // written above.
        PropertyWriter.setAutofillValue(entityWriter, new AutofillValueHolder(AutofillValue.forText(ObjectChecks.textOf(annotatedText3))));
        PropertyWriter.setClickHandler(entityWriter, new ContextDispatchLambda(this, (byte) 0));
        // Keyboard type 6 maps to the email hint, 7 or 8 to password and 4 to phone number; any
        // other type writes no hint.
        if (selectionState.keyboardType == 6) {
            AutofillHints.INSTANCE.getClass();
            PropertyWriter.setAutofillHint(entityWriter, AutofillHint.EMAIL_ADDRESS);
        } else if (selectionState.keyboardType == 7 || selectionState.keyboardType == 8) {
            AutofillHints.INSTANCE.getClass();
            PropertyWriter.setAutofillHint(entityWriter, AutofillHint.PASSWORD);
        } else if (selectionState.keyboardType == 4) {
            AutofillHints.INSTANCE.getClass();
            PropertyWriter.setAutofillHint(entityWriter, AutofillHint.PHONE_NUMBER);
        }
        if (!this.isEditable) {
            entityWriter.put(ArgumentKeys.readOnlyKey, UnitHolder.INSTANCE);
        }
        if (z2) {
            entityWriter.put(ArgumentKeys.passwordKey, UnitHolder.INSTANCE);
        }
        // z is true only when the field is editable and isFocused is false; it sets the editable
        // flag and gates the click, long-press, select-all and clear-text actions below.
        if (!this.isEditable || this.isFocused) {
            z = false;
        } else {
            z = true;
        }
        PropertyKey semanticsPropertyKey4 = ArgumentKeys.editableKey;
        ArgumentKey argumentKey4 = argumentKeys[28];
        Boolean valueOf = Boolean.valueOf(z);
        semanticsPropertyKey4.getClass();
        entityWriter.put(semanticsPropertyKey4, valueOf);
        PropertyWriter.setFocusHandler(entityWriter, new ContextDispatchLambda(this, (byte) 1));
        if (z) {
            ContextDispatchLambda contextDispatchLambda = new ContextDispatchLambda(this, (byte) 2);
            entityWriter.put(SemanticActionKeys.onClick, new LabeledAction((String) null, contextDispatchLambda));
            // The long-press handler is also given the writer itself.
            ContextDispatchLambda contextDispatchLambda2 = new ContextDispatchLambda(this, entityWriter);
            entityWriter.put(SemanticActionKeys.onLongPress, new LabeledAction((String) null, contextDispatchLambda2));
        }
        DispatchLambda3 dispatchLambda3 = new DispatchLambda3(this, (byte) 5);
        entityWriter.put(SemanticActionKeys.onFocus, new LabeledAction((String) null, dispatchLambda3));
        int i = selectionState.imeAction;
        AutofillDispatchLambda autofillDispatchLambda = new AutofillDispatchLambda(this, (byte) 6);
        // The IME action code from selectionState is written as a value next to the onImeAction
        // handler.
        entityWriter.put(ArgumentKeys.imeActionKey, new Request(i));
        entityWriter.put(SemanticActionKeys.onImeAction, new LabeledAction((String) null, autofillDispatchLambda));
        AutofillDispatchLambda autofillDispatchLambda2 = new AutofillDispatchLambda(this, (byte) 7);
        entityWriter.put(SemanticActionKeys.onPaste, new LabeledAction((String) null, autofillDispatchLambda2));
        AutofillDispatchLambda autofillDispatchLambda3 = new AutofillDispatchLambda(this, (byte) 1);
        entityWriter.put(SemanticActionKeys.onCopy, new LabeledAction((String) null, autofillDispatchLambda3));
        // Cut is offered only for a non-collapsed selection in a non-password field, and
        // select-all also needs z's conditions, so select-all is not registered while the
        // selection is collapsed.
        if (!SelectionEquality.isCollapsed(this.textValue.selection) && !z2) {
            AutofillDispatchLambda autofillDispatchLambda4 = new AutofillDispatchLambda(this, (byte) 2);
            entityWriter.put(SemanticActionKeys.onCut, new LabeledAction((String) null, autofillDispatchLambda4));
            if (this.isEditable && !this.isFocused) {
                AutofillDispatchLambda autofillDispatchLambda5 = new AutofillDispatchLambda(this, (byte) 3);
                entityWriter.put(SemanticActionKeys.onSelectAll, new LabeledAction((String) null, autofillDispatchLambda5));
            }
        }
        if (this.isEditable && !this.isFocused) {
            AutofillDispatchLambda autofillDispatchLambda6 = new AutofillDispatchLambda(this, (byte) 5);
            entityWriter.put(SemanticActionKeys.onClearText, new LabeledAction((String) null, autofillDispatchLambda6));
        }
    }
}
