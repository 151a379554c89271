package unnamed;

/** Takes each scroll candidate the walk finds. */
public interface CandidateConsumer {
    void invoke(ScrollCandidate candidate);
}
