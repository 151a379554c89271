/*
 * Serves as one two-argument callback whose id byte chooses among unrelated jobs. Ids 0 to 9 get
 * the View of a LayoutNode through DispatcherKey.viewOf and set one property on it from the second
 * argument. Ids 10 to 12 do string work: 10 hands both arguments to BLEInterface.d, and 11 and 12
 * each add one element to comma-separated text. Ids 13 to 28 take a Composer and an int of change
 * flags, then emit one Text or Icon, emit nothing, or skip the group. Every id outside 0 to 28
 * falls to the default, which draws a vector icon built once and cached.
 */
package unnamed;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import android.view.View;

import java.util.ArrayList;

import network.reticulum.interfaces.ble.BLEInterface;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewSetterDispatcher implements Function2 {
    public final byte $id;

    public ViewSetterDispatcher(byte b) {
        $id = b;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        byte id = this.$id;
        // Used only by ids 21 and 22 to size their icons.
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        // Doubles as the zero used by every dirty check and as the default layout direction in id
        // 2.
        int i = 0;
        Unit unit = Unit.INSTANCE;
        switch (id) {
            case 0:
                {
                    LayoutNode node = (LayoutNode) o;
                    LifecycleOwner owner = (LifecycleOwner) o1;
                    // Ids 0 to 9 all cast the first argument to LayoutNode and the second to the
                    // setter's type; a wrong type throws ClassCastException.
                    DispatcherKey.viewOf(node).setLifecycleOwner(owner);
                    return unit;
                }
            case 1:
                {
                    LayoutNode node = (LayoutNode) o;
                    SavedStateRegistryOwner owner = (SavedStateRegistryOwner) o1;
                    DispatcherKey.viewOf(node).setSavedStateRegistryOwner(owner);
                    return unit;
                }
            case 2:
                {
                    LayoutNode node = (LayoutNode) o;
                    LayoutDirection layoutDirection = (LayoutDirection) o1;
                    View view = DispatcherKey.viewOf(node);
                    // Compose LayoutDirection has Ltr at ordinal 0 and Rtl at 1, matching View's
                    // LAYOUT_DIRECTION_LTR of 0 and LAYOUT_DIRECTION_RTL of 1, so ordinal 1 sets i
                    // to 1 and ordinal 0 leaves it at 0.
                    int ordinal = layoutDirection.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            // Any other ordinal returns null instead of Unit and leaves the view
                            // untouched.
                            WhenChecks.noBranchMatched();
                            return null;
                        }
                        i = 1;
                    }
                    view.setLayoutDirection(i);
                    return unit;
                }
            case 3:
                {
                    LayoutNode node = (LayoutNode) o;
                    Function1 block = (Function1) o1;
                    // Ids 3 to 7 each store a Function1 block on the view; only the setter
                    // differs.
                    DispatcherKey.viewOf(node).setResetBlock(block);
                    return unit;
                }
            case 4:
                {
                    LayoutNode node = (LayoutNode) o;
                    Function1 block = (Function1) o1;
                    DispatcherKey.viewOf(node).setUpdateBlock(block);
                    return unit;
                }
            case 5:
                {
                    LayoutNode node = (LayoutNode) o;
                    Function1 block = (Function1) o1;
                    DispatcherKey.viewOf(node).setReleaseBlock(block);
                    return unit;
                }
            case 6:
                {
                    LayoutNode node = (LayoutNode) o;
                    Function1 block = (Function1) o1;
                    // Id 6 makes the same call as id 4, and id 7 the same call as id 5.
                    DispatcherKey.viewOf(node).setUpdateBlock(block);
                    return unit;
                }
            case 7:
                {
                    LayoutNode node = (LayoutNode) o;
                    Function1 block = (Function1) o1;
                    DispatcherKey.viewOf(node).setReleaseBlock(block);
                    return unit;
                }
            case 8:
                {
                    LayoutNode node = (LayoutNode) o;
                    Modifier viewModifier = (Modifier) o1;
                    DispatcherKey.viewOf(node).setModifier(viewModifier);
                    return unit;
                }
            case 9:
                {
                    LayoutNode node = (LayoutNode) o;
                    Density density = (Density) o1;
                    DispatcherKey.viewOf(node).setDensity(density);
                    return unit;
                }
            case 10:
                // Both arguments are cast and passed through, and whatever the call returns is
                // returned as is.
                return BLEInterface.d((String) o, (BLEInterface.BlacklistEntry) o1);
            case 11:
                {
                    String s = (String) o;
                    CoroutineElement element = (CoroutineElement) o1;
                    // Both arguments must be non-null, since getClass throws NullPointerException
                    // otherwise.
                    s.getClass();
                    element.getClass();
                    // Works as a fold step: an empty accumulator yields just the element, so ""
                    // then A then B gives "A" and then "A, B".
                    return s.length() == 0 ? element.toString() : new StringBuilder(s).append(", ").append(element).toString();
                }
            case 12:
                {
                    StringBuilder builder = (StringBuilder) o;
                    ContextElement element = (ContextElement) o1;
                    // The separator is added only when the builder holds more than one character,
                    // so a builder with one leading character gets no comma before its first
                    // element: "(" then A then B reads "(A" and then "(A, B".
                    if (builder.length() > 1) {
                        builder.append(", ");
                    }
                    return builder.append(element);
                }
            case 13:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // The flags int drives the skip check: if its low two bits equal 2, dirty is
                    // 0, and any other value gives 1, with bit 0 passed on as lowBit. For 2, dirty
                    // and lowBit are both 0; for 3, both are 1; for 0, dirty is 1 and lowBit 0.
                    // Every Composer branch below computes the two values the same way.
                    int dirty = (intValue & 3) != 2 ? 1 : i;
                    int lowBit = intValue & 1;
                    Composer impl = (Composer) composer;
                    // When shouldExecute returns false, the branch skips to the end of its group
                    // instead of emitting anything.
                    if (impl.shouldExecute(dirty != 0, lowBit)) {
                        Text.drawText(StringResources.getStringResource(impl, 2131822223), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                impl, 0, 0, 262142);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 14:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    int dirty = (intValue & 3) != 2 ? 1 : i;
                    int lowBit = intValue & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(dirty != 0, lowBit)) {
                        // The icon comes from getAutoMirroredArrowBack, with a resource string as
                        // its description; id 23 repeats this with the same icon and string.
                        Icon.drawIcon(MaterialUiKt.getAutoMirroredArrowBack(), StringResources.getStringResource(impl, 2131822309), null, 0L, impl, 0, 12);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 15:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    int dirty = (intValue & 3) != 2 ? 1 : i;
                    int lowBit = intValue & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(dirty != 0, lowBit)) {
                        // Id 24 draws this same delete icon but with a different resource string.
                        Icon.drawIcon(DeleteIconKt.getDeleteIcon(), StringResources.getStringResource(impl, 2131822219), null, 0L, impl, 0, 12);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 16:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    int dirty = (intValue & 3) != 2 ? 1 : i;
                    int lowBit = intValue & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(dirty != 0, lowBit)) {
                        // Same pattern as id 13, with a different string resource; ids 17, 20, 25,
                        // 26 and 27 follow it too.
                        Text.drawText(StringResources.getStringResource(impl, 2131822221), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                impl, 0, 0, 262142);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 17:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    int dirty = (intValue & 3) != 2 ? 1 : i;
                    int lowBit = intValue & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(dirty != 0, lowBit)) {
                        Text.drawText(StringResources.getStringResource(impl, 2131822220), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                impl, 0, 0, 262142);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 18:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    int dirty = (intValue & 3) != 2 ? 1 : i;
                    int lowBit = intValue & 1;
                    Composer impl = (Composer) composer;
                    // Ids 18 and 19 never emit anything; they only skip the group when
                    // shouldExecute returns false.
                    if (!impl.shouldExecute(dirty != 0, lowBit)) {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 19:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    int dirty = (intValue & 3) != 2 ? 1 : i;
                    int lowBit = intValue & 1;
                    Composer impl = (Composer) composer;
                    if (!impl.shouldExecute(dirty != 0, lowBit)) {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 20:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    int dirty = (intValue & 3) != 2 ? 1 : i;
                    int lowBit = intValue & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(dirty != 0, lowBit)) {
                        Text.drawText(StringResources.getStringResource(impl, 2131822263), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                impl, 0, 0, 262142);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 21:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    int dirty = (intValue & 3) != 2 ? 1 : i;
                    int lowBit = intValue & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(dirty != 0, lowBit)) {
                        // Ids 21 and 22 also pass a modifier that sizes the icon to 18, plus the
                        // value 384; the other icon branches pass null and 0 in those places.
                        Icon.drawIcon(ContentCopyIconKt.getContentCopyIcon(), StringResources.getStringResource(impl, 2131822254), SizeModifiers.size(modifier, 18.0F), 0L, impl, 384, 8);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 22:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    int dirty = (intValue & 3) != 2 ? 1 : i;
                    int lowBit = intValue & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(dirty != 0, lowBit)) {
                        Icon.drawIcon(AdbClient.getIcon(), StringResources.getStringResource(impl, 2131822255), SizeModifiers.size(modifier, 18.0F), 0L, impl, 384, 8);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 23:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    int dirty = (intValue & 3) != 2 ? 1 : i;
                    int lowBit = intValue & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(dirty != 0, lowBit)) {
                        // Identical to id 14.
                        Icon.drawIcon(MaterialUiKt.getAutoMirroredArrowBack(), StringResources.getStringResource(impl, 2131822309), null, 0L, impl, 0, 12);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 24:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    int dirty = (intValue & 3) != 2 ? 1 : i;
                    int lowBit = intValue & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(dirty != 0, lowBit)) {
                        Icon.drawIcon(DeleteIconKt.getDeleteIcon(), StringResources.getStringResource(impl, 2131822253), null, 0L, impl, 0, 12);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 25:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    int dirty = (intValue & 3) != 2 ? 1 : i;
                    int lowBit = intValue & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(dirty != 0, lowBit)) {
                        Text.drawText(StringResources.getStringResource(impl, 2131822369), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                impl, 0, 0, 262142);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 26:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    int dirty = (intValue & 3) != 2 ? 1 : i;
                    int lowBit = intValue & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(dirty != 0, lowBit)) {
                        Text.drawText(StringResources.getStringResource(impl, 2131822257), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                impl, 0, 0, 262142);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 27:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    int dirty = (intValue & 3) != 2 ? 1 : i;
                    int lowBit = intValue & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(dirty != 0, lowBit)) {
                        Text.drawText(StringResources.getStringResource(impl, 2131822308), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                impl, 0, 0, 262142);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 28:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    int dirty = (intValue & 3) != 2 ? 1 : i;
                    int lowBit = intValue & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(dirty != 0, lowBit)) {
                        // Uses the icon from IconsKt with its own description string and the same
                        // trailing arguments as id 14.
                        Icon.drawIcon(IconsKt.getIcon(), StringResources.getStringResource(impl, 2131820955), null, 0L, impl, 0, 12);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    int dirty = (intValue & 3) != 2 ? 1 : i;
                    int lowBit = intValue & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(dirty != 0, lowBit)) {
                        // Lazily built and cached "Filled.Send" vector icon
                        ImageVector icon = ResultKt.sendIcon;
                        if (icon == null) {
                            // Both the size and the viewport are 24 by 24.
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Send", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = VectorPaths.DEFAULT_FILL_TYPE;
                            SolidColor fill = new SolidColor(Colors.FILL);
                            // 32 is only the starting capacity of the list; six nodes are added
                            // here.
                            ArrayList list = new ArrayList<>(32);
                            list.add(new MoveTo(2.01F, 21.0F));
                            list.add(new LineTo(23.0F, 12.0F));
                            list.add(new LineTo(2.01F, 3.0F));
                            list.add(new LineTo(2.0F, 10.0F));
                            // Relative nodes start from the last point: (2, 10) plus (15, 2)
                            // reaches (17, 12), then minus 15 and plus 2 reaches (2, 14), and
                            // ClosePath finishes the shape.
                            list.add(new RelativeLineTo(15.0F, 2.0F));
                            list.add(new RelativeLineTo(-15.0F, 2.0F));
                            icon = VectorBuilders.closeAndBuild(list, ClosePath.INSTANCE, builder, list, fill);
                            ResultKt.sendIcon = icon;
                        }
                        // Draws with the cached vector, whether it was just built or reused from
                        // an earlier call.
                        Icon.drawIcon(icon, StringResources.getStringResource(impl, 2131820963), null, 0L, impl, 0, 12);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
