package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ComposeDraft {
    public final String to;
    public final String cc;
    public final String bcc;
    public final String subject;
    public final String body;
    public final boolean sending;
    public final boolean saved;
    public final String sendError;
    public final String fromProfileId;
    public final List attachments;

    public ComposeDraft(int mask, String to, String cc, String subject, String body, String fromProfileId, boolean sending) {
        this((mask & 1) != 0 ? "" : to, (mask & 2) != 0 ? "" : cc, "", (mask & 8) != 0 ? "" : subject,
                (mask & 0x10) != 0 ? "" : body, (mask & 0x20) != 0 ? false : sending, false, null,
                (mask & 0x100) != 0 ? "" : fromProfileId, EmptyLists.EMPTY);
    }

    public ComposeDraft(String to, String cc, String bcc, String subject, String body, boolean sending, boolean saved, String sendError, String fromProfileId, List attachments) {
        this.to = to;
        this.cc = cc;
        this.bcc = bcc;
        this.subject = subject;
        this.body = body;
        this.sending = sending;
        this.saved = saved;
        this.sendError = sendError;
        this.fromProfileId = fromProfileId;
        this.attachments = attachments;
    }

    public static ComposeDraft copy(ComposeDraft draft, String to, String cc, String bcc, String subject, String body, boolean sending, boolean saved, String sendError, String fromProfileId, ArrayList attachments, int mask) {
        String to2 = (mask & 1) != 0 ? draft.to : to;
        String cc2 = (mask & 2) != 0 ? draft.cc : cc;
        String bcc2 = (mask & 4) != 0 ? draft.bcc : bcc;
        String subject2 = (mask & 8) != 0 ? draft.subject : subject;
        String body2 = (mask & 16) != 0 ? draft.body : body;
        boolean sending2 = (mask & 32) != 0 ? draft.sending : sending;
        boolean saved2 = (mask & 64) != 0 ? draft.saved : saved;
        String sendError2 = (mask & 128) != 0 ? draft.sendError : sendError;
        String fromProfileId2 = (mask & 256) != 0 ? draft.fromProfileId : fromProfileId;
        List attachments2 = attachments;
        if ((mask & 512) != 0) {
            attachments2 = draft.attachments;
        }
        return new ComposeDraft(to2, cc2, bcc2, subject2, body2, sending2, saved2, sendError2, fromProfileId2, attachments2);
    }

    /** copy under the name of Kotlin's copy with defaults (a set mask bit keeps the draft's value). */
    public static ComposeDraft copy$default(ComposeDraft draft, String to, String cc, String bcc, String subject, String body, boolean sending, boolean saved, String sendError, String fromProfileId, ArrayList attachments, int mask) {
        return copy(draft, to, cc, bcc, subject, body, sending, saved, sendError, fromProfileId, attachments, mask);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComposeDraft)) {
            return false;
        }
        ComposeDraft composeDraft = (ComposeDraft) obj;
        return Intrinsics.areEqual(this.to, composeDraft.to) && Intrinsics.areEqual(this.cc, composeDraft.cc) && Intrinsics.areEqual(this.bcc, composeDraft.bcc) && Intrinsics.areEqual(this.subject, composeDraft.subject) && Intrinsics.areEqual(this.body, composeDraft.body) && this.sending == composeDraft.sending && this.saved == composeDraft.saved && Intrinsics.areEqual(this.sendError, composeDraft.sendError) && Intrinsics.areEqual(this.fromProfileId, composeDraft.fromProfileId) && Intrinsics.areEqual(this.attachments, composeDraft.attachments);
    }

    @Override
    public final int hashCode() {
        int partial = HashUtils.combineFlag(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(this.to.hashCode() * 31, 31, this.cc), 31, this.bcc), 31, this.subject), 31, this.body), 31, this.sending);
        String str = this.sendError;
        return this.attachments.hashCode() + HashUtils.combine((HashUtils.combineFlag(partial, 31, this.saved) + (str == null ? 0 : str.hashCode())) * 31, 31, this.fromProfileId);
    }

    @Override
    public final String toString() {
        StringBuilder sbStart = Concat.start("ComposeDraft(to=", this.to, "", this.cc, "");
        Concat.appendChunk(sbStart, this.bcc, ", subject=", this.subject, ", body=");
        HashUtils.appendFlag(this.body, "", ", sending=", sbStart, this.sending);
        HashCombiner.appendChunkPair(", sendError=", this.sendError, ", fromProfileId=", sbStart, this.saved);
        sbStart.append(this.fromProfileId);
        sbStart.append(", attachments=");
        sbStart.append(this.attachments);
        sbStart.append(")");
        return sbStart.toString();
    }
}
