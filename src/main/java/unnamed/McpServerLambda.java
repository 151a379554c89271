package unnamed;

import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs one of several small actions chosen by classId. Only the kinds whose callers are in the
 * build are here; the first commit's whole class waits in src/unbuilt.
 * Kinds 0 and 1: the MCP server's (AgentContext) accept loop and one client's worker.
 */
public final class McpServerLambda implements ValueProducer {
    public final byte classId;
    public final Object callback;
    public final Object name;
    public final Object state;
    public final Object value;

    public McpServerLambda(Object state, Object value, Object name, Object callback, byte b) {
        this.classId = b;
        this.state = state;
        this.value = value;
        this.name = name;
        this.callback = callback;
    }

    @Override // unnamed.ValueProducer
    public final Object produce() {
        switch (this.classId) {
            case 0:
                AgentContext agentContext = (AgentContext) this.state;
                ServerSocket serverSocket = (ServerSocket) this.value;
                String serverName = (String) this.name;
                TunnelType tunnelType = (TunnelType) this.callback;
                // The loop stops when the context stops running or the socket is closed. An
                // IOException, which accept throws once the socket is closed, also ends it, while
                // other exceptions are logged and accepting continues.
                while (agentContext.running && !serverSocket.isClosed()) {
                    try {
                        Socket accept = serverSocket.accept();
                        // Each client runs on its own worker thread in branch 1. This constructor
                        // stores the name as a String and the socket as value.
                        ViewUtilsKt.newWorkerThread(serverName + "-client", new McpServerLambda(agentContext, serverName, accept, tunnelType, (byte) 1), 21);
                    } catch (IOException ignored) {
                        break;
                    } catch (Exception e) {
                        Strings.logJoined(serverName, " accept failed: ", e.getMessage(), "McpServer");
                    }
                }
                Log.i("McpServer", serverName.concat(" accept loop exited"));
                return UnitHolder.INSTANCE;
            case 1:
                AgentContext workerContext = (AgentContext) this.state;
                String workerName = (String) this.name;
                Socket socket = (Socket) this.value;
                TunnelType workerTunnel = (TunnelType) this.callback;
                AtomicInteger atomicInteger = workerContext.activeConnections;
                // The counter is raised before the cap check, so rejected connections count too.
                // Every exit path below lowers it exactly once and closes the socket. For example,
                // the 65th concurrent client gets a 503.
                int incrementAndGet = atomicInteger.incrementAndGet();
                try {
                    if (incrementAndGet > 64) {
                        Log.w("McpServer", workerName.concat(": connection cap (64) hit — 503"));
                        // The timeout bounds how long writing the 503 reply can block this worker.
                        socket.setSoTimeout(5000);
                        OutputStream outputStream = socket.getOutputStream();
                        outputStream.getClass();
                        AndroidHelpers.writeHttpResponse(outputStream, AndroidHelpers.createTextResponse(503, "Service Unavailable"), false);
                    } else {
                        socket.getClass();
                        workerContext.serve(socket, workerTunnel);
                    }
                } catch (Throwable error) {
                    // If logging here throws, the inner handler still lowers the counter once,
                    // closes the socket and rethrows.
                    try {
                        Log.w("McpServer", workerName + " worker crashed: " + error.getMessage());
                        atomicInteger.decrementAndGet();
                        try {
                            socket.close();
                        } catch (Exception ignored) {
                        }
                        return UnitHolder.INSTANCE;
                    } catch (Throwable th) {
                        atomicInteger.decrementAndGet();
                        try {
                            socket.close();
                        } catch (Exception ignored) {
                        }
                        throw th;
                    }
                }
                atomicInteger.decrementAndGet();
                try {
                    socket.close();
                } catch (Exception ignored) {
                }
                return UnitHolder.INSTANCE;
            default:
                throw new IllegalStateException("McpServerLambda kind " + this.classId + " is not in the build");
        }
    }

    /**
     * This constructor sets the same fields from a different argument order. Only classId decides
     * how the fields are read.
     */
    public McpServerLambda(Object state, Object value, Object callback, String name, byte b) {
        this.classId = b;
        this.state = state;
        this.value = value;
        this.callback = callback;
        this.name = name;
    }

    public McpServerLambda(Object state, String name, Object value, Object callback, byte b) {
        this.classId = b;
        this.state = state;
        this.name = name;
        this.value = value;
        this.callback = callback;
    }
}
