package sh.haven.et.stub;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.pty4j.PtyProcess;
import com.pty4j.PtyProcessBuilder;
import com.pty4j.WinSize;

import sh.haven.et.transport.EtCipher;
import sh.haven.et.transport.EtPacket;

/**
 * Stand-in for the Eternal Terminal server (etserver with its etterminal), which no registry
 * serves; test scope. It listens on 127.0.0.1 and speaks the protocol as EtTransport writes and
 * reads it: a client known by its id and passkey gets /bin/sh on a pseudo-terminal (pty4j) on its
 * first connection; terminal bytes and sizes travel as encrypted packets; the server keeps every
 * packet it sent, so a returning client gets what it missed while its TCP connection was down.
 * When the shell exits the session ends and a returning client is refused. The client is given to
 * the constructor, or, as etterminal hands it to etserver, written to a named pipe as a line
 * "id/passkey_TERM".
 */
public final class EtServerStub implements Closeable {
    private final ServerSocket server;
    private volatile String clientId;
    private volatile EtCipher reader;
    private volatile EtCipher writer;
    private final Object lock = new Object();
    private final List<EtPacket> sent = new ArrayList<>();
    private long sentBase;
    private long received;
    private PtyProcess shell;
    private boolean ended;
    private Socket current;
    private DataOutputStream out;
    private volatile long acceptAfter;
    public volatile int connections;
    public volatile int sentWhileDown;

    public EtServerStub(String clientId, String passkey) throws IOException {
        register(clientId, passkey);
        this.server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(this::acceptLoop);
    }

    /** Takes its client from the lines etterminal writes to the named pipe fifo (made here). */
    public EtServerStub(File fifo) throws IOException, InterruptedException {
        fifo.delete();
        if (new ProcessBuilder("mkfifo", fifo.getPath()).start().waitFor() != 0) {
            throw new IOException("mkfifo " + fifo + " failed");
        }
        this.server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            try {
                while (true) {
                    try (BufferedReader lines = Files.newBufferedReader(fifo.toPath())) {
                        for (String line; (line = lines.readLine()) != null; ) {
                            String[] idPasskey = line.split("_", 2)[0].split("/", 2);
                            if (idPasskey.length == 2) {
                                register(idPasskey[0], idPasskey[1]);
                            }
                        }
                    }
                }
            } catch (IOException e) {
                // the pipe is gone
            }
        });
        daemon(this::acceptLoop);
    }

    private void register(String id, String passkey) {
        synchronized (lock) {
            reader = new EtCipher(passkey, 0);
            writer = new EtCipher(passkey, 1);
            clientId = id;
        }
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** Cuts the client's TCP connection and takes no new one for pauseMs. */
    public void cut(long pauseMs) throws IOException {
        acceptAfter = System.currentTimeMillis() + pauseMs;
        synchronized (lock) {
            sentWhileDown = 0;
            if (current != null) {
                current.close();
            }
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
        synchronized (lock) {
            if (current != null) {
                current.close();
            }
            if (shell != null) {
                shell.destroy();
            }
        }
    }

    private static void daemon(Runnable runnable) {
        Thread thread = new Thread(runnable, "et-stub");
        thread.setDaemon(true);
        thread.start();
    }

    private void acceptLoop() {
        try {
            while (true) {
                Socket socket = server.accept();
                long wait = acceptAfter - System.currentTimeMillis();
                if (wait > 0) {
                    Thread.sleep(wait);
                }
                daemon(() -> serve(socket));
            }
        } catch (IOException | InterruptedException e) {
            // closed
        }
    }

    private void serve(Socket socket) {
        try (socket) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            DataOutputStream output = new DataOutputStream(socket.getOutputStream());
            EtPacket request = EtPacket.read(in);
            DataInputStream fields = new DataInputStream(new ByteArrayInputStream(request.getPayload()));
            String id = fields.readUTF();
            int version = fields.readInt();
            int status;
            synchronized (lock) {
                if (version != EtPacket.PROTOCOL_VERSION) {
                    status = EtPacket.MISMATCHED_PROTOCOL;
                } else if (!id.equals(clientId) || ended) {
                    status = EtPacket.INVALID_KEY;
                } else {
                    status = shell == null ? EtPacket.NEW_CLIENT : EtPacket.RETURNING_CLIENT;
                }
            }
            new EtPacket(false, EtPacket.CONNECT_RESPONSE, new byte[] {(byte) status}).write(output);
            if (status == EtPacket.NEW_CLIENT) {
                startShell();
            } else if (status != EtPacket.RETURNING_CLIENT) {
                return;
            }
            long peerReceived = 0;
            if (status == EtPacket.RETURNING_CLIENT) {
                EtPacket header = EtPacket.read(in);
                peerReceived = ByteBuffer.wrap(header.getPayload()).getLong();
            }
            synchronized (lock) {
                if (status == EtPacket.RETURNING_CLIENT) {
                    new EtPacket(false, EtPacket.SEQUENCE_HEADER, ByteBuffer.allocate(8).putLong(received).array()).write(output);
                }
                int drop = (int) Math.max(0, Math.min(sent.size(), peerReceived - sentBase));
                sent.subList(0, drop).clear();
                sentBase += drop;
                for (EtPacket packet : sent) {
                    packet.write(output);
                }
                current = socket;
                out = output;
                connections++;
            }
            while (true) {
                EtPacket packet = EtPacket.read(in);
                if (!packet.getEncrypted()) {
                    continue;
                }
                byte[] plain = reader.open(packet.getPayload());
                synchronized (lock) {
                    received++;
                }
                if (packet.getHeader() == EtPacket.TERMINAL_BUFFER) {
                    shell.getOutputStream().write(plain);
                    shell.getOutputStream().flush();
                } else if (packet.getHeader() == EtPacket.TERMINAL_INFO) {
                    ByteBuffer size = ByteBuffer.wrap(plain);
                    int rows = size.getInt();
                    shell.setWinSize(new WinSize(size.getInt(), rows));
                }
            }
        } catch (IOException e) {
            // the connection dropped; the session stays for a returning client
        } finally {
            synchronized (lock) {
                if (current == socket) {
                    current = null;
                    out = null;
                }
            }
        }
    }

    private void startShell() throws IOException {
        Map<String, String> env = new HashMap<>(System.getenv());
        env.put("TERM", "xterm-256color");
        PtyProcess process = new PtyProcessBuilder(new String[] {"/bin/sh"}).setEnvironment(env)
                .setInitialColumns(80).setInitialRows(24).start();
        synchronized (lock) {
            shell = process;
        }
        daemon(() -> pump(process.getInputStream()));
    }

    /** Seals the shell's output, keeps it, and writes it to the client when one is connected. */
    private void pump(InputStream output) {
        byte[] buffer = new byte[4096];
        try {
            for (int n; (n = output.read(buffer)) > 0; ) {
                byte[] chunk = java.util.Arrays.copyOf(buffer, n);
                synchronized (lock) {
                    EtPacket packet = new EtPacket(true, EtPacket.TERMINAL_BUFFER, writer.seal(chunk));
                    sent.add(packet);
                    if (out == null) {
                        sentWhileDown++;
                        continue;
                    }
                    try {
                        packet.write(out);
                    } catch (IOException e) {
                        out = null;
                    }
                }
            }
        } catch (IOException e) {
            // the shell is gone
        }
        synchronized (lock) {
            ended = true;
            if (current != null) {
                try {
                    current.close();
                } catch (IOException e) {
                    // already closed
                }
            }
        }
    }
}
