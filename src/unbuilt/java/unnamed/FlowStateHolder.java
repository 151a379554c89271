/*
 * Supplies the current value of source's state flow for the single key ActionRunner2.stateKey, and
 * fails a check when read under any other current key.
 */
package unnamed;

public final class FlowStateHolder extends ThemeIcons {
    public StateFlowHolder source;

    @Override
    public final boolean accepts(StateKey v) {
        return v == ActionRunner2.stateKey;
    }

    @Override
    public final Object currentValue() {
        StateKey v = ArrayUtils.currentKey;
        if (v != ActionRunner2.stateKey) {
            Checks.fail("Check failed.");
        }
        return source.state.getValue();
    }
}
