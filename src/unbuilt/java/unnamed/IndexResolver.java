package unnamed;

public interface IndexResolver {
    /**
     * Maps an int to another int; the result may depend on layoutDirection.
     */
    int resolve(int i, a34 layoutDirection);
}
