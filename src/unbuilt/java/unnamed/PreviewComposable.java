/*
 * A Compose content lambda taking a Composer and an int of change flags. The variant picks one
 * fixed icon or text label to emit. Every case uses the same guard, emitting only when
 * shouldExecute agrees and otherwise calling skipToGroupEnd, and every case returns Unit. Icons
 * and texts mostly take their strings from resources; variant 27 and the default use literal
 * labels instead.
 */
package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.ColorScheme;
import androidx.compose.ui.Modifier;

public final class PreviewComposable implements Function2 {
	/**
	 * Chooses the switch branch; any value above 28 or any negative value reaches the default
	 * case.
	 */
	public final byte variant;

	public PreviewComposable(byte b)
	{
		this.variant = b;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		byte b = this.variant;
		Modifier companion = Modifier.Companion;
		Unit unit = Unit.INSTANCE;
		// obj2 is unboxed before the switch, so a non-Integer or null second argument fails for
		// every variant, even one that would skip.
		int changed = (Integer) obj2;
		// each variant draws one icon or text label unless the composer lets it skip
		switch (b) {
			case 0:
				Composer composer = (Composer) obj;
				// The first argument is (changed & 3) != 2 and the second is bit 0. For example,
				// changed 2 gives false and 0, letting the composer skip, while changed 3 gives
				// true and 1.
				if (((Composer) composer).shouldExecute((changed & 3) != 2, changed & 1)) {
					// Icon with a resource-string description, null modifier, 0L tint and trailing
					// ints 0 and 12. Cases 3 and 5 share this form with other icons and strings.
					MaterialIconCalls.icon(g50.D(), StringResourceCalls.stringResource((Composer) composer, 2131820659), null, 0L, (Composer) composer, 0, 12);
				} else {
					((Composer) composer).skipToGroupEnd();
				}
				return unit;
			case 1:
				Composer composer2 = (Composer) obj;
				if (((Composer) composer2).shouldExecute((changed & 3) != 2, changed & 1)) {
					// Text form shared by variants 1, 7 to 14, 16 to 26 and 28: only the resource
					// id differs, and every other slot, including the trailing 262142, is the
					// same.
					MaterialTextCalls.text(StringResourceCalls.stringResource((Composer) composer2, 2131821091), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer2, 0, 0, 262142);
				} else {
					((Composer) composer2).skipToGroupEnd();
				}
				return unit;
			case 2:
				Composer composer3 = (Composer) obj;
				if (!((Composer) composer3).shouldExecute((changed & 3) != 2, changed & 1)) {
					((Composer) composer3).skipToGroupEnd();
				}
				return unit;
			case 3:
				Composer composer4 = (Composer) obj;
				if (((Composer) composer4).shouldExecute((changed & 3) != 2, changed & 1)) {
					// Same icon form as variant 0, with the icon from ih7.O() and its own
					// description resource.
					MaterialIconCalls.icon(ih7.O(), StringResourceCalls.stringResource((Composer) composer4, 2131821089), null, 0L, (Composer) composer4, 0, 12);
				} else {
					((Composer) composer4).skipToGroupEnd();
				}
				return unit;
			case 4:
				Composer composer5 = (Composer) obj;
				if (((Composer) composer5).shouldExecute((changed & 3) != 2, changed & 1)) {
					// Unlike variants 0, 3 and 5, this icon gets a size modifier built with 18.0
					// and a tint from the local color scheme's s field, with trailing ints 384 and
					// 0.
					MaterialIconCalls.icon(w30.y(), StringResourceCalls.stringResource((Composer) composer5, 2131820665), jb7.m(companion, 18.0f), ColorValue.of(((Composer) composer5), ColorSchemeKt.getLocalColorScheme()).s, (Composer) composer5, 384, 0);
				} else {
					((Composer) composer5).skipToGroupEnd();
				}
				return unit;
			case 5:
				Composer composer6 = (Composer) obj;
				if (((Composer) composer6).shouldExecute((changed & 3) != 2, changed & 1)) {
					// Same plain icon form as variant 0, with the icon taken from iv3.u().
					MaterialIconCalls.icon(iv3.u(), StringResourceCalls.stringResource((Composer) composer6, 2131821088), null, 0L, (Composer) composer6, 0, 12);
				} else {
					((Composer) composer6).skipToGroupEnd();
				}
				return unit;
			case 6:
				Composer composer7 = (Composer) obj;
				if (((Composer) composer7).shouldExecute((changed & 3) != 2, changed & 1)) {
					// Same sized, tinted form as variant 4, but with the g50.D() icon that variant
					// 0 also uses and a different description.
					MaterialIconCalls.icon(g50.D(), StringResourceCalls.stringResource((Composer) composer7, 2131820979), jb7.m(companion, 18.0f), ColorValue.of(((Composer) composer7), ColorSchemeKt.getLocalColorScheme()).s, (Composer) composer7, 384, 0);
				} else {
					((Composer) composer7).skipToGroupEnd();
				}
				return unit;
			case 7:
				Composer composer8 = (Composer) obj;
				if (((Composer) composer8).shouldExecute((changed & 3) != 2, changed & 1)) {
					// stringResource reads through the composer, so it sits inside the guarded
					// branch and runs only when composition proceeds.
					MaterialTextCalls.text(StringResourceCalls.stringResource((Composer) composer8, 2131821086), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer8, 0, 0, 262142);
				} else {
					((Composer) composer8).skipToGroupEnd();
				}
				return unit;
			case 8:
				Composer composer9 = (Composer) obj;
				if (((Composer) composer9).shouldExecute((changed & 3) != 2, changed & 1)) {
					// Another label in the shared text form; the lookup is repeated on each
					// composition that is not skipped.
					MaterialTextCalls.text(StringResourceCalls.stringResource((Composer) composer9, 2131820813), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer9, 0, 0, 262142);
				} else {
					((Composer) composer9).skipToGroupEnd();
				}
				return unit;
			case 9:
				Composer composer10 = (Composer) obj;
				if (((Composer) composer10).shouldExecute((changed & 3) != 2, changed & 1)) {
					MaterialTextCalls.text(StringResourceCalls.stringResource((Composer) composer10, 2131821087), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer10, 0, 0, 262142);
				} else {
					((Composer) composer10).skipToGroupEnd();
				}
				return unit;
			case 10:
				Composer composer11 = (Composer) obj;
				if (((Composer) composer11).shouldExecute((changed & 3) != 2, changed & 1)) {
					// Variants 10 to 13 differ only in the resource id they pass.
					MaterialTextCalls.text(StringResourceCalls.stringResource((Composer) composer11, 2131820839), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer11, 0, 0, 262142);
				} else {
					((Composer) composer11).skipToGroupEnd();
				}
				return unit;
			case 11:
				Composer composer12 = (Composer) obj;
				if (((Composer) composer12).shouldExecute((changed & 3) != 2, changed & 1)) {
					MaterialTextCalls.text(StringResourceCalls.stringResource((Composer) composer12, 2131820840), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer12, 0, 0, 262142);
				} else {
					((Composer) composer12).skipToGroupEnd();
				}
				return unit;
			case 12:
				Composer composer13 = (Composer) obj;
				if (((Composer) composer13).shouldExecute((changed & 3) != 2, changed & 1)) {
					MaterialTextCalls.text(StringResourceCalls.stringResource((Composer) composer13, 2131820838), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer13, 0, 0, 262142);
				} else {
					((Composer) composer13).skipToGroupEnd();
				}
				return unit;
			case 13:
				Composer composer14 = (Composer) obj;
				if (((Composer) composer14).shouldExecute((changed & 3) != 2, changed & 1)) {
					MaterialTextCalls.text(StringResourceCalls.stringResource((Composer) composer14, 2131820835), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer14, 0, 0, 262142);
				} else {
					((Composer) composer14).skipToGroupEnd();
				}
				return unit;
			case 14:
				Composer composer15 = (Composer) obj;
				if (((Composer) composer15).shouldExecute((changed & 3) != 2, changed & 1)) {
					// Variants 14, 18 and 28 follow the same text form with their own resource
					// ids.
					MaterialTextCalls.text(StringResourceCalls.stringResource((Composer) composer15, 2131820700), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer15, 0, 0, 262142);
				} else {
					((Composer) composer15).skipToGroupEnd();
				}
				return unit;
			case 15:
				Composer composer16 = (Composer) obj;
				if (((Composer) composer16).shouldExecute((changed & 3) != 2, changed & 1)) {
					// This passes null where the other MaterialIconCalls.icon calls pass a StringResourceCalls.stringResource result, and uses
					// 432 and 8 as the trailing ints.
					MaterialIconCalls.icon(ih7.O(), null, jb7.m(companion, 16.0f), 0L, (Composer) composer16, 432, 8);
				} else {
					((Composer) composer16).skipToGroupEnd();
				}
				return unit;
			case 16:
				Composer composer17 = (Composer) obj;
				if (((Composer) composer17).shouldExecute((changed & 3) != 2, changed & 1)) {
					// Variants 16, 17 and 20 follow the shared text form as well.
					MaterialTextCalls.text(StringResourceCalls.stringResource((Composer) composer17, 2131820850), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer17, 0, 0, 262142);
				} else {
					((Composer) composer17).skipToGroupEnd();
				}
				return unit;
			case 17:
				Composer composer18 = (Composer) obj;
				if (((Composer) composer18).shouldExecute((changed & 3) != 2, changed & 1)) {
					MaterialTextCalls.text(StringResourceCalls.stringResource((Composer) composer18, 2131820848), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer18, 0, 0, 262142);
				} else {
					((Composer) composer18).skipToGroupEnd();
				}
				return unit;
			case 18:
				Composer composer19 = (Composer) obj;
				if (((Composer) composer19).shouldExecute((changed & 3) != 2, changed & 1)) {
					MaterialTextCalls.text(StringResourceCalls.stringResource((Composer) composer19, 2131820702), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer19, 0, 0, 262142);
				} else {
					((Composer) composer19).skipToGroupEnd();
				}
				return unit;
			case 19:
				Composer composer20 = (Composer) obj;
				if (((Composer) composer20).shouldExecute((changed & 3) != 2, changed & 1)) {
					MaterialTextCalls.text(StringResourceCalls.stringResource((Composer) composer20, 2131820797), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer20, 0, 0, 262142);
				} else {
					((Composer) composer20).skipToGroupEnd();
				}
				return unit;
			case 20:
				Composer composer21 = (Composer) obj;
				if (((Composer) composer21).shouldExecute((changed & 3) != 2, changed & 1)) {
					MaterialTextCalls.text(StringResourceCalls.stringResource((Composer) composer21, 2131820849), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer21, 0, 0, 262142);
				} else {
					((Composer) composer21).skipToGroupEnd();
				}
				return unit;
			case 21:
				Composer composer22 = (Composer) obj;
				if (((Composer) composer22).shouldExecute((changed & 3) != 2, changed & 1)) {
					MaterialTextCalls.text(StringResourceCalls.stringResource((Composer) composer22, 2131820988), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer22, 0, 0, 262142);
				} else {
					((Composer) composer22).skipToGroupEnd();
				}
				return unit;
			case 22:
				Composer composer23 = (Composer) obj;
				if (((Composer) composer23).shouldExecute((changed & 3) != 2, changed & 1)) {
					// Variants 22 to 26 close the run of resource-backed labels before the
					// literal-label case 27.
					MaterialTextCalls.text(StringResourceCalls.stringResource((Composer) composer23, 2131820638), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer23, 0, 0, 262142);
				} else {
					((Composer) composer23).skipToGroupEnd();
				}
				return unit;
			case 23:
				Composer composer24 = (Composer) obj;
				if (((Composer) composer24).shouldExecute((changed & 3) != 2, changed & 1)) {
					MaterialTextCalls.text(StringResourceCalls.stringResource((Composer) composer24, 2131820632), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer24, 0, 0, 262142);
				} else {
					((Composer) composer24).skipToGroupEnd();
				}
				return unit;
			case 24:
				Composer composer25 = (Composer) obj;
				if (((Composer) composer25).shouldExecute((changed & 3) != 2, changed & 1)) {
					MaterialTextCalls.text(StringResourceCalls.stringResource((Composer) composer25, 2131820633), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer25, 0, 0, 262142);
				} else {
					((Composer) composer25).skipToGroupEnd();
				}
				return unit;
			case 25:
				Composer composer26 = (Composer) obj;
				if (((Composer) composer26).shouldExecute((changed & 3) != 2, changed & 1)) {
					MaterialTextCalls.text(StringResourceCalls.stringResource((Composer) composer26, 2131820735), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer26, 0, 0, 262142);
				} else {
					((Composer) composer26).skipToGroupEnd();
				}
				return unit;
			case 26:
				Composer composer27 = (Composer) obj;
				if (((Composer) composer27).shouldExecute((changed & 3) != 2, changed & 1)) {
					MaterialTextCalls.text(StringResourceCalls.stringResource((Composer) composer27, 2131820757), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer27, 0, 0, 262142);
				} else {
					((Composer) composer27).skipToGroupEnd();
				}
				return unit;
			case 27:
				Composer composer28 = (Composer) obj;
				if (((Composer) composer28).shouldExecute((changed & 3) != 2, changed & 1)) {
					// A literal string replaces the StringResourceCalls.stringResource lookup here, and the first trailing int
					// is 6 rather than the 0 used by the lookup branches.
					MaterialTextCalls.text("720p", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer28, 6, 0, 262142);
				} else {
					((Composer) composer28).skipToGroupEnd();
				}
				return unit;
			case 28:
				Composer composer29 = (Composer) obj;
				if (((Composer) composer29).shouldExecute((changed & 3) != 2, changed & 1)) {
					// Last resource-backed label; any variant past this falls to the default case.
					MaterialTextCalls.text(StringResourceCalls.stringResource((Composer) composer29, 2131820703), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer29, 0, 0, 262142);
				} else {
					((Composer) composer29).skipToGroupEnd();
				}
				return unit;
			default:
				Composer composer30 = (Composer) obj;
				if (((Composer) composer30).shouldExecute((changed & 3) != 2, changed & 1)) {
					// Reached by any variant above 28 or below 0. Like variant 27, it uses a
					// literal label with 6 as the first trailing int.
					MaterialTextCalls.text("1080p", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer30, 6, 0, 262142);
				} else {
					((Composer) composer30).skipToGroupEnd();
				}
				return unit;
		}
	}
}
