package unnamed;

import java.util.Objects;

/** A rule action that sets a label (name and value) on the message. */
public final class LabelAction implements RuleAction {
    public final String labelName;
    public final String labelValue;

    public LabelAction(String labelName, String labelValue) {
        this.labelName = labelName;
        this.labelValue = labelValue;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LabelAction && Objects.equals(labelName, ((LabelAction) other).labelName)
                && Objects.equals(labelValue, ((LabelAction) other).labelValue);
    }

    @Override
    public int hashCode() {
        return Objects.hash(labelName, labelValue);
    }
}
