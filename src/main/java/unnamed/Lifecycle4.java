/*
 * Contract with attach and detach hooks that each take a codec, plus a destroy hook.
 */
package unnamed;

public interface Lifecycle4 {

    void attach(SshPacketCodec encoder);


    void detach(SshPacketCodec decoder);

    void destroy();
}
