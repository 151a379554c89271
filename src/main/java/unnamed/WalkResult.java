package unnamed;

/** What a directory walk's per-entry callback tells the walk to do next. */
public enum WalkResult {
    CONTINUE
}
