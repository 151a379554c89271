package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The order of an account's folder list: by role (INBOX first), then as the server listed them. */
public final class MailFolderOrder {
    private MailFolderOrder() {
    }

    public static final Comparator<IndexedValue> BY_ROLE_THEN_INDEX =
            Comparator.<IndexedValue>comparingInt(v -> ((MailFolder) v.value).role.value).thenComparingInt(v -> v.index);

    public static List<IndexedValue> indexed(List<?> folders) {
        List<IndexedValue> out = new ArrayList<>(folders.size());
        for (int i = 0; i < folders.size(); i++) {
            out.add(new IndexedValue(i, folders.get(i)));
        }
        return out;
    }
}
