/*
 * Performs HTTP GET/POST requests and raw TCP exchanges using per-instance timeout and proxy
 * settings. Every httpGet/httpPost overload funnels into doHttpRequest, which opens a connection
 * via getConnection, sends headers and body, copies response headers, unwraps gzip, and streams
 * the body through dumpResponseEntity. tcpSend connects a socket, writes the payload, hands the
 * reply stream to a StreamReader, and reports the first failing stage as a status code. Settings
 * must be changed before a request to affect it.
 */
package com.bw.gamecomb.cali.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class TransportService {
    /**
     * tcpSend results; each stage runs only when the previous one left status at TCP_OK, so the
     * first failing stage is the one reported.
     */
    public static final int STATUS_ERROR_UNKNOWN = -1;
    public static final int STATUS_TCP_OK = 0;
    public static final int STATUS_TCP_CONNECT_ERROR = 1;
    public static final int STATUS_TCP_SEND_ERROR = 2;
    public static final int STATUS_TCP_READ_ERROR = 3;

    /**
     * Both timeouts are in milliseconds, so 10000 means 10 seconds; they are read each time a
     * connection or socket is opened.
     */
    private int readTimeout = 10000;
    private int connectTimeout = 10000;
    /**
     * Null means a direct connection; otherwise both HTTP and TCP traffic go through this proxy.
     */
    private Proxy proxy = null;

    TransportService() {
    }

    /**
     * Returns the HTTP status code; the response body goes to dataOut and headers to rspHeaders,
     * both optional.
     */
    int doHttpRequest(String url, String method, Map<String, String> reqHeaders, byte[] data,
                      OutputStream dataOut, Map<String, String> rspHeaders) throws IOException, GeneralSecurityException {
        HttpURLConnection conn = getConnection(url);
        try {
            conn.setRequestMethod(method);

            if (reqHeaders != null) {
                for (String key : reqHeaders.keySet()) {
                    conn.addRequestProperty(key, reqHeaders.get(key));
                }
            }

            // setDoOutput must precede getOutputStream; a null or empty array sends no body and no
            // Content-Length.
            if (data != null && data.length > 0) {
                conn.setDoOutput(true);
                conn.addRequestProperty("Content-Length", String.valueOf(data.length));
                OutputStream out = conn.getOutputStream();
                out.write(data);
                out.flush();
            }
            // HttpURLConnection throws IOException from getInputStream for status 400 and above, so
            // such responses arrive as exceptions rather than return codes.
            InputStream is = conn.getInputStream();
            int code = conn.getResponseCode();

            // The null key holds the status line and is skipped; keys are lower-cased, and
            // getHeaderField keeps only the last value of a repeated header.
            for (String key : conn.getHeaderFields().keySet()) {
                if (key != null && key.length() != 0) {
                    String value = conn.getHeaderField(key);

                    if (rspHeaders != null) {
                        rspHeaders.put(key.toLowerCase(), value);
                    }
                }
            }

            String encoding = conn.getHeaderField("Content-Encoding");
            // Decompression happens before dumping, so dataOut receives the decoded body.
            if (encoding != null && encoding.equalsIgnoreCase("gzip")) {
                is = new GZIPInputStream(is);
            }

            dumpResponseEntity(is, dataOut, encoding);
            return code;
        } finally {
            // Also runs when a status of 400 or above or a failed read throws, so the
            // connection is always released.
            conn.disconnect();
        }
    }

    /**
     * Returns the number of bytes copied; with a null out nothing is read and 0 is returned.
     */
    int dumpResponseEntity(InputStream in, OutputStream out, String contentEncoding) throws IOException {
        int sum = 0;
        if (out != null) {
            byte[] tmp = new byte[512];
            while (true) {
                int count = in.read(tmp);
                if (count == -1)
                    break;
                sum += count;
                out.write(tmp, 0, count);
            }
        }
        return sum;
    }

    HttpURLConnection getConnection(String url) throws IOException, GeneralSecurityException {
        HttpURLConnection conn;

        if (proxy != null) {
            conn = (HttpURLConnection) new URL(url).openConnection(proxy);
        } else {
            conn = (HttpURLConnection) new URL(url).openConnection();
        }

        conn.setConnectTimeout(connectTimeout);
        conn.setReadTimeout(readTimeout);
        conn.setInstanceFollowRedirects(true);

        // HTTPS connections keep the platform's default certificate and hostname checks
        return conn;
    }

    public int httpGet(String url, Map<String, String> header, OutputStream dataOut) throws Exception {
        return doHttpRequest(url, "GET", header, null, dataOut, null);
    }

    public int httpGet(String url, Map<String, String> header, OutputStream dataOut, Map<String, String> rspHeaders) throws Exception {
        return doHttpRequest(url, "GET", header, null, dataOut, rspHeaders);
    }

    public int httpPost(String url, Map<String, String> header, byte[] data, OutputStream dataOut) throws Exception {
        return doHttpRequest(url, "POST", header, data, dataOut, null);
    }

    public int httpPost(String url, Map<String, String> header, byte[] data, OutputStream dataOut, Map<String, String> rspHeaders) throws Exception {
        return doHttpRequest(url, "POST", header, data, dataOut, rspHeaders);
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setProxy(Proxy proxy) {
        this.proxy = proxy;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    /**
     * Returns one of the STATUS_ codes; failures during connect, write or read become status
     * values, e.g. a read exceeding readTimeout gives STATUS_TCP_READ_ERROR.
     */
    public int tcpSend(String host, int port, byte[] data, StreamReader reader) throws Exception {
        Socket sock = null;
        int status = STATUS_TCP_OK;
        if (proxy == null) {
            sock = new Socket();
        } else {
            sock = new Socket(proxy);
        }
        // Set before connecting so the reader's blocking reads are bounded.
        sock.setSoTimeout(readTimeout);
        try {
            sock.connect(new InetSocketAddress(host, port), connectTimeout);
        } catch (Exception e) {
            status = STATUS_TCP_CONNECT_ERROR;
            sock.close();
        }

        if (status == STATUS_TCP_OK) {
            try {
                if (data != null && data.length > 0) {
                    OutputStream out = sock.getOutputStream();
                    out.write(data);
                    out.flush();
                }
            } catch (Exception e) {
                status = STATUS_TCP_SEND_ERROR;
            }

            if (status == STATUS_TCP_OK) {
                try {
                    InputStream in = sock.getInputStream();
                    // With a null reader the response is not read at all.
                    if (reader != null) {
                        reader.read(in);
                    }
                } catch (Exception e) {
                    status = STATUS_TCP_READ_ERROR;
                }
            }
            if (sock != null) {
                sock.close();
            }
        }
        return status;
    }
}
