/*
 * Creates message objects for the Reticulum channel layer. The kind byte fixed at construction
 * selects the concrete message type on every create call.
 */
package unnamed;

import network.reticulum.channel.MessageBase;
import network.reticulum.channel.MessageFactory;
import network.reticulum.channel.RawChannelReader;
import network.reticulum.channel.RawChannelWriter;

final public class MessageFactoryImpl implements MessageFactory {
    public final byte kind;

    public MessageFactoryImpl(byte constant2021) {
        this.kind = constant2021;
    }

    @Override
    public final MessageBase create() {
        // Kinds 0 to 6 each build a new message with empty or zero fields. Kind 7 comes from
        // RawChannelReader.g(). Any other value, including negative bytes, comes from
        // RawChannelWriter.a().
        switch (kind) {
            case 0:
                return new ControlMessage();
            case 1:
                return new PackedIntQuadMessage(0, 0);
            case 2:
                return new StreamRequestMessage(null, false, false, false, null, 0, 0);
            case 3:
                return new SequencedMessage();
            case 4:
                return new RnshHelloMessage();
            case 5:
                return new HeartbeatMessage();
            case 6:
                return new TerminalMessage();
            case 7:
                return RawChannelReader.g();
            default:
                return RawChannelWriter.a();
        }
    }
}
