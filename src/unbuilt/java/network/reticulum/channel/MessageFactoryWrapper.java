package network.reticulum.channel;

import unnamed.Callable2;
import unnamed.FunctionDelegating;
import unnamed.Objects2;
import unnamed.ValueProducer;

/**
 * Adapts a value producer into a message factory, and its equality and hashing are based on that
 * producer.
 */
public final class MessageFactoryWrapper implements MessageFactory, FunctionDelegating {
  private final ValueProducer function;

  public MessageFactoryWrapper(ValueProducer function) {
    this.function = function;
  }

  public MessageBase create() {
    // Throws a ClassCastException if the producer returns something that is not a MessageBase.
    return (MessageBase)this.function.produce();
  }

  public boolean equals(Object other) {
    // Two objects are equal whenever both are message factories that delegate and their delegates
    // are equal, even across different wrapper classes.
    if (other instanceof MessageFactory && other instanceof FunctionDelegating) {
      return Objects2.areEqual(getFunctionDelegate(), ((FunctionDelegating)other).getFunctionDelegate());
    } else {
      return false;
    }
  }

  public Callable2 getFunctionDelegate() {
    return function;
  }

  public int hashCode() {
    // Hashes the same field that equality compares.
    return function.hashCode();
  }
}
