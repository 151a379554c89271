package unnamed;

public final class MissingFieldsException extends RuntimeException {
    /**
     * Has no field list, so the message states that the missing fields are unknown.
     */
    public MissingFieldsException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }
}
