package localserver;

// Stand-in for the app's server (the requests the native code makes): own code written from the
// app's callers, on the JDK's HTTP server. State lives in memory while it runs; configuration (version, bike
// stations, rule pages) comes from the data files in ecard.server.data (default stubs/server-data).

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LocalServer {
    private static final String BAD = "100001", UNKNOWN = "100002"; // failure retCodes (numeric text)
    private static final String LOOKUP = "smartyl/api/sysConfig/getValueByCode";
    private static final Pattern SHOW = Pattern.compile("FileService/show/([0-9a-f]+)_[smc0]");
    private static final Pattern ID = Pattern.compile("[0-9A-Za-z-]+");

    private final HttpServer http;
    private final File data = new File(System.getProperty("ecard.server.data", "stubs/server-data"));
    private final Map<String, List<Map<String, List<String>>>> log = new HashMap<>();
    private final Map<String, String> registrations = new HashMap<>();           // userAccId -> registrationId
    private final Map<String, JSONObject> fingerprints = new HashMap<>();        // deviceId + " " + type
    private final Map<String, Map<String, JSONObject>> busLocations = new HashMap<>(); // userAccId -> type
    private final Map<String, LinkedList<JSONObject>> routes = new HashMap<>();  // userAccId -> newest first
    private final Map<String, Object[]> files = new HashMap<>();                 // name -> {content type, bytes}
    private final List<JSONObject> chat = new ArrayList<>();

    private LocalServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static LocalServer start(int port) {
        try {
            return new LocalServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The parsed params (query, form or multipart; a file part gives its file name) of each request to path. */
    public synchronized List<Map<String, List<String>>> received(String path) {
        List<Map<String, List<String>>> l = log.get(path);
        return l == null ? new ArrayList<Map<String, List<String>>>() : new ArrayList<>(l);
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8899).baseUrl());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        Map<String, List<String>> p = new LinkedHashMap<>();
        String json;
        try {
            form(ex.getRequestURI().getRawQuery(), p);
            Object[] file = body(ex, p);
            log.computeIfAbsent(path, k -> new ArrayList<>()).add(p);
            JSONObject b = new JSONObject();
            switch (path) {
                case LOOKUP: { // the {code, data, msg} form OkHttpUtil.get reads
                    if (!"ACCESS_URL".equals(req(p, "code"))) throw new Fail(UNKNOWN, "未知的配置项");
                    String host = ex.getRequestHeaders().getFirst("Host");
                    send(ex, 200, "application/json", lookup("000000", host == null ? baseUrl() : "http://" + host + "/", ""));
                    return;
                }
                case "admin/versionmanage/getNewVersion": // the newest version; the app compares it with its own
                    if (!"android".equals(req(p, "type"))) throw new Fail(BAD, "参数错误: type");
                    num(p, "versionCode");
                    b.put("data", JSON.parseObject(read("version.json")));
                    break;
                case "ecard/userdevicectr/save": // the record is the request itself (received)
                    req(p, "phoneSystem");
                    req(p, "appVersionNo");
                    break;
                case "ecard/login/getLoginRegistrationRecord": {
                    String id = registrations.get(req(p, "userAccId"));
                    b.put("data", id == null ? "" : id);
                    break;
                }
                case "ecard/login/setLoginRegistrationRecord":
                    if (one(p, "registrationId") == null) throw new Fail(BAD, "缺少参数: registrationId");
                    registrations.put(req(p, "userAccId"), one(p, "registrationId"));
                    break;
                case "ecard/fingerprint/save": {
                    JSONObject f = new JSONObject();
                    for (String k : new String[]{"deviceId", "type", "userAccId", "pwdEncode", "fingerprintIV"}) {
                        f.put(k, req(p, k));
                    }
                    fingerprints.put(f.getString("deviceId") + " " + type(p), f);
                    break;
                }
                case "ecard/fingerprint/queryDetail": {
                    JSONObject f = fingerprints.get(req(p, "deviceId") + " " + type(p));
                    if (f == null) throw new Fail(UNKNOWN, "未开通指纹");
                    b.put("data", f);
                    break;
                }
                case "ecard/bikeCtrBox/list":
                    b.put("data", JSON.parseArray(read("bike-stations.json")));
                    break;
                case "ecard/saveMyBusLocation": {
                    String type = req(p, "type");
                    if (!type.equals("HOME") && !type.equals("COMPANY")) throw new Fail(BAD, "参数错误: type");
                    JSONObject l = new JSONObject();
                    l.put("type", type);
                    l.put("location", req(p, "location"));
                    num(p, "lon");
                    num(p, "lat");
                    l.put("lon", one(p, "lon"));
                    l.put("lat", one(p, "lat"));
                    busLocations.computeIfAbsent(req(p, "userAccId"), k -> new LinkedHashMap<>()).put(type, l);
                    break;
                }
                case "ecard/getMyBusLocation": {
                    Map<String, JSONObject> l = busLocations.get(req(p, "userAccId"));
                    b.put("data", l == null ? new JSONArray() : new ArrayList<>(l.values()));
                    break;
                }
                case "ecard/saveLocationRetrieval": {
                    JSONObject r = new JSONObject();
                    for (String end : new String[]{"start", "end"}) {
                        r.put(end + "Location", req(p, end + "Location"));
                        r.put(end + "Lon", num(p, end + "Lon"));
                        r.put(end + "Lat", num(p, end + "Lat"));
                    }
                    routes.computeIfAbsent(req(p, "userAccId"), k -> new LinkedList<>()).addFirst(r);
                    break;
                }
                case "ecard/getLocationRetrievalList": { // all, or page (from 1) of limit
                    List<JSONObject> all = routes.get(req(p, "userAccId"));
                    if (all == null) all = new ArrayList<>();
                    int page = one(p, "page") == null ? 1 : positive(p, "page");
                    int limit = one(p, "limit") == null ? Math.max(all.size(), 1) : positive(p, "limit");
                    int from = Math.min((page - 1) * limit, all.size());
                    b.put("data", all.subList(from, Math.min(from + limit, all.size())));
                    break;
                }
                case "ecard/getSingleLocationRetrievalList": { // each place of the history once, newest first
                    Map<String, JSONObject> places = new LinkedHashMap<>();
                    List<JSONObject> all = routes.get(req(p, "userAccId"));
                    for (JSONObject r : all == null ? new ArrayList<JSONObject>() : all) {
                        for (String end : new String[]{"start", "end"}) {
                            JSONObject place = new JSONObject();
                            place.put("startLocation", r.get(end + "Location"));
                            place.put("startLon", r.get(end + "Lon"));
                            place.put("startLat", r.get(end + "Lat"));
                            places.putIfAbsent(r.getString(end + "Location"), place);
                        }
                    }
                    b.put("data", places.values());
                    break;
                }
                case "FileService/upload":
                case "ecard/fileservice/upload": {
                    if (file == null || !"file".equals(file[2])) throw new Fail(BAD, "缺少文件: file");
                    String name = UUID.randomUUID().toString().replace("-", "");
                    files.put(name, file);
                    JSONObject s = new JSONObject();
                    s.put("name", name);
                    b.put("fileStorage", s);
                    break;
                }
                case "ecard/useroperation/operAction": // the record is the request itself (received)
                    for (String k : new String[]{"userAccId", "itemType", "itemId", "actionType", "channel"}) req(p, k);
                    break;
                case "ecard/im/chat/addChatMsg": {
                    JSONObject m = new JSONObject();
                    m.put("sendUserId", req(p, "sendUserId"));
                    m.put("toUserId", req(p, "toUserId"));
                    m.put("content", req(p, "content"));
                    int type = positive(p, "msgType");
                    if (type > 2) throw new Fail(BAD, "参数错误: msgType");
                    m.put("msgType", type);
                    m.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    m.put("msgState", 0);
                    chat.add(m);
                    break;
                }
                case "ecard/im/chat/getAllMsg": { // ConsultListVO rows of the pair, oldest first
                    String me = req(p, "userAccId"), other = req(p, "chatUserId");
                    JSONArray rows = new JSONArray();
                    for (JSONObject m : chat) {
                        boolean mine = m.get("sendUserId").equals(me) && m.get("toUserId").equals(other);
                        if (!mine && !(m.get("sendUserId").equals(other) && m.get("toUserId").equals(me))) continue;
                        JSONObject r = new JSONObject();
                        r.put("sendOrTo", mine ? 1 : 2);
                        r.put("sendUserImg", "");
                        for (String k : new String[]{"createTime", "msgType", "content", "msgState"}) r.put(k, m.get(k));
                        rows.add(r);
                    }
                    b.put("data", rows);
                    break;
                }
                case "ecard/im/chat/readMsg": { // marks the partner's messages to the user as read
                    String me = req(p, "userAccId"), other = req(p, "chatUserId");
                    for (JSONObject m : chat) {
                        if (m.get("sendUserId").equals(other) && m.get("toUserId").equals(me)) m.put("msgState", 1);
                    }
                    break;
                }
                case "admin/userulectr/getUseRuleH5":
                    page(ex, "userule-" + one(p, "type"));
                    return;
                case "admin/bikeuse/getChargeRulesShow":
                    page(ex, "charge-rules");
                    return;
                case "admin/adverinfomgr/infoH5Content":
                    page(ex, "ad-" + one(p, "id"));
                    return;
                case "ecard/strongagrivideo/queryDetailH5":
                    page(ex, "video-" + one(p, "id"));
                    return;
                default: {
                    Matcher m = SHOW.matcher(path);
                    Object[] f = m.matches() ? files.get(m.group(1)) : null;
                    if (f == null) {
                        send(ex, 404, "text/plain", "not found");
                    } else {
                        send(ex, 200, (String) f[0], (byte[]) f[1]);
                    }
                    return;
                }
            }
            json = envelope("000000", "", b);
        } catch (Fail f) {
            json = path.equals(LOOKUP) ? lookup(f.code, "", f.getMessage()) : envelope(f.code, f.getMessage(), new JSONObject());
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e));
            return;
        }
        send(ex, 200, "application/json", json);
    }

    private static String envelope(String code, String msg, JSONObject body) {
        JSONObject h = new JSONObject();
        h.put("retCode", code);
        h.put("retMsg", msg);
        JSONObject r = new JSONObject();
        r.put("header", h);
        r.put("body", body);
        return r.toJSONString();
    }

    private static String lookup(String code, String data, String msg) {
        JSONObject r = new JSONObject();
        r.put("code", code);
        r.put("data", data);
        r.put("msg", msg);
        return r.toJSONString();
    }

    private void page(HttpExchange ex, String name) throws IOException {
        File f = new File(data, "pages/" + name + ".html");
        if (ID.matcher(name).matches() && f.isFile()) {
            send(ex, 200, "text/html;charset=utf-8", Files.readAllBytes(f.toPath()));
        } else {
            send(ex, 404, "text/html", "<html><body>404</body></html>");
        }
    }

    private String read(String name) {
        try {
            return new String(Files.readAllBytes(new File(data, name).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type + ";charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(bytes);
        }
    }

    // ---- parameters

    private static String one(Map<String, List<String>> p, String k) {
        List<String> v = p.get(k);
        return v == null ? null : v.get(0);
    }

    private static String req(Map<String, List<String>> p, String k) throws Fail {
        String v = one(p, k);
        if (v == null || v.isEmpty()) throw new Fail(BAD, "缺少参数: " + k);
        return v;
    }

    private static double num(Map<String, List<String>> p, String k) throws Fail {
        try {
            return Double.parseDouble(req(p, k));
        } catch (NumberFormatException e) {
            throw new Fail(BAD, "参数错误: " + k);
        }
    }

    private static int positive(Map<String, List<String>> p, String k) throws Fail {
        try {
            int v = Integer.parseInt(req(p, k));
            if (v > 0) return v;
        } catch (NumberFormatException e) {
            // falls through
        }
        throw new Fail(BAD, "参数错误: " + k);
    }

    private static String type(Map<String, List<String>> p) throws Fail {
        String t = req(p, "type");
        if (!t.equals("LOGIN") && !t.equals("PAY")) throw new Fail(BAD, "参数错误: type");
        return t;
    }

    private static void form(String raw, Map<String, List<String>> p) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            add(p, URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static void add(Map<String, List<String>> p, String k, String v) {
        p.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
    }

    /** Adds the body's params to p; returns the last file part as {content type, bytes, field name}, or null. */
    private static Object[] body(HttpExchange ex, Map<String, List<String>> p) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        try (InputStream in = ex.getRequestBody()) {
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        byte[] b = out.toByteArray();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null) return null;
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!type.startsWith("multipart/") || !bm.find()) {
            if (type.startsWith("application/x-www-form-urlencoded")) form(new String(b, StandardCharsets.UTF_8), p);
            return null;
        }
        byte[] delim = ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        Object[] file = null;
        int i = indexOf(b, Arrays.copyOfRange(delim, 2, delim.length), 0) - 2; // the first has no CRLF before it
        while (i >= -2) {
            int start = i + delim.length;
            if (start + 2 > b.length || b[start] == '-') break; // "--" closes the body
            start += 2;
            int next = indexOf(b, delim, start);
            int head = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || head < 0 || head > next) break;
            String h = new String(b, start, head - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("[;\\s]name=\"([^\"]*)\"").matcher(h);
            Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(h);
            Matcher ct = Pattern.compile("(?im)^content-type:\\s*(\\S+)").matcher(h);
            if (name.find()) {
                byte[] content = Arrays.copyOfRange(b, head + 4, next);
                if (fn.find()) {
                    add(p, name.group(1), fn.group(1));
                    file = new Object[]{ct.find() ? ct.group(1) : "application/octet-stream", content, name.group(1)};
                } else {
                    add(p, name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            i = next;
        }
        return file;
    }

    private static int indexOf(byte[] b, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= b.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (b[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static class Fail extends Exception {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
