package unnamed;

import java.util.List;
import java.util.Map;

/**
 * A proot invocation as RootfsUtils.buildProotCommand makes it: the proot executable, its whole
 * argument list (executable first, guest command last) and the host environment it runs with.
 */
public final class ProotCommand {
    public final String executable;
    public final List args;
    public final Map environment;

    public ProotCommand(String executable, List args, Map environment) {
        this.executable = executable;
        this.args = args;
        this.environment = environment;
    }
}
