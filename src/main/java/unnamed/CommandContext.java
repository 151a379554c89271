package unnamed;

/**
 * Maps one float to another. Having a single method lets it be passed as a lambda.
 */
public interface CommandContext {
   float transform(float value);
}
