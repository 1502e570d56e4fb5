/*
 * Runs the app's whole backend inside the test process. Everything it holds lives in this object's
 * collections, is rebuilt from the seed by each start() and is gone after shutdown(). No SMS
 * gateway, payment platform or third-party sign-in service is ever reached, so codes, orders and
 * payments exist only in these replies, the log and the test getters.
 */
package com.garbenor.kuaiji.stub.server;

import com.garbenor.kuaiji.common.enums.PayForEnum;
import com.garbenor.kuaiji.common.enums.ReportTypeEnum;
import com.garbenor.kuaiji.common.enums.ResponseExceptionEnum;
import com.garbenor.kuaiji.common.enums.VipGradeEnum;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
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
    /** Visits (onlyVisit 1) and follows (0) between users: userId -> targetId, newest last. */
    private final List<JsonObject> attentions = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private String lastSmsCode;
    /** Path under {@link #FILES} to its content type and bytes. */
    private final Map<String, String> fileTypes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<String> requestLog = new ArrayList<>();
    private final Set<String> refused = new HashSet<>();
    /** Nearby red packets not yet taken, by id. */
    private final Map<Long, JsonObject> nearbyRedbags = new TreeMap<>();

    private BackendStub(JsonObject seed) {
        systemConfig = seed.getAsJsonObject("systemConfig");
        for (JsonElement user : seed.getAsJsonArray("users")) {
            JsonObject u = user.getAsJsonObject();
            users.put(u.get("id").getAsLong(), u);
            registerWithIm(u);
            for (JsonElement photo : JsonParser.parseString(u.get("photos").getAsString()).getAsJsonArray()) {
                String url = photo.getAsString();
                if (url.startsWith(BASE_URL + FILES)) {
                    storeFile(url.substring(BASE_URL.length()), "image/png", placeholderPng(url));
                }
            }
        }

        for (JsonElement attention : seed.getAsJsonArray("attentions")) {
            attentions.add(attention.getAsJsonObject());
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
        handlers.put("user/attentionMeTop3", this::attentionMeTop3);
        handlers.put("user/searchUser", this::searchUser);
        handlers.put("nearbyUser", this::nearbyUser);
        handlers.put("user/signUpMatch", this::signUpMatch);
        handlers.put("user/signUpRandom", this::signUpRandom);
        handlers.put("user/getRedbagNearby", this::getRedbagNearby);
        handlers.put("user/sendRedbagNearby", this::sendRedbagNearby);
        handlers.put("user/acceptRedbagNearby", this::acceptRedbagNearby);
        for (JsonElement redbag : seed.getAsJsonArray("nearbyRedbags")) {
            nearbyRedbags.put(redbag.getAsJsonObject().get("id").getAsLong(), redbag.getAsJsonObject());
        }
        handlers.put("getOpenUserInfo", this::getOpenUserInfo);
        handlers.put("user/attentionStatus", this::attentionStatus);
        handlers.put("user/addAttention", this::addAttention);
        handlers.put("user/cancelAttention", this::cancelAttention);
        handlers.put("user/signUp", this::signUp);
        handlers.put("user/addBlackList", this::addBlackList);
        handlers.put("user/addReport", this::addReport);
        loadProfileSeed(seed);
        handlers.put("nearbyInterest", this::nearbyInterest);
        handlers.put("nearbySkilled", this::nearbySkilled);
        handlers.put("nearbyGoldServicer", this::nearbyGoldServicer);
        handlers.put("getShadowLoverList", this::getShadowLoverList);
        handlers.put("getVideoList", this::getVideoList);
        handlers.put("getBeautifulPicList", this::getBeautifulPicList);
        loadPagesSeed(seed);
        handlers.put("imageConvertUrl", this::convertUrl);
        handlers.put("audioConvertUrl", this::convertUrl);
        handlers.put("user/contactUsConfig", this::contactUsConfig);
        handlers.put("user/customerServiceChatSessionInfo", this::customerServiceChatSessionInfo);
        handlers.put("user/myCustomerServiceMessageList", r -> ok(messagePage(r, "service")));
        handlers.put("user/sendCustomerServiceMessageText", r -> sendServiceMessage(r, "content", "content"));
        handlers.put("user/sendCustomerServiceMessageEmoji", r -> sendServiceMessage(r, "content", "content"));
        handlers.put("user/sendCustomerServiceMessagePic", r -> sendServiceMessage(r, "picture", "pictureUrl"));
        handlers.put("user/sendCustomerServiceMessageAudio", this::sendServiceAudio);
        handlers.put("user/readCustomerServiceSession", this::readCustomerServiceSession);
        handlers.put("user/privateChatSessionInfo", this::privateChatSessionInfo);
        handlers.put("user/myPrivateMessageList", r -> ok(messagePage(r, "private")));
        handlers.put("user/sendPrivateMessageText", r -> sendPrivateMessage(r, "content", "content"));
        handlers.put("user/sendPrivateMessagePic", r -> sendPrivateMessage(r, "picture", "pictureUrl"));
        handlers.put("user/readPrivateMessage", this::readPrivateMessage);
        handlers.put("user/alipay", r -> ok(platformOrder(r, "alipay").get("orderString")));
        handlers.put("user/wechatPay", r -> ok(platformOrder(r, "wechat").get("payResponse")));
        handlers.put("user/balancePay", this::balancePay);
        handlers.put("user/myBills", this::myBills);
        handlers.put("user/refundSecurityDeposit", this::refundSecurityDeposit);
        handlers.put("user/withdrawPageInfo", this::withdrawPageInfo);
        handlers.put("user/addWithdraw", this::addWithdraw);
        handlers.put("user/withdrawList", this::withdrawList);
        handlers.put("user/myInvitationCommissionInfo", this::myInvitationCommissionInfo);
        handlers.put("user/invitationUserList", this::invitationUserList);
        handlers.put("user/myBlackList", this::myBlackList);
        handlers.put("user/removeBlackList", this::removeBlackList);
        handlers.put("user/accountManager", this::accountManager);
        handlers.put("user/applyForCertNormal", this::applyForCertNormal);
        handlers.put("user/applyForCertFast", this::applyForCertFast);
        handlers.put("getVerifyBindMobile", this::getVerifyBindMobile);
        handlers.put("loginBindMobile", this::loginBindMobile);
        handlers.put("user/myPublishContent", this::myPublishContent);
        handlers.put("user/publishSkilled", this::publishSkilled);
        handlers.put("user/publishInterest", this::publishInterest);
        handlers.put("getPublishContentById", this::getPublishContentById);
        handlers.put("user/deletePublishContent", this::deletePublishContent);
        handlers.put("user/freshPublishContent", this::freshPublishContent);
        handlers.put("user/myWaitConfirmSignUpList", this::myWaitConfirmSignUpList);
        handlers.put("user/myRequestingSignUpList", this::myRequestingSignUpList);
        handlers.put("user/myCompleteSignUpList", this::myCompleteSignUpList);
        handlers.put("user/myCancelSignUpList", this::myCancelSignUpList);
        handlers.put("user/acceptSignUp", this::acceptSignUp);
        handlers.put("user/refuseSignUp", this::refuseSignUp);
        handlers.put("user/signUpReadAll", this::signUpReadAll);
        handlers.put("user/signUpCheck", this::signUpCheck);
        handlers.put("user/attentionMeList", this::attentionMeList);
        handlers.put("user/myAttentionList", this::myAttentionList);
        handlers.put("user/readAttention", this::readAttention);
        handlers.put("noticeList", this::noticeList);
        handlers.put("user/mySystemAlertList", this::mySystemAlertList);
        handlers.put("user/mySystemAlertEvent", this::mySystemAlertEvent);
        handlers.put("nearbyUserOnline", this::nearbyUserOnline);
        handlers.put("user/myReceiveSignUpMatch", this::myReceiveSignUpMatch);
        handlers.put("user/oneKeyHelloNew", this::oneKeyHelloNew);
        handlers.put("user/helloUserIds", this::helloUserIds);
        handlers.put("user/checkChatLimit", this::checkChatLimit);
        handlers.put("user/sendGift", this::sendGift);
        handlers.put("user/sendRedbag", this::sendRedbag);
        handlers.put("user/smsNotifyOnline", this::smsNotifyOnline);
        handlers.put("user/commonCustomizePublishContent", this::commonCustomizePublishContent);
        handlers.put("user/myCustomizePublishContent", this::myCustomizePublishContent);
        handlers.put("user/addCustomizePublishContent", this::addCustomizePublishContent);
        handlers.put("user/deleteCustomizePublishContent", this::deleteCustomizePublishContent);
        loadChatSeed(seed);
        for (JsonElement message : seed.getAsJsonArray("messages")) {
            JsonObject m = message.getAsJsonObject();
            String kind = m.remove("kind").getAsString();
            m.addProperty("id", messages.size() + 1L);
            m.addProperty("sessionId", sessionId(kind, m.get("senderUserId").getAsLong(), m.get("receiverUserId").getAsLong()));
            m.add("updateTime", m.get("createTime"));
            messages.add(m);
        }
        contactUsTips = seed.get("contactUsTips").getAsString();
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
        return ok(ownUser(currentUser(request)));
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
            // A Tencent IM UserSig is computed with the app's IM secret key and expires; this is a
            // random hex string and not a UserSig.
            user.addProperty("timUserSign", UUID.randomUUID().toString().replace("-", ""));
            user.addProperty("invitationCode", "A" + id);
            users.put(id, user);
        }
        tokens.put(request.token, user.get("id").getAsLong());
        return ok(ownUser(user));
    }

    /** data = the auth info string the Alipay SDK signs in with, for this request. */
    private Reply getAlipayAuthInfo(StubRequest request) {
        // Alipay auth info strings carry the app's app_id and a sign over the parameters; this one
        // has only a fixed scope and a random target_id.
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
        registerWithIm(user);
        return ok(user);
    }

    private Reply completeUserInfoDetailOne(StubRequest request) throws Failure {
        JsonObject user = currentUser(request);
        user.addProperty("gender", gender(request));
        for (String field : new String[]{"nickname", "photos", "profession", "xueli"}) {
            user.addProperty(field, request.required(field));
        }
        registerWithIm(user);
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

    /** Gives the IM the nickname and first photo of the user's IM account, as the server does on each change. */
    private static void registerWithIm(JsonObject user) {
        if (user.has("timIdentity")) {
            JsonArray photos = user.has("photos") ? JsonParser.parseString(user.get("photos").getAsString()).getAsJsonArray() : new JsonArray();
            V2TIMManager.setUserProfile(user.get("timIdentity").getAsString(), user.has("nickname") ? user.get("nickname").getAsString() : null,
                    photos.size() == 0 ? null : photos.get(0).getAsString());
        }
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
        registerWithIm(user);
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

    // ---- home tab ----

    /** The user's latest three visitors (onlyVisit 1) or followers (0), and how many are unread. */
    private Reply attentionMeTop3(StubRequest request) throws Failure {
        long me = currentUser(request).get("id").getAsLong();
        int onlyVisit = request.intField("onlyVisit");
        List<JsonObject> list = new ArrayList<>();
        int unread = 0;
        for (int i = attentions.size() - 1; i >= 0; i--) {
            JsonObject a = attentions.get(i);
            if (a.get("targetId").getAsLong() == me && a.get("onlyVisit").getAsInt() == onlyVisit) {
                unread += a.get("isRead").getAsInt() == 0 ? 1 : 0;
                if (list.size() < 3) {
                    JsonObject visitor = users.get(a.get("userId").getAsLong());
                    JsonObject shown = a.deepCopy();
                    shown.addProperty("userNickname", visitor.get("nickname").getAsString());
                    shown.addProperty("userPhotos", visitor.get("photos").getAsString());
                    list.add(shown);
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("attentionList", list);
        data.put("unReadCount", unread);
        return ok(data);
    }

    /** Users whose nickname contains the keyword or whose id is the keyword, 20 a page. */
    private Reply searchUser(StubRequest request) throws Failure {
        String keyword = request.required("keyword");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : users.values()) {
            if (u.has("nickname") && u.get("nickname").getAsString().contains(keyword) || u.get("id").getAsString().equals(keyword)) {
                found.add(openInfo(u));
            }
        }
        return ok(page(found, request.intField("pageIndex"), 20));
    }

    /** Page pageIndex (from 1) of the list, size items a page. */
    static <T> List<T> page(List<T> list, int pageIndex, int size) {
        int from = Math.min(list.size(), Math.max(0, (pageIndex - 1) * size));
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    /** The request's gender: 1 (boy) or 2 (girl); 1012 otherwise. */
    private static int gender(StubRequest request) throws Failure {
        Integer gender = request.intField("gender");
        if (gender == null || gender < 1 || gender > 2) {
            throw new Failure(ResponseExceptionEnum.GENDER_ILLEGAL);
        }
        return gender;
    }

    // ---- nearby users (home tab) ----

    private static final int NEARBY_PAGE_SIZE = 20;
    /** Fields of a user that only the user sees; the others see the rest (UserInfoOpen). */
    private static final Set<String> PRIVATE_FIELDS = new HashSet<>(Arrays.asList("mobile", "balance", "timUserSign", "invitationCode"));
    /** Sign-ups in the order made: id, userId (who sent it), targetId (none for a random one), publishContent, status (0 waiting), read flags. */
    private final List<JsonObject> signUps = new ArrayList<>();

    /**
     * data = page pageIndex (from 1, 20 a page) of the users with a position, nearest to
     * latitude/longitude first: those of the gender other than the request's (any for 0), leaving
     * out the current user and the ids in hasServicerUserIds (a JSON list).
     */
    private Reply nearbyUser(StubRequest request) throws Failure {
        Double latitude = request.doubleField("latitude");
        Double longitude = request.doubleField("longitude");
        Integer pageIndex = request.intField("pageIndex");
        Integer gender = request.intField("gender");
        if (latitude == null || longitude == null || pageIndex == null) {
            throw new Failure(ResponseExceptionEnum.NULL_PARAM_ERROR);
        }
        if (pageIndex < 1) {
            throw new Failure(ResponseExceptionEnum.PAGEINDEX_ERROR);
        }
        Set<Long> left = new HashSet<>();
        left.add(request.userId);
        String shown = request.field("hasServicerUserIds");
        if (shown != null && !shown.isEmpty()) {
            for (JsonElement id : JsonParser.parseString(shown).getAsJsonArray()) {
                left.add(id.getAsLong());
            }
        }
        List<JsonObject> near = nearest(latitude, longitude, gender == null || gender == 0 ? 0 : 3 - gender, left);
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject u : page(near, pageIndex, NEARBY_PAGE_SIZE)) {
            page.add(openInfo(u));
        }
        return ok(page);
    }

    /**
     * data.userInfoOpen = the user of the other gender nearest to the current user's position;
     * none (with a message saying so) when the user has no gender or position, or nobody fits.
     */
    private Reply signUpMatch(StubRequest request) throws Failure {
        JsonObject user = currentUser(request);
        int gender = user.has("gender") ? user.get("gender").getAsInt() : 0;
        List<JsonObject> near = gender == 0 || !user.has("latitude") ? new ArrayList<>()
                : nearest(user.get("latitude").getAsDouble(), user.get("longitude").getAsDouble(), 3 - gender,
                Collections.singleton(user.get("id").getAsLong()));
        JsonObject data = new JsonObject();
        if (near.isEmpty()) {
            return ok(data, "附近暂时没有匹配到合适的人，请稍后再试");
        }
        data.add("userInfoOpen", openInfo(near.get(0)));
        return ok(data, "匹配成功");
    }

    /** Records a sign-up from the current user with the content, waiting for someone nearby to accept. */
    private Reply signUpRandom(StubRequest request) throws Failure {
        JsonObject user = currentUser(request);
        String content = request.required("content");
        JsonObject signUp = new JsonObject();
        signUp.addProperty("id", signUps.size() + 1L);
        signUp.addProperty("userId", user.get("id").getAsLong());
        signUp.addProperty("publishContent", content);
        signUp.addProperty("status", 0);
        signUp.addProperty("userHasRead", 1);
        signUp.addProperty("targetHasRead", 0);
        signUps.add(signUp);
        return ok(null, "已向附近的人发出邀请：" + content);
    }

    /** Users with a position and of the gender (any for 0), not in left, nearest first. */
    private List<JsonObject> nearest(double latitude, double longitude, int gender, Set<Long> left) {
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject u : users.values()) {
            if (u.has("latitude") && !left.contains(u.get("id").getAsLong())
                    && (gender == 0 || u.has("gender") && u.get("gender").getAsInt() == gender)) {
                near.add(u);
            }
        }
        near.sort((a, b) -> Double.compare(distanceKm(a, latitude, longitude), distanceKm(b, latitude, longitude)));
        return near;
    }

    /** Great-circle distance from the user's position to the point. */
    private static double distanceKm(JsonObject user, double latitude, double longitude) {
        double lat1 = Math.toRadians(user.get("latitude").getAsDouble());
        double lat2 = Math.toRadians(latitude);
        double dLon = Math.toRadians(longitude - user.get("longitude").getAsDouble());
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    /** What others see of the user. */
    private static JsonObject openInfo(JsonObject user) {
        JsonObject open = user.deepCopy();
        for (String field : PRIVATE_FIELDS) {
            open.remove(field);
        }
        return open;
    }

    // ---- red packets ----

    /**
     * data = {redbagInfo, userOpenInfo}: the red packet nearest to the request's position that is
     * still there, and its sender's public profile; data = {} when none is left.
     */
    private Reply getRedbagNearby(StubRequest request) throws Failure {
        currentUser(request);
        Double latitude = request.doubleField("latitude");
        Double longitude = request.doubleField("longitude");
        if (latitude == null || longitude == null) {
            throw new Failure(ResponseExceptionEnum.NULL_PARAM_ERROR);
        }
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonObject redbag : nearbyRedbags.values()) {
            double dLat = redbag.get("latitude").getAsDouble() - latitude;
            double dLng = (redbag.get("longitude").getAsDouble() - longitude) * Math.cos(Math.toRadians(latitude));
            if (dLat * dLat + dLng * dLng < best) {
                best = dLat * dLat + dLng * dLng;
                nearest = redbag;
            }
        }
        JsonObject data = new JsonObject();
        if (nearest == null) {
            return ok(data, "红包已抢完");
        }
        data.add("redbagInfo", redbagInfo(nearest));
        JsonObject sender = users.get(nearest.get("senderId").getAsLong());
        JsonObject open = new JsonObject();
        for (String field : new String[]{"id", "nickname", "gender", "birthday", "profession", "xueli", "height", "weight",
                "photos", "characterLabel", "vipGrade", "creditGrade", "creditScore", "latitude", "longitude", "soundUrl"}) {
            if (sender.has(field)) {
                open.add(field, sender.get(field));
            }
        }
        data.add("userOpenInfo", open);
        return ok(data);
    }

    /**
     * Sends count packets of amount each at the given position, paid from the sender's balance
     * (1061 for no amount or count, 1051 when the balance is short); data = the first packet.
     */
    private Reply sendRedbagNearby(StubRequest request) throws Failure {
        JsonObject user = currentUser(request);
        Double latitude = request.doubleField("latitude");
        Double longitude = request.doubleField("longitude");
        Double amount = request.doubleField("amount");
        Integer count = request.intField("count");
        if (latitude == null || longitude == null) {
            throw new Failure(ResponseExceptionEnum.NULL_PARAM_ERROR);
        }
        if (amount == null || count == null || amount <= 0 || count <= 0) {
            throw new Failure(ResponseExceptionEnum.AMOUNT_NOT_ZERO);
        }
        double total = Math.round(amount * count * 100) / 100.0;
        double balance = user.get("balance").getAsDouble();
        if (balance < total) {
            throw new Failure(ResponseExceptionEnum.BALANCE_NOT_ENOUGH);
        }
        user.addProperty("balance", Math.round((balance - total) * 100) / 100.0);
        JsonObject first = null;
        for (int i = 0; i < count; i++) {
            long id = nearbyRedbags.isEmpty() ? 1 : Collections.max(nearbyRedbags.keySet()) + 1;
            JsonObject redbag = new JsonObject();
            redbag.addProperty("id", id);
            redbag.addProperty("senderId", user.get("id").getAsLong());
            redbag.addProperty("amount", amount);
            redbag.addProperty("content", request.field("content"));
            redbag.addProperty("latitude", latitude);
            redbag.addProperty("longitude", longitude);
            nearbyRedbags.put(id, redbag);
            first = first == null ? redbag : first;
        }
        return ok(redbagInfo(first));
    }

    /** Takes the packet (1058 when it is gone) and adds its amount to the user's balance. */
    private Reply acceptRedbagNearby(StubRequest request) throws Failure {
        JsonObject user = currentUser(request);
        Long id = request.longField("redbagId");
        JsonObject redbag = id == null ? null : nearbyRedbags.remove(id);
        if (redbag == null) {
            throw new Failure(ResponseExceptionEnum.REDBAG_NOT_EXIST);
        }
        double balance = user.get("balance").getAsDouble() + redbag.get("amount").getAsDouble();
        user.addProperty("balance", Math.round(balance * 100) / 100.0);
        return ok(redbagInfo(redbag));
    }

    /** The Redbag the app reads: id, amount, content. */
    private static JsonObject redbagInfo(JsonObject redbag) {
        JsonObject info = new JsonObject();
        info.add("id", redbag.get("id"));
        info.add("amount", redbag.get("amount"));
        info.add("content", redbag.get("content"));
        return info;
    }

    /** The red packets not yet taken (copies). */
    public synchronized List<JsonObject> getNearbyRedbags() {
        return copies(new ArrayList<>(nearbyRedbags.values()));
    }

    // ---- profiles and reports ----

    /** Number fields of a profile a user may not have set yet; the backend answers 0 for them. */
    private static final String[] ZERO_FIELDS = {"soundTime", "orderCount", "hasCertificate"};
    /** Published contents (seed "publishContents"): id, userId, content, gift, status, times. */
    private final List<JsonObject> publishContents = new ArrayList<>();
    /** Who blocked whom: userId, targetId, createTime. */
    private final List<JsonObject> blackList = new ArrayList<>();
    /** Reports kept: id, userId (who reported), targetId, content, pictures (JSON list of URLs), type, createTime. */
    private final List<JsonObject> reports = new ArrayList<>();

    /** Published contents, and the seed users' voice and video files. */
    private void loadProfileSeed(JsonObject seed) {
        for (JsonElement content : seed.getAsJsonArray("publishContents")) {
            publishContents.add(content.getAsJsonObject());
        }
        for (JsonObject u : users.values()) {
            if (u.has("soundUrl")) {
                // Each voice clip is served as silence lasting the user's soundTime seconds,
                // whatever the seed's URL names.
                storeFile(u.get("soundUrl").getAsString().substring(BASE_URL.length()), "audio/wav", silentWav(u.get("soundTime").getAsInt()));
            }
            if (u.has("littleVideos")) {
                for (JsonElement video : u.getAsJsonArray("littleVideos")) {
                    String cover = video.getAsJsonObject().get("videoCoverUrl").getAsString();
                    storeFile(cover.substring(BASE_URL.length()), "image/png", placeholderPng(cover));
                }
            }
        }
    }

    /**
     * data.userInfo = the user's public profile, data.publishContentList = what they published,
     * each with the publisher's profile; 1155 for a user who is not there or has blocked the caller.
     */
    private Reply getOpenUserInfo(StubRequest request) throws Failure {
        long id = targetId(request, "userId");
        if (!users.containsKey(id) || request.userId != null && blocked(id, request.userId)) {
            throw new Failure(ResponseExceptionEnum.NO_AVAILABLE_TARGET_USER);
        }
        JsonObject user = openInfo(users.get(id));
        for (String field : ZERO_FIELDS) {
            if (!user.has(field)) {
                user.addProperty(field, 0);
            }
        }
        List<JsonObject> published = new ArrayList<>();
        for (JsonObject content : publishContents) {
            if (content.get("userId").getAsLong() == id) {
                JsonObject shown = user.deepCopy();
                for (Map.Entry<String, JsonElement> field : content.entrySet()) {
                    shown.add(field.getKey(), field.getValue());
                }
                published.add(shown);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userInfo", user);
        data.put("publishContentList", published);
        return ok(data);
    }

    /** data = 1 when the current user follows targetId, else 0. */
    private Reply attentionStatus(StubRequest request) throws Failure {
        long me = currentUser(request).get("id").getAsLong();
        return ok(attention(me, targetId(request, "targetId"), 0) == null ? 0 : 1);
    }

    /**
     * Records a visit (onlyVisit 1; a repeated visit becomes the newest and unread again) or a
     * follow (0) of targetId by the current user.
     */
    private Reply addAttention(StubRequest request) throws Failure {
        long me = currentUser(request).get("id").getAsLong();
        long target = otherUser(request, me);
        int onlyVisit = request.intField("onlyVisit");
        JsonObject attention = attention(me, target, onlyVisit);
        if (attention == null) {
            attention = new JsonObject();
            long id = 0;
            for (JsonObject a : attentions) {
                id = Math.max(id, a.get("id").getAsLong());
            }
            attention.addProperty("id", id + 1);
            attention.addProperty("userId", me);
            attention.addProperty("targetId", target);
            attention.addProperty("onlyVisit", onlyVisit);
        }
        attentions.remove(attention);
        attention.addProperty("isRead", 0);
        attention.addProperty("updateTime", now());
        attentions.add(attention);
        return ok(null, "成功");
    }

    /** Removes the current user's follow (onlyVisit 0) or visit (1) of targetId; 1015 when there is none. */
    private Reply cancelAttention(StubRequest request) throws Failure {
        long me = currentUser(request).get("id").getAsLong();
        JsonObject attention = attention(me, targetId(request, "targetId"), request.intField("onlyVisit"));
        if (attention == null) {
            throw new Failure(ResponseExceptionEnum.NO_AVAILABLE_ATTENTION);
        }
        attentions.remove(attention);
        return ok(null, "成功");
    }

    /** An invitation from the current user to targetUserId with the content; data = the sign-up. */
    private Reply signUp(StubRequest request) throws Failure {
        JsonObject user = currentUser(request);
        long target = targetId(request, "targetUserId");
        if (target == user.get("id").getAsLong()) {
            throw new Failure(ResponseExceptionEnum.SIGN_UP_NOT_SELF);
        }
        if (!users.containsKey(target) || blocked(target, user.get("id").getAsLong())) {
            throw new Failure(ResponseExceptionEnum.NO_AVAILABLE_TARGET_USER);
        }
        JsonObject targetUser = users.get(target);
        JsonObject signUp = new JsonObject();
        signUp.addProperty("id", signUps.size() + 1L);
        signUp.addProperty("userId", user.get("id").getAsLong());
        signUp.addProperty("targetId", target);
        signUp.addProperty("publishContent", request.required("content"));
        signUp.addProperty("status", 0);
        for (String field : new String[]{"nickname", "photos", "gender", "birthday", "vipGrade", "creditScore", "latitude", "longitude"}) {
            if (targetUser.has(field)) {
                signUp.add("target" + Character.toUpperCase(field.charAt(0)) + field.substring(1), targetUser.get(field));
            }
        }
        signUp.addProperty("userHasRead", 1);
        signUp.addProperty("targetHasRead", 0);
        signUps.add(signUp);
        return ok(signUp);
    }

    /** Puts targetId on the current user's black list; 1171 when already there. */
    private Reply addBlackList(StubRequest request) throws Failure {
        long me = currentUser(request).get("id").getAsLong();
        long target = otherUser(request, me);
        if (blocked(me, target)) {
            throw new Failure(ResponseExceptionEnum.BLACKLIST_HAS_THIS_RECORD);
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("userId", me);
        entry.addProperty("targetId", target);
        entry.addProperty("createTime", now());
        blackList.add(entry);
        return ok(null, "已拉黑");
    }

    /** Keeps a report of the current user about targetId (0 for none); 1119 for a type the app does not have. */
    private Reply addReport(StubRequest request) throws Failure {
        long me = currentUser(request).get("id").getAsLong();
        Integer type = request.intField("type");
        if (type == null || Arrays.stream(ReportTypeEnum.values()).noneMatch(t -> t.getCode() == type)) {
            throw new Failure(ResponseExceptionEnum.REPORT_TYPE_NOT_EXIST);
        }
        JsonObject report = new JsonObject();
        report.addProperty("id", reports.size() + 1L);
        report.addProperty("userId", me);
        report.addProperty("targetId", request.longField("targetId"));
        report.addProperty("content", request.field("content"));
        report.addProperty("pictures", request.field("pictures"));
        report.addProperty("type", type);
        report.addProperty("createTime", now());
        reports.add(report);
        return ok(null, "举报成功，我们会尽快处理");
    }

    private static long targetId(StubRequest request, String field) throws Failure {
        Long id = request.longField(field);
        if (id == null) {
            throw new Failure(ResponseExceptionEnum.NULL_PARAM_ERROR);
        }
        return id;
    }

    /** The request's targetId: a user other than me (110 for me, 1155 for nobody). */
    private long otherUser(StubRequest request, long me) throws Failure {
        long target = targetId(request, "targetId");
        if (target == me) {
            throw new Failure(ResponseExceptionEnum.NOT_TO_MYSELFT);
        }
        if (!users.containsKey(target)) {
            throw new Failure(ResponseExceptionEnum.NO_AVAILABLE_TARGET_USER);
        }
        return target;
    }

    private JsonObject attention(long userId, long targetId, int onlyVisit) {
        for (JsonObject a : attentions) {
            if (a.get("userId").getAsLong() == userId && a.get("targetId").getAsLong() == targetId && a.get("onlyVisit").getAsInt() == onlyVisit) {
                return a;
            }
        }
        return null;
    }

    /** Whether userId has targetId on their black list. */
    private boolean blocked(long userId, long targetId) {
        for (JsonObject entry : blackList) {
            if (entry.get("userId").getAsLong() == userId && entry.get("targetId").getAsLong() == targetId) {
                return true;
            }
        }
        return false;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** A mono 8 kHz 8-bit WAV of silence lasting the given seconds. */
    private static byte[] silentWav(int seconds) {
        int samples = 8000 * seconds;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        wav.putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        while (wav.hasRemaining()) {
            wav.put((byte) 0x80);
        }
        return wav.array();
    }

    public synchronized List<JsonObject> getAttentions() {
        return copies(attentions);
    }

    public synchronized List<JsonObject> getSignUps() {
        return copies(signUps);
    }

    public synchronized List<JsonObject> getBlackList() {
        return copies(blackList);
    }

    public synchronized List<JsonObject> getReports() {
        return copies(reports);
    }

    private static List<JsonObject> copies(List<JsonObject> list) {
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject item : list) {
            copies.add(item.deepCopy());
        }
        return copies;
    }

    // ---- home pages (interest feed, shadow lovers, gold service, play) ----

    private static final int PAGES_PAGE_SIZE = 20;
    /** Short videos: videoId, userId, videoUrl, videoCoverUrl. */
    private final List<JsonObject> littleVideos = new ArrayList<>();
    private final List<JsonObject> beautifulPics = new ArrayList<>();

    /** Takes the seed's content lists and serves their pictures and the users' voice clips. */
    private void loadPagesSeed(JsonObject seed) {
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
            JsonObject c = openInfo(user);
            c.remove("id");
            c.addProperty("orderCount", c.has("orderCount") ? c.get("orderCount").getAsInt() : 0);
            c.addProperty("soundTime", c.has("soundTime") ? c.get("soundTime").getAsInt() : 0);
            for (Map.Entry<String, JsonElement> field : content.entrySet()) {
                c.add(field.getKey(), field.getValue());
            }
            if ((category == null || category == 0 || category == 3333 || category == c.get("categoryId").getAsLong())
                    && (distance == null || distance <= 0 || distanceKm(c, latitude, longitude) <= distance)
                    && (contentId == null || contentId == 0 || contentId == c.get("contentId").getAsInt())
                    && test.test(c)) {
                found.add(c);
            }
        }
        found.sort((a, b) -> Double.compare(distanceKm(a, latitude, longitude), distanceKm(b, latitude, longitude)));
        return page(found, request);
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
                found.add(openInfo(u));
            }
        }
        found.sort((a, b) -> Double.compare(distanceKm(a, latitude, longitude), distanceKm(b, latitude, longitude)));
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
        return page(all, pageIndex, PAGES_PAGE_SIZE);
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

    // ---- customer service and private messages ----

    private static final int MESSAGE_PAGE_SIZE = 10;
    /**
     * Messages with customer service and private messages, oldest first: id, sessionId,
     * senderUserId, receiverUserId, content / picture / audioUrl and audioDuration, isRead (by the
     * receiver), createTime, updateTime. A session is its kind and the two users' ids:
     * "service-low-high" (one of them a service account) or "private-low-high".
     */
    private final List<JsonObject> messages = new ArrayList<>();
    private String contactUsTips;

    /** Stores the uploaded file; data = its URL. */
    @SuppressWarnings("unchecked")
    private Reply convertUrl(StubRequest request) throws Failure {
        return ok(((List<String>) batchImageConvertUrl(request).data).get(0));
    }

    /**
     * data = 1 when a service account other than the user is there (else 0 and the reason), their
     * ids, the first as the user's current service, and the seed's tips.
     */
    private Reply contactUsConfig(StubRequest request) throws Failure {
        long me = currentUser(request).get("id").getAsLong();
        List<String> services = new ArrayList<>();
        for (long id : users.keySet()) {
            if (isService(id) && id != me) {
                services.add(String.valueOf(id));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("canCustomerServiceProvide", services.isEmpty() ? 0 : 1);
        data.put("customerServiceList", services);
        data.put("currentCustomerService", services.isEmpty() ? null : services.get(0));
        data.put("notProvideServiceReason", services.isEmpty() ? ResponseExceptionEnum.NO_CUSTOMERSERVICE.getMsg() : null);
        data.put("tips", contactUsTips);
        return ok(data);
    }

    /**
     * data = the session of senderId and receiverId, its times, and the receiver's profile (paid
     * when VIP, balance, credit grade) with the service account's id.
     */
    private Reply customerServiceChatSessionInfo(StubRequest request) throws Failure {
        long sender = targetId(request, "senderId");
        long receiver = targetId(request, "receiverId");
        String sessionId = serviceSession(request, sender, receiver);
        List<JsonObject> session = sessionMessages(sessionId);
        JsonObject user = users.get(receiver);
        JsonObject info = new JsonObject();
        info.addProperty("sessionId", sessionId);
        info.addProperty("senderId", String.valueOf(sender));
        info.addProperty("receiverId", String.valueOf(receiver));
        info.add("nickName", user.get("nickname"));
        info.add("photos", user.get("photos"));
        info.addProperty("isPaymentUser", user.get("vipGrade").getAsInt() > 0 ? 1 : 0);
        info.add("balance", user.get("balance"));
        info.add("creditGrade", user.get("creditGrade"));
        info.addProperty("customerServiceUserId", isService(sender) ? sender : receiver);
        info.addProperty("createTime", session.isEmpty() ? now() : session.get(0).get("createTime").getAsString());
        info.addProperty("updateTime", session.isEmpty() ? now() : session.get(session.size() - 1).get("updateTime").getAsString());
        return ok(info);
    }

    /** A message from the current user to the other one of senderId and receiverId; data = the message. */
    private Reply sendServiceMessage(StubRequest request, String field, String param) throws Failure {
        long me = currentUser(request).get("id").getAsLong();
        long sender = targetId(request, "senderId");
        long receiver = targetId(request, "receiverId");
        String sessionId = serviceSession(request, sender, receiver);
        return ok(addMessage(sessionId, me, me == sender ? receiver : sender, field, request.required(param)));
    }

    private Reply sendServiceAudio(StubRequest request) throws Failure {
        Reply reply = sendServiceMessage(request, "audioUrl", "audioUrl");
        ((JsonObject) reply.data).addProperty("audioDuration", request.intField("audioDuration"));
        return reply;
    }

    /** Marks the session's messages to the current user read. */
    private Reply readCustomerServiceSession(StubRequest request) throws Failure {
        long me = currentUser(request).get("id").getAsLong();
        for (JsonObject m : sessionMessages(mySession(request, "service", me))) {
            if (m.get("receiverUserId").getAsLong() == me) {
                m.addProperty("isRead", 1);
            }
        }
        return ok(null);
    }

    /** data = the session with targetId and the target's nickname and photos. */
    private Reply privateChatSessionInfo(StubRequest request) throws Failure {
        long me = currentUser(request).get("id").getAsLong();
        long target = otherUser(request, me);
        JsonObject info = new JsonObject();
        info.addProperty("sessionId", sessionId("private", me, target));
        info.add("nickName", users.get(target).get("nickname"));
        info.add("photos", users.get(target).get("photos"));
        return ok(info);
    }

    /** A message from the current user to receiverId (1038 to oneself, 1213 when blocked by them); data = the message. */
    private Reply sendPrivateMessage(StubRequest request, String field, String param) throws Failure {
        long me = currentUser(request).get("id").getAsLong();
        long receiver = targetId(request, "receiverId");
        if (receiver == me) {
            throw new Failure(ResponseExceptionEnum.CANT_SEND_MESSAGE_SELF);
        }
        if (!users.containsKey(receiver)) {
            throw new Failure(ResponseExceptionEnum.NO_AVAILABLE_TARGET_USER);
        }
        if (blocked(receiver, me)) {
            throw new Failure(ResponseExceptionEnum.NOT_ALLOW_CHAT_BLACKU_SER);
        }
        return ok(addMessage(sessionId("private", me, receiver), me, receiver, field, request.required(param)));
    }

    /** Marks messageId and the earlier messages of its session to the current user read (1036 for no such message). */
    private Reply readPrivateMessage(StubRequest request) throws Failure {
        long me = currentUser(request).get("id").getAsLong();
        long id = targetId(request, "messageId");
        if (id < 1 || id > messages.size()) {
            throw new Failure(ResponseExceptionEnum.PRIVATE_MESSAGE_NOT_EXIST);
        }
        String sessionId = messages.get((int) id - 1).get("sessionId").getAsString();
        if (!Arrays.asList(sessionId.split("-")).contains(String.valueOf(me))) {
            throw new Failure(ResponseExceptionEnum.PRIVATE_MESSAGE_NOT_RIGHT);
        }
        for (JsonObject m : sessionMessages(sessionId)) {
            if (m.get("id").getAsLong() <= id && m.get("receiverUserId").getAsLong() == me) {
                m.addProperty("isRead", 1);
            }
        }
        return ok(null);
    }

    /** data = page pageIndex (10 a page) of the request's session of this kind, newest first. */
    private List<JsonObject> messagePage(StubRequest request, String kind) throws Failure {
        List<JsonObject> newest = sessionMessages(mySession(request, kind, currentUser(request).get("id").getAsLong()));
        Collections.reverse(newest);
        return page(newest, request.intField("pageIndex"), MESSAGE_PAGE_SIZE);
    }

    /** The request's sessionId, of this kind and with me in it (1037 otherwise). */
    private static String mySession(StubRequest request, String kind, long me) throws Failure {
        String sessionId = request.required("sessionId");
        if (!sessionId.startsWith(kind + "-") || !Arrays.asList(sessionId.split("-")).contains(String.valueOf(me))) {
            throw new Failure(ResponseExceptionEnum.PRIVATE_MESSAGE_NOT_RIGHT);
        }
        return sessionId;
    }

    /** The service session of the two users: the current user one of them, one a service account and the other not (1133 otherwise). */
    private String serviceSession(StubRequest request, long a, long b) throws Failure {
        long me = currentUser(request).get("id").getAsLong();
        if (!users.containsKey(a) || !users.containsKey(b)) {
            throw new Failure(ResponseExceptionEnum.NO_AVAILABLE_TARGET_USER);
        }
        if (me != a && me != b || isService(a) == isService(b)) {
            throw new Failure(ResponseExceptionEnum.NOT_ALLOW_CHAT);
        }
        return sessionId("service", a, b);
    }

    private boolean isService(long id) {
        return id < systemConfig.get("customerServiceIdMaxValue").getAsLong();
    }

    private static String sessionId(String kind, long a, long b) {
        return kind + "-" + Math.min(a, b) + "-" + Math.max(a, b);
    }

    private List<JsonObject> sessionMessages(String sessionId) {
        List<JsonObject> session = new ArrayList<>();
        for (JsonObject m : messages) {
            if (m.get("sessionId").getAsString().equals(sessionId)) {
                session.add(m);
            }
        }
        return session;
    }

    private JsonObject addMessage(String sessionId, long sender, long receiver, String field, String value) {
        JsonObject m = new JsonObject();
        m.addProperty("id", messages.size() + 1L);
        m.addProperty("sessionId", sessionId);
        m.addProperty("senderUserId", sender);
        m.addProperty("receiverUserId", receiver);
        m.addProperty(field, value);
        m.addProperty("isRead", 0);
        m.addProperty("createTime", now());
        m.addProperty("updateTime", now());
        messages.add(m);
        return m;
    }

    /** The messages of both kinds, oldest first (copies). */
    public synchronized List<JsonObject> getMessages() {
        return copies(messages);
    }

    // ---- money and invitations ----

    private static final int MONEY_PAGE_SIZE = 20;
    /** Orders handed to Alipay or WeChat Pay: id, userId, platform, amount, payFor, attachInfo, status. */
    private final List<JsonObject> payOrders = new ArrayList<>();
    /** Bills, oldest first: userId, payFor, and the worded payDesc, amountDesc, discountDesc, statusDesc, updateTime. */
    private final List<JsonObject> bills = new ArrayList<>();
    /** Withdrawals, oldest first: userId, cash, type, status (0 auditing), and the bill words the history shows. */
    private final List<JsonObject> withdrawals = new ArrayList<>();

    /**
     * Keeps an order for the platform, unpaid: the platform answers the app, and only its
     * notice would mark the order paid (none comes here). Its data: orderString (Alipay) or
     * payResponse (WeChat Pay's prepay fields).
     */
    private JsonObject platformOrder(StubRequest request, String platform) throws Failure {
        JsonObject user = currentUser(request);
        double amount = payAmount(request);
        PayForEnum payFor = payFor(request);
        String id = "P" + (payOrders.size() + 1) + "T" + System.currentTimeMillis();
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.add("userId", user.get("id"));
        order.addProperty("platform", platform);
        order.addProperty("amount", amount);
        order.addProperty("payFor", payFor.getCode());
        order.addProperty("attachInfo", request.field("attachInfo"));
        order.addProperty("status", "unpaid");
        payOrders.add(order);
        JsonObject data = new JsonObject();
        // An Alipay app-pay order string carries app_id, method, biz_content and a sign; this one
        // holds only the order id, the amount and the payFor wording, unsigned.
        data.addProperty("orderString", "out_trade_no=" + id + "&total_amount=" + amount + "&subject=" + payFor.getDesc());
        JsonObject prepay = new JsonObject();
        // WeChat assigns appId and partnerId (the merchant id) to a registered app and merchant;
        // both are fixed strings here.
        prepay.addProperty("appId", "wx_kuaiji");
        prepay.addProperty("partnerId", "kuaiji");
        prepay.addProperty("prepayId", id);
        prepay.addProperty("packAge", "Sign=WXPay");
        prepay.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        prepay.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        // WeChat Pay's paySign is a signature over the prepay fields made with the merchant key;
        // here it is just the hex hashCode of the order id and amount.
        prepay.addProperty("paySign", Integer.toHexString((id + amount).hashCode()));
        data.add("payResponse", prepay);
        return data;
    }

    /**
     * Pays amount from the user's balance (1051 when short) for payFor and writes the bill. A VIP
     * price of the config's vipChargeList makes the user a diamond VIP for the price's days, added
     * to a running membership; a balance top-up can't be paid from the balance (1159).
     */
    private Reply balancePay(StubRequest request) throws Failure {
        JsonObject user = currentUser(request);
        double amount = payAmount(request);
        PayForEnum payFor = payFor(request);
        JsonObject vipPrice = null;
        if (payFor == PayForEnum.CHARGE_BALANCE) {
            throw new Failure(ResponseExceptionEnum.BALANCE_AMOUNT_ILLEGAL);
        }
        if (payFor == PayForEnum.VIP_DIAMOND) {
            for (JsonElement price : JsonParser.parseString(systemConfig.get("vipChargeList").getAsString()).getAsJsonArray()) {
                if (price.getAsJsonObject().get("price").getAsDouble() == amount) {
                    vipPrice = price.getAsJsonObject();
                }
            }
            if (vipPrice == null) {
                throw new Failure(ResponseExceptionEnum.PARAM_ERROR);
            }
        }
        JsonObject content = payFor == PayForEnum.WELCOME_GIFT ? content(Long.parseLong(request.required("attachInfo"))) : null;
        pay(user, amount, ResponseExceptionEnum.BALANCE_NOT_ENOUGH);
        if (content != null) {
            content.add("welcomeGiftRemainderCount", content.get("welcomeGiftCount"));
        }
        if (vipPrice != null) {
            long from = System.currentTimeMillis();
            try {
                if (user.has("vipExpireTime")) {
                    from = Math.max(from, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(user.get("vipExpireTime").getAsString()).getTime());
                }
            } catch (java.text.ParseException e) {
                throw new IllegalStateException(e);
            }
            long until = from + vipPrice.get("days").getAsLong() * 24 * 3600 * 1000;
            user.addProperty("vipExpireTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(until)));
            user.addProperty("vipGrade", Math.max(VipGradeEnum.DIAMOND_1.ordinal(), user.get("vipGrade").getAsInt()));
        }
        addBill(user, payFor.getCode(), payFor.getDesc() + "（余额支付）", "-" + amount + "元", "已支付");
        return ok(null, "支付成功");
    }

    /** data = page pageIndex of the user's bills for payFor (-1: all), newest first. */
    private Reply myBills(StubRequest request) throws Failure {
        long me = currentUser(request).get("id").getAsLong();
        Integer payFor = request.intField("payFor");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject bill : bills) {
            if (bill.get("userId").getAsLong() == me && (payFor == null || payFor == -1 || bill.get("payFor").getAsInt() == payFor)) {
                mine.add(0, billWords(bill));
            }
        }
        return ok(page(mine, pageIndex(request), MONEY_PAGE_SIZE));
    }

    /** Moves the user's security deposit (certificateAmount) to the balance (1079 when none); data = the user. */
    private Reply refundSecurityDeposit(StubRequest request) throws Failure {
        JsonObject user = currentUser(request);
        double deposit = user.has("certificateAmount") ? user.get("certificateAmount").getAsDouble() : 0;
        if (deposit <= 0) {
            throw new Failure(ResponseExceptionEnum.REFUND_ORDER_NOT_EXIST);
        }
        user.addProperty("certificateAmount", 0.0);
        user.addProperty("balance", Math.round((user.get("balance").getAsDouble() + deposit) * 100) / 100.0);
        addBill(user, -1, "退还保证金", "+" + deposit + "元", "已到账");
        return ok(user);
    }

    /**
     * data = the withdraw page's figures: the user's withdrawable and withdrawn sums, the sum of
     * withdrawals still being audited, which ways are open (config isOpenAlipay / isOpenWxpay) and
     * the config's minWithdrawCredit.
     */
    private Reply withdrawPageInfo(StubRequest request) throws Failure {
        JsonObject user = currentUser(request);
        double auditing = 0;
        for (JsonObject w : withdrawals) {
            if (w.get("userId").equals(user.get("id")) && w.get("status").getAsInt() == 0) {
                auditing += w.get("cash").getAsDouble();
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("withdrawCanSum", user.has("canWithdrawCashSum") ? user.get("canWithdrawCashSum").getAsDouble() : 0);
        info.addProperty("withdrawCanSumSmallAccount", 0);
        info.addProperty("withdrawHasSum", user.has("hasWithdrawCash") ? user.get("hasWithdrawCash").getAsDouble() : 0);
        info.addProperty("withdrawAuditingCredit", auditing);
        info.add("isAlipayOpen", systemConfig.get("isOpenAlipay"));
        info.add("isWechatOpen", systemConfig.get("isOpenWxpay"));
        info.add("minWithdrawCredit", systemConfig.get("minWithdrawCredit"));
        return ok(info);
    }

    /**
     * Asks to withdraw cash (at least minWithdrawCredit, at most the withdrawable sum: 1032) to
     * the bound account of the type (1 Alipay, 2 WeChat): 1030 for another type, 1138 / 1139
     * while that way is closed, 1033 / 1034 when the account is not bound. The withdrawable sum
     * falls at once; the withdrawal waits for audit.
     */
    private Reply addWithdraw(StubRequest request) throws Failure {
        JsonObject user = currentUser(request);
        Double cash = request.doubleField("cash");
        Integer type = request.intField("type");
        if (cash == null || cash <= 0) {
            throw new Failure(ResponseExceptionEnum.AMOUNT_NOT_ZERO);
        }
        boolean alipay = Integer.valueOf(1).equals(type);
        if (!alipay && !Integer.valueOf(2).equals(type)) {
            throw new Failure(ResponseExceptionEnum.WITHDRAW_TYPE_NOT_EXIST);
        }
        if (systemConfig.get(alipay ? "isOpenAlipay" : "isOpenWxpay").getAsInt() != 1) {
            throw new Failure(alipay ? ResponseExceptionEnum.WITHDRAW_ALIPAY_NOT_OPEN : ResponseExceptionEnum.WITHDRAW_WECHAT_NOT_OPEN);
        }
        JsonObject bind = user.getAsJsonObject(alipay ? "alipayBind" : "wechatBind");
        if (bind == null || bind.get("isBind").getAsInt() != 1) {
            throw new Failure(alipay ? ResponseExceptionEnum.ALIPAY_NOT_BINDING : ResponseExceptionEnum.WECHAT_NOT_BINDING);
        }
        double canSum = user.has("canWithdrawCashSum") ? user.get("canWithdrawCashSum").getAsDouble() : 0;
        if (cash < systemConfig.get("minWithdrawCredit").getAsDouble() || cash > canSum) {
            throw new Failure(ResponseExceptionEnum.WITHDRAW_NOT_ENOUGH);
        }
        user.addProperty("canWithdrawCashSum", Math.round((canSum - cash) * 100) / 100.0);
        JsonObject withdrawal = new JsonObject();
        withdrawal.add("userId", user.get("id"));
        withdrawal.addProperty("cash", cash);
        withdrawal.addProperty("type", type);
        withdrawal.addProperty("status", 0);
        withdrawal.addProperty("payDesc", "提现到" + (alipay ? "支付宝" : "微信"));
        withdrawal.addProperty("amountDesc", "-" + cash + "魅力值");
        withdrawal.addProperty("discountDesc", "到账" + Math.round(cash * systemConfig.get("withdrawScaling").getAsDouble()) + "元");
        withdrawal.addProperty("statusDesc", "审核中");
        withdrawal.addProperty("updateTime", now());
        withdrawals.add(withdrawal);
        return ok(null, "提现申请已提交，请等待审核");
    }

    /** data = page pageIndex of the user's withdrawals as bill lines, newest first. */
    private Reply withdrawList(StubRequest request) throws Failure {
        JsonObject user = currentUser(request);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject w : withdrawals) {
            if (w.get("userId").equals(user.get("id"))) {
                mine.add(0, billWords(w));
            }
        }
        return ok(page(mine, pageIndex(request), MONEY_PAGE_SIZE));
    }

    /** data = how many users the user invited (their inviterId) and the user's invitationIncome. */
    private Reply myInvitationCommissionInfo(StubRequest request) throws Failure {
        JsonObject user = currentUser(request);
        JsonObject info = new JsonObject();
        info.addProperty("invitationCount", invitedBy(user.get("id").getAsLong()).size());
        info.addProperty("totalIncome", user.has("invitationIncome") ? user.get("invitationIncome").getAsDouble() : 0);
        return ok(info);
    }

    /** data = page pageIndex of the users the user invited (level 1 only: 105 otherwise), newest first. */
    private Reply invitationUserList(StubRequest request) throws Failure {
        JsonObject user = currentUser(request);
        if (!Integer.valueOf(1).equals(request.intField("level"))) {
            throw new Failure(ResponseExceptionEnum.PARAM_ERROR);
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : invitedBy(user.get("id").getAsLong())) {
            JsonObject item = new JsonObject();
            item.add("nickname", u.get("nickname"));
            item.add("photos", u.get("photos"));
            item.add("createTime", u.get("createTime"));
            list.add(item);
        }
        list.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
        return ok(page(list, pageIndex(request), MONEY_PAGE_SIZE));
    }

    private List<JsonObject> invitedBy(long inviterId) {
        List<JsonObject> invited = new ArrayList<>();
        for (JsonObject u : users.values()) {
            if (u.has("inviterId") && u.get("inviterId").getAsLong() == inviterId) {
                invited.add(u);
            }
        }
        return invited;
    }

    private void addBill(JsonObject user, int payFor, String payDesc, String amountDesc, String statusDesc) {
        JsonObject bill = new JsonObject();
        bill.add("userId", user.get("id"));
        bill.addProperty("payFor", payFor);
        bill.addProperty("payDesc", payDesc);
        bill.addProperty("amountDesc", amountDesc);
        bill.addProperty("discountDesc", "");
        bill.addProperty("statusDesc", statusDesc);
        bill.addProperty("updateTime", now());
        bills.add(bill);
    }

    /** The fields of a bill line the app reads. */
    private static JsonObject billWords(JsonObject entry) {
        JsonObject words = new JsonObject();
        for (String field : new String[]{"payDesc", "amountDesc", "discountDesc", "statusDesc", "updateTime"}) {
            words.add(field, entry.get(field));
        }
        return words;
    }

    /** The request's amount: 1061 when missing or not above 0. */
    private static double payAmount(StubRequest request) throws Failure {
        Double amount = request.doubleField("amount");
        if (amount == null || amount <= 0) {
            throw new Failure(ResponseExceptionEnum.AMOUNT_NOT_ZERO);
        }
        return amount;
    }

    /** The request's payFor: 106 for a code PayForEnum does not have. */
    private static PayForEnum payFor(StubRequest request) throws Failure {
        Integer code = request.intField("payFor");
        PayForEnum payFor = code == null ? null : PayForEnum.getByCode(code);
        if (payFor == null) {
            throw new Failure(ResponseExceptionEnum.ENUM_PARAM_ERROR);
        }
        return payFor;
    }

    /** The request's pageIndex: 107 when missing or below 1. */
    private static int pageIndex(StubRequest request) throws Failure {
        Integer pageIndex = request.intField("pageIndex");
        if (pageIndex == null || pageIndex < 1) {
            throw new Failure(ResponseExceptionEnum.PAGEINDEX_ERROR);
        }
        return pageIndex;
    }

    /** Bills written so far, oldest first (copies). */
    public synchronized List<JsonObject> getBills() {
        return copies(bills);
    }

    /** Orders handed to Alipay or WeChat Pay, oldest first (copies). */
    public synchronized List<JsonObject> getPayOrders() {
        return copies(payOrders);
    }

    // ---- mine tab, settings and certification ----

    /** Money and certification fields of the own profile; 0 until something sets them. */
    private static final String[] OWN_ZERO_FIELDS = {"hasCertificate", "canWithdrawCashSum", "hasWithdrawCash"};

    /**
     * The user's own profile as user/userInfo and login give it: the zero fields filled in (kept on
     * the user), the number of people followed and of people with a private chat counted now.
     */
    private JsonObject ownUser(JsonObject user) {
        for (String field : OWN_ZERO_FIELDS) {
            if (!user.has(field)) {
                user.addProperty(field, 0);
            }
        }
        long me = user.get("id").getAsLong();
        int follows = 0;
        for (JsonObject a : attentions) {
            if (a.get("userId").getAsLong() == me && a.get("onlyVisit").getAsInt() == 0) {
                follows++;
            }
        }
        user.addProperty("attentionCount", follows);
        user.addProperty("hasMessageUserCount", chattedUsers(user).size());
        return user;
    }

    /** data = page pageIndex of the current user's black list, newest first, each with the blocked user's profile. */
    private Reply myBlackList(StubRequest request) throws Failure {
        long me = currentUser(request).get("id").getAsLong();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject entry : blackList) {
            if (entry.get("userId").getAsLong() == me) {
                JsonObject shown = entry.deepCopy();
                shown.add("targetUserInfo", openInfo(users.get(entry.get("targetId").getAsLong())));
                mine.add(0, shown);
            }
        }
        return ok(page(mine, request));
    }

    /** Takes targetId off the current user's black list; 1035 when not there. */
    private Reply removeBlackList(StubRequest request) throws Failure {
        long me = currentUser(request).get("id").getAsLong();
        long target = targetId(request, "targetId");
        if (!blackList.removeIf(e -> e.get("userId").getAsLong() == me && e.get("targetId").getAsLong() == target)) {
            throw new Failure(ResponseExceptionEnum.BLACKLIST_NO_THIS_USER);
        }
        return ok(null, "已移出黑名单");
    }

    /** data.mainAccount = the current user, data.childAccount = the users whose mainAccountId is theirs. */
    private Reply accountManager(StubRequest request) throws Failure {
        JsonObject me = currentUser(request);
        List<JsonObject> children = new ArrayList<>();
        for (JsonObject u : users.values()) {
            if (u.has("mainAccountId") && u.get("mainAccountId").getAsLong() == me.get("id").getAsLong()) {
                children.add(u);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("mainAccount", me);
        data.put("childAccount", children);
        return ok(data);
    }

    /** Certifies the user with a name and an 18-character ID number (1205 otherwise): hasCertificate 2. */
    private Reply applyForCertNormal(StubRequest request) throws Failure {
        JsonObject user = currentUser(request);
        if (request.required("name").trim().isEmpty() || !request.required("idNo").matches("\\d{17}[\\dXx]")) {
            throw new Failure(ResponseExceptionEnum.CERT_INFO_FAILED);
        }
        user.addProperty("hasCertificate", 2);
        return ok(null, "认证成功");
    }

    /** Certifies the user the fast way: hasCertificate 1, unless already certified (1027). */
    private Reply applyForCertFast(StubRequest request) throws Failure {
        JsonObject user = currentUser(request);
        if (user.has("hasCertificate") && user.get("hasCertificate").getAsInt() > 0) {
            throw new Failure(ResponseExceptionEnum.CERT_STATUS_CANT_UPDAET);
        }
        user.addProperty("hasCertificate", 1);
        return ok(null, "认证成功");
    }

    /** "Sends" a code to a mobile number no other user has (1153 for a bad number, 1157 for another's). */
    private Reply getVerifyBindMobile(StubRequest request) throws Failure {
        bindableMobile(request, currentUser(request));
        sendSmsCode(request.required("mobile"));
        return ok(null, "验证码已发送");
    }

    /** Binds the mobile the last code went to as the current user's (1002 for any other code). */
    private Reply loginBindMobile(StubRequest request) throws Failure {
        JsonObject user = currentUser(request);
        String mobile = bindableMobile(request, user);
        if (!request.required("verifycode").equals(smsCodes.get(mobile))) {
            throw new Failure(ResponseExceptionEnum.VERIFY_CODE_ERROR);
        }
        smsCodes.remove(mobile);
        user.addProperty("mobile", mobile);
        return ok(ownUser(user));
    }

    private String bindableMobile(StubRequest request, JsonObject user) throws Failure {
        String mobile = request.required("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Failure(ResponseExceptionEnum.MOBILE_FORMAT_ERROR);
        }
        for (JsonObject u : users.values()) {
            if (u != user && u.has("mobile") && mobile.equals(u.get("mobile").getAsString())) {
                throw new Failure(ResponseExceptionEnum.MOBILE_HAS_BIND_OTHER_USER);
            }
        }
        return mobile;
    }

    // ---- publish tab (own content, sign-up lists, payments) ----

    /** Contents a user publishes free; each one more costs this much balance. */
    private static final int FREE_PUBLISH_COUNT = 3;
    private static final double PUBLISH_PRICE = 5;

    /** data = the current user's published contents, newest first, each with their own profile. */
    private Reply myPublishContent(StubRequest request) throws Failure {
        long me = currentUser(request).get("id").getAsLong();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject content : publishContents) {
            if (content.get("userId").getAsLong() == me) {
                mine.add(0, withPublisher(content));
            }
        }
        return ok(mine);
    }

    /**
     * A skill (type 1) of the current user; past the free ones it costs {@link #PUBLISH_PRICE}
     * from the balance (1215 when short). data = the content.
     */
    private Reply publishSkilled(StubRequest request) throws Failure {
        JsonObject content = newContent(currentUser(request), 1, request.required("content"));
        content.addProperty("gift", request.required("gift"));
        content.addProperty("date", request.required("date"));
        content.addProperty("pics", request.required("pics"));
        content.addProperty("wxAccount", request.field("wxAccount"));
        content.addProperty("qqAccount", request.field("qqAccount"));
        publishContents.add(content);
        return ok(withPublisher(content), "发布成功");
    }

    /**
     * An interest (type 2) of the current user: the common content contentId (system config
     * publishContentJsonCommon; 1068 for none), with the welcome gifts left at 0 until paid.
     */
    private Reply publishInterest(StubRequest request) throws Failure {
        JsonObject user = currentUser(request);
        Integer contentId = request.intField("contentId");
        String text = null;
        for (JsonElement common : systemConfig.getAsJsonArray("publishContentJsonCommon")) {
            if (contentId != null && common.getAsJsonObject().get("id").getAsInt() == contentId) {
                text = common.getAsJsonObject().get("content").getAsString();
            }
        }
        if (text == null) {
            throw new Failure(ResponseExceptionEnum.PUBLISH_CONTENT_NOT_EXIST);
        }
        JsonObject content = newContent(user, 2, text);
        content.addProperty("contentId", contentId);
        content.addProperty("categoryId", request.intField("categoryId"));
        for (String field : new String[]{"welcomeGiftCount", "welcomeGiftAmountEach", "certificateLimit"}) {
            Integer value = request.intField(field);
            content.addProperty(field, value == null ? 0 : value);
        }
        content.addProperty("welcomeGiftRemainderCount", 0);
        content.addProperty("creditScoreLimit", request.doubleField("creditScoreLimit"));
        content.addProperty("wxAccount", request.field("wxAccount"));
        content.addProperty("qqAccount", request.field("qqAccount"));
        publishContents.add(content);
        return ok(withPublisher(content), "发布成功");
    }

    /** A new content of the user, charged past the free count (1215 when the balance is short). */
    private JsonObject newContent(JsonObject user, int type, String text) throws Failure {
        long me = user.get("id").getAsLong();
        long id = 0;
        int own = 0;
        for (JsonObject c : publishContents) {
            id = Math.max(id, c.get("id").getAsLong());
            own += c.get("userId").getAsLong() == me ? 1 : 0;
        }
        if (own >= FREE_PUBLISH_COUNT) {
            pay(user, PUBLISH_PRICE, ResponseExceptionEnum.BALANCE_NOT_ENOUGH_PUBLISH);
        }
        JsonObject content = new JsonObject();
        content.addProperty("id", id + 1);
        content.addProperty("userId", me);
        content.addProperty("type", type);
        content.addProperty("content", text);
        content.addProperty("status", 1);
        content.addProperty("createTime", now());
        content.addProperty("updateTime", now());
        return content;
    }

    /** data = the content with its publisher's public profile; 1016 when it is not there. */
    private Reply getPublishContentById(StubRequest request) throws Failure {
        return ok(withPublisher(content(targetId(request, "publishContentId"))));
    }

    /** Deletes the current user's content (1110 for another's). */
    private Reply deletePublishContent(StubRequest request) throws Failure {
        publishContents.remove(ownContent(request));
        return ok(null, "删除成功");
    }

    /**
     * Refreshes the current user's content (its updateTime becomes now): buyCount refreshes are
     * added to the user's freshCount, then one is used (1164 when none is left).
     */
    private Reply freshPublishContent(StubRequest request) throws Failure {
        JsonObject user = currentUser(request);
        JsonObject content = ownContent(request);
        Integer buyCount = request.intField("buyCount");
        int left = (user.has("freshCount") ? user.get("freshCount").getAsInt() : 0) + (buyCount == null ? 0 : buyCount);
        if (left <= 0) {
            throw new Failure(ResponseExceptionEnum.CURRENT_PUBLISH_NOT_PUBLISHING);
        }
        user.addProperty("freshCount", left - 1);
        content.addProperty("updateTime", now());
        return ok(null, "刷新成功，剩余刷新次数" + (left - 1));
    }

    private JsonObject content(long id) throws Failure {
        for (JsonObject c : publishContents) {
            if (c.get("id").getAsLong() == id) {
                return c;
            }
        }
        throw new Failure(ResponseExceptionEnum.NO_PUBLISH_CONTENT);
    }

    private JsonObject ownContent(StubRequest request) throws Failure {
        long me = currentUser(request).get("id").getAsLong();
        JsonObject content = content(targetId(request, "publishContentId"));
        if (content.get("userId").getAsLong() != me) {
            throw new Failure(ResponseExceptionEnum.PUBLISH_CONTENT_NOT_BELONG_YOU);
        }
        return content;
    }

    /** The content over its publisher's public profile; the number fields not set yet are 0. */
    private JsonObject withPublisher(JsonObject content) {
        JsonObject shown = openInfo(users.get(content.get("userId").getAsLong()));
        for (Map.Entry<String, JsonElement> field : content.entrySet()) {
            shown.add(field.getKey(), field.getValue());
        }
        for (String field : new String[]{"soundTime", "orderCount", "hasCertificate", "creditScoreLimit"}) {
            if (!shown.has(field) || shown.get(field).isJsonNull()) {
                shown.addProperty(field, 0);
            }
        }
        return shown;
    }

    /** The four sign-up lists of the current user (status 0 waiting, 1 accepted, 2 refused). */
    private Reply myWaitConfirmSignUpList(StubRequest request) throws Failure {
        return signUpList(request, (s, me) -> s.has("targetId") && s.get("targetId").getAsLong() == me && s.get("status").getAsInt() == 0);
    }

    private Reply myRequestingSignUpList(StubRequest request) throws Failure {
        return signUpList(request, (s, me) -> s.get("userId").getAsLong() == me && s.get("status").getAsInt() == 0);
    }

    private Reply myCompleteSignUpList(StubRequest request) throws Failure {
        return signUpList(request, (s, me) -> involves(s, me) && s.get("status").getAsInt() == 1);
    }

    private Reply myCancelSignUpList(StubRequest request) throws Failure {
        return signUpList(request, (s, me) -> involves(s, me) && s.get("status").getAsInt() == 2);
    }

    /**
     * data = page pageIndex of the current user's sign-ups that pass the test, newest first; the
     * target* fields describe the other user (the sender, on one sent to me).
     */
    private Reply signUpList(StubRequest request, java.util.function.BiPredicate<JsonObject, Long> test) throws Failure {
        long me = currentUser(request).get("id").getAsLong();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject signUp : signUps) {
            if (test.test(signUp, me)) {
                JsonObject shown = signUp.deepCopy();
                if (signUp.get("userId").getAsLong() != me) {
                    JsonObject sender = users.get(signUp.get("userId").getAsLong());
                    for (String field : new String[]{"nickname", "photos", "gender", "birthday", "vipGrade", "creditScore", "latitude", "longitude"}) {
                        shown.remove("target" + Character.toUpperCase(field.charAt(0)) + field.substring(1));
                        if (sender.has(field)) {
                            shown.add("target" + Character.toUpperCase(field.charAt(0)) + field.substring(1), sender.get(field));
                        }
                    }
                }
                found.add(0, shown);
            }
        }
        return ok(page(found, request));
    }

    private static boolean involves(JsonObject signUp, long me) {
        return signUp.get("userId").getAsLong() == me || signUp.has("targetId") && signUp.get("targetId").getAsLong() == me;
    }

    /** The target accepts a waiting sign-up; the sender has it unread. data = the sign-up. */
    private Reply acceptSignUp(StubRequest request) throws Failure {
        JsonObject signUp = waitingSignUpToMe(request);
        signUp.addProperty("status", 1);
        signUp.addProperty("userHasRead", 0);
        signUp.addProperty("targetHasRead", 1);
        return ok(signUp, "已接受邀请");
    }

    /** The target refuses a waiting sign-up. data = the sign-up. */
    private Reply refuseSignUp(StubRequest request) throws Failure {
        JsonObject signUp = waitingSignUpToMe(request);
        signUp.addProperty("status", 2);
        signUp.addProperty("targetHasRead", 1);
        return ok(signUp, "已拒绝邀请");
    }

    /** The sign-up signUpId sent to the current user (1098 else), still waiting (1097 else). */
    private JsonObject waitingSignUpToMe(StubRequest request) throws Failure {
        long me = currentUser(request).get("id").getAsLong();
        long id = targetId(request, "signUpId");
        for (JsonObject signUp : signUps) {
            if (signUp.get("id").getAsLong() == id && signUp.has("targetId") && signUp.get("targetId").getAsLong() == me) {
                if (signUp.get("status").getAsInt() != 0) {
                    throw new Failure(ResponseExceptionEnum.SIGN_UP_STATUS_NOT_CHANGE);
                }
                return signUp;
            }
        }
        throw new Failure(ResponseExceptionEnum.SIGN_UP_NOT_EXIST_OR_NOT_BELONG_YOU);
    }

    /** Marks the current user's side of their sign-ups with the status read. */
    private Reply signUpReadAll(StubRequest request) throws Failure {
        long me = currentUser(request).get("id").getAsLong();
        Integer status = request.intField("status");
        for (JsonObject signUp : signUps) {
            if (status != null && signUp.get("status").getAsInt() == status && involves(signUp, me)) {
                signUp.addProperty(signUp.get("userId").getAsLong() == me ? "userHasRead" : "targetHasRead", 1);
            }
        }
        return ok(null, "success");
    }

    /**
     * data.comment = how alike the current user's and userId's published tags are; 1185 while
     * the current user has published nothing.
     */
    private Reply signUpCheck(StubRequest request) throws Failure {
        long me = currentUser(request).get("id").getAsLong();
        long other = targetId(request, "userId");
        Set<String> mine = new HashSet<>();
        Set<String> theirs = new HashSet<>();
        for (JsonObject c : publishContents) {
            long owner = c.get("userId").getAsLong();
            if (owner == me || owner == other) {
                (owner == me ? mine : theirs).addAll(Arrays.asList(c.get("content").getAsString().split("、")));
            }
        }
        if (mine.isEmpty()) {
            throw new Failure(ResponseExceptionEnum.ALERT_TO_PUBLISH_CONTENT);
        }
        Set<String> both = new HashSet<>(mine);
        both.retainAll(theirs);
        Set<String> all = new HashSet<>(mine);
        all.addAll(theirs);
        JsonObject data = new JsonObject();
        data.addProperty("comment", "你们的兴趣相似度为" + (100 * both.size() / all.size()) + "%");
        return ok(data);
    }

    /** Takes amount from the user's balance, failing with the reason when it is short. */
    private static void pay(JsonObject user, double amount, ResponseExceptionEnum shortReason) throws Failure {
        double balance = user.get("balance").getAsDouble();
        if (balance < amount) {
            throw new Failure(shortReason);
        }
        user.addProperty("balance", Math.round((balance - amount) * 100) / 100.0);
    }

    public synchronized List<JsonObject> getPublishContents() {
        return copies(publishContents);
    }

    // ---- chat tab and IM ----

    private static final int CHAT_PAGE_SIZE = 20;
    /** Notices (seed "notices", then income notices of gifts): id, userId (0 = everyone), type (0 system, 1 income), title, content, createTime. */
    private final List<JsonObject> notices = new ArrayList<>();
    /** Contact-exchange red bags sent in chats: id, userId, targetId, amount, content, type, status (0 waiting). */
    private final List<JsonObject> chatRedbags = new ArrayList<>();
    /** Texts for chat skills (seed "customizePublishContents", then added ones): id, userId (0 = the system's), type, content, audited. */
    private final List<JsonObject> customizeContents = new ArrayList<>();

    private void loadChatSeed(JsonObject seed) {
        for (JsonElement notice : seed.getAsJsonArray("notices")) {
            notices.add(notice.getAsJsonObject());
        }
        for (JsonElement text : seed.getAsJsonArray("customizePublishContents")) {
            customizeContents.add(text.getAsJsonObject());
        }
    }

    /** data = page pageIndex of the visits (onlyVisit 1) or follows (0) of the current user, newest first, with the visitor's profile. */
    private Reply attentionMeList(StubRequest request) throws Failure {
        long me = currentUser(request).get("id").getAsLong();
        int onlyVisit = request.intField("onlyVisit");
        List<JsonObject> list = new ArrayList<>();
        for (int i = attentions.size() - 1; i >= 0; i--) {
            JsonObject a = attentions.get(i);
            if (a.get("targetId").getAsLong() == me && a.get("onlyVisit").getAsInt() == onlyVisit) {
                list.add(withProfile(a.deepCopy(), "user", users.get(a.get("userId").getAsLong())));
            }
        }
        return ok(page(list, request.intField("pageIndex"), CHAT_PAGE_SIZE));
    }

    /**
     * data = page pageIndex of the users the current user follows (onlyVisit 0), or (2) has sent a
     * chat message to, newest first, with their profiles.
     */
    private Reply myAttentionList(StubRequest request) throws Failure {
        JsonObject user = currentUser(request);
        long me = user.get("id").getAsLong();
        int onlyVisit = request.intField("onlyVisit");
        List<JsonObject> list = new ArrayList<>();
        if (onlyVisit == 2) {
            for (JsonObject u : chattedUsers(user)) {
                JsonObject a = new JsonObject();
                a.addProperty("id", u.get("id").getAsLong());
                a.addProperty("userId", me);
                a.addProperty("targetId", u.get("id").getAsLong());
                a.addProperty("isRead", 1);
                list.add(withProfile(a, "targetUser", u));
            }
        } else {
            for (int i = attentions.size() - 1; i >= 0; i--) {
                JsonObject a = attentions.get(i);
                if (a.get("userId").getAsLong() == me && a.get("onlyVisit").getAsInt() == onlyVisit) {
                    list.add(withProfile(a.deepCopy(), "targetUser", users.get(a.get("targetId").getAsLong())));
                }
            }
        }
        return ok(page(list, request.intField("pageIndex"), CHAT_PAGE_SIZE));
    }

    /** The users with an IM account that the user has sent an IM message to. */
    private List<JsonObject> chattedUsers(JsonObject user) {
        List<JsonObject> chatted = new ArrayList<>();
        for (JsonObject u : users.values()) {
            if (u != user && u.has("timIdentity")) {
                for (V2TIMMessage message : V2TIMManager.getStoredC2CMessages(user.get("timIdentity").getAsString(), u.get("timIdentity").getAsString())) {
                    if (message.isSelf()) {
                        chatted.add(u);
                        break;
                    }
                }
            }
        }
        return chatted;
    }

    /** The attention with the profile fields of a user under the prefix ("user", "targetUser"). */
    private static JsonObject withProfile(JsonObject attention, String prefix, JsonObject user) {
        for (String field : new String[]{"nickname", "photos", "profession", "characterLabel", "birthday", "gender", "vipGrade"}) {
            if (user.has(field)) {
                attention.add(prefix + Character.toUpperCase(field.charAt(0)) + field.substring(1), user.get(field));
            }
        }
        if (attention.has("updateTime")) {
            attention.add("timeLabel", attention.get("updateTime"));
        }
        return attention;
    }

    /** Marks the visit or follow attentionId of the current user as read; 1015 when it is not theirs. */
    private Reply readAttention(StubRequest request) throws Failure {
        long me = currentUser(request).get("id").getAsLong();
        long id = targetId(request, "attentionId");
        for (JsonObject a : attentions) {
            if (a.get("id").getAsLong() == id && a.get("targetId").getAsLong() == me) {
                a.addProperty("isRead", 1);
                return ok(null, "成功");
            }
        }
        throw new Failure(ResponseExceptionEnum.NO_AVAILABLE_ATTENTION);
    }

    /** data = page pageIndex of the notices for everyone and for the current user (type 1: income ones only), newest first. */
    private Reply noticeList(StubRequest request) throws Failure {
        long me = currentUser(request).get("id").getAsLong();
        int type = request.intField("type");
        List<JsonObject> list = new ArrayList<>();
        for (int i = notices.size() - 1; i >= 0; i--) {
            JsonObject n = notices.get(i);
            long owner = n.get("userId").getAsLong();
            if ((owner == 0 || owner == me) && (type == 0 || n.get("type").getAsInt() == type)) {
                list.add(n);
            }
        }
        return ok(page(list, request.intField("pageIndex"), CHAT_PAGE_SIZE));
    }

    /**
     * data = page pageIndex of the current user's system alerts of the type (1 followed users now
     * online, that is holding a token of this run; 2 visits; 3 follows), newest first.
     */
    private Reply mySystemAlertList(StubRequest request) throws Failure {
        long me = currentUser(request).get("id").getAsLong();
        return ok(page(systemAlerts(me, request.intField("type")), request.intField("pageIndex"), CHAT_PAGE_SIZE));
    }

    /** data = page pageIndex of the current user's system alerts of all types. */
    private Reply mySystemAlertEvent(StubRequest request) throws Failure {
        long me = currentUser(request).get("id").getAsLong();
        List<JsonObject> all = new ArrayList<>();
        for (int type = 1; type <= 3; type++) {
            all.addAll(systemAlerts(me, type));
        }
        return ok(page(all, request.intField("pageIndex"), CHAT_PAGE_SIZE));
    }

    private List<JsonObject> systemAlerts(long me, int type) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = attentions.size() - 1; i >= 0; i--) {
            JsonObject a = attentions.get(i);
            boolean follow = a.get("onlyVisit").getAsInt() == 0;
            long other;
            String content;
            if (type == 1 && follow && a.get("userId").getAsLong() == me && tokens.containsValue(a.get("targetId").getAsLong())) {
                other = a.get("targetId").getAsLong();
                content = users.get(other).get("nickname").getAsString() + " 上线了";
            } else if (type != 1 && follow == (type == 3) && a.get("targetId").getAsLong() == me) {
                other = a.get("userId").getAsLong();
                content = users.get(other).get("nickname").getAsString() + (type == 3 ? " 关注了你" : " 看过了你");
            } else {
                continue;
            }
            JsonObject alert = new JsonObject();
            alert.addProperty("id", a.get("id").getAsLong());
            alert.addProperty("type", type);
            alert.addProperty("userId", other);
            alert.addProperty("content", content);
            alert.add("createTime", a.get("updateTime"));
            list.add(alert);
        }
        return list;
    }

    /**
     * The nearby users of the other gender, as for nearbyUser (the stand-in keeps no presence, so
     * everyone with a position counts as online), with 0 for the counts they have not set.
     */
    @SuppressWarnings("unchecked")
    private Reply nearbyUserOnline(StubRequest request) throws Failure {
        Reply reply = nearbyUser(request);
        for (JsonObject user : (List<JsonObject>) reply.data) {
            for (String field : ZERO_FIELDS) {
                if (!user.has(field)) {
                    user.addProperty(field, 0);
                }
            }
        }
        return reply;
    }

    /** data = page pageIndex of the users who sent the current user an invitation, newest first. */
    private Reply myReceiveSignUpMatch(StubRequest request) throws Failure {
        long me = currentUser(request).get("id").getAsLong();
        List<JsonObject> list = new ArrayList<>();
        Set<Long> listed = new HashSet<>();
        for (int i = signUps.size() - 1; i >= 0; i--) {
            JsonObject s = signUps.get(i);
            if (s.has("targetId") && s.get("targetId").getAsLong() == me && listed.add(s.get("userId").getAsLong())) {
                list.add(openInfo(users.get(s.get("userId").getAsLong())));
            }
        }
        return ok(page(list, request.intField("pageIndex"), CHAT_PAGE_SIZE));
    }

    /** data.toHelloUsers = page pageIndex of the users of the other gender nearest to latitude/longitude, leaving out those in hasServicerUserIds. */
    private Reply oneKeyHelloNew(StubRequest request) throws Failure {
        JsonObject user = currentUser(request);
        Double latitude = request.doubleField("latitude");
        Double longitude = request.doubleField("longitude");
        if (latitude == null || longitude == null) {
            throw new Failure(ResponseExceptionEnum.NULL_PARAM_ERROR);
        }
        Set<Long> left = jsonIds(request.field("hasServicerUserIds"));
        left.add(user.get("id").getAsLong());
        int gender = user.has("gender") ? user.get("gender").getAsInt() : 0;
        List<JsonObject> hello = new ArrayList<>();
        for (JsonObject u : page(nearest(latitude, longitude, gender == 0 ? 0 : 3 - gender, left), request.intField("pageIndex"), CHAT_PAGE_SIZE)) {
            hello.add(openInfo(u));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("toHelloUsers", hello);
        return ok(data);
    }

    /**
     * Greets the users in userIds (a JSON list) with the content, which the app then sends as chat
     * texts itself; a boy pays 0.5 a user from his balance (1051 when short).
     */
    private Reply helloUserIds(StubRequest request) throws Failure {
        JsonObject user = currentUser(request);
        request.required("content");
        Set<Long> ids = jsonIds(request.required("userIds"));
        ids.remove(user.get("id").getAsLong());
        ids.retainAll(users.keySet());
        if (ids.isEmpty()) {
            throw new Failure(ResponseExceptionEnum.NULL_PARAM_ERROR);
        }
        if (user.get("gender").getAsInt() == 1) {
            pay(user, 0.5 * ids.size(), ResponseExceptionEnum.BALANCE_NOT_ENOUGH);
        }
        return ok(null, "已向" + ids.size() + "人打招呼");
    }

    /**
     * data.isChatCharge = 1 when a boy without VIP writes to a girl; 1213 when the target has
     * blocked the current user.
     */
    private Reply checkChatLimit(StubRequest request) throws Failure {
        JsonObject user = currentUser(request);
        long target = otherUser(request, user.get("id").getAsLong());
        if (blocked(target, user.get("id").getAsLong())) {
            throw new Failure(ResponseExceptionEnum.NOT_ALLOW_CHAT_BLACKU_SER);
        }
        boolean charged = user.get("gender").getAsInt() == 1 && users.get(target).get("gender").getAsInt() == 2
                && (!user.has("vipGrade") || user.get("vipGrade").getAsInt() == 0);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isChatCharge", charged ? 1 : 0);
        return ok(data);
    }

    /**
     * Pays giftAmount from the current user's balance (1051 when short) to the target's withdrawable
     * sum, sends the gift message (giftIndex, the gift number) in their chat and an income notice.
     */
    private Reply sendGift(StubRequest request) throws Failure {
        JsonObject user = currentUser(request);
        long me = user.get("id").getAsLong();
        JsonObject target = users.get(otherUser(request, me));
        Double amount = request.doubleField("giftAmount");
        Integer giftIndex = request.intField("giftIndex");
        String giftName = request.required("giftName");
        if (amount == null || giftIndex == null) {
            throw new Failure(ResponseExceptionEnum.NULL_PARAM_ERROR);
        }
        pay(user, amount, ResponseExceptionEnum.BALANCE_NOT_ENOUGH);
        double earned = (target.has("canWithdrawCashSum") ? target.get("canWithdrawCashSum").getAsDouble() : 0) + amount;
        target.addProperty("canWithdrawCashSum", Math.round(earned * 100) / 100.0);
        JsonObject gift = new JsonObject();
        gift.addProperty("senderId", me);
        gift.addProperty("giftIndex", giftIndex);
        JsonObject bean = new JsonObject();
        bean.addProperty("messageType", 7);
        bean.addProperty("messageContent", gift.toString());
        V2TIMManager.deliverC2CMessage(user.get("timIdentity").getAsString(), target.get("timIdentity").getAsString(),
                V2TIMManager.getMessageManager().createCustomMessage(bean.toString().getBytes(StandardCharsets.UTF_8)));
        JsonObject notice = new JsonObject();
        notice.addProperty("id", notices.size() + 1L);
        notice.addProperty("userId", target.get("id").getAsLong());
        notice.addProperty("type", 1);
        notice.addProperty("title", "收到礼物");
        notice.addProperty("content", user.get("nickname").getAsString() + " 送给你" + giftName + "（" + amount + "元）");
        notice.addProperty("createTime", now());
        notices.add(notice);
        return ok(null, "赠送成功");
    }

    /** A contact-exchange red bag (type) of amount, paid from the balance (1051 when short), to the target; data = the red bag, waiting. */
    private Reply sendRedbag(StubRequest request) throws Failure {
        JsonObject user = currentUser(request);
        long target = otherUser(request, user.get("id").getAsLong());
        Integer amount = request.intField("amount");
        Integer type = request.intField("type");
        if (amount == null || type == null) {
            throw new Failure(ResponseExceptionEnum.NULL_PARAM_ERROR);
        }
        pay(user, amount, ResponseExceptionEnum.BALANCE_NOT_ENOUGH);
        JsonObject redbag = new JsonObject();
        redbag.addProperty("id", chatRedbags.size() + 1L);
        redbag.addProperty("userId", user.get("id").getAsLong());
        redbag.addProperty("targetId", target);
        redbag.addProperty("amount", amount);
        redbag.addProperty("content", request.field("content"));
        redbag.addProperty("type", type);
        redbag.addProperty("status", 0);
        chatRedbags.add(redbag);
        return ok(redbag);
    }

    /** "Sends" the target an SMS asking them to come online (printed to the log). */
    private Reply smsNotifyOnline(StubRequest request) throws Failure {
        JsonObject user = currentUser(request);
        JsonObject target = users.get(otherUser(request, user.get("id").getAsLong()));
        log("SMS to " + (target.has("mobile") ? target.get("mobile").getAsString() : target.get("id").getAsString())
                + ": " + user.get("nickname").getAsString() + " 给你发了消息，快上线看看吧");
        return ok(null, "已短信通知对方上线");
    }

    /** data.customizePublishContent = the system's texts (userId 0) of the type. */
    private Reply commonCustomizePublishContent(StubRequest request) throws Failure {
        return customizeContents(0, request.intField("type"), null);
    }

    /** data.customizePublishContent = the current user's texts of the type. */
    private Reply myCustomizePublishContent(StubRequest request) throws Failure {
        return customizeContents(currentUser(request).get("id").getAsLong(), request.intField("type"), null);
    }

    /** Adds a text of the current user, waiting for review; data.customizePublishContent = it first, then the user's others. */
    private Reply addCustomizePublishContent(StubRequest request) throws Failure {
        long me = currentUser(request).get("id").getAsLong();
        JsonObject text = new JsonObject();
        text.addProperty("id", customizeContents.size() + 1L);
        text.addProperty("userId", me);
        text.addProperty("type", request.intField("type"));
        text.addProperty("content", request.required("content"));
        text.addProperty("audited", 0);
        customizeContents.add(text);
        return customizeContents(me, request.intField("type"), text);
    }

    /** Removes a text of the current user; 109 when there is none, 108 when it is someone else's. */
    private Reply deleteCustomizePublishContent(StubRequest request) throws Failure {
        long me = currentUser(request).get("id").getAsLong();
        long id = targetId(request, "publishContentId");
        for (JsonObject text : customizeContents) {
            if (text.get("id").getAsLong() == id) {
                if (text.get("userId").getAsLong() != me) {
                    throw new Failure(ResponseExceptionEnum.CONTENT_NOT_BELONG_YOU);
                }
                customizeContents.remove(text);
                return ok(null, "删除成功");
            }
        }
        throw new Failure(ResponseExceptionEnum.CONTENT_NOT_EXIST);
    }

    private Reply customizeContents(long userId, Integer type, JsonObject first) {
        List<JsonObject> list = new ArrayList<>();
        if (first != null) {
            list.add(first);
        }
        for (JsonObject text : customizeContents) {
            if (text != first && text.get("userId").getAsLong() == userId && (type == null || text.get("type").getAsInt() == type)) {
                list.add(text);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("customizePublishContent", list);
        return ok(data);
    }

    public synchronized List<JsonObject> getChatRedbags() {
        return copies(chatRedbags);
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
        // Every seeded picture URL is served as a 200x200 square of one colour chosen from the
        // URL's hash, not as a photo.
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
