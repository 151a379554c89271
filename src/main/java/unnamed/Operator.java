package unnamed;

/**
 * The app's name for a shortened Kotlin data-class toString() step: the builder started with the
 * class name's opening label and the first fields.
 */
public final class Operator {
    private Operator() {
    }

    /** A builder holding label1 + value1 + label2 + value2 + label3. */
    public static StringBuilder startBuilder(String label1, Object value1, String label2, Object value2, String label3) {
        return new StringBuilder().append(label1).append(value1).append(label2).append(value2).append(label3);
    }
}
