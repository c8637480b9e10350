/*
 * Runs the JDK's built-in HTTP server on a loopback port and checks that both entries of a
 * HeaderHttpClient's headers map arrive as request headers.
 */
package io.card.payment;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.apache.http.client.methods.HttpGet;
import org.junit.Test;

public class HeaderInterceptorTest {

    @Test
    public void everyHeaderOfTheClientReachesTheServer() throws Exception {
        // A one-slot array lets the handler lambda store what it saw; the assertions read it after
        // the request returns.
        Headers[] received = new Headers[1];
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received[0] = exchange.getRequestHeaders();
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        try {
            HeaderHttpClient client = new HeaderHttpClient();
            client.headers.put("X-Card-Client", "scanner");
            client.headers.put("Accept-Language", "zh-CN");
            int status = client.execute(new HttpGet("http://127.0.0.1:"
                    + server.getAddress().getPort() + "/")).getStatusLine().getStatusCode();
            assertEquals(204, status);
        } finally {
            server.stop(0);
        }
        assertEquals("scanner", received[0].getFirst("X-Card-Client"));
        assertEquals("zh-CN", received[0].getFirst("Accept-Language"));
    }
}
