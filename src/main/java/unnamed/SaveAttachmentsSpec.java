package unnamed;

/** A rule action that saves a message's attachments. */
public interface SaveAttachmentsSpec extends RuleAction {
}
