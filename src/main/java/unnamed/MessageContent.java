/*
 * Value holder for a parsed message: the body text, the attachment names and MIME types, and the
 * headers, with equality based on content. The body text may be null. The three collections must
 * be non-null, because equals and hashCode call them directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class MessageContent {
    public final String bodyText;
    public final ArrayList attachmentNames;
    public final ArrayList attachmentMimes;
    public final LinkedHashMap headers;

    public MessageContent(String bodyText, ArrayList attachmentNames, ArrayList attachmentMimes, LinkedHashMap headers) {
        this.bodyText = bodyText;
        this.attachmentNames = attachmentNames;
        this.attachmentMimes = attachmentMimes;
        this.headers = headers;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof MessageContent)) {
                return false;
            }
            MessageContent messageContent = (MessageContent) obj;
            // The lists compare element by element in order, and the header maps compare by their
            // entries whatever the insertion order.
            if (!Intrinsics.areEqual(this.bodyText, messageContent.bodyText) || !this.attachmentNames.equals(messageContent.attachmentNames) || !this.attachmentMimes.equals(messageContent.attachmentMimes) || !this.headers.equals(messageContent.headers)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.bodyText;
        // Computes ((body*31 + names)*31 + mimes)*31 + headers, with a null body counting as 0, so
        // equal objects get equal hashes.
        return this.headers.hashCode() + ((this.attachmentMimes.hashCode() + ((this.attachmentNames.hashCode() + ((str == null ? 0 : str.hashCode()) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "MessageContent(bodyText=" + this.bodyText + ", attachmentNames=" + this.attachmentNames + ", attachmentMimes=" + this.attachmentMimes + ", headers=" + this.headers + ")";
    }
}
