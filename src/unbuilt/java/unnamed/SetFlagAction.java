package unnamed;

public final class SetFlagAction extends ArityLambda implements ResultCallback3 {
    public final boolean invert;
    public final ValueProducer provider;

    public SetFlagAction(ValueProducer provider, boolean invert) {
        super(1);
        this.invert = invert;
        this.provider = provider;
    }

    @Override
    public Object invoke(Object value) {
        ((Measure2) value).setFlag(!this.invert && (Boolean) provider.produce());
        return UnitHolder.INSTANCE;
    }
}
