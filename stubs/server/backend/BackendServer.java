// Stand-in for the chain's REST server, which is not to be had here.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in for the chain's REST server (its backend is not to be had here): a small working server
 * for the calls the app makes, on in-memory data seeded from seed.json beside this file. It serves
 * the API under /api/, images under /images/, the app's store listing under /store/ and order
 * invoices under /invoice/.
 * Start it alone with {@code main} (port argument, default 8080), or in-process with
 * {@link #start(int)} (0 for a free port) and {@link #stop()}. Codes "sent by SMS" go to the log and
 * to {@link #lastCode(String)}; what staff do with an order is done through methods on this object.
 */
public class BackendServer {

    private static final Logger LOG = Logger.getLogger("backend");
    private static final int PAGE_SIZE = 6;
    static final String PENDING = "pending", ON_DELIVERY = "on_delivery", FINISHED = "finished", CANCELLED = "cancelled";
    private static final Map<String, String> STATUS_LABELS = Map.of(PENDING, "مؤقت", ON_DELIVERY, "جاري التوصيل",
            FINISHED, "تم التوصيل", CANCELLED, "ملغي");

    private final Gson gson = new Gson();
    private final JsonObject seed;
    private final HttpServer http;
    private final Random random = new Random();
    private final Map<String, Route> routes = new LinkedHashMap<>();

    private final List<User> users = new ArrayList<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, List<Comment>> comments = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<String[]> contactMessages = new ArrayList<>();
    private String publishedVersion;
    private int nextId = 1;

    interface Route {
        Object handle(Request request);
    }

    static class User {
        int id;
        String name, phone, password, email = "", image = "", fcm, token, code;
        boolean active;
        final List<Line> cart = new ArrayList<>();
        final List<Map<String, Object>> notifications = new ArrayList<>();
        int unreadNotifications;
    }

    static class Line {
        int id, qty;
        JsonObject product, unit, offer;
    }

    static class Comment {
        String name, comment, createdAt;
        float rate;
    }

    static class Order {
        int id;
        User user;
        String status = PENDING, createdAt, address, receiver, phone, timePref, paymentType, coupon, transferImage;
        List<Map<String, Object>> items = new ArrayList<>();
        List<String> images = new ArrayList<>();
        int count, cityId;
        double price, fees, discount, latitude, longitude;
        String courierName, courierPhone;
        int courierId;
        final List<Double> courierRates = new ArrayList<>();

        double total() {
            return price - discount + fees;
        }
    }

    /** A request as the routes see it: path parameter, query and form values, and uploaded files. */
    static class Request {
        String method, id;
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        String authorization;

        String get(String name) {
            return params.get(name);
        }

        int getInt(String name, int otherwise) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? otherwise : (int) Double.parseDouble(value);
        }
    }

    /** Refusal that ends a request with an HTTP status and the envelope's message. */
    static class Refused extends RuntimeException {
        final int status;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private BackendServer(int port) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(
                BackendServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = gson.fromJson(reader, JsonObject.class);
        }
        publishedVersion = seed.get("app_version").getAsString();
        for (JsonElement product : seed.getAsJsonArray("products")) {
            comments.put("product/" + product.getAsJsonObject().get("id").getAsInt(), new ArrayList<>());
        }
        for (JsonElement offer : seed.getAsJsonArray("offers")) {
            comments.put("offer/" + offer.getAsJsonObject().get("id").getAsInt(), new ArrayList<>());
        }
        registerRoutes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newSingleThreadExecutor());
        http.start();
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        LOG.info("Backend stand-in at " + server.baseUrl());
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The API's base URL, as the app's "api.base.url" setting takes it. */
    public String baseUrl() {
        return "http://localhost:" + port() + "/api/";
    }

    /** The invoice pages, followed by the order id, as the app's "invoice.url" setting takes them. */
    public String invoiceUrl() {
        return "http://localhost:" + port() + "/invoice/";
    }

    /** The store listing of the app, as the app's "store.url" setting takes it. */
    public String storeUrl(String applicationId) {
        return "http://localhost:" + port() + "/store/apps/details?id=" + applicationId;
    }

    public synchronized void setPublishedVersion(String version) {
        publishedVersion = version;
    }

    /** The last code sent by SMS to this phone. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** The push token the app last sent for this phone's user. */
    public synchronized String pushToken(String phone) {
        User user = userByPhone(phone);
        return user == null ? null : user.fcm;
    }

    public synchronized List<String[]> contactMessages() {
        return new ArrayList<>(contactMessages);
    }

    // ---- staff side ----

    public synchronized void acceptOrder(int orderId) {
        Order order = order(orderId);
        order.status = ON_DELIVERY;
        notify(order, "Accept", "تم قبول طلبك رقم " + orderId);
    }

    public synchronized void assignCourier(int orderId, String name, String phone) {
        Order order = order(orderId);
        order.courierId = nextId++;
        order.courierName = name;
        order.courierPhone = phone;
        notify(order, "Accept", "المندوب " + name + " في الطريق بطلبك رقم " + orderId);
    }

    public synchronized void deliverOrder(int orderId) {
        Order order = order(orderId);
        order.status = FINISHED;
        notify(order, "Delivered", "تم توصيل طلبك رقم " + orderId);
    }

    private void notify(Order order, String status, String body) {
        if (order.user == null) {
            return;
        }
        Map<String, Object> data = map("title", "طلبك رقم " + order.id, "body", body, "status", status,
                "cart_id", order.id, "type", "order");
        order.user.notifications.add(0, map("data", data, "created_at", now()));
        order.user.unreadNotifications++;
    }

    private Order order(int orderId) {
        return orders.stream().filter(o -> o.id == orderId).findFirst()
                .orElseThrow(() -> new Refused(404, "الطلب غير موجود"));
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            Request request = read(exchange);
            if (path.startsWith("/images/")) {
                body = image(path.substring("/images/".length()));
                type = "image/png";
            } else if (path.startsWith("/store/")) {
                body = storePage().getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else if (path.startsWith("/invoice/")) {
                body = invoicePage(Integer.parseInt(path.substring("/invoice/".length()))).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                Object result = dispatch(request, path.replaceFirst("^/api/", "").replaceAll("/+$", ""));
                body = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Refused refused) {
            status = refused.status;
            body = gson.toJson(fail(refused.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            LOG.warning("request failed: " + path + ": " + e);
            status = 500;
            body = gson.toJson(fail("خطأ في الخادم")).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized Object dispatch(Request request, String path) {
        for (Map.Entry<String, Route> route : routes.entrySet()) {
            String[] key = route.getKey().split(" ", 2);
            Matcher matcher = Pattern.compile(key[1].replace("{id}", "(\\d+)")).matcher(path);
            if (key[0].equals(request.method) && matcher.matches()) {
                request.id = matcher.groupCount() > 0 ? matcher.group(1) : null;
                return route.getValue().handle(request);
            }
        }
        throw new Refused(404, "غير موجود");
    }

    private Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.authorization = exchange.getRequestHeaders().getFirst("Authorization");
        parseQuery(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            parseMultipart(body, contentType.replaceFirst(".*boundary=", ""), request);
        } else if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), request.params);
        }
        return request;
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request request) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersStart);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                if (headers.contains("filename=")) {
                    request.files.put(name.group(1), content);
                } else {
                    request.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private synchronized String storePage() {
        return "<html><body><div itemprop=\"softwareVersion\">" + publishedVersion + "</div></body></html>";
    }

    /** An order's invoice: its lines with quantities and prices, the delivery fees, the discount and the total. */
    private synchronized String invoicePage(int orderId) {
        Order order = order(orderId);
        StringBuilder rows = new StringBuilder();
        for (Map<String, Object> item : order.items) {
            Map<?, ?> goods = (Map<?, ?>) item.getOrDefault("product", item.get("offer"));
            rows.append("<tr><td>").append(goods.get("name")).append("</td><td>").append(item.get("qty"))
                    .append("</td><td>").append(money((Double) item.get("price"))).append("</td></tr>");
        }
        return "<html dir=\"rtl\"><head><meta charset=\"utf-8\"></head><body><h1>فاتورة الطلب رقم " + order.id + "</h1>"
                + "<table><tr><th>المنتج</th><th>الكمية</th><th>السعر</th></tr>" + rows + "</table>"
                + "<p>رسوم التوصيل: " + money(order.fees) + "</p><p>الخصم: " + money(order.discount) + "</p>"
                + "<p>الإجمالي: " + money(order.total()) + "</p></body></html>";
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private synchronized byte[] image(String name) {
        byte[] uploaded = uploads.get(name);
        return uploaded != null ? uploaded : placeholderPng(name.hashCode());
    }

    /** A plain 64x64 PNG of one colour, so that every seeded image shows something. */
    private static byte[] placeholderPng(int seedColour) {
        int size = 64;
        byte[] raw = new byte[size * (size * 3 + 1)];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int at = y * (size * 3 + 1) + 1 + x * 3;
                raw[at] = (byte) (0x40 | (seedColour >> 16));
                raw[at + 1] = (byte) (0x40 | (seedColour >> 8));
                raw[at + 2] = (byte) (0x40 | seedColour);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buffer = new byte[raw.length + 64];
        byte[] compressed = Arrays.copyOf(buffer, deflater.deflate(buffer));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", compressed);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---- envelope and helpers ----

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static Map<String, Object> ok(Object data) {
        return map("value", true, "msg", "تمت العملية بنجاح", "data", data);
    }

    static Map<String, Object> okMessage(String message, Object data) {
        return map("value", true, "msg", message, "data", data);
    }

    static Map<String, Object> fail(String message) {
        return map("value", false, "msg", message);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private String imageUrl(String name) {
        return "http://localhost:" + port() + "/images/" + name;
    }

    private String code() {
        return String.valueOf(1000 + random.nextInt(9000));
    }

    private void sendCode(User user) {
        user.code = code();
        codes.put(user.phone, user.code);
        LOG.info("SMS to " + user.phone + ": code " + user.code);
    }

    private User userByPhone(String phone) {
        return users.stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    /** The user whose bearer token the request carries, or null for a guest. */
    private User caller(Request request) {
        String token = request.authorization == null ? "" : request.authorization.replaceFirst("^Bearer\\s*", "").trim();
        return token.isEmpty() ? null : users.stream().filter(u -> token.equals(u.token)).findFirst()
                .orElseThrow(() -> new Refused(401, "Unauthenticated."));
    }

    private User requireUser(Request request) {
        User user = caller(request);
        if (user == null) {
            throw new Refused(401, "Unauthenticated.");
        }
        return user;
    }

    private Map<String, Object> userJson(User user) {
        return map("id", user.id, "name", user.name, "phone", user.phone, "email", user.email,
                "image", user.image, "is_active", user.active ? 1 : 0, "token", user.token);
    }

    private static <T> Map<String, Object> page(List<T> all, int page, String key) {
        int totalPages = (all.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        int from = Math.min(all.size(), Math.max(0, (page - 1) * PAGE_SIZE));
        List<T> items = all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
        return map("paginate", map("total", all.size(), "total_pages", totalPages, "current_page", page), key, items);
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray(name)) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    private JsonObject find(String name, int id) {
        return list(name).stream().filter(o -> o.get("id").getAsInt() == id).findFirst()
                .orElseThrow(() -> new Refused(404, "غير موجود"));
    }

    private List<JsonObject> products(Predicate<JsonObject> filter) {
        return list("products").stream().filter(filter).collect(Collectors.toList());
    }

    private static double unitPrice(JsonObject unit) {
        return Double.parseDouble(unit.get("price").getAsString());
    }

    private String rating(String key) {
        List<Comment> list = comments.get(key);
        double average = list.stream().mapToDouble(c -> c.rate).average().orElse(0);
        return String.valueOf(Math.round(average * 10) / 10.0);
    }

    private Map<String, Object> productJson(JsonObject product) {
        String key = "product/" + product.get("id").getAsInt();
        return map("id", product.get("id").getAsInt(), "name", product.get("name").getAsString(),
                "image", imageUrl(product.get("image").getAsString()), "rates_value", rating(key),
                "rates_count", comments.get(key).size(), "units", product.getAsJsonArray("units"), "discount", product.get("discount").getAsDouble());
    }

    private List<Map<String, Object>> productsJson(List<JsonObject> products) {
        return products.stream().map(this::productJson).collect(Collectors.toList());
    }

    private Map<String, Object> offerJson(JsonObject offer) {
        return map("id", offer.get("id").getAsInt(), "name", offer.get("name").getAsString(),
                "image", imageUrl(offer.get("image").getAsString()), "price", offer.get("price").getAsDouble());
    }

    private Map<String, Object> commentsPage(String key, int page) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Comment c : comments.get(key)) {
            all.add(map("name", c.name, "comment", c.comment, "rate", c.rate, "created_at", c.createdAt));
        }
        return page(all, page, "comments");
    }

    private List<Map<String, Object>> banners(String place) {
        return list("banners").stream().filter(b -> b.get("place").getAsString().equals(place))
                .map(b -> map("id", b.get("id").getAsInt(), "type", b.get("type").getAsString(),
                        "image", imageUrl(b.get("image").getAsString())))
                .collect(Collectors.toList());
    }

    // ---- cart ----

    private double linePrice(Line line) {
        if (line.offer != null) {
            return line.offer.get("price").getAsDouble() * line.qty;
        }
        return (unitPrice(line.unit) - line.product.get("discount").getAsDouble()) * line.qty;
    }

    private Map<String, Object> lineGoods(Line line) {
        JsonObject goods = line.offer != null ? line.offer : line.product;
        return map("id", goods.get("id").getAsInt(),
                "category_id", line.product != null ? line.product.get("category_id").getAsInt() : 0,
                "name", goods.get("name").getAsString(), "image", imageUrl(goods.get("image").getAsString()));
    }

    private Map<String, Object> cartJson(User user) {
        List<Map<String, Object>> items = new ArrayList<>();
        double total = 0, discount = 0;
        int count = 0;
        for (Line line : user.cart) {
            Map<String, Object> goods = lineGoods(line);
            items.add(map("id", line.id, "qty", line.qty, "price", String.valueOf(linePrice(line)),
                    line.offer != null ? "offer" : "product", goods));
            total += linePrice(line);
            discount += line.product != null ? line.product.get("discount").getAsDouble() * line.qty : 0;
            count += line.qty;
        }
        return map("total_count", String.valueOf(count), "total_discount", String.valueOf(discount),
                "total_price", String.valueOf(total), "items", items,
                "free_shipping", total >= seed.get("free_shipping_over").getAsDouble());
    }

    private Line line(User user, int lineId) {
        return user.cart.stream().filter(l -> l.id == lineId).findFirst()
                .orElseThrow(() -> new Refused(404, "المنتج غير موجود في السلة"));
    }

    // ---- orders ----

    private Map<String, Object> orderItemJson(Order order) {
        return map("id", order.id, "images", order.images, "created_at", order.createdAt,
                "total_price", order.total(), "no_itmes", order.count,
                "status", STATUS_LABELS.get(order.status));
    }

    private Map<String, Object> orderJson(Order order) {
        Map<String, Object> json = map("id", order.id, "status", STATUS_LABELS.get(order.status),
                "can_cancel", PENDING.equals(order.status) ? 1 : 0, "created_at", order.createdAt,
                "items", order.items, "price", order.price, "delivery_fees", order.fees, "discount", order.discount,
                "total_price", order.total(),
                "city_name", find("cities", order.cityId).get("name").getAsString(),
                "address", map("address", order.address), "payment_type", order.paymentType);
        if (order.courierName != null) {
            double rate = order.courierRates.stream().mapToDouble(Double::doubleValue).average().orElse(0);
            json.put("delivery", map("id", order.courierId, "name", order.courierName, "phone", order.courierPhone,
                    "rates_value", rate));
        }
        return json;
    }

    /** An order of the calling user; a guest has none, as a guest cannot check out. */
    private Order ownOrder(Request request) {
        Order order = order(Integer.parseInt(request.id));
        if (order.user == null || order.user != caller(request)) {
            throw new Refused(404, "الطلب غير موجود");
        }
        return order;
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- routes ----

    private void registerRoutes() {
        // accounts
        routes.put("POST customer/register", r -> {
            if (r.get("name") == null || r.get("phone") == null || r.get("password") == null) {
                return fail("جميع الحقول مطلوبة");
            }
            if (userByPhone(r.get("phone")) != null) {
                return fail("رقم الجوال مسجل من قبل");
            }
            User user = new User();
            user.id = nextId++;
            user.name = r.get("name");
            user.phone = r.get("phone");
            user.password = r.get("password");
            user.fcm = r.get("fcm_token_android");
            user.token = "t" + Long.toHexString(random.nextLong());
            users.add(user);
            sendCode(user);
            return okMessage("تم التسجيل، أدخل رمز التفعيل", userJson(user));
        });
        routes.put("POST customer/login", r -> {
            User user = userByPhone(r.get("phone"));
            if (user == null || !user.password.equals(r.get("password"))) {
                return fail("رقم الجوال أو كلمة المرور غير صحيحة");
            }
            user.fcm = r.get("fcm_token_android");
            user.token = "t" + Long.toHexString(random.nextLong());
            return ok(userJson(user));
        });
        routes.put("POST verify-account", r -> {
            User user = userByPhone(r.get("phone"));
            if (user == null || user.code == null || !user.code.equals(r.get("code"))) {
                return fail("رمز التفعيل غير صحيح");
            }
            user.active = true;
            user.code = null;
            user.fcm = r.get("fcm_token_android");
            return okMessage("تم تفعيل الحساب", userJson(user));
        });
        routes.put("POST resend-code", r -> {
            User user = userByPhone(r.get("phone"));
            if (user == null) {
                return fail("رقم الجوال غير مسجل");
            }
            sendCode(user);
            return okMessage("تم إرسال الرمز", null);
        });
        routes.put("POST forget-password", r -> {
            User user = userByPhone(r.get("phone"));
            if (user == null) {
                return fail("رقم الجوال غير مسجل");
            }
            sendCode(user);
            return okMessage("تم إرسال الرمز", null);
        });
        routes.put("POST customer/reset-password", r -> {
            User user = userByPhone(r.get("phone"));
            if (user == null || r.get("password") == null || r.get("password").isEmpty()) {
                return fail("رقم الجوال غير مسجل");
            }
            if (user.code == null || !user.code.equals(r.get("code"))) {
                return fail("رمز التحقق غير صحيح");
            }
            user.code = null;
            user.password = r.get("password");
            return okMessage("تم تغيير كلمة المرور", null);
        });
        routes.put("POST update-profile", r -> {
            User user = requireUser(r);
            if (r.get("fcm") != null) {
                user.fcm = r.get("fcm");
                return ok(userJson(user));
            }
            if (r.get("password") != null && !r.get("password").isEmpty()) {
                if (!user.password.equals(r.get("old_password"))) {
                    return fail("كلمة المرور الحالية غير صحيحة");
                }
                user.password = r.get("password");
            }
            String phone = r.get("phone");
            if (phone != null && !phone.equals(user.phone) && userByPhone(phone) != null) {
                return fail("رقم الجوال مسجل من قبل");
            }
            user.name = r.params.getOrDefault("name", user.name);
            user.email = r.params.getOrDefault("email", user.email);
            user.phone = phone != null ? phone : user.phone;
            if (!r.files.isEmpty()) {
                String name = "upload-" + nextId++ + ".jpg";
                uploads.put(name, r.files.values().iterator().next());
                user.image = imageUrl(name);
            }
            return okMessage("تم تحديث البيانات", userJson(user));
        });
        routes.put("POST logout", r -> {
            requireUser(r).token = null;
            return okMessage("تم تسجيل الخروج", null);
        });

        // catalogue
        routes.put("GET new_home", r -> ok(map(
                "categories", list("categories").stream().map(c -> map("id", c.get("id").getAsInt(),
                        "name", c.get("name").getAsString(), "image", imageUrl(c.get("image").getAsString())))
                        .collect(Collectors.toList()),
                "main_banner", banners("main"), "offers_banner", banners("offers"),
                "products", productsJson(products(p -> p.get("is_new").getAsBoolean())),
                "offers", productsJson(products(p -> p.get("discount").getAsDouble() > 0)),
                "main_description", map("image", imageUrl(seed.get("main_description").getAsString())))));
        Route categoriesRoute = r -> {
            String word = r.params.getOrDefault("word", "");
            List<Map<String, Object>> all = list("categories").stream()
                    .filter(c -> c.get("name").getAsString().contains(word))
                    .map(c -> map("id", c.get("id").getAsInt(), "name", c.get("name").getAsString(),
                            "image", imageUrl(c.get("image").getAsString())))
                    .collect(Collectors.toList());
            return ok(page(all, r.getInt("page", 1), "categories"));
        };
        routes.put("GET categories", categoriesRoute);
        routes.put("GET search/category", categoriesRoute);
        routes.put("GET products", r -> {
            int category = r.getInt("category_id", 0);
            String word = r.params.getOrDefault("word", "");
            List<Integer> bannerProducts = new ArrayList<>();
            if (r.get("banner_id") != null) {
                for (JsonElement id : find("banners", r.getInt("banner_id", 0)).getAsJsonArray("products")) {
                    bannerProducts.add(id.getAsInt());
                }
            }
            List<JsonObject> found = products(p -> (category == 0 || p.get("category_id").getAsInt() == category)
                    && p.get("name").getAsString().contains(word)
                    && (r.get("banner_id") == null || bannerProducts.contains(p.get("id").getAsInt())));
            return ok(page(productsJson(found), r.getInt("page", 1), "products"));
        });
        routes.put("GET special-products", r -> ok(page(productsJson(products(
                p -> "special".equals(p.get("status").getAsString()))), r.getInt("page", 1), "products")));
        Route offersRoute = r -> {
            String word = r.params.getOrDefault("word", "");
            List<Map<String, Object>> all = list("offers").stream()
                    .filter(o -> o.get("name").getAsString().contains(word)).map(this::offerJson)
                    .collect(Collectors.toList());
            return ok(page(all, r.getInt("page", 1), "orders"));
        };
        routes.put("GET offers", offersRoute);
        routes.put("GET search/discount", offersRoute);
        routes.put("GET offers-count", r -> ok(String.valueOf(seed.getAsJsonArray("offers").size())));
        routes.put("GET product/{id}", r -> {
            JsonObject product = find("products", Integer.parseInt(r.id));
            Map<String, Object> json = productJson(product);
            JsonArray units = product.getAsJsonArray("units");
            double discount = product.get("discount").getAsDouble();
            json.put("description", product.get("description").getAsString());
            json.put("status", product.get("status").getAsString());
            json.put("qty", product.get("qty").getAsInt());
            json.put("rates", json.get("rates_value"));
            json.put("price_after_discount", units.size() > 0 ? unitPrice(units.get(0).getAsJsonObject()) - discount : 0);
            json.put("similar_products", productsJson(products(p -> p.get("category_id").equals(product.get("category_id"))
                    && p.get("id").getAsInt() != product.get("id").getAsInt())));
            json.put("comments", commentsPage("product/" + r.id, r.getInt("page", 1)));
            return ok(json);
        });
        routes.put("GET offer/{id}", r -> {
            JsonObject offer = find("offers", Integer.parseInt(r.id));
            Map<String, Object> json = offerJson(offer);
            List<Map<String, Object>> products = new ArrayList<>();
            for (JsonElement element : offer.getAsJsonArray("products")) {
                JsonObject product = find("products", element.getAsJsonObject().get("product_id").getAsInt());
                products.add(map("name", product.get("name").getAsString(),
                        "image", imageUrl(product.get("image").getAsString()), "qty", element.getAsJsonObject().get("qty").getAsInt()));
            }
            json.put("products", products);
            json.put("rates", rating("offer/" + r.id));
            json.put("rates_count", comments.get("offer/" + r.id).size());
            json.put("comments", commentsPage("offer/" + r.id, r.getInt("page", 1)));
            return ok(json);
        });
        routes.put("POST customer/add-comment", r -> {
            User user = requireUser(r);
            List<Comment> list = comments.get(("offer".equals(r.get("type")) ? "offer/" : "product/") + r.get("id"));
            if (list == null) {
                throw new Refused(404, "غير موجود");
            }
            if (r.get("comment") == null || r.get("comment").trim().isEmpty()) {
                return fail("اكتب تعليقك");
            }
            Comment comment = new Comment();
            comment.name = user.name;
            comment.comment = r.get("comment");
            comment.rate = Float.parseFloat(r.params.getOrDefault("rate", "0"));
            comment.createdAt = now();
            list.add(0, comment);
            return okMessage("تم إضافة التعليق", null);
        });

        // cart
        routes.put("POST add-to-cart", r -> {
            User user = requireUser(r);
            JsonObject product = find("products", r.getInt("product_id", 0));
            JsonObject unit = null;
            for (JsonElement element : product.getAsJsonArray("units")) {
                if (element.getAsJsonObject().get("unit_id").getAsInt() == r.getInt("unit_id", 0)) {
                    unit = element.getAsJsonObject();
                }
            }
            if (unit == null || r.getInt("qty", 0) < 1) {
                return fail("اختر الوحدة والكمية");
            }
            Line line = new Line();
            line.id = nextId++;
            line.product = product;
            line.unit = unit;
            line.qty = r.getInt("qty", 0);
            user.cart.add(line);
            return okMessage(product.get("name").getAsString(), "تمت الإضافة إلى السلة");
        });
        routes.put("POST add-offer-to-cart", r -> {
            User user = requireUser(r);
            JsonObject offer = find("offers", r.getInt("offer_id", 0));
            if (r.getInt("qty", 0) < 1) {
                return fail("اختر الكمية");
            }
            Line line = new Line();
            line.id = nextId++;
            line.offer = offer;
            line.qty = r.getInt("qty", 0);
            user.cart.add(line);
            return okMessage(offer.get("name").getAsString(), "تمت الإضافة إلى السلة");
        });
        routes.put("GET cart", r -> ok(cartJson(requireUser(r))));
        routes.put("POST update-cart/{id}", r -> {
            User user = requireUser(r);
            if (r.getInt("qty", 0) < 1) {
                return fail("الكمية غير صحيحة");
            }
            line(user, Integer.parseInt(r.id)).qty = r.getInt("qty", 0);
            return ok(cartJson(user));
        });
        routes.put("POST delete-cart-item/{id}", r -> {
            User user = requireUser(r);
            user.cart.remove(line(user, Integer.parseInt(r.id)));
            return ok(cartJson(user));
        });
        routes.put("GET cart-count", r -> {
            User user = requireUser(r);
            return ok(String.valueOf(user.cart.stream().mapToInt(l -> l.qty).sum()));
        });
        routes.put("GET setting/min-cart", r -> ok(seed.get("min_cart").getAsString()));
        routes.put("POST check-coupon", r -> {
            requireUser(r);
            for (JsonObject coupon : list("coupons")) {
                if (coupon.get("code").getAsString().equalsIgnoreCase(r.params.getOrDefault("code", ""))) {
                    List<Map<String, Object>> categories = new ArrayList<>();
                    coupon.getAsJsonArray("categories").forEach(id -> categories.add(map("id", id.getAsInt())));
                    return ok(map("percent_discount", coupon.get("percent").getAsDouble(), "categories", categories));
                }
            }
            return fail("كود الخصم غير صحيح");
        });
        routes.put("GET delivery-times", r -> ok(list("delivery_times")));
        routes.put("GET regions", r -> ok(list("regions")));
        routes.put("GET cities", r -> ok(list("cities").stream().map(c -> map("id", c.get("id").getAsInt(),
                "name", c.get("name").getAsString(), "price", c.get("price").getAsDouble())).collect(Collectors.toList())));
        routes.put("GET areas", r -> ok(list("areas").stream()
                .filter(a -> a.get("city_id").getAsInt() == r.getInt("city_id", 0)).collect(Collectors.toList())));
        routes.put("GET check-city", r -> {
            double lat = Double.parseDouble(r.get("lat")), lng = Double.parseDouble(r.get("lng"));
            for (JsonObject city : list("cities")) {
                if (distanceKm(lat, lng, city.get("lat").getAsDouble(), city.get("lng").getAsDouble())
                        <= city.get("radius_km").getAsDouble()) {
                    return ok(map("id", city.get("id").getAsInt(), "price", city.get("price").getAsDouble()));
                }
            }
            return fail("التوصيل غير متاح لهذا الموقع");
        });
        routes.put("POST checkout", r -> {
            User user = requireUser(r);
            if (user.cart.isEmpty()) {
                return fail("السلة فارغة");
            }
            Order order = new Order();
            for (Line line : user.cart) {
                order.price += linePrice(line);
                order.count += line.qty;
                order.images.add(imageUrl((line.offer != null ? line.offer : line.product).get("image").getAsString()));
                Map<String, Object> goods = lineGoods(line);
                order.items.add(map(line.offer != null ? "offer" : "product", goods, "price", linePrice(line), "qty", line.qty));
            }
            if (order.price < Double.parseDouble(seed.get("min_cart").getAsString())) {
                return fail("الحد الأدنى للطلب " + seed.get("min_cart").getAsString());
            }
            String couponCode = r.get("coupon");
            if (couponCode != null && !couponCode.isEmpty()) {
                JsonObject coupon = list("coupons").stream()
                        .filter(c -> c.get("code").getAsString().equalsIgnoreCase(couponCode)).findFirst()
                        .orElseThrow(() -> new Refused(200, "كود الخصم غير صحيح"));
                List<Integer> categories = new ArrayList<>();
                coupon.getAsJsonArray("categories").forEach(id -> categories.add(id.getAsInt()));
                for (Line line : user.cart) {
                    // A coupon with no categories applies to every line.
                    if (categories.isEmpty() || line.product != null && categories.contains(line.product.get("category_id").getAsInt())) {
                        order.discount += linePrice(line) * coupon.get("percent").getAsDouble() / 100;
                    }
                }
                order.coupon = couponCode;
            }
            order.id = nextId++;
            order.user = user;
            order.createdAt = now();
            order.cityId = find("cities", r.getInt("city_id", 0)).get("id").getAsInt();
            order.fees = Double.parseDouble(r.params.getOrDefault("delivery_fees", "0"));
            order.latitude = Double.parseDouble(r.params.getOrDefault("latitude", "0"));
            order.longitude = Double.parseDouble(r.params.getOrDefault("longitude", "0"));
            order.address = r.get("address");
            order.receiver = r.get("who_receive");
            order.phone = r.get("mobile_phone");
            order.timePref = r.get("time_pref");
            order.paymentType = r.get("payment_type");
            if (!r.files.isEmpty()) {
                order.transferImage = "transfer-" + order.id + ".jpg";
                uploads.put(order.transferImage, r.files.values().iterator().next());
            }
            orders.add(order);
            user.cart.clear();
            return okMessage("تم إرسال طلبك", orderJson(order));
        });

        // orders
        for (String[] tab : new String[][]{{"orders/on_delivery", ON_DELIVERY}, {"orders/pending", PENDING},
                {"orders/cancelled", CANCELLED}, {"finished-orders", FINISHED}}) {
            routes.put("GET " + tab[0], r -> {
                User user = caller(r);
                List<Map<String, Object>> all = new ArrayList<>();
                for (int i = orders.size() - 1; i >= 0; i--) {
                    Order order = orders.get(i);
                    if (order.status.equals(tab[1]) && user != null && order.user == user) {
                        all.add(orderItemJson(order));
                    }
                }
                return ok(page(all, r.getInt("page", 1), "orders"));
            });
        }
        routes.put("GET order/{id}", r -> ok(orderJson(ownOrder(r))));
        routes.put("POST cancel-order/{id}", r -> {
            Order order = ownOrder(r);
            if (!PENDING.equals(order.status)) {
                return fail("لا يمكن إلغاء الطلب الآن");
            }
            order.status = CANCELLED;
            return okMessage("تم إلغاء الطلب", null);
        });
        routes.put("POST delivery/rate/{id}", r -> {
            User user = requireUser(r);
            int courier = Integer.parseInt(r.id);
            Order order = orders.stream().filter(o -> o.user == user && o.courierName != null && o.courierId == courier
                    && FINISHED.equals(o.status)).findFirst().orElse(null);
            if (order == null) {
                return fail("لا يمكن تقييم هذا المندوب");
            }
            order.courierRates.add(Double.parseDouble(r.params.getOrDefault("value", "0")));
            return okMessage("تم التقييم", "شكرا لتقييمك");
        });

        // notifications and settings
        routes.put("GET notifications", r -> {
            User user = requireUser(r);
            user.unreadNotifications = 0;
            return ok(page(user.notifications, r.getInt("page", 1), "notifications"));
        });
        routes.put("GET notifications-count", r -> ok(map("count", requireUser(r).unreadNotifications)));
        routes.put("POST contact-us", r -> {
            if (r.get("name") == null || r.get("content") == null || r.get("content").trim().isEmpty()) {
                return fail("جميع الحقول مطلوبة");
            }
            contactMessages.add(new String[]{r.get("name"), r.get("email"), r.get("content")});
            return okMessage("تم إرسال رسالتك", null);
        });
        routes.put("GET setting/terms", r -> ok(seed.get("terms").getAsString()));
        routes.put("GET setting/about", r -> ok(seed.get("about").getAsString()));
    }
}
