package unnamed;

/**
 * A type specifying some kind of validation check.
 */
public interface Checkable extends Lifecycle {

    /**
     * Returns if the object considers itself in a valid
     * state.
     *
     * @return if the object considers itself valid
     */
    @Override
    default boolean isValid() {
        // The default never reports invalid, so implementations that can become invalid must
        // override this.
        return true;
    }

}
