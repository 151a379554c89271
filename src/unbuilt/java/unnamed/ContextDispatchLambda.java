/*
 * Runs autofill and semantics text actions against an AutofillNode's text field, choosing the
 * action by a byte code. The constructor always sets the code to 3, so invoke takes the default
 * branch, which inserts text at the current selection. The other branches apply an autofill value,
 * collect the layout result, or replace the whole text.
 */
package unnamed;

import android.view.autofill.AutofillValue;

import java.util.List;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.input.EditCommand;

public final class ContextDispatchLambda implements Function1 {
   public final byte action;
   public final AutofillNode node;

   public ContextDispatchLambda(AutofillNode node, SemanticsScope scope) {
      this.action = 3;
      this.node = node;
   }

   @Override
   public final Object invoke(Object arg) {
      byte action = this.action;
      CharSequence text = null;
      boolean handled = false;
      AutofillNode node = this.node;
      switch(action) {
      // The field is marked as just autofilled and highlighted before the text is committed. The
      // value must be text, since otherwise text stays null and the getClass null check throws.
      case 0: {
         AutofillEvent event = (AutofillEvent)arg;
         node.layoutNode.justAutofilled.setValue(Boolean.TRUE);
         node.layoutNode.autofillHighlightOn.setValue(true);
         TextLayoutHolder holder = node.layoutNode;
         AutofillValue value = event.value;
         if (value.isText()) {
            text = value.getTextValue();
         }

         text.getClass();
         AutofillNode.commitTextChange(holder, (String)text, node.isFocused, node.isEditable);
         return true;
      }
      case 1: {
         // The current layout result is added to the list and true is returned. Without a layout
         // result, the list is left unchanged and false is returned.
         List results = (List)arg;
         if (node.layoutNode.getLayoutResult() != null) {
            LayoutResultHolder layoutResult = node.layoutNode.getLayoutResult();
            layoutResult.getClass();
            results.add(layoutResult.value);
            handled = true;
         }

         return handled;
      }
      case 2: {
         AnnotatedText replacement = (AnnotatedText)arg;
         AutofillNode.commitTextChange(node.layoutNode, replacement.text, node.isFocused, node.isEditable);
         return true;
      }
      default: {
         AnnotatedText inserted = (AnnotatedText)arg;
         // Insertion runs only when the field is editable and not focused. Otherwise nothing
         // changes and false is returned.
         if (!node.isFocused && node.isEditable) {
            InputSession session = node.layoutNode.inputSession;
            if (session != null) {
               // With an input session, any composition is finished first, and then the text is
               // committed with the cursor after it. The commands go through the edit processor,
               // and the result is pushed to both the session and the change callback.
               List commands = AndroidHelpers.listOfAll(new EditCommand[]{new FinishComposingCommand(), new CommitTextCommand(inserted, 1)});
               TextLayoutHolder holder = node.layoutNode;
               TypedWrapper processor = holder.editProcessor;
               ValueChangeHandler onValueChange = holder.onValueChange;
               EditableText newValue = processor.applyCommands(commands);
               session.updateState(null, newValue);
               onValueChange.invoke(newValue);
            } else {
               EditableText current = node.textValue;
               String currentText = current.annotated.text;
               long selection = current.selection;
               // The selection packs its start in the high 32 bits and its end in the low 32 bits.
               // For example, "abcd" with selection 1..3 and "XY" inserted becomes "aXYd", with
               // the cursor collapsed at 1 + 2 = 3.
               String replaced = StringUtils.replaceRange(currentText, (int)(selection >> 32), (int)(selection & 4294967295L), inserted).toString();
               int start = (int)(node.textValue.selection >> 32);
               int cursor = inserted.text.length() + start;
               long range = RangeUtils.rangeOf(cursor, cursor);
               node.layoutNode.onValueChange.invoke(new EditableText(4, replaced, range));
            }

            handled = true;
         }

         return handled;
      }
      }
   }
}
