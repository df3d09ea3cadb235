// Stand-in for the CC video-on-demand SDK's DRM server (service not reachable here): only the members this app calls.
package com.bokecc.sdk.mobile.drm;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

/**
 * Holds a port on 127.0.0.1 for the player. There are no encrypted streams to serve here, so
 * reset and disconnect have nothing to drop.
 */
public class DRMServer {

    private ServerSocket serverSocket;

    public void start() {
        try {
            serverSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public int getPort() {
        return serverSocket == null ? 0 : serverSocket.getLocalPort();
    }

    public void stop() {
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        serverSocket = null;
    }

    public void reset() {
    }

    public void resetLocalPlay() {
    }

    public void disconnectCurrentStream() {
    }
}
