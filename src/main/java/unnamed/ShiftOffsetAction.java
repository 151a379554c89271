/*
 * A placement callback that places target offset by minus amount on one axis, moving it up or to
 * the left.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.Placeable;

public final class ShiftOffsetAction implements Function1 {
	public final byte kind;
	public final Placeable target;
	public final int amount;

	public ShiftOffsetAction(Placeable target, int amount, byte kind) {
		this.kind = kind;
		this.target = target;
		this.amount = amount;
	}

	@Override
	public final Object invoke(Object scope) {
		byte kind = this.kind;
		Unit unit = Unit.INSTANCE;
		final int amount = this.amount;
		Placeable target = this.target;
		Placeable.PlacementScope placementScope = (Placeable.PlacementScope) scope;
		// Kind 0 shifts vertically (x 0, y -amount) and any other kind shifts horizontally, so an
		// amount of 12 places the target at y -12 or at x -12.
		switch (kind) {
			case 0: {
				PlacementScope.layoutInt(placementScope, target, 0, -amount);
				return unit;
			}
			default: {
				PlacementScope.layoutInt(placementScope, target, -amount, 0);
				return unit;
			}
		}
	}
}
