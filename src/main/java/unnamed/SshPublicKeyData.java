package unnamed;

/** The body of an SSH key or signature field ({@link SshPublicKeyField#keyData}): any wire structure. */
public interface SshPublicKeyData {
}
