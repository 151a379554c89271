package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The variant byte is fixed at construction and picks the branch in invoke, so one class serves
 * many fixed call sites.
 */
public final class PreviewComposable implements Function2 {
	public final byte variant;

	public PreviewComposable(byte b)
	{
		this.variant = b;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		byte b = this.variant;
		yy4 companion = yy4.a;
		Unit unit = uz8.a;
		// Only the low two bits of changed are read below.
		int changed = (Integer) obj2;
		// each variant draws one icon or text label unless the composer lets it skip
		switch (b) {
			case 0:
				mu0 composer = (mu0) obj;
				// U gets bit 0 of changed and whether the low two bits differ from 2. For example,
				// changed 2 gives (0, false), changed 3 gives (1, true) and changed 0 gives (0,
				// true). When U returns false, only X is called.
				if (((w03) composer).U(changed & 1, (changed & 3) != 2)) {
					hg3.a(g50.D(), bk7.J((w03) composer, 2131820659), null, 0L, (w03) composer, 0, 12);
				} else {
					((w03) composer).X();
				}
				return unit;
			case 1:
				mu0 composer2 = (mu0) obj;
				if (((w03) composer2).U(changed & 1, (changed & 3) != 2)) {
					gj8.b(bk7.J((w03) composer2, 2131821091), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer2, 0, 0, 262142);
				} else {
					((w03) composer2).X();
				}
				return unit;
			case 2:
				mu0 composer3 = (mu0) obj;
				// Unlike every other branch, this one makes no call when U returns true; only the
				// false path calls anything.
				if (!((w03) composer3).U(changed & 1, (changed & 3) != 2)) {
					((w03) composer3).X();
				}
				return unit;
			case 3:
				mu0 composer4 = (mu0) obj;
				if (((w03) composer4).U(changed & 1, (changed & 3) != 2)) {
					hg3.a(ih7.O(), bk7.J((w03) composer4, 2131821089), null, 0L, (w03) composer4, 0, 12);
				} else {
					((w03) composer4).X();
				}
				return unit;
			case 4:
				mu0 composer5 = (mu0) obj;
				if (((w03) composer5).U(changed & 1, (changed & 3) != 2)) {
					// Unlike cases 0, 3 and 5, this passes a jb7.m(companion, 18.0f) value and a
					// field read from the composer, with 384 and 0 as the trailing ints instead of
					// 0 and 12. Case 6 has the same shape.
					hg3.a(w30.y(), bk7.J((w03) composer5, 2131820665), jb7.m(companion, 18.0f), ((xo0) ((w03) composer5).j(zo0.a)).s, (w03) composer5, 384, 0);
				} else {
					((w03) composer5).X();
				}
				return unit;
			case 5:
				mu0 composer6 = (mu0) obj;
				if (((w03) composer6).U(changed & 1, (changed & 3) != 2)) {
					hg3.a(iv3.u(), bk7.J((w03) composer6, 2131821088), null, 0L, (w03) composer6, 0, 12);
				} else {
					((w03) composer6).X();
				}
				return unit;
			case 6:
				mu0 composer7 = (mu0) obj;
				if (((w03) composer7).U(changed & 1, (changed & 3) != 2)) {
					hg3.a(g50.D(), bk7.J((w03) composer7, 2131820979), jb7.m(companion, 18.0f), ((xo0) ((w03) composer7).j(zo0.a)).s, (w03) composer7, 384, 0);
				} else {
					((w03) composer7).X();
				}
				return unit;
			case 7:
				mu0 composer8 = (mu0) obj;
				if (((w03) composer8).U(changed & 1, (changed & 3) != 2)) {
					gj8.b(bk7.J((w03) composer8, 2131821086), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer8, 0, 0, 262142);
				} else {
					((w03) composer8).X();
				}
				return unit;
			case 8:
				mu0 composer9 = (mu0) obj;
				if (((w03) composer9).U(changed & 1, (changed & 3) != 2)) {
					gj8.b(bk7.J((w03) composer9, 2131820813), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer9, 0, 0, 262142);
				} else {
					((w03) composer9).X();
				}
				return unit;
			case 9:
				mu0 composer10 = (mu0) obj;
				if (((w03) composer10).U(changed & 1, (changed & 3) != 2)) {
					gj8.b(bk7.J((w03) composer10, 2131821087), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer10, 0, 0, 262142);
				} else {
					((w03) composer10).X();
				}
				return unit;
			case 10:
				mu0 composer11 = (mu0) obj;
				if (((w03) composer11).U(changed & 1, (changed & 3) != 2)) {
					gj8.b(bk7.J((w03) composer11, 2131820839), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer11, 0, 0, 262142);
				} else {
					((w03) composer11).X();
				}
				return unit;
			case 11:
				mu0 composer12 = (mu0) obj;
				if (((w03) composer12).U(changed & 1, (changed & 3) != 2)) {
					gj8.b(bk7.J((w03) composer12, 2131820840), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer12, 0, 0, 262142);
				} else {
					((w03) composer12).X();
				}
				return unit;
			case 12:
				mu0 composer13 = (mu0) obj;
				if (((w03) composer13).U(changed & 1, (changed & 3) != 2)) {
					gj8.b(bk7.J((w03) composer13, 2131820838), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer13, 0, 0, 262142);
				} else {
					((w03) composer13).X();
				}
				return unit;
			case 13:
				mu0 composer14 = (mu0) obj;
				if (((w03) composer14).U(changed & 1, (changed & 3) != 2)) {
					gj8.b(bk7.J((w03) composer14, 2131820835), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer14, 0, 0, 262142);
				} else {
					((w03) composer14).X();
				}
				return unit;
			case 14:
				mu0 composer15 = (mu0) obj;
				if (((w03) composer15).U(changed & 1, (changed & 3) != 2)) {
					gj8.b(bk7.J((w03) composer15, 2131820700), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer15, 0, 0, 262142);
				} else {
					((w03) composer15).X();
				}
				return unit;
			case 15:
				mu0 composer16 = (mu0) obj;
				if (((w03) composer16).U(changed & 1, (changed & 3) != 2)) {
					// This passes null where the other hg3.a calls pass a bk7.J result, and uses
					// 432 and 8 as the trailing ints.
					hg3.a(ih7.O(), null, jb7.m(companion, 16.0f), 0L, (w03) composer16, 432, 8);
				} else {
					((w03) composer16).X();
				}
				return unit;
			case 16:
				mu0 composer17 = (mu0) obj;
				if (((w03) composer17).U(changed & 1, (changed & 3) != 2)) {
					gj8.b(bk7.J((w03) composer17, 2131820850), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer17, 0, 0, 262142);
				} else {
					((w03) composer17).X();
				}
				return unit;
			case 17:
				mu0 composer18 = (mu0) obj;
				if (((w03) composer18).U(changed & 1, (changed & 3) != 2)) {
					gj8.b(bk7.J((w03) composer18, 2131820848), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer18, 0, 0, 262142);
				} else {
					((w03) composer18).X();
				}
				return unit;
			case 18:
				mu0 composer19 = (mu0) obj;
				if (((w03) composer19).U(changed & 1, (changed & 3) != 2)) {
					gj8.b(bk7.J((w03) composer19, 2131820702), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer19, 0, 0, 262142);
				} else {
					((w03) composer19).X();
				}
				return unit;
			case 19:
				mu0 composer20 = (mu0) obj;
				if (((w03) composer20).U(changed & 1, (changed & 3) != 2)) {
					gj8.b(bk7.J((w03) composer20, 2131820797), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer20, 0, 0, 262142);
				} else {
					((w03) composer20).X();
				}
				return unit;
			case 20:
				mu0 composer21 = (mu0) obj;
				if (((w03) composer21).U(changed & 1, (changed & 3) != 2)) {
					gj8.b(bk7.J((w03) composer21, 2131820849), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer21, 0, 0, 262142);
				} else {
					((w03) composer21).X();
				}
				return unit;
			case 21:
				mu0 composer22 = (mu0) obj;
				if (((w03) composer22).U(changed & 1, (changed & 3) != 2)) {
					gj8.b(bk7.J((w03) composer22, 2131820988), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer22, 0, 0, 262142);
				} else {
					((w03) composer22).X();
				}
				return unit;
			case 22:
				mu0 composer23 = (mu0) obj;
				if (((w03) composer23).U(changed & 1, (changed & 3) != 2)) {
					gj8.b(bk7.J((w03) composer23, 2131820638), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer23, 0, 0, 262142);
				} else {
					((w03) composer23).X();
				}
				return unit;
			case 23:
				mu0 composer24 = (mu0) obj;
				if (((w03) composer24).U(changed & 1, (changed & 3) != 2)) {
					gj8.b(bk7.J((w03) composer24, 2131820632), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer24, 0, 0, 262142);
				} else {
					((w03) composer24).X();
				}
				return unit;
			case 24:
				mu0 composer25 = (mu0) obj;
				if (((w03) composer25).U(changed & 1, (changed & 3) != 2)) {
					gj8.b(bk7.J((w03) composer25, 2131820633), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer25, 0, 0, 262142);
				} else {
					((w03) composer25).X();
				}
				return unit;
			case 25:
				mu0 composer26 = (mu0) obj;
				if (((w03) composer26).U(changed & 1, (changed & 3) != 2)) {
					gj8.b(bk7.J((w03) composer26, 2131820735), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer26, 0, 0, 262142);
				} else {
					((w03) composer26).X();
				}
				return unit;
			case 26:
				mu0 composer27 = (mu0) obj;
				if (((w03) composer27).U(changed & 1, (changed & 3) != 2)) {
					gj8.b(bk7.J((w03) composer27, 2131820757), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer27, 0, 0, 262142);
				} else {
					((w03) composer27).X();
				}
				return unit;
			case 27:
				mu0 composer28 = (mu0) obj;
				if (((w03) composer28).U(changed & 1, (changed & 3) != 2)) {
					// A literal string replaces the bk7.J lookup here, and the first trailing int
					// is 6 rather than the 0 used by the lookup branches.
					gj8.b("720p", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer28, 6, 0, 262142);
				} else {
					((w03) composer28).X();
				}
				return unit;
			case 28:
				mu0 composer29 = (mu0) obj;
				if (((w03) composer29).U(changed & 1, (changed & 3) != 2)) {
					gj8.b(bk7.J((w03) composer29, 2131820703), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer29, 0, 0, 262142);
				} else {
					((w03) composer29).X();
				}
				return unit;
			// Catches variant 29 and every other value outside 0 to 28, including negative bytes,
			// so an unexpected variant shows "1080p" rather than failing.
			default:
				mu0 composer30 = (mu0) obj;
				if (((w03) composer30).U(changed & 1, (changed & 3) != 2)) {
					gj8.b("1080p", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (w03) composer30, 6, 0, 262142);
				} else {
					((w03) composer30).X();
				}
				return unit;
		}
	}
}
