package unnamed;

/** A rule action that hands the message on to an agent. */
public interface AutomationAction extends RuleAction {
}
