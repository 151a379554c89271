package unnamed;

import java.util.Objects;

/** A custom toolbar key: the label on its button and the value it sends ("PASTE" pastes). */
public final class ComposeContent extends ListItem {
    public final String label;
    public final String value;

    public ComposeContent(String label, String value) {
        label.getClass();
        value.getClass();
        this.label = label;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ComposeContent)) {
            return false;
        }
        ComposeContent content = (ComposeContent) other;
        return label.equals(content.label) && value.equals(content.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, value);
    }

    @Override
    public String toString() {
        return "ComposeContent(label=" + label + ", value=" + value + ")";
    }
}
