package unnamed;

/**
 * Holds one callback read out of a state (StateSetter variant 23 hands it back this way).
 */
public final class FunctionHolder {
    public final ResultCallback3 function;

    public FunctionHolder(ResultCallback3 function) {
        this.function = function;
    }
}
