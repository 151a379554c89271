/*
 * Receives text rendering calls: begin and end, clipping to bounds, drawing backgrounds and runs,
 * connecting two lines, flushing and resetting.
 */
package unnamed;

import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextLayoutResult;

public interface RenderSink {
    public void begin();

    public void clipTo(Event2 bounds);

    public void connect(EditableText from, EditableText to);

    public void drawBackground(EditableText line, ImeOptions options, LambdaDispatcher dispatcher, SpanStyle style);

    public void drawRun(EditableText line, Anchored anchored, TextLayoutResult marker, AuthRunnable runnable, Event2 first, Event2 second);

    public void end();

    public void flush();

    public void reset();
}
