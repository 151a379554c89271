/*
 * Resumption object for SshPacketCodec.sendPacket: invokeSuspend stores the result, sets the top
 * bit of label (2 becomes 0x80000002) and re-enters sendPacket with 0, null and itself.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

public final class ListContinuation2 extends Continuation2 {
    
    public List items;

    public Object result;
    public int label;
    public final SshPacketCodec owner;

    public ListContinuation2(SshPacketCodec sshPacketCodec, Continuation2 p0) {
        super(p0);
        this.owner = sshPacketCodec;
    }

    @Override
    public final Object invokeSuspend(Object p0) throws IOException, CloneNotSupportedException, IllegalAccessException, InstantiationException, InvocationTargetException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, ShortBufferException {
        int p = this.label;
        this.result = p0;
        int p2 = p | Integer.MIN_VALUE;
        this.label = p2;
        return this.owner.sendPacket(0, null, this);
    }
}
