package unnamed;

/** A message a screen shows; Banner (its text) is the one kind the files give. */
public abstract class ScreenMessage {
}
