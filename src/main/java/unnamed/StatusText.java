package unnamed;

/**
 * What the workspace launch's status bar shows (TextCodec builds it from the launch's state): its
 * line of text, whether the launch is still running (the bar's button then cancels it, else
 * dismisses the bar) and the share of items opened so far, null when no progress bar is shown.
 * The bar's progress indicator reads progress through DispatchTask4 tag 28.
 */
public final class StatusText {
    public final String label;
    public final boolean active;
    public final Float progress;

    public StatusText(String label, boolean active, Float progress) {
        this.label = label;
        this.active = active;
        this.progress = progress;
    }
}
