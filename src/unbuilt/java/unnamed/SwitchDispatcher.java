/*
 * Four-argument function whose byte id, fixed at construction, chooses among five unrelated
 * behaviours on the captured target: resolving a Typeface, launching a view-model coroutine,
 * building a SQLite cursor, running lazy item content under Compose skip rules, and handling a
 * position after clamping it into the bounds of given coordinates. Ids outside 0 to 3 take the
 * last branch.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.LazyItemScope;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.graphics.Typeface;

import java.util.Objects;

import sh.haven.core.local.proot.PackageFamily;
import kotlin.Unit;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;

public final class SwitchDispatcher implements QuadFunction {
    public final byte id;
    public final Object target;

    public SwitchDispatcher(Object obj, byte b) {
        this.id = b;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        byte id = this.id;
        boolean z = true;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (id) {
            case 0: {
                nj owner = (nj) target;
                FontFamily family = (FontFamily) obj;
                FontWeight weight = (FontWeight) obj2;
                wu2 style = (wu2) obj3;
                xu2 synthesis = (xu2) obj4;
                au2 resolver = owner.e;
                int styleValue = style.a;
                int synthesisValue = synthesis.a;
                // Style and synthesis are passed as their int fields, and the resolved value is
                // cast to Typeface.
                uw8 result = ((bu2) resolver).b(family, weight, styleValue, synthesisValue);
                Typeface typeface;
                if (!(result instanceof uw8)) {
                    Object tracked = (owner.j = new fx9(result, owner.j)).d;
                    typeface = (Typeface) tracked;
                } else {
                    Object value = result.a;
                    typeface = (Typeface) value;
                }
                return typeface;
            }
            case 1: {
                ProotViewModel viewModel = (ProotViewModel) target;
                String s = (String) obj;
                String s1 = (String) obj2;
                PackageFamily packageFamily = (PackageFamily) obj3;
                String s2 = (String) obj4;
                // The job is launched in the view model's scope and this returns Unit at once,
                // without waiting for it.
                CoroutineLaunch.launch(ViewModelScopes.scopeOf(viewModel), null, null, new ViewModelJob(viewModel, s, s1, packageFamily, s2, null, (byte) 7), 3);
                return unit;
            }
            case 2: {
                t38 supportQuery = (t38) target;
                SQLiteDatabase database = (SQLiteDatabase) obj;
                SQLiteCursorDriver driver = (SQLiteCursorDriver) obj2;
                String editTable = (String) obj3;
                SQLiteQuery query = (SQLiteQuery) obj4;
                // requireNonNull throws on a null query before the target sees it or any cursor is
                // made; the database argument is not used.
                supportQuery.j(new hz2(Objects.requireNonNull(query)));
                // The argument order matches SQLiteDatabase.CursorFactory.newCursor, and the
                // cursor is built from driver, table and query.
                return new SQLiteCursor(driver, editTable, query);
            }
            case 3: {
                ir0 content = (ir0) target;
                LazyItemScope scope = (LazyItemScope) obj;
                Composer composer = (Composer) obj3;
                int intValue = (Integer) obj4;
                // When the caller left the scope bits unset, they are filled from changed(scope):
                // 4 if it differs, 2 if equal.
                if ((intValue & 6) == 0) {
                    intValue |= ((Composer) composer).changed(scope) ? 4 : 2;
                }
                // Skipping is possible only when bits 0x80 and 0x2 are set and bit 0 is clear; for
                // example 130 allows skipping, 132 does not.
                boolean changed = (intValue & 0x83) == 130 ? false : z;
                int i = intValue & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changed, i)) {
                    // Only the scope bits, masked by 0xe, are forwarded to the content.
                    content.b(scope, composerImpl, intValue & 0xe);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                fo6 manager = (fo6) target;
                boolean booleanValue = (Boolean) obj;
                z24 coordinates = (z24) obj2;
                Offset offset = Offset.from(obj3);
                fn6 mode = (fn6) obj4;
                // The size packs width in the high 32 bits and height in the low 32 bits as ints,
                // while the offset packs two float bit patterns the same way.
                long size = coordinates.l();
                float maxY = (int) (size & 0xffffffffL);
                float maxX = (int) (size >> 32);
                long packed = offset.packedValue;
                float x = Float.intBitsToFloat((int) (packed >> 32));
                int inside;
                if (0.0F <= x && x <= maxX) {
                    float y = Float.intBitsToFloat((int) (packed & 0xffffffffL));
                    if (0.0F <= y && y <= maxY) {
                        inside = 1;
                    } else {
                        inside = 0;
                    }
                } else {
                    inside = 0;
                }
                long position = offset.packedValue;
                if (inside == 0) {
                    // clamp the position into the [0, size] rectangle
                    int xBits = (int) (position >> 32);
                    // Example: with a size of 100 by 50, an offset of (-5, 60) is clamped to (0,
                    // 50); points already inside are passed on unchanged.
                    float clampedX = Float.intBitsToFloat(xBits) < 0.0F ? 0.0F
                            : Float.intBitsToFloat(xBits) > maxX ? maxX : Float.intBitsToFloat(xBits);
                    int yBits = (int) (position & 0xffffffffL);
                    if (Float.intBitsToFloat(yBits) < 0.0F) {
                        // maxY is reused to hold the clamped y, keeping its old value when y is
                        // above the height.
                        maxY = 0.0F;
                    } else if (!(Float.intBitsToFloat(yBits) > maxY)) {
                        maxY = Float.intBitsToFloat(yBits);
                    }
                    position = (long) Float.floatToRawIntBits(clampedX) << 32 | Float.floatToRawIntBits(maxY) & 0xffffffffL;
                }
                long converted = manager.a(coordinates, position);
                // both halves NaN marks an unspecified position
                if ((0x7fffffff7fffffffL & converted) != 9205357640488583168L) {
                    manager.n(booleanValue);
                    manager.s = null;
                    // The same unspecified constant is passed as the second position argument.
                    manager.s(converted, 9205357640488583168L, false, mode);
                    ft2.a(manager.h);
                    manager.p(false);
                    manager.t = true;
                }
                return unit;
            }
        }
    }
}
