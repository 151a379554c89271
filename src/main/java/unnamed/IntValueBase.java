package unnamed;

/** An int wrapped in its own type (a size, a status, a count); subclasses add nothing. */
public abstract class IntValueBase {
    public final int size;

    protected IntValueBase(int size) {
        this.size = size;
    }
}
