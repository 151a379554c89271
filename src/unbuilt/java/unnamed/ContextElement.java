/*
 * Coroutine context element that carries one ElementValue under the shared KEY. Lookup, key
 * removal and combining are passed to the ContextsKt helpers. fold applies the operation once,
 * with this element as its second argument.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextElement implements ContextElementType {
	public static final Base64Encoder KEY = new Base64Encoder((byte) 22);
	public final ElementValue element;

	@Override
	public final Object fold(Object initial, Function2 operation) {
		return operation.invoke(initial, this);
	}

	@Override
	public final ContextElementType get(ContextKey key) {
		return ContextsKt.get(this, key);
	}

	@Override
	public final ContextKey getKey() {
		return KEY;
	}

	@Override
	public final CoroutineContext minusKey(ContextKey key) {
		return ContextsKt.minusKey(this, key);
	}

	@Override
	public final CoroutineContext plus(CoroutineContext context) {
		return ContextsKt.plus(this, context);
	}

	/**
	 * A null element is rejected with NullPointerException, so element is never null.
	 */
	public ContextElement(ElementValue element) {
		super();
		if (element == null) {
			throw new NullPointerException();
		} else {
			this.element = element;
		}
	}
}
