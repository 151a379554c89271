package unnamed;

/** When the app lock engages after leaving the app (the "lockTimeout" setting); label is shown in settings. */
public enum ImageMode {
    IMMEDIATE("Immediately");

    public final String label;

    ImageMode(String label) {
        this.label = label;
    }
}
