package unnamed;

/**
 * The outcome of an SFTP request: SftpSuccess with the reply's value, ServerErrorState with the
 * server's status, SftpFailure for a reply that could not be used, IoError when the channel failed.
 */
public interface SftpResult {
}
