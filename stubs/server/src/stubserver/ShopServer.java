// Stand-in for the shop's back end (the HTTP API the app's Retrofit interfaces call), which cannot be had.
// It serves the API on 127.0.0.1 only, from its own state: the world file stubs/server/world.json
// (system property "stubserver.world" overrides the path), changed by the calls it gets, in memory.
// Seeded account: phone 13800000000, area 86, password 123456 (the app sends its MD5 hex).
// Start in-process with ShopServer.start(0) (0 = a free port), or alone: java stubserver.ShopServer [port].
// SMS codes are printed to stdout (the SMS gateway's part). The version check answers "no update" unless
// told to announce a version (setAnnouncedVersion, or -Dstubserver.announceVersion / announceForce); the
// package it names is served from -Dstubserver.apk if set, else a placeholder archive.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class ShopServer {

    // Status codes. "0000" is success; "2012" is the app's "no result" code. The others are this
    // server's values for the app's ErrorCodeEnum constants of the same names.
    static final String OK = "0000";
    static final String SYS_ERROR = "1001";
    static final String USER_NOT_EXISTS = "1002";
    static final String MISSING_USER_PASSWORD = "1003";
    static final String USER_NO_AUTH = "1004";
    static final String MISSING_LASTEST_APP_VERSION = "1005";
    static final String BAD_REQUEST = "1006";
    static final String NOT_FOUND = "1007";
    static final String NOT_ALLOWED = "1008";

    // The JSON keys of the app's classes that some answers are cut down to.
    static final String[] RECORD_KEYS = {"goodsId", "stationId", "centerId", "mallId", "goodsPic", "mallGoodsName", "salePrice", "marketPrice", "salesCount"};
    static final String[] BOUTIQUE_KEYS = {"recommendedId", "scope", "centerName", "goodsId", "stationId", "centerId", "goodsPic", "mallGoodsName", "salePrice", "marketPrice"};
    static final String[] COLLECTION_KEYS = {"collectionId", "goodsId", "stationId", "centerId", "mallId", "goodsPic", "mallGoodsName", "salePrice", "marketPrice",
            "salesCount", "isFreeMail", "mallName", "mallLogo", "vMount", "dMount"};
    static final String[] MALL_KEYS = {"mallId", "mallName", "mallNo", "mallLogo", "mallImage", "industryName", "mallIntro", "servicePhone", "provinceId", "creTime"};
    static final String[] MALL_RECORD_KEYS = {"mallId", "centerId", "mallName", "mallNo", "mallLogo", "mallImage", "industryName", "mallIntro", "isMallCollected"};
    static final String[] MALL_COLLECTION_KEYS = {"mallCollectionId", "userId", "mallId", "centerId", "mallName", "mallNo", "mallLogo", "mallImage", "industryName",
            "mallIntro", "creTime"};
    static final String[] AFTER_SALE_KEYS = {"afterSalesId", "afterSalesTime", "afterSalesTypeDesc", "amount", "goodNum", "goodsName", "goodsPic", "mallLogo",
            "mallName", "orderNumber", "remark", "status", "statusDesc"};
    static final String[] AFTER_SALES_TYPES = {"退款退货", "换货", "仅退款", "维修"};
    static final String CAN_APPLY = "可以申请售后";

    private static HttpServer server;
    private static ShopServer shop;
    private static ExecutorService executor;
    private static volatile String announcedVersion = System.getProperty("stubserver.announceVersion");
    private static volatile boolean announcedForce = Boolean.getBoolean("stubserver.announceForce");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject world;
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Random random = new Random();
    private long nextId = 1000;
    private String baseUrl;

    // ---------------------------------------------------------------- start and stop

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop server stand-in at " + getBaseUrl());
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        String worldPath = System.getProperty("stubserver.world", "stubs/server/world.json");
        ShopServer created = new ShopServer(new String(Files.readAllBytes(new File(worldPath).toPath()), StandardCharsets.UTF_8));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", created::serve);
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "shop-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.start();
        created.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        shop = created;
        server = http;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            shop = null;
        }
    }

    public static int getPort() {
        return server.getAddress().getPort();
    }

    /** The server's root, ending in "/": the app's base URL and image host. */
    public static String getBaseUrl() {
        return shop.baseUrl;
    }

    /** Makes the version check announce {@code version} (null: announce nothing, the default). */
    public static void setAnnouncedVersion(String version, boolean force) {
        announcedVersion = version;
        announcedForce = force;
    }

    /** The last SMS code sent to a mobile number: what the phone would receive. */
    public static String getSmsCode(String mobile) {
        return shop.smsCodes.get(mobile);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    interface Handler {
        Object handle(Req request) throws Exception;
    }

    static final class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        String token;
    }

    static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    static final class Fail extends RuntimeException {
        final int http;
        final String code;

        Fail(int http, String code, String msg) {
            super(msg);
            this.http = http;
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail(400, NOT_ALLOWED, msg);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Raw out;
        try {
            Req request = new Req();
            request.token = exchange.getRequestHeaders().getFirst("token");
            parseQuery(exchange.getRequestURI().getRawQuery(), request.params);
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                parseMultipart(body, type, request);
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8), request.params);
            }
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Handler handler = routes.get(path);
            Object result;
            synchronized (this) {
                result = handler != null ? handler.handle(request) : file(path);
            }
            if (result instanceof Raw) {
                out = (Raw) result;
            } else {
                JsonObject json = result == null ? new JsonObject() : (JsonObject) result;
                json.addProperty("code", OK);
                if (!json.has("msg")) {
                    json.addProperty("msg", "成功");
                }
                out = json(json);
            }
        } catch (Fail failure) {
            status = failure.http;
            out = json(obj("code", failure.code, "msg", failure.getMessage()));
        } catch (NumberFormatException error) {
            status = 400;
            out = json(obj("code", BAD_REQUEST, "msg", "参数格式错误: " + error.getMessage()));
        } catch (Exception error) {
            error.printStackTrace();
            status = 500;
            out = json(obj("code", SYS_ERROR, "msg", "系统错误: " + error));
        }
        exchange.getResponseHeaders().set("Content-Type", out.type);
        exchange.sendResponseHeaders(status, out.bytes.length);
        try (OutputStream responseBody = exchange.getResponseBody()) {
            responseBody.write(out.bytes);
        }
    }

    private Raw json(JsonObject json) {
        return new Raw("application/json; charset=utf-8", gson.toJson(json).replace("{base}", baseUrl).getBytes(StandardCharsets.UTF_8));
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int separator = pair.indexOf('=');
            String key = URLDecoder.decode(separator < 0 ? pair : pair.substring(0, separator), StandardCharsets.UTF_8);
            into.put(key, separator < 0 ? "" : URLDecoder.decode(pair.substring(separator + 1), StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String type, Req request) {
        Matcher boundaryMatcher = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!boundaryMatcher.find()) {
            throw new Fail(400, BAD_REQUEST, "multipart boundary missing");
        }
        byte[] boundary = ("--" + boundaryMatcher.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int next = indexOf(body, boundary, headersStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                if (fileName.find()) {
                    request.files.put(name.group(1), content);
                    request.fileNames.put(name.group(1), fileName.group(1));
                } else {
                    request.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- JSON and parameter helpers

    /** A JSON object from key/value pairs; null values are left out. */
    static JsonObject obj(Object... keyValues) {
        JsonObject result = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                result.add((String) keyValues[i], element(keyValues[i + 1]));
            }
        }
        return result;
    }

    static JsonElement element(Object value) {
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        if (value instanceof List) {
            JsonArray list = new JsonArray();
            for (Object item : (List<?>) value) {
                list.add(element(item));
            }
            return list;
        }
        return value == null ? JsonNull.INSTANCE : new JsonPrimitive(String.valueOf(value));
    }

    /** A copy of the named members of {@code src} (those it has). */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject result = new JsonObject();
        for (String key : keys) {
            if (src.has(key)) {
                result.add(key, src.get(key).deepCopy());
            }
        }
        return result;
    }

    static String str(JsonObject source, String key) {
        JsonElement value = source.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static long num(JsonObject source, String key) {
        JsonElement value = source.get(key);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? 0 : value.getAsLong();
    }

    static double dbl(JsonObject source, String key) {
        JsonElement value = source.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
    }

    static boolean bool(JsonObject source, String key) {
        JsonElement value = source.get(key);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    static double money(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String param(Req request, String name) {
        String value = request.params.get(name);
        if (value == null || value.isEmpty()) {
            throw new Fail(400, BAD_REQUEST, "缺少参数 " + name);
        }
        return value;
    }

    static String opt(Req request, String name) {
        String value = request.params.get(name);
        return value == null || value.isEmpty() || value.equals("null") ? null : value;
    }

    static long id(Req request, String name) {
        try {
            return Long.parseLong(param(request, name));
        } catch (NumberFormatException error) {
            throw new Fail(400, BAD_REQUEST, "参数 " + name + " 不是数字");
        }
    }

    static Long optId(Req request, String name) {
        String value = opt(request, name);
        return value == null ? null : Long.valueOf(value);
    }

    static int integer(Req request, String name, int fallback) {
        String value = opt(request, name);
        return value == null ? fallback : Integer.parseInt(value);
    }

    List<JsonObject> table(String name) {
        if (!world.has(name)) {
            world.add(name, new JsonArray());
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement entry : world.getAsJsonArray(name)) {
            rows.add(entry.getAsJsonObject());
        }
        return rows;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> test) {
        return table(table).stream().filter(test).collect(Collectors.toList());
    }

    JsonObject find(String table, String key, long id) {
        return table(table).stream().filter(candidate -> num(candidate, key) == id).findFirst().orElse(null);
    }

    JsonObject get(String table, String key, long id) {
        JsonObject result = find(table, key, id);
        if (result == null) {
            throw new Fail(404, NOT_FOUND, "未找到 " + key + "=" + id);
        }
        return result;
    }

    void insert(String table, JsonObject row) {
        table(table);
        world.getAsJsonArray(table).add(row);
    }

    void delete(String table, JsonObject row) {
        world.getAsJsonArray(table).remove(row);
    }

    long newId() {
        return nextId++;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        return list;
    }

    /** Page {@code page} (from 1) of {@code size} rows. */
    static <T> List<T> slice(List<T> rows, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    static int pages(int total, int size) {
        return (total + size - 1) / size;
    }

    // ---------------------------------------------------------------- users

    Long optUser(Req request) {
        return request.token == null ? null : tokens.get(request.token);
    }

    JsonObject user(Req request) {
        Long userId = optUser(request);
        if (userId == null) {
            throw new Fail(401, USER_NO_AUTH, "请先登录");
        }
        return get("users", "userId", userId);
    }

    JsonObject login(JsonObject user, String token) {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, num(user, "userId"));
        }
        JsonObject result = pick(user, "userId", "userName", "headPic", "usertypeId", "nickname", "mobile");
        result.addProperty("token", token);
        result.addProperty("msg", "登录成功");
        return result;
    }

    JsonObject userByMobile(String mobile) {
        return table("users").stream().filter(account -> str(account, "mobile").equals(mobile)).findFirst().orElse(null);
    }

    void checkSms(String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) {
            throw new Fail(400, BAD_REQUEST, "验证码错误");
        }
        smsCodes.remove(mobile);
    }

    JsonObject newUser(String mobile, String area, String password) {
        JsonObject account = obj("userId", newId(), "mobile", mobile, "area", area == null ? "86" : area, "password", password,
                "userName", mobile, "nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)),
                "headPic", "images/head-new.png", "usertypeId", "5", "realName", "", "regionName", "", "serviceCenterId", "");
        insert("users", account);
        return account;
    }

    JsonObject serviceCenter(String serviceCenterId) {
        return table("serviceCenters").stream().filter(center -> str(center, "serviceCenterId").equals(serviceCenterId)).findFirst().orElse(null);
    }

    // ---------------------------------------------------------------- catalogue views

    JsonObject mall(long mallId) {
        return get("malls", "mallId", mallId);
    }

    JsonObject goods(long goodsId) {
        return get("goods", "goodsId", goodsId);
    }

    JsonObject item(JsonObject goods, long goodsItemsId) {
        for (JsonElement entry : goods.getAsJsonArray("items")) {
            if (num(entry.getAsJsonObject(), "goodsItemsId") == goodsItemsId) {
                return entry.getAsJsonObject();
            }
        }
        throw new Fail(404, NOT_FOUND, "未找到规格 " + goodsItemsId);
    }

    int inventory(JsonObject goods) {
        int sum = 0;
        for (JsonElement entry : goods.getAsJsonArray("items")) {
            sum += num(entry.getAsJsonObject(), "inventory");
        }
        return sum;
    }

    List<JsonObject> comments(long goodsId) {
        List<JsonObject> rows = where("goodsComments", comment -> num(comment, "goodsId") == goodsId);
        rows.sort(Comparator.comparing((JsonObject comment) -> str(comment, "commentsTime")).reversed());
        return rows;
    }

    boolean collectedGoods(Long userId, long goodsId) {
        return userId != null && !where("goodsCollections", collection -> num(collection, "userId") == userId && num(collection, "goodsId") == goodsId).isEmpty();
    }

    boolean collectedMall(Long userId, long mallId) {
        return userId != null && !where("mallCollections", collection -> num(collection, "userId") == userId && num(collection, "mallId") == mallId).isEmpty();
    }

    /** A goods row as the lists show it (ProductListResponse.Record, BoutiqueBanner, ProductCollectionInfo). */
    JsonObject goodsRow(JsonObject product) {
        JsonObject store = mall(num(product, "mallId"));
        JsonObject result = pick(product, "goodsId", "stationId", "mallId", "mallGoodsName", "goodsPic", "salePrice", "marketPrice", "salesCount", "isFreeMail");
        result.add("centerId", store.get("centerId"));
        result.add("mallName", store.get("mallName"));
        result.add("mallLogo", store.get("mallLogo"));
        result.add("vMount", product.get("vCommission"));
        result.add("dMount", product.get("dCommission"));
        result.addProperty("inventory", inventory(product));
        return result;
    }

    JsonObject mallRow(JsonObject store, Long userId) {
        JsonObject result = store.deepCopy();
        result.addProperty("isMallCollected", collectedMall(userId, num(store, "mallId")));
        return result;
    }

    /** A comment as the app reads it: a picture the buyer did not add goes out as "". */
    JsonObject comment(JsonObject row) {
        JsonObject result = pick(row, "headPic", "nickname", "content", "spec", "usertypeName", "commentsTime", "image1", "image2", "image3");
        for (String image : new String[] {"image1", "image2", "image3"}) {
            if (!result.has(image) || result.get(image).isJsonNull()) {
                result.addProperty(image, "");
            }
        }
        return result;
    }

    /** The goods list: filters, sort and paging from the ProductListParam keys. */
    JsonObject goodsList(Req request, Long mallId) {
        String name = opt(request, "mallGoodsName");
        Long categoryId = optId(request, "categoryId");
        Long min = optId(request, "minprice");
        Long max = optId(request, "maxprice");
        Long centerId = mallId == null ? optId(request, "centerId") : null;
        if (name != null && !name.isEmpty() && integer(request, "page", 1) == 1) {
            JsonObject hot = world.getAsJsonObject("hotKeyWords");
            hot.addProperty(name, num(hot, name) + 1);
        }
        List<JsonObject> rows = where("goods", product -> (mallId == null || num(product, "mallId") == mallId)
                && (centerId == null || num(mall(num(product, "mallId")), "centerId") == centerId)
                && (name == null || str(product, "mallGoodsName").contains(name) || str(mall(num(product, "mallId")), "mallName").contains(name))
                && (categoryId == null || num(product, "categoryId") == categoryId)
                && (min == null || dbl(product, "salePrice") >= min)
                && (max == null || dbl(product, "salePrice") <= max));
        String sort = opt(request, "sort");
        if ("salePrice".equals(sort) || "salesCount".equals(sort)) {
            Comparator<JsonObject> order = Comparator.comparingDouble(product -> dbl(product, sort));
            rows.sort("desc".equals(opt(request, "order")) ? order.reversed() : order);
        }
        int page = integer(request, "page", 1);
        int size = integer(request, "row", 10);
        List<JsonObject> records = slice(rows, page, size).stream().map(product -> pick(goodsRow(product), RECORD_KEYS)).collect(Collectors.toList());
        int pageCount = pages(rows.size(), size);
        return obj("goodsList", obj("records", array(records), "pageindex", obj("startindex", 1, "endindex", pageCount),
                "pageCount", pageCount, "pageSize", size, "pageNow", page, "rowCount", rows.size()));
    }

    /** The home modules of a centre: its own rows and those for every centre (centerId 0). */
    JsonArray forCenter(String table, Req request, boolean joinGoods) {
        Long asked = optId(request, "centerId");
        long centerId = asked != null && find("operatingCenters", "centerId", asked) != null ? asked : num(table("operatingCenters").get(0), "centerId");
        JsonArray list = new JsonArray();
        for (JsonObject row : where(table, candidate -> num(candidate, "centerId") == 0 || num(candidate, "centerId") == centerId)) {
            JsonObject result = row.deepCopy();
            if (joinGoods) {
                JsonObject product = goods(num(row, "goodsId"));
                result = goodsRow(product);
                result.add("recommendedId", row.get("recommendedId"));
                result.add("scope", row.get("scope"));
                result.addProperty("centerName", str(get("operatingCenters", "centerId", centerId), "centerName"));
                result = pick(result, BOUTIQUE_KEYS);
            } else if (row.has("targetId") && row.has("bannertType")) {
                long targetId = num(row, "targetId");
                result.add("stationId", num(row, "bannertType") == 1 ? goods(targetId).get("stationId") : null);
            }
            result.addProperty("centerId", centerId);
            list.add(result);
        }
        return list;
    }

    // ---------------------------------------------------------------- orders

    static int orderState(JsonObject order) {
        if (num(order, "orderstatus") == 2) {
            return 4;
        }
        if (num(order, "payStatus") == 0) {
            return 0;
        }
        if (num(order, "orderstatus") == 3) {
            return bool(order, "commented") ? 6 : 5;
        }
        return num(order, "logisticsStatus") == 0 ? 1 : 2;
    }

    static final String[] ORDER_STATE_TEXT = {"待付款", "待发货", "待收货", "", "已取消", "待评价", "已完成"};

    List<JsonObject> orderGoods(JsonObject order) {
        List<JsonObject> rows = new ArrayList<>();
        order.getAsJsonArray("goods").forEach(entry -> rows.add(entry.getAsJsonObject()));
        return rows;
    }

    double goodsTotal(JsonObject order) {
        double sum = 0;
        for (JsonObject orderItem : orderGoods(order)) {
            sum += dbl(item(goods(num(orderItem, "goodsId")), num(orderItem, "goodsItemsId")), "price") * num(orderItem, "goodsNum");
        }
        return money(sum);
    }

    JsonObject ownOrder(Req request, long orderId) {
        JsonObject order = get("orders", "orderId", orderId);
        if (num(order, "userId") != num(user(request), "userId")) {
            throw new Fail(404, NOT_FOUND, "未找到订单");
        }
        return order;
    }

    JsonObject orderGoodsOf(long orderGoodsId) {
        for (JsonObject order : table("orders")) {
            for (JsonObject orderItem : orderGoods(order)) {
                if (num(orderItem, "orderGoodsId") == orderGoodsId) {
                    return orderItem;
                }
            }
        }
        throw new Fail(404, NOT_FOUND, "未找到订单商品");
    }

    JsonObject orderOfGoods(long orderGoodsId) {
        for (JsonObject order : table("orders")) {
            for (JsonObject orderItem : orderGoods(order)) {
                if (num(orderItem, "orderGoodsId") == orderGoodsId) {
                    return order;
                }
            }
        }
        throw new Fail(404, NOT_FOUND, "未找到订单商品");
    }

    /** An order goods row as OrderProduct: the goods joined in, with its after-sale state. */
    JsonObject orderProduct(JsonObject order, JsonObject orderItem) {
        JsonObject product = goods(num(orderItem, "goodsId"));
        JsonObject item = item(product, num(orderItem, "goodsItemsId"));
        JsonObject result = pick(orderItem, "orderGoodsId", "goodsId", "goodsItemsId", "goodsNum");
        result.add("goodsName", product.get("mallGoodsName"));
        result.add("goodsPic", product.get("goodsPic"));
        result.addProperty("goodsPrice", String.valueOf(dbl(item, "price")));
        result.add("spec", item.get("spec"));
        result.add("goodsItemsName", item.get("spec"));
        result.addProperty("commentStatus", bool(order, "commented") ? 1 : 0);
        JsonObject open = openAfterSale(num(orderItem, "orderGoodsId"));
        String refusal = afterSaleRefusal(order, orderItem);
        result.addProperty("canAfter", refusal == null ? "1" : "0");
        result.addProperty("doAfterStr", refusal == null ? "申请售后" : "");
        result.addProperty("statusDesc", open != null ? statusDesc(open) : ORDER_STATE_TEXT[orderState(order)]);
        result.add("afterSaleId", open == null ? null : open.get("afterSalesId"));
        return result;
    }

    JsonObject orderRow(JsonObject order) {
        JsonObject store = mall(num(order, "mallId"));
        int state = orderState(order);
        JsonObject result = pick(order, "orderId", "orderNumber", "userId", "mallId", "ordertime", "payStatus", "paymenttime", "logisticsStatus", "orderstatus",
                "confirmTime", "addressee", "mobile", "provinceName", "cityName", "districtName");
        result.add("mallName", store.get("mallName"));
        result.add("mallLogo", store.get("mallLogo"));
        result.addProperty("orderStatus", state);
        result.addProperty("derivedStatus", state);
        result.addProperty("orderStatusText", ORDER_STATE_TEXT[state]);
        result.addProperty("freight", dbl(order, "freight"));
        result.addProperty("money", money(goodsTotal(order) + dbl(order, "freight")));
        result.addProperty("deliversAddress", str(order, "address"));
        List<JsonObject> goods = orderGoods(order);
        result.addProperty("totalGoodsNum", goods.stream().mapToLong(orderItem -> num(orderItem, "goodsNum")).sum());
        result.addProperty("totalGoodsCategoryNum", goods.size());
        JsonObject first = orderProduct(order, goods.get(0));
        JsonObject firstGoods = pick(first, "goodsPic", "goodsPrice", "goodsName", "spec");
        firstGoods.addProperty("goodsNum", String.valueOf(num(first, "goodsNum")));
        result.add("firstGoods", firstGoods);
        return result;
    }

    JsonObject orderPage(Req request, Predicate<JsonObject> test) {
        long userId = num(user(request), "userId");
        List<JsonObject> rows = where("orders", order -> num(order, "userId") == userId && test.test(order));
        rows.sort(Comparator.comparing((JsonObject order) -> str(order, "ordertime")).reversed());
        int size = integer(request, "rows", 4);
        List<JsonObject> page = slice(rows, integer(request, "page", 1), size).stream().map(this::orderRow).collect(Collectors.toList());
        return obj("myOrders", array(page), "totalPage", pages(rows.size(), size));
    }

    double freight(JsonObject goods, long goodsNum, JsonObject address) {
        if (num(goods, "isFreeMail") == 1) {
            return 0;
        }
        double freight = dbl(goods, "defaultFreight") + Math.max(0, goodsNum - 1) * dbl(goods, "extraFreight");
        if (address != null) {
            long provinceId = num(mall(num(goods, "mallId")), "provinceId");
            boolean sameProvince = table("regions").stream().anyMatch(province -> num(province, "regionId") == provinceId && str(province, "regionName").equals(str(address, "province")));
            freight += sameProvince ? 0 : 5;
        }
        return money(freight);
    }

    // ---------------------------------------------------------------- after-sales

    static String statusDesc(JsonObject afterSale) {
        switch ((int) num(afterSale, "status")) {
            case -3: return "平台处理中";
            case -2: return "等待买家确认";
            case -1: return "等待买家寄货";
            case 0: return "等待商家处理";
            case 1: return "商家已同意，请寄回商品";
            case 2: return "买家已寄回，等待商家收货";
            case 3: return "商家已收货，处理中";
            case 4: return "退款完成";
            case 5: return "商家已寄回商品";
            case 6: return "商家拒绝";
            case 7: return "已维修";
            default: return "已撤销";
        }
    }

    static boolean open(JsonObject afterSale) {
        long status = num(afterSale, "status");
        return status != 4 && status != 6 && status != 7 && status != 8;
    }

    JsonObject openAfterSale(long orderGoodsId) {
        return where("afterSales", afterSale -> num(afterSale, "orderGoodsId") == orderGoodsId && open(afterSale)).stream().findFirst().orElse(null);
    }

    /** How many of an order item may still be returned, leaving out one after-sale (or none: 0). */
    long returnable(JsonObject orderItem, long exceptAfterSalesId) {
        long used = where("afterSales", afterSale -> num(afterSale, "orderGoodsId") == num(orderItem, "orderGoodsId") && num(afterSale, "status") != 8
                && num(afterSale, "afterSalesId") != exceptAfterSalesId && num(afterSale, "afterSalesType") != 3).stream().mapToLong(afterSale -> num(afterSale, "goodNum")).sum();
        return num(orderItem, "goodsNum") - used;
    }

    /** Why an after-sale cannot be applied for on an order item, or null if it can. */
    String afterSaleRefusal(JsonObject order, JsonObject orderItem) {
        if (num(order, "payStatus") == 0 || num(order, "orderstatus") == 2) {
            return "订单未付款或已取消";
        }
        if (openAfterSale(num(orderItem, "orderGoodsId")) != null) {
            return "该商品已在售后中";
        }
        return returnable(orderItem, 0) <= 0 ? "该商品已无可申请数量" : null;
    }

    JsonObject ownAfterSale(Req request) {
        JsonObject afterSale = get("afterSales", "afterSalesId", id(request, "afterSalesId"));
        if (num(afterSale, "userId") != num(user(request), "userId")) {
            throw new Fail(404, NOT_FOUND, "未找到售后单");
        }
        return afterSale;
    }

    void log(JsonObject afterSale, String content) {
        afterSale.getAsJsonArray("log").add(obj("addtime", now(), "operator", "买家", "content", content));
    }

    /** An after-sale as AfterSaleRecord. */
    JsonObject afterSaleRecord(JsonObject afterSale) {
        JsonObject order = get("orders", "orderId", num(afterSale, "orderId"));
        JsonObject product = orderProduct(order, orderGoodsOf(num(afterSale, "orderGoodsId")));
        JsonObject store = mall(num(order, "mallId"));
        JsonObject result = pick(afterSale, AFTER_SALE_KEYS);
        result.addProperty("afterSalesTypeDesc", AFTER_SALES_TYPES[(int) num(afterSale, "afterSalesType")]);
        result.addProperty("statusDesc", statusDesc(afterSale));
        result.addProperty("orderNumber", str(order, "orderNumber"));
        result.add("goodsName", product.get("goodsName"));
        result.add("goodsPic", product.get("goodsPic"));
        result.add("mallName", store.get("mallName"));
        result.add("mallLogo", store.get("mallLogo"));
        return result;
    }

    /** Checks an after-sale's count and amount against its order item. */
    void checkAmount(JsonObject order, JsonObject orderItem, long type, long goodNum, Double amount, long exceptAfterSalesId) {
        long max = type == 3 ? num(orderItem, "goodsNum") : returnable(orderItem, exceptAfterSalesId);
        if (goodNum <= 0 || goodNum > max) {
            throw fail("申请数量应在 1 到 " + max + " 之间");
        }
        double price = dbl(item(goods(num(orderItem, "goodsId")), num(orderItem, "goodsItemsId")), "price");
        if (amount != null && (amount < 0 || amount > money(goodNum * price + dbl(order, "freight")))) {
            throw fail("退款金额不能超过 " + money(goodNum * price + dbl(order, "freight")));
        }
    }

    // ---------------------------------------------------------------- share, QR, files

    String shareLink(Req request) {
        Long goodsId = optId(request, "goodsId");
        Long mallId = optId(request, "mallId");
        Long userId = optUser(request);
        String sharer = userId == null ? "" : "&shareUserId=" + userId;
        if (goodsId != null) {
            return baseUrl + "goods/productDetails?goodsId=" + goods(goodsId).get("goodsId") + sharer;
        }
        if (mallId != null) {
            return baseUrl + "mall/mallPage?mallId=" + mall(mallId).get("mallId") + sharer;
        }
        return baseUrl + "share/register?userId=" + num(user(request), "userId") + "&time=" + System.currentTimeMillis();
    }

    static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static String qrcode(String text) throws Exception {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240, hints);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        return Base64.getEncoder().encodeToString(png(image));
    }

    /** Files: placeholder images (one solid colour per name), uploads and the APK. */
    private Object file(String path) throws IOException {
        byte[] stored = files.get(path);
        if (stored != null) {
            return new Raw(path.endsWith(".png") ? "image/png" : "image/jpeg", stored);
        }
        if (path.startsWith("images/") && path.endsWith(".png")) {
            boolean wide = path.contains("banner") || path.contains("module");
            BufferedImage image = new BufferedImage(wide ? 480 : 240, wide ? 240 : path.contains("guide") ? 400 : 240, BufferedImage.TYPE_INT_RGB);
            int[] pixels = new int[image.getWidth() * image.getHeight()];
            Arrays.fill(pixels, Color.HSBtoRGB((path.hashCode() & 0xffff) / 65536f, 0.5f, 0.9f));
            image.setRGB(0, 0, image.getWidth(), image.getHeight(), pixels, 0, image.getWidth());
            return new Raw("image/png", png(image));
        }
        if (path.startsWith("files/") && path.endsWith(".apk")) {
            String apk = System.getProperty("stubserver.apk");
            if (apk != null && new File(apk).isFile()) {
                return new Raw("application/vnd.android.package-archive", Files.readAllBytes(new File(apk).toPath()));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("README.txt"));
                zip.write(("Placeholder package for version " + announcedVersion + "\n").getBytes(StandardCharsets.UTF_8));
            }
            return new Raw("application/vnd.android.package-archive", out.toByteArray());
        }
        throw new Fail(404, NOT_FOUND, "未找到 " + path);
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    Raw page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + escape(title) + "</title></head><body><h2>" + escape(title) + "</h2>" + body + "</body></html>";
        return new Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    String img(String path) {
        return "<p><img style=\"width:100%\" src=\"" + baseUrl + path + "\"></p>";
    }

    // ---------------------------------------------------------------- the world and the routes

    ShopServer(String worldJson) {
        world = new JsonParser().parse(worldJson).getAsJsonObject();
        for (JsonObject order : table("orders")) {
            JsonObject address = get("addresses", "addressId", num(order, "addressId"));
            order.add("addressee", address.get("addressee"));
            order.add("mobile", address.get("mobile"));
            order.add("provinceName", address.get("province"));
            order.add("cityName", address.get("city"));
            order.add("districtName", address.get("county"));
            order.add("address", address.get("address"));
            order.addProperty("freight", money(orderGoods(order).stream().mapToDouble(orderItem -> freight(goods(num(orderItem, "goodsId")), num(orderItem, "goodsNum"), address)).sum()));
        }
        routes();
    }

    private void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    private void routes() {
        accountRoutes();
        catalogueRoutes();
        addressRoutes();
        orderRoutes();
        afterSalesRoutes();
        identityRoutes();
        commonRoutes();
    }

    private void accountRoutes() {
        on("sms/sendSms", request -> {
            String mobile = param(request, "mobile");
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(mobile, code);
            System.out.println("[SMS " + param(request, "sendType") + "] to " + mobile + ": code " + code);
            return obj("msg", "验证码已发送");
        });
        on("user/login", request -> {
            JsonObject account = userByMobile(param(request, "mobile"));
            if (account == null) {
                throw new Fail(400, USER_NOT_EXISTS, "用户不存在");
            }
            if (str(account, "password").isEmpty()) {
                throw new Fail(400, MISSING_USER_PASSWORD, "请先设置密码");
            }
            if (!str(account, "password").equalsIgnoreCase(param(request, "password"))) {
                throw new Fail(400, BAD_REQUEST, "密码错误");
            }
            return login(account, null);
        });
        on("user/loginByCode", request -> {
            JsonObject account = userByMobile(param(request, "mobile"));
            if (account == null) {
                throw new Fail(400, USER_NOT_EXISTS, "用户不存在");
            }
            checkSms(param(request, "mobile"), opt(request, "captcha"));
            return login(account, null);
        });
        on("user/resetPassword", request -> {
            JsonObject account = userByMobile(param(request, "mobile"));
            if (account == null) {
                throw new Fail(400, USER_NOT_EXISTS, "用户不存在");
            }
            checkSms(param(request, "mobile"), opt(request, "captcha"));
            account.addProperty("password", param(request, "password"));
            return login(account, null);
        });
        on("user/refreshLogin", request -> login(user(request), request.token));
        on("user/countryRegionList", request -> obj("countryRegionList", world.get("mobileAreas")));
        on("user/checkMobile", request -> obj("flag", userByMobile(param(request, "mobile")) == null));
        on("user/register", request -> {
            String mobile = param(request, "regiMobile");
            if (userByMobile(mobile) != null) {
                throw fail("该手机号已注册");
            }
            if (!param(request, "passWord").equals(param(request, "repassWord"))) {
                throw new Fail(400, BAD_REQUEST, "两次密码不一致");
            }
            checkSms(mobile, opt(request, "captcha"));
            JsonObject account = newUser(mobile, opt(request, "area"), param(request, "passWord"));
            JsonObject referrer = opt(request, "recomUserId") != null ? find("users", "userId", id(request, "recomUserId"))
                    : opt(request, "recomMobile") != null ? userByMobile(opt(request, "recomMobile")) : null;
            account.add("recomUserId", referrer == null ? null : referrer.get("userId"));
            if (opt(request, "unionId") != null) {
                account.addProperty("unionid", opt(request, "unionId"));
                account.addProperty("weChatJson", opt(request, "wxInfoJson"));
            }
            return login(account, null);
        });
        on("user/loginByUnionId", request -> {
            String unionId = param(request, "unionId");
            JsonObject account = table("users").stream().filter(candidate -> str(candidate, "unionid").equals(unionId)).findFirst().orElse(null);
            if (account == null) {
                throw new Fail(400, USER_NOT_EXISTS, "该微信未绑定手机号");
            }
            if (str(account, "password").isEmpty()) {
                throw new Fail(400, MISSING_USER_PASSWORD, "请先设置密码");
            }
            return login(account, null);
        });
        on("user/bindWechat", request -> {
            String mobile = param(request, "mobile");
            checkSms(mobile, opt(request, "captcha"));
            JsonObject account = userByMobile(mobile);
            if (account == null) {
                account = newUser(mobile, opt(request, "area"), "");
            }
            account.addProperty("unionid", param(request, "unionId"));
            account.addProperty("weChatJson", opt(request, "wxInfoJson"));
            JsonElement info = opt(request, "wxInfoJson") == null ? null : new JsonParser().parse(opt(request, "wxInfoJson"));
            if (info != null && info.isJsonObject() && info.getAsJsonObject().has("nickname")) {
                account.add("nickname", info.getAsJsonObject().get("nickname"));
            }
            if (str(account, "password").isEmpty()) {
                throw new Fail(400, MISSING_USER_PASSWORD, "已绑定，请设置登录密码");
            }
            return login(account, null);
        });
        on("user/userDetail", request -> {
            JsonObject account = user(request);
            JsonObject detail = pick(account, "userId", "userName", "headPic", "usertypeId", "nickname", "mobile", "realName", "regionName", "unionid", "weChatJson");
            detail.addProperty("token", request.token);
            JsonObject center = serviceCenter(str(account, "serviceCenterId"));
            return obj("user", detail, "serviceCenter", center == null ? obj("serviceCenterId", "0", "centerName", "")
                    : obj("serviceCenterId", str(center, "serviceCenterId"), "centerName", str(center, "serviceCenterName"), "updTime", str(account, "serviceCenterTime")));
        });
        on("user/updateRegion", request -> {
            JsonObject account = user(request);
            String centerId = param(request, "centerId");
            if (!centerId.equals("0") && serviceCenter(centerId) == null) {
                throw new Fail(404, NOT_FOUND, "服务中心不存在");
            }
            account.addProperty("regionName", param(request, "regionName"));
            account.addProperty("serviceCenterId", centerId.equals("0") ? "" : centerId);
            account.addProperty("serviceCenterTime", now());
            return obj("msg", "保存成功");
        });
    }

    private void catalogueRoutes() {
        on("guidePage/guidePageList", request -> obj("guidePageList", world.get("guidePages")));
        on("appBanner/myAppBanner", request -> obj("banneres", forCenter("banners", request, false)));
        on("navigationcenter/myNavigationCenter", request -> obj("navigationcenter", forCenter("navigation", request, false)));
        on("appboutiquerecommended/myAppBoutiqueRecommended", request -> obj("appBoutiqueRecommended", forCenter("boutique", request, true)));
        on("appmoduleadvert/myAppModuleAdvert", request -> obj("appModuleAdverts", forCenter("contentModules", request, false)));
        on("region/allRegionList", request -> {
            JsonArray provinces = world.getAsJsonArray("regions").deepCopy();
            provinces.forEach(province -> province.getAsJsonObject().getAsJsonArray("cityList").forEach(city -> city.getAsJsonObject().getAsJsonArray("countryList")
                    .forEach(district -> district.getAsJsonObject().remove("aleph"))));
            return obj("proList", provinces);
        });
        on("region/RegionListByVlink", request -> {
            JsonObject letters = new JsonObject();
            for (JsonObject district : districts()) {
                if (!where("operatingCenters", center -> num(center, "regionId") == num(district, "regionId")).isEmpty()) {
                    String letter = str(district, "aleph");
                    if (!letters.has(letter)) {
                        letters.add(letter, new JsonArray());
                    }
                    letters.getAsJsonArray(letter).add(pick(district, "regionId", "regionName"));
                }
            }
            return obj("regionList", letters);
        });
        on("region/findServiceCenter", request -> {
            long regionId = id(request, "regionId");
            return obj("myRegion", centers(district -> num(district, "regionId") == regionId));
        });
        on("region/myRegion", request -> obj("myRegion", centers(district -> request.params.containsValue(str(district, "regionName")))));
        on("goods/categoryList", request -> obj("categories", world.get("categories")));
        on("goods/hotKeyWords", request -> {
            JsonObject hot = world.getAsJsonObject("hotKeyWords");
            List<String> keys = new ArrayList<>(hot.keySet());
            keys.sort(Comparator.comparingLong((String key) -> num(hot, key)).reversed());
            return obj("hotKeyWords", keys.subList(0, Math.min(10, keys.size())));
        });
        on("goods/goodsList", request -> goodsList(request, null));
        on("mall/mallGoodsList", request -> goodsList(request, id(request, "mallId")));
        on("goods/goodsDetail", request -> {
            JsonObject product = goods(id(request, "goodsId"));
            long goodsId = num(product, "goodsId");
            JsonObject store = mall(num(product, "mallId"));
            JsonObject detail = goodsRow(product);
            detail.remove("vMount");
            detail.remove("dMount");
            detail.add("description", product.get("description"));
            detail.add("defaultFreight", product.get("defaultFreight"));
            detail.add("categoryId", product.get("categoryId"));
            detail.add("categoryName", get("categories", "categoryId", num(product, "categoryId")).get("categoryName"));
            List<JsonObject> comments = comments(goodsId);
            detail.addProperty("commentCount", String.valueOf(comments.size()));
            detail.addProperty("highPraise", comments.isEmpty() ? 1 : money(comments.stream().filter(comment -> num(comment, "score") >= 4).count() / (double) comments.size()));
            detail.addProperty("afterSale", "支持7天无理由退换");
            detail.addProperty("goodsStatus", 1);
            JsonArray images = new JsonArray();
            for (JsonElement src : product.getAsJsonArray("images")) {
                images.add(obj("imgId", goodsId * 100 + images.size(), "goodsId", goodsId, "src", src, "alt", str(product, "mallGoodsName")));
            }
            detail.add("images", images);
            JsonArray properties = new JsonArray();
            for (JsonElement entry : product.getAsJsonArray("properties")) {
                JsonObject property = entry.getAsJsonObject().deepCopy();
                property.addProperty("goodsPropertyId", goodsId * 100 + properties.size());
                property.addProperty("goodsId", goodsId);
                properties.add(property);
            }
            detail.add("properties", properties);
            JsonArray items = new JsonArray();
            for (JsonElement entry : product.getAsJsonArray("items")) {
                JsonObject item = entry.getAsJsonObject().deepCopy();
                item.addProperty("goodsId", goodsId);
                item.addProperty("itemNo", "SKU" + num(item, "goodsItemsId"));
                item.addProperty("status", 1);
                items.add(item);
            }
            detail.add("items", items);
            Long userId = optUser(request);
            return obj("detail", detail, "vCommissionShow", product.get("vCommission"), "dCommissionShow", product.get("dCommission"),
                    "isCollected", collectedGoods(userId, goodsId), "isMallCollected", collectedMall(userId, num(store, "mallId")), "isInShelve", true,
                    "goodsCommentsList", array(slice(comments, 1, 2).stream().map(this::comment).collect(Collectors.toList())));
        });
        on("goods/goodsComments", request -> {
            List<JsonObject> comments = comments(goods(id(request, "goodsId")).get("goodsId").getAsLong());
            List<JsonObject> rows = slice(comments, integer(request, "pageNow", 1), integer(request, "pageSize", 10)).stream().map(this::comment).collect(Collectors.toList());
            return obj("goodsCommentsList", obj("total", comments.size(), "rows", array(rows)));
        });
        on("goods/productDetails", request -> {
            JsonObject product = goods(id(request, "goodsId"));
            StringBuilder html = new StringBuilder("<p>" + escape(str(product, "description")) + "</p>");
            product.getAsJsonArray("images").forEach(src -> html.append(img(src.getAsString())));
            html.append("<table>");
            product.getAsJsonArray("properties").forEach(property -> html.append("<tr><td>").append(escape(str(property.getAsJsonObject(), "propertyName")))
                    .append("</td><td>").append(escape(str(property.getAsJsonObject(), "propertyValue"))).append("</td></tr>"));
            return page(str(product, "mallGoodsName"), html.append("</table>").toString());
        });
        on("mall/mallList", request -> {
            String name = opt(request, "mallName");
            Long centerId = optId(request, "centerId");
            List<JsonObject> rows = where("malls", store -> (centerId == null || num(store, "centerId") == centerId)
                    && (name == null || str(store, "mallName").contains(name) || str(store, "industryName").contains(name)));
            int page = integer(request, "page", 1);
            Long userId = optUser(request);
            List<JsonObject> records = slice(rows, page, 10).stream().map(store -> pick(mallRow(store, userId), MALL_RECORD_KEYS)).collect(Collectors.toList());
            int pageCount = pages(rows.size(), 10);
            return obj("mallList", obj("records", array(records), "pageindex", obj("startindex", 1, "endindex", pageCount),
                    "pageCount", pageCount, "pageSize", 10, "pageNow", page, "rowCount", rows.size()));
        });
        on("mall/mallInfo", request -> {
            JsonObject store = mall(id(request, "mallId"));
            return obj("mall", pick(store, MALL_KEYS), "mallCollected", collectedMall(optUser(request), num(store, "mallId")));
        });
        on("mall/mallPage", request -> {
            JsonObject store = mall(id(request, "mallId"));
            return page(str(store, "mallName"), img(str(store, "mallImage")) + "<p>" + escape(str(store, "mallIntro")) + "</p><p>" + escape(str(store, "servicePhone")) + "</p>");
        });
        on("news/newsCategoryList", request -> obj("newsCategory", world.get("newsCategories")));
        on("news/newsList", request -> {
            Long categoryId = optId(request, "newsCategoryId");
            List<JsonObject> rows = where("news", news -> categoryId == null || num(news, "newsCategoryId") == categoryId);
            rows.sort(Comparator.comparing((JsonObject news) -> str(news, "publishTime")).reversed());
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject news : slice(rows, integer(request, "pageNow", 1), integer(request, "pageSize", 10))) {
                JsonObject result = news.deepCopy();
                result.add("newsCategoryName", get("newsCategories", "newsCategoryId", num(news, "newsCategoryId")).get("newsCategoryName"));
                page.add(result);
            }
            return obj("news", array(page), "total", rows.size());
        });
        on("news/newsDetails", request -> {
            JsonObject news = get("news", "newsId", id(request, "newsId"));
            return page(str(news, "title"), "<p>" + escape(str(news, "publisher") + " " + str(news, "publishTime")) + "</p>" + img(str(news, "imgUrl"))
                    + "<p>" + escape(str(news, "content")) + "</p>");
        });
        on("collection/addGoods", request -> {
            long userId = num(user(request), "userId");
            JsonObject product = goods(id(request, "goodsId"));
            if (!collectedGoods(userId, num(product, "goodsId"))) {
                insert("goodsCollections", obj("collectionId", newId(), "userId", userId, "goodsId", product.get("goodsId"),
                        "centerId", optId(request, "centerId"), "stationId", product.get("stationId")));
            }
            return obj("msg", "收藏成功");
        });
        on("collection/delGoods", request -> {
            long userId = num(user(request), "userId");
            long goodsId = id(request, "goodsId");
            where("goodsCollections", collection -> num(collection, "userId") == userId && num(collection, "goodsId") == goodsId).forEach(collection -> delete("goodsCollections", collection));
            return obj("msg", "已取消收藏");
        });
        on("collection/myGoods", request -> {
            long userId = num(user(request), "userId");
            List<JsonObject> rows = where("goodsCollections", collection -> num(collection, "userId") == userId);
            int size = integer(request, "pageSize", 10);
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject collection : slice(rows, integer(request, "pageNow", 1), size)) {
                JsonObject result = goodsRow(goods(num(collection, "goodsId")));
                result.add("collectionId", collection.get("collectionId"));
                page.add(pick(result, COLLECTION_KEYS));
            }
            return obj("collectionList", array(page), "total", pages(rows.size(), size));
        });
        on("collection/addMall", request -> {
            long userId = num(user(request), "userId");
            JsonObject store = mall(id(request, "mallId"));
            if (!collectedMall(userId, num(store, "mallId"))) {
                insert("mallCollections", obj("mallCollectionId", newId(), "userId", userId, "mallId", store.get("mallId"),
                        "centerId", optId(request, "centerId") == null ? store.get("centerId") : optId(request, "centerId"), "creTime", now()));
            }
            return obj("msg", "收藏成功");
        });
        on("collection/delMall", request -> {
            long userId = num(user(request), "userId");
            long mallId = id(request, "mallId");
            where("mallCollections", collection -> num(collection, "userId") == userId && num(collection, "mallId") == mallId).forEach(collection -> delete("mallCollections", collection));
            return obj("msg", "已取消收藏");
        });
        on("collection/myMalls", request -> {
            long userId = num(user(request), "userId");
            List<JsonObject> rows = where("mallCollections", collection -> num(collection, "userId") == userId);
            int size = integer(request, "pageSize", 10);
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject collection : slice(rows, integer(request, "pageNow", 1), size)) {
                JsonObject result = mallRow(mall(num(collection, "mallId")), userId);
                result.add("mallCollectionId", collection.get("mallCollectionId"));
                result.add("centerId", collection.get("centerId"));
                result.add("creTime", collection.get("creTime"));
                result.addProperty("userId", userId);
                page.add(pick(result, MALL_COLLECTION_KEYS));
            }
            return obj("mallCollectionList", array(page), "total", pages(rows.size(), size));
        });
    }

    List<JsonObject> districts() {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject province : table("regions")) {
            province.getAsJsonArray("cityList").forEach(city -> city.getAsJsonObject().getAsJsonArray("countryList").forEach(district -> all.add(district.getAsJsonObject())));
        }
        return all;
    }

    JsonArray centers(Predicate<JsonObject> districtTest) {
        JsonArray list = new JsonArray();
        for (JsonObject district : districts()) {
            if (districtTest.test(district)) {
                for (JsonObject center : where("operatingCenters", center -> num(center, "regionId") == num(district, "regionId"))) {
                    list.add(obj("centerId", center.get("centerId"), "centerName", center.get("centerName"), "regionName", district.get("regionName")));
                }
            }
        }
        return list;
    }

    private void addressRoutes() {
        on("address/myAddress", request -> {
            long userId = num(user(request), "userId");
            List<JsonObject> rows = where("addresses", address -> num(address, "userId") == userId);
            rows.sort(Comparator.comparing((JsonObject address) -> str(address, "ifDefault")).reversed());
            return obj("addresses", array(rows.stream().map(ShopServer::address).collect(Collectors.toList())));
        });
        on("address/getDefaultAddress", request -> {
            long userId = num(user(request), "userId");
            JsonObject address = where("addresses", candidate -> num(candidate, "userId") == userId && str(candidate, "ifDefault").equals("1")).stream().findFirst().orElse(null);
            return obj("defaultAddress", address == null ? null : address(address));
        });
        on("address/saveAddress", request -> {
            long userId = num(user(request), "userId");
            JsonObject address = obj("addressId", newId(), "userId", userId);
            insert("addresses", address);
            writeAddress(request, address, userId);
            return obj("msg", "保存成功");
        });
        on("address/updateAddress", request -> {
            writeAddress(request, ownAddress(request, "addressId"), num(user(request), "userId"));
            return obj("msg", "保存成功");
        });
        on("address/deleteAddress", request -> {
            JsonObject address = ownAddress(request, "addressId");
            delete("addresses", address);
            List<JsonObject> rest = where("addresses", candidate -> num(candidate, "userId") == num(address, "userId"));
            if (str(address, "ifDefault").equals("1") && !rest.isEmpty()) {
                rest.get(0).addProperty("ifDefault", "1");
            }
            return obj("msg", "删除成功");
        });
        on("address/setDefault", request -> {
            JsonObject address = ownAddress(request, "newAddressId");
            where("addresses", candidate -> num(candidate, "userId") == num(address, "userId")).forEach(candidate -> candidate.addProperty("ifDefault", "0"));
            address.addProperty("ifDefault", "1");
            return obj("msg", "设置成功");
        });
    }

    static JsonObject address(JsonObject address) {
        return pick(address, "addressId", "addressee", "mobile", "province", "city", "county", "address", "ifDefault");
    }

    JsonObject ownAddress(Req request, String key) {
        JsonObject address = get("addresses", "addressId", id(request, key));
        if (num(address, "userId") != num(user(request), "userId")) {
            throw new Fail(404, NOT_FOUND, "未找到地址");
        }
        return address;
    }

    /** Writes the AddressParam fields into an address; the first address, or one marked so, becomes the default. */
    void writeAddress(Req request, JsonObject address, long userId) {
        for (String key : new String[] {"addressee", "mobile", "province", "city", "county", "address"}) {
            address.addProperty(key, key.equals("city") || key.equals("county") ? String.valueOf(request.params.getOrDefault(key, "")) : param(request, key));
        }
        List<JsonObject> own = where("addresses", candidate -> num(candidate, "userId") == userId);
        if ("1".equals(opt(request, "ifDefault")) || own.size() == 1) {
            own.forEach(candidate -> candidate.addProperty("ifDefault", "0"));
            address.addProperty("ifDefault", "1");
        } else if (!address.has("ifDefault") || "0".equals(opt(request, "ifDefault"))) {
            address.addProperty("ifDefault", "0");
        }
    }

    private void orderRoutes() {
        on("order/orderCount", request -> {
            long userId = num(user(request), "userId");
            List<JsonObject> orders = where("orders", order -> num(order, "userId") == userId);
            int[] counts = new int[7];
            orders.forEach(order -> counts[orderState(order)]++);
            long afterSales = where("afterSales", afterSale -> num(afterSale, "userId") == userId && open(afterSale)).size();
            return obj("notPayCount", counts[0], "notDeliveryCount", counts[1], "deliveredCount", counts[2], "notCommends", counts[5], "afterSaleCount", afterSales);
        });
        on("order/myOrders", request -> orderPage(request, order -> true));
        on("order/myOrdersByStatus", request -> {
            String pay = opt(request, "payStatus");
            String logistics = opt(request, "logisticsStatus");
            String comments = opt(request, "commentsStatus");
            int state = pay != null ? 0 : logistics != null ? ("0".equals(logistics) ? 1 : 2) : comments != null ? 5 : -1;
            return orderPage(request, order -> state < 0 || orderState(order) == state);
        });
        on("order/orderDetail", request -> {
            JsonObject order = ownOrder(request, id(request, "orderId"));
            JsonObject row = orderRow(order);
            JsonArray goods = array(orderGoods(order).stream().map(orderItem -> orderProduct(order, orderItem)).collect(Collectors.toList()));
            return obj("order", row, "addressMap", obj("addressee", order.get("addressee"), "mobile", order.get("mobile"), "province", order.get("provinceName"),
                    "city", order.get("cityName"), "county", order.get("districtName"), "address", order.get("address")),
                    "ordertime", order.get("ordertime"), "totalMoney", row.get("money"), "mallLogo", row.get("mallLogo"), "deliveryList", order.get("deliveries"),
                    "isCommented", bool(order, "commented"), "goodsList", goods, "selfDelivery", 0, "orderDeliveryType", 0,
                    "deliveryAddress", str(order, "provinceName") + " " + str(order, "cityName") + " " + str(order, "districtName") + " " + str(order, "address"));
        });
        on("order/cancelOrder", request -> {
            JsonObject order = ownOrder(request, id(request, "orderId"));
            if (orderState(order) != 0) {
                throw fail("该订单不能取消");
            }
            order.addProperty("orderstatus", 2);
            for (JsonObject orderItem : orderGoods(order)) {
                JsonObject item = item(goods(num(orderItem, "goodsId")), num(orderItem, "goodsItemsId"));
                item.addProperty("inventory", num(item, "inventory") + num(orderItem, "goodsNum"));
            }
            return obj("msg", "订单已取消");
        });
        on("order/confirmReceipt", request -> {
            JsonObject order = ownOrder(request, id(request, "orderId"));
            if (orderState(order) != 2) {
                throw fail("该订单不能确认收货");
            }
            order.addProperty("logisticsStatus", 2);
            order.addProperty("orderstatus", 3);
            order.addProperty("confirmTime", now());
            return obj("msg", "确认收货成功");
        });
        on("order/freight", request -> {
            JsonObject product = goods(id(request, "goodsId"));
            long goodsNum = id(request, "goodsNum");
            JsonObject item = item(product, id(request, "goodsItemsId"));
            if (goodsNum < 1 || goodsNum > num(item, "inventory")) {
                throw fail("库存不足");
            }
            JsonObject address = optId(request, "addressId") == null ? null : ownAddress(request, "addressId");
            return obj("freight", freight(product, goodsNum, address));
        });
        on("order/addGoodsComments", request -> {
            JsonObject account = user(request);
            JsonObject param = new JsonParser().parse(param(request, "comments")).getAsJsonObject();
            JsonObject order = ownOrder(request, num(param, "orderId"));
            if (orderState(order) != 5) {
                throw fail("该订单不能评价");
            }
            for (JsonElement entry : param.getAsJsonArray("comments")) {
                JsonObject submitted = entry.getAsJsonObject();
                if (str(submitted, "content").isEmpty()) {
                    throw new Fail(400, BAD_REQUEST, "请填写评价内容");
                }
                JsonObject product = goods(num(submitted, "goodsId"));
                JsonObject comment = pick(submitted, "goodsId", "content", "score", "image1", "image2", "image3");
                comment.add("mallId", product.get("mallId"));
                comment.add("spec", item(product, num(submitted, "goodsItemsId")).get("spec"));
                comment.add("userId", account.get("userId"));
                comment.add("nickname", account.get("nickname"));
                comment.add("headPic", account.get("headPic"));
                comment.addProperty("commentsTime", now());
                insert("goodsComments", comment);
            }
            order.addProperty("commented", true);
            return obj("msg", "评价成功");
        });
    }

    private void afterSalesRoutes() {
        on("aftersales/create", request -> {
            long orderGoodsId = id(request, "orderGoodsId");
            JsonObject order = ownOrder(request, num(orderOfGoods(orderGoodsId), "orderId"));
            JsonObject orderItem = orderGoodsOf(orderGoodsId);
            String refusal = afterSaleRefusal(order, orderItem);
            return obj("returnMsg", refusal == null ? CAN_APPLY : refusal, "canReturnNum", Math.max(0, returnable(orderItem, 0)), "freight", order.get("freight"),
                    "asTypes", Arrays.asList(AFTER_SALES_TYPES), "orderId", order.get("orderId"), "orderGoodsId", orderGoodsId,
                    "goodsPrice", dbl(item(goods(num(orderItem, "goodsId")), num(orderItem, "goodsItemsId")), "price"));
        });
        on("aftersales/createAfterSales", request -> {
            JsonObject account = user(request);
            long orderGoodsId = id(request, "orderGoodsId");
            JsonObject order = ownOrder(request, num(orderOfGoods(orderGoodsId), "orderId"));
            JsonObject orderItem = orderGoodsOf(orderGoodsId);
            String refusal = afterSaleRefusal(order, orderItem);
            if (refusal != null) {
                throw fail(refusal);
            }
            long type = id(request, "afterSalesType");
            if (type < 0 || type > 3) {
                throw new Fail(400, BAD_REQUEST, "售后类型错误");
            }
            Double amount = opt(request, "amount") == null ? null : Double.valueOf(opt(request, "amount"));
            checkAmount(order, orderItem, type, id(request, "goodNum"), amount, 0);
            JsonObject afterSale = obj("afterSalesId", newId(), "userId", account.get("userId"), "orderId", order.get("orderId"), "orderGoodsId", orderGoodsId,
                    "afterSalesType", type, "goodNum", id(request, "goodNum"), "amount", amount == null ? 0 : amount, "remark", String.valueOf(opt(request, "remark")),
                    "status", 0, "afterSalesTime", now(), "log", new JsonArray());
            log(afterSale, "买家发起" + AFTER_SALES_TYPES[(int) type] + "申请：" + str(afterSale, "remark"));
            insert("afterSales", afterSale);
            return obj("data", afterSaleRecord(afterSale), "msg", "申请已提交");
        });
        on("aftersales/myAfterSales", request -> {
            long userId = num(user(request), "userId");
            List<JsonObject> rows = where("afterSales", afterSale -> num(afterSale, "userId") == userId);
            rows.sort(Comparator.comparing((JsonObject afterSale) -> str(afterSale, "afterSalesTime")).reversed());
            int size = integer(request, "pageSize", 10);
            List<JsonObject> page = slice(rows, integer(request, "pageNow", 1), size).stream().map(this::afterSaleRecord).collect(Collectors.toList());
            return obj("list", array(page), "pageCount", pages(rows.size(), size));
        });
        on("aftersales/getAfterSalesById", request -> obj("data", afterSaleRecord(ownAfterSale(request))));
        on("aftersales/getAfterSalesLog", request -> obj("list", ownAfterSale(request).get("log")));
        on("aftersales/cancel", request -> {
            JsonObject afterSale = ownAfterSale(request);
            long status = num(afterSale, "status");
            if (status != 0 && status != 1 && status != -1) {
                throw fail("当前状态不能撤销");
            }
            afterSale.addProperty("status", 8);
            log(afterSale, "买家撤销了申请");
            return obj("msg", "已撤销");
        });
        on("aftersales/userSendBack", request -> {
            JsonObject afterSale = ownAfterSale(request);
            if (num(afterSale, "status") != 1 && num(afterSale, "status") != -1) {
                throw fail("当前状态不需要寄回");
            }
            afterSale.addProperty("expressName", param(request, "expressName"));
            afterSale.addProperty("expressNo", param(request, "expressNo"));
            afterSale.addProperty("status", 2);
            log(afterSale, "买家已寄回商品：" + str(afterSale, "expressName") + " " + str(afterSale, "expressNo"));
            return obj("msg", "已提交物流信息");
        });
        on("aftersales/modifyAmount", request -> {
            JsonObject afterSale = ownAfterSale(request);
            JsonObject order = get("orders", "orderId", num(afterSale, "orderId"));
            JsonObject orderItem = orderGoodsOf(num(afterSale, "orderGoodsId"));
            JsonObject detail = orderProduct(order, orderItem);
            detail.add("orderId", order.get("orderId"));
            detail.add("mallName", mall(num(order, "mallId")).get("mallName"));
            detail.add("ordertime", order.get("ordertime"));
            detail.add("afterSalesType", afterSale.get("afterSalesType"));
            detail.add("returnNum", afterSale.get("goodNum"));
            return obj("canReturnNum", returnable(orderItem, num(afterSale, "afterSalesId")), "freight", order.get("freight"), "data", afterSaleRecord(afterSale), "orderGoodsDetail", detail);
        });
        on("aftersales/updateAmount", request -> {
            JsonObject afterSale = ownAfterSale(request);
            if (num(afterSale, "status") != 0) {
                throw fail("商家已处理，不能修改");
            }
            JsonObject order = get("orders", "orderId", num(afterSale, "orderId"));
            Double amount = opt(request, "amount") == null ? null : Double.valueOf(opt(request, "amount"));
            checkAmount(order, orderGoodsOf(num(afterSale, "orderGoodsId")), num(afterSale, "afterSalesType"), id(request, "goodNum"), amount, num(afterSale, "afterSalesId"));
            afterSale.addProperty("goodNum", id(request, "goodNum"));
            afterSale.addProperty("amount", amount == null ? 0 : amount);
            log(afterSale, "买家修改申请：数量 " + num(afterSale, "goodNum") + "，金额 " + dbl(afterSale, "amount"));
            return obj("msg", "修改成功");
        });
    }

    private void identityRoutes() {
        on("vAuth/bankList", request -> obj("bankNameList", world.get("banks")));
        on("vAuth/checkInvitation", request -> {
            JsonObject code = invitation(param(request, "stringcode"));
            return obj("flag", code != null && num(code, "usedBy") == 0);
        });
        on("vAuth/apply", request -> {
            JsonObject account = user(request);
            for (String key : new String[] {"realname", "idcard", "bank", "openbank", "bankcard", "district", "livedistrict", "servicecenter"}) {
                if (opt(request, key) != null) {
                    account.addProperty(key.equals("realname") ? "realName" : key, opt(request, key));
                }
            }
            return useCode(request, account);
        });
        on("vAuth/useCode", request -> useCode(request, user(request)));
        on("vAuth/centerListAll", request -> obj("centerList", array(table("serviceCenters").stream().map(center -> pick(center, "serviceCenterId", "serviceCenterName")).collect(Collectors.toList()))));
        on("vAuth/centerList", request -> {
            String district = param(request, "livedistrict").trim();
            return obj("centerList", array(where("serviceCenters", center -> str(center, "district").equals(district)).stream()
                    .map(center -> pick(center, "serviceCenterId", "serviceCenterName")).collect(Collectors.toList())));
        });
        on("vAuth/uploadIdCard", request -> {
            JsonObject account = user(request);
            for (String key : new String[] {"idCardFront", "idCardBack", "bankCardFront"}) {
                account.addProperty(key, param(request, key));
            }
            return obj("msg", "证件已提交");
        });
        on("vAuth/invitationList", request -> {
            long userId = num(user(request), "userId");
            boolean used = integer(request, "isUsed", 0) == 1;
            List<JsonObject> rows = where("invitations", invitation -> num(invitation, "ownerId") == userId && (num(invitation, "usedBy") != 0) == used);
            int size = integer(request, "pageSize", 10);
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject invitation : slice(rows, integer(request, "pageNow", 1), size)) {
                JsonObject result = pick(invitation, "invitationCode", "usertypeId", "createTime");
                result.addProperty("usertypeName", num(invitation, "usertypeId") == 2 ? "V客" : num(invitation, "usertypeId") == 4 ? "盟客" : "经销商");
                page.add(result);
            }
            return obj("invitationList", array(page), "totalPage", pages(rows.size(), size));
        });
    }

    JsonObject invitation(String code) {
        return table("invitations").stream().filter(invitation -> str(invitation, "invitationCode").equalsIgnoreCase(code)).findFirst().orElse(null);
    }

    /** Uses an invitation code: the user takes the code's user type (40 is the dealer code) and the chosen service centre. */
    JsonObject useCode(Req request, JsonObject account) {
        JsonObject code = invitation(param(request, "stringcode"));
        if (code == null || num(code, "usedBy") != 0) {
            throw new Fail(400, BAD_REQUEST, "邀请码无效或已被使用");
        }
        if (num(code, "ownerId") == num(account, "userId")) {
            throw fail("不能使用自己的邀请码");
        }
        code.add("usedBy", account.get("userId"));
        code.addProperty("usedTime", now());
        long type = num(code, "usertypeId");
        account.addProperty("usertypeId", String.valueOf(type == 40 ? 3 : type));
        String center = opt(request, "servicecenter");
        if (center != null) {
            JsonObject chosen = table("serviceCenters").stream().filter(candidate -> center.equals(str(candidate, "serviceCenterId")) || center.equals(str(candidate, "serviceCenterName")))
                    .findFirst().orElse(null);
            if (chosen != null) {
                account.add("serviceCenterId", chosen.get("serviceCenterId"));
            }
        }
        return obj("msg", "认证成功");
    }

    private void commonRoutes() {
        on("sysInfo/lastestVersion", request -> {
            String installed = param(request, "version");
            String latest = announcedVersion;
            if (latest == null || latest.equals(installed)) {
                return obj("lastestVersion", installed, "force", false, "memo", "已是最新版本");
            }
            return obj("lastestVersion", latest, "downloadUrl", baseUrl + "files/app-" + latest + ".apk", "memo", "新版本 " + latest, "force", announcedForce);
        });
        on("comments/addComments", request -> {
            insert("feedback", obj("userId", optUser(request), "content", param(request, "content"), "addtime", now()));
            return obj("msg", "感谢您的反馈");
        });
        on("common/uploadSingleImg", request -> {
            byte[] data = request.files.get("file");
            if (data == null || data.length == 0) {
                throw new Fail(400, BAD_REQUEST, "缺少文件");
            }
            String name = String.valueOf(request.fileNames.get("file"));
            String path = "uploads/" + newId() + (name.toLowerCase().endsWith(".png") ? ".png" : ".jpg");
            files.put(path, data);
            return obj("imageUrl", path);
        });
        on("share/shareInfo", request -> {
            boolean mallShare = "mallShare".equals(opt(request, "shareType")) || opt(request, "goodsId") == null;
            if (mallShare) {
                JsonObject store = mall(id(request, "mallId"));
                return obj("linkUrl", shareLink(request), "linkTitle", str(store, "mallName"), "linkIntro", str(store, "mallIntro"), "linkPicture", str(store, "mallLogo"));
            }
            JsonObject product = goods(id(request, "goodsId"));
            return obj("linkUrl", shareLink(request), "linkTitle", str(product, "mallGoodsName"), "linkIntro", str(product, "description"), "linkPicture", str(product, "goodsPic"));
        });
        on("share/goodsQrcode", request -> obj("qrcode", qrcode(shareLink(request))));
        on("share/qrcode", request -> obj("qrcode", qrcode(shareLink(request))));
        on("share/register", request -> {
            JsonObject account = get("users", "userId", id(request, "userId"));
            return page("邀请注册", "<p>" + escape(str(account, "nickname")) + " 邀请您注册。</p>");
        });
    }
}
