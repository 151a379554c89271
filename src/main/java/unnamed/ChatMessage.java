/*
 * Immutable chat message holding a role, text content, image and tool-call lists, and an optional
 * tool call id and tool name. The constructor takes a bit mask that swaps chosen arguments for
 * defaults before storing them. equals, hashCode and toString all read the same six fields, so a
 * new field has to be added to each of them.
 */
package unnamed;

import java.util.List;

public final class ChatMessage {
    public final String role;
    public final String content;
    public final List images;

    public final List toolCalls;
    public final String toolCallId;
    public final String toolName;

    /**
     * Mask bits mark arguments to default: 4 replaces images and 8 replaces toolCalls with
     * EmptyList.instance, 0x10 nulls toolCallId and 0x20 nulls toolName, and bits 1 and 2 have no
     * effect here. For example, mask 0x3C keeps only role and content from the arguments.
     */
    public ChatMessage(String role, String content, List images, List toolCalls, String toolCallId, String toolName, int mask) {
        EmptyList a = EmptyList.instance; 
        if ((mask & 4) != 0) {
            images = a;
        }
        if ((mask & 8) != 0) {
            toolCalls = a;
        }
        List toolCalls2 = toolCalls; 
        if ((mask & 0x10) != 0) {
            toolCallId = null;
        }
        String toolCallId2 = toolCallId;
        if ((mask & 0x20) != 0) {
            toolName = null;
        }
        String toolName2 = toolName;
        // getClass throws NullPointerException on null, so role, content and images must be
        // non-null after defaulting, while toolCallId and toolName may stay null.
        role.getClass();
        content.getClass();
        images.getClass();
        this.role = role;
        this.content = content;
        this.images = images;
        this.toolCalls = toolCalls2;
        this.toolCallId = toolCallId2;
        this.toolName = toolName2;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ChatMessage) {
            ChatMessage chatMessage = (ChatMessage)other;
            // toolCallId and toolName are compared through objectsEqual because either may be
            // null, and two nulls count as equal.
            if (CommonUtils.objectsEqual(this.role, chatMessage.role) && CommonUtils.objectsEqual(this.content, chatMessage.content) && this.images.equals(chatMessage.images) && this.toolCalls.equals(chatMessage.toolCalls)) {
                if (!CommonUtils.objectsEqual(this.toolCallId, chatMessage.toolCallId)) {
                    return false;
                }
                if (CommonUtils.objectsEqual(this.toolName, chatMessage.toolName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        int d = HashUtils.combineString(this.role.hashCode() * 31, 31, this.content);
        int f = HashUtils.combineObject(HashUtils.combineObject(this.images, d, 31), 31, 31);
        f = HashUtils.combineObject(this.toolCalls, HashUtils.combineObject(this.images, d, 31), 31);
        // A null toolCallId or toolName adds 0, so messages that equals treats as equal with null
        // ids still hash alike.
        int i = (f + (this.toolCallId == null ? 0 : this.toolCallId.hashCode())) * 31;
        return i + (this.toolName != null ? this.toolName.hashCode() : 0);
    }

    public final String toString() {
        return StringConcat.appendTail(StringConcat.builderOf("ChatMessage(role=", this.role, ", content=", this.content, ", images=").append(this.images).append(", toolCalls=").append(this.toolCalls).append(", toolCallId="), this.toolCallId, ", toolName=", this.toolName, ")");
    }
}
