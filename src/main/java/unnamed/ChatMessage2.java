/*
 * Immutable record of one chat message: message and conversation ids, a role, text content, an
 * optional model and attachments, and a creation time in epoch milliseconds. The masked
 * constructor makes a fresh id with StringFormatter.newId, stamps the current time and delegates
 * to the full constructor, which throws NullPointerException on a null id, conversation, role or
 * content. withContentAndAttachments copies a message and changes only its content and
 * attachments. equals, hashCode and toString each cover all seven fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ChatMessage2 {
    public final String messageId;
    public final String conversationId;
    public final String role;
    public final String content;
    public final String model;
    public final String attachments;
    public final long createdAt;

    /**
     * Bit 0x10 of mask replaces model with null and bit 0x20 replaces attachments with null; no
     * other bit is read. For example, mask 0x30 drops both, and mask 0 keeps both as given.
     */
    public ChatMessage2(String conversationId, String role, int mask, String content, String model, String attachments) {
        this(StringFormatter.newId(), conversationId, role, content, (mask & 0x10) != 0 ? null : model, (mask & 0x20) != 0 ? null : attachments, System.currentTimeMillis());
    }

    /**
     * The id and createdAt are carried over, so the copy keeps the original's identity and
     * timestamp. A null content is still rejected by the full constructor.
     */
    public static ChatMessage2 withContentAndAttachments(ChatMessage2 chatMessage, String content, String attachments) {
        String messageId = chatMessage.messageId;
        String conversationId = chatMessage.conversationId;
        String role = chatMessage.role;
        String model = chatMessage.model;
        long createdAt = chatMessage.createdAt;
        messageId.getClass();
        conversationId.getClass();
        role.getClass();
        return new ChatMessage2(messageId, conversationId, role, content, model, attachments, createdAt);
    }

    /** withContentAndAttachments under the name ItemLocalizer calls it by. */
    public static ChatMessage2 withContent(ChatMessage2 chatMessage, String content, String attachments) {
        return withContentAndAttachments(chatMessage, content, attachments);
    }

    /**
     * The nullable model and attachments are compared with Intrinsics.areEqual, so two nulls count
     * as equal.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatMessage2)) {
            return false;
        }
        ChatMessage2 chatMessage = (ChatMessage2) other;
        if (!Intrinsics.areEqual(this.messageId, chatMessage.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.conversationId, chatMessage.conversationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.role, chatMessage.role)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, chatMessage.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.model, chatMessage.model)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attachments, chatMessage.attachments)) {
            return false;
        }
        return this.createdAt == chatMessage.createdAt;
    }

    public final int hashCode() {
        // Fields are folded in the same order equals compares them, so equal messages get equal
        // hashes.
        int hash = HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(this.messageId.hashCode() * 31, 31, this.conversationId), 31, this.role), 31, this.content);
        String model = this.model;
        // A null model, and on the next step a null attachments, adds 0 before the multiply by 31.
        int dataClass = (hash + (model == null ? 0 : model.hashCode())) * 31;
        String attachments = this.attachments;
        int dataClass2 = (dataClass + (attachments != null ? attachments.hashCode() : 0)) * 31;
        return Long.hashCode(this.createdAt) + dataClass2;
    }

    public final String toString() {
        // The output is labelled ChatMessage and shows messageId as id.
        StringBuilder builder = StringConcat.startBuilder("ChatMessage(id=", this.messageId, ", conversationId=", this.conversationId, ", role=");
        StringConcat.appendFields(builder, this.role, ", content=", this.content, ", model=");
        StringConcat.appendFields(builder, this.model, ", attachments=", this.attachments, ", createdAt=");
        return StringFormat.finish(this.createdAt, ")", builder);
    }

    /**
     * model and attachments may be null; the other strings may not.
     */
    public ChatMessage2(String messageId, String conversationId, String role, String content, String model, String attachments, long createdAt) {
        messageId.getClass();
        conversationId.getClass();
        role.getClass();
        content.getClass();
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.role = role;
        this.content = content;
        this.model = model;
        this.attachments = attachments;
        this.createdAt = createdAt;
    }
}
