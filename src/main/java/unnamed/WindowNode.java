package unnamed;

/** One node of the app's UI as WindowTouchInjector.collectNodes lists it, its bounds on screen. */
public final class WindowNode {
    public final String text;
    public final String labels;
    public final String inputText;
    public final String role;
    public final boolean clickable;
    public final boolean disabled;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final String windowId;

    public WindowNode(String text, String labels, String inputText, String role, boolean clickable, boolean disabled,
            int left, int top, int right, int bottom, String windowId) {
        this.text = text;
        this.labels = labels;
        this.inputText = inputText;
        this.role = role;
        this.clickable = clickable;
        this.disabled = disabled;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.windowId = windowId;
    }
}
