package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * Insert adapters of the AI-chat DAOs: kind 0 chat_conversations, 1 chat_messages. A row of the
 * same id is replaced.
 */
public final class ChatRowAdapter extends EntityInsertAdapter<Object> {
    public final byte kind;

    public ChatRowAdapter(byte kind) {
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        if (kind == 0) {
            return "INSERT OR REPLACE INTO `chat_conversations` (`id`,`profileId`,`title`,`createdAt`,`savedAt`,`updatedAt`) VALUES (?,?,?,?,?,?)";
        }
        return "INSERT OR REPLACE INTO `chat_messages` (`id`,`conversationId`,`role`,`content`,`model`,`attachments`,`createdAt`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        if (kind == 0) {
            ChatConversation conversation = (ChatConversation) entity;
            statement.bindText(1, conversation.id);
            statement.bindText(2, conversation.profileId);
            statement.bindText(3, conversation.title);
            statement.bindLong(4, conversation.createdAt);
            statement.bindLong(5, conversation.savedAt);
            statement.bindLong(6, conversation.updatedAt);
            return;
        }
        ChatMessage2 message = (ChatMessage2) entity;
        statement.bindText(1, message.messageId);
        statement.bindText(2, message.conversationId);
        statement.bindText(3, message.role);
        statement.bindText(4, message.content);
        bindNullable(statement, 5, message.model);
        bindNullable(statement, 6, message.attachments);
        statement.bindLong(7, message.createdAt);
    }

    private static void bindNullable(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }
}
