package com.alvotia.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.*;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's API server (http://server.example/, which can't be had here): its own data
 * in memory, answers {code, msg, data} with code 0 for ok; GET serves uploads and stubs/www.
 */
public class ApiServer {
    private static HttpServer server;
    public static String url;
    public static Map<String, String> user, config;
    private static final Map<String, byte[]> files = new HashMap<>();
    private static final Map<String, Double> orders = new HashMap<>();

    /** Starts once on a free local port, points the app at it (api.url), and seeds the data afresh. */
    public static synchronized void start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", ApiServer::handle);
            server.start();
            url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            System.setProperty("api.url", url);
        }
        user = new HashMap<>(Map.of("id", "1", "token", "token-1", "user_nicename", "Tester", "avatar", url + "avatar.png"));
        config = new HashMap<>(Map.of("apk_ver", "1.1.0", "apk_des", "修复问题", "nb_apk_link", url + "update.apk", "cash_price_max", "5000"));
        orders.clear();
        orders.put("G1001", 99.0);
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        File disk = new File("stubs/www", path);
        byte[] out = files.containsKey(path) ? files.get(path) : disk.isFile() ? Files.readAllBytes(disk.toPath()) : null;
        if (ex.getRequestMethod().equals("POST")) {
            String body = new String(ex.getRequestBody().readAllBytes(), ISO_8859_1);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> form = new HashMap<>();
            List<Map<String, String>> stored = new ArrayList<>();
            boolean multipart = type.startsWith("multipart/");
            for (String part : body.split(multipart ? "--" + type.substring(type.indexOf("boundary=") + 9) : "&")) {
                int head = part.indexOf("\r\n\r\n");
                String[] kv = part.split("=", 2);
                if (multipart && head > 0) {
                    String name = "upload/" + files.size() + "_" + part.substring(0, head).replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
                    files.put(name, part.substring(head + 4, part.length() - 2).getBytes(ISO_8859_1));
                    stored.add(Map.of("url", url + name));
                } else if (!multipart && kv.length == 2) {
                    form.put(kv[0], URLDecoder.decode(kv[1], UTF_8));
                }
            }
            String query = String.valueOf(ex.getRequestURI().getQuery());
            Map<String, Object> answer = new HashMap<>(Map.of("code", 0, "msg", ""));
            try {
                boolean signedIn = user != null && user.get("token").equals(ex.getRequestHeaders().getFirst("token"));
                answer.put("data", answer(query.startsWith("service=") ? query.substring(8) : path, signedIn, form, stored));
            } catch (IllegalStateException refused) {
                answer.putAll(Map.of("code", 1, "msg", refused.getMessage()));
            }
            out = new Gson().toJson(answer).getBytes(UTF_8);
        }
        ex.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
        if (out != null) ex.getResponseBody().write(out);
        ex.close();
    }

    private static Object answer(String service, boolean signedIn, Map<String, String> form, List<Map<String, String>> stored) {
        refuseIf(!signedIn && service.matches("Charge.get(Ali|Wx)Order|goods\\..*|User\\..*"), "请先登录");
        double money = Double.parseDouble(form.getOrDefault("money", "0"));
        switch (service) {
            case "Charge.getAliOrder":
            case "Charge.getWxOrder":
                refuseIf(money <= 0, "请输入正确的金额");
                refuseIf(money > Double.parseDouble(config.get("cash_price_max")), "单笔充值不能超过" + config.get("cash_price_max") + "元");
                return order(service, "C" + orders.size(), money);
            case "goods.getAliOrder":
            case "goods.getWxOrder":
                refuseIf(!orders.containsKey(form.get("order_no")), "订单不存在");
                return order(service, form.get("order_no"), orders.get(form.get("order_no")));
            case "Home.getAreaAll":
                return "2".equals(form.get("citylevel")) ? List.of(Map.of("id", "11", "name", "朝阳区"))
                        : List.of(Map.of("id", "1", "name", "北京"), Map.of("id", "2", "name", "上海"));
            case "Home.getConfig":
                return config;
            case "Charge.getMoneyList":
                return Map.of("list", List.of(10, 50, 100));
            case "User.updateAvatar":
                user.put("avatar", stored.get(0).get("url"));
                return Map.of("avatar", user.get("avatar"));
            case "User.destroyAccount":
                user = null;
                return null;
            default:
                return stored.size() == 1 ? stored.get(0) : stored;
        }
    }

    private static void refuseIf(boolean refused, String msg) {
        if (refused) throw new IllegalStateException(msg);
    }

    /** A new pay order: Alipay's order string, or WeChat's pay parameters signed over their sorted values. */
    private static Object order(String service, String orderNo, double money) {
        orders.put(orderNo, money);
        if (service.endsWith("AliOrder")) {
            return Map.of("orderInfo", String.format(Locale.US, "out_trade_no=%s&total_amount=%.2f", orderNo, money));
        }
        Map<String, String> pay = new TreeMap<>(Map.of("appid", "YOUR_WX_APP_ID", "partnerid", "1900000001", "prepayid", "wx" + orderNo,
                "package", "Sign=WXPay", "noncestr", UUID.randomUUID().toString().substring(0, 8), "timestamp", "" + System.currentTimeMillis() / 1000));
        pay.put("sign", UUID.nameUUIDFromBytes(pay.toString().getBytes(UTF_8)).toString().replace("-", ""));
        return pay;
    }
}
