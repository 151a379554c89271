/*
 * Receives cursor data through onCursor, and exposes one shared companion instance.
 */
package sh.haven.spice;

public interface CursorCallback {
  void onCursor(CursorData cursor);

  public final class Companion {
    static final Companion INSTANCE = new Companion();

    private Companion() {}
  }

  public static final Companion COMPANION = Companion.INSTANCE;
}
