/*
 * StreamReader that copies an input stream into a fixed output until end of input, for passing to
 * TransportService.tcpSend.
 */
package com.bw.gamecomb.cali.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamPumper extends StreamReader {

    final OutputStream output;

    /**
     * @param output Where to copy from the input to.
     */
    public StreamPumper(OutputStream output) {
        this.output = output;
    }

    /**
     * Copies in 1024-byte chunks; neither stream is closed or flushed here.
     */
    public void read(InputStream in) throws IOException {
        byte buff[] = new byte[1024];
        while (true) {
            int count = in.read(buff);
            if (count == -1) {
                break;
            }
            output.write(buff, 0, count);
        }
    }
}
