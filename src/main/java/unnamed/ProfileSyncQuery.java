package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Kind 9: every sync_profiles row as a sync profile ({@link ProgressEvent}). */
public final class ProfileSyncQuery implements Function1 {
    public final byte kind;

    public ProfileSyncQuery(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object db) {
        SqlStatement st = ((SqlConnection) db).prepareStatement("SELECT * FROM sync_profiles");
        try {
            String[] names = {"id", "name", "srcFs", "dstFs", "mode", "includePatterns", "excludePatterns", "minSize",
                    "maxSize", "bandwidthLimit", "createdAt", "lastRunAt"};
            int[] at = new int[names.length];
            for (int i = 0; i < names.length; i++) {
                at[i] = CommonUtils2.requireColumnIndex(st, names[i]);
            }
            List<ProgressEvent> profiles = new ArrayList<>();
            while (st.step()) {
                String[] text = new String[10];
                for (int i = 0; i < 10; i++) {
                    text[i] = st.isNull(at[i]) ? null : st.getText(at[i]);
                }
                profiles.add(new ProgressEvent(text[0], text[1], text[2], text[3], text[4], text[5], text[6], text[7], text[8],
                        text[9], st.getLong(at[10]), st.isNull(at[11]) ? null : st.getLong(at[11])));
            }
            return profiles;
        } finally {
            st.close();
        }
    }
}
