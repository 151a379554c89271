/*
 * Composables that draw an ImageVector as a tinted, optionally labelled icon. drawTextLabel
 * resolves defaults for an omitted modifier and colour, remembers a painter and hands off to
 * drawLabelContent. drawLabelContent remembers a tint filter, adds a semantics description when
 * str is non-null and paints into a box. Both functions track per-argument change bits in the
 * Compose flag layout and register restart lambdas with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class TextLabelComponents {
    public static final Modifier defaultModifier;

    static {
        // Shared size modifier applied when the painter has no usable intrinsic size.
        defaultModifier = ModifierOps.withModifier(EmptyModifier.instance, DispatcherKey.sizeModifier);
    }

    /**
     * i carries the caller's change bits, three per argument above bit 0. In i2, bit 4 marks bz
     * omitted and bit 8 marks j omitted.
     */
    public static final void drawTextLabel(ImageVector qh, String str, Modifier bz, long j, Composer mu, int i, int i2) {
        Composer w = (Composer)mu;
        w.startRestartGroup(-126890956);
        int flags = i;
        if ((i & 6) == 0) {
            if (w.changed(qh)) {
                flags |= 4;
            } else {
                flags |= 2;
            }
        }
        if ((i & 0x30) == 0) {
            if (w.changed(str)) {
                flags |= 32;
            } else {
                flags |= 16;
            }
        }
        // With bz omitted (i2 bit 2), its slot is marked 0x180 without a comparison, and
        // Modifier replaces it below.
        if ((i2 & 4) != 0) {
            flags |= 0x180;
        } else if ((i & 0x180) == 0) {
            if (w.changed(bz)) {
                flags |= 256;
            } else {
                flags |= 128;
            }
        }
        // When j is omitted (i2 bit 8), its slot is also recorded as 1024, unchanged, without
        // calling changed.
        if ((i & 0xc00) == 0) {
            if ((i2 & 8) == 0 && w.changed(j)) {
                flags |= 2048;
            } else {
                flags |= 1024;
            }
        }
        // 0x493 picks bit 0 and the unchanged marker of each of the four slots, and 1170 is 0x492.
        // So the body is skipped only when all four arguments are unchanged and bit 0 is clear.
        if (w.shouldExecute((flags & 0x493) != 1170, flags & 1)) {
            w.startDefaults();
            // Defaults are computed on a fresh call or when invalidated. Otherwise skipToGroupEnd
            // keeps the earlier values, but j's change bits are still cleared.
            if ((i & 1) == 0 || w.getDefaultsInvalid()) {
                if ((i2 & 4) != 0) {
                    bz = EmptyModifier.instance;
                }
                if ((i2 & 8) != 0) {
                    j = ((AvatarColor)w.consume(LocalValues.contentColor)).value;
                    // Clearing 0x1C00 (0xFFFFE3FF is its complement) drops j's change bits,
                    // because j now comes from the contentColor composition local rather than from
                    // the caller.
                    flags &= 0xFFFFE3FF;
                }
            }
            else {
                w.skipToGroupEnd();
                if ((i2 & 8) != 0) {
                    flags &= 0xFFFFE3FF;
                }
            }
            w.endDefaults();
            BasePainterModifier painter = DimensionMeasurer.rememberPainter(qh, w);
            // The painter's slot is passed as a fixed 8 instead of qh's bits, while str, bz and j
            // keep theirs; bit 0 is dropped.
            drawLabelContent(painter, str, bz, j, w, flags & 0x70 | 8 | flags & 0x380 | flags & 0x1C00);
        }
        else {
            w.skipToGroupEnd();
        }
        ScopeUpdateScope z = w.endRestartGroup();
        if (z != null) {
            z.updateScope((kotlin.jvm.functions.Function2) new TextLabelRestart(qh, str, bz, j, i, i2));
        }
    }

    public static final void drawLabelContent(BasePainterModifier ti, String str, Modifier bz, long j, Composer mu, int i) {
        boolean z;
        Modifier bz2;
        Composer w = (Composer)mu;
        w.startRestartGroup(-2142239481);
        int flags = i;
        if ((i & 6) == 0) {
            if (w.changedInstance(ti)) {
                flags |= 4;
            } else {
                flags |= 2;
            }
        }
        if ((i & 0x30) == 0) {
            if (w.changed(str)) {
                flags |= 32;
            } else {
                flags |= 16;
            }
        }
        if ((i & 0x180) == 0) {
            if (w.changed(bz)) {
                flags |= 256;
            } else {
                flags |= 128;
            }
        }
        if ((i & 0xc00) == 0) {
            if (w.changed(j)) {
                flags |= 2048;
            } else {
                flags |= 1024;
            }
        }
        if (w.shouldExecute((flags & 0x493) != 1170, flags & 1)) {
            w.startDefaults();
            if ((i & 1) != 0 && !w.getDefaultsInvalid()) {
                w.skipToGroupEnd();
            }
            w.endDefaults();
            Object p;
            // j is compared again only when its slot is uncertain. With slot bits 0 (nothing
            // supplied), 0 ^ 0xC00 = 0xC00 exceeds 0x800, so changed(j) decides. Slot 0x400
            // (unchanged) gives 0x800 and skips the check, and slot 0x800 forces true.
            if ((((flags & 0x1C00) ^ 0xC00) > 0x800 && w.changed(j)) || (flags & 0xC00) == 0x800) {
                z = true;
            }
            else {
                z = false;
            }
            p = w.rememberedValue();
            if (z || p == Composables.empty) {
                // An unspecified colour remembers null, so no tint is applied; any other colour
                // gets a TintFilter.
                p = ValueComparisons.sameValue(j, AvatarColor.unspecified) ? null : new TintFilter(j, 5);
                w.updateRememberedValue(p);
            }
            TintFilter tint = (TintFilter)p;
            Modifier sizeModifier = EmptyModifier.instance;
            if (str != null) {
                // The labelled and unlabelled branches use separate replace groups with distinct
                // keys, so one branch never reads slots the other remembered.
                w.startReplaceGroup(-536990979);                
                Object p2 = w.rememberedValue();
                // The semantics lambda is rebuilt when str's slot says changed (32) or nothing has
                // been remembered yet.
                if ((flags & 0x70) == 32 || p2 == Composables.empty) {
                    p2 = new ComposerEmptySlot(str, (byte) 17);
                    w.updateRememberedValue(p2);
                }
                bz2 = SemanticsOps.semantics(sizeModifier, false, (Function1) p2);
                w.endReplaceGroup();
            }
            else {
                w.startReplaceGroup(-536832197);
                w.endReplaceGroup();
                bz2 = sizeModifier;
            }
            // a packed pair of NaN floats marks an unspecified size
            long d = ti.intrinsicSize();
            if (!FloatUtils.packedEquals(d, 9205357640488583168L)) {
                long d1 = ti.intrinsicSize();
                // A size whose width and height are both infinite is treated like an unspecified
                // one and also gets defaultModifier. A 24 by 24 icon adds nothing and takes its
                // size from bz.
                if (Float.isInfinite(Float.intBitsToFloat((int) (d1 >> 32)))
                        && Float.isInfinite(Float.intBitsToFloat((int) (d1 & 0xffffffffL)))) {
                    sizeModifier = TextLabelComponents.defaultModifier;
                }
            }
            else {
                sizeModifier = TextLabelComponents.defaultModifier;
            }
            // Modifier order is the caller's modifier, then the fallback size, then painting with
            // fit scaling and the tint, and semantics last.
            BoxLayouts.box(CommonUtils.paint(bz.then(sizeModifier), ti, ScaleModes.fit, tint, 22).then(bz2), w, 0);
        }
        else {
            w.skipToGroupEnd();
        }
        ScopeUpdateScope z2 = w.endRestartGroup();
        if (z2 != null) {
            // Registers a LabelContentRestart with the original arguments and flags, so this
            // function can recompose on its own.
            z2.updateScope((kotlin.jvm.functions.Function2) new LabelContentRestart(ti, str, bz, j, i));
        }
    }
}
