package unnamed;

/**
 * The step-CA view model's observed read, chosen by kind; kind 1 (the one the code makes): every
 * authority of step_ca_configs, as QueryAllCallback kind 0 reads them.
 */
public final class ConfigsFlowLoader implements ResultCallback3 {
    public final byte kind;

    public ConfigsFlowLoader(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        return new QueryAllCallback((byte) 0).invoke(connection);
    }
}
