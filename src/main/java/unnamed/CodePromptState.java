package unnamed;

/**
 * A mutable boolean shared by the lambdas one function makes (kotlin's Ref.BooleanRef under the
 * code's name). HavenApp's MCP collectors share one: set while the server they started runs.
 */
public final class CodePromptState {
    public boolean hasKeepalive;
}
