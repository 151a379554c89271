package unnamed;

public interface ScrollableScope extends MessageOrBuilder {
}
