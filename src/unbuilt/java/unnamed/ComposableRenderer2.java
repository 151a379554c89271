/*
 * Implements a three-argument callback whose behaviour is chosen by the kind byte fixed at
 * construction, so one class serves many unrelated call sites. Kinds 0 to 12 are composable bodies
 * that take a Composer and a changed-bits int, and either emit text, sometimes after an icon, or
 * skip their group. Kinds 13 and 14 forward their arguments to other handlers. Kinds 15 to 22
 * resolve a localized label inside a replace group, and kind 23 builds a cursor bitmap from raw
 * pixels. Kind 24 and any unknown kind return the shared unit value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import android.graphics.Bitmap;

import java.nio.ByteBuffer;

import org.talrelix.terminal.KeyboardHandler;

import sh.haven.core.local.LocalSessionManager;
import sh.haven.spice.CursorData;

public final class ComposableRenderer2 implements TriFunction {
    /**
     * Picks the branch invoke takes. It is final, so a given instance always runs the same branch.
     */
    public final byte kind;

    /**
     * Sets kind to 23 without reading scope, so every instance made through this constructor
     * builds cursor bitmaps in invoke.
     */
    public ComposableRenderer2(ScopeHolder scope) {
        this.kind = 23;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2, Object obj3) {
        byte kind = this.kind;
        // Each UI branch returns this shared unit value rather than null, so callers always get a
        // non-null result from those kinds.
        UnitHolder unit = UnitHolder.INSTANCE;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                // Rendering is turned off only when bit 4 of changed is set and bit 0 is clear.
                // For example, changed 16 or 18 masks to 16 and gives false, while 0 or 17 gives
                // true.
                boolean shouldRender = (changed & 0x11) != 16;
                Composer cf = (Composer) composer;
                // The composer decides from shouldRender and the lowest changed bit whether the
                // body runs. When it does not, skipToGroupEnd keeps the composition in step with
                // the skipped group.
                if (cf.shouldExecute(shouldRender, changed & 1)) {
                    // Only kinds 0 and 12 draw an icon, and in both the icon is emitted before the
                    // text.
                    DividerComponent.drawTextLabel(
                            AndroidHelpers.getFileOpenIcon(),
                            null, null, 0L, cf, 48, 12);
                    // The text comes from JsonBuilder.create with 8.0F and a string resource id.
                    // Every other render argument except the composer and the trailing masks is
                    // left at null, zero or false.
                    TextComposable.render(
                            JsonBuilder.create(8.0F, 2131823275, cf, cf, ComposeUnits.instance),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, cf,
                            0, 0, 262142);
                } else {
                    // The skipped path emits nothing, and the method still returns unit.
                    cf.skipToGroupEnd();
                }
                return unit;
            }
            // Kinds 1 to 11 differ only in the string resource id they render as plain text. Kinds
            // 1 and 3, 6 and 8, and 9 and 11 use the same id, so each pair renders identical text.
            case 1: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                boolean shouldRender = (changed & 0x11) != 16;
                Composer cf = (Composer) composer;
                if (cf.shouldExecute(shouldRender, changed & 1)) {
                    // Looks the string up through the composer first, because render takes the
                    // resolved text rather than the id.
                    TextComposable.render(NetworkUtils.getStringResource(cf, 2131823262), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, cf, 0, 0, 262142);
                } else {
                    cf.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                boolean shouldRender = (changed & 0x11) != 16;
                Composer cf = (Composer) composer;
                if (cf.shouldExecute(shouldRender, changed & 1)) {
                    TextComposable.render(NetworkUtils.getStringResource(cf, 2131823295), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, cf, 0, 0, 262142);
                } else {
                    cf.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                boolean shouldRender = (changed & 0x11) != 16;
                Composer cf = (Composer) composer;
                if (cf.shouldExecute(shouldRender, changed & 1)) {
                    TextComposable.render(NetworkUtils.getStringResource(cf, 2131823262), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, cf, 0, 0, 262142);
                } else {
                    cf.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                boolean shouldRender = (changed & 0x11) != 16;
                Composer cf = (Composer) composer;
                if (cf.shouldExecute(shouldRender, changed & 1)) {
                    TextComposable.render(NetworkUtils.getStringResource(cf, 2131823264), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, cf, 0, 0, 262142);
                } else {
                    cf.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                boolean shouldRender = (changed & 0x11) != 16;
                Composer cf = (Composer) composer;
                if (cf.shouldExecute(shouldRender, changed & 1)) {
                    // Same pattern as kind 1, with a different resource id.
                    TextComposable.render(NetworkUtils.getStringResource(cf, 2131822711), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, cf, 0, 0, 262142);
                } else {
                    cf.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                boolean shouldRender = (changed & 0x11) != 16;
                Composer cf = (Composer) composer;
                if (cf.shouldExecute(shouldRender, changed & 1)) {
                    TextComposable.render(NetworkUtils.getStringResource(cf, 2131823336), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, cf, 0, 0, 262142);
                } else {
                    cf.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                boolean shouldRender = (changed & 0x11) != 16;
                Composer cf = (Composer) composer;
                if (cf.shouldExecute(shouldRender, changed & 1)) {
                    TextComposable.render(NetworkUtils.getStringResource(cf, 2131823338), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, cf, 0, 0, 262142);
                } else {
                    cf.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                boolean shouldRender = (changed & 0x11) != 16;
                Composer cf = (Composer) composer;
                if (cf.shouldExecute(shouldRender, changed & 1)) {
                    TextComposable.render(NetworkUtils.getStringResource(cf, 2131823336), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, cf, 0, 0, 262142);
                } else {
                    cf.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                boolean shouldRender = (changed & 0x11) != 16;
                Composer cf = (Composer) composer;
                if (cf.shouldExecute(shouldRender, changed & 1)) {
                    TextComposable.render(NetworkUtils.getStringResource(cf, 2131823337), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, cf, 0, 0, 262142);
                } else {
                    cf.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                boolean shouldRender = (changed & 0x11) != 16;
                Composer cf = (Composer) composer;
                if (cf.shouldExecute(shouldRender, changed & 1)) {
                    TextComposable.render(NetworkUtils.getStringResource(cf, 2131823339), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, cf, 0, 0, 262142);
                } else {
                    cf.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                boolean shouldRender = (changed & 0x11) != 16;
                Composer cf = (Composer) composer;
                if (cf.shouldExecute(shouldRender, changed & 1)) {
                    TextComposable.render(NetworkUtils.getStringResource(cf, 2131823337), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, cf, 0, 0, 262142);
                } else {
                    cf.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                boolean shouldRender = (changed & 0x11) != 16;
                Composer cf = (Composer) composer;
                if (cf.shouldExecute(shouldRender, changed & 1)) {
                    // Kind 12 draws the status icon with a padding modifier built from a single
                    // 4.0 value, then renders its string.
                    DividerComponent.drawTextLabel(
                            IconSet.statusIcon(),
                            null,
                            MailScreensKt.paddingEachSideDefault(ComposeUnits.instance, 0.0F, 0.0F, 4.0F, 0.0F, 11),
                            0L, cf, 432, 8);
                    TextComposable.render(
                            NetworkUtils.getStringResource(cf, 2131823407),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, cf,
                            0, 0, 262142);
                } else {
                    cf.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                // Passes the three integers through unchanged and returns the handler's result.
                // Unboxing throws NullPointerException if any argument is null.
                return KeyboardHandler.a((Integer) obj1, (Integer) obj2, (Integer) obj3);
            }
            case 14: {
                byte[] data = (byte[]) obj1;
                // The byte array is the first argument here but is passed to handleData last.
                return LocalSessionManager.handleData((Integer) obj2, (Integer) obj3, data);
            }
            case 15: {
                ConditionType type = (ConditionType) obj1;
                Composer composer = (Composer) obj2;
                Composer cf = (Composer) composer;
                // Opens a replace group with a fixed key so the string lookup has its own group.
                // endReplaceGroup closes it once the string is resolved.
                cf.startReplaceGroup(-1044796168);
                int resId;
                // Maps the enum ordinal to a resource id and covers ordinals 0 to 4. Reordering
                // the enum constants would change which label each value shows.
                switch (type.ordinal()) {
                    case 0:
                        resId = 2131821930;
                        break;
                    case 1:
                        resId = 2131821933;
                        break;
                    case 2:
                        resId = 2131821932;
                        break;
                    case 3:
                        resId = 2131821934;
                        break;
                    case 4:
                        resId = 2131821931;
                        break;
                    default:
                        // An ordinal outside the handled range goes to Unreachable.fail and then
                        // returns null.
                        Unreachable.fail();
                        return null;
                }
                String result = NetworkUtils.getStringResource(cf, resId);
                cf.endReplaceGroup();
                return result;
            }
            case 16: {
                ConditionValue value = (ConditionValue) obj1;
                Composer composer = (Composer) obj2;
                Composer cf = (Composer) composer;
                cf.startReplaceGroup(1325479039);
                // Unlike the neighbouring kinds, the text comes from ArrayUtils.resolveText rather
                // than a fixed id table.
                String result = ArrayUtils.resolveText(value, cf);
                cf.endReplaceGroup();
                return result;
            }
            case 17: {
                ActionType type = (ActionType) obj1;
                Composer composer = (Composer) obj2;
                Composer cf = (Composer) composer;
                cf.startReplaceGroup(1820015422);
                int resId;
                // Seven ordinals, 0 to 6, are mapped. The ids are not in ordinal order, so each
                // pairing must be kept individually.
                switch (type.ordinal()) {
                    case 0:
                        resId = 2131821911;
                        break;
                    case 1:
                        resId = 2131821912;
                        break;
                    case 2:
                        resId = 2131821910;
                        break;
                    case 3:
                        resId = 2131821917;
                        break;
                    case 4:
                        resId = 2131821913;
                        break;
                    case 5:
                        resId = 2131821908;
                        break;
                    case 6:
                        resId = 2131821914;
                        break;
                    default:
                        Unreachable.fail();
                        return null;
                }
                String result = NetworkUtils.getStringResource(cf, resId);
                cf.endReplaceGroup();
                return result;
            }
            case 18: {
                // Kinds 18, 19 and 20 resolve the same label through
                // ComposeNetworkUi.getLabelResId and differ only in their group key.
                LabelSpec label = (LabelSpec) obj1;
                Composer composer = (Composer) obj2;
                Composer cf = (Composer) composer;
                cf.startReplaceGroup(564959151);
                String result = NetworkUtils.getStringResource(cf, ComposeNetworkUi.getLabelResId(label));
                cf.endReplaceGroup();
                return result;
            }
            case 19: {
                LabelSpec label = (LabelSpec) obj1;
                Composer composer = (Composer) obj2;
                Composer cf = (Composer) composer;
                cf.startReplaceGroup(396648472);
                String result = NetworkUtils.getStringResource(cf, ComposeNetworkUi.getLabelResId(label));
                cf.endReplaceGroup();
                return result;
            }
            case 20: {
                LabelSpec label = (LabelSpec) obj1;
                Composer composer = (Composer) obj2;
                Composer cf = (Composer) composer;
                cf.startReplaceGroup(2073671799);
                String result = NetworkUtils.getStringResource(cf, ComposeNetworkUi.getLabelResId(label));
                cf.endReplaceGroup();
                return result;
            }
            case 21: {
                InlineImageSettings s = (InlineImageSettings) obj1;
                Composer composer = (Composer) obj2;
                Composer acf = (Composer) composer;
                acf.startReplaceGroup(-1991420826);
                int resId;
                // Three ordinals, 0 to 2, are mapped here, and kind 22 follows the same shape for
                // SyncMode.
                switch (s.ordinal()) {
                    case 0:
                        resId = 2131822411;
                        break;
                    case 1:
                        resId = 2131822410;
                        break;
                    case 2:
                        resId = 2131822409;
                        break;
                    default:
                        Unreachable.fail();
                        return null;
                }
                String result = NetworkUtils.getStringResource(acf, resId);
                acf.endReplaceGroup();
                return result;
            }
            case 22: {
                SyncMode m = (SyncMode) obj1;
                Composer composer = (Composer) obj2;
                Composer acf = (Composer) composer;
                acf.startReplaceGroup(-1819935431);
                int resId;
                switch (m.ordinal()) {
                    case 0:
                        resId = 2131822615;
                        break;
                    case 1:
                        resId = 2131822613;
                        break;
                    case 2:
                        resId = 2131822614;
                        break;
                    default:
                        Unreachable.fail();
                        return null;
                }
                String result = NetworkUtils.getStringResource(acf, resId);
                acf.endReplaceGroup();
                return result;
            }
            case 23: {
                CursorData cursorData = (CursorData) obj1;
                int width = (Integer) obj2;
                int height = (Integer) obj3;
                // createBitmap throws if width or height is zero or less.
                Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // ARGB_8888 uses 4 bytes per pixel, so getPixels must hold at least width * height
                // * 4 bytes, for example 4096 for a 32 by 32 cursor. copyPixelsFromBuffer throws
                // if the buffer is too small.
                bmp.copyPixelsFromBuffer(ByteBuffer.wrap(cursorData.getPixels()));
                return bmp;
            }
            case 24: {
                // Kind 24 and the default branch both do nothing and return unit, so an unknown
                // kind returns without throwing.
                return unit;
            }
            default: {
                return unit;
            }
        }
    }

    /**
     * kind picks the branch that invoke will take for this instance.
     */
    public ComposableRenderer2(byte kind) {
        this.kind = kind;
    }
}
