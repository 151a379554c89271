package unnamed;

/** A key label drawn as text, in the emphasized style when emphasized is set. */
public final class TextKeyLabel extends KeyLabel {
    public final String text;
    public final boolean emphasized;

    public TextKeyLabel(String text, boolean emphasized) {
        this.text = text;
        this.emphasized = emphasized;
    }
}
