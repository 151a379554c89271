package unnamed;

/**
 * length and tail lock on this instance, so each call sees a consistent buffer.
 */
public final class TailBuffer {
	public final StringBuilder buffer = new StringBuilder();

	public final synchronized int length() {
		return this.buffer.length();
	}

	// Returns at most the last n characters of the buffer.
	public final synchronized String tail(int n) {
		StringBuilder stringBuilder = this.buffer;
		int n2 = stringBuilder.length();
		String result;
		// When n is at least the length, the whole buffer is returned.
		if (n2 <= n) {
			result = stringBuilder.toString();
		} else {
			result = stringBuilder.substring(stringBuilder.length() - n);
		}
		return result;
	}
}
