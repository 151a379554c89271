package unnamed;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import java.util.ArrayList;
import java.util.List;

/** The code's names for ui's SemanticsProperties that the window dump reads, each giving the app's type. */
public final class ArgumentKeys {
    public static final PropertyKey TEXT = new PropertyKey(SemanticsProperties.INSTANCE.getText(), value -> {
        List<AnnotatedText> texts = new ArrayList<>();
        for (Object text : (List<?>) value) {
            texts.add(new AnnotatedText((AnnotatedString) text));
        }
        return texts;
    });
    public static final PropertyKey LABELS = new PropertyKey(SemanticsProperties.INSTANCE.getContentDescription(), null);
    public static final PropertyKey EDITABLE_TEXT = new PropertyKey(SemanticsProperties.INSTANCE.getEditableText(),
            value -> new AnnotatedText((AnnotatedString) value));
    public static final PropertyKey DESCRIPTION = new PropertyKey(SemanticsProperties.INSTANCE.getRole(), ContentDescription::new);
    // The UI dump reports it as a node's "disabled".
    public static final PropertyKey FOCUSABLE = new PropertyKey(SemanticsProperties.INSTANCE.getDisabled(), null);

    private ArgumentKeys() {
    }
}
