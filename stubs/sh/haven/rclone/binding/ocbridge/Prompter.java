package sh.haven.rclone.binding.ocbridge;

/**
 * Stand-in for the gomobile ocbridge binding (not served): the app's side of AnyConnect's sign-in
 * prompts. The stand-in signs in to no server, so it never prompts.
 */
public interface Prompter {
}
