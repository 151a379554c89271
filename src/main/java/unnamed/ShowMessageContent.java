/*
 * Composable lambda that renders one line of text about an account, with kind picking the text.
 * Kind 0 formats a string resource with the account's name. Kind 1 picks one of two string
 * resources depending on whether the account is null. Any other kind shows the name as is. Every
 * branch makes the same Compose skip check before rendering.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ShowMessageContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Fixed at construction, so one instance always renders the same branch.
     */
    public final byte kind;

    public final AccountConfig config;

    public ShowMessageContent(AccountConfig config, byte kind) {
        this.kind = kind;
        this.config = config;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        UnitHolder unit = UnitHolder.INSTANCE;
        AccountConfig account = this.config;
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The low two bits equal 2 only when Compose reports the inputs unchanged.
                // shouldExecute may then let the composer skip, and skipToGroupEnd keeps the text
                // it emitted before.
                boolean z2 = (intValue & 3) != 2;
                int i = intValue & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(z2, i)) {
                    // This branch reads account.name, so kind 0 needs a non-null config.
                    TextComposable.render(NetworkUtils.formatString(2131821937, new Object[]{account.name}, composerImpl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                boolean z3 = (intValue2 & 3) != 2;
                int i2 = intValue2 & 1;
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute(z3, i2)) {
                    // This is the only branch that accepts a null config; a null config selects
                    // the first resource id.
                    TextComposable.render(NetworkUtils.getStringResource(composerImpl2, account == null ? 2131821964 : 2131821941), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl2, 0, 0, 262142);
                    break;
                } else {
                    composerImpl2.skipToGroupEnd();
                    break;
                }
            // Every kind other than 0 and 1 lands here.
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                boolean z4 = (intValue3 & 3) != 2;
                int i3 = intValue3 & 1;
                Composer composerImpl3 = (Composer) composer3;
                if (composerImpl3.shouldExecute(z4, i3)) {
                    // Like kind 0, this branch needs a non-null config, because it renders the
                    // name directly.
                    TextComposable.render(account.name, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl3, 0, 0, 262142);
                    break;
                } else {
                    composerImpl3.skipToGroupEnd();
                    break;
                }
        }
        return unit;
    }
}
