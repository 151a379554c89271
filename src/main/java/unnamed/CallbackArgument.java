package unnamed;

/** The value a callback of TaskDispatcher2's kind 27 receives and ignores. */
public interface CallbackArgument {
}
