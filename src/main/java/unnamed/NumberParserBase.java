package unnamed;

/** The base of the stdlib's number-parsing copy (FloatingPointParser); it has no members of its own. */
public abstract class NumberParserBase {
}
