/*
 * Renders one of several small pieces of Compose UI around a single string, chosen by a byte
 * variant fixed at construction. Each call of invoke receives the Composer and a changed-flag
 * integer, decides from the low bits whether the body must run, and otherwise skips the group so
 * earlier output is kept. Most variants pass the string straight to TextComposable.render, and
 * some first format it into a string resource or apply the theme's body style. A few hand it to
 * ExtraKeys.modifierLabel or DividerComponent.drawTextLabel, and variant 18 builds a nested column
 * with a progress indicator and two text lines. Every branch returns the shared UnitHolder
 * instance.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Acts as a two-argument composable lambda: the first argument must be a Composer and the second a
 * boxed Integer, or the casts in invoke throw ClassCastException.
 */
public final class LabelComposable implements Function2 {
	/**
	 * The string each variant passes on, either directly or as the single format argument of a
	 * string resource.
	 */
	public final String text;
	/**
	 * Selects the branch in invoke; any value without its own case, including every negative byte,
	 * goes to the default branch.
	 */
	public final byte variant;

	public LabelComposable(String text, byte variant) {
		this.variant = variant;
		this.text = text;
	}

	/**
	 * Reads both fields into locals once, then dispatches on variant; each branch returns on its
	 * own and none falls through to the next.
	 */
	@Override
	public final Object invoke(Object p1, Object p2) {

		Composer composer;
		boolean condition;
		byte variant = this.variant;
		String text = this.text;
		// Shared instance used as the starting value for the size, height and materialize helpers
		// in variants 18 and 28; the other branches ignore it.
		Companion centerAlignKey = Companion.INSTANCE;
		// Returned by every branch, whether the body ran or was skipped.
		UnitHolder result = UnitHolder.INSTANCE;
		switch (variant) {
		case 0: {
			int changedFlag = (Integer) p2;
			composer = (Composer) p1;
			// Low two bits equal to 2 mean the caller reported the inputs unchanged, so a flag of
			// 2 gives false while 0, 1 or 3 give true. shouldExecute combines this with bit 0 to
			// decide whether the body runs, and the same test is repeated in every branch.
			condition = (changedFlag & 3) != 2;
			if (composer.shouldExecute(condition, changedFlag & 1)) {
				TextComposable.render(text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, null, composer, 0, 0,
						262142);
			} else {
				// Skipping keeps the group's previously emitted content, and this call keeps the
				// composer's position in step when the body does not run.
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
				// The theme's body style is read from the composition through
				// ThemeAccess.textStyles and passed in the style slot. Whenever a style is passed,
				// the final argument becomes 131070 instead of 262142.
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
				// The text becomes the only argument of the resource string with this id, and the
				// formatted result, not the raw text, is rendered. Variants 14 and 16 follow the
				// same path with other ids.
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
				String formatted = NetworkUtils.formatString(2131820792, formatArgs, composer);
				// Variants 9 and 15 are identical: the same resource id, then the formatted text
				// rendered in the body style.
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
		case 18: {
			// Here p2 is unboxed twice instead of once, but the skip test is the same as in the
			// other branches.
			boolean condition2 = ((Integer) p2 & 3) != 2;
			composer = (Composer) p1;
			if (composer.shouldExecute(condition2, ((Integer) p2).intValue() & 1)) {
				Alignment.Vertical alignment = ComposeKeys.centerAlignSmall;
				// The arrangement built from 16.0F and true, together with the vertical alignment,
				// yields the outer column's layout policy; 54 is the changed-flag handed to that
				// helper.
				SpacedArrangement spacing = new SpacedArrangement(16.0F, true, new Preconditions((byte) 11));
				LayoutPolicy columnPolicy = LinkHandler.columnPolicy(spacing, alignment, composer, 54);

				// These three values are captured before startNode and written into the new node
				// right after it.
				int currentCompositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
				CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
				Modifier modifier = Broadcast.materialize(composer, centerAlignKey);
				CommonDefaults.DEFAULT.getClass();
				composer.startNode();

				// On first composition a fresh node is created from the factory; on recomposition
				// the node already at this position is reused and the emitted values below update
				// it.
				if (composer.getInserting()) {
					composer.createNode(LayoutNode2.FACTORY);
				} else {
					composer.useNode();
				}

				// The outer node receives, in this order, its layout policy, the composition
				// locals and the boxed key hash; emitUnit runs before its modifier is set.
				ViewUtilsKt.emitValue(composer, ComposeKeys.layoutAlignEnd, columnPolicy);
				ViewUtilsKt.emitValue(composer, ComposeKeys.layoutAlignCenter, locals);
				ViewUtilsKt.emitValue(composer, ComposeKeys.layoutAlignStretch,
						Integer.valueOf(currentCompositeKeyHash));

				ViewUtilsKt.emitUnit(composer);

				ViewUtilsKt.emitValue(composer, ComposeKeys.layoutAlignStart, modifier);
				// Children of the outer node, in order: a circular progress indicator of size 32,
				// a spacer of height 4, then the inner node.
				ProgressIndicators.CircularProgress(DimensionUtils.size(centerAlignKey, 32.0F), 0L, 0.0F, 0L, 0, 0.0F,
						composer, 6, 62);
				SpaceFiller.emit(composer, DimensionUtils.height(centerAlignKey, 4.0F));

				// The inner node repeats the same create-or-reuse sequence with its own policy,
				// but applies its key hash through JsonBuilder.applyKeyHash instead of emitValue
				// plus emitUnit.
				MeasurePolicy innerState = ItemStateFactory.create(SpacingPresets.standard, ComposeKeys.startAlignLarge,
						composer, 0);

				int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
				CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
				Modifier textModifier = Broadcast.materialize(composer, centerAlignKey);
				composer.startNode();

				if (composer.getInserting()) {
					composer.createNode(LayoutNode2.FACTORY);
				} else {
					composer.useNode();
				}

				ViewUtilsKt.emitValue(composer, ComposeKeys.layoutAlignEnd, innerState);
				ViewUtilsKt.emitValue(composer, ComposeKeys.layoutAlignCenter, compositionLocals);
				JsonBuilder.applyKeyHash(hashCode, composer, ComposeKeys.layoutAlignStretch, composer);
				ViewUtilsKt.emitValue(composer, ComposeKeys.layoutAlignStart, textModifier);

				CompositionKey themeKey = ThemeAccess.textStyles;
				TextStyleHolder textStyleHolder = TextStyleHolder.of(composer, themeKey);

				TextStyle textStyle = textStyleHolder.titleStyle;
				// The text is the first line of the inner node, drawn in the theme's title style.
				TextComposable.render(text, null, 0, 0, null, null, 0, null, null, 0, 0, false, 0, 0, textStyle, composer,
						0, 0, 131070);

				// The second line is a resource string obtained through StringConcat.spacedString.
				// It is drawn in the label style with the muted color from ColorAccess.colors, and
				// with both a color and a style passed the final argument is 131066.
				String textContent = StringConcat.spacedString(8.0F, 2131821669, composer, composer, centerAlignKey);

				TextStyleHolder holder = TextStyleHolder.of(composer, themeKey);
				TextStyle labelStyle = holder.labelStyle;
				ColorValue contentColor = ColorValue.of(composer, ColorAccess.colors);
				TextComposable.render(textContent, null, contentColor.mutedColor, 0, null, null, 0, null, null, 0, 0, false,
						0, 0, labelStyle, composer, 0, 0, 131066);

				// The first endNode closes the inner node and the second closes the outer one.
				// They must match the two startNode calls or the composer's node tree goes out of
				// balance.
				composer.endNode();
				composer.endNode();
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
				// Variants 22 and 24 are identical; variant 23 instead passes true with the values
				// 48 and 0.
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
				// The boolean is true only for text of length 0 or 1, so "A" gives true and "AB"
				// gives false.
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
		case 28: {
			int changedFlag = (Integer) p2;
			composer = (Composer) p1;
			condition = (changedFlag & 3) != 2;
			if (composer.shouldExecute(condition, changedFlag & 1)) {
				// A content-copy icon sized 16 is passed with the text to
				// DividerComponent.drawTextLabel, along with the flag values 384 and 8.
				ImageVector contentCopyIcon = AndroidHelpers.getContentCopyIcon();
				Modifier sizeModifier = DimensionUtils.size(centerAlignKey, 16.0F);
				int flags = 384;
				DividerComponent.drawTextLabel(contentCopyIcon, text, sizeModifier, 0, composer, flags, 8);
			} else {
				composer.skipToGroupEnd();
			}
			return result;
		}

		// Covers 29 and above and every negative byte, rendering the plain text exactly as variant
		// 0 does.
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
