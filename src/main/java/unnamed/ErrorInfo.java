package unnamed;

/** A step-CA certificate renewal under way: the key's label and the CA's name (detail). */
public final class ErrorInfo {
    public final String label;
    public final String detail;

    public ErrorInfo(String label, String detail) {
        this.label = label;
        this.detail = detail;
    }
}
