package unnamed;

/**
 * A mutable boolean shared by the lambdas one function makes (kotlin's Ref.BooleanRef under the
 * code's name). HavenApp's MCP collectors share one: set while the server they started runs. The
 * adb pairing prompt (SuspendJob kind 8) sets posted when its notification was posted.
 */
public class CodePromptState {
    public boolean hasKeepalive;
    public boolean posted;
}
