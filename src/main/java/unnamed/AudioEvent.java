package unnamed;

/** An audio command as the RDP audio callback queues it. */
public interface AudioEvent extends AudioCommand {
}
