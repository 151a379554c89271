/*
 * Two-value choice of SSH backend; these are the only constants.
 */
package unnamed;

public enum SshBackend {

    JSCH, SSHLIB;

    SshBackend() {
    }
}
