// Stands in for a Stable-Diffusion WebUI server: txt2img and img2img answer a plain image made from the request.
package sdwebui;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class SdWebUiStandIn {

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 7860);
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", SdWebUiStandIn::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean img2img = path.equals("/sdapi/v1/img2img");
        if (!exchange.getRequestMethod().equals("POST") || !img2img && !path.equals("/sdapi/v1/txt2img")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String json = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int width = number(json, "width");
        int height = number(json, "height");
        BufferedImage result = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = result.createGraphics();
        if (img2img) {
            // img2img only rescales the first init image to the requested size, with no denoising
            // or generation.
            g.drawImage(image(text(json, "\"init_images\"\\s*:\\s*\\[\\s*\"")), 0, 0, width, height, null);
        } else {
            String prompt = text(json, "\"prompt\"\\s*:\\s*\"");
            // txt2img paints one flat colour taken from the prompt's hash rather than generating a
            // picture.
            g.setColor(new Color(prompt == null ? 0 : prompt.hashCode() & 0xFFFFFF));
            g.fillRect(0, 0, width, height);
        }
        String face = text(json, "\"ReActor\"\\s*:\\s*\\{\\s*\"args\"\\s*:\\s*\\[\\s*\"");
        if (face != null) {
            // The face fills at most half of each side, centred.
            BufferedImage faceImage = image(face);
            double scale = Math.min(width / 2.0 / faceImage.getWidth(), height / 2.0 / faceImage.getHeight());
            int w = (int) (faceImage.getWidth() * scale);
            int h = (int) (faceImage.getHeight() * scale);
            // The face is pasted as a whole picture, not swapped onto a detected face as ReActor
            // does.
            g.drawImage(faceImage, (width - w) / 2, (height - h) / 2, w, h, null);
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(result, "png", png);
        // Unlike the WebUI API, the reply holds only images, with no parameters or info fields.
        byte[] body = ("{\"images\":[\"" + Base64.getEncoder().encodeToString(png.toByteArray()) + "\"]}")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static int number(String json, String key) {
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*(\\d+)").matcher(json);
        return m.find() ? Integer.parseInt(m.group(1)) : 512;
    }

    // The JSON string that starts where the pattern ends, unescaped; null when the pattern is absent.
    private static String text(String json, String start) {
        Matcher m = Pattern.compile(start).matcher(json);
        if (!m.find()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = m.end(); json.charAt(i) != '"'; i++) {
            char c = json.charAt(i);
            if (c == '\\') {
                c = json.charAt(++i);
                if (c == 'u') {
                    c = (char) Integer.parseInt(json.substring(i + 1, i + 5), 16);
                    i += 4;
                } else if ("nrtbf".indexOf(c) >= 0) {
                    c = "\n\r\t\b\f".charAt("nrtbf".indexOf(c));
                }
            }
            sb.append(c);
        }
        return sb.toString();
    }

    private static BufferedImage image(String base64) throws IOException {
        return ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
    }
}
