package unnamed;

/**
 * Callback receiving the layout slots, content, composer and change flags.
 */
public interface PaddingMeasurer {
    void accept(Object layoutSlots, ir0 content, mu0 composer,
            int changed);
}
