/*
 * Renders one small UI fragment, chosen by the id byte fixed at construction, each time it is
 * invoked as a three-argument function. invoke treats its arguments as a scope receiver, a
 * Composer and boxed int flags. It skips the group when shouldCompose returns false; otherwise it
 * emits that id's fragment. Most ids render a single text from a string resource, id 2 a spacer,
 * ids 20 to 22 an icon followed by text, and id 26 a padded text with an explicit style and
 * colour. Every branch that returns yields UnitHolder.INSTANCE.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

/**
 * One class serves every fragment, so the caller picks the fragment by the byte given to the
 * constructor and must also pass the receiver type that branch casts to.
 */
public final class ComposeBlock implements TriFunction {
    /**
     * Selects the switch branch on every call and never changes. Values 0 to 28 have their own
     * branches, and any other byte, negative ones included, reaches the default branch.
     */
    public final byte $id;

    public ComposeBlock(byte id) {
        this.$id = id;
    }

    /**
     * p0 is the receiver scope, p1 the Composer and p2 the boxed int flags. A wrong type in any of
     * them throws ClassCastException, a null p2 throws on unboxing and a null p0 throws at
     * getClass, all before anything is rendered.
     */
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Composer $this$item;
        int $this$item_u24default;
        // Typed as Object so the same variable can hold either the ColumnScope or the
        // LazyItemScope cast, depending on the branch.
        Object $this$InformationItem_u24lambda_u240;
        byte b = this.$id;
        // u is the base Modifier handed to the height, size and padding helpers in ids 2, 20, 21,
        // 22 and 26. The plain text branches pass null to render in the position where id 26
        // passes its modifier.
        Modifier u = ComposeUnits.INSTANCE;
        // Returned unchanged from every branch, whether it composed or skipped.
        UnitHolder result = UnitHolder.INSTANCE;
        // Declared once for all branches but set in at most one per call; being a local, it starts
        // false on every invoke.
        boolean bl = false;
        // Exactly one branch runs per call. Each branch repeats the same unpacking, null check and
        // skip test before its own rendering, so a change to that prologue has to be made in all
        // thirty branches, default included.
        switch (b) {
            case 0: {
                // Most ids expect a ColumnScope receiver. Passing a ContentScope here throws
                // ClassCastException before anything is composed.
                $this$InformationItem_u24lambda_u240 = (ColumnScope) p0;
                // Every call below, including the skip test and all rendering, goes through this
                // Composer.
                $this$item = (Composer) p1;
                $this$item_u24default = (Integer) p2;
                // getClass serves only as a null check; no branch uses the receiver beyond its
                // cast and this check.
                $this$InformationItem_u24lambda_u240.getClass();
                // Only bits 0 and 4 of the flags matter here. With flags 16 the masked value is
                // 16, so bl stays false; with flags 0, 1 or 17 the masked value is 0, 1 or 17, so
                // bl becomes true.
                if (($this$item_u24default & 0x11) != 16) {
                    bl = true;
                }
                // The lowest flag bit and bl are passed to shouldCompose. When it returns false,
                // the branch calls skipGroup, renders nothing and goes straight to the return.
                if (!$this$item.shouldCompose($this$item_u24default & 1, bl)) {
                    $this$item.skipGroup();
                    break;
                }
                // Renders the text for resource 2131820996 with every other render argument left
                // at null, zero or false. The plain text branches below use this same argument
                // list, ending in 0, 0, 262142, and differ only in the resource.
                TextComposable.render(NetworkUtils.getStringResource($this$item, 2131820996), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$item, 0, 0, 262142);
                break;
            }
            case 1: {
                $this$InformationItem_u24lambda_u240 = (ColumnScope) p0;
                $this$item = (Composer) p1;
                $this$item_u24default = (Integer) p2;
                $this$InformationItem_u24lambda_u240.getClass();
                if (($this$item_u24default & 0x11) != 16) {
                    bl = true;
                }
                if (!$this$item.shouldCompose($this$item_u24default & 1, bl)) {
                    $this$item.skipGroup();
                    break;
                }
                // Ids 1, 3, 6, 9, 11, 13, 15 and 18 all render resource 2131820974 with identical
                // arguments, so that one resource supplies the text for all eight ids.
                TextComposable.render(NetworkUtils.getStringResource($this$item, 2131820974), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$item, 0, 0, 262142);
                break;
            }
            case 2: {
                // Ids 2 and 26 take a ContentScope receiver instead of ColumnScope, so callers
                // must pair these ids with that scope.
                $this$InformationItem_u24lambda_u240 = (LazyItemScope)p0;
                $this$item = (Composer)p1;
                $this$item_u24default = (Integer)p2;
                $this$InformationItem_u24lambda_u240.getClass();
                if (($this$item_u24default & 0x11) != 16) {
                    bl = true;
                }
                if (!$this$item.shouldCompose($this$item_u24default & 1, bl)) {
                    $this$item.skipGroup();
                    break;
                }
                // This id renders no text, only an empty spacer whose height is set to 80.0f by
                // applyHeight on u.
                SpacerComposable.space($this$item, DimensionUtils.applyHeight(u, 80.0f));
                break;
            }
            case 3: {
                $this$InformationItem_u24lambda_u240 = (ColumnScope)p0;
                $this$item = (Composer)p1;
                $this$item_u24default = (Integer)p2;
                $this$InformationItem_u24lambda_u240.getClass();
                if (($this$item_u24default & 0x11) != 16) {
                    bl = true;
                }
                if (!$this$item.shouldCompose($this$item_u24default & 1, bl)) {
                    $this$item.skipGroup();
                    break;
                }
                // Same resource and arguments as id 1.
                TextComposable.render(NetworkUtils.getStringResource($this$item, 2131820974), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$item, 0, 0, 262142);
                break;
            }
            case 4: {
                $this$InformationItem_u24lambda_u240 = (ColumnScope)p0;
                $this$item = (Composer)p1;
                $this$item_u24default = (Integer)p2;
                $this$InformationItem_u24lambda_u240.getClass();
                if (($this$item_u24default & 0x11) != 16) {
                    bl = true;
                }
                if (!$this$item.shouldCompose($this$item_u24default & 1, bl)) {
                    $this$item.skipGroup();
                    break;
                }
                // Ids 4 and 7 both render resource 2131820979.
                TextComposable.render(NetworkUtils.getStringResource($this$item, 2131820979), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$item, 0, 0, 262142);
                break;
            }
            case 5: {
                $this$InformationItem_u24lambda_u240 = (ColumnScope)p0;
                $this$item = (Composer)p1;
                $this$item_u24default = (Integer)p2;
                $this$InformationItem_u24lambda_u240.getClass();
                if (($this$item_u24default & 0x11) != 16) {
                    bl = true;
                }
                if (!$this$item.shouldCompose($this$item_u24default & 1, bl)) {
                    $this$item.skipGroup();
                    break;
                }
                // Uses the platform string android.R.string.cancel rather than an app resource; id
                // 12 renders the same platform string.
                TextComposable.render(NetworkUtils.getStringResource($this$item, android.R.string.cancel), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$item, 0, 0, 262142);
                break;
            }
            case 6: {
                $this$InformationItem_u24lambda_u240 = (ColumnScope)p0;
                $this$item = (Composer)p1;
                $this$item_u24default = (Integer)p2;
                $this$InformationItem_u24lambda_u240.getClass();
                if (($this$item_u24default & 0x11) != 16) {
                    bl = true;
                }
                if (!$this$item.shouldCompose($this$item_u24default & 1, bl)) {
                    $this$item.skipGroup();
                    break;
                }
                TextComposable.render(NetworkUtils.getStringResource($this$item, 2131820974), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$item, 0, 0, 262142);
                break;
            }
            case 7: {
                $this$InformationItem_u24lambda_u240 = (ColumnScope)p0;
                $this$item = (Composer)p1;
                $this$item_u24default = (Integer)p2;
                $this$InformationItem_u24lambda_u240.getClass();
                if (($this$item_u24default & 0x11) != 16) {
                    bl = true;
                }
                if (!$this$item.shouldCompose($this$item_u24default & 1, bl)) {
                    $this$item.skipGroup();
                    break;
                }
                // Same resource as id 4, so ids 4 and 7 show the same text.
                TextComposable.render(NetworkUtils.getStringResource($this$item, 2131820979), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$item, 0, 0, 262142);
                break;
            }
            case 8: {
                $this$InformationItem_u24lambda_u240 = (ColumnScope)p0;
                $this$item = (Composer)p1;
                $this$item_u24default = (Integer)p2;
                $this$InformationItem_u24lambda_u240.getClass();
                if (($this$item_u24default & 0x11) != 16) {
                    bl = true;
                }
                if (!$this$item.shouldCompose($this$item_u24default & 1, bl)) {
                    $this$item.skipGroup();
                    break;
                }
                // Resource 2131821731 is rendered by this id only.
                TextComposable.render(NetworkUtils.getStringResource($this$item, 2131821731), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$item, 0, 0, 262142);
                break;
            }
            case 9: {
                $this$InformationItem_u24lambda_u240 = (ColumnScope)p0;
                $this$item = (Composer)p1;
                $this$item_u24default = (Integer)p2;
                $this$InformationItem_u24lambda_u240.getClass();
                if (($this$item_u24default & 0x11) != 16) {
                    bl = true;
                }
                if (!$this$item.shouldCompose($this$item_u24default & 1, bl)) {
                    $this$item.skipGroup();
                    break;
                }
                TextComposable.render(NetworkUtils.getStringResource($this$item, 2131820974), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$item, 0, 0, 262142);
                break;
            }
            case 10: {
                $this$InformationItem_u24lambda_u240 = (ColumnScope)p0;
                $this$item = (Composer)p1;
                $this$item_u24default = (Integer)p2;
                $this$InformationItem_u24lambda_u240.getClass();
                if (($this$item_u24default & 0x11) != 16) {
                    bl = true;
                }
                if (!$this$item.shouldCompose($this$item_u24default & 1, bl)) {
                    $this$item.skipGroup();
                    break;
                }
                // Resources 2131821686 here and 2131821687 under id 17 are two separate resource
                // numbers, each used by one id only.
                TextComposable.render(NetworkUtils.getStringResource($this$item, 2131821686), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$item, 0, 0, 262142);
                break;
            }
            case 11: {
                $this$InformationItem_u24lambda_u240 = (ColumnScope)p0;
                $this$item = (Composer)p1;
                $this$item_u24default = (Integer)p2;
                $this$InformationItem_u24lambda_u240.getClass();
                if (($this$item_u24default & 0x11) != 16) {
                    bl = true;
                }
                if (!$this$item.shouldCompose($this$item_u24default & 1, bl)) {
                    $this$item.skipGroup();
                    break;
                }
                TextComposable.render(NetworkUtils.getStringResource($this$item, 2131820974), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$item, 0, 0, 262142);
                break;
            }
            case 12: {
                $this$InformationItem_u24lambda_u240 = (ColumnScope)p0;
                $this$item = (Composer)p1;
                $this$item_u24default = (Integer)p2;
                $this$InformationItem_u24lambda_u240.getClass();
                if (($this$item_u24default & 0x11) != 16) {
                    bl = true;
                }
                if (!$this$item.shouldCompose($this$item_u24default & 1, bl)) {
                    $this$item.skipGroup();
                    break;
                }
                // Same platform cancel string as id 5.
                TextComposable.render(NetworkUtils.getStringResource($this$item, android.R.string.cancel), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$item, 0, 0, 262142);
                break;
            }
            case 13: {
                $this$InformationItem_u24lambda_u240 = (ColumnScope)p0;
                $this$item = (Composer)p1;
                $this$item_u24default = (Integer)p2;
                $this$InformationItem_u24lambda_u240.getClass();
                if (($this$item_u24default & 0x11) != 16) {
                    bl = true;
                }
                if (!$this$item.shouldCompose($this$item_u24default & 1, bl)) {
                    $this$item.skipGroup();
                    break;
                }
                TextComposable.render(NetworkUtils.getStringResource($this$item, 2131820974), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$item, 0, 0, 262142);
                break;
            }
            case 14: {
                $this$InformationItem_u24lambda_u240 = (ColumnScope)p0;
                $this$item = (Composer)p1;
                $this$item_u24default = (Integer)p2;
                $this$InformationItem_u24lambda_u240.getClass();
                if (($this$item_u24default & 0x11) != 16) {
                    bl = true;
                }
                if (!$this$item.shouldCompose($this$item_u24default & 1, bl)) {
                    $this$item.skipGroup();
                    break;
                }
                // Resource 2131821716 appears only under this id. Ids 0, 8, 10, 16, 17, 19, 24, 25
                // and 27 and the default branch likewise each render a resource that no other
                // branch uses.
                TextComposable.render(NetworkUtils.getStringResource($this$item, 2131821716), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$item, 0, 0, 262142);
                break;
            }
            case 15: {
                $this$InformationItem_u24lambda_u240 = (ColumnScope)p0;
                $this$item = (Composer)p1;
                $this$item_u24default = (Integer)p2;
                $this$InformationItem_u24lambda_u240.getClass();
                if (($this$item_u24default & 0x11) != 16) {
                    bl = true;
                }
                if (!$this$item.shouldCompose($this$item_u24default & 1, bl)) {
                    $this$item.skipGroup();
                    break;
                }
                TextComposable.render(NetworkUtils.getStringResource($this$item, 2131820974), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$item, 0, 0, 262142);
                break;
            }
            case 16: {
                $this$InformationItem_u24lambda_u240 = (ColumnScope)p0;
                $this$item = (Composer)p1;
                $this$item_u24default = (Integer)p2;
                $this$InformationItem_u24lambda_u240.getClass();
                if (($this$item_u24default & 0x11) != 16) {
                    bl = true;
                }
                if (!$this$item.shouldCompose($this$item_u24default & 1, bl)) {
                    $this$item.skipGroup();
                    break;
                }
                // Resource 2131821741 is used by this id alone.
                TextComposable.render(NetworkUtils.getStringResource($this$item, 2131821741), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$item, 0, 0, 262142);
                break;
            }
            case 17: {
                $this$InformationItem_u24lambda_u240 = (ColumnScope)p0;
                $this$item = (Composer)p1;
                $this$item_u24default = (Integer)p2;
                $this$InformationItem_u24lambda_u240.getClass();
                if (($this$item_u24default & 0x11) != 16) {
                    bl = true;
                }
                if (!$this$item.shouldCompose($this$item_u24default & 1, bl)) {
                    $this$item.skipGroup();
                    break;
                }
                TextComposable.render(NetworkUtils.getStringResource($this$item, 2131821687), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$item, 0, 0, 262142);
                break;
            }
            case 18: {
                $this$InformationItem_u24lambda_u240 = (ColumnScope)p0;
                $this$item = (Composer)p1;
                $this$item_u24default = (Integer)p2;
                $this$InformationItem_u24lambda_u240.getClass();
                if (($this$item_u24default & 0x11) != 16) {
                    bl = true;
                }
                if (!$this$item.shouldCompose($this$item_u24default & 1, bl)) {
                    $this$item.skipGroup();
                    break;
                }
                TextComposable.render(NetworkUtils.getStringResource($this$item, 2131820974), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$item, 0, 0, 262142);
                break;
            }
            case 19: {
                $this$InformationItem_u24lambda_u240 = (ColumnScope)p0;
                $this$item = (Composer)p1;
                $this$item_u24default = (Integer)p2;
                $this$InformationItem_u24lambda_u240.getClass();
                if (($this$item_u24default & 0x11) != 16) {
                    bl = true;
                }
                if (!$this$item.shouldCompose($this$item_u24default & 1, bl)) {
                    $this$item.skipGroup();
                    break;
                }
                // Resource 2131820981 is used by this id alone.
                TextComposable.render(NetworkUtils.getStringResource($this$item, 2131820981), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$item, 0, 0, 262142);
                break;
            }
            case 20: {
                $this$InformationItem_u24lambda_u240 = (ColumnScope)p0;
                $this$item = (Composer)p1;
                $this$item_u24default = (Integer)p2;
                $this$InformationItem_u24lambda_u240.getClass();
                if (($this$item_u24default & 0x11) != 16) {
                    bl = true;
                }
                if (!$this$item.shouldCompose($this$item_u24default & 1, bl)) {
                    $this$item.skipGroup();
                    break;
                }
                // Only an alias: the icon and the text below both draw through the same Composer.
                Composer $this$Row_u24lambda_u240$composable = $this$item;
                // Draws the icon from getContentCopyIcon at size 18.0f, applied to u by applySize.
                // Because it is called before the text, the icon comes first in composition order.
                DividerComponent.drawTextLabel(AndroidHelpers.getContentCopyIcon(), null, DimensionUtils.applySize(u, 18.0f), 0L, $this$Row_u24lambda_u240$composable, 432, 8);
                // spacedStringResource receives the value 4.0f, resource 2131821537, the Composer
                // twice and u, and its result is rendered with the same default arguments as the
                // plain text branches.
                TextComposable.render(JsonBuilder.spacedStringResource(4.0f, 2131821537, $this$Row_u24lambda_u240$composable, $this$Row_u24lambda_u240$composable, u), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$Row_u24lambda_u240$composable, 0, 0, 262142);
                break;
            }
            case 21: {
                $this$InformationItem_u24lambda_u240 = (ColumnScope)p0;
                $this$item = (Composer)p1;
                $this$item_u24default = (Integer)p2;
                $this$InformationItem_u24lambda_u240.getClass();
                if (($this$item_u24default & 0x11) != 16) {
                    bl = true;
                }
                if (!$this$item.shouldCompose($this$item_u24default & 1, bl)) {
                    $this$item.skipGroup();
                    break;
                }
                Composer $this$Row_u24lambda_u240$composable2 = $this$item;
                // Same shape as id 20, but the icon comes from ByteUtils.getIcon and the text from
                // resource 2131821562.
                DividerComponent.drawTextLabel(ByteUtils.getIcon(), null, DimensionUtils.applySize(u, 18.0f), 0L, $this$Row_u24lambda_u240$composable2, 432, 8);
                TextComposable.render(JsonBuilder.spacedStringResource(4.0f, 2131821562, $this$Row_u24lambda_u240$composable2, $this$Row_u24lambda_u240$composable2, u), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$Row_u24lambda_u240$composable2, 0, 0, 262142);
                break;
            }
            case 22: {
                $this$InformationItem_u24lambda_u240 = (ColumnScope)p0;
                $this$item = (Composer)p1;
                $this$item_u24default = (Integer)p2;
                $this$InformationItem_u24lambda_u240.getClass();
                if (($this$item_u24default & 0x11) != 16) {
                    bl = true;
                }
                if (!$this$item.shouldCompose($this$item_u24default & 1, bl)) {
                    $this$item.skipGroup();
                    break;
                }
                Composer $this$Row_u24lambda_u240$composable3 = $this$item;
                // Uses the same ByteUtils icon as id 21 but with resource 2131821541, so ids 21
                // and 22 differ only in their text.
                DividerComponent.drawTextLabel(ByteUtils.getIcon(), null, DimensionUtils.applySize(u, 18.0f), 0L, $this$Row_u24lambda_u240$composable3, 432, 8);
                TextComposable.render(JsonBuilder.spacedStringResource(4.0f, 2131821541, $this$Row_u24lambda_u240$composable3, $this$Row_u24lambda_u240$composable3, u), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$Row_u24lambda_u240$composable3, 0, 0, 262142);
                break;
            }
            case 23: {
                $this$InformationItem_u24lambda_u240 = (ColumnScope)p0;
                $this$item = (Composer)p1;
                $this$item_u24default = (Integer)p2;
                $this$InformationItem_u24lambda_u240.getClass();
                if (($this$item_u24default & 0x11) != 16) {
                    bl = true;
                }
                if (!$this$item.shouldCompose($this$item_u24default & 1, bl)) {
                    $this$item.skipGroup();
                    break;
                }
                // Ids 23 and 28 both render resource 2131821975.
                TextComposable.render(NetworkUtils.getStringResource($this$item, 2131821975), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$item, 0, 0, 262142);
                break;
            }
            case 24: {
                $this$InformationItem_u24lambda_u240 = (ColumnScope)p0;
                $this$item = (Composer)p1;
                $this$item_u24default = (Integer)p2;
                $this$InformationItem_u24lambda_u240.getClass();
                if (($this$item_u24default & 0x11) != 16) {
                    bl = true;
                }
                if (!$this$item.shouldCompose($this$item_u24default & 1, bl)) {
                    $this$item.skipGroup();
                    break;
                }
                // Resource 2131821979 is used by this id alone.
                TextComposable.render(NetworkUtils.getStringResource($this$item, 2131821979), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$item, 0, 0, 262142);
                break;
            }
            case 25: {
                $this$InformationItem_u24lambda_u240 = (ColumnScope)p0;
                $this$item = (Composer)p1;
                $this$item_u24default = (Integer)p2;
                $this$InformationItem_u24lambda_u240.getClass();
                if (($this$item_u24default & 0x11) != 16) {
                    bl = true;
                }
                if (!$this$item.shouldCompose($this$item_u24default & 1, bl)) {
                    $this$item.skipGroup();
                    break;
                }
                // Resource 2131821928 is used by this id alone.
                TextComposable.render(NetworkUtils.getStringResource($this$item, 2131821928), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$item, 0, 0, 262142);
                break;
            }
            case 26: {
                // As with id 2, the receiver is cast to LazyItemScope, so passing a ColumnScope
                // here throws ClassCastException.
                $this$InformationItem_u24lambda_u240 = (LazyItemScope)p0;
                $this$item = (Composer)p1;
                $this$item_u24default = (Integer)p2;
                $this$InformationItem_u24lambda_u240.getClass();
                if (($this$item_u24default & 0x11) != 16) {
                    bl = true;
                }
                if (!$this$item.shouldCompose($this$item_u24default & 1, bl)) {
                    $this$item.skipGroup();
                    break;
                }
                // Fetched separately because, unlike the other text branches, this one passes a
                // style and colour alongside the text.
                String text = NetworkUtils.getStringResource($this$item, 2131821971);
                // Reads the current text style from the TextStyleLocal composition local; a value
                // there that is not a TextStyleHolder throws ClassCastException.
                TextStyle style = ((TextStyleHolder)$this$item.readLocal(TextStyleLocal.LOCAL)).textStyle;
                // Reads the current content colour, as a long, from the ContentColorLocal
                // composition local, with the same cast rule as the style.
                long color = ((ColorValue)$this$item.readLocal(ContentColorLocal.LOCAL)).color;
                // Unlike the plain text branches, this passes a modifier built by
                // paddingHorizontalVertical from u with 16.0f and 8.0f, plus the colour and style
                // read above. The trailing int arguments are 48 and 131064, where the plain text
                // branches pass 0 and 262142.
                TextComposable.render(text, MailScreensKt.paddingHorizontalVertical(u, 16.0f, 8.0f), color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, $this$item, 48, 0, 131064);
                break;
            }
            case 27: {
                $this$InformationItem_u24lambda_u240 = (ColumnScope)p0;
                $this$item = (Composer)p1;
                $this$item_u24default = (Integer)p2;
                $this$InformationItem_u24lambda_u240.getClass();
                if (($this$item_u24default & 0x11) != 16) {
                    bl = true;
                }
                if (!$this$item.shouldCompose($this$item_u24default & 1, bl)) {
                    $this$item.skipGroup();
                    break;
                }
                // Resource 2131821925 is used by this id alone.
                TextComposable.render(NetworkUtils.getStringResource($this$item, 2131821925), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$item, 0, 0, 262142);
                break;
            }
            case 28: {
                $this$InformationItem_u24lambda_u240 = (ColumnScope)p0;
                $this$item = (Composer)p1;
                $this$item_u24default = (Integer)p2;
                $this$InformationItem_u24lambda_u240.getClass();
                if (($this$item_u24default & 0x11) != 16) {
                    bl = true;
                }
                if (!$this$item.shouldCompose($this$item_u24default & 1, bl)) {
                    $this$item.skipGroup();
                    break;
                }
                // Same resource as id 23.
                TextComposable.render(NetworkUtils.getStringResource($this$item, 2131821975), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$item, 0, 0, 262142);
                break;
            }
            default: {
                // Reached for id 29 and for every id not matched above. It still expects a
                // ColumnScope receiver.
                $this$InformationItem_u24lambda_u240 = (ColumnScope)p0;
                $this$item = (Composer)p1;
                $this$item_u24default = (Integer)p2;
                $this$InformationItem_u24lambda_u240.getClass();
                if (($this$item_u24default & 0x11) != 16) {
                    bl = true;
                }
                if (!$this$item.shouldCompose($this$item_u24default & 1, bl)) {
                    $this$item.skipGroup();
                    break;
                }
                // Renders resource 2131821924, so an unmatched id still shows this text instead of
                // failing, provided the receiver is a ColumnScope.
                TextComposable.render(NetworkUtils.getStringResource($this$item, 2131821924), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $this$item, 0, 0, 262142);
            }
        }
        // Reached after every break, whether the branch composed or skipped; a failed cast or
        // unboxing throws before reaching it.
        return result;
    }
}
