/*
 * This Function1 runs several UI callbacks; kind picks the branch and, with it, the types of first
 * and second and what flag controls. Kind 0 passes a prompt's entered text and flag to a callback,
 * then clears the prompt. Kind 1 forwards non-empty remote clipboard text into a state holder when
 * flag is set. Kind 2 turns a terminal key into output, with optional bracketed paste of the
 * clipboard. Kind 3 adds page accessibility actions. Kind 4 places a Placeable. Any other kind
 * adds click semantics and a content description. Every branch returns Unit.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.util.Log;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.layout.Placeable;

public final class UiEventHandler implements Function1 {
    public final byte kind;
    public final Object first;
    public final boolean flag;
    public final Object second;

    /**
     * The two constructors set the same four fields; they differ only in parameter order.
     */
    public UiEventHandler(Object first, boolean flag, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        String pasted = null;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Function2 callback = (Function2) this.first;
                InputPromptState promptState = (InputPromptState) this.second;
                String entered = (String) obj;
                // The prompt is cleared only after the callback returns; if the callback throws,
                // the request and input keep their current values.
                callback.invoke(entered, this.flag);
                promptState.request.setValue(null);
                StateHolder input = promptState.input;
                input.update(null, "");
                return unit;
            case 1:
                String source = (String) this.first;
                StateSink sink = (StateSink) this.second;
                String clip = (String) obj;
                Log.d("DesktopViewModel", "RDP clipboard (" + source + "): " + clip.length() + " chars");
                // Every clip is logged by length, but an empty clip, or any clip when flag is
                // false, is not stored.
                if (this.flag && clip.length() > 0) {
                    ((StateHolder) sink).update(null, clip);
                }
                return unit;
            case 2:
                ClipboardManager manager = (ClipboardManager) this.first;
                Function1 output = (Function1) this.second;
                TerminalKey key = (TerminalKey) obj;
                String sequence = key.sequence;
                // Only the literal sequence PASTE reads the clipboard; any other key's sequence is
                // sent unchanged.
                if (sequence.equals("PASTE")) {
                    if (manager != null) {
                        ClipData primaryClip = manager.getPrimaryClip();
                        if (primaryClip != null) {
                            // Only the first clip item is used; a null manager, clip, item or text
                            // leaves pasted null, and then nothing at all is sent for PASTE.
                            ClipData.Item itemAt = primaryClip.getItemAt(0);
                            if (itemAt != null) {
                                CharSequence text = itemAt.getText();
                                if (text != null) {
                                    pasted = text.toString();
                                }
                            }
                        }
                    }
                    if (pasted != null) {
                        if (this.flag) {
                            // Bracketed paste markers around the clipboard text
                            TerminalInput.send("\u001b[200~" + pasted + "\u001b[201~", TextEncodings.DEFAULT, output);
                        } else {
                            TerminalInput.send(pasted, TextEncodings.DEFAULT, output);
                        }
                    }
                } else {
                    TerminalInput.send(sequence, TextEncodings.DEFAULT, output);
                }
                return unit;
            case 3:
                PageController pages = (PageController) this.first;
                CoroutineScope scope = (CoroutineScope) this.second;
                EntityWriter record = (EntityWriter) obj;
                // When flag is set, the vertical actions PAGE_UP and PAGE_DOWN are added with
                // launcher kinds 0 and 1; otherwise the horizontal actions PAGE_LEFT and
                // PAGE_RIGHT are added with kinds 2 and 3. Each AccessibilityAction gets a null
                // label.
                if (this.flag) {
                    ConditionalLauncher upAction = new ConditionalLauncher(pages, scope, (byte) 0);
                    ArgumentKey[] keys = PropertyWriter.properties;
                    record.set(SemanticKeys.PAGE_UP, new AccessibilityAction(null, upAction));
                    ConditionalLauncher downAction = new ConditionalLauncher(pages, scope, (byte) 1);
                    record.set(SemanticKeys.PAGE_DOWN, new AccessibilityAction(null, downAction));
                } else {
                    ConditionalLauncher leftAction = new ConditionalLauncher(pages, scope, (byte) 2);
                    ArgumentKey[] keys = PropertyWriter.properties;
                    record.set(SemanticKeys.PAGE_LEFT, new AccessibilityAction(null, leftAction));
                    ConditionalLauncher rightAction = new ConditionalLauncher(pages, scope, (byte) 3);
                    record.set(SemanticKeys.PAGE_RIGHT, new AccessibilityAction(null, rightAction));
                }
                return unit;
            case 4:
                // The item is placed at 0, 0 with a last argument of the state's number plus 5
                // when flag is set; for example, a level of 2.0 gives 7.0 with flag and 2.0
                // without.
                State level = (State) this.first;
                Placeable item = (Placeable) this.second;
                ((LayoutPlacer) obj).place(item, 0, 0, ((Number) level.getValue()).floatValue() + (this.flag ? 5.0F : 0.0F));
                return unit;
            default:
                String label = (String) this.first;
                ActionTarget actionTarget = (ActionTarget) this.second;
                EntityWriter info = (EntityWriter) obj;
                // Role 0 is set only when flag is true; the click action and the content
                // description are set either way.
                if (this.flag) {
                    PropertyWriter.setRole(info, 0);
                }
                // ResolveAction kind 0 wraps actionTarget as the handler for ON_CLICK.
                ResolveAction clickAction = new ResolveAction(actionTarget, (byte) 0);
                ArgumentKey[] list = PropertyWriter.properties;
                info.set(SemanticKeys.ON_CLICK, new AccessibilityAction(null, clickAction));
                PropertyWriter.setContentDescription(label, info);
                return unit;
        }
    }

    /**
     * Same assignments as the first constructor, with flag taken as the first parameter.
     */
    public UiEventHandler(boolean flag, Object first, Object second, byte kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }
}
