/*
 * Callback that consumes a response stream; tcpSend passes it the connected socket's input.
 */
package com.bw.gamecomb.cali.util;

import java.io.IOException;
import java.io.InputStream;

public abstract class StreamReader {

    public abstract void read(InputStream stream) throws IOException;
}
