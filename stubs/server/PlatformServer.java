// Stand-in for the video-surveillance platform server: the login, keep-alive, org tree, device and record endpoints, answered from stubs/server/platform.json.
package server;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A plain HTTP platform on the loopback. Login is the two-step digest of /admin/API/accounts/authorize
 * (a 401 challenge, then the signature); its token must come back in X-Token on every other call,
 * else the call is refused with HTTP 401, which the app's ResponseHelper turns into code 3.
 * Replies use the platform envelope: code 1000 on success, the answer in data.
 */
public class PlatformServer {
    private static final String DATA_FILE = "stubs/server/platform.json";
    private static final int SUCCESS = 1000;
    private static final int WRONG_USER_OR_PASSWORD = 2001;
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private final HttpServer http;
    private final JsonObject data;
    /**
     * Maps each token to its user. Entries leave only through endSessions, so tokens never expire
     * here, even though authorize reports a duration and a tokenRate.
     */
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    /**
     * Holds one pending randomKey per userName, and a new first step replaces it. The second step
     * removes it whether or not the signature matches, so each challenge can be tried only once.
     */
    private final Map<String, String> challenges = new ConcurrentHashMap<>();
    private final List<String> calls = new CopyOnWriteArrayList<>();

    private PlatformServer(JsonObject data) throws IOException {
        this.data = data;
        // Port 0 lets the system pick a free port, so callers must reach the server through
        // hostPort rather than a fixed port.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
    }

    public static PlatformServer start() {
        // The data file is read relative to the working directory. All later changes (added
        // records and devices, PTZ moves, sleep states) live only in this in-memory copy.
        try (Reader reader = new FileReader(DATA_FILE, StandardCharsets.UTF_8)) {
            PlatformServer server = new PlatformServer(JsonParser.parseReader(reader).getAsJsonObject());
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String hostPort() {
        return "127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The platform ends every open session, as on its restart: their tokens are refused from now on. */
    public void endSessions() {
        sessions.clear();
    }

    /** The calls made so far, each as "path body" in the order they came. */
    public List<String> asked() {
        return new ArrayList<>(calls);
    }

    /** Adds a record of the channel to the data, as a recorder would (times as "yyyy-MM-dd HH:mm:ss"). */
    public void addRecord(String channelId, String recordSource, String recordType, String startTime, String endTime) {
        JsonObject record = object("channelId", channelId, "recordSource", recordSource, "recordType", recordType,
                "streamType", "1", "startTime", startTime, "endTime", endTime);
        // fileLength is seconds × 100 × 1024. For example, a record from 10:00:00 to 10:01:00
        // gives 60 × 102400 = 6144000.
        record.addProperty("fileLength", String.valueOf((seconds(endTime) - seconds(startTime)) * 100 * 1024));
        data.getAsJsonArray("records").add(record);
    }

    /** Adds an online camera device with the given number of online video channels to an organisation, as an installer would. */
    public void addDevice(String code, String name, String orgCode, int channelCount) {
        JsonArray channels = new JsonArray();
        for (int i = 0; i < channelCount; i++) {
            // For device code "D1" with two channels, this gives channel codes "D1$1$0$0" and
            // "D1$1$0$1", named "<name> 01" and "<name> 02".
            channels.add(object("channelCode", code + "$1$0$" + i, "channelName", String.format("%s %02d", name, i + 1),
                    "channelSeq", String.valueOf(i), "status", "1", "cameraType", "1", "channelType", "1",
                    "remoteType", "1", "capability", "0"));
        }
        JsonObject unit = object("unitType", "1", "assistStream", "1");
        unit.add("channels", channels);
        JsonObject device = object("code", code, "sn", "SN" + code, "name", name, "status", "1", "orgCode", orgCode,
                "model", "NVR", "manufacturer", "Generic", "category", "1", "type", "6", "capability", "0");
        device.add("vks", new JsonArray());
        JsonArray units = new JsonArray();
        units.add(unit);
        device.add("units", units);
        data.getAsJsonArray("devices").add(device);
    }

    /** The tokens of the sessions open now. */
    public Set<String> sessionTokens() {
        return new HashSet<>(sessions.keySet());
    }

    /**
     * The web page's part before it calls the loginSuccess bridge handler: without a token, it logs in
     * with the JSON's userName and password over HTTP and fills token, ip and port.
     */
    public String pageLogin(String loginSuccessJson) {
        JsonObject info = JsonParser.parseString(loginSuccessJson).getAsJsonObject();
        // A non-empty token skips the HTTP login and returns the JSON unchanged.
        if (info.has("token") && !info.get("token").getAsString().isEmpty()) {
            return loginSuccessJson;
        }
        String userName = info.get("userName").getAsString();
        JsonObject first = new JsonObject();
        first.addProperty("userName", userName);
        first.addProperty("ipAddress", "");
        first.addProperty("clientType", "WEB");
        JsonObject challenge = post("/admin/API/accounts/authorize", first);
        String randomKey = challenge.get("randomKey").getAsString();
        JsonObject second = new JsonObject();
        second.addProperty("userName", userName);
        second.addProperty("randomKey", randomKey);
        second.addProperty("encryptType", challenge.get("encryptType").getAsString());
        second.addProperty("userType", "0");
        second.addProperty("clientType", "WEB");
        // This is the same signature that authorize checks: md5 of HA1, ':' and the randomKey of
        // the challenge just received.
        second.addProperty("signature", md5(ha1(userName, info.get("password").getAsString(),
                challenge.get("realm").getAsString()) + ":" + randomKey));
        JsonObject reply = post("/admin/API/accounts/authorize", second);
        if (reply.get("code").getAsInt() != SUCCESS) {
            throw new IllegalStateException("login refused: " + reply);
        }
        info.addProperty("token", reply.get("token").getAsString());
        info.addProperty("ip", "127.0.0.1");
        info.addProperty("port", String.valueOf(http.getAddress().getPort()));
        return info.toString();
    }

    private JsonObject post(String path, JsonObject body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://" + hostPort() + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // The first step of login answers with HTTP 401, so the challenge body has to be read
            // from the error stream.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            JsonObject body = readBody(exchange);
            // Every call is recorded before the token check, so refused calls also appear in
            // asked().
            calls.add(path + " " + body);
            if (path.equals("/videoService/version/")) {
                send(exchange, 200, data.getAsJsonObject("version"));
                return;
            }
            if (path.equals("/admin/API/accounts/authorize")) {
                authorize(exchange, body);
                return;
            }
            String token = exchange.getRequestHeaders().getFirst("X-Token");
            // Only the version and authorize paths above get through without a session token.
            JsonObject user = token == null ? null : sessions.get(token);
            if (user == null) {
                JsonObject refused = new JsonObject();
                refused.addProperty("desc", "token refused");
                send(exchange, 401, refused);
                return;
            }
            // Parameters are taken from a "data" wrapper when there is one, else from the top
            // level of the body.
            JsonObject param = body.has("data") ? body.getAsJsonObject("data") : body;
            JsonElement answer;
            // Splitting on '/' leaves an empty first segment. So in "/brms/api/v1.1/device/D1/..."
            // index 5 is "D1", and in ".../alarm/plan/source/C1/..." index 7 is "C1".
            String[] segments = path.split("/");
            if (path.matches("/brms/api/v1.1/alarm/plan/source/[^/]+/alarm-type/soft-trigger/list")) {
                send(exchange, 200, envelope(SUCCESS, softTriggers(channel(segments[7]))));
                return;
            }
            if (path.matches("/brms/api/v1.1/device/[^/]+/(sleep/request/confirm|ext/communication/info)")) {
                JsonObject device = device(segments[5]);
                // An unknown device code makes device() return null, and the later field read
                // throws. The catch below turns this into HTTP 400 with code 2.
                send(exchange, 200, envelope(SUCCESS, path.endsWith("info") ? energy(device) : confirmSleep(device, body)));
                return;
            }
            switch (path) {
                case "/admin/API/accounts/keepalive":
                    answer = null;
                    break;
                case "/admin/API/accounts/updateToken":
                    answer = updateToken(user, token, str(body, "signature"));
                    // A wrong signature is answered with HTTP 200 and code 2001, not with 401.
                    if (answer == null) {
                        send(exchange, 200, envelope(WRONG_USER_OR_PASSWORD, null));
                        return;
                    }
                    break;
                case "/brms/api/v1.1/license":
                    answer = data.get("license");
                    break;
                case "/admin/API/BRM/User/GetMenuRights":
                    JsonObject rights = new JsonObject();
                    rights.add("menuRights", user.get("menuRights"));
                    rights.add("forbiddenMenus", new JsonArray());
                    answer = rights;
                    break;
                case "/admin/API/BRM/Config/GetFunctionConfig":
                    answer = object("xmlData", data.get("functionConfig").getAsString());
                    break;
                case "/admin/API/BRM/Config/GetEmapInfo":
                    answer = data.get("emap");
                    break;
                case "/admin/API/BRM/User/GetUserData":
                    answer = object("fileData", viewXml(user));
                    break;
                case "/admin/API/tree/deviceOrg":
                    // This is the one endpoint whose parameter comes from the query string rather
                    // than the body.
                    answer = departments(query(exchange).getOrDefault("id", ""));
                    break;
                case "/admin/API/tree/devices":
                    answer = devices(param);
                    break;
                case "/admin/API/BRM/Device/GetCurrentMediaVK":
                    answer = currentVk(device(str(param, "deviceCode")));
                    break;
                case "/admin/API/BRM/Device/GetMediaVKs":
                    answer = vks(device(str(param, "deviceCode")), Long.parseLong(str(param, "startDate")),
                            Long.parseLong(str(param, "endDate")));
                    break;
                case "/admin/API/SS/Record/QueryRecords":
                    answer = records(param);
                    break;
                case "/admin/API/SS/Record/GetChannelMonthRecordStatus":
                    answer = monthStatus(param);
                    break;
                case "/admin/API/DMS/Ptz/OperateDirect":
                    // Command "1" starts moving in the given direction; any other command stops
                    // the camera by clearing "moving".
                    ptzChannel(param).addProperty("moving", "1".equals(str(param, "command")) ? str(param, "direct") : "");
                    answer = null;
                    break;
                case "/admin/API/DMS/Ptz/SitPosition":
                    ptzChannel(param).addProperty("moving", "sitPosition");
                    answer = null;
                    break;
                case "/admin/API/DMS/Ptz/GetPresetPoints":
                    answer = ptzChannel(param).getAsJsonArray("presets");
                    break;
                case "/admin/API/DMS/Ptz/OperatePresetPoint":
                    answer = locate(ptzChannel(param), str(param, "presetPointCode"));
                    break;
                case "/admin/API/DMS/Alarm/SetAlarmOutStatus":
                    answer = switchOutput(str(param, "channelId"), "4", str(param, "command"));
                    break;
                case "/brms/api/v1.1/device/channel/audio-light/regulate":
                    for (String code : strings(param.getAsJsonArray("channelIds"))) {
                        switchOutput(code, "18", str(param, "command"));
                    }
                    answer = null;
                    break;
                case "/brms/api/v1.1/alarm/soft-trigger/generate":
                    answer = softTriggerAlarm(param);
                    break;
                case "/admin/API/DMS/Device/TransportData":
                    answer = transport(device(str(param, "deviceCode")), JsonParser.parseString(str(param, "inputData")).getAsJsonObject());
                    break;
                case "/brms/api/v1.1/device/sleep/status/regulate/batch":
                    answer = regulateSleep(strings(param.getAsJsonArray("deviceCodes")), str(param, "command"));
                    break;
                default:
                    send(exchange, 404, envelope(404, null));
                    return;
            }
            send(exchange, 200, envelope(SUCCESS, answer));
        } catch (RuntimeException e) {
            // Any runtime failure lands here: a missing field, bad JSON, a refused PTZ or output
            // command, or an unknown code.
            send(exchange, 400, envelope(2, null));
        } finally {
            exchange.close();
        }
    }

    /** First step (no signature): a 401 challenge. Second step: the digest, answered with a token. */
    private void authorize(HttpExchange exchange, JsonObject body) throws IOException {
        String userName = str(body, "userName");
        String realm = data.get("realm").getAsString();
        if (!body.has("signature")) {
            String randomKey = UUID.randomUUID().toString().replace("-", "");
            challenges.put(userName, randomKey);
            send(exchange, 401, object("realm", realm, "randomKey", randomKey, "encryptType", "MD5"));
            return;
        }
        JsonObject user = user(userName);
        String randomKey = challenges.remove(userName);
        // An unknown user, a missing challenge, a different randomKey and a wrong digest all give
        // the same code 2001.
        if (user == null || randomKey == null || !randomKey.equals(str(body, "randomKey"))
                || !md5(ha1(user, realm) + ":" + randomKey).equals(str(body, "signature"))) {
            send(exchange, 200, envelope(WRONG_USER_OR_PASSWORD, null));
            return;
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        JsonObject session = data.getAsJsonObject("session");
        JsonObject reply = object("token", token, "userId", str(user, "userId"), "sipNum", str(user, "sipNum"),
                "reused", "0");
        reply.addProperty("code", SUCCESS);
        reply.addProperty("duration", session.get("duration").getAsInt());
        reply.addProperty("tokenRate", session.get("tokenRate").getAsInt());
        send(exchange, 200, reply);
    }

    /** A new token for the signature md5(HA1:token); the old one stays valid. */
    private JsonElement updateToken(JsonObject user, String token, String signature) {
        // Here the digest is salted with the caller's current token instead of a randomKey.
        if (!md5(ha1(user, data.get("realm").getAsString()) + ":" + token).equals(signature)) {
            return null;
        }
        String newToken = UUID.randomUUID().toString();
        sessions.put(newToken, user);
        return object("token", newToken);
    }

    /** The asked organisation (all of them for an empty id) first, then its descendants. */
    private JsonElement departments(String id) {
        JsonArray result = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("organizations")) {
            JsonObject org = element.getAsJsonObject();
            // With an empty id every organisation is returned in data order. Otherwise isWithin
            // keeps the asked one and all organisations below it.
            if (id.isEmpty() || isWithin(org, id)) {
                JsonObject department = object("code", str(org, "code"), "name", str(org, "name"),
                        "parentCode", str(org, "parentCode"));
                JsonArray devices = new JsonArray();
                for (JsonElement device : data.getAsJsonArray("devices")) {
                    if (str(device.getAsJsonObject(), "orgCode").equals(str(org, "code"))) {
                        devices.add(object("id", str(device.getAsJsonObject(), "code")));
                    }
                }
                JsonArray channels = new JsonArray();
                if (org.has("channels")) {
                    for (String channel : strings(org.getAsJsonArray("channels"))) {
                        channels.add(object("id", channel));
                    }
                }
                department.add("device", devices);
                department.add("channel", channels);
                // The asked organisation is put at the front even when it comes later in the data.
                // For example, data order [B (parent A), A] asked for A gives [A, B].
                if (str(org, "code").equals(id)) {
                    JsonArray first = new JsonArray();
                    first.add(department);
                    first.addAll(result);
                    result = first;
                } else {
                    result.add(department);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("departments", result);
        return answer;
    }

    private boolean isWithin(JsonObject org, String ancestor) {
        // The walk climbs through parentCode until no organisation has that code. At the root, str
        // gives "" and the lookup finds nothing.
        for (JsonObject at = org; at != null; at = organization(str(at, "parentCode"))) {
            if (str(at, "code").equals(ancestor)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject organization(String code) {
        return find(data.getAsJsonArray("organizations"), "code", code);
    }

    /** The devices named in deviceCodes, else those of orgCode. */
    private JsonElement devices(JsonObject param) {
        List<String> codes = param.has("deviceCodes") ? strings(param.getAsJsonArray("deviceCodes")) : new ArrayList<>();
        JsonArray devices = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("devices")) {
            JsonObject device = element.getAsJsonObject();
            // && binds tighter than ||, so a non-empty deviceCodes list decides alone and orgCode
            // is used only without it. The copy drops "vks" so the keys stay out of the tree.
            if (codes.contains(str(device, "code")) || codes.isEmpty() && str(device, "orgCode").equals(str(param, "orgCode"))) {
                JsonObject copy = device.deepCopy();
                copy.remove("vks");
                devices.add(copy);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("devices", devices);
        return answer;
    }

    /** The channel of that code on any device; null for an unknown code. */
    private JsonObject channel(String code) {
        JsonObject unit = unitOf(code);
        return unit == null ? null : find(unit.getAsJsonArray("channels"), "channelCode", code);
    }

    private JsonObject unitOf(String channelCode) {
        for (JsonElement device : data.getAsJsonArray("devices")) {
            for (JsonElement unit : device.getAsJsonObject().getAsJsonArray("units")) {
                if (find(unit.getAsJsonObject().getAsJsonArray("channels"), "channelCode", channelCode) != null) {
                    return unit.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The asked channel when it is a PTZ camera (camera type 2); else the command is refused. */
    private JsonObject ptzChannel(JsonObject param) {
        JsonObject channel = channel(str(param, "channelId"));
        if (channel == null || !"2".equals(str(channel, "cameraType"))) {
            throw new IllegalArgumentException("no PTZ channel " + str(param, "channelId"));
        }
        return channel;
    }

    /** Turns the camera to one of its presets: the channel's position becomes that preset. */
    private JsonElement locate(JsonObject channel, String code) {
        if (find(channel.getAsJsonArray("presets"), "code", code) == null) {
            throw new IllegalArgumentException("no preset " + code);
        }
        channel.addProperty("position", code);
        return null;
    }

    /** Sets an output channel (unit 4: alarm output, unit 18: sound and light) on or off by the command. */
    private JsonElement switchOutput(String code, String unitType, String command) {
        JsonObject unit = unitOf(code);
        if (unit == null || !str(unit, "unitType").equals(unitType)) {
            throw new IllegalArgumentException("no output channel " + code);
        }
        find(unit.getAsJsonArray("channels"), "channelCode", code).addProperty("output", command);
        return object("result", "1");
    }

    private JsonElement softTriggers(JsonObject channel) {
        JsonObject answer = new JsonObject();
        answer.add("results", channel == null || !channel.has("softTriggers") ? new JsonArray() : channel.getAsJsonArray("softTriggers"));
        return answer;
    }

    /** A soft-trigger alarm of one of the source's types joins the platform's alarms. */
    private JsonElement softTriggerAlarm(JsonObject param) {
        JsonObject channel = channel(str(param, "sourceCode"));
        if (channel == null || find(channel.getAsJsonArray("softTriggers"), "alarmTypeId", str(param, "alarmTypeId")) == null) {
            throw new IllegalArgumentException("no such soft trigger");
        }
        if (!data.has("alarms")) {
            data.add("alarms", new JsonArray());
        }
        data.getAsJsonArray("alarms").add(object("sourceCode", str(param, "sourceCode"),
                "alarmTypeId", str(param, "alarmTypeId"), "remark", str(param, "remark")));
        return null;
    }

    /** Passes a device call on to the device: dev.getPointTemper answers the channel's temperature. */
    private JsonElement transport(JsonObject device, JsonObject input) {
        JsonObject params = input.getAsJsonObject("params");
        JsonObject channel = null;
        for (JsonElement unit : device.getAsJsonArray("units")) {
            for (JsonElement element : unit.getAsJsonObject().getAsJsonArray("channels")) {
                // ChnlNo is compared with channelSeq across all units of the device, and a later
                // match replaces an earlier one.
                if (str(element.getAsJsonObject(), "channelSeq").equals(params.get("ChnlNo").getAsString())) {
                    channel = element.getAsJsonObject();
                }
            }
        }
        JsonObject output = new JsonObject();
        output.addProperty("id", input.get("id").getAsString());
        // result is true only for dev.getPointTemper. The temperature params are still added for
        // any method on a channel that has one.
        output.addProperty("result", channel != null && channel.has("temperature") && "dev.getPointTemper".equals(str(input, "method")));
        if (channel != null && channel.has("temperature")) {
            JsonObject temper = new JsonObject();
            temper.add("TemperAver", channel.get("temperature"));
            temper.addProperty("TemperUnit", 0);
            output.add("params", temper);
        }
        return object("outputData", output.toString());
    }

    private JsonElement energy(JsonObject device) {
        return object("deviceCode", str(device, "code"), "signalIntensity", str(device, "signalIntensity"),
                "electricQuantity", str(device, "electricQuantity"));
    }

    /** The user's answer to a device's sleep request: 2 lets it sleep now, 1 asks again after the reminder's minutes. */
    private JsonElement confirmSleep(JsonObject device, JsonObject body) {
        device.addProperty("sleepAnswer", str(body, "command"));
        device.addProperty("sleepDelay", str(body, "delayedReminder"));
        // Only command "2" changes the status, to "2"; other answers are just stored together with
        // their delay.
        if ("2".equals(str(body, "command"))) {
            device.addProperty("status", "2");
        }
        return null;
    }

    /** Command 1 wakes the devices (online), 0 puts them to sleep; each result is 1 for a known device. */
    private JsonElement regulateSleep(List<String> codes, String command) {
        JsonArray results = new JsonArray();
        for (String code : codes) {
            JsonObject device = device(code);
            if (device != null) {
                device.addProperty("status", "1".equals(command) ? "1" : "2");
            }
            results.add(object("deviceCode", code, "result", device == null ? "0" : "1"));
        }
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        return answer;
    }

    private JsonObject device(String code) {
        return find(data.getAsJsonArray("devices"), "code", code);
    }

    private JsonElement currentVk(JsonObject device) {
        JsonArray vks = device == null ? new JsonArray() : device.getAsJsonArray("vks");
        // The last key in the array counts as current. Without a device or keys the answer is
        // null, and envelope then leaves out "data".
        return vks.size() == 0 ? null : vks.get(vks.size() - 1);
    }

    /** The keys in force during [start, end]: the last one made before start, and those made within. */
    private JsonElement vks(JsonObject device, long start, long end) {
        JsonArray result = new JsonArray();
        if (device != null) {
            for (JsonElement vk : device.getAsJsonArray("vks")) {
                long created = Long.parseLong(str(vk.getAsJsonObject(), "createDate"));
                // This relies on the keys being in createDate order. For keys made at 100, 200 and
                // 300, asked for [250, 400]: 100 and 200 each restart the list, and 300 is added,
                // giving [200, 300].
                if (created <= start) {
                    result = new JsonArray();
                }
                if (created <= end) {
                    result.add(vk);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("vks", result);
        return answer;
    }

    /** The channel's records overlapping [startTime, endTime] (seconds), in time order, their times in seconds. */
    private JsonElement records(JsonObject param) {
        long start = Long.parseLong(str(param, "startTime"));
        long end = Long.parseLong(str(param, "endTime"));
        JsonArray result = new JsonArray();
        List<JsonObject> records = matchingRecords(param);
        // Comparing the strings sorts by time, because "yyyy-MM-dd HH:mm:ss" has a fixed width.
        records.sort((a, b) -> str(a, "startTime").compareTo(str(b, "startTime")));
        for (JsonObject record : records) {
            long from = seconds(str(record, "startTime"));
            long to = seconds(str(record, "endTime"));
            // Both ends are inclusive. A record that ends exactly at the asked start still counts.
            if (from <= end && to >= start) {
                JsonObject copy = record.deepCopy();
                copy.addProperty("startTime", from);
                copy.addProperty("endTime", to);
                result.add(copy);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("records", result);
        return answer;
    }

    /** For the month holding "month" (seconds): one character per day, '1' where the channel has a record that day. */
    private JsonElement monthStatus(JsonObject param) {
        Calendar calendar = Calendar.getInstance();
        // "month" is in seconds, and the default time zone decides which month and how many days
        // it has.
        calendar.setTimeInMillis(Long.parseLong(str(param, "month")) * 1000);
        String month = String.format("%tY-%<tm", calendar);
        char[] days = new char[calendar.getActualMaximum(Calendar.DAY_OF_MONTH)];
        Arrays.fill(days, '0');
        for (JsonObject record : matchingRecords(param)) {
            String from = str(record, "startTime");
            String to = str(record, "endTime");
            for (int day = 1; day <= days.length; day++) {
                String date = String.format("%s-%02d", month, day);
                // Only the "yyyy-MM-dd" prefixes are compared. A record from day 3 at 23:50 to day
                // 4 at 00:10 marks both day 3 and day 4.
                if (from.substring(0, 10).compareTo(date) <= 0 && to.substring(0, 10).compareTo(date) >= 0) {
                    days[day - 1] = '1';
                }
            }
        }
        return new JsonPrimitive(new String(days));
    }

    /** Records of param's channelId, of its recordSource, recordType and streamType where these aren't 0 (all). */
    private List<JsonObject> matchingRecords(JsonObject param) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("records")) {
            JsonObject record = element.getAsJsonObject();
            if (str(record, "channelId").equals(str(param, "channelId")) && matches(record, param, "recordSource")
                    && matches(record, param, "recordType") && matches(record, param, "streamType")) {
                result.add(record);
            }
        }
        return result;
    }

    private static boolean matches(JsonObject record, JsonObject param, String key) {
        String asked = str(param, key);
        // A missing, empty or "0" parameter matches every record.
        return asked.isEmpty() || asked.equals("0") || asked.equals(str(record, key));
    }

    /** The user's views as view.xml: a Group per folder of views, a Device per view holding its Channels. */
    private String viewXml(JsonObject user) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Group id=\"view\" name=\"\">\n");
        appendViews(xml, "view", user.getAsJsonArray("views"));
        return xml.append("</Group>\n").toString();
    }

    private void appendViews(StringBuilder xml, String parentId, JsonArray views) {
        for (int i = 0; i < views.size(); i++) {
            JsonObject view = views.get(i).getAsJsonObject();
            // Ids nest by position: "view-1", then "view-1-2" for the second view inside it.
            String id = parentId + "-" + (i + 1);
            String tag = view.has("views") ? "Group" : "Device";
            xml.append("<").append(tag).append(" id=\"").append(id).append("\" name=\"").append(escape(str(view, "name"))).append("\">\n");
            if (view.has("views")) {
                appendViews(xml, id, view.getAsJsonArray("views"));
            }
            List<String> channels = view.has("channels") ? strings(view.getAsJsonArray("channels")) : new ArrayList<>();
            for (JsonElement deviceElement : data.getAsJsonArray("devices")) {
                for (JsonElement unit : deviceElement.getAsJsonObject().getAsJsonArray("units")) {
                    for (JsonElement channelElement : unit.getAsJsonObject().getAsJsonArray("channels")) {
                        JsonObject channel = channelElement.getAsJsonObject();
                        // Channels come out in data order, not in the view's order. Codes that
                        // match no channel are left out.
                        if (channels.contains(str(channel, "channelCode"))) {
                            xml.append("<Channel id=\"").append(escape(str(channel, "channelCode")))
                                    .append("\" name=\"").append(escape(str(channel, "channelName")))
                                    .append("\" status=\"").append(str(channel, "status")).append("\"/>\n");
                        }
                    }
                }
            }
            xml.append("</").append(tag).append(">\n");
        }
    }

    private JsonObject user(String userName) {
        return find(data.getAsJsonArray("users"), "userName", userName);
    }

    /** HA1 of the login digest, as the app's SigUtils.sign makes it. */
    private static String ha1(JsonObject user, String realm) {
        return ha1(str(user, "userName"), str(user, "password"), realm);
    }

    private static String ha1(String userName, String password, String realm) {
        return md5(userName + ":" + realm + ":" + md5(md5(userName + md5(password))));
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // This gives lower-case hex, so signatures must be sent in lower case to match.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static long seconds(String time) {
        try {
            return new SimpleDateFormat(TIME_FORMAT).parse(time).getTime() / 1000;
        } catch (ParseException e) {
            throw new IllegalArgumentException(time, e);
        }
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            if (str(element.getAsJsonObject(), key).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        // A missing key and a JSON null both read as "", so callers never get null.
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static List<String> strings(JsonArray array) {
        List<String> result = new ArrayList<>();
        array.forEach(element -> result.add(element.getAsString()));
        return result;
    }

    private static JsonObject object(String... keysAndValues) {
        JsonObject object = new JsonObject();
        // Arguments are taken as key, value pairs. An odd count throws on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return object;
    }

    private static JsonObject envelope(int code, JsonElement answer) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("desc", code == SUCCESS ? "Success" : "Failed");
        if (answer != null) {
            envelope.add("data", answer);
        }
        return envelope;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        // An empty body becomes an empty object, so calls without a body get through the lookups
        // above.
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                // Pairs without '=' or with an empty name are skipped, and for a repeated name the
                // first value is kept.
                if (eq > 0) {
                    query.putIfAbsent(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, JsonObject reply) throws IOException {
        byte[] bytes = new GsonBuilder().disableHtmlEscaping().create().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }
}
