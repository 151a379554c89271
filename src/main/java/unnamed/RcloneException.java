/*
 * Checked exception for a failed rclone command that keeps the command's raw output in a field
 * alongside the formatted message.
 */
package unnamed;

public final class RcloneException extends Exception {
    public final String output;

    public RcloneException(String command, int exitCode, String output) {
        // Message: "rclone <command> failed (<exitCode>): <output>"
        super(TextBuilders.concatWithNumber(exitCode, "rclone ", command, " failed (", "): ").append(output).toString());
        this.output = output;
    }
}
