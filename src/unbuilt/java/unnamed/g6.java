/*
 * Holds a value describing a callable: its arity, name, signature, owner class, flags and an
 * optional receiver. equals and hashCode both use all of these fields, so two instances built from
 * equal arguments behave as the same key. toString hands the object to ReferenceRenderer.
 */
package unnamed;

import java.io.Serializable;

public abstract class g6 implements HasArity, Serializable {

    public final byte arity;

    public final String name;

    public final String signature;

    public final int flags;

    public final Class owner;

    public final boolean isInline = false;

    public final Object receiver;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof g6)) {
            return false;
        }
        g6 it = (g6) other;
        return this.isInline == it.isInline && this.arity == it.arity && this.flags == it.flags && Objects2.equal(this.receiver, it.receiver) && this.owner.equals(it.owner) && this.name.equals(it.name) && this.signature.equals(it.signature);
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final int hashCode() {
        // A null receiver counts as 0. isInline adds 1231 or 1237, the same constants
        // Boolean.hashCode uses.
        int result = (this.receiver != null ? this.receiver.hashCode() : 0) * 31;
        int hashCode = (((((((HashUtils.combine(HashUtils.combine((this.owner.hashCode() + result) * 31, 31, this.name), 31, this.signature) + (this.isInline ? 1231 : 1237)) * 31) + this.arity) * 31) + this.flags)));
        return hashCode;
    }

    @Override
    public final String toString() {
        a86.a.getClass();
        return ReferenceRenderer.render(this);
    }

    public g6(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.arity = (byte) arity;
        // Only flags shifted right by one are kept, so the argument's lowest bit plays no part in
        // equality; for example, 5 and 4 are both stored as 2.
        this.flags = flags >> 1;
    }
}
