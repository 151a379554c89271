package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A bound reference to a view model's setter, handed to a settings switch row as its change
 * callback (the security section's switches, ConnectionSettingsContent variant 1).
 */
public interface ReferenceAdapter extends Function1 {
}
