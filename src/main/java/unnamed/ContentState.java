package unnamed;

/** The state of the file open in the text editor (its loaded content, or loading and failure states). */
public interface ContentState {
}
