package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 whose behaviour is chosen by kind; param is the single string input. Only the
 * kinds whose callers are in the build are here (0: an age identity's delete; 4-9: the AI-chat
 * history's statements); the first commit's whole class waits in src/unbuilt.
 */
public final class DbActionFunction implements Function1 {
    public final byte kind;
    public final String param;

    public DbActionFunction(String param, byte kind) {
        this.kind = kind;
        this.param = param;
    }

    @Override
    public final Object invoke(Object arg) {
        Object result = null;
        Object captured = this.param;
        switch (this.kind) {
            case 0:
                SqlDatabase sqlDatabase = (SqlDatabase) arg;
                // One step executes the delete. A missing id deletes nothing and still returns
                // Unit.
                SqlStatement statement = sqlDatabase.prepare("DELETE FROM age_identities WHERE id = ?");
                try {
                    statement.bindText(1, (String) captured);
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    // The statement is closed in finally so it is released even when binding
                    // or stepping throws.
                    statement.close();
                }
            case 4:
                SqlDatabase sqlDatabase3 = (SqlDatabase) arg;
                // Messages are removed by case 8 through a subquery on chat_conversations.
                // Case 8 must run before this, or its subquery finds no conversations and the
                // messages are left behind.
                SqlStatement statement3 = sqlDatabase3.prepare("DELETE FROM chat_conversations WHERE profileId = ?");
                try {
                    statement3.bindText(1, (String) captured);
                    statement3.step();
                    return Unit.INSTANCE;
                } finally {
                    statement3.close();
                }
            case 5:
                SqlDatabase sqlDatabase4 = (SqlDatabase) arg;
                SqlStatement statement4 = sqlDatabase4.prepare("SELECT * FROM chat_conversations WHERE id = ?");
                try {
                    statement4.bindText(1, (String) captured);
                    int requireColumnIndex6 = CommonUtils2.requireColumnIndex(statement4, "id");
                    int requireColumnIndex7 = CommonUtils2.requireColumnIndex(statement4, "profileId");
                    int requireColumnIndex8 = CommonUtils2.requireColumnIndex(statement4, "title");
                    int requireColumnIndex9 = CommonUtils2.requireColumnIndex(statement4, "createdAt");
                    int requireColumnIndex10 = CommonUtils2.requireColumnIndex(statement4, "savedAt");
                    int requireColumnIndex11 = CommonUtils2.requireColumnIndex(statement4, "updatedAt");
                    // Columns are read without null checks, so all six are assumed non-null in
                    // stored rows.
                    if (statement4.step()) {
                        result = new ChatConversation(statement4.getText(requireColumnIndex6), statement4.getText(requireColumnIndex7), statement4.getText(requireColumnIndex8), statement4.getLong(requireColumnIndex9), statement4.getLong(requireColumnIndex10), statement4.getLong(requireColumnIndex11));
                    }
                    return result;
                } finally {
                    statement4.close();
                }
            case 6:
                SqlDatabase sqlDatabase5 = (SqlDatabase) arg;
                SqlStatement statement5 = sqlDatabase5.prepare("DELETE FROM chat_conversations WHERE id = ?");
                try {
                    statement5.bindText(1, (String) captured);
                    statement5.step();
                    return Unit.INSTANCE;
                } finally {
                    statement5.close();
                }
            case 7:
                SqlDatabase sqlDatabase6 = (SqlDatabase) arg;
                SqlStatement statement6 = sqlDatabase6.prepare("SELECT * FROM chat_messages WHERE conversationId = ? ORDER BY createdAt ASC");
                try {
                    statement6.bindText(1, (String) captured);
                    int requireColumnIndex12 = CommonUtils2.requireColumnIndex(statement6, "id");
                    int requireColumnIndex13 = CommonUtils2.requireColumnIndex(statement6, "conversationId");
                    int requireColumnIndex14 = CommonUtils2.requireColumnIndex(statement6, "role");
                    int requireColumnIndex15 = CommonUtils2.requireColumnIndex(statement6, "content");
                    int requireColumnIndex16 = CommonUtils2.requireColumnIndex(statement6, "model");
                    int requireColumnIndex17 = CommonUtils2.requireColumnIndex(statement6, "attachments");
                    int requireColumnIndex18 = CommonUtils2.requireColumnIndex(statement6, "createdAt");
                    // An empty list, not null, is returned when the conversation has no
                    // messages.
                    ArrayList arrayList = new ArrayList();
                    while (statement6.step()) {
                        // model and attachments may be NULL and map to null. Rows arrive
                        // oldest first because of the ORDER BY.
                        arrayList.add(new ChatMessage2(statement6.getText(requireColumnIndex12), statement6.getText(requireColumnIndex13), statement6.getText(requireColumnIndex14), statement6.getText(requireColumnIndex15), statement6.isNull(requireColumnIndex16) ? null : statement6.getText(requireColumnIndex16), statement6.isNull(requireColumnIndex17) ? null : statement6.getText(requireColumnIndex17), statement6.getLong(requireColumnIndex18)));
                    }
                    return arrayList;
                } finally {
                    statement6.close();
                }
            case 8:
                SqlDatabase sqlDatabase7 = (SqlDatabase) arg;
                // Deletes every message of every conversation owned by the profile. The
                // conversations themselves stay, which is why this must come before case 4.
                SqlStatement statement7 = sqlDatabase7.prepare("DELETE FROM chat_messages WHERE conversationId IN (SELECT id FROM chat_conversations WHERE profileId = ?)");
                try {
                    statement7.bindText(1, (String) captured);
                    statement7.step();
                    return Unit.INSTANCE;
                } finally {
                    statement7.close();
                }
            case 9:
                SqlDatabase sqlDatabase8 = (SqlDatabase) arg;
                SqlStatement statement8 = sqlDatabase8.prepare("DELETE FROM chat_messages WHERE conversationId = ?");
                try {
                    statement8.bindText(1, (String) captured);
                    statement8.step();
                    return Unit.INSTANCE;
                } finally {
                    statement8.close();
                }
            default:
                throw new IllegalStateException("DbActionFunction kind " + this.kind + " is not in the build");
        }
    }
}
