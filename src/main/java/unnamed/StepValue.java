package unnamed;

/** A value MultiFunction's kind 6 shows as its text (toString). */
public interface StepValue {
}
