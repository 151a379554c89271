/*
 * Produces a Boolean telling whether the text recorded in the state's layout result input equals
 * the state's current text. Kinds 0 and 1 return false for a null state and otherwise delegate to
 * a kind-2 check on the same state.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.text.TextLayoutResult;

public final class PairEqualityCheck implements ValueProducer {
	public final byte kind;
	public final TextLayoutState state;

	public PairEqualityCheck(TextLayoutState state, byte kind) {
		super();
		this.kind = kind;
		this.state = state;
	}

	@Override
	public final Object produce() {
		boolean result;
		TextLayoutState state;
		byte kind = this.kind;
		state = this.state;
		switch (kind) {
			case 0: {
				if (state == null) {
					result = false;
				} else {
					result = ((Boolean) new PairEqualityCheck(state, (byte) 2).produce()).booleanValue();
				}
				return Boolean.valueOf(result);
			}
			case 1: {
				if (state == null) {
					result = false;
				} else {
					result = ((Boolean) new PairEqualityCheck(state, (byte) 2).produce()).booleanValue();
				}
				return Boolean.valueOf(result);
			}
			default: {
				// With no layout result or no input, the text is compared against null, so the
				// check holds only when the state's text is itself null.
				AnnotatedText left = state.text;
				TextLayoutResult l = (TextLayoutResult) state.layoutResult.getValue();
				if (l != null) {
					TextLayoutInput item = l.layoutInput;
					if (item != null) {
						return Intrinsics.areEqual(left, item.text);
					}
				}
				return Intrinsics.areEqual(left, null);
			}
		}
	}
}
