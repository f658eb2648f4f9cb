// Stand-in for the video cloud SDK (com.bokecc.sdk.mobile), which no registry serves: only what the app calls.
// The real server is a local proxy that decrypts protected streams for the player. Here it only
// holds a free local port (a ServerSocket on the loopback address): no stream is proxied.
package com.bokecc.sdk.mobile.drm;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

public class DRMServer {
    private ServerSocket socket;

    /** No request is made, so there is nothing to retry. */
    public void setRequestRetryCount(int count) {
    }

    /** Binds a free port; a running server stays as it is. */
    public void start() throws IOException {
        if (socket == null || socket.isClosed()) {
            socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        }
    }

    /** The bound port, 0 when not started. */
    public int getPort() {
        return socket != null && !socket.isClosed() ? socket.getLocalPort() : 0;
    }

    /** No stream is open, so there is nothing to reset. */
    public void reset() {
    }

    /** No stream is open, so there is nothing to disconnect. */
    public void disconnectCurrentStream() {
    }

    public void stop() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
    }
}
