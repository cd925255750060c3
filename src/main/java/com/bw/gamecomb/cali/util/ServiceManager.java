/*
 * Hands out a fresh TransportService per call; its constructor is package-private.
 */
package com.bw.gamecomb.cali.util;

public class ServiceManager {
    public static final TransportService getTransportService() {
        return new TransportService();
    }
}
