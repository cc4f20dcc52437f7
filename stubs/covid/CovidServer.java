/*
 * Stand-in for the COVID figures site (https://www.covidvisualizer.com/api) that CovidActivity
 * downloads. A JDK HttpServer answering GET /api with the figures per country read from a data
 * file (covid-figures.tsv beside this file), in the JSON shape CovidActivity parses:
 * {"timestamp": "h:mm a, M/d/yyyy GMT", "countries": {"CU": {"name": ..., "cases": ..., ...}}}.
 * The app reaches it through the system property daldaria.covid.url.
 */
package covid;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** Serves COVID figures per country from a tab-separated data file. */
public final class CovidServer {

    private CovidServer() {
    }

    /** Usage: CovidServer [port (default 8097)] [data file (default stubs/covid/covid-figures.tsv)]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8097;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/covid/covid-figures.tsv");
        HttpServer server = start(port, data);
        System.out.println("COVID figures on http://127.0.0.1:" + server.getAddress().getPort() + "/api");
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free one); the file is read on each request. */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api", exchange -> {
            byte[] body;
            int status = 200;
            try {
                body = figures(dataFile).getBytes(StandardCharsets.UTF_8);
            } catch (IOException | RuntimeException e) {
                status = 500;
                body = ("{\"error\":\"" + e.getMessage() + "\"}").getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /**
     * Builds the JSON from the data file: after its "#" comment lines, a header line naming the
     * columns (iso first), then one country per line. Numeric cells become numbers, empty cells are
     * left out. The timestamp is the file's last change.
     */
    static String figures(Path dataFile) throws IOException {
        List<String> lines = Files.readAllLines(dataFile, StandardCharsets.UTF_8);
        lines.removeIf(line -> line.startsWith("#"));
        String[] columns = lines.get(0).split("\t");
        JsonObject countries = new JsonObject();
        for (String line : lines.subList(1, lines.size())) {
            if (line.isBlank()) {
                continue;
            }
            String[] cells = line.split("\t");
            JsonObject country = new JsonObject();
            for (int i = 1; i < cells.length && i < columns.length; i++) {
                String cell = cells[i].trim();
                if (cell.matches("-?\\d+")) {
                    country.addProperty(columns[i], Long.parseLong(cell));
                } else if (cell.matches("-?\\d+\\.\\d+")) {
                    country.addProperty(columns[i], Double.parseDouble(cell));
                } else if (!cell.isEmpty()) {
                    country.addProperty(columns[i], cell);
                }
            }
            countries.add(cells[0].trim(), country);
        }
        SimpleDateFormat format = new SimpleDateFormat("h:mm a, M/d/yyyy 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        JsonObject root = new JsonObject();
        root.addProperty("timestamp", format.format(new Date(Files.getLastModifiedTime(dataFile).toMillis())));
        root.add("countries", countries);
        return root.toString();
    }
}
