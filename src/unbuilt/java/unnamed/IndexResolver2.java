package unnamed;

/**
 * This interface has a single abstract method, so a lambda can implement it.
 */
public interface IndexResolver2 {
    int resolve(LayoutScope scope, long constraints, int pageSize);
}
