package unnamed;

/** One item on an audio worker's queue: PCM to play, a volume change, a flush or the stop mark. */
public interface AudioCommand {
}
