package com.jcraft.jsch;

/**
 * Runs the loops that JSch keeps package-private: a session's receive loop and a channel's data
 * pump, for the app's runnables that give them their own thread.
 */
public final class JschThreads {

    private JschThreads() {
    }

    public static void run(Session session) {
        session.run();
    }

    public static void run(Channel channel) {
        channel.run();
    }
}
