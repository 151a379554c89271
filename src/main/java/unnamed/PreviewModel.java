package unnamed;

/** What the Files tab's preview pane shows for the selected file (a preview, or an error message). */
public interface PreviewModel {
}
