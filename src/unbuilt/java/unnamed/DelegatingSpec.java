/*
 * Lifecycle base whose descriptor, description, namespace, name and string form all come from the
 * wrapped MessageContext, so subclasses take on its identity.
 */
package unnamed;

/**
 * Base that forwards its naming accessors to a wrapped {@link MessageContext}.
 */
public abstract class DelegatingSpec implements Lifecycle {
    public final MessageContext delegate;
    public final ComposeKeys settings;

    public DelegatingSpec(MessageContext delegate, ComposeKeys settings) {
        this.delegate = delegate;
        // A null settings argument falls back to ComposeKeys.keyTypeUnknownH.
        this.settings = settings == null ? ComposeKeys.keyTypeUnknownH : settings;
    }

    @Override
    public final Descriptor getDescriptor() {
        return this.delegate.getDescriptor();
    }

    @Override
    public final String getDescription() {
        return this.delegate.getDescription();
    }

    @Override
    public final String getNamespace() {
        return this.delegate.getNamespace();
    }

    @Override
    public final String getName() {
        return this.delegate.getName();
    }

    public final HttpHeader toPrimary() {
        MessageContext spec = this.delegate;
        // Returns the delegate itself when it is already an HttpHeader; otherwise each call builds
        // a new one from its name and namespace.
        return (spec instanceof HttpHeader)
                ? (HttpHeader) spec
                : new HttpHeader(spec.getName(), spec.getNamespace());
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
