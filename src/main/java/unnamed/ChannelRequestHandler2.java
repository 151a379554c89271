package unnamed;

import java.util.ArrayList;

public final class ChannelRequestHandler2 extends PacketBase {
    public PacketBase handler;
    public LengthPrefixedString request;
    public short wantReply;

    public ChannelRequestHandler2(BinaryBuffer binaryBuffer) {
        super(binaryBuffer);
    }

    @Override
    public final void validate() {
        this.request.text.getClass();
        this.finished = false;
    }

    @Override
    public final void handle() {
        this.request.getClass();
        String str = this.request.text;
        str.getClass();
        switch (str) {
            case "tcpip-forward":
                ((TcpipForward) this.handler).handle();
                break;
            case "hostkeys-00@openssh.com":
                ((HostKeysRequest) this.handler).handle();
                break;
            case "cancel-tcpip-forward":
                ((CancelTcpipForward) this.handler).handle();
                break;
            case "streamlocal-forward@openssh.com":
                ((StreamLocalForward) this.handler).handle();
                break;
            case "cancel-streamlocal-forward@openssh.com":
                ((CancelStreamLocalForward) this.handler).handle();
                break;
            case "hostkeys-prove-00@openssh.com":
                ((HostKeysProve) this.handler).handle();
                break;
            default:
                ((UnknownRequest) this.handler).getClass();
                break;
        }
    }

    @Override
    public final void write() {
        reset();
        this.request.write((BinaryBuffer) this.buffer);
        ((BinaryBuffer) this.buffer).writeByte(this.wantReply);
        String str = this.request.text;
        str.getClass();
        switch (str) {
            case "tcpip-forward":
                ((TcpipForward) this.handler).write((BinaryBuffer) this.buffer);
                return;
            case "hostkeys-00@openssh.com":
                ((HostKeysRequest) this.handler).write((BinaryBuffer) this.buffer);
                return;
            case "cancel-tcpip-forward":
                ((CancelTcpipForward) this.handler).write((BinaryBuffer) this.buffer);
                return;
            case "streamlocal-forward@openssh.com":
                ((StreamLocalForward) this.handler).write((BinaryBuffer) this.buffer);
                return;
            case "cancel-streamlocal-forward@openssh.com":
                ((CancelStreamLocalForward) this.handler).write((BinaryBuffer) this.buffer);
                return;
            case "hostkeys-prove-00@openssh.com":
                ((HostKeysProve) this.handler).write((BinaryBuffer) this.buffer);
                return;
            default:
                ((UnknownRequest) this.handler).write((BinaryBuffer) this.buffer);
                return;
        }
    }

    public final void readRequest() {
        LengthPrefixedString requestName = new LengthPrefixedString((BinaryBuffer) this.buffer, (byte) 0);
        this.request = requestName;
        requestName.decodeValue();
        this.wantReply = (short) ((BinaryBuffer) this.buffer).readUnsignedByte();
        String str = this.request.text;
        str.getClass();
        switch (str) {
            case "tcpip-forward": {
                TcpipForward forward = new TcpipForward((BinaryBuffer) this.buffer);
                this.handler = forward;
                (forward.address = new BinaryString((BinaryBuffer) forward.buffer)).read();
                forward.port = ((BinaryBuffer) forward.buffer).readInt();
                forward.finished = false;
                break;
            }
            case "hostkeys-00@openssh.com": {
                HostKeysRequest keysRequest = new HostKeysRequest((BinaryBuffer) this.buffer);
                this.handler = keysRequest;
                keysRequest.keys = new ArrayList<>();
                // Reads key blobs until the buffer is exhausted.
                while (!((BinaryBuffer) keysRequest.buffer).isAtEnd()) {
                    BinaryString key = new BinaryString((BinaryBuffer) keysRequest.buffer);
                    try {
                        key.read();
                    } finally {
                        keysRequest.keys.add(key);
                    }
                }
                keysRequest.finished = false;
                break;
            }
            case "cancel-tcpip-forward": {
                CancelTcpipForward cancelForward = new CancelTcpipForward((BinaryBuffer) this.buffer);
                this.handler = cancelForward;
                (cancelForward.address = new BinaryString((BinaryBuffer) cancelForward.buffer)).read();
                cancelForward.port = ((BinaryBuffer) cancelForward.buffer).readInt();
                cancelForward.finished = false;
                break;
            }
            case "streamlocal-forward@openssh.com": {
                StreamLocalForward localForward = new StreamLocalForward((BinaryBuffer) this.buffer);
                this.handler = localForward;
                (localForward.socketPath = new BinaryString((BinaryBuffer) localForward.buffer)).read();
                localForward.finished = false;
                break;
            }
            case "cancel-streamlocal-forward@openssh.com": {
                CancelStreamLocalForward cancelLocalForward = new CancelStreamLocalForward((BinaryBuffer) this.buffer);
                this.handler = cancelLocalForward;
                (cancelLocalForward.socketPath = new BinaryString((BinaryBuffer) cancelLocalForward.buffer)).read();
                cancelLocalForward.finished = false;
                break;
            }
            case "hostkeys-prove-00@openssh.com": {
                HostKeysProve keysProve = new HostKeysProve((BinaryBuffer) this.buffer);
                this.handler = keysProve;
                keysProve.keys = new ArrayList<>();
                while (!((BinaryBuffer) keysProve.buffer).isAtEnd()) {
                    BinaryString key = new BinaryString((BinaryBuffer) keysProve.buffer);
                    try {
                        key.read();
                    } finally {
                        keysProve.keys.add(key);
                    }
                }
                keysProve.finished = false;
                break;
            }
            default:
                (this.handler = new UnknownRequest((BinaryBuffer) this.buffer)).finished = false;
                break;
        }
        this.finished = false;
    }

    public ChannelRequestHandler2(BinaryBuffer binaryBuffer, int flags) {
        super(binaryBuffer);
    }

    /** Writes through write, this structure's write. */
    @Override
    protected void writeSeq() {
        write();
    }
}
