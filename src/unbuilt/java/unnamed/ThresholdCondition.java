package unnamed;

public final class ThresholdCondition implements ValueProducer {
    public final byte kind;
    public final ScrollCoordinator operands;

    public ThresholdCondition(ScrollCoordinator operands, byte kind) {
        this.kind = kind;
        this.operands = operands;
    }

    @Override
    public final Object produce() {
        byte kind = this.kind;
        ScrollCoordinator operands = this.operands;
        switch (kind) {
            case 0:
                return operands.value.getFloatValue() < operands.maxValue.getFloatValue();
            default:
                return operands.value.getFloatValue() > 0.0F;
        }
    }
}
