/*
 * Resume frame for SshPacketCodec.sendPackets. pendingItems and processedItems keep the two lists
 * alive across a suspension. On resume it stores the result, sets the sign bit of label and calls
 * sendPackets again with a null first argument and itself.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

public final class ListContinuation3 extends Continuation2 {
    public ArrayList pendingItems;
    public ArrayList processedItems;
    public Object result;
    public final SshPacketCodec owner;
    public int label;

    public ListContinuation3(SshPacketCodec sshPacketCodec, Continuation2 continuation) {
        super(continuation);
        this.owner = sshPacketCodec;
    }

    /**
     * Declares the checked exceptions sendPackets can throw, because invokeSuspend calls it
     * directly.
     */
    @Override
    public final Object invokeSuspend(Object result) throws IOException, CloneNotSupportedException, IllegalAccessException, InstantiationException, InvocationTargetException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, ShortBufferException {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.sendPackets(null, this);
    }
}
