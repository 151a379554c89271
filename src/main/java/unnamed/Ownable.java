package unnamed;

/** Something that may be held by an owner; TaskDispatcher2's kind 4 tells whether it is free. */
public interface Ownable {
    boolean isOwned();
}
