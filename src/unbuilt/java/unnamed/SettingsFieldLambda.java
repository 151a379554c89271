/*
 * Composes a surface whose corner shape comes from CornerSizes.cornersWithDefaults and whose
 * colour is the theme's primary at 85% alpha. Its content is a SettingsScreenContent2 built from
 * the captured holders, counts, Context, callback and states. The fields are typed for text
 * values, yet the holder constructor stores holders, counts and a Context in them, and invoke
 * casts each one back to the type that constructor gave it.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import android.content.Context;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsFieldLambda implements ComposeFunction {
    public final byte tag;
    public final Object primaryText;
    public final MutableState checkedState;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;
    public final Object secondaryText;
    public final Object items;
    public final Function1 onValueChange;
    public final Object tertiaryText;
    public final MutableState sixthState;

    /**
     * This mapping must stay in step with invoke's casts: the Context goes into secondaryText, the
     * counts into tertiaryText, fourthState and fifthState, and the holders into primaryText,
     * sixthState and items.
     */
    public SettingsFieldLambda(StateValueHolder primaryHolder, Context context, Function1 onValueChange, CountHolder tertiaryCount, CountHolder fourthCount, CountHolder fifthCount, StateValueHolder sixthHolder, StateValueHolder itemsHolder, MutableState checkedState, MutableState firstState, MutableState secondState, MutableState thirdState) {
        this.tag = 1;
        this.primaryText = primaryHolder;
        this.secondaryText = context;
        this.onValueChange = onValueChange;
        this.tertiaryText = tertiaryCount;
        this.fourthState = fourthCount;
        this.fifthState = fifthCount;
        this.sixthState = sixthHolder;
        this.items = itemsHolder;
        this.checkedState = checkedState;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        byte tag = this.tag;
        Unit unit = Unit.INSTANCE;
        boolean fallback = false;
        Object items = this.items;
        Object tertiaryText = this.tertiaryText;
        Object secondaryText = this.secondaryText;
        Object primaryText = this.primaryText;
        switch (tag) {
            default: {
                StateValueHolder primaryHolder = (StateValueHolder)primaryText;
                Context context = (Context)secondaryText;
                CountHolder tertiaryCount = (CountHolder)tertiaryText;
                CountHolder fourthCount = (CountHolder)this.fourthState;
                CountHolder fifthCount = (CountHolder)this.fifthState;
                StateValueHolder sixthHolder = (StateValueHolder)this.sixthState;
                StateValueHolder itemsHolder = (StateValueHolder)items;
                ProvidedValues values = (ProvidedValues)receiver;
                Composer composer = (Composer)composerArg;
                int intValue = ((Integer)changedArg).intValue();
                // getClass rejects a null receiver before anything is composed.
                values.getClass();
                // Skipping is possible only when intValue & 0x11 equals 16, so 16 may skip while
                // 17 or 0 runs the body.
                boolean shouldRun = (intValue & 0x11) != 16 ? true : fallback;
                int flags = intValue & 1;
                Composer impl = (Composer)composer;
                if (impl.shouldExecute(shouldRun, flags)) {
                    // The content lambda is registered under a fixed id and receives every
                    // captured value, including the three holders, the Context and the four
                    // states.
                    Surface.Surface(null, CornerSizes.cornersWithDefaults(0.0f, 0.0f, 16.0f, 7), AvatarColor.withAlpha(ColorScheme4.of(impl, ColorKey.DEFAULT).primary, 0.85f), 0L, 0.0f, 8.0f, null, Coroutines.composableLambda(-1968917357, new SettingsScreenContent2(primaryHolder, context, this.onValueChange, tertiaryCount, fourthCount, fifthCount, sixthHolder, itemsHolder, this.checkedState, this.firstState, this.secondState, this.thirdState), impl), impl, 12779520, 89);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    public SettingsFieldLambda(String primaryText, MutableState checkedState, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState, String secondaryText, List items, Function1 onValueChange, String tertiaryText, MutableState sixthState) {
        // Sets tag 0 and stores the text values under the same fields that the holder constructor
        // reuses.
        this.tag = 0;
        this.primaryText = primaryText;
        this.checkedState = checkedState;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.secondaryText = secondaryText;
        this.items = items;
        this.onValueChange = onValueChange;
        this.tertiaryText = tertiaryText;
        this.sixthState = sixthState;
    }
}
