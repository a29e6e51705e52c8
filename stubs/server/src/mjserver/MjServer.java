/*
 * Stand-in for the app's server (news, match scores, accounts, feedback, app version):
 * a small working replacement written for this project. JDK only (com.sun.net.httpserver);
 * answers are computed from each request, the files in the data dir and in-memory state.
 * SMS sending is replaced by an outbox printed to stdout ([SMS] lines) and readable via lastCode().
 *
 * Run from /work/main: java stubs/server/src/mjserver/MjServer.java --port 8080 [--version N] [--url U]
 */
package mjserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public class MjServer {

    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final Pattern IMG_NAME = Pattern.compile("[A-Za-z0-9_-]+\\.png");
    /** Icon order of the home page: 冬奥, 篮球, 足球, 游泳/跳水. */
    private static final int[] ICON_CIDS = {3, 1, 2, 4};

    private final HttpServer http;
    private final ExecutorService executor;
    private final File dataDir;
    private final String baseUrl;
    private final SecureRandom random = new SecureRandom();

    // data files
    private final Map<Integer, String> categories = new LinkedHashMap<Integer, String>();
    private final List<News> news = new ArrayList<News>();
    private final List<Match> matches = new ArrayList<Match>();
    private final String agreement;

    // in-memory state
    private volatile int versionCode = 1;
    private volatile String versionUrl;
    private final Map<String, User> users = Collections.synchronizedMap(new HashMap<String, User>());
    private final Map<String, String> tokens = Collections.synchronizedMap(new HashMap<String, String>());
    private final Map<String, String> codes = Collections.synchronizedMap(new HashMap<String, String>());
    private final List<String[]> feedback = Collections.synchronizedList(new ArrayList<String[]>());

    /** One news item from news.tsv. */
    static class News {
        int id;
        int cid;
        int form;
        int daysAgo;
        String title;
        String body;
    }

    /** One match from matches.tsv. */
    static class Match {
        int mt;
        int daysAgo;
        LocalTime time;
        String desc;
        String left;
        String right;
        String leftGoal;
        String rightGoal;
    }

    /** A registered account; password kept as salted SHA-256. */
    static class User {
        final String phone;
        volatile String name;
        volatile String salt;
        volatile String hash;

        User(String phone) {
            this.phone = phone;
        }
    }

    private MjServer(int port) throws IOException {
        dataDir = new File(System.getProperty("mj.server.data", "stubs/server/data"));
        loadCategories();
        loadNews();
        loadMatches();
        agreement = new String(Files.readAllBytes(new File(dataDir, "agreement.txt").toPath()), StandardCharsets.UTF_8);

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        versionUrl = baseUrl + "download/app.apk";
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "MjServer-worker");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    /** Binds 127.0.0.1:port (0 = any free port), loads the data dir and starts serving. */
    public static MjServer start(int port) throws IOException {
        MjServer s = new MjServer(port);
        s.http.start();
        println("MjServer listening on " + s.baseUrl);
        return s;
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Sets the app version answered by v1/version; a null url keeps the default download url. */
    public void setVersion(int versionCode, String url) {
        this.versionCode = versionCode;
        this.versionUrl = url != null ? url : baseUrl + "download/app.apk";
    }

    /** SMS stand-in outbox: last code sent to that phone, or null. */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    public static void main(String[] args) throws Exception {
        int port = 8080;
        Integer version = null;
        String url = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if ("--port".equals(args[i])) {
                port = Integer.parseInt(args[i + 1]);
            } else if ("--version".equals(args[i])) {
                version = Integer.valueOf(args[i + 1]);
            } else if ("--url".equals(args[i])) {
                url = args[i + 1];
            }
        }
        MjServer s = start(port);
        if (version != null || url != null) {
            s.setVersion(version != null ? version : 1, url);
        }
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- data

    private List<String[]> readTsv(String name) throws IOException {
        List<String[]> rows = new ArrayList<String[]>();
        for (String line : Files.readAllLines(new File(dataDir, name).toPath(), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            rows.add(line.split("\t", -1));
        }
        return rows;
    }

    private void loadCategories() throws IOException {
        for (String[] r : readTsv("categories.tsv")) {
            categories.put(Integer.parseInt(r[0].trim()), r[1].trim());
        }
    }

    private void loadNews() throws IOException {
        for (String[] r : readTsv("news.tsv")) {
            News n = new News();
            n.id = Integer.parseInt(r[0].trim());
            n.cid = Integer.parseInt(r[1].trim());
            n.form = Integer.parseInt(r[2].trim());
            n.daysAgo = Integer.parseInt(r[3].trim());
            n.title = r[4];
            n.body = r[5];
            news.add(n);
        }
        // newest first, then id
        Collections.sort(news, Comparator.<News>comparingInt(n -> n.daysAgo).thenComparingInt(n -> n.id));
    }

    private void loadMatches() throws IOException {
        for (String[] r : readTsv("matches.tsv")) {
            Match m = new Match();
            m.mt = Integer.parseInt(r[0].trim());
            m.daysAgo = Integer.parseInt(r[1].trim());
            m.time = LocalTime.parse(r[2].trim());
            m.desc = r[3];
            m.left = r[4];
            m.right = r[5];
            m.leftGoal = r[6].trim();
            m.rightGoal = r[7].trim();
            matches.add(m);
        }
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = params(ex);
            switch (path) {
                case "/v1/version":
                    send(ex, 200, "application/json", version());
                    break;
                case "/v1/index":
                    send(ex, 200, "application/json", index(p));
                    break;
                case "/v1/list":
                    send(ex, 200, "application/json", list(p));
                    break;
                case "/v1/match":
                    send(ex, 200, "application/json", match(p));
                    break;
                case "/v1/code":
                    send(ex, 200, "application/json", code(p));
                    break;
                case "/v1/reg":
                    send(ex, 200, "application/json", register(p));
                    break;
                case "/v1/login":
                    send(ex, 200, "application/json", login(p));
                    break;
                case "/user/rp":
                    send(ex, 200, "application/json", resetPassword(p));
                    break;
                case "/usercenter/feedback":
                    send(ex, 200, "application/json", feedback(p));
                    break;
                case "/v1/article":
                    article(ex, p);
                    break;
                case "/v1/agreement":
                    send(ex, 200, "text/html", agreementPage());
                    break;
                default:
                    if (path.startsWith("/img/")) {
                        image(ex, path.substring(5));
                    } else {
                        send(ex, 404, "application/json", "{\"code\":404,\"msg\":" + q("接口不存在: " + path) + "}");
                    }
            }
        } catch (RuntimeException e) {
            send(ex, 500, "application/json", "{\"code\":500,\"msg\":" + q("服务器错误: " + e) + "}");
        } finally {
            ex.close();
        }
    }

    /** Query string and form body (UTF-8) merged; body wins. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<String, String>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) > 0) {
            buf.write(b, 0, n);
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (buf.size() > 0 && (type == null || type.startsWith("application/x-www-form-urlencoded"))) {
            parseForm(new String(buf.toByteArray(), StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void parseForm(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        sendBytes(ex, status, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    // ---------------------------------------------------------------- JSON helpers

    /** JSON string literal with escaping. */
    static String q(String s) {
        if (s == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(s.length() + 2).append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                case '\b': sb.append("\\b"); break;
                case '\f': sb.append("\\f"); break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.append('"').toString();
    }

    private static String ok(String data) {
        return "{\"code\":0,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    private static String fail(String msg) {
        return "{\"code\":1,\"msg\":" + q(msg) + "}";
    }

    private static String done(String msg) {
        return "{\"code\":0,\"msg\":" + q(msg) + "}";
    }

    private static int intParam(Map<String, String> p, String key, int def) {
        try {
            return Integer.parseInt(p.get(key).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private String img(String name) {
        return baseUrl + "img/" + name + ".png";
    }

    // ---------------------------------------------------------------- content endpoints

    private String version() {
        return ok("{\"version\":" + versionCode + ",\"url\":" + q(versionUrl) + "}");
    }

    private String newsJson(News n, long now) {
        return "{\"id\":" + q(String.valueOf(n.id))
                + ",\"title\":" + q(n.title)
                + ",\"form\":" + q(String.valueOf(n.form))
                + ",\"created_at\":" + q(String.valueOf(now - n.daysAgo * DAY_MS))
                + ",\"titlepic\":" + q(img("news")) + "}";
    }

    /** Page P (1-based) of size S of the given items, newest first. */
    private String newsPage(List<News> items, Map<String, String> p) {
        int page = Math.max(1, intParam(p, "page", 1));
        int size = intParam(p, "pagesize", 10);
        if (size < 1) {
            size = 10;
        }
        long now = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder("[");
        long from = (long) (page - 1) * size;
        for (long i = from; i < items.size() && i < from + size; i++) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append(newsJson(items.get((int) i), now));
        }
        return sb.append(']').toString();
    }

    private String index(Map<String, String> p) {
        StringBuilder sb = new StringBuilder("{\"banner\":[");
        for (int i = 0; i < news.size() && i < 3; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append("{\"pic\":").append(q(img("banner"))).append('}');
        }
        sb.append("],\"icon\":[");
        boolean first = true;
        for (int cid : ICON_CIDS) {
            String name = categories.get(cid);
            if (name == null) {
                continue;
            }
            if (!first) {
                sb.append(',');
            }
            first = false;
            sb.append("{\"name\":").append(q(name)).append('}');
        }
        sb.append("],\"list\":").append(newsPage(news, p)).append('}');
        return ok(sb.toString());
    }

    private String list(Map<String, String> p) {
        int cid = intParam(p, "cid", -1);
        List<News> items = new ArrayList<News>();
        for (News n : news) {
            if (n.cid == cid) {
                items.add(n);
            }
        }
        return ok(newsPage(items, p));
    }

    private String match(Map<String, String> p) {
        int mt = intParam(p, "mt", -1);
        LocalDate st;
        LocalDate et;
        try {
            st = LocalDate.parse(String.valueOf(p.get("st")).trim());
            et = LocalDate.parse(String.valueOf(p.get("et")).trim());
        } catch (DateTimeParseException e) {
            return fail("日期格式不正确");
        }
        LocalDate today = LocalDate.now();
        ZoneId zone = ZoneId.systemDefault();
        List<long[]> found = new ArrayList<long[]>(); // {millis, index}
        for (int i = 0; i < matches.size(); i++) {
            Match m = matches.get(i);
            LocalDate day = today.minusDays(m.daysAgo);
            if (m.mt == mt && !day.isBefore(st) && !day.isAfter(et)) {
                found.add(new long[]{day.atTime(m.time).atZone(zone).toInstant().toEpochMilli(), i});
            }
        }
        Collections.sort(found, (a, b) -> Long.compare(b[0], a[0]));
        StringBuilder sb = new StringBuilder("[");
        for (long[] f : found) {
            Match m = matches.get((int) f[1]);
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append("{\"date_time\":").append(q(String.valueOf(f[0])))
                    .append(",\"match_desc\":").append(q(m.desc))
                    .append(",\"left_name\":").append(q(m.left))
                    .append(",\"right_name\":").append(q(m.right))
                    .append(",\"left_goal\":").append(q(m.leftGoal))
                    .append(",\"right_goal\":").append(q(m.rightGoal))
                    .append(",\"left_badge\":").append(q(img("badge")))
                    .append(",\"right_badge\":").append(q(img("badge")))
                    .append('}');
        }
        return ok(sb.append(']').toString());
    }

    // ---------------------------------------------------------------- accounts

    private String code(Map<String, String> p) {
        String phone = p.get("number");
        if (phone == null || !PHONE.matcher(phone.trim()).matches()) {
            return fail("手机号码格式不正确");
        }
        phone = phone.trim();
        if ("1".equals(p.get("type")) && users.containsKey(phone)) {
            return fail("该手机号已注册");
        }
        String c = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, c);
        println("[SMS] " + phone + ": 验证码 " + c);
        return done("验证码已发送");
    }

    private String register(Map<String, String> p) {
        String n = p.get("n");
        String u = p.get("u");
        String pw = p.get("p");
        if (empty(n)) {
            return fail("昵称不能为空");
        }
        if (empty(u)) {
            return fail("手机号不能为空");
        }
        if (empty(pw)) {
            return fail("密码不能为空");
        }
        u = u.trim();
        String sent = codes.get(u);
        if (sent == null || !sent.equals(p.get("c") == null ? null : p.get("c").trim())) {
            return fail("验证码错误");
        }
        User user = new User(u);
        user.name = n.trim();
        setPassword(user, pw);
        synchronized (users) {
            if (users.containsKey(u)) {
                return fail("该手机号已注册");
            }
            users.put(u, user);
        }
        codes.remove(u);
        return account(user, "注册成功");
    }

    private String login(Map<String, String> p) {
        String u = p.get("u");
        User user = u == null ? null : users.get(u.trim());
        if (user == null || !checkPassword(user, p.get("p"))) {
            return fail("手机号或密码错误");
        }
        return account(user, "登录成功");
    }

    /** Issues a fresh token and answers the login/register data. */
    private String account(User user, String msg) {
        String token = newToken();
        tokens.put(token, user.phone);
        return "{\"code\":0,\"msg\":" + q(msg) + ",\"data\":{\"access_token\":" + q(token)
                + ",\"username\":" + q(user.phone) + ",\"name\":" + q(user.name) + "}}";
    }

    private User userOf(Map<String, String> p) {
        String token = p.get("token");
        String phone = token == null ? null : tokens.get(token);
        return phone == null ? null : users.get(phone);
    }

    private String resetPassword(Map<String, String> p) {
        User user = userOf(p);
        if (user == null) {
            return fail("请先登录");
        }
        synchronized (user) {
            if (!checkPassword(user, p.get("o"))) {
                return fail("原密码错误");
            }
            String nw = p.get("n");
            if (nw == null || nw.length() < 6 || nw.length() > 20) {
                return fail("新密码需为6-20位");
            }
            setPassword(user, nw);
        }
        return done("密码修改成功");
    }

    private String feedback(Map<String, String> p) {
        User user = userOf(p);
        if (user == null) {
            return fail("请先登录");
        }
        String content = p.get("content");
        if (empty(content)) {
            return fail("反馈内容不能为空");
        }
        int count;
        synchronized (feedback) {
            feedback.add(new String[]{user.phone, content.trim()});
            count = feedback.size();
        }
        return done("感谢您的反馈，我们已收到第" + count + "条意见");
    }

    private void setPassword(User user, String pw) {
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        String s = hex(salt);
        user.hash = sha256(s + pw);
        user.salt = s;
    }

    private static boolean checkPassword(User user, String pw) {
        return pw != null && MessageDigest.isEqual(
                sha256(user.salt + pw).getBytes(StandardCharsets.UTF_8),
                user.hash.getBytes(StandardCharsets.UTF_8));
    }

    private String newToken() {
        byte[] b = new byte[20];
        random.nextBytes(b);
        return hex(b);
    }

    private static String sha256(String s) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- pages and pictures

    private static String h(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + h(title) + "</title></head>\n<body>\n" + body + "</body></html>\n";
    }

    private void article(HttpExchange ex, Map<String, String> p) throws IOException {
        int id = intParam(p, "id", -1);
        News found = null;
        for (News n : news) {
            if (n.id == id) {
                found = n;
            }
        }
        if (found == null) {
            send(ex, 404, "text/html", page("404", "<h3>文章不存在</h3>\n"));
            return;
        }
        String date = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(
                Instant.ofEpochMilli(System.currentTimeMillis() - found.daysAgo * DAY_MS).atZone(ZoneId.systemDefault()));
        String cat = categories.containsKey(found.cid) ? categories.get(found.cid) : "";
        send(ex, 200, "text/html", page(found.title,
                "<h2>" + h(found.title) + "</h2>\n"
                        + "<p><span>" + h(cat) + "</span> <span>" + date + "</span></p>\n"
                        + "<p>" + h(found.body) + "</p>\n"));
    }

    private String agreementPage() {
        String[] paras = agreement.trim().split("\\r?\\n\\s*\\r?\\n");
        StringBuilder sb = new StringBuilder("<h2>").append(h(paras[0].trim())).append("</h2>\n");
        for (int i = 1; i < paras.length; i++) {
            sb.append("<p>").append(h(paras[i].trim())).append("</p>\n");
        }
        return page(paras[0].trim(), sb.toString());
    }

    private void image(HttpExchange ex, String name) throws IOException {
        File f = new File(new File(dataDir, "img"), name);
        if (!IMG_NAME.matcher(name).matches() || !f.isFile()) {
            send(ex, 404, "application/json", "{\"code\":404,\"msg\":" + q("图片不存在") + "}");
            return;
        }
        sendBytes(ex, 200, "image/png", Files.readAllBytes(f.toPath()));
    }

    /** Prints a UTF-8 line to stdout. */
    private static void println(String s) {
        try {
            PrintStream out = new PrintStream(System.out, true, "UTF-8");
            out.println(s);
            out.flush();
        } catch (UnsupportedEncodingException e) {
            System.out.println(s);
        }
    }
}
