package unnamed;

/** A callback that is handed text: the VNC client's clipboard callback gets the server's cut text. */
public interface TextCallback extends ResultCallback3 {
}
