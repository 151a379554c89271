package unnamed;

/** An entry with a checked flag (read by OpcodeDispatch's kind 19, which gives its negation). */
public class ToggleEntry {
    public boolean checked;
}
