/*
 * Receive loop run on a worker thread for a TCPSocket, reaching its private state through the
 * static accessors in this package. It clears the stopped flag and then repeats until the flag is
 * set again. While the socket is closed or unconnected it waits 3 s and asks for a reconnect;
 * otherwise it reads one framed message. On exit it sets stopped back to true.
 */
package com.dravonix.amicrosweeper.logic.util;

import android.util.Log;

class TCPSocket$2 implements Runnable {
    /**
     * Must be assigned before run starts, because every step dereferences it.
     */
    TCPSocket tcpSocket;

    @Override
    public void run() {
        TCPSocket.setStopped(this.tcpSocket, false);
        while (!TCPSocket.isStopped(this.tcpSocket)) {
            try {
                if (!TCPSocket.getSocket(this.tcpSocket).isConnected() || TCPSocket.getSocket(this.tcpSocket).isClosed()) {
                    Log.e(TCPSocket.TAG, "disconnect");
                    Thread.sleep(3000L);
                    if (!TCPSocket.isStopped(this.tcpSocket)) {
                        // reconnect only queues the connection attempt on the executor, so this
                        // loop keeps polling the socket state while the attempt runs.
                        this.tcpSocket.reconnect();
                    }
                } else {
                    TCPSocket.receiveOnce(this.tcpSocket);
                }
            } catch (Exception e) {
                // Any error closes streams and socket and reports status 3. An immediate reconnect is tried
                // only if the host answers within 3 s.
                Log.e(TCPSocket.TAG, "connect catch error = " + e.getLocalizedMessage());
                try {
                    TCPSocket.getInputStream(this.tcpSocket).close();
                    TCPSocket.getWriter(this.tcpSocket).close();
                    TCPSocket.getSocket(this.tcpSocket).close();
                } catch (Exception e1) {
                    // ignored
                }
                if (TCPSocket.getListener(this.tcpSocket) != null) {
                    TCPSocket.getListener(this.tcpSocket).onStatusChanged(3, 3);
                }
                try {
                    if (TCPSocket.isHostReachable(TCPSocket.getHost(this.tcpSocket), 3000)){
                        this.tcpSocket.reconnect();
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                e.printStackTrace();
            }
        }
        TCPSocket.setStopped(this.tcpSocket, true);
    }
}
