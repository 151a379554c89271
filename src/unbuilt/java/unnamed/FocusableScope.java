package unnamed;

public interface FocusableScope extends MessageOrBuilder {
}
