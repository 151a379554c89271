/*
 * Immutable value of a state string, an optional ConfigOption and an error string, compared and
 * hashed by all three. Only option is treated as nullable in equals and hashCode; state and error
 * are called directly, so both must be non-null for those methods to work.
 */
package unnamed;

public final class ConfigState {
    public final String state;
    public final ConfigOption option; // nullable
    public final String error;

    public ConfigState(String state, ConfigOption option, String error) {
        this.state = state;
        this.option = option;
        this.error = error;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConfigState)) return false;
        ConfigState that = (ConfigState) o;
        return state.equals(that.state)
                && Objects2.areEqual(option, that.option)
                && error.equals(that.error);
    }

    @Override
    public int hashCode() {
        int result = state.hashCode();
        // A null option contributes 0, so two instances with no option and equal other fields hash
        // alike.
        result = 31 * result + (option == null ? 0 : option.hashCode());
        result = 31 * result + error.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ConfigState(" +
                "state=" + state +
                ", option=" + option +
                ", error=" + error +
                ')';
    }
}
