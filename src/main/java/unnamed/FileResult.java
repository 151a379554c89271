package unnamed;

/** An SFTP request's outcome, under the name the SFTP channel's callers use (see SftpResult). */
public interface FileResult extends SftpResult {
}
