package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import io.github.rosemoe.sora.widget.CodeEditor;

/** sora-editor's CodeEditor under the name the app's files use. */
public class EditorView extends CodeEditor {
  public EditorView(Context context) {
    super(context);
  }

  public EditorView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
