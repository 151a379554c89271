package unnamed;

/**
 * Mutable start and end offsets with a flag each; all start at 0 or false.
 */
public final class LayoutFlags {
    public int start;
    public int end;
    public boolean startFlag;
    public boolean endFlag;
}
