package ixlavik.adapter.comm.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ixlavik.adapter.comm.util.HttpSendUtil.UrlInfoEntity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class HttpSendUtilTest {

    private HttpServer server;
    private String url;
    private volatile String method;
    private volatile String contentType;
    private volatile String body;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            method = exchange.getRequestMethod();
            contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            ByteArrayOutputStream received = new ByteArrayOutputStream();
            InputStream in = exchange.getRequestBody();
            for (int b; (b = in.read()) != -1;) {
                received.write(b);
            }
            body = received.toString("UTF-8");
            if ("/empty".equals(exchange.getRequestURI().getPath())) {
                exchange.sendResponseHeaders(204, -1);
                exchange.close();
                return;
            }
            byte[] answer = "done".getBytes("UTF-8");
            exchange.sendResponseHeaders(201, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/events";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void sendsARequestAndReturnsTheResponse() {
        UrlInfoEntity uie = HttpSendUtil.httpSend(url, "post", "{\"a\":1}", "application/json", "UTF-8");
        assertEquals("POST", method);
        assertEquals("{\"a\":1}", body);
        assertEquals("application/json", contentType);
        assertEquals(201, uie.getResponseCode());
        assertEquals("done", uie.getContent());
    }

    @Test
    public void mapsMethodsAndReportsFailures() throws Exception {
        HttpSendUtil.httpSend(url, "put", "x", "text/plain", null);
        assertEquals("PUT", method);
        assertEquals("x", body);

        HttpSendUtil.httpSend(url, "GET", "x", "text/plain", null);
        assertEquals("GET", method);
        assertEquals("", body);

        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        assertNull(HttpSendUtil.httpSend("http://127.0.0.1:" + closedPort + "/events"));
    }

    @Test
    public void aResponseWithoutABodyIsReturned() {
        UrlInfoEntity uie = HttpSendUtil.httpSend(url.replace("/events", "/empty"));
        assertEquals(204, uie.getResponseCode());
        assertEquals("", uie.getContent());
    }

    @Test(expected = IllegalArgumentException.class)
    public void emptyMethodNameThrows() {
        HttpSendUtil.httpSend(url, "", "x", "text/plain", null);
    }
}
