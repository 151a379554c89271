package unnamed

/**
 * The code's name for kotlin's read-only reversed view of a list, what asReversed returns (the
 * stdlib copy in ReadOnlyGroupListView.java stays out): every call hands on to that view.
 */
class ReadOnlyGroupListView(list: List<Any?>) : List<Any?> by list.asReversed() {
    /** A match's group values in order (the copy's kind 0): the reversed view of their reversed view. */
    constructor(match: MatchResultWrapper) : this(MatchGroups(match.matchResult).asReversed())
}
