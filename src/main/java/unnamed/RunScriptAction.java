package unnamed;

/** A rule action that runs a script. */
public final class RunScriptAction implements RuleAction {
}
