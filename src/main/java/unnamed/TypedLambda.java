package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * One Function1 whose behaviour is chosen by type. Only the types whose callers are in the build
 * are here (22: every AI-chat conversation); the first commit's whole class waits in src/unbuilt.
 */
public final class TypedLambda implements Function1 {
    public final byte type;

    public TypedLambda(byte b) { this.type = b; }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 22:
                SqlDatabase sqlDatabase = (SqlDatabase) obj;
                // Rows come newest updatedAt first. An empty table yields an empty list, not
                // null.
                SqlStatement prepare = sqlDatabase.query("SELECT * FROM chat_conversations ORDER BY updatedAt DESC");
                try {
                    // Column positions are looked up by name once, before stepping, so each
                    // row is read by index.
                    int requireColumnIndex = CommonUtils2.requireColumnIndex(prepare, "id");
                    int requireColumnIndex2 = CommonUtils2.requireColumnIndex(prepare, "profileId");
                    int requireColumnIndex3 = CommonUtils2.requireColumnIndex(prepare, "title");
                    int requireColumnIndex4 = CommonUtils2.requireColumnIndex(prepare, "createdAt");
                    int requireColumnIndex5 = CommonUtils2.requireColumnIndex(prepare, "savedAt");
                    int requireColumnIndex6 = CommonUtils2.requireColumnIndex(prepare, "updatedAt");
                    ArrayList arrayList = new ArrayList();
                    while (prepare.step()) {
                        arrayList.add(new ChatConversation(prepare.getText(requireColumnIndex), prepare.getText(requireColumnIndex2), prepare.getText(requireColumnIndex3), prepare.getLong(requireColumnIndex4), prepare.getLong(requireColumnIndex5), prepare.getLong(requireColumnIndex6)));
                    }
                    return arrayList;
                } finally {
                    // Closes the statement on every exit, including a failure during column
                    // lookup or row reads.
                    prepare.close();
                }
            default:
                throw new IllegalStateException("TypedLambda type " + this.type + " is not in the build");
        }
    }
}
