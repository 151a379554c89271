/*
 * Immutable description of one outgoing message: recipient lists, subject, body, attachments and a
 * reply reference. Equality, hashing and toString walk the seven fields in declaration order. Of
 * these, only inReplyToMessageId is treated as possibly null in hashCode.
 */
package unnamed;

import java.util.List;

/**
 * A mail to send; [inReplyToMessageId] may be null.
 */
public final class OutgoingMail {
   /**
    * Raw List fields; the element types are set by callers and are not checked here.
    */
   public final List to;
   public final List cc;
   public final List bcc;
   public final String subject;
   public final String bodyText;
   public final List attachments;
   public final String inReplyToMessageId;
   public OutgoingMail(List to, List cc, List bcc, String subject, String bodyText, List attachments, String inReplyToMessageId) {
      this.to = to;
      this.cc = cc;
      this.bcc = bcc;
      this.subject = subject;
      this.bodyText = bodyText;
      this.attachments = attachments;
      this.inReplyToMessageId = inReplyToMessageId;
   }

   @Override
   public final boolean equals(Object p1) {
      // An identity check comes first. After that, each field is compared through
      // Objects2.areEqual in declaration order, returning false at the first difference.
      if (this == p1) {
         return true;
      } else if (!(p1 instanceof OutgoingMail)) {
         return false;
      } else {
         OutgoingMail other = (OutgoingMail) p1;
         if (!Objects2.areEqual(this.to, other.to)) {
            return false;
         } else if (!Objects2.areEqual(this.cc, other.cc)) {
            return false;
         } else if (!Objects2.areEqual(this.bcc, other.bcc)) {
            return false;
         } else if (!Objects2.areEqual(this.subject, other.subject)) {
            return false;
         } else if (!Objects2.areEqual(this.bodyText, other.bodyText)) {
            return false;
         } else if (!Objects2.areEqual(this.attachments, other.attachments)) {
            return false;
         } else {
            return Objects2.areEqual(this.inReplyToMessageId, other.inReplyToMessageId);
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash starts from to, so to must be non-null. The cc, bcc, subject, bodyText and
      // attachments fields are then folded in one at a time through HashUtils, with 31 passed to
      // each step.
      int hash = this.to.hashCode() * 31;
      hash = HashUtils.mixHash(this.cc, hash, 31);
      hash = HashUtils.mixString(HashUtils.mixString(HashUtils.mixHash(this.bcc, hash, 31), 31, this.subject), 31, this.bodyText);
      hash = HashUtils.mixHash(this.attachments, hash, 31);
      String replyTo = this.inReplyToMessageId;
      // A null reply id adds 0 to the hash.
      return hash + (replyTo == null ? 0 : replyTo.hashCode());
   }

   @Override
   public final String toString() {
      // Fields print in declaration order; the last field and the closing parenthesis are passed
      // to HashUtils.appendClose.
      return HashUtils.appendClose(new StringBuilder("OutgoingMail(to=").append(this.to).append(", cc=").append(this.cc)
            .append(", bcc=").append(this.bcc).append(", subject=").append(this.subject).append(", bodyText=")
            .append(this.bodyText).append(", attachments=").append(this.attachments)
            .append(", inReplyToMessageId="), this.inReplyToMessageId, ")");
   }
}
