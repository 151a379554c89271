package unnamed;

/** A rule action that forwards the message. */
public final class ForwardAction implements RuleAction {
}
