package unnamed;

/**
 * A main window tab as the pager's tab lists hand it to their callbacks (IndexedItemConsumer);
 * the tabs are PageKind's, which implements this.
 */
public interface ScreenEntry {
}
