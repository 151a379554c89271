package unnamed;

/**
 * The desktop screen's (ResultsScreens) name for ProotActionLambda: the same kinds 10-28 over the
 * same view model (the session screen's five pointer slots). It hands each call on to the
 * ProotActionLambda of its kind.
 */
public final class ViewModelPairCallback implements Function2 {
    public final byte kind;
    public final DesktopViewModel viewModel;
    private final ProotActionLambda action;

    public ViewModelPairCallback(DesktopViewModel desktopViewModel, byte b) {
        this.kind = b;
        this.viewModel = desktopViewModel;
        this.action = new ProotActionLambda(desktopViewModel, b);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return this.action.invoke(obj, obj2);
    }
}
