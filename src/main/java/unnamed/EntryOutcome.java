package unnamed;

/** The base of an entry's outcome states (FailedEntry: the entry and why it failed). */
public abstract class EntryOutcome {
}
