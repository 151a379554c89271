package unnamed;

/** Whether a rule needs all of its conditions or any one of them. */
public enum Combinator {
    ALL,
    ANY
}
