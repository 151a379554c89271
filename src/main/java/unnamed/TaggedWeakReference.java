package unnamed;

import java.lang.ref.WeakReference;

/**
 * A weak reference to a call that also keeps a strong reference to a tag.
 */
public final class TaggedWeakReference extends WeakReference<HttpCall> {
    /**
     * The call can be collected while the tag stays strongly reachable.
     */
    public final Object tag;

    public TaggedWeakReference(HttpCall call, Object tag) {
        super(call);
        this.tag = tag;
    }
}
