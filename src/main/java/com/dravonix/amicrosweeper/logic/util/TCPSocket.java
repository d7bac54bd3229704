/*
 * Keeps one TCP connection to a device and turns the incoming bytes into framed messages for an
 * OnMessageReceiveListener. reconnect builds a fresh socket on the executor and reports progress
 * through onStatusChanged. The receive loop calls readMessage repeatedly; each call reads a header
 * into the shared buffer, checks its tag and declared length, then reads the rest. The static
 * helpers expose fields to the loop class in this package, and stopped is the flag that loop sets
 * while it runs.
 */
package com.dravonix.amicrosweeper.logic.util;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.concurrent.ExecutorService;

/*
    Class:  TCPSocket
    Desc:   Tcp socket connected with device.
 */
public class TCPSocket {
    final static String TAG = "TCPSocket";

    private SocketAddress address;
    private String host;
    private Socket socket;
    private InputStream inputStream;
    private PrintWriter writer;
    private ExecutorService executor;
    private OnMessageReceiveListener listener;
    private boolean stopped;
    private byte[] buffer;

    static boolean isStopped(TCPSocket tcpSocket) {
        return tcpSocket.stopped;
    }

    static InputStream getInputStream(TCPSocket tcpSocket) {
        return tcpSocket.inputStream;
    }

    static OnMessageReceiveListener getListener(TCPSocket tcpSocket) {
        return tcpSocket.listener;
    }

    static PrintWriter getWriter(TCPSocket tcpSocket) {
        return tcpSocket.writer;
    }

    static Socket getSocket(TCPSocket tcpSocket) {
        return tcpSocket.socket;
    }

    static String getHost(TCPSocket tcpSocket) {
        return tcpSocket.host;
    }

    static void setStopped(TCPSocket tcpSocket, boolean stopped) {
        tcpSocket.stopped = stopped;
    }

    static boolean connectFromStatic(TCPSocket tcpSocket) {
        return tcpSocket.connectSocket();
    }

    static void receiveOnce(TCPSocket tcpSocket) throws IOException {
        tcpSocket.readMessage();
    }

    /**
     * Checks an eight-byte ASCII tag at the start of the header. The first four letters select the
     * family: a full match returns 1, the same family with another suffix returns 0, and anything
     * else returns -2. Only a positive type makes readMessage read a body.
     */
    private int parseMessageType(byte[] buffer, int size) {
        if (buffer[0] == 'h' && buffer[1] == 'o' && buffer[2] == 's' && buffer[3] == 'l') {
            if (buffer[4] == 'p' && buffer[5] == 'i' && buffer[6] == 'c' && buffer[7] == 't') {
                return 1;
            } else {
                return 0;
            }
        } else {
            return -2;
        }
    }

    /**
     * Callbacks run on the reading or connecting thread. onStatusChanged receives 0 before a
     * connect attempt, 1 after success, 2 with message 4 after a failed attempt, and 3 with
     * message 3 after an error in the receive loop.
     */
    public interface OnMessageReceiveListener {
        void onMessage(int type, byte[] buffer, int size);

        void onStatusChanged(int status, int message);
    }

    /**
     * Builds a new socket on every call and waits at most 10 s to connect, and the writer flushes
     * automatically on println. On any exception it returns false, and the field keeps the new
     * unconnected socket, which the receive loop then treats as disconnected.
     */
    private boolean connectSocket() {
        try {
            socket = new Socket();
            socket.setKeepAlive(true);
            socket.setTcpNoDelay(true);
            socket.setReuseAddress(true);
            socket.connect(address, 10000);
            inputStream = socket.getInputStream();
            OutputStream outputStream = socket.getOutputStream();
            writer = new PrintWriter(new BufferedWriter(new OutputStreamWriter(outputStream)), true);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads until at least 12 bytes have arrived, asking for up to 28 at a time, so buffer must
     * hold at least 28 bytes and index ends between 12 and 28. The declared total size is read as
     * an int at offset 8 and must fit the buffer; reading then continues until index reaches that
     * size. Example: a first read of 28 bytes with 100 at offset 8 reads the other 72. A size
     * below index reads nothing more, and the listener gets index as the size.
     */
    private void readMessage() throws IOException {
        int index = 0;
        while (index < 12) {
            int count = inputStream.read(buffer, index, 28 - index);
            if (count < 0) {
                throw new EOFException("connection closed");
            }
            index += count;
        }

        int type = parseMessageType(buffer, index);
        Log.e(TAG, "type = " + type);
        if (type > 0) {
            int message_size = DravonixUtil.readInt32(buffer, 8);
            if (message_size < 0 || message_size > buffer.length) {
                throw new IOException("invalid message size: " + message_size);
            }
            while (index < message_size) {
                int count = inputStream.read(buffer, index, message_size - index);
                if (count < 0) {
                    throw new EOFException("connection closed");
                }
                index += count;
            }

            if (listener != null) {
                listener.onMessage(type, buffer, index);
            }
        }
    }

    /**
     * getByName may run a DNS lookup and throws for an unresolvable name; isReachable waits up to
     * timeout milliseconds for a reply.
     */
    public static boolean isHostReachable(String ipAddress, int timeout) throws IOException
    {
        InetAddress address = InetAddress.getByName(ipAddress);
        return address.isReachable(timeout);
    }

    /**
     * Returns at once while the current socket is connected and open. Otherwise it queues a
     * connect attempt on the executor, so the caller never blocks.
     */
    public void reconnect() {
        if(socket != null && socket.isConnected() && !socket.isClosed()) return;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onStatusChanged(0, 0);

                if (connectFromStatic(TCPSocket.this)) {
                    if (listener != null) listener.onStatusChanged(1, 0);
                } else {
                    if (listener != null) listener.onStatusChanged(2, 4);
                }
            }
        });
    }
}
