package webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the company's web service, which can't be had here (not part of the app).
 * A single-file Java program: java stubs/server/webservice/WebServiceStandIn.java PORT FOLDER
 *
 * - POST /{method} with a form (deviceId, data, ...), as ADSFPRestAPI and LiveDataReportWebAPI send:
 *   every save* method keeps the device's values in FOLDER/devices/{deviceId}/{method}.txt (one value a line);
 *   saveTeamDetail / deleteTeamDetail ("TeamID;BadgeID;yyyy-MM-dd") keep FOLDER/devices/{deviceId}/teams/{date}.txt,
 *   getTeamDetail (date) answers its rows "TeamID;BadgeID" joined by "#";
 *   updateReviewFieldEvents appends the JSON to FOLDER/devices/{deviceId}/reviews/{dbName}.txt.
 *   Answers are {"Value": ...}.
 * - getAccountInformation and registerAccountWithSetup belong to the licence server: always refused.
 * - Multipart uploads: .../adsfp_uploaddatabase.aspx stores the file in FOLDER/uploads/database and answers SUCCESS;
 *   .../adsdtdataexandroidv2.php stores it in FOLDER/uploads/raw/{FOLDER field} and answers
 *   SUCCESSUPLOAD&lt;adsdelimiter&gt;{stored name}.
 * - GET /{name} serves the file FOLDER/{name} (the installers DownloadAPK fetches).
 */
public final class WebServiceStandIn {

    private final File folder;

    private WebServiceStandIn(File folder) {
        this.folder = folder;
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java WebServiceStandIn.java PORT FOLDER");
            System.exit(2);
        }
        HttpServer server = Start(new InetSocketAddress(Integer.parseInt(args[0])), new File(args[1]));
        System.out.println("Web service stand-in on port " + server.getAddress().getPort() + ", folder " + args[1]);
    }

    /** Starts serving the folder at the address (port 0: a free port); stop it with server.stop(0). */
    public static HttpServer Start(InetSocketAddress address, File folder) throws IOException {
        folder.mkdirs();
        WebServiceStandIn standIn = new WebServiceStandIn(folder);
        HttpServer server = HttpServer.create(address, 0);
        server.createContext("/", standIn::handle);
        server.start();
        return server;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        try {
            byte[] body = readAll(exchange.getRequestBody());
            if (exchange.getRequestMethod().equals("GET")) {
                File file = new File(folder, name);
                if (name.isEmpty() || name.startsWith(".") || !file.isFile()) {
                    send(exchange, 404, "text/plain", "Not found: " + name);
                } else {
                    send(exchange, 200, "application/vnd.android.package-archive", Files.readAllBytes(file.toPath()));
                }
                return;
            }
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data")) {
                upload(exchange, name, type, body);
            } else {
                String value = call(name, parseForm(new String(body, StandardCharsets.UTF_8)));
                if (value == null) {
                    send(exchange, 404, "application/json", json("Unknown method " + name));
                } else {
                    send(exchange, 200, "application/json", json(value));
                }
            }
        } catch (IllegalArgumentException ex) {
            send(exchange, 400, "application/json", json(ex.getMessage()));
        }
    }

    /** Does the work of one service method; null when there is no such method. */
    private String call(String method, Map<String, String> form) throws IOException {
        if (method.equals("getAccountInformation")) {
            return "0;This device is not registered.";
        }
        if (method.equals("registerAccountWithSetup")) {
            return "Registration refused: the licence server is not available here.";
        }
        File device = new File(new File(folder, "devices"), safe(required(form, "deviceId")));
        if (method.equals("saveTeamDetail") || method.equals("deleteTeamDetail")) {
            String[] parts = required(form, "data").split(";");
            if (parts.length != 3) {
                throw new IllegalArgumentException("data must be TeamID;BadgeID;yyyy-MM-dd");
            }
            File file = new File(new File(device, "teams"), safe(parts[2]) + ".txt");
            List<String> rows = lines(file);
            String row = parts[0] + ";" + parts[1];
            rows.remove(row);
            if (method.equals("saveTeamDetail")) {
                rows.add(row);
            }
            write(file, String.join("\n", rows), false);
            return "SUCCESS";
        }
        if (method.equals("getTeamDetail")) {
            return String.join("#", lines(new File(new File(device, "teams"), safe(required(form, "data")) + ".txt")));
        }
        if (method.equals("updateReviewFieldEvents")) {
            write(new File(new File(device, "reviews"), safe(form.getOrDefault("dbName", "")) + ".txt"),
                    required(form, "json") + "\n", true);
            return "SUCCESS";
        }
        if (method.startsWith("save")) {
            form.remove("deviceId");
            write(new File(device, method + ".txt"), String.join("\n", form.values()), false);
            return "SUCCESS";
        }
        return null;
    }

    private void upload(HttpExchange exchange, String name, String type, byte[] body) throws IOException {
        boolean raw = name.equals("adsdtdataexandroidv2.php");
        if (!raw && !name.equals("adsfp_uploaddatabase.aspx")) {
            send(exchange, 404, "text/plain", "Not found: " + name);
            return;
        }
        Map<String, String> fields = new LinkedHashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();
        parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), fields, files);
        if (files.isEmpty()) {
            throw new IllegalArgumentException("no file was sent");
        }
        File dir = raw ? new File(new File(folder, "uploads/raw"), safe(fields.getOrDefault("FOLDER", "")))
                : new File(folder, "uploads/database");
        String stored = "";
        for (Map.Entry<String, byte[]> file : files.entrySet()) {
            stored = safe(file.getKey());
            dir.mkdirs();
            Files.write(new File(dir, stored).toPath(), file.getValue());
        }
        send(exchange, 200, "text/plain", raw ? "SUCCESSUPLOAD<adsdelimiter>" + stored : "SUCCESS");
    }

    /** Splits a multipart body into its fields and its files (by file name). */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields, Map<String, byte[]> files) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.UTF_8);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), headersStart);
            int next = indexOf(body, delimiter, headersStart);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                files.put(fileName, content);
            } else if (attribute(headers, "name") != null) {
                fields.put(attribute(headers, "name"), new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String attribute(String headers, String key) {
        int at = headers.indexOf(" " + key + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + key + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int from = at + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            int j = 0;
            while (j < part.length && data[i + j] == part[j]) {
                j++;
            }
            if (j == part.length) {
                return i;
            }
        }
        return -1;
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> values = new LinkedHashMap<>();
        for (String pair : form.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                values.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static String required(Map<String, String> form, String key) {
        String value = form.get(key);
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(key + " is missing");
        }
        return value;
    }

    /** A name that stays one file inside its folder. */
    private static String safe(String name) {
        String clean = name.replaceAll("[^A-Za-z0-9._-]", "_");
        return clean.startsWith(".") ? "_" + clean : clean;
    }

    private static List<String> lines(File file) throws IOException {
        List<String> rows = new ArrayList<>();
        if (file.isFile()) {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                if (!line.isEmpty()) {
                    rows.add(line);
                }
            }
        }
        return rows;
    }

    private static void write(File file, String text, boolean append) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE,
                append ? StandardOpenOption.APPEND : StandardOpenOption.TRUNCATE_EXISTING);
    }

    private static String json(String value) {
        StringBuilder out = new StringBuilder("{\"Value\":\"");
        for (char c : value.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append("\"}").toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        send(exchange, code, type + "; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }
}
