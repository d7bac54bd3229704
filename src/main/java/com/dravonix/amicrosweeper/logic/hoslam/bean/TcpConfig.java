/*
 * Holds an ip string and port with no accessors; toString labels them TcpParameter.
 */
package com.dravonix.amicrosweeper.logic.hoslam.bean;

public class TcpConfig {
    private String ip;
    private int port;

    @Override
    public String toString() {
        return "TcpParameter{" +
                "ip='" + ip + '\'' +
                ", port=" + port +
                '}';
    }
}
