package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Each variant renders text in one fixed way. Variant is read on every invoke, and values not
 * listed get the plain unstyled rendering.
 * Partial: the waiting LabelComposable.java also holds kinds 18 (a progress column) and 28 (a copy
 * icon), which join this one when their names come in; nothing here builds those kinds yet.
 */
public final class LabelComposable implements Function2 {
	public final String text;
	public final byte variant;

	public LabelComposable(String text, byte variant) {
		this.variant = variant;
		this.text = text;
	}

	/**
	 * p1 must be the UiComposer and p2 the boxed Integer change flags. Every branch returns the
	 * same shared UnitHolder instance.
	 */
	@Override
	public final Object invoke(Object p1, Object p2) {

		Composer composer;
		boolean condition;
		byte variant = this.variant;
		String text = this.text;
		Companion centerAlignKey = Companion.INSTANCE;
		UnitHolder result = UnitHolder.INSTANCE;
		switch (variant) {
		case 0: {
			int changedFlag = (Integer) p2;
			composer = (Composer) p1;
			// shouldRender gets the low flag bit and whether the two low bits differ from 2. When
			// it declines, the branch calls skipGroup and emits nothing.
			condition = (changedFlag & 3) != 2;
			if (composer.shouldExecute(condition, changedFlag & 1)) {
				TextComposable.render(text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0,
						262142);
			} else {
				composer.skipToGroupEnd();
			}
			return result;
		}
		case 1: {
			int changedFlag = (Integer) p2;
			composer = (Composer) p1;
			condition = (changedFlag & 3) != 2;
			if (composer.shouldExecute(condition, changedFlag & 1)) {
				TextComposable.render(text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0,
						262142);
			} else {
				composer.skipToGroupEnd();
			}
			return result;
		}
		case 2: {
			int changedFlag = (Integer) p2;
			composer = (Composer) p1;
			condition = (changedFlag & 3) != 2;
			if (composer.shouldExecute(condition, changedFlag & 1)) {
				TextComposable.render(text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0,
						262142);
			} else {
				composer.skipToGroupEnd();
			}
			return result;
		}
		case 3: {
			int changedFlag = (Integer) p2;
			composer = (Composer) p1;
			condition = (changedFlag & 3) != 2;
			if (composer.shouldExecute(condition, changedFlag & 1)) {
				TextComposable.render(text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0,
						262142);
			} else {
				composer.skipToGroupEnd();
			}
			return result;
		}
		case 4: {
			int changedFlag = (Integer) p2;
			composer = (Composer) p1;
			condition = (changedFlag & 3) != 2;
			if (composer.shouldExecute(condition, changedFlag & 1)) {
				TextComposable.render(text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0,
						262142);
			} else {
				composer.skipToGroupEnd();
			}
			return result;
		}
		case 5: {
			int changedFlag = (Integer) p2;
			composer = (Composer) p1;
			condition = (changedFlag & 3) != 2;
			if (composer.shouldExecute(condition, changedFlag & 1)) {
				TextComposable.render(text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0,
						262142);
			} else {
				composer.skipToGroupEnd();
			}
			return result;
		}
		case 6: {
			int changedFlag = (Integer) p2;
			composer = (Composer) p1;
			condition = (changedFlag & 3) != 2;
			if (composer.shouldExecute(condition, changedFlag & 1)) {
				// The body style is read from the composition local at render time rather than
				// stored. Styled calls pass a different last argument from the unstyled ones.
				TextStyle textStyle = TextStyleHolder.of(composer, ThemeAccess.textStyles).bodyStyle;
				TextComposable.render(text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, textStyle, composer, 0,
						0, 131070);
			} else {
				composer.skipToGroupEnd();
			}
			return result;
		}
		case 7: {
			int changedFlag = (Integer) p2;
			composer = (Composer) p1;
			condition = (changedFlag & 3) != 2;
			if (composer.shouldExecute(condition, changedFlag & 1)) {
				TextComposable.render(text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0,
						262142);
			} else {
				composer.skipToGroupEnd();
			}
			return result;
		}
		case 8: {
			int changedFlag = (Integer) p2;
			composer = (Composer) p1;
			condition = (changedFlag & 3) != 2;
			if (composer.shouldExecute(condition, changedFlag & 1)) {
				Object[] formatArgs = new Object[] { text };
				// text is the only format argument, so the resource string takes exactly one
				// placeholder value.
				String formatted = NetworkUtils.formatString(2131821223, formatArgs, composer);
				TextComposable.render(formatted, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0,
						0, 262142);
			} else {
				composer.skipToGroupEnd();
			}
			return result;
		}
		case 9: {
			int changedFlag = (Integer) p2;
			composer = (Composer) p1;
			condition = (changedFlag & 3) != 2;
			if (composer.shouldExecute(condition, changedFlag & 1)) {
				Object[] formatArgs = new Object[] { text };
				// Variants 9 and 15 share the same format resource and body style.
				String formatted = NetworkUtils.formatString(2131820792, formatArgs, composer);
				TextStyle textStyle = TextStyleHolder.of(composer, ThemeAccess.textStyles).bodyStyle;
				TextComposable.render(formatted, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, textStyle,
						composer, 0, 0, 131070);
			} else {
				composer.skipToGroupEnd();
			}
			return result;
		}
		case 10: {
			int changedFlag = (Integer) p2;
			composer = (Composer) p1;
			condition = (changedFlag & 3) != 2;
			if (composer.shouldExecute(condition, changedFlag & 1)) {
				TextComposable.render(text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0,
						262142);
			} else {
				composer.skipToGroupEnd();
			}
			return result;
		}
		case 11: {
			int changedFlag = (Integer) p2;
			composer = (Composer) p1;
			condition = (changedFlag & 3) != 2;
			if (composer.shouldExecute(condition, changedFlag & 1)) {
				TextComposable.render(text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0,
						262142);
			} else {
				composer.skipToGroupEnd();
			}
			return result;
		}
		case 12: {
			int changedFlag = (Integer) p2;
			composer = (Composer) p1;
			condition = (changedFlag & 3) != 2;
			if (composer.shouldExecute(condition, changedFlag & 1)) {
				TextComposable.render(text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0,
						262142);
			} else {
				composer.skipToGroupEnd();
			}
			return result;
		}
		case 13: {
			int changedFlag = (Integer) p2;
			composer = (Composer) p1;
			condition = (changedFlag & 3) != 2;
			if (composer.shouldExecute(condition, changedFlag & 1)) {
				TextComposable.render(text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0,
						262142);
			} else {
				composer.skipToGroupEnd();
			}
			return result;
		}
		case 14: {
			int changedFlag = (Integer) p2;
			composer = (Composer) p1;
			condition = (changedFlag & 3) != 2;
			if (composer.shouldExecute(condition, changedFlag & 1)) {
				Object[] formatArgs = new Object[] { text };
				String formatted = NetworkUtils.formatString(2131820801, formatArgs, composer);
				TextComposable.render(formatted, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0,
						0, 262142);
			} else {
				composer.skipToGroupEnd();
			}
			return result;
		}
		case 15: {
			int changedFlag = (Integer) p2;
			composer = (Composer) p1;
			condition = (changedFlag & 3) != 2;
			if (composer.shouldExecute(condition, changedFlag & 1)) {
				Object[] formatArgs = new Object[] { text };
				String formatted = NetworkUtils.formatString(2131820792, formatArgs, composer);
				TextStyle textStyle = TextStyleHolder.of(composer, ThemeAccess.textStyles).bodyStyle;
				TextComposable.render(formatted, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, textStyle,
						composer, 0, 0, 131070);
			} else {
				composer.skipToGroupEnd();
			}
			return result;
		}
		case 16: {
			int changedFlag = (Integer) p2;
			composer = (Composer) p1;
			condition = (changedFlag & 3) != 2;
			if (composer.shouldExecute(condition, changedFlag & 1)) {
				Object[] formatArgs = new Object[] { text };
				String formatted = NetworkUtils.formatString(2131820655, formatArgs, composer);
				TextComposable.render(formatted, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0,
						0, 262142);
			} else {
				composer.skipToGroupEnd();
			}
			return result;
		}
		case 17: {
			int changedFlag = (Integer) p2;
			composer = (Composer) p1;
			condition = (changedFlag & 3) != 2;
			if (composer.shouldExecute(condition, changedFlag & 1)) {
				TextComposable.render(text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0,
						262142);
			} else {
				composer.skipToGroupEnd();
			}
			return result;
		}
		case 19: {
			int changedFlag = (Integer) p2;
			composer = (Composer) p1;
			condition = (changedFlag & 3) != 2;
			if (composer.shouldExecute(condition, changedFlag & 1)) {
				TextComposable.render(text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0,
						262142);
			} else {
				composer.skipToGroupEnd();
			}
			return result;
		}
		case 20: {
			int changedFlag = (Integer) p2;
			composer = (Composer) p1;
			condition = (changedFlag & 3) != 2;
			if (composer.shouldExecute(condition, changedFlag & 1)) {
				TextStyle textStyle = TextStyleHolder.of(composer, ThemeAccess.textStyles).bodyStyle;
				TextComposable.render(text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, textStyle, composer, 0,
						0, 131070);
			} else {
				composer.skipToGroupEnd();
			}
			return result;
		}
		case 21: {
			int changedFlag = (Integer) p2;
			composer = (Composer) p1;
			condition = (changedFlag & 3) != 2;
			if (composer.shouldExecute(condition, changedFlag & 1)) {
				TextComposable.render(text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0,
						262142);
			} else {
				composer.skipToGroupEnd();
			}
			return result;
		}
		case 22: {
			int changedFlag = (Integer) p2;
			composer = (Composer) p1;
			condition = (changedFlag & 3) != 2;
			if (composer.shouldExecute(condition, changedFlag & 1)) {
				// Variants 22 and 24 are identical; 23 sets the flag true and passes 48 instead.
				ExtraKeys.modifierLabel(text, false, composer, 0, 2);
			} else {
				composer.skipToGroupEnd();
			}
			return result;
		}
		case 23: {
			int changedFlag = (Integer) p2;
			composer = (Composer) p1;
			condition = (changedFlag & 3) != 2;
			if (composer.shouldExecute(condition, changedFlag & 1)) {
				ExtraKeys.modifierLabel(text, true, composer, 48, 0);
			} else {
				composer.skipToGroupEnd();
			}
			return result;
		}
		case 24: {
			int changedFlag = (Integer) p2;
			composer = (Composer) p1;
			condition = (changedFlag & 3) != 2;
			if (composer.shouldExecute(condition, changedFlag & 1)) {
				ExtraKeys.modifierLabel(text, false, composer, 0, 2);
			} else {
				composer.skipToGroupEnd();
			}
			return result;
		}
		case 25: {
			int changedFlag = (Integer) p2;
			composer = (Composer) p1;
			condition = (changedFlag & 3) != 2;
			if (composer.shouldExecute(condition, changedFlag & 1)) {
				// The flag is true for text of zero or one character, and a null text throws
				// NullPointerException here.
				ExtraKeys.modifierLabel(text, text.length() > 1 ? false : true, composer, 0, 0);
			} else {
				composer.skipToGroupEnd();
			}
			return result;
		}
		case 26: {
			int changedFlag = (Integer) p2;
			composer = (Composer) p1;
			condition = (changedFlag & 3) != 2;
			if (composer.shouldExecute(condition, changedFlag & 1)) {
				TextStyle textStyle = TextStyleHolder.of(composer, ThemeAccess.textStyles).bodyStyle;
				TextComposable.render(text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, textStyle, composer, 0,
						0, 131070);
			} else {
				composer.skipToGroupEnd();
			}
			return result;
		}
		case 27: {
			int changedFlag = (Integer) p2;
			composer = (Composer) p1;
			condition = (changedFlag & 3) != 2;
			if (composer.shouldExecute(condition, changedFlag & 1)) {
				TextComposable.render(text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0,
						262142);
			} else {
				composer.skipToGroupEnd();
			}
			return result;
		}
		default: {
			int changedFlag = (Integer) p2;
			composer = (Composer) p1;
			condition = (changedFlag & 3) != 2;
			if (composer.shouldExecute(condition, changedFlag & 1)) {
				TextComposable.render(text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0,
						262142);
			} else {
				composer.skipToGroupEnd();
			}
			return result;
		}
		}
	}
}
