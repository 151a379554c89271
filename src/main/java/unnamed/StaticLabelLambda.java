/*
 * Renders one fixed text element inside a composition, chosen by the byte passed to the
 * constructor. invoke reads the composer and change flags and decides whether the text must be
 * emitted. It then either calls TextComposable.text or skips to the end of the group. Some
 * variants look up a string resource through the composer and others pass a literal string. Two of
 * them also pass the current content color read from LocalContentColor. Every path returns
 * UnitHolder.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Implements Function2 so that one class serves as the content lambda for many static labels, with
 * variant picking the label.
 */
public final class StaticLabelLambda implements Function2 {
    /**
     * Picks the branch in invoke; 0 to 28 have their own cases, and any other byte value, negative
     * ones included, falls to default.
     */
    public final byte variant;

    /**
     * Stores the byte as given with no range check, so an unknown value renders the default label.
     */
    public StaticLabelLambda(byte b) {
        this.variant = b;
    }

    /**
     * Called with the composer and an Integer of change flags, both typed as Object because of
     * Function2.
     */
    @Override
    public final Object invoke(Object composerArg, Object flags) {
        // A wrong argument type throws ClassCastException here, and a null flags value throws
        // NullPointerException when it is unboxed.
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) flags).intValue();
        // The low flag bits equal to 2 mean nothing changed, so the call may be skipped
        boolean needsUpdate = true;
        // needsUpdate starts true and is cleared only when (flags & 3) == 2; for flags 6 the low
        // bits are 2, so it turns false, while for flags 1 they are 1, so it stays true.
        switch (this.variant) {
            // Resource label; resource variants pass 0 in the slot after composer, whereas literal
            // variants pass 6.
            case 0:
                if ((intValue & 3) == 2) {
                    needsUpdate = false;
                }
                // shouldExecute receives the changed decision plus bit 0 of flags, and only a true
                // result leads to rendering.
                if (composer.shouldExecute(needsUpdate, intValue & 1)) {
                    // The final 262142 is the value every variant passes when it supplies only the
                    // text; variants 3 and 15 pass 262138 instead.
                    TextComposable.text(NetworkUtils.getStringResource(composer, 2131821150), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // Moves the composer past this group without emitting the text again.
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            // Literal label: a fixed string, with 6 in the slot after composer.
            case 1:
                if ((intValue & 3) == 2) {
                    needsUpdate = false;
                }
                if (composer.shouldExecute(needsUpdate, intValue & 1)) {
                    TextComposable.text("192.168.1.100", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            // Resource label; getStringResource receives the composer, so the lookup happens
            // inside the composition.
            case 2:
                if ((intValue & 3) == 2) {
                    needsUpdate = false;
                }
                if (composer.shouldExecute(needsUpdate, intValue & 1)) {
                    TextComposable.text(NetworkUtils.getStringResource(composer, 2131821189), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            // Literal label that also passes a color as the third argument, read from
            // LocalContentColor through ColorValue.of.
            case 3:
                if ((intValue & 3) == 2) {
                    needsUpdate = false;
                }
                if (composer.shouldExecute(needsUpdate, intValue & 1)) {
                    // 262138 differs from 262142 only in the bit worth 4, which is bit 2 and lines
                    // up with the extra third argument this call supplies.
                    TextComposable.text("+ New AnyConnect tunnel", null, ColorValue.of(composer, LocalContentColor.local).value, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            // Literal single-word label with the same call shape as variant 1.
            case 4:
                if ((intValue & 3) == 2) {
                    needsUpdate = false;
                }
                if (composer.shouldExecute(needsUpdate, intValue & 1)) {
                    TextComposable.text("shared", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            // Resource label with the same id as variant 19, so both render the same text.
            case 5:
                if ((intValue & 3) == 2) {
                    needsUpdate = false;
                }
                if (composer.shouldExecute(needsUpdate, intValue & 1)) {
                    TextComposable.text(NetworkUtils.getStringResource(composer, 2131821206), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            // Literal label with the same call shape as variant 4.
            case 6:
                if ((intValue & 3) == 2) {
                    needsUpdate = false;
                }
                if (composer.shouldExecute(needsUpdate, intValue & 1)) {
                    TextComposable.text("user", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            // Resource label whose id no other variant uses.
            case 7:
                if ((intValue & 3) == 2) {
                    needsUpdate = false;
                }
                if (composer.shouldExecute(needsUpdate, intValue & 1)) {
                    TextComposable.text(NetworkUtils.getStringResource(composer, 2131821172), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            // Resource label whose id no other variant uses.
            case 8:
                if ((intValue & 3) == 2) {
                    needsUpdate = false;
                }
                if (composer.shouldExecute(needsUpdate, intValue & 1)) {
                    TextComposable.text(NetworkUtils.getStringResource(composer, 2131821142), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            // The literal contains a line break, so the label is two lines of text.
            case 9:
                if ((intValue & 3) == 2) {
                    needsUpdate = false;
                }
                if (composer.shouldExecute(needsUpdate, intValue & 1)) {
                    TextComposable.text("ServerAliveInterval 60\nServerAliveCountMax 3", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            // Literal label with the same call shape as variant 1.
            case 10:
                if ((intValue & 3) == 2) {
                    needsUpdate = false;
                }
                if (composer.shouldExecute(needsUpdate, intValue & 1)) {
                    TextComposable.text("WORKGROUP", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            // Same resource id as variants 0 and 13, so all three render identical text.
            case 11:
                if ((intValue & 3) == 2) {
                    needsUpdate = false;
                }
                if (composer.shouldExecute(needsUpdate, intValue & 1)) {
                    TextComposable.text(NetworkUtils.getStringResource(composer, 2131821150), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            // Literal label identical to variant 14.
            case 12:
                if ((intValue & 3) == 2) {
                    needsUpdate = false;
                }
                if (composer.shouldExecute(needsUpdate, intValue & 1)) {
                    TextComposable.text("192.168.1.1", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            // Repeats the resource id of variant 0.
            case 13:
                if ((intValue & 3) == 2) {
                    needsUpdate = false;
                }
                if (composer.shouldExecute(needsUpdate, intValue & 1)) {
                    TextComposable.text(NetworkUtils.getStringResource(composer, 2131821150), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            // Repeats the literal of variant 12.
            case 14:
                if ((intValue & 3) == 2) {
                    needsUpdate = false;
                }
                if (composer.shouldExecute(needsUpdate, intValue & 1)) {
                    TextComposable.text("192.168.1.1", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            // Resource label that, like variant 3, also passes the LocalContentColor value and so
            // ends with 262138.
            case 15:
                if ((intValue & 3) == 2) {
                    needsUpdate = false;
                }
                if (composer.shouldExecute(needsUpdate, intValue & 1)) {
                    TextComposable.text(NetworkUtils.getStringResource(composer, 2131821014), null, ColorValue.of(composer, LocalContentColor.local).value, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            // Resource label whose id no other variant uses.
            case 16:
                if ((intValue & 3) == 2) {
                    needsUpdate = false;
                }
                if (composer.shouldExecute(needsUpdate, intValue & 1)) {
                    TextComposable.text(NetworkUtils.getStringResource(composer, 2131821279), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            // Resource label whose id no other variant uses.
            case 17:
                if ((intValue & 3) == 2) {
                    needsUpdate = false;
                }
                if (composer.shouldExecute(needsUpdate, intValue & 1)) {
                    TextComposable.text(NetworkUtils.getStringResource(composer, 2131821175), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            // The literal is a command line shown as text only; invoke does not run it.
            case 18:
                if ((intValue & 3) == 2) {
                    needsUpdate = false;
                }
                if (composer.shouldExecute(needsUpdate, intValue & 1)) {
                    TextComposable.text("cd /app && clear", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            // Same resource id as variant 5.
            case 19:
                if ((intValue & 3) == 2) {
                    needsUpdate = false;
                }
                if (composer.shouldExecute(needsUpdate, intValue & 1)) {
                    TextComposable.text(NetworkUtils.getStringResource(composer, 2131821206), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            // Resource label whose id no other variant uses.
            case 20:
                if ((intValue & 3) == 2) {
                    needsUpdate = false;
                }
                if (composer.shouldExecute(needsUpdate, intValue & 1)) {
                    TextComposable.text(NetworkUtils.getStringResource(composer, 2131821184), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            // Literal command text, shown exactly as written.
            case 21:
                if ((intValue & 3) == 2) {
                    needsUpdate = false;
                }
                if (composer.shouldExecute(needsUpdate, intValue & 1)) {
                    TextComposable.text("tmux new -A -s work", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            // Literal label with the same call shape as the other literal cases.
            case 22:
                if ((intValue & 3) == 2) {
                    needsUpdate = false;
                }
                if (composer.shouldExecute(needsUpdate, intValue & 1)) {
                    TextComposable.text("127.0.0.1", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            // Resource label whose id no other variant uses.
            case 23:
                if ((intValue & 3) == 2) {
                    needsUpdate = false;
                }
                if (composer.shouldExecute(needsUpdate, intValue & 1)) {
                    TextComposable.text(NetworkUtils.getStringResource(composer, 2131821269), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            // Resource label whose id no other variant uses.
            case 24:
                if ((intValue & 3) == 2) {
                    needsUpdate = false;
                }
                if (composer.shouldExecute(needsUpdate, intValue & 1)) {
                    TextComposable.text(NetworkUtils.getStringResource(composer, 2131821187), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            // The literal holds escaped quotes and a {name} token; invoke does no substitution, so
            // the braces appear as typed.
            case 25:
                if ((intValue & 3) == 2) {
                    needsUpdate = false;
                }
                if (composer.shouldExecute(needsUpdate, intValue & 1)) {
                    TextComposable.text("wsl -e sh -c \"tmux new-session -A -s {name}\"", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            // Resource label whose id no other variant uses.
            case 26:
                if ((intValue & 3) == 2) {
                    needsUpdate = false;
                }
                if (composer.shouldExecute(needsUpdate, intValue & 1)) {
                    TextComposable.text(NetworkUtils.getStringResource(composer, 2131821272), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            // Resource label whose id no other variant uses.
            case 27:
                if ((intValue & 3) == 2) {
                    needsUpdate = false;
                }
                if (composer.shouldExecute(needsUpdate, intValue & 1)) {
                    TextComposable.text(NetworkUtils.getStringResource(composer, 2131821205), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            // Resource label whose id no other variant uses.
            case 28:
                if ((intValue & 3) == 2) {
                    needsUpdate = false;
                }
                if (composer.shouldExecute(needsUpdate, intValue & 1)) {
                    TextComposable.text(NetworkUtils.getStringResource(composer, 2131821151), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            // Catches every variant outside 0 to 28 and renders a resource label whose id no
            // numbered case uses.
            default:
                if ((intValue & 3) == 2) {
                    needsUpdate = false;
                }
                if (composer.shouldExecute(needsUpdate, intValue & 1)) {
                    TextComposable.text(NetworkUtils.getStringResource(composer, 2131821305), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                // Every branch ends with its own return of UnitHolder.INSTANCE, so no case falls
                // through to the next.
                return UnitHolder.INSTANCE;
        }
    }
}
