package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A session type's rename command: given the current and the new session name, the command that
 * renames the remote session.
 */
public interface RenameTemplate extends Function2 {
}
