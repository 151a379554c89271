package unnamed;

public interface StepInvoker {
    Object run(m06 input, of1 continuation);
}
