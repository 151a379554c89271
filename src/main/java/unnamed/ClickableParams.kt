package unnamed

/** foundation's semantics Role ([Slot]) under the name the terminal colour scheme choices (ComposeLambda3 kind 26) build it by. */
class ClickableParams(value: Int) : Slot(value)
