/*
 * Emits one text composable inside a column for the byte variant chosen at construction, acting as
 * a three-argument callback. Every branch unpacks the same scope, composer and flag arguments and
 * asks Composer.shouldExecute whether to run. It then either calls TextComposable.text with the
 * string NetworkUtils.getString returns for that branch's int, or calls skipToGroupEnd. Variants 5
 * and 8 also pass a color read from the local color scheme, where the rest pass 0L. Several
 * variants pass the same int and so show the same text.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;

// Renders one fixed text label per variant.
public final class ResourceRenderer implements TriFunction {

    /**
     * Chooses the branch in invoke and never changes after construction. Because byte is signed,
     * any value from -128 to -1 or from 29 to 127 lands in the default branch rather than failing.
     */
    public final byte variant;

    /**
     * Any byte is accepted. Nothing checks it against the 0 to 28 range that the numbered cases
     * cover.
     */
    public ResourceRenderer(byte b9) {
        this.variant = b9;
    }

    /**
     * obj must be a ColumnScope, obj2 a Composer, and obj3 a boxed Integer of flags.
     * A wrong type throws ClassCastException, and a null obj3 throws NullPointerException. Every
     * path returns UnitHolder.INSTANCE, whether or not the text is emitted.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each variant skips its group when the composer reports nothing to execute
        switch (this.variant) {
            // Variant 0 passes 2131821054 to NetworkUtils.getString, and no other variant passes
            // that int.
            case 0:
                ColumnScope columnScope2 = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                // Unboxing happens before any check, so the flags must be present even when the
                // group is then skipped.
                int intValue = ((Integer) obj3).intValue();
                // Read once per branch; the same instance is returned on both the emitting path
                // and the skipping path.
                UnitHolder unitHolder = UnitHolder.INSTANCE;
                // Called only so that a null obj throws NullPointerException here. No branch uses
                // the scope for anything else.
                columnScope2.getClass();
                // The first argument is false only when the bit of value 16 is set and the bit of
                // value 1 is clear. Flags 16 give 16 & 17 = 16, so false, while flags 17 give 17
                // and flags 0 give 0, both true. The second argument is the low bit alone, 0 or 1.
                // A null obj2 throws NullPointerException at this call.
                if (((Composer) composer).shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // Only the string and the Composer vary between most branches. The nulls,
                    // zeros, false and trailing 0, 0 are the same in every variant, and the last
                    // argument is 262142 except in variants 5 and 8.
                    TextComposable.text(NetworkUtils.getString((Composer) composer, 2131821054), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer, 0, 0, 262142);
                    // Returning here keeps skipToGroupEnd off the emitting path, so it runs only
                    // when shouldExecute returned false.
                    return unitHolder;
                }
                ((Composer) composer).skipToGroupEnd();
                return unitHolder;
            // Variant 1 passes 2131820996, used nowhere else. Every other argument, down to the
            // closing 0, 0, 262142, is the same as in variant 0.
            case 1:
                ColumnScope columnScope22 = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                UnitHolder unitHolder2 = UnitHolder.INSTANCE;
                // As in variant 0, a null scope fails here before the composer is touched.
                columnScope22.getClass();
                if (((Composer) composer2).shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    TextComposable.text(NetworkUtils.getString((Composer) composer2, 2131820996), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer2, 0, 0, 262142);
                    return unitHolder2;
                }
                ((Composer) composer2).skipToGroupEnd();
                return unitHolder2;
            case 2:
                ColumnScope columnScope23 = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                UnitHolder unitHolder3 = UnitHolder.INSTANCE;
                columnScope23.getClass();
                if (((Composer) composer3).shouldExecute((intValue3 & 17) != 16, intValue3 & 1)) {
                    // 2131820974 is the int passed most often. Variants 2, 6, 9, 13, 16, 18, 22
                    // and 23 all pass it, so those eight variants emit the same text.
                    TextComposable.text(NetworkUtils.getString((Composer) composer3, 2131820974), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer3, 0, 0, 262142);
                    return unitHolder3;
                }
                ((Composer) composer3).skipToGroupEnd();
                return unitHolder3;
            // Variant 3 passes 2131820972, used by no other variant.
            case 3:
                ColumnScope columnScope24 = (ColumnScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                UnitHolder unitHolder4 = UnitHolder.INSTANCE;
                columnScope24.getClass();
                // Worked case: flags 1 give 1 & 17 = 1, so the first argument is true, and 1 & 1
                // gives 1 for the second.
                if (((Composer) composer4).shouldExecute((intValue4 & 17) != 16, intValue4 & 1)) {
                    TextComposable.text(NetworkUtils.getString((Composer) composer4, 2131820972), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer4, 0, 0, 262142);
                    return unitHolder4;
                }
                ((Composer) composer4).skipToGroupEnd();
                return unitHolder4;
            case 4:
                ColumnScope columnScope25 = (ColumnScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                UnitHolder unitHolder5 = UnitHolder.INSTANCE;
                columnScope25.getClass();
                if (((Composer) composer5).shouldExecute((intValue5 & 17) != 16, intValue5 & 1)) {
                    // Variants 4 and 17 both pass 2131820990, so they emit the same text under the
                    // same flags.
                    TextComposable.text(NetworkUtils.getString((Composer) composer5, 2131820990), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer5, 0, 0, 262142);
                    return unitHolder5;
                }
                ((Composer) composer5).skipToGroupEnd();
                return unitHolder5;
            // Unlike most variants, this one passes a ColorValue read through j(ColorSchemeKt.getLocalColorScheme()) as the
            // third argument, in place of 0L.
            case 5:
                ColumnScope columnScope26 = (ColumnScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                UnitHolder unitHolder6 = UnitHolder.INSTANCE;
                columnScope26.getClass();
                // This test guards the color read as well as the text. With flags 16 neither
                // getString nor ColorValue.of runs.
                if (((Composer) composer6).shouldExecute((intValue6 & 17) != 16, intValue6 & 1)) {
                    // The last argument drops to 262138, which is 4 less than the 262142 the plain
                    // variants pass. In this code that value appears only together with the color
                    // argument, in variants 5 and 8.
                    TextComposable.text(NetworkUtils.getString(composer6, 2131820979), null, ColorValue.of(composer6, ColorSchemeKt.getLocalColorScheme()).color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262138);
                    return unitHolder6;
                }
                ((Composer) composer6).skipToGroupEnd();
                return unitHolder6;
            // Variant 6 repeats variant 2 exactly, with the shared 2131820974.
            case 6:
                ColumnScope columnScope27 = (ColumnScope) obj;
                // The (Composer) casts on a value already typed Composer have no effect at run
                // time. Variants 5 and 8 leave them out with the same result.
                Composer composer7 = (Composer) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                UnitHolder unitHolder7 = UnitHolder.INSTANCE;
                columnScope27.getClass();
                if (((Composer) composer7).shouldExecute((intValue7 & 17) != 16, intValue7 & 1)) {
                    TextComposable.text(NetworkUtils.getString((Composer) composer7, 2131820974), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer7, 0, 0, 262142);
                    return unitHolder7;
                }
                ((Composer) composer7).skipToGroupEnd();
                return unitHolder7;
            // Variant 7 passes 2131821047, unique among the variants.
            case 7:
                ColumnScope columnScope28 = (ColumnScope) obj;
                Composer composer8 = (Composer) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                UnitHolder unitHolder8 = UnitHolder.INSTANCE;
                columnScope28.getClass();
                if (((Composer) composer8).shouldExecute((intValue8 & 17) != 16, intValue8 & 1)) {
                    TextComposable.text(NetworkUtils.getString((Composer) composer8, 2131821047), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer8, 0, 0, 262142);
                    return unitHolder8;
                }
                ((Composer) composer8).skipToGroupEnd();
                return unitHolder8;
            case 8:
                ColumnScope columnScope29 = (ColumnScope) obj;
                Composer composer9 = (Composer) obj2;
                int intValue9 = ((Integer) obj3).intValue();
                UnitHolder unitHolder9 = UnitHolder.INSTANCE;
                columnScope29.getClass();
                if (((Composer) composer9).shouldExecute((intValue9 & 17) != 16, intValue9 & 1)) {
                    // Like variant 5, this branch reads a ColorValue for the third argument and
                    // ends with 262138. The two differ only in the int, here 2131821220, so a
                    // change to the color handling has to be made in both branches.
                    TextComposable.text(NetworkUtils.getString(composer9, 2131821220), null, ColorValue.of(composer9, ColorSchemeKt.getLocalColorScheme()).color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262138);
                    return unitHolder9;
                }
                ((Composer) composer9).skipToGroupEnd();
                return unitHolder9;
            // Third of the eight variants that pass 2131820974.
            case 9:
                ColumnScope columnScope210 = (ColumnScope) obj;
                Composer composer10 = (Composer) obj2;
                // Every branch reads the flags the same way, and only the bits of value 1 and 16
                // matter to the test.
                int intValue10 = ((Integer) obj3).intValue();
                UnitHolder unitHolder10 = UnitHolder.INSTANCE;
                columnScope210.getClass();
                // Worked case: flags 3 give 3 & 17 = 1, which is not 16, so the first argument is
                // true, and 3 & 1 gives 1 for the second.
                if (((Composer) composer10).shouldExecute((intValue10 & 17) != 16, intValue10 & 1)) {
                    TextComposable.text(NetworkUtils.getString((Composer) composer10, 2131820974), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer10, 0, 0, 262142);
                    return unitHolder10;
                }
                ((Composer) composer10).skipToGroupEnd();
                return unitHolder10;
            // Variant 10 passes 2131820989, used by no other variant.
            case 10:
                ColumnScope columnScope211 = (ColumnScope) obj;
                Composer composer11 = (Composer) obj2;
                int intValue11 = ((Integer) obj3).intValue();
                UnitHolder unitHolder11 = UnitHolder.INSTANCE;
                columnScope211.getClass();
                if (((Composer) composer11).shouldExecute((intValue11 & 17) != 16, intValue11 & 1)) {
                    TextComposable.text(NetworkUtils.getString((Composer) composer11, 2131820989), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer11, 0, 0, 262142);
                    return unitHolder11;
                }
                ((Composer) composer11).skipToGroupEnd();
                return unitHolder11;
            // Variants 11 and 20 both pass 2131821359.
            case 11:
                ColumnScope columnScope212 = (ColumnScope) obj;
                Composer composer12 = (Composer) obj2;
                int intValue12 = ((Integer) obj3).intValue();
                UnitHolder unitHolder12 = UnitHolder.INSTANCE;
                columnScope212.getClass();
                if (((Composer) composer12).shouldExecute((intValue12 & 17) != 16, intValue12 & 1)) {
                    TextComposable.text(NetworkUtils.getString((Composer) composer12, 2131821359), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer12, 0, 0, 262142);
                    return unitHolder12;
                }
                ((Composer) composer12).skipToGroupEnd();
                return unitHolder12;
            // Variant 12 passes 2131820994, unique among the variants.
            case 12:
                ColumnScope columnScope213 = (ColumnScope) obj;
                Composer composer13 = (Composer) obj2;
                int intValue13 = ((Integer) obj3).intValue();
                UnitHolder unitHolder13 = UnitHolder.INSTANCE;
                columnScope213.getClass();
                // Worked case: flags 16 give 16, so the first argument is false and the second is
                // 0, and the branch then skips.
                if (((Composer) composer13).shouldExecute((intValue13 & 17) != 16, intValue13 & 1)) {
                    TextComposable.text(NetworkUtils.getString((Composer) composer13, 2131820994), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer13, 0, 0, 262142);
                    return unitHolder13;
                }
                ((Composer) composer13).skipToGroupEnd();
                return unitHolder13;
            // Same int, 2131820974, as variants 2, 6, 9, 16, 18, 22 and 23.
            case 13:
                ColumnScope columnScope214 = (ColumnScope) obj;
                Composer composer14 = (Composer) obj2;
                int intValue14 = ((Integer) obj3).intValue();
                UnitHolder unitHolder14 = UnitHolder.INSTANCE;
                columnScope214.getClass();
                // Worked case: flags 0 give 0 & 17 = 0, so the first argument is true and the
                // second is 0.
                if (((Composer) composer14).shouldExecute((intValue14 & 17) != 16, intValue14 & 1)) {
                    TextComposable.text(NetworkUtils.getString((Composer) composer14, 2131820974), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer14, 0, 0, 262142);
                    return unitHolder14;
                }
                ((Composer) composer14).skipToGroupEnd();
                return unitHolder14;
            // Variant 14 passes 2131821069, unique among the variants.
            case 14:
                ColumnScope columnScope215 = (ColumnScope) obj;
                Composer composer15 = (Composer) obj2;
                int intValue15 = ((Integer) obj3).intValue();
                UnitHolder unitHolder15 = UnitHolder.INSTANCE;
                columnScope215.getClass();
                if (((Composer) composer15).shouldExecute((intValue15 & 17) != 16, intValue15 & 1)) {
                    TextComposable.text(NetworkUtils.getString((Composer) composer15, 2131821069), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer15, 0, 0, 262142);
                    return unitHolder15;
                }
                ((Composer) composer15).skipToGroupEnd();
                return unitHolder15;
            // Variant 15 passes 2131820978, unique among the variants.
            case 15:
                ColumnScope columnScope216 = (ColumnScope) obj;
                Composer composer16 = (Composer) obj2;
                int intValue16 = ((Integer) obj3).intValue();
                UnitHolder unitHolder16 = UnitHolder.INSTANCE;
                columnScope216.getClass();
                // Worked case: flags 33 give 33 & 17 = 1, so the first argument is true. Higher
                // bits such as 32 drop out of the mask.
                if (((Composer) composer16).shouldExecute((intValue16 & 17) != 16, intValue16 & 1)) {
                    TextComposable.text(NetworkUtils.getString((Composer) composer16, 2131820978), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer16, 0, 0, 262142);
                    return unitHolder16;
                }
                ((Composer) composer16).skipToGroupEnd();
                return unitHolder16;
            // Another branch with the shared 2131820974.
            case 16:
                ColumnScope columnScope217 = (ColumnScope) obj;
                Composer composer17 = (Composer) obj2;
                int intValue17 = ((Integer) obj3).intValue();
                UnitHolder unitHolder17 = UnitHolder.INSTANCE;
                columnScope217.getClass();
                if (((Composer) composer17).shouldExecute((intValue17 & 17) != 16, intValue17 & 1)) {
                    TextComposable.text(NetworkUtils.getString((Composer) composer17, 2131820974), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer17, 0, 0, 262142);
                    return unitHolder17;
                }
                ((Composer) composer17).skipToGroupEnd();
                return unitHolder17;
            // Repeats variant 4 line for line. The branches are separate copies, so a change to
            // one does not reach the other, and both need editing to stay in step.
            case 17:
                ColumnScope columnScope218 = (ColumnScope) obj;
                Composer composer18 = (Composer) obj2;
                int intValue18 = ((Integer) obj3).intValue();
                UnitHolder unitHolder18 = UnitHolder.INSTANCE;
                columnScope218.getClass();
                // Flags 17 give 17, so the text for 2131820990 is emitted just as in variant 4.
                if (((Composer) composer18).shouldExecute((intValue18 & 17) != 16, intValue18 & 1)) {
                    TextComposable.text(NetworkUtils.getString((Composer) composer18, 2131820990), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer18, 0, 0, 262142);
                    return unitHolder18;
                }
                ((Composer) composer18).skipToGroupEnd();
                return unitHolder18;
            // Another branch with the shared 2131820974.
            case 18:
                ColumnScope columnScope219 = (ColumnScope) obj;
                Composer composer19 = (Composer) obj2;
                int intValue19 = ((Integer) obj3).intValue();
                UnitHolder unitHolder19 = UnitHolder.INSTANCE;
                columnScope219.getClass();
                // Worked case: flags 18 give 18 & 17 = 16, so the first argument is false, and 18
                // & 1 gives 0 for the second.
                if (((Composer) composer19).shouldExecute((intValue19 & 17) != 16, intValue19 & 1)) {
                    TextComposable.text(NetworkUtils.getString((Composer) composer19, 2131820974), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer19, 0, 0, 262142);
                    return unitHolder19;
                }
                ((Composer) composer19).skipToGroupEnd();
                return unitHolder19;
            // Variant 19 passes 2131820975, unique among the variants.
            case 19:
                ColumnScope columnScope220 = (ColumnScope) obj;
                Composer composer20 = (Composer) obj2;
                int intValue20 = ((Integer) obj3).intValue();
                UnitHolder unitHolder20 = UnitHolder.INSTANCE;
                columnScope220.getClass();
                if (((Composer) composer20).shouldExecute((intValue20 & 17) != 16, intValue20 & 1)) {
                    TextComposable.text(NetworkUtils.getString((Composer) composer20, 2131820975), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer20, 0, 0, 262142);
                    return unitHolder20;
                }
                ((Composer) composer20).skipToGroupEnd();
                return unitHolder20;
            // Repeats variant 11 with 2131821359, so edits must go to both branches to keep them
            // alike.
            case 20:
                ColumnScope columnScope221 = (ColumnScope) obj;
                Composer composer21 = (Composer) obj2;
                int intValue21 = ((Integer) obj3).intValue();
                UnitHolder unitHolder21 = UnitHolder.INSTANCE;
                columnScope221.getClass();
                // Worked case: flags 48 give 48 & 17 = 16, so the first argument is false; the bit
                // of value 32 is masked away.
                if (((Composer) composer21).shouldExecute((intValue21 & 17) != 16, intValue21 & 1)) {
                    TextComposable.text(NetworkUtils.getString((Composer) composer21, 2131821359), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer21, 0, 0, 262142);
                    return unitHolder21;
                }
                ((Composer) composer21).skipToGroupEnd();
                return unitHolder21;
            // Variant 21 passes 2131820976, unique among the variants.
            case 21:
                ColumnScope columnScope222 = (ColumnScope) obj;
                Composer composer22 = (Composer) obj2;
                int intValue22 = ((Integer) obj3).intValue();
                UnitHolder unitHolder22 = UnitHolder.INSTANCE;
                columnScope222.getClass();
                if (((Composer) composer22).shouldExecute((intValue22 & 17) != 16, intValue22 & 1)) {
                    TextComposable.text(NetworkUtils.getString((Composer) composer22, 2131820976), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer22, 0, 0, 262142);
                    return unitHolder22;
                }
                ((Composer) composer22).skipToGroupEnd();
                return unitHolder22;
            // Variants 22 and 23 are consecutive identical branches, both passing 2131820974.
            case 22:
                ColumnScope columnScope223 = (ColumnScope) obj;
                Composer composer23 = (Composer) obj2;
                int intValue23 = ((Integer) obj3).intValue();
                UnitHolder unitHolder23 = UnitHolder.INSTANCE;
                columnScope223.getClass();
                if (((Composer) composer23).shouldExecute((intValue23 & 17) != 16, intValue23 & 1)) {
                    TextComposable.text(NetworkUtils.getString((Composer) composer23, 2131820974), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer23, 0, 0, 262142);
                    return unitHolder23;
                }
                ((Composer) composer23).skipToGroupEnd();
                return unitHolder23;
            case 23:
                ColumnScope columnScope224 = (ColumnScope) obj;
                Composer composer24 = (Composer) obj2;
                int intValue24 = ((Integer) obj3).intValue();
                UnitHolder unitHolder24 = UnitHolder.INSTANCE;
                columnScope224.getClass();
                // With flags 16, variants 22 and 23 both skip; with flags 1, both emit the same
                // text.
                if (((Composer) composer24).shouldExecute((intValue24 & 17) != 16, intValue24 & 1)) {
                    TextComposable.text(NetworkUtils.getString((Composer) composer24, 2131820974), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer24, 0, 0, 262142);
                    return unitHolder24;
                }
                ((Composer) composer24).skipToGroupEnd();
                return unitHolder24;
            // Variant 24 passes 2131823380, unique among the variants.
            case 24:
                ColumnScope columnScope225 = (ColumnScope) obj;
                Composer composer25 = (Composer) obj2;
                int intValue25 = ((Integer) obj3).intValue();
                UnitHolder unitHolder25 = UnitHolder.INSTANCE;
                columnScope225.getClass();
                if (((Composer) composer25).shouldExecute((intValue25 & 17) != 16, intValue25 & 1)) {
                    TextComposable.text(NetworkUtils.getString((Composer) composer25, 2131823380), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer25, 0, 0, 262142);
                    return unitHolder25;
                }
                ((Composer) composer25).skipToGroupEnd();
                return unitHolder25;
            // Variants 25 and 28 both pass 2131820571.
            case 25:
                ColumnScope columnScope226 = (ColumnScope) obj;
                Composer composer26 = (Composer) obj2;
                int intValue26 = ((Integer) obj3).intValue();
                UnitHolder unitHolder26 = UnitHolder.INSTANCE;
                columnScope226.getClass();
                // This branch differs from variant 28's only in the names of its local variables.
                if (((Composer) composer26).shouldExecute((intValue26 & 17) != 16, intValue26 & 1)) {
                    TextComposable.text(NetworkUtils.getString((Composer) composer26, 2131820571), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer26, 0, 0, 262142);
                    return unitHolder26;
                }
                ((Composer) composer26).skipToGroupEnd();
                return unitHolder26;
            // Variant 26 passes 2131820607 and variant 27 passes 2131820606, and each int appears
            // only once.
            case 26:
                ColumnScope columnScope227 = (ColumnScope) obj;
                Composer composer27 = (Composer) obj2;
                int intValue27 = ((Integer) obj3).intValue();
                UnitHolder unitHolder27 = UnitHolder.INSTANCE;
                columnScope227.getClass();
                if (((Composer) composer27).shouldExecute((intValue27 & 17) != 16, intValue27 & 1)) {
                    TextComposable.text(NetworkUtils.getString((Composer) composer27, 2131820607), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer27, 0, 0, 262142);
                    return unitHolder27;
                }
                ((Composer) composer27).skipToGroupEnd();
                return unitHolder27;
            case 27:
                ColumnScope columnScope228 = (ColumnScope) obj;
                Composer composer28 = (Composer) obj2;
                int intValue28 = ((Integer) obj3).intValue();
                UnitHolder unitHolder28 = UnitHolder.INSTANCE;
                columnScope228.getClass();
                if (((Composer) composer28).shouldExecute((intValue28 & 17) != 16, intValue28 & 1)) {
                    TextComposable.text(NetworkUtils.getString((Composer) composer28, 2131820606), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer28, 0, 0, 262142);
                    return unitHolder28;
                }
                ((Composer) composer28).skipToGroupEnd();
                return unitHolder28;
            // Repeats variant 25 with 2131820571.
            case 28:
                ColumnScope columnScope229 = (ColumnScope) obj;
                Composer composer29 = (Composer) obj2;
                int intValue29 = ((Integer) obj3).intValue();
                UnitHolder unitHolder29 = UnitHolder.INSTANCE;
                columnScope229.getClass();
                // As in variant 25, flags 17 give 17 & 17 = 17, so this branch emits.
                if (((Composer) composer29).shouldExecute((intValue29 & 17) != 16, intValue29 & 1)) {
                    TextComposable.text(NetworkUtils.getString((Composer) composer29, 2131820571), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer29, 0, 0, 262142);
                    return unitHolder29;
                }
                ((Composer) composer29).skipToGroupEnd();
                return unitHolder29;
            // Handles every variant outside 0 to 28, negative bytes included, with 2131820603, an
            // int no numbered case passes.
            default:
                ColumnScope columnScope230 = (ColumnScope) obj;
                Composer composer30 = (Composer) obj2;
                int intValue30 = ((Integer) obj3).intValue();
                UnitHolder unitHolder30 = UnitHolder.INSTANCE;
                columnScope230.getClass();
                // Worked case: variant -1 with flags 0 gives 0 & 17 = 0, so the first argument is
                // true and the text for 2131820603 is emitted.
                if (((Composer) composer30).shouldExecute((intValue30 & 17) != 16, intValue30 & 1)) {
                    TextComposable.text(NetworkUtils.getString((Composer) composer30, 2131820603), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer30, 0, 0, 262142);
                    return unitHolder30;
                }
                ((Composer) composer30).skipToGroupEnd();
                return unitHolder30;
        }
    }
}
