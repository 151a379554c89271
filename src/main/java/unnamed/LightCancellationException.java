/*
 * A CancellationException that skips stack capture when byteField is 0.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class LightCancellationException extends CancellationException {
	public final byte byteField;

	public LightCancellationException(String s, byte b) {
		super(s);
		this.byteField = b;
		// The superclass constructor runs fillInStackTrace while byteField is still 0, which sets
		// the shared empty trace; a nonzero value captures a real trace here.
		if (b != 0) {
			this.fillInStackTrace();
		}
	}

	@Override
	public Throwable fillInStackTrace() {
		switch (this.byteField) {
			case 0: {
				this.setStackTrace(ViewModelScope.EMPTY_STACK_TRACE);
				return this;
			}
			default: {
				return super.fillInStackTrace();
			}
		}
	}
}
