/*
 * Session with a nonzero kind and a non-null name, built over SessionBase's optional command and
 * directory. Invalid values throw NullPointerException, and getKind answers 20 whatever kind was
 * stored.
 */
package unnamed;

import java.util.Optional;

public final class SessionInfo extends SessionBase {
    public final int kind;
    public final String name;

    public SessionInfo(int i, String str, Optional command, Optional cwd) {
        super(command, cwd);
        if (i == 0) {
            throw null;
        }
        this.kind = i;
        if (str != null) {
            this.name = str;
            return;
        }
        throw null;
    }

    @Override
    public final int getKind() {
        return 20;
    }
}
