/*
 * Declares the Retrofit endpoints for account and identity data: registration, login, SMS codes,
 * password changes and token refresh. It also reads and saves work, contact, bank card, operator
 * and other profile details, and covers face, ID-card and dictionary lookups. Requests take one of
 * four shapes: a @Body object serialized by the configured converter, form fields, a @Query
 * parameter, or a multipart upload. In the multipart uploads, @HeaderMap adds per-request headers
 * and @PartMap turns each map entry into a part named by its key.
 */
package com.eldatro.loan.network.api;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import unnamed.ConfigItem;
import unnamed.ListHolder;
import unnamed.BankCardInfo;
import unnamed.ContactInfo;
import unnamed.OtherInfo;
import unnamed.UserInfo;
import unnamed.StepStatus;
import unnamed.UserAuthInfo;
import unnamed.FundPageInfo;
import unnamed.WorkInfo;
import unnamed.DictionaryData;
import unnamed.RecognitionTimes;
import unnamed.UserInfo2;
import unnamed.IdCardInfo;
import unnamed.CodeCheckResult;
import unnamed.BankSignRequest;
import unnamed.BankSaveRequest;
import unnamed.ContactSaveRequest;
import unnamed.OtherSaveRequest;
import unnamed.OperatorLoginRequest;
import unnamed.WorkInfoSaveRequest;
import unnamed.LoginRequest;
import unnamed.ModifyPasswordRequest;
import unnamed.RegisterRequest;
import unnamed.ResetPasswordRequest;
import unnamed.SignRequest;
import unnamed.ApiResponse;

/**
 * doRegister, doLogin and refreshToken share the UserInfo2 reply type. The first two post a
 * request object, while refreshToken sends its token as a single form field.
 */
public interface UserService {

    //注册
    @POST("user/register.htm")
    Call<ApiResponse<UserInfo2>> doRegister(@Body RegisterRequest request);

    //登录
    @POST("user/login.htm")
    Call<ApiResponse<UserInfo2>> doLogin(@Body LoginRequest request);

    //短信验证码
    @FormUrlEncoded
    @POST("user/sendSms.htm")
    Call<ApiResponse<CodeCheckResult>>
    getSmsCode(@Field("phone") String phone, @Field("type") String type);

    /**
     * Posts a SignRequest body rather than form fields, yet returns the same CodeCheckResult type
     * as getSmsCode.
     */
    @POST("user/verifySms.htm")
    Call<ApiResponse<CodeCheckResult>> checkCode(@Body SignRequest request);

    /**
     * Sends the phone as a form field; the answer comes back inside a ConfigItem, the same payload
     * type as getAuthCount and bankSaveOrUpdate.
     */
    @FormUrlEncoded
    @POST("user/isPhoneExists.htm")
    Call<ApiResponse<ConfigItem>> isPhoneExists(@Field("phone") String phone);

    /**
     * Posts a ResetPasswordRequest body; the raw ApiResponse gives no typed payload, only the
     * wrapper's own fields.
     */
    @POST("user/login/forgetPwd.htm")
    Call<ApiResponse> resetPwd(@Body ResetPasswordRequest request);

    //认证个数
    @POST("act/user/count.htm")
    Call<ApiResponse<ConfigItem>> getAuthCount();

    //获取基本信息认证状态
    @GET("act/mine/userAuth/getUserAuth.htm")
    Call<ApiResponse<UserAuthInfo>> getUserAuth();

    /**
     * messages and contacts each post a single form field named info to different paths; the
     * format of that string is left to the caller.
     */
    @FormUrlEncoded
    @POST("act/mine/userInfo/messages.htm")
    Call<ApiResponse> messages(@Field("info") String info);

    //用户基础信息读取
    @GET("act/mine/userInfo/getUserInfo.htm")
    Call<ApiResponse<UserInfo>> getUserInfo();

    /**
     * Like resetPwd, posts a request body and expects no typed payload.
     */
    @POST("act/user/changeLoginPwd.htm")
    Call<ApiResponse> modifyPassword(@Body ModifyPasswordRequest request);

    //刷新token
    @FormUrlEncoded
    @POST("user/autoLogin.htm")
    Call<ApiResponse<UserInfo2>> refreshToken(@Field("refresh_token") String refresh_token);

    //用户工作信息读取
    @GET("act/mine/userInfo/getWorkInfo.htm")
    Call<ApiResponse<WorkInfo>> getWorkInfo();

    //工作信息保存
    @POST("act/mine/workInfo/saveOrUpdate.htm")
    Call<ApiResponse> workInfoSaveOrUpdate(@Body WorkInfoSaveRequest request);

    //工作证明照片信息读取
    @GET("act/mine/userInfo/getWorkImg.htm")
    Call<ApiResponse<ListHolder<String>>> getWorkImg();

    //工作证明照片信息保存
    @Multipart
    @POST("act/mine/workInfo/workImgSave.htm")
    Call<ApiResponse> workImgSave(@HeaderMap Map<String, String> map, @PartMap Map<String, RequestBody> params);

    //联系人信息读取
    @GET("act/mine/contact/getContactInfoList.htm")
    Call<ApiResponse<ListHolder<ContactInfo>>> getContactInfoList();

    //用户银行卡信息读取
    @GET("act/mine/bankCard/getBankCardList.htm")
    Call<ApiResponse<BankCardInfo>> getBankCardList();

    //商户联系人信息保存
    @POST("act/mine/contact/saveOrUpdate.htm")
    Call<ApiResponse> contactSaveOrUpdate(@Body ContactSaveRequest request);

    //商户银行卡信息保存
    @POST("act/mine/bankCard/authSign.htm")
    Call<ApiResponse<ConfigItem>> bankSaveOrUpdate(@Body BankSaveRequest request);

    /**
     * Posts a BankSignRequest body under the same bankCard path as bankSaveOrUpdate; the reply has
     * no typed payload.
     */
    @POST("act/mine/bankCard/authSignReturn.htm")
    Call<ApiResponse> authSignReturn(@Body BankSignRequest request);

    //运营商认证
    @POST("act/mine/operator/operatorCollect.htm")
    Call<ApiResponse<StepStatus>> operatorCollect(@Body OperatorLoginRequest request);

    /**
     * operatorCredit, authorize, accFundRequest and getScore are all parameterless GETs that
     * decode into FundPageInfo.
     */
    @GET("act/mine/operator/operatorCredit.htm")
    Call<ApiResponse<FundPageInfo>> operatorCredit();

    //芝麻额度
    @GET("act/mine/zhima/view.htm")
    Call<ApiResponse<Object>> zmxyView();

    /**
     * Same FundPageInfo reply as operatorCredit, while zmxyView under the same zhima prefix
     * decodes into an untyped Object.
     */
    @GET("act/mine/zhima/authorize.htm")
    Call<ApiResponse<FundPageInfo>> authorize();

    /**
     * Read counterpart of otherSaveOrUpdate, which shares the act/mine/other path prefix.
     */
    @GET("act/mine/other/findDetail.htm")
    Call<ApiResponse<OtherInfo>> otherFindDetail();

    @POST("act/mine/other/saveOrUpdate.htm")
    Call<ApiResponse> otherSaveOrUpdate(@Body OtherSaveRequest request);

    //提交通讯录
    @FormUrlEncoded
    @POST("act/mine/userInfo/contacts.htm")
    Call<ApiResponse> contacts(@Field("info") String info);

    //获取公积金及社保认证信息
    @GET("act/mine/userAuth/accFundRequest.htm")
    Call<ApiResponse<FundPageInfo>> accFundRequest();

    /**
     * Shares the act/dsData prefix with getToken but, unlike it, decodes a FundPageInfo payload.
     */
    @GET("act/dsData/getScore.htm")
    Call<ApiResponse<FundPageInfo>> getScore();

    @GET("act/dsData/getToken.htm")
    Call<ApiResponse> getToken();

    /**
     * Parameterless GET decoding into RecognitionTimes. Among the multipart methods below, each
     * save and update pair posts to the identical path with identical parameter types, so the two
     * members of a pair differ only in their Java names.
     */
    @GET("act/mine/sdk/find.htm")
    Call<ApiResponse<RecognitionTimes>> idCardCreditTime();

    //商户LinkFace认证
    @Multipart
    @POST("act/mine/userInfo/apiLinkfaceliRequest.htm")
    Call<ApiResponse> saveWelvaRexIdentification(@HeaderMap Map<String, String> map, @PartMap Map<String, RequestBody> params);

    //FacePP认证
    @Multipart
    @POST("act/mine/userInfo/authentication.htm")
    Call<ApiResponse> saveFacePPIdentification(@HeaderMap Map<String, String> map, @PartMap Map<String, RequestBody> params);

    //商户修改LinkFace认证
    @Multipart
    @POST("act/mine/userInfo/apiLinkfaceliRequest.htm")
    Call<ApiResponse> updateWelvaRexIdentification(@HeaderMap Map<String, String> map, @PartMap Map<String, RequestBody> params);

    //商户修改认证
    @Multipart
    @POST("act/mine/userInfo/authentication.htm")
    Call<ApiResponse> updateFacePPIdentification(@HeaderMap Map<String, String> map, @PartMap Map<String, RequestBody> params);

    //获取字典项
    @GET("act/dict/list.htm")
    Call<ApiResponse<DictionaryData>> getDictionary(@Query("type") String type);

    //身份证OCR识别
    @Multipart
    @POST("act/mine/userInfo/apiWelvarexIDOcrRequest.htm")
    Call<ApiResponse<IdCardInfo>> apiWelvarexIDOcrRequest(@HeaderMap Map<String, String> map, @PartMap Map<String, RequestBody> params);

    //Face++ OCR
    @Multipart
    @POST("act/mine/faceID/getOCR.htm")
    Call<ApiResponse<Object>> subOcr(@HeaderMap Map<String, String> map, @PartMap Map<String, RequestBody> params);

    //主动去拉已还款结果
    @FormUrlEncoded
    @POST("act/mall/repay/repaymentReturn.htm")
    Call<ApiResponse> activeRepaymentReturn(@Field("payOrderNo")String payOrderNo,
                                    @Field("payResult")String payResult);

}
