package unnamed;

/** One action of a mail rule. */
public interface MailFilter extends RuleAction {
}
