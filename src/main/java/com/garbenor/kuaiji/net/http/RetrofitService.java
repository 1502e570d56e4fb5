/*
 * Declares the backend's HTTP contract for Retrofit, which builds a working implementation from
 * the annotations on each abstract method. The annotation picks the verb and a path that is
 * resolved against the base URL of the Retrofit instance. Each @Field or @Part argument becomes
 * request body content, and the reply is converted into the declared response bean. Every call is
 * a POST except one streaming GET download: three POSTs send multipart uploads, and the others
 * send form-encoded fields or an empty body. getToken and downloadFile return a Retrofit Call that
 * the caller must execute or enqueue, while every other method returns an RxJava Observable.
 * Nothing is stored between calls, and several endpoints reuse one response type, so changing such
 * a bean affects every method that returns it.
 */
package com.garbenor.kuaiji.net.http;

import com.garbenor.kuaiji.net.http.responsebean.BaseResponse;
import com.garbenor.kuaiji.net.http.responsebean.RpAccountManager;
import com.garbenor.kuaiji.net.http.responsebean.RpAlipayAuthInfo;
import com.garbenor.kuaiji.net.http.responsebean.RpAlipayResponse;
import com.garbenor.kuaiji.net.http.responsebean.RpAppointmentInfo;
import com.garbenor.kuaiji.net.http.responsebean.RpAttention;
import com.garbenor.kuaiji.net.http.responsebean.RpAttentionMeTop3;
import com.garbenor.kuaiji.net.http.responsebean.RpAttentionStatus;
import com.garbenor.kuaiji.net.http.responsebean.RpBeautifulPicList;
import com.garbenor.kuaiji.net.http.responsebean.RpBillList;
import com.garbenor.kuaiji.net.http.responsebean.RpBlackList;
import com.garbenor.kuaiji.net.http.responsebean.RpCertificateInfo;
import com.garbenor.kuaiji.net.http.responsebean.RpChatCheck;
import com.garbenor.kuaiji.net.http.responsebean.RpChatSkillList;
import com.garbenor.kuaiji.net.http.responsebean.RpCheckUpdate;
import com.garbenor.kuaiji.net.http.responsebean.RpContactUsConfig;
import com.garbenor.kuaiji.net.http.responsebean.RpCreditScoreHistory;
import com.garbenor.kuaiji.net.http.responsebean.RpCustomerService;
import com.garbenor.kuaiji.net.http.responsebean.RpCustomerServiceChatSessionInfo;
import com.garbenor.kuaiji.net.http.responsebean.RpCustomerServiceMesageText;
import com.garbenor.kuaiji.net.http.responsebean.RpCustomerServiceMessageList;
import com.garbenor.kuaiji.net.http.responsebean.RpCustomerServiceMessageSessionList;
import com.garbenor.kuaiji.net.http.responsebean.RpCustomizePublishContent;
import com.garbenor.kuaiji.net.http.responsebean.RpGroupHelloNormal;
import com.garbenor.kuaiji.net.http.responsebean.RpGroupMesage;
import com.garbenor.kuaiji.net.http.responsebean.RpImageConvertUrl;
import com.garbenor.kuaiji.net.http.responsebean.RpImageConvertUrls;
import com.garbenor.kuaiji.net.http.responsebean.RpInvitationCommissionInfo;
import com.garbenor.kuaiji.net.http.responsebean.RpInvitationFriendsInfo;
import com.garbenor.kuaiji.net.http.responsebean.RpInvitationUsersList;
import com.garbenor.kuaiji.net.http.responsebean.RpLoveValue;
import com.garbenor.kuaiji.net.http.responsebean.RpNearbyGoldService;
import com.garbenor.kuaiji.net.http.responsebean.RpNearbyInterestList;
import com.garbenor.kuaiji.net.http.responsebean.RpNearbyRedbagInfo;
import com.garbenor.kuaiji.net.http.responsebean.RpNearbySkilledList;
import com.garbenor.kuaiji.net.http.responsebean.RpNearbyUser;
import com.garbenor.kuaiji.net.http.responsebean.RpNoticeList;
import com.garbenor.kuaiji.net.http.responsebean.RpNotificationList;
import com.garbenor.kuaiji.net.http.responsebean.RpOneKeyHelloData;
import com.garbenor.kuaiji.net.http.responsebean.RpOnlineMatch;
import com.garbenor.kuaiji.net.http.responsebean.RpOpenUserInfo;
import com.garbenor.kuaiji.net.http.responsebean.RpOperateBlackList;
import com.garbenor.kuaiji.net.http.responsebean.RpPrivateChatSessionInfo;
import com.garbenor.kuaiji.net.http.responsebean.RpPrivateMesagePic;
import com.garbenor.kuaiji.net.http.responsebean.RpPrivateMesageText;
import com.garbenor.kuaiji.net.http.responsebean.RpPrivateMessageList;
import com.garbenor.kuaiji.net.http.responsebean.RpPrivateMessageSessionList;
import com.garbenor.kuaiji.net.http.responsebean.RpPublishContent;
import com.garbenor.kuaiji.net.http.responsebean.RpPublishContentList;
import com.garbenor.kuaiji.net.http.responsebean.RpReadNotice;
import com.garbenor.kuaiji.net.http.responsebean.RpRedbagInfo;
import com.garbenor.kuaiji.net.http.responsebean.RpServiceBuyHistory;
import com.garbenor.kuaiji.net.http.responsebean.RpServiceBuyHistoryInfo;
import com.garbenor.kuaiji.net.http.responsebean.RpShadowLoverList;
import com.garbenor.kuaiji.net.http.responsebean.RpSignUp;
import com.garbenor.kuaiji.net.http.responsebean.RpSignUpCheck;
import com.garbenor.kuaiji.net.http.responsebean.RpSignUpList;
import com.garbenor.kuaiji.net.http.responsebean.RpSystemAlert;
import com.garbenor.kuaiji.net.http.responsebean.RpSystemAlertEvent;
import com.garbenor.kuaiji.net.http.responsebean.RpSystemConfig;
import com.garbenor.kuaiji.net.http.responsebean.RpToken;
import com.garbenor.kuaiji.net.http.responsebean.RpUnreadMessageCount;
import com.garbenor.kuaiji.net.http.responsebean.RpUserContactInfo;
import com.garbenor.kuaiji.net.http.responsebean.RpUserInfo;
import com.garbenor.kuaiji.net.http.responsebean.RpUserList;
import com.garbenor.kuaiji.net.http.responsebean.RpVideoList;
import com.garbenor.kuaiji.net.http.responsebean.RpWechatPayResponse;
import com.garbenor.kuaiji.net.http.responsebean.RpWithdrawList;
import com.garbenor.kuaiji.net.http.responsebean.RpWithdrawPageInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RetrofitService {

    @FormUrlEncoded
    @POST("getOpenUserInfo")
    Observable<RpOpenUserInfo> getOpenUserInfo(@Field("userId") Long userId);

    /**
     * Posts the same single userId field as getOpenUserInfo to a different path and parses into
     * the same RpOpenUserInfo bean, so both replies must fit that one shape.
     */
    @FormUrlEncoded
    @POST("getBaseUserInfo")
    Observable<RpOpenUserInfo> getBaseUserInfo(@Field("userId") Long userId);

    @Multipart
    @POST("imageConvertUrl")
    Observable<RpImageConvertUrl> imageConvertUrl(@Part MultipartBody.Part imgFile);

    /**
     * Each list element becomes one part of a single multipart request, in list order. An empty
     * list yields a multipart body with no parts, which OkHttp refuses to build, so callers must
     * pass at least one file.
     */
    @Multipart
    @POST("batchImageConvertUrl")
    Observable<RpImageConvertUrls> batchImageConvertUrl(@Part List<MultipartBody.Part> imgFiles);
    @POST("user/contactUsConfig")
    Observable<RpContactUsConfig> contactUsConfig();

    /**
     * Uses the same single-part upload as imageConvertUrl and parses the reply into the same
     * RpImageConvertUrl type.
     */
    @Multipart
    @POST("audioConvertUrl")
    Observable<RpImageConvertUrl> audioConvertUrl(@Part MultipartBody.Part audioFile);

    /**
     * 获取token
     *
     * @param netInfo
     * @param systemInfo
     * @param deviceInfo
     * @param userId
     * @param shareInstallInfo
     * @return
     */
    @FormUrlEncoded
    @POST("getToken")
    Call<RpToken> getToken(
            @Field("netInfo") String netInfo,
            @Field("systemInfo") String systemInfo,
            @Field("deviceInfo") String deviceInfo,
            @Field("userId") Long userId,
            @Field("shareInstallInfo") String shareInstallInfo);


    /**
     * userIds is a single form value, not a repeated field. Whatever list text the caller builds
     * is percent-encoded as a whole, together with the content text.
     */
    @FormUrlEncoded
    @POST("user/batchSendChatMessage")
    Observable<BaseResponse> batchSendChatMessage(@Field("userIds") String userIds,
                                                  @Field("content") String content);

    /**
     * 检测是否有更新
     *
     * @return
     */
    @POST("checkUpdate")
    Observable<RpCheckUpdate> checkUpdate();


    /**
     * Sends eleven fields in one form. The Double coordinates are written as text, by default with
     * toString, so 31.2304 becomes latitude=31.2304. Any null argument, numeric or text, is
     * omitted rather than sent empty.
     */
    @FormUrlEncoded
    @POST("location")
    Observable<BaseResponse> location(@Field("latitude") Double latitude,
                                      @Field("longitude") Double longitude,
                                      @Field("address") String address,
                                      @Field("country") String country,
                                      @Field("province") String province,
                                      @Field("city") String city,
                                      @Field("district") String district,
                                      @Field("street") String street,
                                      @Field("streetNum") String streetNum,
                                      @Field("cityCode") String cityCode, @Field("adCode") String adCode);

    /**
     * Exchanges a one-key accessToken for RpUserInfo, the same bean that login, loginByWechat,
     * loginByAlipay and loginBindMobile return, so every login route hands back one shape.
     */
    @FormUrlEncoded
    @POST("loginOneKey")
    Observable<RpUserInfo> loginOneKey(@Field("accessToken") String accessToken);

    /**
     * 用户登录
     *
     * @param mobile
     * @param verifyCode
     * @return
     */
    @FormUrlEncoded
    @POST("login")
    Observable<RpUserInfo> login(@Field("mobile") String mobile,
                                 @Field("verifycode") String verifyCode);

    /**
     * 微信直接登录
     *
     * @param openId
     * @param nickName
     * @param gender
     * @param province
     * @param country
     * @param headimgUrl
     * @param unionId
     * @return
     */
    @FormUrlEncoded
    @POST("loginByWechat")
    Observable<RpUserInfo> loginByWechat(@Field("openid") String openId,
                                         @Field("nickname") String nickName,
                                         @Field("gender") String gender,
                                         @Field("province") String province,
                                         @Field("country") String country,
                                         @Field("headimgurl") String headimgUrl,
                                         @Field("unionid") String unionId);

    /**
     * 支付宝登录
     *
     * @param authCode
     * @param alipayOpenId
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("loginByAlipay")
    Observable<RpUserInfo> loginByAlipay(@Field("authCode") String authCode,
                                         @Field("alipayOpenId") String alipayOpenId,
                                         @Field("userId") String userId);

    /**
     * 绑定手机号登录
     *
     * @param mobile
     * @param verifyCode
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("loginBindMobile")
    Observable<RpUserInfo> loginBindMobile(@Field("mobile") String mobile,
                                           @Field("verifycode") String verifyCode,
                                           @Field("userId") Long userId);

    /**
     * 绑定获取手机验证码
     *
     * @param mobile
     * @param verifyCodeType
     * @return
     */
    @FormUrlEncoded
    @POST("getVerifyBindMobile")
    Observable<BaseResponse> getVerifyBindMobile(@Field("mobile") String mobile,
                                                 @Field("verifycodeType") int verifyCodeType,
                                                 @Field("userId") Long userId);

    /**
     * Takes the same mobile and verifycodeType pair as getVerifyBindMobile, without userId and on
     * a different path. verifyCodeType is a primitive int, so it is always sent, including 0.
     */
    @FormUrlEncoded
    @POST("getVerify")
    Observable<BaseResponse> getVerify(@Field("mobile") String mobile,
                                       @Field("verifycodeType") int verifyCodeType);

    /**
     * Both ids are boxed and optional at the Retrofit level: passing null for one drops only that
     * key from the body.
     */
    @FormUrlEncoded
    @POST("user/customerServiceChatSessionInfo")
    Observable<RpCustomerServiceChatSessionInfo> customerServiceChatSessionInfo(@Field("senderId") Long senderId,
                                                                                @Field("receiverId") Long receiverId);

    @POST("user/getNotificationList")
    Observable<RpNotificationList> getNotificationList();

    /**
     * 获取当前用户信息
     *
     * @return
     */
    @POST("user/userInfo")
    Observable<RpUserInfo> userInfo();

    /**
     * Keys the session by a single targetId. customerServiceChatSessionInfo instead takes a sender
     * and receiver pair and returns a different bean.
     */
    @FormUrlEncoded
    @POST("user/privateChatSessionInfo")
    Observable<RpPrivateChatSessionInfo> privateChatSessionInfo(@Field("targetId") Long targetId);


    /**
     * Sends eight filters in one page request. The int fields (pageIndex, vipGrade,
     * hasWelcomeGift, contentId) are primitives and always present, so a value of 0 goes out as
     * "0" and cannot signal "unset" by omission. Only category, distance and the coordinates can
     * be dropped by passing null.
     */
    @FormUrlEncoded
    @POST("nearbyInterest")
    Observable<RpNearbyInterestList> nearbyInterest(@Field("latitude") Double latitude,
                                                    @Field("longitude") Double longitude,
                                                    @Field("category") Long category,
                                                    @Field("pageIndex") int pageIndex,
                                                    @Field("distance") Double distance,
                                                    @Field("vipGrade") int vipGrade,
                                                    @Field("hasWelcomeGift") int hasWelcomeGift,
                                                    @Field("contentId") int contentId
    );

    /**
     * Most limits are primitives and always sent. creditScoreLimit is the exception: it is a
     * Double and is omitted when null. welcomeGiftCount and welcomeGiftAmountEach travel as two
     * separate ints, for example 5 and 10.
     */
    @FormUrlEncoded
    @POST("user/publishInterest")
    Observable<RpPublishContent> publishInterest(@Field("contentId") int contentId,
                                                 @Field("categoryId") int categoryId,
                                                 @Field("wxAccount") String wxAccount,
                                                 @Field("qqAccount") String qqAccount,
                                                 @Field("welcomeGiftCount") int welcomeGiftCount,
                                                 @Field("welcomeGiftAmountEach") int welcomeGiftAmountEach,
                                                 @Field("creditScoreLimit") Double creditScoreLimit,
                                                 @Field("certificateLimit") int certificateLimit
    );

    /**
     * Bodiless POST returning a list bean for the current session. Unlike most list endpoints
     * here, it takes no page index.
     */
    @POST("user/myPublishContent")
    Observable<RpPublishContentList> myPublishContent();

    /**
     * Has the same parameters and response type as nearbyUser; only the path differs, so a caller
     * can switch between the two without changing how it reads the reply.
     */
    @FormUrlEncoded
    @POST("nearbyUserOnline")
    Observable<RpNearbyUser> nearbyUserOnline(@Field("latitude") Double latitude,
                                              @Field("longitude") Double longitude,
                                              @Field("pageIndex") int pageIndex,
                                              @Field("gender") int gender,
                                              @Field("hasServicerUserIds") String hasServicerUserIds);

    /**
     * hasServicerUserIds is one string field and is left out when null, while gender and pageIndex
     * are ints and are sent on every request.
     */
    @FormUrlEncoded
    @POST("nearbyUser")
    Observable<RpNearbyUser> nearbyUser(@Field("latitude") Double latitude,
                                        @Field("longitude") Double longitude,
                                        @Field("pageIndex") int pageIndex,
                                        @Field("gender") int gender,
                                        @Field("hasServicerUserIds") String hasServicerUserIds);

    /**
     * Sends ten filters. isCertificate, type, canVoice and contentId are ints sent on every call,
     * so each request must state them explicitly. servicerPublishIds is a single string value,
     * like hasServicerUserIds elsewhere.
     */
    @FormUrlEncoded
    @POST("nearbySkilled")
    Observable<RpNearbySkilledList> nearbySkilled(@Field("latitude") Double latitude,
                                                  @Field("longitude") Double longitude,
                                                  @Field("category") Long category,
                                                  @Field("pageIndex") int pageIndex,
                                                  @Field("distance") Double distance,
                                                  @Field("isCertificate") int isCertificate,
                                                  @Field("type") int type,
                                                  @Field("canVoice") int canVoice,
                                                  @Field("contentId") int contentId,
                                                  @Field("servicerPublishIds") String servicerPublishIds);

    /**
     * All six fields are strings. pics carries several pictures in one value, so any separator
     * inside it is percent-encoded along with the rest of the form.
     */
    @FormUrlEncoded
    @POST("user/publishSkilled")
    Observable<RpPublishContent> publishSkilled(@Field("content") String content,
                                                @Field("gift") String gift,
                                                @Field("date") String date,
                                                @Field("wxAccount") String wxAccount,
                                                @Field("qqAccount") String qqAccount,
                                                @Field("pics") String pics);

    /**
     * Looks a post up by id under a path without the user/ prefix. A null id produces a form with
     * no fields at all.
     */
    @FormUrlEncoded
    @POST("getPublishContentById")
    Observable<RpPublishContent> getPublishContentById(@Field("publishContentId") Long publishContentId);


    /**
     * pictureUrl is plain text. No file bytes travel here, unlike the multipart upload methods.
     */
    @FormUrlEncoded
    @POST("user/sendPrivateMessagePic")
    Observable<RpPrivateMesagePic> sendPrivateMessagePic(@Field("receiverId") Long receiverId,
                                                         @Field("pictureUrl") String pictureUrl);

    /**
     * Both ids are boxed; either may be null and is then omitted, so the same call works with or
     * without signUpId.
     */
    @FormUrlEncoded
    @POST("getUserContactInfo")
    Observable<RpUserContactInfo> getUserContactInfo(@Field("userId") Long userId,
                                                     @Field("signUpId") Long signUpId);

    /**
     * Text counterpart of sendPrivateMessagePic, using the same receiverId key. Form encoding
     * percent-encodes content as UTF-8, so non-ASCII text survives the trip.
     */
    @FormUrlEncoded
    @POST("user/sendPrivateMessageText")
    Observable<RpPrivateMesageText> sendPrivateMessageText(@Field("receiverId") Long receiverId,
                                                           @Field("content") String content);

    /**
     * 提交认证信息
     * @param name
     * @param idNum
     * @return
     */
    @FormUrlEncoded
    @POST("user/applyForCertNormal")
    Observable<RpCertificateInfo> applyForCertNormal(@Field("name") String name,
                                                     @Field("idNo") String idNum);

    /**
     * 快速认证
     * @return
     */
    @POST("user/applyForCertFast")
    Observable<RpCertificateInfo> applyForCertFast();

    /**
     * 我的邀请提成
     * @return
     */
    @POST("user/myInvitationCommissionInfo")
    Observable<RpInvitationCommissionInfo> myInvitationCommissionInfo();

    /**
     * 我的邀请好友
     * @return
     */
    @POST("user/myInvitationFriendsInfo")
    Observable<RpInvitationFriendsInfo> myInvitationFriendsInfo();

    /**
     * 获取alipay授权信息
     * @return
     */
    @POST("getAlipayAuthInfo")
    Observable<RpAlipayAuthInfo> getAlipayAuthInfo();


    /**
     * 举报
     * @param targetId
     * @param content
     * @param pictures
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("user/addReport")
    Observable<BaseResponse> addReport(@Field("targetId") Long targetId,
                                       @Field("content") String content,
                                       @Field("pictures") String pictures,
                                       @Field("type") int type);

    /**
     * cash is a primitive float written with its toString form, so 12.5f gives cash=12.5 and 100f
     * gives cash=100.0. type is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("user/addWithdraw")
    Observable<BaseResponse> addWithdraw(@Field("cash") float cash,
                                         @Field("type") int type);

    /**
     * Bodiless POST whose reply is parsed into RpUserInfo, the bean userInfo returns, rather than
     * a bare BaseResponse.
     */
    @POST("user/refundSecurityDeposit")
    Observable<RpUserInfo> refundSecurityDeposit();

    /**
     * The four sign-up list calls share one shape: a single int pageIndex posted to a different
     * user/ path and parsed into RpSignUpList.
     */
    @FormUrlEncoded
    @POST("user/myWaitConfirmSignUpList")
    Observable<RpSignUpList> myWaitConfirmSignUpList(@Field("pageIndex") int pageIndex);

    /**
     * Same request and reply shape as myWaitConfirmSignUpList; only the path differs.
     */
    @FormUrlEncoded
    @POST("user/myCompleteSignUpList")
    Observable<RpSignUpList> myCompleteSignUpList(@Field("pageIndex") int pageIndex);
    /**
     * Same single-int paging as the other sign-up lists, on its own path.
     */
    @FormUrlEncoded
    @POST("user/myCancelSignUpList")
    Observable<RpSignUpList> myCancelSignUpList(@Field("pageIndex") int pageIndex);

    /**
     * Same single-int paging as the other sign-up lists, on its own path.
     */
    @FormUrlEncoded
    @POST("user/myRequestingSignUpList")
    Observable<RpSignUpList> myRequestingSignUpList(@Field("pageIndex") int pageIndex);

    /**
     * Pages like the sign-up lists but parses into RpNearbyUser, the bean also used by nearbyUser,
     * nearbyUserOnline and getShadowLoverList.
     */
    @FormUrlEncoded
    @POST("user/myReceiveSignUpMatch")
    Observable<RpNearbyUser> myReceiveSignUpMatch(@Field("pageIndex") int pageIndex);

    /**
     * acceptSignUp, refuseSignUp and signUpInfo all post the same signUpId key and return
     * RpSignUp, so any of the three replies can refresh the same view of a sign-up.
     */
    @FormUrlEncoded
    @POST("user/acceptSignUp")
    Observable<RpSignUp> acceptSignUp(@Field("signUpId") Long signUpId);

    /**
     * Mirrors acceptSignUp on a different path.
     */
    @FormUrlEncoded
    @POST("user/refuseSignUp")
    Observable<RpSignUp> refuseSignUp(@Field("signUpId") Long signUpId);

    /**
     * Reads a sign-up by id, using the same key and reply bean as accept and refuse.
     */
    @FormUrlEncoded
    @POST("user/signUpInfo")
    Observable<RpSignUp> signUpInfo(@Field("signUpId") Long signUpId);

    /**
     * sessionId is a String here, while readPrivateMessage takes a Long messageId. Keys and types
     * must match what each path reads.
     */
    @FormUrlEncoded
    @POST("user/readCustomerServiceSession")
    Observable<BaseResponse> readCustomerServiceSession(@Field("sessionId") String sessionId);
    /**
     * Marks a single private message by its boxed id; a null id leaves the form empty.
     */
    @FormUrlEncoded
    @POST("user/readPrivateMessage")
    Observable<BaseResponse> readPrivateMessage(@Field("messageId") Long messageId);

    /**
     * status is an int and is always sent, so 0 is a real value rather than an absent one.
     */
    @FormUrlEncoded
    @POST("user/signUpReadAll")
    Observable<BaseResponse> signUpReadAll(@Field("status") int status);

    /**
     * Bodiless POST. The reply is only a BaseResponse, so success has to be read from that bean's
     * fields.
     */
    @POST("user/unSubscribeAccount")
    Observable<BaseResponse> unSubscribeAccount();
    /**
     * Pages with a single int. Its reply bean, RpShadowLoverList, differs from the RpNearbyUser
     * returned by getShadowLoverList.
     */
    @FormUrlEncoded
    @POST("user/getMyShadowLoverList")
    Observable<RpShadowLoverList> getMyShadowLoverList(@Field("pageIndex") int pageIndex);

    /**
     * Pages through the messages of one chat session. sessionId is sent as text, and a null value
     * omits it.
     */
    @FormUrlEncoded
    @POST("user/myPrivateMessageList")
    Observable<RpPrivateMessageList> myPrivateMessageList(@Field("sessionId") String sessionId, @Field("pageIndex") int pageIndex);
    /**
     * Lists sessions by page. Messages inside a session come from myPrivateMessageList, which
     * takes a session's id.
     */
    @FormUrlEncoded
    @POST("user/myPrivateMessageSessionList")
    Observable<RpPrivateMessageSessionList> myPrivateMessageSessionList(@Field("pageIndex") int pageIndex);

    /**
     * Bodiless POST answered with a plain BaseResponse.
     */
    @POST("user/getTodayOnlineData")
    Observable<BaseResponse> getTodayOnlineData();

    /**
     * buyCount is an int and is always sent alongside the post id.
     */
    @FormUrlEncoded
    @POST("user/freshPublishContent")
    Observable<BaseResponse> freshPublishContent(@Field("publishContentId") Long publishContentId,
                                             @Field("buyCount") int buyCount);

    /**
     * hidePublishContent, showPublishContent and deletePublishContent each post only
     * publishContentId and read a BaseResponse; the path alone selects the action.
     */
    @FormUrlEncoded
    @POST("user/hidePublishContent")
    Observable<BaseResponse> hidePublishContent(@Field("publishContentId") Long publishContentId);

    /**
     * Counterpart of hidePublishContent on its own path.
     */
    @FormUrlEncoded
    @POST("user/showPublishContent")
    Observable<BaseResponse> showPublishContent(@Field("publishContentId") Long publishContentId);
    /**
     * Same single key as hide and show; only the path differs.
     */
    @FormUrlEncoded
    @POST("user/deletePublishContent")
    Observable<BaseResponse> deletePublishContent(@Field("publishContentId") Long publishContentId);
    /**
     * onlyVisit is an int sent on readAttention, cancelAttention, addAttention and the attention
     * list calls, so each of these requests states it explicitly. This call identifies the record
     * by attentionId.
     */
    @FormUrlEncoded
    @POST("user/readAttention")
    Observable<BaseResponse> readAttention(@Field("attentionId") Long attentionId,@Field("onlyVisit") int onlyVisit);
    /**
     * Identifies the other user by targetId rather than readAttention's attentionId. The boxed
     * Long is dropped from the body when null.
     */
    @FormUrlEncoded
    @POST("user/cancelAttention")
    Observable<BaseResponse> cancelAttention(@Field("targetId") Long targetId,@Field("onlyVisit") int onlyVisit);



    /**
     * Sends the same two fields as cancelAttention to the opposite path.
     */
    @FormUrlEncoded
    @POST("user/addAttention")
    Observable<BaseResponse> addAttention(@Field("targetId") Long targetId,@Field("onlyVisit") int onlyVisit);

    /**
     * Sends only userId and reads a BaseResponse.
     */
    @FormUrlEncoded
    @POST("user/eachOtherLookContact")
    Observable<BaseResponse> eachOtherLookContact(@Field("userId") Long userId);

    /**
     * giftAmount is a primitive float and giftIndex an int, so both are always sent; for example,
     * 5.2f is written as giftAmount=5.2.
     */
    @FormUrlEncoded
    @POST("user/sendGift")
    Observable<BaseResponse> sendGift(@Field("targetId") Long targetId,
                                      @Field("giftAmount") float giftAmount,
                                      @Field("giftName") String giftName,
                                      @Field("giftIndex") int giftIndex);

    /**
     * Same userIds and content pair as batchSendChatMessage, posted to a different path.
     */
    @FormUrlEncoded
    @POST("user/helloUserIds")
    Observable<BaseResponse> helloUserIds(@Field("userIds") String userIds,
                                          @Field("content") String content);

    /**
     * condition is a single text value, and type is an int that is always sent.
     */
    @FormUrlEncoded
    @POST("user/customerServiceBatchOperate") //客服批量操作
    Observable<RpGroupMesage> customerServiceBatchOperate(@Field("customerServiceId") Long customerServiceId,
                                                          @Field("type") int type,
                                                          @Field("condition") String condition);
    /**
     * Sends only content; the reply bean is specific to this call.
     */
    @FormUrlEncoded
    @POST("user/groupHelloNormalUser")
    Observable<RpGroupHelloNormal> groupHelloNormalUser(@Field("content") String content);

    /**
     * type is an int and always present, while content is dropped when null.
     */
    @FormUrlEncoded
    @POST("user/groupHello")
    Observable<BaseResponse> groupHello(@Field("type") int type,
                                        @Field("content") String content);

    /**
     * The group message calls share customerServiceId and condition, and all parse into
     * RpGroupMesage. Only the payload key changes: content, pictureUrl, or audioUrl with
     * audioDuration.
     */
    @FormUrlEncoded
    @POST("user/groupMessageText")
    Observable<RpGroupMesage> groupMessageText(@Field("customerServiceId") Long customerServiceId,
                                               @Field("content") String content,
                                               @Field("condition") String condition);


    /**
     * Uses the same keys as groupMessageText; only the path differs.
     */
    @FormUrlEncoded
    @POST("user/groupMessageEmoji")
    Observable<RpGroupMesage> groupMessageEmoji(@Field("customerServiceId") Long customerServiceId,
                                                @Field("content") String content,
                                                @Field("condition") String condition);
    /**
     * The payload is a picture URL sent as text, not file bytes.
     */
    @FormUrlEncoded
    @POST("user/groupMessagePic")
    Observable<RpGroupMesage> groupMessagePic(@Field("customerServiceId") Long customerServiceId,
                                              @Field("pictureUrl") String pictureUrl,
                                              @Field("condition") String condition);

    /**
     * audioDuration is an int and always sent. This declaration does not fix its unit.
     */
    @FormUrlEncoded
    @POST("user/groupMessageAudio")
    Observable<RpGroupMesage> groupMessageAudio(@Field("customerServiceId") Long customerServiceId,
                                                @Field("audioUrl") String audioUrl,
                                                @Field("audioDuration") int audioDuration,
                                                @Field("condition") String condition);


    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String url);

    /**
     * Bodiless POST. readSystemAlert below marks a single alert by id.
     */
    @POST("user/readAllSystemAlert")
    Observable<BaseResponse> readAllSystemAlert();

    /**
     * A null systemAlertId leaves the form empty.
     */
    @FormUrlEncoded
    @POST("user/readSystemAlert")
    Observable<BaseResponse> readSystemAlert(@Field("systemAlertId") Long systemAlertId);

    /**
     * Carries no per-call data. Each invocation sends one request when its Observable is
     * subscribed, so repeated calls produce repeated requests.
     */
    @POST("user/onlineHeartJump")
    Observable<BaseResponse> onlineHeartJump();

    /**
     * Unlike readSystemAlert, this path has no user/ prefix, and the reply is parsed into
     * RpReadNotice rather than BaseResponse.
     */
    @FormUrlEncoded
    @POST("readNotice")
    Observable<RpReadNotice> readNotice(@Field("noticeId") Long noticeId);
    /**
     * The signature takes type then pageIndex, while noticeList takes pageIndex then type. Form
     * keys are matched by name, so only Java call sites depend on the parameter order.
     */
    @FormUrlEncoded
    @POST("user/mySystemAlertList")
    Observable<RpSystemAlert> mySystemAlertList(@Field("type") int type,@Field("pageIndex") int pageIndex);
    /**
     * Both values are ints and are always sent.
     */
    @FormUrlEncoded
    @POST("noticeList")
    Observable<RpNoticeList> noticeList(@Field("pageIndex") int pageIndex,
                                        @Field("type") int type);

    /**
     * type is an int and always sent.
     */
    @FormUrlEncoded
    @POST("readAllNotice")
    Observable<BaseResponse> readAllNotice(@Field("type") int type);

    /**
     * Sends one boxed targetId, which is omitted when null.
     */
    @FormUrlEncoded
    @POST("user/smsNotifyOnline")
    Observable<BaseResponse> smsNotifyOnline(@Field("targetId") Long targetId);

    /**
     * Bodiless POST parsed into RpOnlineMatch.
     */
    @POST("user/signUpMatch")
    Observable<RpOnlineMatch> signUpMatch();

    /**
     * Sends only content; a null value leaves an empty form.
     */
    @FormUrlEncoded
    @POST("user/signUpRandom")
    Observable<BaseResponse> signUpRandom(@Field("content") String content);

    /**
     * Uses the key targetUserId, not the targetId used by most user-targeted calls.
     */
    @FormUrlEncoded
    @POST("user/signUp")
    Observable<RpSignUp> signUp(@Field("targetUserId") Long targetUserId,
                                @Field("content") String content);

    /**
     * Checks against both a user and a post; either id may be null and is then omitted.
     */
    @FormUrlEncoded
    @POST("user/signUpCheck")
    Observable<RpSignUpCheck> signUpCheck(@Field("userId") Long userId,
                                          @Field("publishContentId") Long publishContentId);
    /**
     * Sends one boxed targetId.
     */
    @FormUrlEncoded
    @POST("user/thumbUpUser")
    Observable<BaseResponse> thumbUpUser(@Field("targetId") Long targetId);

    /**
     * Pages with a single int.
     */
    @FormUrlEncoded
    @POST("user/mySystemAlertEvent")
    Observable<RpSystemAlertEvent> mySystemAlertEvent(@Field("pageIndex") int pageIndex);
    /**
     * All four fields are strings, so birthday is sent in whatever format the caller produces.
     */
    @FormUrlEncoded
    @POST("user/completeUserInfoDetailBoyOne")
    Observable<RpUserInfo> completeUserInfoDetailBoyOne(@Field("birthday") String birthday,@Field("profession") String profession,@Field("incomeYear") String incomeYear,@Field("car") String car);
    /**
     * height is a boxed Integer: null omits it, while 0 is sent as height=0.
     */
    @FormUrlEncoded
    @POST("user/completeUserInfoDetailTwo")
    Observable<RpUserInfo> completeUserInfoDetailTwo(@Field("birthday") String birthday,@Field("height") Integer height,@Field("wxAccount") String wxAccount,@Field("character") String character);
    /**
     * gender is a nullable Integer, and photos carries several pictures in one string value.
     */
    @FormUrlEncoded
    @POST("user/completeUserInfoDetailOne")
    Observable<RpUserInfo> completeUserInfoDetailOne(@Field("nickname") String nickname, @Field("gender") Integer gender,
                                           @Field("photos") String photos,@Field("profession") String profession,@Field("xueli") String xueli);
    /**
     * Sends only nickname and gender; either is omitted when null.
     */
    @FormUrlEncoded
    @POST("user/completeUserInfoBase")
    Observable<RpUserInfo> completeUserInfoBase(@Field("nickname") String nickname, @Field("gender") Integer gender);
    /**
     * audioDuration is a primitive int and always sent; the other three fields are nullable.
     */
    @FormUrlEncoded
    @POST("user/sendCustomerServiceMessageAudio")
    Observable<RpCustomerServiceMesageText> sendCustomerServiceMessageAudio(@Field("senderId") Long senderId,
                                                                            @Field("receiverId") Long receiverId,
                                                                            @Field("audioUrl") String audioUrl,
                                                                            @Field("audioDuration") int audioDuration);
    /**
     * A generic single-field edit: fieldName names the attribute, and the value goes under the
     * form key filedValue. Changing that key string changes what the server receives.
     */
    @FormUrlEncoded
    @POST("user/editUserInfo")
    Observable<RpUserInfo> editUserInfo(@Field("fieldName") String fieldName, @Field("filedValue") String filedValue);

    /**
     * The whole skill list travels as one string field, and the reply is RpChatSkillList, the same
     * bean getChatSkillList returns.
     */
    @FormUrlEncoded
    @POST("user/editChatSkillList")
    Observable<RpChatSkillList> editChatSkillList(@Field("chatSkillList") String chatSkillList);

    /**
     * Reads a user's skill list by a boxed userId.
     */
    @FormUrlEncoded
    @POST("getChatSkillList")
    Observable<RpChatSkillList> getChatSkillList(@Field("userId") Long userId);

    /**
     * getGlodServiceById, acceptGlodService and refuseGlodService all post the same id key and
     * return RpServiceBuyHistoryInfo.
     */
    @FormUrlEncoded
    @POST("user/getGlodServiceById")
    Observable<RpServiceBuyHistoryInfo> getGlodServiceById(@Field("id") Long id);

    /**
     * Same key and reply bean as getGlodServiceById.
     */
    @FormUrlEncoded
    @POST("user/acceptGlodService")
    Observable<RpServiceBuyHistoryInfo> acceptGlodService(@Field("id") Long id);

    /**
     * Only refuse adds an int type, which is always sent.
     */
    @FormUrlEncoded
    @POST("user/refuseGlodService")
    Observable<RpServiceBuyHistoryInfo> refuseGlodService(@Field("id") Long id,@Field("type") int type);
    /**
     * type is an int here and in the three related calls below, so it is transmitted on every one
     * of them.
     */
    @FormUrlEncoded
    @POST("user/addCustomizePublishContent") //添加自定义文字
    Observable<RpCustomizePublishContent> addCustomizePublishContent(@Field("content") String content,
                                                   @Field("type") int type);
    /**
     * Shares the RpCustomizePublishContent reply with add and commonCustomizePublishContent.
     */
    @FormUrlEncoded
    @POST("user/myCustomizePublishContent") //查询自定义文字
    Observable<RpCustomizePublishContent> myCustomizePublishContent(@Field("type") int type);

    /**
     * Deletes by publishContentId together with type, and reads only a BaseResponse.
     */
    @FormUrlEncoded
    @POST("user/deleteCustomizePublishContent") //删除自定义文字
    Observable<BaseResponse> deleteCustomizePublishContent(@Field("publishContentId") Long publishContentId,
                                                           @Field("type") int type);

    /**
     * Sends only the int type.
     */
    @FormUrlEncoded
    @POST("user/commonCustomizePublishContent") //系统预留的
    Observable<RpCustomizePublishContent> commonCustomizePublishContent(@Field("type") int type);

    /**
     * Sends a single boxed targetUserId.
     */
    @FormUrlEncoded
    @POST("user/getLoveValue")
    Observable<RpLoveValue> getLoveValue(@Field("targetUserId") Long targetUserId);

    /**
     * keyword is percent-encoded, so spaces and non-ASCII characters survive the form body.
     */
    @FormUrlEncoded
    @POST("user/searchUser")
    Observable<RpUserList> searchUser(@Field("keyword") String keyword,
                                          @Field("pageIndex") int pageIndex);

    /**
     * The customer-service send calls all take senderId and receiverId and reply with
     * RpCustomerServiceMesageText; only the payload key varies.
     */
    @FormUrlEncoded
    @POST("user/sendCustomerServiceMessagePic")
    Observable<RpCustomerServiceMesageText> sendCustomerServiceMessagePic(@Field("senderId") Long senderId,
                                                                          @Field("receiverId") Long receiverId,
                                                                          @Field("pictureUrl") String pictureUrl);

    /**
     * Same keys as the text variant; only the path differs.
     */
    @FormUrlEncoded
    @POST("user/sendCustomerServiceMessageEmoji")
    Observable<RpCustomerServiceMesageText> sendCustomerServiceMessageEmoji(@Field("senderId") Long senderId,
                                                                          @Field("receiverId") Long receiverId,
                                                                          @Field("content") String content);

    /**
     * content is percent-encoded as UTF-8 along with both ids.
     */
    @FormUrlEncoded
    @POST("user/sendCustomerServiceMessageText")
    Observable<RpCustomerServiceMesageText> sendCustomerServiceMessageText(@Field("senderId") Long senderId,
                                                                           @Field("receiverId") Long receiverId,
                                                                            @Field("content") String content);

    /**
     * messageList is one string field. The reply is an RpCustomerService bean, the same type
     * getCustomerService returns.
     */
    @FormUrlEncoded
    @POST("user/updateReceieveMessage")
    Observable<RpCustomerService> updateReceieveMessage(@Field("userId") Long userId,
                                                        @Field("messageList") String messageList);

    /**
     * This path nests one level deeper than the other user/ calls, and only userId is sent.
     */
    @FormUrlEncoded
    @POST("user/customerService/clearAllUnreadMessage")
    Observable<BaseResponse> clearAllUnreadMessage(@Field("userId") Long userId);

    /**
     * Sends a single boxed userId.
     */
    @FormUrlEncoded
    @POST("user/getCustomerService")
    Observable<RpCustomerService> getCustomerService(@Field("userId") Long userId);

    /**
     * Sends sessionId as text plus an int page, which is always present.
     */
    @FormUrlEncoded
    @POST("user/myCustomerServiceMessageList")
    Observable<RpCustomerServiceMessageList> myCustomerServiceMessageList(@Field("sessionId") String sessionId,@Field("pageIndex") int pageIndex);


    /**
     * userId is a String here, unlike the Long userId elsewhere, and is sent exactly as given.
     */
    @FormUrlEncoded
    @POST("user/myCustomerServiceMessageSessionList")
    Observable<RpCustomerServiceMessageSessionList> myCustomerServiceMessageSessionList(@Field("userId") String userId,@Field("pageIndex") int pageIndex);

    /**
     * Pages with a single int.
     */
    @FormUrlEncoded
    @POST("getBeautifulPicList")
    Observable<RpBeautifulPicList> getBeautifulPicList(@Field("pageIndex") int pageIndex);


    /**
     * canVoice and pageIndex are ints and always sent; the coordinates and hasServicerUserIds are
     * omitted when null.
     */
    @FormUrlEncoded
    @POST("nearbyGoldServicer")
    Observable<RpNearbyGoldService> nearbyGoldServicer(@Field("latitude") Double latitude,
                                                      @Field("longitude") Double longitude,
                                                      @Field("canVoice") int canVoice,
                                                      @Field("pageIndex") int pageIndex,
                                                      @Field("hasServicerUserIds") String hasServicerUserIds);

    /**
     * onlyVisit comes before pageIndex, matching attentionMeList.
     */
    @FormUrlEncoded
    @POST("user/myAttentionList")
    Observable<RpAttention> myAttentionList(@Field("onlyVisit") int onlyVisit,@Field("pageIndex") int pageIndex);

    /**
     * payFor is an int filter and is always sent with the page.
     */
    @FormUrlEncoded
    @POST("user/myBills")
    Observable<RpBillList> myBills(@Field("pageIndex") int pageIndex,@Field("payFor") int payFor);

    /**
     * Pages with a single int.
     */
    @FormUrlEncoded
    @POST("user/myCreditScoreHistory")
    Observable<RpCreditScoreHistory> myCreditScoreHistory(@Field("pageIndex") int pageIndex);

    /**
     * Pages with a single int.
     */
    @FormUrlEncoded
    @POST("user/myBlackList")
    Observable<RpBlackList> myBlackList(@Field("pageIndex") int pageIndex);


    /**
     * Pages with a single int.
     */
    @FormUrlEncoded
    @POST("user/withdrawList")
    Observable<RpWithdrawList> withdrawList(@Field("pageIndex") int pageIndex);

    /**
     * Bodiless POST parsed into RpWithdrawPageInfo.
     */
    @POST("user/withdrawPageInfo")
    Observable<RpWithdrawPageInfo> withdrawPageInfo();

    /**
     * Sends one boxed targetId.
     */
    @FormUrlEncoded
    @POST("user/attentionStatus")
    Observable<RpAttentionStatus> attentionStatus(@Field("targetId") Long targetId);


    /**
     * alipay and wechatPay take identical fields and differ only in path and reply bean. amount
     * and discount are Doubles written as text, so 9.9 gives amount=9.9, and a null discount is
     * left out.
     */
    @FormUrlEncoded
    @POST("user/alipay")
    Observable<RpAlipayResponse> alipay(@Field("amount") Double amount,
                                        @Field("discount") Double discount,
                                        @Field("payFor") int payFor,
                                        @Field("attachInfo") String attachInfo);
    /**
     * Same fields as alipay, parsed into RpWechatPayResponse.
     */
    @FormUrlEncoded
    @POST("user/wechatPay")
    Observable<RpWechatPayResponse> wechatPay(@Field("amount") Double amount,
                                              @Field("discount") Double discount,
                                              @Field("payFor") int payFor,
                                              @Field("attachInfo") String attachInfo);

    /**
     * Same as the two payment calls minus discount, and the reply is only a BaseResponse.
     */
    @FormUrlEncoded
    @POST("user/balancePay")
    Observable<BaseResponse> balancePay(@Field("amount") Double amount,
                                              @Field("payFor") int payFor,
                                              @Field("attachInfo") String attachInfo);

    /**
     * Pages with a single int.
     */
    @FormUrlEncoded
    @POST("getVideoList")
    Observable<RpVideoList> getVideoList(@Field("pageIndex") int pageIndex);

    /**
     * Bodiless POST parsed into RpUnreadMessageCount.
     */
    @POST("user/getUnreadMessageCount")
    Observable<RpUnreadMessageCount> getUnreadMessageCount();

    /**
     * Sends one boxed targetId.
     */
    @FormUrlEncoded
    @POST("user/checkChatLimit")
    Observable<RpChatCheck> checkChatLimit(@Field("targetId") Long targetId);

    /**
     * Sends one boxed targetId and parses into RpServiceBuyHistory.
     */
    @FormUrlEncoded
    @POST("user/checkInService")
    Observable<RpServiceBuyHistory> checkInService(@Field("targetId") Long targetId);


    /**
     * amount is an int here, while sendRedbagNearby takes a double amount. type is always sent.
     */
    @FormUrlEncoded
    @POST("user/sendRedbag")
    Observable<RpRedbagInfo> sendRedbag(@Field("targetId") Long targetId, @Field("amount") int amount,
                                        @Field("content") String content, @Field("type") int type);

    /**
     * Every parameter except content is a primitive, so no numeric field can be omitted; for
     * example, amount 8.88 and count 4 send amount=8.88 and count=4.
     */
    @FormUrlEncoded
    @POST("user/sendRedbagNearby")
    Observable<RpRedbagInfo> sendRedbagNearby(@Field("latitude") double  latitude, @Field("longitude") double longitude,
                                        @Field("amount") double amount, @Field("count") int count,
                                        @Field("content") String content);

    /**
     * Reads a single red packet by a boxed id.
     */
    @FormUrlEncoded
    @POST("user/getRedbag")
    Observable<RpRedbagInfo> getRedbag(@Field("redbagId") Long redbagId);

    /**
     * The coordinates are boxed, so a null one is left out of the form.
     */
    @FormUrlEncoded
    @POST("user/getRedbagNearby")
    Observable<RpNearbyRedbagInfo> getRedbagNearby(@Field("latitude") Double latitude, @Field("longitude") Double longitude);

    /**
     * acceptRedbag, refuseRedbag and acceptRedbagNearby post the same redbagId key and return
     * RpRedbagInfo.
     */
    @FormUrlEncoded
    @POST("user/acceptRedbag")
    Observable<RpRedbagInfo> acceptRedbag(@Field("redbagId") Long redbagId);

    /**
     * Same key and reply bean as acceptRedbag.
     */
    @FormUrlEncoded
    @POST("user/refuseRedbag")
    Observable<RpRedbagInfo> refuseRedbag(@Field("redbagId") Long redbagId);

    /**
     * Same key and reply bean as acceptRedbag, on its own path.
     */
    @FormUrlEncoded
    @POST("user/acceptRedbagNearby")
    Observable<RpRedbagInfo> acceptRedbagNearby(@Field("redbagId") Long redbagId);

    /**
     * Same two ints as myAttentionList, posted to a different path.
     */
    @FormUrlEncoded
    @POST("user/attentionMeList")
    Observable<RpAttention> attentionMeList(@Field("onlyVisit") int onlyVisit,@Field("pageIndex") int pageIndex);


    /**
     * Takes no page index; only onlyVisit is sent.
     */
    @FormUrlEncoded
    @POST("user/attentionMeTop3")
    Observable<RpAttentionMeTop3> attentionMeTop3(@Field("onlyVisit") int onlyVisit);


    /**
     * Bodiless POST without the user/ prefix.
     */
    @POST("systemConfig")
    Observable<RpSystemConfig> systemConfig();

    /**
     * type is an int and always sent.
     */
    @FormUrlEncoded
    @POST("user/myCertificateStatus")
    Observable<RpCertificateInfo> myCertificateStatus(@Field("type") int type);

    /**
     * Sends one boxed certId, which is omitted when null.
     */
    @FormUrlEncoded
    @POST("user/cancelCertificate")
    Observable<RpCertificateInfo> cancelCertificate(@Field("certId") Long certId);

    /**
     * commission and validTime are boxed Doubles: null omits them, and other values are sent as
     * text.
     */
    @FormUrlEncoded
    @POST("user/requestAppointment")
    Observable<RpAppointmentInfo> requestAppointment(@Field("targetId") Long targetId,
                                                     @Field("contentId") Long contentId,
                                                     @Field("commission") Double commission,
                                                     @Field("validTime") Double validTime);

    /**
     * getAppointment, acceptAppointment and refuseAppointment post only appointmentId and return
     * RpAppointmentInfo.
     */
    @FormUrlEncoded
    @POST("user/getAppointment")
    Observable<RpAppointmentInfo> getAppointment(@Field("appointmentId") Long appointmentId);

    /**
     * Same key and reply bean as getAppointment.
     */
    @FormUrlEncoded
    @POST("user/acceptAppointment")
    Observable<RpAppointmentInfo> acceptAppointment(@Field("appointmentId") Long appointmentId);

    /**
     * Same key and reply bean as getAppointment.
     */
    @FormUrlEncoded
    @POST("user/refuseAppointment")
    Observable<RpAppointmentInfo> refuseAppointment(@Field("appointmentId") Long appointmentId);

    /**
     * Bodiless POST parsed into RpAccountManager.
     */
    @POST("user/accountManager")
    Observable<RpAccountManager> accountManager();

    /**
     * addBlackList and removeBlackList share the targetId key and the RpOperateBlackList reply.
     */
    @FormUrlEncoded
    @POST("user/addBlackList")
    Observable<RpOperateBlackList> addBlackList(@Field("targetId") Long targetId);

    /**
     * Mirrors addBlackList on the opposite path.
     */
    @FormUrlEncoded
    @POST("user/removeBlackList")
    Observable<RpOperateBlackList> removeBlackList(@Field("targetId") Long targetId);

    /**
     * level and pageIndex are ints and both always sent.
     */
    @FormUrlEncoded
    @POST("user/invitationUserList")
    Observable<RpInvitationUsersList> invitationUserList(@Field("level") int level,
                                                         @Field("pageIndex") int pageIndex);

    /**
     * invitationCode is sent as text; a null value leaves an empty form.
     */
    @FormUrlEncoded
    @POST("user/invitationExchange")
    Observable<BaseResponse> invitationExchange(@Field("invitationCode") String invitationCode);

    /**
     * Bodiless POST answered with BaseResponse.
     */
    @POST("user/invitationExchangeVip")
    Observable<BaseResponse> invitationExchangeVip();

    /**
     * Bodiless POST answered with BaseResponse.
     */
    @POST("user/shareAddFreeChatCount")
    Observable<BaseResponse> shareAddFreeChatCount();


    /**
     * Has no gender field, unlike nearbyUser, but parses into the same RpNearbyUser bean.
     */
    @FormUrlEncoded
    @POST("getShadowLoverList")
    Observable<RpNearbyUser> getShadowLoverList(@Field("latitude") Double latitude,
                                                 @Field("longitude") Double longitude,
                                                 @Field("pageIndex") int pageIndex,
                                                 @Field("hasServicerUserIds") String hasServicerUserIds);



    /**
     * moreLoverHasPay is an int and always sent, while shadowLoverId drops out when null.
     */
    @FormUrlEncoded
    @POST("user/matchShadowLover")
    Observable<BaseResponse> matchShadowLover(@Field("shadowLoverId") Long shadowLoverId,@Field("moreLoverHasPay") int moreLoverHasPay);

    /**
     * pageIndex is the last parameter here, unlike the other nearby calls, and helloContent is
     * sent with the paging data.
     */
    @FormUrlEncoded
    @POST("user/oneKeyHelloNew")
    Observable<RpOneKeyHelloData> oneKeyHelloNew(@Field("latitude") Double latitude,
                                              @Field("longitude") Double longitude,
                                              @Field("hasServicerUserIds") String hasServicerUserIds,
                                              @Field("helloContent") String helloContent,
                                              @Field("pageIndex") int pageIndex
    );

}
