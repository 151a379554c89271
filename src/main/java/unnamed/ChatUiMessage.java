/*
 * Holds one chat message for the UI: id, role, text, a pending flag, an optional model name and a
 * list of images. The main constructor rejects a null id, role, text or image list but lets model
 * be null. copyWith builds a new message that always keeps the id, role and images of the source,
 * while a bitmask chooses whether text, pending and model come from the source or from the
 * arguments. equals, hashCode and toString each cover all six fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.EmptyList;

public final class ChatUiMessage {
    public final List images;
    public final String id;
    public final String model;
    public final boolean pending;
    public final String role;
    public final String text;

    public ChatUiMessage(String str, String str2, String str3, boolean z, String str4, List list) {
        // getClass() throws NullPointerException on a null reference, so these four calls reject
        // null arguments before any field is set; str4 (model) is not checked and may be null.
        str.getClass();
        str2.getClass();
        str3.getClass();
        list.getClass();
        this.id = str;
        this.role = str2;
        this.text = str3;
        this.pending = z;
        this.model = str4;
        this.images = list;
    }

    /**
     * A set bit in i keeps the source's value: 4 keeps text, 8 keeps pending, 16 keeps model. A
     * cleared bit takes str, false and str2 instead. For example i = 8 gives text from str, the
     * source's pending flag and model from str2, while i = 28 copies all fields unchanged.
     */
    public static ChatUiMessage copyWith(ChatUiMessage chatUiMessage, String str, String str2, int i) {
        String id = chatUiMessage.id;
        String role = chatUiMessage.role;
        String text = (i & 4) != 0 ? chatUiMessage.text : str;
        // When bit 8 is clear the copy is never pending; no argument can set it to true.
        boolean pending = (i & 8) != 0 ? chatUiMessage.pending : false;
        String model = (i & 16) != 0 ? chatUiMessage.model : str2;
        List images = chatUiMessage.images;
        return new ChatUiMessage(id, role, text, pending, model, images);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChatUiMessage) {
                ChatUiMessage chatUiMessage = (ChatUiMessage) obj;
                if (Objects2.areEqual(this.id, chatUiMessage.id) && Objects2.areEqual(this.role, chatUiMessage.role) && Objects2.areEqual(this.text, chatUiMessage.text) && this.pending == chatUiMessage.pending && Objects2.areEqual(this.model, chatUiMessage.model) && Objects2.areEqual(this.images, chatUiMessage.images)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the fields in declaration order, multiplying by 31 at each step, so two messages
        // that are equal under equals get the same hash.
        int iE = HashUtils.addBooleanHash(HashUtils.addStringHash(HashUtils.addStringHash(this.id.hashCode() * 31, 31, this.role), 31, this.text), 31, this.pending);
        String str = this.model;
        // A null model adds 0 rather than throwing, matching the null-tolerant comparison of model
        // in equals.
        return this.images.hashCode() + ((iE + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        String str = this.id;
        String str2 = this.role;
        String str3 = this.text;
        boolean z = this.pending;
        String str4 = this.model;
        List list = this.images;
        StringBuilder sbQ = StringConcat.concatFields("ChatUiMessage(id=", str, ", role=", str2, ", text=");
        HashUtils.appendStringAndBoolean(str3, ", pending=", ", model=", sbQ, z);
        sbQ.append(str4);
        sbQ.append(", images=");
        sbQ.append(list);
        sbQ.append(")");
        return sbQ.toString();
    }

    public ChatUiMessage(String str, String str2, String str3, ArrayList arrayList, int i) {
        // pending is true unless bit 8 of i is set, and model is always null. Bit 32 substitutes
        // EmptyList.INSTANCE for arrayList, which avoids the null check failing when that bit is set.
        this(str, str2, str3, (i & 8) == 0, (String) null, (i & 32) != 0 ? EmptyList.INSTANCE : arrayList);
    }
}
