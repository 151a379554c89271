package unnamed;

/** The common type of the small event and holder values (AbstractSubject and the rest); it has no members. */
public interface Event {
}
