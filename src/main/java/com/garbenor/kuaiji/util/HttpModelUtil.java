/*
 * Wraps backend endpoints behind one shared instance. Each method builds a call from
 * RetrofitService and hands it to RetrofitManager.request together with a callback and a mapping
 * function. The mapping picks what the callback receives from the reply: the data payload, the
 * message text, a nested list, or the whole response object. The class keeps no state of its own,
 * so calls are independent and can be made in any order.
 */
package com.garbenor.kuaiji.util;

import com.garbenor.kuaiji.common.bean.Appointment;
import com.garbenor.kuaiji.common.bean.CustomizePublishContent;
import com.garbenor.kuaiji.common.bean.InvitationCommissionInfo;
import com.garbenor.kuaiji.common.bean.OneKeyHelloData;
import com.garbenor.kuaiji.common.bean.PayResponse;
import com.garbenor.kuaiji.common.bean.PublishContent;
import com.garbenor.kuaiji.common.bean.Redbag;
import com.garbenor.kuaiji.common.bean.SignUp;
import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.bean.UserInfoOpen;
import com.garbenor.kuaiji.common.enums.GenderEnum;
import com.garbenor.kuaiji.common.enums.NoticeTypeEnum;
import com.garbenor.kuaiji.common.enums.PayForEnum;
import com.garbenor.kuaiji.common.enums.RedbagTypeEnum;
import com.garbenor.kuaiji.common.enums.SignUpStatusEnum;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.RetrofitManager;
import com.garbenor.kuaiji.net.http.RetrofitService;
import com.garbenor.kuaiji.net.http.responsebean.BaseResponse;
import com.garbenor.kuaiji.net.http.responsebean.RpAccountManager;
import com.garbenor.kuaiji.net.http.responsebean.RpChatCheck;
import com.garbenor.kuaiji.net.http.responsebean.RpNoticeList;
import com.garbenor.kuaiji.net.http.responsebean.RpOnlineMatch;
import com.garbenor.kuaiji.net.http.responsebean.RpSignUpCheck;
import com.garbenor.kuaiji.net.http.responsebean.RpSystemAlertEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Backend calls shared by screens that have no model of their own. Each result reaches its
 * callback on the main thread (see RetrofitManager.request); a call whose reply carries only a
 * message hands that message on.
 */
public class HttpModelUtil {
    /**
     * Created eagerly when the class loads; there are no other fields, so sharing it shares no
     * state.
     */
    private static final HttpModelUtil INSTANCE = new HttpModelUtil();

    public static HttpModelUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The service is fetched from RetrofitManager on every call rather than cached, so each
     * request uses whatever server instance is held at that moment.
     */
    private RetrofitService server() {
        return RetrofitManager.getInstance().getServer();
    }

    /**
     * One file as the multipart part the upload endpoints read.
     */
    public static MultipartBody.Part filePart(File file) {
        // The part name is always file and the content type generic binary. RequestBody.create
        // with a File reads the file when the request body is written, not here.
        return MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
    }

    public void getUserInfo(ResponseCallBack<UserInfo> callBack) {
        // rp.getData() passes only the payload to the callback.
        RetrofitManager.request(server().userInfo(), callBack, rp -> rp.getData());
    }

    public void editUserInfo(String fieldName, String value, ResponseCallBack<UserInfo> callBack) {
        RetrofitManager.request(server().editUserInfo(fieldName, value), callBack, rp -> rp.getData());
    }

    public void loadBindAccount(ResponseCallBack<RpAccountManager> callBack) {
        // rp -> rp gives the callback the full RpAccountManager response rather than one field of
        // it.
        RetrofitManager.request(server().accountManager(), callBack, rp -> rp);
    }

    public void imageConvertUrl(File file, ResponseCallBack<String> callBack) {
        RetrofitManager.request(server().imageConvertUrl(filePart(file)), callBack, rp -> rp.getData());
    }

    /**
     * Parts are added in array order, each named file, so the server receives them in the same
     * order as files.
     */
    public void batchImageConvertUrl(File[] files, ResponseCallBack<String[]> callBack) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : files) {
            parts.add(filePart(file));
        }
        RetrofitManager.request(server().batchImageConvertUrl(parts), callBack, rp -> rp.getData());
    }

    public void audioConvertUrl(File file, ResponseCallBack<String> callBack) {
        RetrofitManager.request(server().audioConvertUrl(filePart(file)), callBack, rp -> rp.getData());
    }

    public void addAttention(Long targetId, int onlyVisit, ResponseCallBack<String> callBack) {
        // onlyVisit is passed through unchanged; cancelAttention takes the same parameter.
        RetrofitManager.request(server().addAttention(targetId, onlyVisit), callBack, BaseResponse::getMsg);
    }

    public void cancelAttention(Long targetId, int onlyVisit, ResponseCallBack<String> callBack) {
        RetrofitManager.request(server().cancelAttention(targetId, onlyVisit), callBack, BaseResponse::getMsg);
    }

    public void addBlackList(Long targetId, ResponseCallBack<String> callBack) {
        RetrofitManager.request(server().addBlackList(targetId), callBack, BaseResponse::getMsg);
    }

    public void checkChatLimit(Long targetId, ResponseCallBack<RpChatCheck> callBack) {
        RetrofitManager.request(server().checkChatLimit(targetId), callBack, rp -> rp);
    }

    public void sendSMSNotifyOnline(Long targetId, ResponseCallBack<String> callBack) {
        RetrofitManager.request(server().smsNotifyOnline(targetId), callBack, BaseResponse::getMsg);
    }

    public void sendGift(Long targetId, Float amount, String name, int index, ResponseCallBack<String> callBack) {
        // amount is a boxed Float and index is passed through unchanged; the callback gets only
        // the server's message.
        RetrofitManager.request(server().sendGift(targetId, amount, name, index), callBack, BaseResponse::getMsg);
    }

    public void sendRedbag(Long targetId, int amount, String content, RedbagTypeEnum type, ResponseCallBack<Redbag> callBack) {
        // The redbag type is sent as its code, not its enum name, and the created Redbag comes
        // back as data.
        RetrofitManager.request(server().sendRedbag(targetId, amount, content, type.getCode()), callBack, rp -> rp.getData());
    }

    public void sendRedbagNearby(Double latitude, Double longitude, double price, int count, String content, ResponseCallBack<Redbag> callBack) {
        // price is a double and count an int, both sent unchanged along with the coordinates.
        RetrofitManager.request(server().sendRedbagNearby(latitude, longitude, price, count, content), callBack, rp -> rp.getData());
    }

    public void acceptRedbagNearby(Long redbagId, ResponseCallBack<Redbag> callBack) {
        RetrofitManager.request(server().acceptRedbagNearby(redbagId), callBack, rp -> rp.getData());
    }

    public void signUp(Long targetUserId, String content, ResponseCallBack<SignUp> callBack) {
        RetrofitManager.request(server().signUp(targetUserId, content), callBack, rp -> rp.getData());
    }

    public void signUpCheck(Long userId, Long publishContentId, ResponseCallBack<RpSignUpCheck> callBack) {
        // signUpCheck, like signUpMatch and signUpRandom, hands the whole response to the
        // callback.
        RetrofitManager.request(server().signUpCheck(userId, publishContentId), callBack, rp -> rp);
    }

    public void signUpMatch(ResponseCallBack<RpOnlineMatch> callBack) {
        RetrofitManager.request(server().signUpMatch(), callBack, rp -> rp);
    }

    public void signUpRandom(String content, ResponseCallBack<BaseResponse> callBack) {
        RetrofitManager.request(server().signUpRandom(content), callBack, rp -> rp);
    }

    public void readAllSignUp(SignUpStatusEnum status) {
        // No callback is given, so the caller never sees the result, though a mapping is still
        // supplied.
        RetrofitManager.request(server().signUpReadAll(status.getCode()), null, BaseResponse::getMsg);
    }

    public void freshPublishContent(Long publishContentId, int buyCount, ResponseCallBack<String> callBack) {
        RetrofitManager.request(server().freshPublishContent(publishContentId, buyCount), callBack, BaseResponse::getMsg);
    }

    public void deletePublishContent(Long publishContentId, ResponseCallBack<String> callBack) {
        RetrofitManager.request(server().deletePublishContent(publishContentId), callBack, BaseResponse::getMsg);
    }

    public void getPublishContentById(Long publishContentId, ResponseCallBack<PublishContent> callBack) {
        RetrofitManager.request(server().getPublishContentById(publishContentId), callBack, rp -> rp.getData());
    }

    public void getCommonCustomizePublishContent(int type, ResponseCallBack<List<CustomizePublishContent>> callBack) {
        // The list is taken from a nested field of the data, so the callback receives the list
        // itself rather than its wrapper; the custom variant below does the same.
        RetrofitManager.request(server().commonCustomizePublishContent(type), callBack, rp -> rp.getData().getCustomizePublishContent());
    }

    public void getMyCustomizePublishContent(int type, ResponseCallBack<List<CustomizePublishContent>> callBack) {
        RetrofitManager.request(server().myCustomizePublishContent(type), callBack, rp -> rp.getData().getCustomizePublishContent());
    }

    public void loadInvitationCommission(ResponseCallBack<InvitationCommissionInfo> callBack) {
        RetrofitManager.request(server().myInvitationCommissionInfo(), callBack, rp -> rp.getData());
    }

    public void loadNearbyUserOnline(Double latitude, Double longitude, int pageIndex, GenderEnum gender,
                                     String hasServicerUserIds, ResponseCallBack<List<UserInfoOpen>> callBack) {
        // gender is sent as its code, and hasServicerUserIds as a single string, unchanged.
        RetrofitManager.request(server().nearbyUserOnline(latitude, longitude, pageIndex, gender.getCode(), hasServicerUserIds),
                callBack, rp -> rp.getData());
    }

    public void loadSignUpMatchUser(int pageIndex, ResponseCallBack<List<UserInfoOpen>> callBack) {
        RetrofitManager.request(server().myReceiveSignUpMatch(pageIndex), callBack, rp -> rp.getData());
    }

    public void requestOneKeyHello(Double latitude, Double longitude, String hasServicerUserIds, String helloContent,
                                   int pageIndex, ResponseCallBack<OneKeyHelloData> callBack) {
        // Here the id string and greeting come before pageIndex, an argument order unlike the
        // nearby list call.
        RetrofitManager.request(server().oneKeyHelloNew(latitude, longitude, hasServicerUserIds, helloContent, pageIndex),
                callBack, rp -> rp.getData());
    }

    public void helloUserIds(String userIds, String content, ResponseCallBack<BaseResponse> callBack) {
        RetrofitManager.request(server().helloUserIds(userIds, content), callBack, rp -> rp);
    }

    public void requestAppointment(Long targetId, long contentId, Double commission, Double validTime,
                                   ResponseCallBack<Appointment> callBack) {
        // targetId is a boxed Long while contentId is a primitive long, so contentId can never be
        // null. commission and validTime are boxed Doubles.
        RetrofitManager.request(server().requestAppointment(targetId, contentId, commission, validTime), callBack, rp -> rp.getData());
    }

    public void getNoticeList(int pageIndex, NoticeTypeEnum type, ResponseCallBack<RpNoticeList> callBack) {
        // The notice type is sent through getTypeCode(), not the getCode() used by the other enums
        // here.
        RetrofitManager.request(server().noticeList(pageIndex, type.getTypeCode()), callBack, rp -> rp);
    }

    public void getSystemAlertList(int pageIndex, ResponseCallBack<RpSystemAlertEvent> callBack) {
        RetrofitManager.request(server().mySystemAlertEvent(pageIndex), callBack, rp -> rp);
    }

    public void payBalance(double amount, PayForEnum payFor, String attachInfo, ResponseCallBack<String> callBack) {
        // Balance payment yields only a message, while payAlipay yields the data string and
        // payWechat a PayResponse. payFor is sent as its code in all three.
        RetrofitManager.request(server().balancePay(amount, payFor.getCode(), attachInfo), callBack, BaseResponse::getMsg);
    }

    public void payAlipay(double amount, double discount, PayForEnum payFor, String attachInfo, ResponseCallBack<String> callBack) {
        RetrofitManager.request(server().alipay(amount, discount, payFor.getCode(), attachInfo), callBack, rp -> rp.getData());
    }

    public void payWechat(double amount, double discount, PayForEnum payFor, String attachInfo, ResponseCallBack<PayResponse> callBack) {
        RetrofitManager.request(server().wechatPay(amount, discount, payFor.getCode(), attachInfo), callBack, rp -> rp.getData());
    }

    public void searchUser(String keyword, int pageIndex, ResponseCallBack<List<UserInfo>> callBack) {
        // keyword and pageIndex go through unchanged; the callback gets the list of UserInfo from
        // the data.
        RetrofitManager.request(server().searchUser(keyword, pageIndex), callBack, rp -> rp.getData());
    }
}
