/*
 * Stand-in for the reservoir monitoring server behind com.solvivex.reservoirmanage.http.HttpAPI
 * (the real one, HttpAPI.ROOT_URL, cannot be reached). It serves the app's *.do endpoints under
 * http://127.0.0.1:<port>/HGIO/servlet/ from the data in <dataDir>/data.json, and the camera pictures
 * in <dataDir>/pictures/ under /HGIO/pictures/<file>.
 *
 * - Requests: POST application/x-www-form-urlencoded UTF-8 (GET query strings are accepted too).
 * - Answers: 200, application/json;charset=UTF-8, {"status":1,"message":"...","data":{"bean":{...}}} for one
 *   result, data.beanList for lists; failures {"status":0,"message":"<Chinese text>","data":{}}; unknown
 *   endpoint 404.
 * - Readings and pictures in data.json are keyed by day offset ("0" = today, "-1" = yesterday), mapped to
 *   real dates at request time; other dates have none. A reservoir's current water level, capacity and
 *   updateTime are today's latest reading; todayRainfall / yesterdayRainfall are the sums of those days.
 * - Lists are paged with pageNum (0-based): 20 rows a page, pictures 10 a page. Filters cityID / townID /
 *   reservoirCode of "0", empty or absent mean no filter; keyword matches name or code.
 * - modifyStationSet.do changes the in-memory data only (data.json is never written).
 * - getRequests() logs every /HGIO/servlet/ request (form fields + "endpoint") and each picture download
 *   (endpoint "pictures/<file>").
 */
package reservoirserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class ReservoirServer {

    private static final String SERVLET = "/HGIO/servlet/", PICTURES = "/HGIO/pictures/";
    private static final int PAGE_SIZE = 20, PICTURE_PAGE_SIZE = 10;

    private final HttpServer http;
    private final File pictureDir;
    private final JSONObject data;
    private final Map<String, JSONObject> reservoirs = new LinkedHashMap<>(); // code order
    private final Map<Integer, JSONObject> towns = new LinkedHashMap<>();     // townID -> town (+ cityID, cityName)
    private final List<Map<String, String>> requests = new ArrayList<>();

    /** One reading or picture of a day: full time "yyyy-MM-dd HH:mm:ss" and a value or file name. */
    private record Item(String time, Object value) {
        double num() { return ((Number) value).doubleValue(); }
    }

    private ReservoirServer(int port, File dataDir) throws IOException {
        data = JSON.parseObject(Files.readString(new File(dataDir, "data.json").toPath()), Feature.OrderedField);
        pictureDir = new File(dataDir, "pictures");
        for (Object c : data.getJSONArray("cities")) {
            JSONObject city = (JSONObject) c;
            for (Object t : city.getJSONArray("towns")) {
                JSONObject town = (JSONObject) t;
                town.put("cityID", city.getIntValue("cityID"));
                town.put("cityName", city.getString("cityName"));
                towns.put(town.getIntValue("townID"), town);
            }
        }
        data.getJSONArray("reservoirs").stream().map(o -> (JSONObject) o)
                .sorted(Comparator.comparing(r -> r.getString("code")))
                .forEach(r -> reservoirs.put(r.getString("code"), r));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "reservoir-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::exchange);
        http.start();
    }

    public static ReservoirServer start(int port, File dataDir) {
        try {
            return new ReservoirServer(port, dataDir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() { return http.getAddress().getPort(); }

    public String getRootUrl() { return "http://127.0.0.1:" + getPort() + SERVLET; }

    public List<Map<String, String>> getRequests() {
        synchronized (requests) {
            return requests.stream().map(LinkedHashMap::new).collect(Collectors.toList());
        }
    }

    public void clearRequests() {
        synchronized (requests) { requests.clear(); }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9002;
        ReservoirServer server = start(port, new File(args.length > 1 ? args[1] : "stubs/server"));
        System.out.println(server.getRootUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(PICTURES)) {
                String name = path.substring(PICTURES.length());
                synchronized (requests) { requests.add(new LinkedHashMap<>(Map.of("endpoint", "pictures/" + name))); }
                File f = new File(pictureDir, name);
                if (!name.matches("[\\w.-]+") || !f.isFile()) { send(ex, 404, "text/plain", "not found".getBytes(UTF_8)); return; }
                send(ex, 200, "image/png", Files.readAllBytes(f.toPath()));
                return;
            }
            if (!path.startsWith(SERVLET)) { send(ex, 404, "text/plain", "not found".getBytes(UTF_8)); return; }
            Map<String, String> p = new LinkedHashMap<>();
            try {
                parseForm(ex.getRequestURI().getRawQuery(), p);
                parseForm(new String(ex.getRequestBody().readAllBytes(), UTF_8), p);
            } catch (IllegalArgumentException e) { // bad %-escape
                send(ex, 400, "text/plain", "bad form encoding".getBytes(UTF_8));
                return;
            }
            String endpoint = path.substring(SERVLET.length());
            Map<String, String> logged = new LinkedHashMap<>(p);
            logged.put("endpoint", endpoint);
            synchronized (requests) { requests.add(logged); }
            JSONObject answer;
            try {
                answer = handle(endpoint, p);
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = fail("服务器内部错误");
            }
            if (answer == null) send(ex, 404, "application/json;charset=UTF-8", JSON.toJSONBytes(fail("接口不存在")));
            else send(ex, 200, "application/json;charset=UTF-8", JSON.toJSONString(answer).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            into.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), UTF_8),
                    URLDecoder.decode(i < 0 ? "" : pair.substring(i + 1), UTF_8));
        }
    }

    // ---------------------------------------------------------------- endpoints

    /** The answer for one endpoint, or null if there is no such endpoint. */
    private synchronized JSONObject handle(String endpoint, Map<String, String> p) {
        switch (endpoint) {
            case "login.do": {
                for (Object o : data.getJSONArray("users")) {
                    JSONObject u = (JSONObject) o;
                    if (u.getString("account").equals(p.get("account")) && u.getString("password").equals(p.get("password")))
                        return ok("登录成功", "bean", obj("account", u.getString("account"), "realName", u.getString("realName")));
                }
                return fail("用户名或密码错误");
            }
            case "getCityList.do": return ok("获取成功", "bean", obj("cityList", cityTree()));
            case "getReservoirList.do": {
                List<JSONObject> list = new ArrayList<>(reservoirs.values());
                int sort = num(p.get("sortFlag"));
                if (sort == 1) list.sort(Comparator.comparingDouble((JSONObject r) -> level(r) - r.getDoubleValue("limit")).reversed());
                if (sort == 2) list.sort(Comparator.comparingDouble((JSONObject r) -> rainSum(r, today())).reversed());
                return ok("获取成功", "beanList", page(list, p, PAGE_SIZE, this::reservoirE));
            }
            case "queryReservoir.do": return ok("查询成功", "beanList", page(filter(p), p, PAGE_SIZE, this::reservoirE));
            case "getWaterLevelList.do", "getRainfallList.do", "getStatusList.do":
                return ok("获取成功", "beanList", page(new ArrayList<>(reservoirs.values()), p, PAGE_SIZE, this::tableE));
            case "SearchRainFall.do": return ok("查询成功", "beanList", page(filter(p), p, PAGE_SIZE, this::tableE));
            case "getOverLimitList.do", "SearchLimitList.do": {
                List<JSONObject> list = endpoint.startsWith("get") ? new ArrayList<>(reservoirs.values()) : filter(p);
                list.removeIf(r -> level(r) <= r.getDoubleValue("limit"));
                return ok("获取成功", "beanList", page(list, p, PAGE_SIZE, this::overLimitE));
            }
            case "getReservoirDesc.do": {
                JSONObject r = reservoirs.get(p.get("reservoirCode"));
                return r == null ? fail("未找到该水库") : ok("获取成功", "bean", reservoirE(r));
            }
            case "getReservoirWaterLevel.do", "getReservoirRainfall.do", "getReservoirPicture.do", "queryStationInfo.do": {
                JSONObject r = reservoirs.get(p.get("reservoirCode"));
                if (r == null) return fail(endpoint.equals("queryStationInfo.do") ? "未找到该站点" : "未找到该水库");
                LocalDate day;
                try {
                    String d = p.get("date");
                    day = d == null || d.isBlank() ? today() : LocalDate.parse(d.trim());
                } catch (DateTimeParseException e) {
                    return fail("日期格式错误");
                }
                return dayAnswer(endpoint, r, day, p);
            }
            case "queryStationSet.do": {
                JSONObject r = reservoirs.get(p.get("reservoirCode"));
                return r == null ? fail("未找到该站点") : ok("获取成功", "bean", obj("reservoirCode", r.getString("code"),
                        "reservoirName", r.getString("name"), "SIMNumber", r.getString("SIMNumber"),
                        "longitude", r.getDoubleValue("longitude"), "latitude", r.getDoubleValue("latitude")));
            }
            case "modifyStationSet.do": {
                JSONObject r = reservoirs.get(p.get("reservoirCode"));
                if (r == null) return fail("未找到该站点");
                Double lon, lat;
                try {
                    lon = optDouble(p.get("longitude"));
                    lat = optDouble(p.get("latitude"));
                } catch (NumberFormatException e) {
                    return fail("经纬度格式错误");
                }
                String name = p.get("reservoirName");
                if (name != null && !name.isBlank()) r.put("name", name.trim());
                if (p.get("SIMNumber") != null) r.put("SIMNumber", p.get("SIMNumber").trim());
                if (lon != null) r.put("longitude", lon);
                if (lat != null) r.put("latitude", lat);
                return ok("修改成功", null, null);
            }
            default: return null;
        }
    }

    /** The per-date endpoints (reservoir and date already checked). */
    private JSONObject dayAnswer(String endpoint, JSONObject r, LocalDate day, Map<String, String> p) {
        String code = r.getString("code");
        switch (endpoint) {
            case "getReservoirWaterLevel.do": {
                List<Item> levels = readings(r, "waterLevel", day);
                Item last = levels.isEmpty() ? null : levels.get(levels.size() - 1);
                double level = last == null ? level(r) : last.num();
                JSONObject bean = place(r);
                bean.putAll(obj("updateTime", last == null ? updateTime(r) : last.time(), "currentWaterLevel", level,
                        "limit", r.getDoubleValue("limit"), "overLimit", r2(level - r.getDoubleValue("limit")),
                        "capacity", capacity(r, level), "reservoirCode", code, "reservoirName", r.getString("name"),
                        "waterLevelList", levels.stream().map(i -> obj("updateTime", i.time(), "waterLevel", i.num(),
                                "capacity", capacity(r, i.num()))).collect(Collectors.toList())));
                return ok("获取成功", "bean", bean);
            }
            case "getReservoirRainfall.do": {
                List<Item> rain = readings(r, "rainfall", day);
                JSONObject bean = place(r);
                bean.putAll(obj("updateTime", rain.isEmpty() ? updateTime(r) : rain.get(rain.size() - 1).time(),
                        "todayRainfall", rainSum(r, day), "reservoirCode", code, "reservoirName", r.getString("name"),
                        "rainfallList", rain.stream().map(i -> obj("updateTime", i.time(), "rainfall", i.num()))
                                .collect(Collectors.toList())));
                return ok("获取成功", "bean", bean);
            }
            case "getReservoirPicture.do": {
                int camera = num(p.get("pictureResource"));
                if (camera != 1 && camera != 2) return fail("图片来源参数错误");
                return ok("获取成功", "bean", obj("reservoirCode", code, "pictureList", page(pictures(camera, day), p,
                        PICTURE_PAGE_SIZE, i -> obj("picUrl", picUrl(i), "updateTime", i.time()))));
            }
            default: { // queryStationInfo.do
                double voltage = r.getDoubleValue("voltage");
                switch (num(p.get("type"))) {
                    case 1: return ok("查询成功", "beanList", readings(r, "rainfall", day).stream()
                            .map(i -> obj("updateTime", i.time(), "rainfall", i.num(), "voltage", voltage)).collect(Collectors.toList()));
                    case 2: return ok("查询成功", "beanList", readings(r, "waterLevel", day).stream()
                            .map(i -> obj("updateTime", i.time(), "waterLevel", i.num(), "voltage", voltage)).collect(Collectors.toList()));
                    case 3, 4: return ok("查询成功", "beanList", pictures(num(p.get("type")) - 2, day).stream()
                            .map(i -> obj("updateTime", i.time(), "picUrl", picUrl(i))).collect(Collectors.toList()));
                    default: return fail("查询类型错误");
                }
            }
        }
    }

    // ---------------------------------------------------------------- beans

    private JSONObject reservoirE(JSONObject r) {
        JSONObject bean = place(r);
        bean.putAll(obj("reservoirCode", r.getString("code"), "reservoirName", r.getString("name"), "waterLevel", level(r),
                "rainArea", r.getDoubleValue("rainArea"), "capacity", capacity(r, level(r))));
        for (String k : new String[]{"damTopHeight", "checkFlood", "designFlood", "normalStore", "allCapacity", "weirTopHeight", "deadWaterLevel"})
            bean.put(k, r.getDoubleValue(k));
        List<Item> pics = latestPictures();
        bean.putAll(obj("todayRainfall", rainSum(r, today()), "limit", r.getDoubleValue("limit"), "updateTime", updateTime(r),
                "picUrl", pics.isEmpty() ? "" : picUrl(pics.get(pics.size() - 1))));
        return bean;
    }

    private JSONObject tableE(JSONObject r) {
        return obj("reservoirCode", r.getString("code"), "reservoirName", r.getString("name"), "waterLevel", level(r),
                "limit", r.getDoubleValue("limit"), "capacity", capacity(r, level(r)), "todayRainfall", rainSum(r, today()),
                "yesterdayRainfall", rainSum(r, today().minusDays(1)), "voltage", r.getDoubleValue("voltage"),
                "temperature", r.getDoubleValue("temperature"));
    }

    private JSONObject overLimitE(JSONObject r) {
        JSONObject bean = place(r);
        bean.putAll(obj("reservoirCode", r.getString("code"), "reservoirName", r.getString("name"), "waterLevel", level(r),
                "limit", r.getDoubleValue("limit"), "overLimit", r2(level(r) - r.getDoubleValue("limit")), "updateTime", updateTime(r)));
        return bean;
    }

    private List<JSONObject> cityTree() {
        List<JSONObject> cities = new ArrayList<>();
        for (Object c : data.getJSONArray("cities")) {
            JSONObject city = (JSONObject) c;
            List<JSONObject> townList = new ArrayList<>();
            for (Object t : city.getJSONArray("towns")) {
                int townID = ((JSONObject) t).getIntValue("townID");
                townList.add(obj("townID", townID, "townName", ((JSONObject) t).getString("townName"), "stationList",
                        reservoirs.values().stream().filter(r -> r.getIntValue("townID") == townID)
                                .map(r -> obj("stationCode", r.getString("code"), "stationName", r.getString("name")))
                                .collect(Collectors.toList())));
            }
            cities.add(obj("cityID", city.getIntValue("cityID"), "cityName", city.getString("cityName"), "townList", townList));
        }
        return cities;
    }

    /** {city, town} of a reservoir, the start of several beans. */
    private JSONObject place(JSONObject r) {
        JSONObject town = towns.get(r.getIntValue("townID"));
        return obj("city", town == null ? "" : town.getString("cityName"), "town", town == null ? "" : town.getString("townName"));
    }

    // ---------------------------------------------------------------- data

    private static LocalDate today() { return LocalDate.now(); }

    private static String offset(LocalDate day) { return String.valueOf(ChronoUnit.DAYS.between(today(), day)); }

    /** A day's readings of "waterLevel" or "rainfall" (empty for a day without data). */
    private List<Item> readings(JSONObject r, String kind, LocalDate day) {
        JSONArray values = r.getJSONObject(kind).getJSONArray(offset(day));
        JSONArray times = data.getJSONArray("readingTimes");
        List<Item> out = new ArrayList<>();
        for (int i = 0; values != null && i < values.size(); i++)
            out.add(new Item(day + " " + times.getString(i), values.getDoubleValue(i)));
        return out;
    }

    /** A day's pictures of camera 1 or 2 (the same set for every reservoir). */
    private List<Item> pictures(int camera, LocalDate day) {
        JSONArray pics = data.getJSONObject("pictures").getJSONObject(String.valueOf(camera)).getJSONArray(offset(day));
        List<Item> out = new ArrayList<>();
        for (int i = 0; pics != null && i < pics.size(); i++)
            out.add(new Item(day + " " + pics.getJSONArray(i).getString(0), pics.getJSONArray(i).getString(1)));
        return out;
    }

    /** Camera 1's pictures of the latest day that has any (searching back a week). */
    private List<Item> latestPictures() {
        for (LocalDate d = today(), stop = d.minusDays(7); d.isAfter(stop); d = d.minusDays(1)) {
            List<Item> pics = pictures(1, d);
            if (!pics.isEmpty()) return pics;
        }
        return List.of();
    }

    private String picUrl(Item picture) { return "http://127.0.0.1:" + getPort() + PICTURES + picture.value(); }

    private Item latest(JSONObject r) {
        List<Item> levels = readings(r, "waterLevel", today());
        return levels.isEmpty() ? null : levels.get(levels.size() - 1);
    }

    private double level(JSONObject r) {
        Item last = latest(r);
        return last == null ? 0 : last.num();
    }

    private String updateTime(JSONObject r) {
        Item last = latest(r);
        return last == null ? "" : last.time();
    }

    private double rainSum(JSONObject r, LocalDate day) {
        return r2(readings(r, "rainfall", day).stream().mapToDouble(Item::num).sum());
    }

    /** Capacity at a water level, interpolated linearly on the reservoir's [level, capacity] curve. */
    private static double capacity(JSONObject r, double level) {
        JSONArray curve = r.getJSONArray("capacityCurve");
        int i = 1;
        while (i < curve.size() - 1 && level > curve.getJSONArray(i).getDoubleValue(0)) i++;
        double x0 = curve.getJSONArray(i - 1).getDoubleValue(0), y0 = curve.getJSONArray(i - 1).getDoubleValue(1);
        double x1 = curve.getJSONArray(i).getDoubleValue(0), y1 = curve.getJSONArray(i).getDoubleValue(1);
        return r2(Math.max(0, y0 + (y1 - y0) * (level - x0) / (x1 - x0)));
    }

    /** Reservoirs (code order) matching keyword, reservoirCode, cityID and townID. */
    private List<JSONObject> filter(Map<String, String> p) {
        String keyword = p.getOrDefault("keyword", "").trim().toUpperCase();
        String code = p.getOrDefault("reservoirCode", "").trim();
        boolean anyCode = code.isEmpty() || code.equals("0") || code.equals("null");
        int cityID = num(p.get("cityID")), townID = num(p.get("townID"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : reservoirs.values()) {
            JSONObject town = towns.get(r.getIntValue("townID"));
            if (!keyword.isEmpty() && !r.getString("name").toUpperCase().contains(keyword)
                    && !r.getString("code").toUpperCase().contains(keyword)) continue;
            if (!anyCode && !r.getString("code").equalsIgnoreCase(code)) continue;
            if (townID != 0 && r.getIntValue("townID") != townID) continue;
            if (cityID != 0 && (town == null || town.getIntValue("cityID") != cityID)) continue;
            out.add(r);
        }
        return out;
    }

    // ---------------------------------------------------------------- helpers

    private static <T> List<JSONObject> page(List<T> all, Map<String, String> p, int size, Function<T, JSONObject> toBean) {
        int from = Math.max(0, num(p.get("pageNum"))) * size;
        return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())).stream().map(toBean).collect(Collectors.toList());
    }

    /** A form number ("3", "12.5", "0") as int; 0 when absent, empty or not a number. */
    private static int num(String s) {
        try {
            return s == null || s.isBlank() ? 0 : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Double optDouble(String s) {
        return s == null || s.isBlank() ? null : Double.valueOf(s.trim());
    }

    private static double r2(double x) { return Math.round(x * 100) / 100.0; }

    /** An ordered JSON object from key, value, key, value... */
    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static JSONObject ok(String message, String key, Object value) {
        return obj("status", 1, "message", message, "data", key == null ? new JSONObject() : obj(key, value));
    }

    private static JSONObject fail(String message) {
        return obj("status", 0, "message", message, "data", new JSONObject());
    }
}
