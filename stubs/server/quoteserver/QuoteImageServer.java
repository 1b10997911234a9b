// Stand-in for the quote image host, which cannot be had here: a small server on this machine that
// answers GET /quotes/<id>.jpg with a JPEG it makes for that id (its colours and the size of its
// circle come from the id), and 404 for anything else. The app reaches it through the URL template in src/main/assets/array.json.
// Run it alone with: java stubs/server/quoteserver/QuoteImageServer.java
package quoteserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class QuoteImageServer {
    public static final int PORT = 8765;
    private static final Pattern IMAGE_PATH = Pattern.compile("/quotes/(\\d+)\\.jpg");

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Quote image server on http://localhost:" + PORT + "/quotes/<id>.jpg");
    }

    /** Starts the server unless one already listens on the port. */
    public static void start() throws IOException {
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        } catch (BindException alreadyRunning) {
            return;
        }
        server.createContext("/", QuoteImageServer::handle);
        server.start();
    }

    static void handle(HttpExchange exchange) throws IOException {
        Matcher matcher = IMAGE_PATH.matcher(exchange.getRequestURI().getPath());
        if (!exchange.getRequestMethod().equals("GET") || !matcher.matches()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = image(Integer.parseInt(matcher.group(1)));
        exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] image(int id) throws IOException {
        BufferedImage image = new BufferedImage(320, 320, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((id * 37 % 360) / 360f, 0.6f, 0.9f));
        g.fillRect(0, 0, 320, 320);
        g.setColor(Color.getHSBColor((id * 37 % 360) / 360f, 0.9f, 0.4f));
        int size = 80 + id % 160;
        g.fillOval(160 - size / 2, 160 - size / 2, size, size);
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", bytes);
        return bytes.toByteArray();
    }
}
