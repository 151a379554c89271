package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A read run in a Room transaction, chosen by kind. Kind 0: every step-CA authority of
 * step_ca_configs, oldest first (each row read as DaoQueryCallback kind 15 reads it).
 */
public final class QueryAllCallback implements ResultCallback3 {
    public final byte kind;

    public QueryAllCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object db) {
        List<String> ids = new ArrayList<>();
        SqlStatement st = ((SqlConnection) db).prepareStatement("SELECT id FROM step_ca_configs ORDER BY createdAt");
        try {
            while (st.step()) {
                ids.add(st.getText(0));
            }
        } finally {
            st.close();
        }
        List<CaAuthority> authorities = new ArrayList<>();
        for (String id : ids) {
            authorities.add((CaAuthority) new DaoQueryCallback(id, (byte) 15).invoke(db));
        }
        return authorities;
    }
}
