package unnamed;

/** Per-tab options that the terminal screen hands to the session store with the tab's modes. */
public final class TabOptions {
}
