/*
 * Renders one fixed piece of localized text inside composable content, with the byte variant
 * choosing which string resource is shown. Every branch casts its three arguments to a scope, a
 * Composer and an Integer of change bits, and null-checks the scope. It then passes two values
 * derived from those bits to composerImpl.shouldExecute. If that returns true, the branch looks
 * the string up through NetworkUtils.getString and hands it to TextComposable.render; otherwise it
 * calls skipToGroupEnd. Only variant 15 wraps its text in a padded, full-width layout node with
 * muted color and body style, and only variant 9 applies the label style.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Holds no state beyond the final variant byte, so one instance per variant can be reused across
 * calls.
 */
public final class ResourceTextRenderer implements TriFunction {
    /**
     * Chooses the branch in invoke: 0 to 28 each have a case, and any other byte, negatives
     * included, falls to the default case.
     */
    public final byte variant;

    /**
     * The byte is stored as given with no range check; an out-of-range value is not rejected here
     * and simply reaches the default branch.
     */
    public ResourceTextRenderer(byte b) {
        this.variant = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each variant shows one string resource; the change bits let the composer skip unchanged calls
        switch (this.variant) {
            // Variant 0 shows resource 2131820974, the same id used by variants 2, 3, 14, 17, 24,
            // 26 and 28, and, with the label style, by 9.
            case 0: {
                // A wrong argument type throws ClassCastException here, before any composition
                // work starts.
                SlotScope scope = (SlotScope) obj;
                Composer composer = (Composer) obj2;
                // changed arrives boxed; unboxing a null Integer throws NullPointerException.
                int changed = (Integer) obj3;
                // getClass throws NullPointerException on a null scope, which makes this a
                // non-null check; the scope is not used after it.
                scope.getClass();
                // Only bits 0 and 4 of changed matter: changed 16 gives 16 & 17 = 16, so
                // mustCompose is false; changed 17 gives 17 and changed 0 gives 0, so both make it
                // true.
                boolean mustCompose = (changed & 0x11) != 16;
                Composer composerImpl = (Composer) composer;
                // shouldExecute also receives bit 0 of changed; when it returns false the branch
                // calls skipToGroupEnd instead, so the composer's groups stay balanced either way.
                if (composerImpl.shouldExecute(mustCompose, changed & 1)) {
                    // Apart from the text and the composer, every argument is null, zero or false,
                    // and the final value 262142 is the same in every plain branch.
                    TextComposable.render(NetworkUtils.getString(composerImpl, 2131820974), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    // Skipping leaves the text emitted on an earlier pass in place.
                    composerImpl.skipToGroupEnd();
                }
                // Both paths return the Unit singleton, because invoke must produce an Object.
                return UnitHolder.INSTANCE;
            }
            // Variant 1 uses resource 2131822875, which no other variant shares; otherwise it runs
            // exactly the steps of variant 0.
            case 1: {
                SlotScope scope = (SlotScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean mustCompose = (changed & 0x11) != 16;
                Composer composerImpl = (Composer) composer;
                // shouldExecute gets the same two inputs in every branch, so all variants skip
                // under the same change conditions.
                if (composerImpl.shouldExecute(mustCompose, changed & 1)) {
                    TextComposable.render(NetworkUtils.getString(composerImpl, 2131822875), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Variants 2 and 3 match variant 0 step for step, resource included, so either byte
            // produces the same text.
            case 2: {
                SlotScope scope = (SlotScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean mustCompose = (changed & 0x11) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(mustCompose, changed & 1)) {
                    TextComposable.render(NetworkUtils.getString(composerImpl, 2131820974), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Same output as variant 0; see there for how the change bits are read.
            case 3: {
                SlotScope scope = (SlotScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean mustCompose = (changed & 0x11) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(mustCompose, changed & 1)) {
                    TextComposable.render(NetworkUtils.getString(composerImpl, 2131820974), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Variant 4 shows resource 2131822871, found in no other branch.
            case 4: {
                SlotScope scope = (SlotScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean mustCompose = (changed & 0x11) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(mustCompose, changed & 1)) {
                    TextComposable.render(NetworkUtils.getString(composerImpl, 2131822871), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Variant 5 shows resource 2131822886, which variant 11 also shows.
            case 5: {
                SlotScope scope = (SlotScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean mustCompose = (changed & 0x11) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(mustCompose, changed & 1)) {
                    TextComposable.render(NetworkUtils.getString(composerImpl, 2131822886), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Variant 6 shows resource 2131822749, used only here.
            case 6: {
                SlotScope scope = (SlotScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean mustCompose = (changed & 0x11) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(mustCompose, changed & 1)) {
                    TextComposable.render(NetworkUtils.getString(composerImpl, 2131822749), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Variant 7 shows resource 2131822748, used only here; its skip logic matches every
            // other branch.
            case 7: {
                SlotScope scope = (SlotScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean mustCompose = (changed & 0x11) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(mustCompose, changed & 1)) {
                    TextComposable.render(NetworkUtils.getString(composerImpl, 2131822748), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Variant 8 shows resource 2131822752, used only here.
            case 8: {
                SlotScope scope = (SlotScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean mustCompose = (changed & 0x11) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(mustCompose, changed & 1)) {
                    TextComposable.render(NetworkUtils.getString(composerImpl, 2131822752), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Variant 9 repeats variant 0's resource, but it is the only branch besides 15 that
            // passes a style.
            case 9: {
                SlotScope scope = (SlotScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean mustCompose = (changed & 0x11) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(mustCompose, changed & 1)) {
                    // labelStyle is read from the TypographyLocals.LOCAL composition local through
                    // TextStyleHolder.of on each executed pass; with a style supplied, the final
                    // argument is 131070 instead of 262142.
                    TextComposable.render(NetworkUtils.getString(composerImpl, 2131820974), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyleHolder.of(composerImpl, TypographyLocals.LOCAL).labelStyle, composerImpl, 0, 0, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Variants 10 and 12 both show resource 2131822882 and are otherwise identical.
            case 10: {
                SlotScope scope = (SlotScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean mustCompose = (changed & 0x11) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(mustCompose, changed & 1)) {
                    TextComposable.render(NetworkUtils.getString(composerImpl, 2131822882), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Same resource and steps as variant 5.
            case 11: {
                SlotScope scope = (SlotScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean mustCompose = (changed & 0x11) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(mustCompose, changed & 1)) {
                    TextComposable.render(NetworkUtils.getString(composerImpl, 2131822886), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Same text as variant 10.
            case 12: {
                SlotScope scope = (SlotScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean mustCompose = (changed & 0x11) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(mustCompose, changed & 1)) {
                    TextComposable.render(NetworkUtils.getString(composerImpl, 2131822882), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Resource 2131822885 appears only in variant 13.
            case 13: {
                SlotScope scope = (SlotScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean mustCompose = (changed & 0x11) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(mustCompose, changed & 1)) {
                    TextComposable.render(NetworkUtils.getString(composerImpl, 2131822885), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Another branch identical to variant 0.
            case 14: {
                SlotScope scope = (SlotScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean mustCompose = (changed & 0x11) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(mustCompose, changed & 1)) {
                    TextComposable.render(NetworkUtils.getString(composerImpl, 2131820974), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Variant 15 is the only branch that emits its own layout node around the text. It
            // also casts the first argument to ContentScope rather than SlotScope, so callers must
            // pass that type for this variant or get ClassCastException.
            case 15: {
                ContentScope scope = (ContentScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean mustCompose = (changed & 0x11) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(mustCompose, changed & 1)) {
                    Modifier modifier = MailScreensKt.pad(DimensionUtils.fillWidth(ComposeUnits.EMPTY, 1.0f), 0.0f, 48.0f, 1);
                    // The measure policy uses the default alignment with the boolean false; it is
                    // set on the node below before the text child is emitted.
                    MeasurePolicy measurePolicy = BoxPolicies.create(ComposeKeys.defaultAlignment, false);
                    // The composite key hash is a long folded to an int by Long.hashCode, which
                    // XORs its upper and lower 32 bits; the result is stored on the node through
                    // setKeyHash.
                    int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    // The locals and the materialized modifier are both read before
                    // startReusableNode and applied to the node after it is created or reused.
                    CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierSupport.materialize(composerImpl, modifier);
                    // On a non-null reference, getClass only acts as a null check on the companion
                    // and has no other effect.
                    UiNode.COMPANION.getClass();
                    // startReusableNode opens the node group that endNode closes below; every
                    // executed path through this branch reaches endNode, which keeps the
                    // composer's groups balanced.
                    composerImpl.startReusableNode();
                    // While the composer is inserting, a new node comes from
                    // UiNodeFactories.DEFAULT; otherwise the existing node is reused through
                    // useNode.
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(UiNodeFactories.DEFAULT);
                    } else {
                        composerImpl.useNode();
                    }
                    // Values are written onto the node opened above in this order: measure policy,
                    // locals, key hash, sync, and last the modifier.
                    NodeUpdater.set(composerImpl, ComposeKeys.setMeasurePolicy, measurePolicy);
                    NodeUpdater.set(composerImpl, ComposeKeys.setLocals, locals);
                    Integer keyHashValue = keyHash;
                    NodeUpdater.set(composerImpl, ComposeKeys.setKeyHash, keyHashValue);
                    NodeUpdater.sync(composerImpl);
                    NodeUpdater.set(composerImpl, ComposeKeys.setModifier, materialized);
                    // The text is the node's only child; resource 2131822797 appears in no other
                    // branch.
                    String text = NetworkUtils.getString(composerImpl, 2131822797);
                    // bodyStyle comes from the same typography local that variant 9 reads
                    // labelStyle from.
                    TextStyle style = TextStyleHolder.of(composerImpl, TypographyLocals.LOCAL).bodyStyle;
                    // Unlike the plain branches, this passes mutedColor from the ColorKey local as
                    // the third argument, plus the body style, and uses 131066 as the final
                    // argument.
                    TextComposable.render(text, null, ColorValue.of(composerImpl, ColorKey.LOCAL).mutedColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composerImpl, 0, 0, 131066);
                    // Closes the node opened by startReusableNode; when shouldExecute is false,
                    // neither the open nor the close runs.
                    composerImpl.endNode();
                } else {
                    // Skipping here leaves the node and text emitted on an earlier pass as they
                    // were.
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Resource 2131822781 is used only by variant 16.
            case 16: {
                SlotScope scope = (SlotScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean mustCompose = (changed & 0x11) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(mustCompose, changed & 1)) {
                    TextComposable.render(NetworkUtils.getString(composerImpl, 2131822781), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Identical to variant 0.
            case 17: {
                SlotScope scope = (SlotScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean mustCompose = (changed & 0x11) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(mustCompose, changed & 1)) {
                    TextComposable.render(NetworkUtils.getString(composerImpl, 2131820974), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Variants 18 and 19 use the consecutive ids 2131822922 and 2131822923.
            case 18: {
                SlotScope scope = (SlotScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean mustCompose = (changed & 0x11) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(mustCompose, changed & 1)) {
                    TextComposable.render(NetworkUtils.getString(composerImpl, 2131822922), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Same steps as variant 18, with the next resource id.
            case 19: {
                SlotScope scope = (SlotScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean mustCompose = (changed & 0x11) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(mustCompose, changed & 1)) {
                    TextComposable.render(NetworkUtils.getString(composerImpl, 2131822923), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Variants 20 and 21 likewise use the consecutive ids 2131822941 and 2131822942.
            case 20: {
                SlotScope scope = (SlotScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean mustCompose = (changed & 0x11) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(mustCompose, changed & 1)) {
                    TextComposable.render(NetworkUtils.getString(composerImpl, 2131822941), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            case 21: {
                SlotScope scope = (SlotScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean mustCompose = (changed & 0x11) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(mustCompose, changed & 1)) {
                    TextComposable.render(NetworkUtils.getString(composerImpl, 2131822942), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Variants 22 and 23 show 2131820990 and 2131820994, each found nowhere else.
            case 22: {
                SlotScope scope = (SlotScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean mustCompose = (changed & 0x11) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(mustCompose, changed & 1)) {
                    TextComposable.render(NetworkUtils.getString(composerImpl, 2131820990), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            case 23: {
                SlotScope scope = (SlotScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean mustCompose = (changed & 0x11) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(mustCompose, changed & 1)) {
                    TextComposable.render(NetworkUtils.getString(composerImpl, 2131820994), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Identical to variant 0, as are variants 26 and 28.
            case 24: {
                SlotScope scope = (SlotScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean mustCompose = (changed & 0x11) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(mustCompose, changed & 1)) {
                    TextComposable.render(NetworkUtils.getString(composerImpl, 2131820974), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Resource 2131822916 is unique to variant 25.
            case 25: {
                SlotScope scope = (SlotScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean mustCompose = (changed & 0x11) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(mustCompose, changed & 1)) {
                    TextComposable.render(NetworkUtils.getString(composerImpl, 2131822916), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            case 26: {
                SlotScope scope = (SlotScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean mustCompose = (changed & 0x11) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(mustCompose, changed & 1)) {
                    TextComposable.render(NetworkUtils.getString(composerImpl, 2131820974), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Resource 2131822763 is unique to variant 27.
            case 27: {
                SlotScope scope = (SlotScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean mustCompose = (changed & 0x11) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(mustCompose, changed & 1)) {
                    TextComposable.render(NetworkUtils.getString(composerImpl, 2131822763), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            case 28: {
                SlotScope scope = (SlotScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean mustCompose = (changed & 0x11) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(mustCompose, changed & 1)) {
                    TextComposable.render(NetworkUtils.getString(composerImpl, 2131820974), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            // Reached for bytes 29 and above and for negative bytes; it shows resource 2131823214,
            // so an unexpected byte renders this text rather than failing.
            default: {
                // As in every SlotScope branch, a null or wrongly typed argument fails here,
                // before the composer is consulted.
                SlotScope scope = (SlotScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                boolean mustCompose = (changed & 0x11) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(mustCompose, changed & 1)) {
                    TextComposable.render(NetworkUtils.getString(composerImpl, 2131823214), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
        }
    }
}
