package unnamed;

import java.util.Set;

/**
 * The row editor's navigation block (ExtraKeys.KeyRows), one line of it as a NavKeyColumn's content:
 * kind 0 the top line (Home, Up, End, PgUp), 1 the bottom line (Left, Down, Right, PgDn). The first
 * commit's body of it is SecurityIconsComposable's: each key that stands in some row gets its label
 * cell, every other a blank cell of the same size.
 */
public final class NavKeyGridLambda implements Function2 {
    private final Set presentNav;
    private final byte kind;

    public NavKeyGridLambda(Set presentNav, byte kind) {
        this.presentNav = presentNav;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        return new SecurityIconsComposable(presentNav, kind).invoke(composerArg, changedArg);
    }
}
