// Stand-in for an Enigma2 set-top box's web interface: a small HTTP server on loopback that
// answers GET /web/remotecontrol?command=N[&type=long] with the box's XML reply and prints each
// command it gets. With a user and password it asks for HTTP Basic authorization (401 otherwise).
// Start: java -cp target/classes enigma2.BoxStandIn PORT [USER PASSWORD]
package enigma2;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Builds the expected Basic header once, then binds to loopback and starts serving in the
 * constructor, so port() can report the port the system picks when 0 is passed. Each request is
 * checked against that header. The last command=digits pair and any type=long pair are recorded in
 * commands and answered with 200 XML, whose result is False when no command matched.
 */
public class BoxStandIn
{
    /** Each command received, as printed: "116" or "116 long". */
    public final List<String> commands = new CopyOnWriteArrayList<>();
    public final HttpServer server;
    private final String authorization;

    public BoxStandIn(int port, String user, String password) throws IOException
    {
        authorization = (user == null) ? null : "Basic " + Base64.getEncoder()
                .encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/web/remotecontrol", this::remoteControl);
        server.start();
    }

    public int port()
    {
        return server.getAddress().getPort();
    }

    private void remoteControl(HttpExchange exchange) throws IOException
    {
        if (authorization != null && !authorization.equals(exchange.getRequestHeaders().getFirst("Authorization")))
        {
            exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"Enigma2\"");
            send(exchange, 401, "text/html", "<html><body>401 Unauthorized</body></html>");
            return;
        }
        String command = null;
        boolean longPress = false;
        String query = exchange.getRequestURI().getQuery();
        for (String pair : (query == null) ? new String[0] : query.split("&"))
        {
            if (pair.matches("command=\\d+"))
            {
                command = pair.substring(8);
            }
            longPress |= pair.equals("type=long");
        }
        String reply;
        if (command == null)
        {
            reply = result(false, "No command given");
        }
        else
        {
            String received = command + (longPress ? " long" : "");
            commands.add(received);
            System.out.println("command " + received);
            reply = result(true, "RC command '" + command + "' has been issued");
        }
        send(exchange, 200, "text/xml", reply);
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException
    {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", type + "; charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody())
        {
            out.write(body);
        }
    }

    private static String result(boolean ok, String text)
    {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<e2remotecontrol>\n<e2result>"
                + (ok ? "True" : "False") + "</e2result>\n<e2resulttext>" + text + "</e2resulttext>\n</e2remotecontrol>\n";
    }

    public static void main(String[] args) throws IOException
    {
        BoxStandIn box = new BoxStandIn(Integer.parseInt(args[0]), args.length > 2 ? args[1] : null, args.length > 2 ? args[2] : null);
        System.out.println("box stand-in on 127.0.0.1:" + box.port());
    }
}
