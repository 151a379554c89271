package unnamed;

import java.util.Objects;

/**
 * Compared and hashed by message text alone; a hint (no message text) by its resources and action.
 */
public final class ErrorMessage implements PreviewModel {
    public final String message;
    /**
     * The other form the code builds under this name: a hint about an error, a title and a message
     * (string resources), and an optional action: its label (a string resource; `code` is the same
     * value) and the address it opens. Such a hint has no message text.
     */
    public final int titleRes;
    public final int messageRes;
    public final Integer actionLabel;
    public final Integer code;
    public final String action;

    public ErrorMessage(String message) {
        this.message = message;
        this.titleRes = 0;
        this.messageRes = 0;
        this.actionLabel = null;
        this.code = null;
        this.action = null;
    }

    public ErrorMessage(int titleRes, int messageRes, Integer actionLabel, String action) {
        this.message = null;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.actionLabel = actionLabel;
        this.code = actionLabel;
        this.action = action;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ErrorMessage)) return false;
            ErrorMessage that = (ErrorMessage) other;
            if (message == null) {
                return that.message == null && titleRes == that.titleRes && messageRes == that.messageRes
                        && Objects.equals(actionLabel, that.actionLabel) && Objects.equals(action, that.action);
            }
            if (!message.equals(that.message)) return false;
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return message != null ? message.hashCode() : Objects.hash(titleRes, messageRes, actionLabel, action);
    }

    @Override
    public final String toString() {
        return StringFormat.concat("Error(message=", message, ")");
    }
}
