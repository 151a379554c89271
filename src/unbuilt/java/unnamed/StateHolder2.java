package unnamed;

public final class StateHolder2 implements StateOwner {
    /**
     * Starts as null until something writes a value.
     */
    public final AnimState state = MutableStateFactory.create(null);
}
