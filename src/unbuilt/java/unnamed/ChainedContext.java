/*
 * Coroutine context built as a linked chain, where each node adds one element on top of a left
 * context. get walks from the newest element toward the oldest without recursion. minusKey
 * rebuilds only the nodes above the removed element, and fold visits the oldest element first.
 * Equality and hashing ignore element order.
 */
package unnamed;

import java.io.Serializable;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ChainedContext implements CoroutineContext, Serializable {
    public final CoroutineContext left;
    public final CoroutineContextElement element;

    public ChainedContext(CoroutineContextElement element, CoroutineContext left) {
        // getClass acts as a null check, so a null left throws NullPointerException at
        // construction.
        left.getClass();
        this.left = left;
        this.element = element;
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        key.getClass();
        // If this node's element answers the key, removing it leaves exactly the left context.
        if (this.element.get(key) != null) {
            return this.left;
        }
        CoroutineContext minusKey = this.left.minusKey(key);
        // An unchanged left means the key was absent, so this node is reused. A left emptied by
        // the removal leaves the element alone. Otherwise a new node joins the element to the
        // shortened left.
        return minusKey == this.left ? this : minusKey == ContextHolder2.EMPTY ? this.element : new ChainedContext(this.element, minusKey);
    }

    @Override
    public final Object fold(Object obj, Function2 operation) {
        // The left side is folded first, so the operation sees the oldest element first and this
        // node's element last.
        return operation.invoke(this.left.fold(obj, operation), this.element);
    }

    @Override
    public final CoroutineContextElement get(ContextKey key) {
        ChainedContext chainedContext = this;
        while (true) {
            key.getClass();
            CoroutineContextElement coroutineContextElement = chainedContext.element;
            // A non-null answer from an element ends the search at the newest match.
            CoroutineContextElement coroutineContextElement2 = coroutineContextElement.get(key);
            if (coroutineContextElement2 != null) {
                return coroutineContextElement2;
            }
            CoroutineContext coroutineContext2 = chainedContext.left;
            // The last, non-chained left context answers the key itself and may return null.
            if (!(coroutineContext2 instanceof ChainedContext)) {
                return coroutineContext2.get(key);
            }
            chainedContext = (ChainedContext) coroutineContext2;
        }
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext2) {
        coroutineContext2.getClass();
        // Adding the empty context returns this node. Otherwise the other context's elements are
        // folded onto this one by the Action2 operation.
        return coroutineContext2 == ContextHolder2.EMPTY ? this : (CoroutineContext) coroutineContext2.fold(this, new Action2((byte) 12));
    }

    @Override
    public final String toString() {
        // Folding from an empty string joins the elements oldest first inside the brackets.
        return "[" + (String) fold("", new ViewSetterDispatcher((byte) 11)) + "]";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChainedContext)) {
            return false;
        }
        ChainedContext other = (ChainedContext) obj;
        // Both chains must have the same length before their elements are compared.
        int otherSize = 2;
        ChainedContext otherNode = other;
        while (true) {
            CoroutineContext left = otherNode.left;
            otherNode = left instanceof ChainedContext ? (ChainedContext) left : null;
            if (otherNode == null) {
                break;
            }
            otherSize++;
        }
        int size = 2;
        ChainedContext node = this;
        while (true) {
            CoroutineContext left = node.left;
            node = left instanceof ChainedContext ? (ChainedContext) left : null;
            if (node == null) {
                break;
            }
            size++;
        }
        if (otherSize != size) {
            return false;
        }
        // Every element of this chain must be present in the other one.
        ChainedContext current = this;
        while (true) {
            CoroutineContextElement element = current.element;
            // Because the sizes match and elements are matched by key, order does not affect the
            // result.
            if (!ValueEquality.areEqual(other.get(element.getKey()), element)) {
                return false;
            }
            CoroutineContext left = current.left;
            if (!(left instanceof ChainedContext)) {
                // The innermost left is cast to an element, so the chain is expected to end in a
                // single element.
                CoroutineContextElement last = (CoroutineContextElement) left;
                return ValueEquality.areEqual(other.get(last.getKey()), last);
            }
            current = (ChainedContext) left;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is a sum of element hashes, so it does not depend on order, which agrees with
        // equals.
        return this.element.hashCode() + this.left.hashCode();
    }
}
