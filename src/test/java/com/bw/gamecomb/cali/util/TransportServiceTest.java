/*
 * Tests the TransportService returned by ServiceManager against a local HttpServer bound to a free
 * loopback port and against raw ServerSockets. Before each test a fresh server is started with
 * handlers that echo parts of the request back: a header, a body with its Content-Length, or a
 * fixed gzip payload. Each HTTP test then checks the returned status, the body written into the
 * per-test buffer and, where asked, the response headers. The raw-socket tests play the peer on a
 * second thread, so they can see what the client sends, whether it closes the connection and how
 * refused or silent peers are reported.
 */
package com.bw.gamecomb.cali.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TransportServiceTest {

    private HttpServer server;
    private String base;
    /**
     * Later tests call setProxy and setReadTimeout on this instance, so those settings change
     * whatever object ServiceManager returns.
     */
    private final TransportService service = ServiceManager.getTransportService();
    /**
     * JUnit 4 creates a new test instance for each test method, so this buffer starts empty in
     * every test.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the OS choose a free port, and backlog 0 asks for the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/get", exchange -> {
            exchange.getResponseHeaders().add("X-Reply", "yes");
            // The reply body is the X-Token request header, so the test can see whether httpGet
            // forwarded its header map.
            reply(exchange, 202, exchange.getRequestHeaders().getFirst("X-Token").getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/gzip", exchange -> {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            // Closing the gzip stream writes its trailer, which must happen before the bytes are
            // read out.
            try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
                gzip.write("unzipped".getBytes(StandardCharsets.UTF_8));
            }
            exchange.getResponseHeaders().add("Content-Encoding", "gzip");
            reply(exchange, 200, zipped.toByteArray());
        });
        server.createContext("/post", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String length = exchange.getRequestHeaders().getFirst("Content-Length");
            // Echoing the body and its Content-Length together lets one assertion check both, for
            // example "payload 7".
            reply(exchange, 201, (body + " " + length).getBytes(StandardCharsets.UTF_8));
        });
        server.start();
        // The base URL uses the port actually bound, known only after the server is created.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        // For HttpServer, -1 means no body and 0 means chunked, so empty bodies are sent with -1
        // rather than as a chunked stream.
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private String body() {
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    @Test
    public void httpGetSendsHeadersAndReturnsStatusBodyAndResponseHeaders() throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-Token", "token-1");
        Map<String, String> rspHeaders = new HashMap<>();

        assertEquals(202, service.httpGet(base + "/get", headers, out, rspHeaders));
        assertEquals("token-1", body());
        // The header is sent as X-Reply but read back under "x-reply", so the test requires
        // lower-case header names in the response map.
        assertEquals("yes", rspHeaders.get("x-reply"));
    }

    @Test
    public void httpGetUnwrapsGzipBody() throws Exception {
        // A null header map is passed. The body arrives gzip-encoded and must come back already
        // decompressed.
        assertEquals(200, service.httpGet(base + "/gzip", null, out));
        assertEquals("unzipped", body());
    }

    @Test
    public void httpGetErrorStatusArrivesAsIOExceptionAndClosesConnection() throws Exception {
        // A raw socket stands in for the server so the test can see whether the client closes the
        // connection after an error reply.
        try (ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            int[] afterReply = new int[1];
            Thread peer = new Thread(() -> {
                try (Socket socket = listener.accept()) {
                    BufferedReader request = new BufferedReader(
                            new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                    // Reading stops at the empty line that ends the request headers; a GET sends
                    // no body after it.
                    while (!request.readLine().isEmpty()) {
                        // skip the request line and headers
                    }
                    // Content-Length 4 matches the four bytes of "nope".
                    socket.getOutputStream().write("HTTP/1.1 404 Not Found\r\nContent-Length: 4\r\n\r\nnope"
                            .getBytes(StandardCharsets.UTF_8));
                    // Without this timeout the peer would block forever if the client kept the
                    // connection open; a timeout raises an IOException, which records -2.
                    socket.setSoTimeout(2000);
                    // read returns -1 only once the client has closed its end.
                    afterReply[0] = request.read();
                } catch (IOException e) {
                    afterReply[0] = -2;
                }
            });
            peer.start();
            try {
                service.httpGet("http://127.0.0.1:" + listener.getLocalPort() + "/missing", null, out);
                // A 404 must come out of httpGet as an IOException, not as a returned status.
                fail("404 returned normally");
            } catch (IOException expected) {
            }
            // The 5-second wait is longer than the peer's 2-second socket timeout, so the peer has
            // finished before its result is checked.
            peer.join(5000);
            assertEquals("connection left open", -1, afterReply[0]);
        }
    }

    @Test
    public void httpPostSendsBodyWithContentLength() throws Exception {
        byte[] data = "payload".getBytes(StandardCharsets.UTF_8);
        // Content-Length must equal the 7 bytes of "payload".
        assertEquals(201, service.httpPost(base + "/post", null, data, out));
        assertEquals("payload 7", body());
    }

    @Test
    public void setProxySendsNextRequestThroughProxy() throws Exception {
        String[] requestUri = new String[1];
        server.createContext("/proxied", exchange -> {
            requestUri[0] = exchange.getRequestURI().toString();
            reply(exchange, 200, "via proxy".getBytes(StandardCharsets.UTF_8));
        });
        // The proxy is the test server itself. A client talking to an HTTP proxy puts the absolute
        // URL in its request line, and the server still routes it by the path /proxied.
        service.setProxy(new Proxy(Proxy.Type.HTTP, server.getAddress()));

        // Hosts under .invalid never resolve, so a successful reply shows the request went through
        // the proxy.
        assertEquals(200, service.httpGet("http://target.invalid/proxied", null, out));
        assertEquals("http://target.invalid/proxied", requestUri[0]);
        assertEquals("via proxy", body());
    }

    @Test
    public void tcpSendWritesPayloadAndCopiesReply() throws Exception {
        try (ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            String[] received = new String[1];
            Thread peer = new Thread(() -> {
                try (Socket socket = listener.accept()) {
                    // readNBytes(4) blocks until the four bytes of "ping" arrive or the stream
                    // ends.
                    received[0] = new String(socket.getInputStream().readNBytes(4), StandardCharsets.UTF_8);
                    socket.getOutputStream().write("pong".getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    received[0] = e.toString();
                }
            });
            peer.start();

            // The reply reaches the shared buffer through StreamPumper, and the outcome comes back
            // as a status constant instead of an exception.
            int status = service.tcpSend("127.0.0.1", listener.getLocalPort(),
                    "ping".getBytes(StandardCharsets.UTF_8), new StreamPumper(out));
            peer.join(5000);
            assertEquals(TransportService.STATUS_TCP_OK, status);
            assertEquals("ping", received[0]);
            assertEquals("pong", body());
        }
    }

    @Test
    public void tcpSendReportsRefusedConnect() throws Exception {
        int port;
        // Opening and then closing a socket yields a loopback port with no listener, so a connect
        // to it is refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        assertEquals(TransportService.STATUS_TCP_CONNECT_ERROR,
                service.tcpSend("127.0.0.1", port, new byte[] {1}, new StreamPumper(out)));
    }

    @Test
    public void tcpSendReportsSlowReplyAsReadError() throws Exception {
        // The kernel accepts the connection into the backlog; nothing ever answers.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The connect succeeds through the backlog and the one byte fits in the send buffer,
            // so only the read can time out, after 200 ms.
            service.setReadTimeout(200);
            long start = System.nanoTime();
            assertEquals(TransportService.STATUS_TCP_READ_ERROR,
                    service.tcpSend("127.0.0.1", silent.getLocalPort(), new byte[] {1}, new StreamPumper(out)));
            // Finishing well under 5 seconds shows that the read timeout was applied.
            assertTrue(System.nanoTime() - start < 5_000_000_000L);
        }
    }
}
