/*
 * Sends a content holder's text as UTF-8 bytes through screen-state callbacks. When either flush
 * flag is set, a single character goes through ExtraKeys.sendChar with both flags, and the
 * matching head and tail callbacks fire afterwards, head first.
 */
package unnamed;

import kotlin.Unit;

public final class StringByteWriter implements ValueProducer {
	public final ContentHolder source;
	public final boolean flushHead;
	public final boolean flushTail;
	public final ScreenState callbacks;

	public StringByteWriter(ContentHolder source, boolean flushHead, boolean flushTail, ScreenState callbacks) {
		this.source = source;
		this.flushHead = flushHead;
		this.flushTail = flushTail;
		this.callbacks = callbacks;
	}

	@Override
	public final Object produce() {
		// The source must be a ComposeContent; any other holder fails this cast with a
		// ClassCastException.
		ComposeContent content = (ComposeContent) this.source;
		String data = content.text;
		byte[] bytes = data.getBytes(Charsets.UTF_8);
		boolean head = this.flushHead;
		boolean tail = this.flushTail;
		ScreenState callbacks = this.callbacks;
		if (head || tail) {
			// length() counts UTF-16 units, so a character outside the Basic Multilingual Plane
			// has length 2 and takes the raw-bytes path instead.
			if (data.length() == 1) {
				char c = data.charAt(0);
				ExtraKeys.sendChar(c, head, tail, callbacks.sendBytes);
			} else {
				callbacks.sendBytes.invoke(bytes);
			}
			if (head) {
				callbacks.headCallback.produce();
			}
			if (tail) {
				callbacks.tailCallback.produce();
			}
		} else {
			callbacks.sendBytes.invoke(bytes);
		}
		return Unit.INSTANCE;
	}
}
