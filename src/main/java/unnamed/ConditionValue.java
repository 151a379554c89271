package unnamed;

/** How a rule condition compares its text with the message's (case is ignored). */
public enum ConditionValue {
    CONTAINS,
    NOT_CONTAINS,
    EQUALS,
    STARTS_WITH,
    ENDS_WITH;

    public boolean test(String actual, String expected) {
        String a = actual == null ? "" : actual.toLowerCase(java.util.Locale.ROOT);
        String e = expected == null ? "" : expected.toLowerCase(java.util.Locale.ROOT);
        switch (this) {
            case CONTAINS:
                return a.contains(e);
            case NOT_CONTAINS:
                return !a.contains(e);
            case EQUALS:
                return a.equals(e);
            case STARTS_WITH:
                return a.startsWith(e);
            default:
                return a.endsWith(e);
        }
    }
}
