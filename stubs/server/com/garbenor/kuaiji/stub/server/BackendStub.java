package com.garbenor.kuaiji.stub.server;

import com.garbenor.kuaiji.common.enums.ResponseExceptionEnum;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the app's backend, listening on 127.0.0.1:18080 (the app's base URL setting).
 * Every reply is computed from the request and the in-memory state, which starts from
 * stubs/server/seed.json on each {@link #start()}. Replies are {"code":0,"msg":...,"data":...};
 * failures carry a {@link ResponseExceptionEnum} code and message. Each request logs one line.
 * <p>
 * An endpoint is one handler method registered under its path in the constructor. Every path
 * except those in {@link #NO_TOKEN} needs the header "token" (1003 when missing, 1004 when this
 * run never issued it); {@link #currentUser} also needs the token bound to a user (1005).
 */
public class BackendStub {
    public static final int PORT = 18080;
    public static final String BASE_URL = "http://localhost:" + PORT + "/";
    /** Files it holds are served by GET under this path; seed photos point here. */
    static final String FILES = "files/";
    static final String SEED_FILE = "stubs/server/seed.json";
    private static final Set<String> NO_TOKEN = Collections.singleton("getToken");
    /** Profile fields user/editUserInfo sets, as numbers or as text. */
    private static final Set<String> NUMBER_FIELDS = new HashSet<>(Arrays.asList("birthday", "height", "soundTime", "autoHelloContentId"));
    private static final Set<String> TEXT_FIELDS = new HashSet<>(Arrays.asList("nickname", "wxAccount", "photos", "profession",
            "xueli", "characterLabel", "shadowLoverTypeDesc", "shadowLoverIntroduct", "soundUrl"));
    /** Held so the level set on MockWebServer's own per-request logger stays set. */
    private static final Logger MOCK_LOGGER = Logger.getLogger(MockWebServer.class.getName());

    /** One endpoint: computes the reply from the request and the state, or throws Failure. */
    interface Handler {
        Reply handle(StubRequest request) throws Failure;
    }

    /** A successful reply's data and message. */
    static class Reply {
        final Object data;
        final String msg;

        Reply(Object data, String msg) {
            this.data = data;
            this.msg = msg;
        }
    }

    /** A failed request: the reply carries the code and message of the given enum constant. */
    static class Failure extends Exception {
        final int code;

        Failure(ResponseExceptionEnum reason) {
            super(reason.getMsg());
            code = reason.getCode();
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final MockWebServer server = new MockWebServer();
    private final Map<String, Handler> handlers = new HashMap<>();

    private final JsonObject systemConfig;
    private final Map<Long, JsonObject> users = new TreeMap<>();
    /** Token to the id of the user it is bound to; null for an anonymous token. */
    private final Map<String, Long> tokens = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private String lastSmsCode;
    /** Path under {@link #FILES} to its content type and bytes. */
    private final Map<String, String> fileTypes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<String> requestLog = new ArrayList<>();
    private final Set<String> refused = new HashSet<>();

    private BackendStub(JsonObject seed) {
        systemConfig = seed.getAsJsonObject("systemConfig");
        for (JsonElement user : seed.getAsJsonArray("users")) {
            JsonObject u = user.getAsJsonObject();
            users.put(u.get("id").getAsLong(), u);
            for (JsonElement photo : JsonParser.parseString(u.get("photos").getAsString()).getAsJsonArray()) {
                String url = photo.getAsString();
                if (url.startsWith(BASE_URL + FILES)) {
                    storeFile(url.substring(BASE_URL.length()), "image/png", placeholderPng(url));
                }
            }
        }

        // pages the app shows in its web view (agreements, about us)
        for (Map.Entry<String, JsonElement> page : seed.getAsJsonObject("pages").entrySet()) {
            storeFile(page.getKey(), "text/html; charset=utf-8", page.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        }

        handlers.put("getToken", this::getToken);
        handlers.put("systemConfig", this::systemConfig);
        handlers.put("user/userInfo", this::userInfo);
        handlers.put("getVerify", this::getVerify);
        handlers.put("login", this::login);
        handlers.put("getAlipayAuthInfo", this::getAlipayAuthInfo);
        handlers.put("loginByAlipay", this::loginByAlipay);
        handlers.put("loginByWechat", this::loginByWechat);
        handlers.put("loginOneKey", this::loginOneKey);
        handlers.put("user/completeUserInfoBase", this::completeUserInfoBase);
        handlers.put("user/completeUserInfoDetailOne", this::completeUserInfoDetailOne);
        handlers.put("user/completeUserInfoDetailTwo", this::completeUserInfoDetailTwo);
        handlers.put("user/editUserInfo", this::editUserInfo);
        handlers.put("batchImageConvertUrl", this::batchImageConvertUrl);
        handlers.put("nearbyInterest", this::nearbyInterest);
        handlers.put("nearbySkilled", this::nearbySkilled);
        handlers.put("user/signUp", this::signUp);
        handlers.put("nearbyGoldServicer", this::nearbyGoldServicer);
        handlers.put("getShadowLoverList", this::getShadowLoverList);
        handlers.put("getVideoList", this::getVideoList);
        handlers.put("getBeautifulPicList", this::getBeautifulPicList);
        loadPagesSeed(seed);
    }

    /**
     * Starts a stand-in with fresh state from the seed file (path relative to the working
     * directory, the project root under Maven).
     */
    public static BackendStub start() {
        try {
            String seed = new String(Files.readAllBytes(Paths.get(SEED_FILE)), StandardCharsets.UTF_8);
            BackendStub stub = new BackendStub(JsonParser.parseString(seed).getAsJsonObject());
            MOCK_LOGGER.setLevel(Level.WARNING);
            stub.server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return stub.dispatch(request);
                }
            });
            stub.server.start(InetAddress.getByName("127.0.0.1"), PORT);
            stub.log("listening on " + BASE_URL);
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- endpoints ----

    /**
     * data = a new token. With the id of a known user the token is bound to that user; without
     * userId, or with an id no user has, the token is anonymous (the reply is still 0, so a
     * removed user's device simply continues logged out).
     */
    private Reply getToken(StubRequest request) throws Failure {
        Long userId = request.longField("userId");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId != null && users.containsKey(userId) ? userId : null);
        return ok(token);
    }

    private Reply systemConfig(StubRequest request) {
        return ok(systemConfig);
    }

    private Reply userInfo(StubRequest request) throws Failure {
        return ok(currentUser(request));
    }

    // ---- login and onboarding ----

    /** "Sends" a code to an 11-digit mobile number starting with 1 (105 otherwise). */
    private Reply getVerify(StubRequest request) throws Failure {
        String mobile = request.required("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Failure(ResponseExceptionEnum.PARAM_ERROR);
        }
        sendSmsCode(mobile);
        return ok(null, "验证码已发送");
    }

    /**
     * Logs in with the code last sent to the mobile (1002 for any other code; a code works once).
     * A number no user has becomes a new user. The request's token is bound to the user.
     */
    private Reply login(StubRequest request) throws Failure {
        String mobile = request.required("mobile");
        if (!request.required("verifycode").equals(smsCodes.get(mobile))) {
            throw new Failure(ResponseExceptionEnum.VERIFY_CODE_ERROR);
        }
        smsCodes.remove(mobile);
        JsonObject user = null;
        for (JsonObject u : users.values()) {
            if (u.has("mobile") && mobile.equals(u.get("mobile").getAsString())) {
                user = u;
            }
        }
        if (user == null) {
            long id = Collections.max(users.keySet()) + 1;
            user = new JsonObject();
            user.addProperty("id", id);
            user.addProperty("mobile", mobile);
            user.addProperty("gender", 0);
            user.addProperty("vipGrade", 0);
            user.addProperty("creditScore", 100.0);
            user.addProperty("balance", 0.0);
            user.addProperty("timIdentity", String.valueOf(id));
            user.addProperty("timUserSign", UUID.randomUUID().toString().replace("-", ""));
            user.addProperty("invitationCode", "A" + id);
            users.put(id, user);
        }
        tokens.put(request.token, user.get("id").getAsLong());
        return ok(user);
    }

    /** data = the auth info string the Alipay SDK signs in with, for this request. */
    private Reply getAlipayAuthInfo(StubRequest request) {
        return ok("scope=kuaijie&target_id=" + UUID.randomUUID().toString().replace("-", ""));
    }

    /** The Alipay, WeChat and carrier services that would confirm these sign-ins are not here. */
    private Reply loginByAlipay(StubRequest request) throws Failure {
        throw new Failure(ResponseExceptionEnum.ALIPAY_GET_TOKEN_ERROR);
    }

    private Reply loginByWechat(StubRequest request) throws Failure {
        throw new Failure(ResponseExceptionEnum.WECHAT_NOT_BINDING);
    }

    private Reply loginOneKey(StubRequest request) throws Failure {
        throw new Failure(ResponseExceptionEnum.ONE_KEY_LOGIN_GET_MOBILE_FAILE);
    }

    private Reply completeUserInfoBase(StubRequest request) throws Failure {
        JsonObject user = currentUser(request);
        user.addProperty("gender", gender(request));
        user.addProperty("nickname", request.required("nickname"));
        return ok(user);
    }

    private Reply completeUserInfoDetailOne(StubRequest request) throws Failure {
        JsonObject user = currentUser(request);
        user.addProperty("gender", gender(request));
        for (String field : new String[]{"nickname", "photos", "profession", "xueli"}) {
            user.addProperty(field, request.required(field));
        }
        return ok(user);
    }

    /** birthday holds the age, as the app's pickers send it; wxAccount may be left out. */
    private Reply completeUserInfoDetailTwo(StubRequest request) throws Failure {
        JsonObject user = currentUser(request);
        Integer birthday = request.intField("birthday");
        Integer height = request.intField("height");
        if (birthday == null || height == null) {
            throw new Failure(ResponseExceptionEnum.NULL_PARAM_ERROR);
        }
        user.addProperty("birthday", birthday);
        user.addProperty("height", height);
        user.addProperty("characterLabel", request.required("character"));
        if (request.field("wxAccount") != null) {
            user.addProperty("wxAccount", request.field("wxAccount"));
        }
        return ok(user);
    }

    /** Sets one field of the user's profile (1013 for a field that can't be edited this way). */
    private Reply editUserInfo(StubRequest request) throws Failure {
        JsonObject user = currentUser(request);
        String field = request.required("fieldName");
        if (NUMBER_FIELDS.contains(field)) {
            Long value = request.longField("filedValue");
            if (value == null) {
                throw new Failure(ResponseExceptionEnum.NULL_PARAM_ERROR);
            }
            user.addProperty(field, value);
        } else if (TEXT_FIELDS.contains(field)) {
            user.addProperty(field, request.required("filedValue"));
        } else {
            throw new Failure(ResponseExceptionEnum.EDIT_USERINFO_ILLEGAL);
        }
        return ok(user);
    }

    /** Stores each uploaded file; data = their URLs in upload order. */
    private Reply batchImageConvertUrl(StubRequest request) throws Failure {
        if (request.files.isEmpty()) {
            throw new Failure(ResponseExceptionEnum.NULL_PARAM_ERROR);
        }
        List<String> urls = new ArrayList<>();
        for (StubRequest.FilePart file : request.files) {
            String name = file.fileName == null ? "" : file.fileName;
            String path = FILES + UUID.randomUUID().toString().replace("-", "") + name.substring(Math.max(0, name.lastIndexOf('.')));
            urls.add(storeFile(path, file.contentType, file.bytes));
        }
        return ok(urls);
    }

    /** The request's gender: 1 (boy) or 2 (girl); 1012 otherwise. */
    private static int gender(StubRequest request) throws Failure {
        Integer gender = request.intField("gender");
        if (gender == null || gender < 1 || gender > 2) {
            throw new Failure(ResponseExceptionEnum.GENDER_ILLEGAL);
        }
        return gender;
    }

    // ---- home pages (interest feed, shadow lovers, gold service, play) ----

    private static final int PAGES_PAGE_SIZE = 20;
    /** Published skills (type 1) and interests (type 2); goldService 1 marks a gold-service offer. */
    private final List<JsonObject> publishContents = new ArrayList<>();
    /** Short videos: videoId, userId, videoUrl, videoCoverUrl. */
    private final List<JsonObject> littleVideos = new ArrayList<>();
    private final List<JsonObject> beautifulPics = new ArrayList<>();
    /** Invitations made with user/signUp, in the order made. */
    private final List<JsonObject> invitations = new ArrayList<>();

    /** Takes the seed's content lists and serves their pictures and the users' voice clips. */
    private void loadPagesSeed(JsonObject seed) {
        for (JsonElement e : seed.getAsJsonArray("publishContents")) {
            publishContents.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("littleVideos")) {
            littleVideos.add(e.getAsJsonObject());
            servePlaceholder(e.getAsJsonObject().get("videoCoverUrl").getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("beautifulPics")) {
            beautifulPics.add(e.getAsJsonObject());
            for (JsonElement url : JsonParser.parseString(e.getAsJsonObject().get("picUrls").getAsString()).getAsJsonArray()) {
                servePlaceholder(url.getAsString());
            }
        }
        for (JsonObject u : users.values()) {
            if (u.has("soundUrl") && u.get("soundUrl").getAsString().startsWith(BASE_URL + FILES)) {
                storeFile(u.get("soundUrl").getAsString().substring(BASE_URL.length()), "audio/wav", silentWav(u.get("soundTime").getAsInt()));
            }
        }
    }

    private void servePlaceholder(String url) {
        if (url.startsWith(BASE_URL + FILES)) {
            storeFile(url.substring(BASE_URL.length()), "image/png", placeholderPng(url));
        }
    }

    /**
     * data = page pageIndex of others' interests, nearest first; category (3333 or 0 = all),
     * distance (km, 0 = any), vipGrade (0 any, 3 any VIP, else that grade), hasWelcomeGift (1 = gifts
     * left) and contentId (0 = any) filter.
     */
    private Reply nearbyInterest(StubRequest request) throws Failure {
        int vipGrade = pagesRequired(request.intField("vipGrade"));
        boolean gift = pagesRequired(request.intField("hasWelcomeGift")) == 1;
        return ok(nearbyContents(request, 2, Collections.emptySet(), c -> {
            int grade = c.has("vipGrade") ? c.get("vipGrade").getAsInt() : 0;
            return (vipGrade == 0 || (vipGrade == 3 ? grade > 0 : grade == vipGrade))
                    && (!gift || c.has("welcomeGiftRemainderCount") && c.get("welcomeGiftRemainderCount").getAsInt() > 0);
        }));
    }

    /**
     * data = page pageIndex of others' skills, nearest first, leaving out the publish ids in
     * servicerPublishIds; isCertificate 1 keeps certified users only. Other filters as nearbyInterest.
     */
    private Reply nearbySkilled(StubRequest request) throws Failure {
        boolean certified = pagesRequired(request.intField("isCertificate")) == 1;
        return ok(nearbyContents(request, 1, jsonIds(request.field("servicerPublishIds")),
                c -> !certified || c.has("hasCertificate") && c.get("hasCertificate").getAsInt() == 1));
    }

    /**
     * data = page pageIndex of gold-service offers by others, nearest first, leaving out the users
     * in hasServicerUserIds; canVoice 1 keeps those that take voice calls.
     */
    private Reply nearbyGoldServicer(StubRequest request) throws Failure {
        boolean voice = pagesRequired(request.intField("canVoice")) == 1;
        Set<Long> left = jsonIds(request.field("hasServicerUserIds"));
        return ok(nearbyContents(request, 1, Collections.emptySet(), c -> c.has("goldService") && c.get("goldService").getAsInt() == 1
                && !left.contains(c.get("userId").getAsLong()) && (!voice || c.has("canVoice") && c.get("canVoice").getAsInt() == 1)));
    }

    /**
     * The page of contents of the type, not the current user's nor in leftIds, that pass the
     * request's category / distance / contentId filters and the given test; each with its
     * publisher's public profile.
     */
    private List<JsonObject> nearbyContents(StubRequest request, int type, Set<Long> leftIds,
                                            java.util.function.Predicate<JsonObject> test) throws Failure {
        double latitude = pagesRequired(request.doubleField("latitude"));
        double longitude = pagesRequired(request.doubleField("longitude"));
        Long category = request.longField("category");
        Double distance = request.doubleField("distance");
        Integer contentId = request.intField("contentId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject content : publishContents) {
            JsonObject user = users.get(content.get("userId").getAsLong());
            if (content.get("type").getAsInt() != type || user == null || user.get("id").getAsLong() == (request.userId == null ? 0 : request.userId)
                    || leftIds.contains(content.get("id").getAsLong())) {
                continue;
            }
            JsonObject c = publicProfile(user);
            c.remove("id");
            c.addProperty("orderCount", c.has("orderCount") ? c.get("orderCount").getAsInt() : 0);
            c.addProperty("soundTime", c.has("soundTime") ? c.get("soundTime").getAsInt() : 0);
            for (Map.Entry<String, JsonElement> field : content.entrySet()) {
                c.add(field.getKey(), field.getValue());
            }
            if ((category == null || category == 0 || category == 3333 || category == c.get("categoryId").getAsLong())
                    && (distance == null || distance <= 0 || kmTo(c, latitude, longitude) <= distance)
                    && (contentId == null || contentId == 0 || contentId == c.get("contentId").getAsInt())
                    && test.test(c)) {
                found.add(c);
            }
        }
        found.sort((a, b) -> Double.compare(kmTo(a, latitude, longitude), kmTo(b, latitude, longitude)));
        return page(found, request);
    }

    /** Invites the target user with the content; data = the sign-up (1094 for oneself, 1161 twice). */
    private Reply signUp(StubRequest request) throws Failure {
        JsonObject user = currentUser(request);
        Long targetId = request.longField("targetUserId");
        JsonObject target = targetId == null ? null : users.get(targetId);
        if (target == null) {
            throw new Failure(ResponseExceptionEnum.NO_AVAILABLE_USER);
        }
        if (targetId.equals(request.userId)) {
            throw new Failure(ResponseExceptionEnum.SIGN_UP_NOT_SELF);
        }
        for (JsonObject invitation : invitations) {
            if (invitation.get("userId").getAsLong() == request.userId && invitation.get("targetId").getAsLong() == targetId) {
                throw new Failure(ResponseExceptionEnum.SIGN_UP_HAS_EXIST);
            }
        }
        JsonObject signUp = new JsonObject();
        signUp.addProperty("id", invitations.size() + 1L);
        signUp.addProperty("userId", user.get("id").getAsLong());
        signUp.addProperty("targetId", targetId);
        signUp.addProperty("publishContent", request.required("content"));
        signUp.addProperty("signUpType", 0);
        for (String field : new String[]{"nickname", "photos", "gender", "birthday", "vipGrade", "creditScore", "latitude", "longitude"}) {
            if (target.has(field)) {
                signUp.add("target" + Character.toUpperCase(field.charAt(0)) + field.substring(1), target.get(field));
            }
        }
        signUp.addProperty("userHasRead", 1);
        signUp.addProperty("targetHasRead", 0);
        invitations.add(signUp);
        return ok(signUp, "邀请已发送");
    }

    /**
     * data = page pageIndex of the users who describe themselves as a shadow lover (a
     * shadowLoverTypeDesc), nearest first, leaving out the current user and hasServicerUserIds.
     */
    private Reply getShadowLoverList(StubRequest request) throws Failure {
        double latitude = pagesRequired(request.doubleField("latitude"));
        double longitude = pagesRequired(request.doubleField("longitude"));
        Set<Long> left = jsonIds(request.field("hasServicerUserIds"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : users.values()) {
            long id = u.get("id").getAsLong();
            if (u.has("shadowLoverTypeDesc") && u.has("latitude") && !left.contains(id) && !Long.valueOf(id).equals(request.userId)) {
                found.add(publicProfile(u));
            }
        }
        found.sort((a, b) -> Double.compare(kmTo(a, latitude, longitude), kmTo(b, latitude, longitude)));
        return ok(page(found, request));
    }

    /** data = page pageIndex of the videos, newest (last added) first, in the list player's shape. */
    private Reply getVideoList(StubRequest request) throws Failure {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject v : littleVideos) {
            JsonObject bean = new JsonObject();
            bean.add("id", v.get("videoId"));
            bean.add("videoId", v.get("videoId"));
            bean.add("videoUrl", v.get("videoUrl"));
            bean.add("coverUrl", v.get("videoCoverUrl"));
            bean.add("firstFrameUrl", v.get("videoCoverUrl"));
            bean.addProperty("censorStatus", "success");
            bean.addProperty("status", "success");
            found.add(0, bean);
        }
        return ok(page(found, request));
    }

    /** data = page pageIndex of the picture sets, newest (last added) first. */
    private Reply getBeautifulPicList(StubRequest request) throws Failure {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject pic : beautifulPics) {
            found.add(0, pic);
        }
        return ok(page(found, request));
    }

    /** Entries of page pageIndex (from 1, 20 a page); 107 for a page below 1. */
    private static List<JsonObject> page(List<JsonObject> all, StubRequest request) throws Failure {
        int pageIndex = pagesRequired(request.intField("pageIndex"));
        if (pageIndex < 1) {
            throw new Failure(ResponseExceptionEnum.PAGEINDEX_ERROR);
        }
        int from = Math.min(all.size(), (pageIndex - 1) * PAGES_PAGE_SIZE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGES_PAGE_SIZE)));
    }

    private static <T> T pagesRequired(T value) throws Failure {
        if (value == null) {
            throw new Failure(ResponseExceptionEnum.NULL_PARAM_ERROR);
        }
        return value;
    }

    /** The ids in a JSON list such as "[10001,10002]"; none for null or "". */
    private static Set<Long> jsonIds(String json) {
        Set<Long> ids = new HashSet<>();
        if (json != null && !json.isEmpty()) {
            for (JsonElement id : JsonParser.parseString(json).getAsJsonArray()) {
                ids.add(id.getAsLong());
            }
        }
        return ids;
    }

    /** What others see of a user: the profile without mobile, balance and IM credentials. */
    private static JsonObject publicProfile(JsonObject user) {
        JsonObject open = user.deepCopy();
        for (String field : new String[]{"mobile", "balance", "timUserSign", "invitationCode"}) {
            open.remove(field);
        }
        return open;
    }

    /** Great-circle distance in km from the object's latitude / longitude to the point. */
    private static double kmTo(JsonObject o, double latitude, double longitude) {
        double lat1 = Math.toRadians(o.get("latitude").getAsDouble());
        double lat2 = Math.toRadians(latitude);
        double dLon = Math.toRadians(longitude - o.get("longitude").getAsDouble());
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    /** A mono 8 kHz 8-bit WAV of silence lasting the given seconds. */
    private static byte[] silentWav(int seconds) {
        int samples = 8000 * seconds;
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        for (int i = 0; i < samples; i++) {
            wav.put((byte) 128);
        }
        return wav.array();
    }

    public synchronized List<JsonObject> getInvitations() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject invitation : invitations) {
            list.add(invitation.deepCopy());
        }
        return list;
    }

    // ---- helpers for handlers ----

    static Reply ok(Object data) {
        return new Reply(data, "success");
    }

    static Reply ok(Object data, String msg) {
        return new Reply(data, msg);
    }

    /** The user the request's token is bound to; 1005 for an anonymous token. */
    JsonObject currentUser(StubRequest request) throws Failure {
        JsonObject user = request.userId == null ? null : users.get(request.userId);
        if (user == null) {
            throw new Failure(ResponseExceptionEnum.TOKEN_NO_AVAILABLE_USER_REQUEST);
        }
        return user;
    }

    /** Makes, keeps and prints a 4-digit SMS code for the mobile number ("sending" it). */
    String sendSmsCode(String mobile) {
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(mobile, code);
        lastSmsCode = code;
        log("SMS code for " + mobile + ": " + code);
        return code;
    }

    /** Keeps the bytes and returns the URL that serves them. */
    String storeFile(String path, String contentType, byte[] bytes) {
        fileTypes.put(path, contentType);
        files.put(path, bytes);
        return BASE_URL + path;
    }

    // ---- state for tests (copies) ----

    public synchronized JsonObject getUser(long id) {
        JsonObject user = users.get(id);
        return user == null ? null : user.deepCopy();
    }

    public synchronized List<JsonObject> getUsers() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject user : users.values()) {
            list.add(user.deepCopy());
        }
        return list;
    }

    /** Issued tokens in issue order, each with its user id (null = anonymous). */
    public synchronized Map<String, Long> getTokens() {
        return new LinkedHashMap<>(tokens);
    }

    public synchronized JsonObject getSystemConfig() {
        return systemConfig.deepCopy();
    }

    public synchronized String getLastSmsCode() {
        return lastSmsCode;
    }

    public synchronized String getSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** From now on requests to this path fail with HTTP 500, as when that part of the backend is down. */
    public synchronized void refuse(String path) {
        refused.add(path);
    }

    /** Forgets every token issued so far, as a backend does when they expire (1004 afterwards). */
    public synchronized void expireTokens() {
        tokens.clear();
    }

    /** One entry per request, as logged: "POST user/userInfo -> 0". */
    public synchronized List<String> getRequestLog() {
        return new ArrayList<>(requestLog);
    }

    // ---- dispatch ----

    private synchronized MockResponse dispatch(RecordedRequest recorded) {
        StubRequest request = new StubRequest(recorded);
        String line = request.method + " " + request.path + " -> ";
        byte[] file = "GET".equals(request.method) ? files.get(request.path) : null;
        Handler handler = refused.contains(request.path) ? null : handlers.get(request.path);
        if (file != null || handler == null) {
            int status = file != null ? 200 : refused.contains(request.path) ? 500 : 404;
            requestLog.add(line + status);
            log(line + status);
            return file == null ? new MockResponse().setResponseCode(status)
                    : new MockResponse().setHeader("Content-Type", fileTypes.get(request.path)).setBody(new Buffer().write(file));
        }
        JsonObject reply = new JsonObject();
        try {
            if (!NO_TOKEN.contains(request.path)) {
                request.userId = checkToken(request);
            }
            Reply ok = handler.handle(request);
            reply.addProperty("code", 0);
            reply.addProperty("msg", ok.msg);
            reply.add("data", gson.toJsonTree(ok.data));
        } catch (Failure f) {
            reply.addProperty("code", f.code);
            reply.addProperty("msg", f.getMessage());
        }
        requestLog.add(line + reply.get("code"));
        log(line + reply.get("code"));
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(reply));
    }

    /** 1003 without a token, 1004 for a token this run never issued; else the bound user id. */
    private Long checkToken(StubRequest request) throws Failure {
        if (request.token == null || request.token.isEmpty()) {
            throw new Failure(ResponseExceptionEnum.TOKEN_NULL_REQUEST);
        }
        if (!tokens.containsKey(request.token)) {
            throw new Failure(ResponseExceptionEnum.TOKEN_EXPEIRED_REQUEST);
        }
        return tokens.get(request.token);
    }

    void log(String line) {
        System.out.println("[backend] " + line);
    }

    /** A 200x200 single-colour PNG; the colour is picked from the URL. */
    private static byte[] placeholderPng(String url) {
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((url.hashCode() & 0xff) / 255f, 0.35f, 0.9f);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
