package unnamed;

/**
 * A row's two texts as ScreenContentLambda reads them (tag 0 the title, any other the subtitle);
 * its one caller, the age identity row, hands it an AgeIdentity: the name and the recipient.
 */
public abstract class LabelInfo {
    public final String title;
    public final String subtitle;

    protected LabelInfo(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
