/*
 * Stand-in for the app's API server, which can't be had here (JDK only, com.sun.net.httpserver).
 * Listens on 127.0.0.1 at the port of the app's api_base_url (src/main/res/values/strings_net.xml) and keeps
 * real state: users by user_id (a guest when it is empty) with vip, gold, the day of the last sign-in, gold per
 * reward type, sites chosen, events reported and rewards claimed. The ad list, the app-start pages, the gold
 * amounts and the newest version come from api-data.properties beside this file. It also serves the pages behind
 * the app-start URLs and the update file.
 * Start (from the project root): java stubs/server/ApiServer.java ; tests call ApiServer.start().
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringJoiner;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {
    /** 服务端数据（api-data.properties） */
    public static final Properties data = new Properties();
    private static final Map<String, Account> users = new HashMap<>();
    private static HttpServer server;
    private static String base;

    /** 一个用户的状态 */
    public static class Account {
        public int vip;
        public int gold;
        public String signDay = "";
        public final Map<String, Integer> goldByType = new HashMap<>();
        public final List<Integer> sites = new ArrayList<>();
        public int events;
        public int rewards;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("API server stand-in at " + base);
    }

    /**
     * 启动一次；另一个类加载器（Robolectric 沙箱）启动过的先停掉
     */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        Object old = System.getProperties().get(ApiServer.class.getName());
        if (old instanceof HttpServer) {
            ((HttpServer) old).stop(0);
        }
        try (Reader in = Files.newBufferedReader(Paths.get("stubs/server/api-data.properties"), StandardCharsets.UTF_8)) {
            data.load(in);
        }
        String xml = new String(Files.readAllBytes(Paths.get("src/main/res/values/strings_net.xml")), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("name=\"api_base_url\"[^>]*>([^<]+)<").matcher(xml);
        if (!m.find()) {
            throw new IOException("api_base_url not found");
        }
        base = m.group(1);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), URI.create(base).getPort()), 0);
        server.createContext("/", ApiServer::handle);
        server.start();
        System.getProperties().put(ApiServer.class.getName(), server);
    }

    /** 用户状态，没有就新建 */
    public static synchronized Account account(String userId) {
        return users.computeIfAbsent(userId == null ? "" : userId, k -> new Account());
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        try {
            if (path.startsWith("page/")) {
                String title = data.getProperty("start." + path.substring(5));
                if (title == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    send(ex, 200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + title
                            + "</title></head><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.startsWith("download/")) {
                boolean known = path.substring(9).equals(data.getProperty("update.file"));
                send(ex, known ? 200 : 404, "application/vnd.android.package-archive", new byte[known ? num("update.size") : 0]);
            } else {
                Map<String, String> params = params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                Map<String, Object> reply;
                synchronized (ApiServer.class) {
                    reply = answer(path, params);
                }
                if (reply == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    send(ex, 200, "application/json; charset=utf-8", json(reply).getBytes(StandardCharsets.UTF_8));
                }
            }
        } finally {
            ex.close();
        }
    }

    private static Map<String, Object> answer(String path, Map<String, String> p) {
        Account a = account(p.get("user_id"));
        String today = LocalDate.now().toString();
        // 签到和看视频签到（奖励类型 8）都记下当天的签到，一天一次
        if (path.equals("user/sign") || path.equals("user/gold") && "8".equals(p.get("type"))) {
            if (today.equals(a.signDay)) {
                return result(400, "今天已经签到过了，明天再来吧", null);
            }
            a.signDay = today;
        }
        switch (path) {
            case "ad/config":
                List<Object> ads = new ArrayList<>();
                for (String key : new TreeSet<>(data.stringPropertyNames())) {
                    if (key.startsWith("ad.")) {
                        String[] v = data.getProperty(key).split(",");
                        ads.add(map("position", key.substring(3), "id", v[0], "type", Integer.parseInt(v[1]),
                                "isShow", Boolean.parseBoolean(v[2])));
                    }
                }
                return ok(map("show_ad_time", num("show_ad_time"), "adList", ads));
            case "app/start":
                Map<String, Object> urls = new LinkedHashMap<>();
                for (String key : data.stringPropertyNames()) {
                    if (key.startsWith("start.")) {
                        urls.put(key.substring(6), base + "page/" + key.substring(6));
                    }
                }
                return ok(urls);
            case "app/update":
                int code = Integer.parseInt(p.getOrDefault("version_code", "0"));
                if (code >= num("update.version_code")) {
                    return result(200, "已是最新版本", null);
                }
                return ok(map("update_name", data.getProperty("update.name"), "update_desc", data.getProperty("update.desc"),
                        "update_type", code < num("update.force_below") ? 2 : 1,
                        "update_url", base + "download/" + data.getProperty("update.file")));
            case "user/info":
                // 签到后看视频的金币 = 奖励类型 8 的金币
                return ok(map("vip", a.vip, "gold", a.gold, "isSign", today.equals(a.signDay) ? 1 : 0,
                        "signGold", num("sign_gold"), "signGoldVideo", num("gold.8"), "registerGold", num("register_gold")));
            case "user/sign":
                a.gold += num("sign_gold");
                return ok(map("gold", a.gold));
            case "user/gold":
                String type = p.get("type");
                if (!data.containsKey("gold." + type)) {
                    return result(400, "没有这种奖励", null);
                }
                int gold = num("gold." + type);
                a.gold += gold;
                a.goldByType.merge(type, gold, Integer::sum);
                return ok(map("gold", gold));
            case "user/site":
                a.sites.add(Integer.parseInt(p.get("site")));
                return ok(null);
            case "user/event":
                a.events++;
                return ok(null);
            case "user/reward":
                a.rewards++;
                return ok(null);
            default:
                return null;
        }
    }

    private static int num(String key) {
        return Integer.parseInt(data.getProperty(key).trim());
    }

    private static Map<String, Object> ok(Object data) {
        return result(200, "ok", data);
    }

    private static Map<String, Object> result(int code, String message, Object data) {
        return map("code", code, "message", message, "data", data);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Map<String, String> params(String form) throws IOException {
        Map<String, String> p = new HashMap<>();
        for (String pair : form.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                p.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return p;
    }

    private static String json(Object o) {
        if (o == null || o instanceof Number || o instanceof Boolean) {
            return String.valueOf(o);
        }
        if (o instanceof Map || o instanceof List) {
            boolean isMap = o instanceof Map;
            StringJoiner j = new StringJoiner(",", isMap ? "{" : "[", isMap ? "}" : "]");
            for (Object e : isMap ? ((Map<?, ?>) o).entrySet() : (List<?>) o) {
                j.add(isMap ? json(((Map.Entry<?, ?>) e).getKey()) + ":" + json(((Map.Entry<?, ?>) e).getValue()) : json(e));
            }
            return j.toString();
        }
        return "\"" + o.toString().replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }
}
