package unnamed;

/** A rule action that posts a notification. */
public final class NotifyAction implements RuleAction {
}
