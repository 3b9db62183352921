// Stand-in for the app backend's credit endpoints of personal info (ID-card OCR, face and identity),
// work info and work photos, and the phone operator (UserService act/mine/...). The OCR reads the
// scan data that the card scanner uploads; OCR and face tries go down per try; saving a step changes
// the user's auth state (BackendState.User.auth).
package com.eldatro.loan.backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class CreditProfileApi {

    /** Tries each user gets for the card OCR and for the face check. */
    static final int OCR_TRIES = 3;
    static final int FACE_TRIES = 3;

    /** Operator collect steps, as the client names them. */
    static final String SUBMIT_CAPTCHA = "SUBMIT_CAPTCHA";
    static final String RESEND_CAPTCHA = "RESEND_CAPTCHA";
    static final String SUBMIT_QUERY_PWD = "SUBMIT_QUERY_PWD";
    /** SMS type of the operator's login captcha. */
    static final String OPERATOR_SMS = "operator";

    private static final Pattern NAME = Pattern.compile("姓名[\\s:：]*(\\S+)");
    private static final Pattern ID_NUM = Pattern.compile("公民身份号码[\\s:：]*(\\d{17}[\\dXx])");
    private static final Pattern ADDRESS = Pattern.compile("住址[\\s:：]*(\\S+)");

    /** userId -> tries left. */
    private final Map<Long, Integer> ocrTries = new HashMap<Long, Integer>();
    private final Map<Long, Integer> faceTries = new HashMap<Long, Integer>();
    /** userId -> what the last OCR read (IdCardInfo fields). */
    private final Map<Long, Map<String, Object>> ocrResults = new HashMap<Long, Map<String, Object>>();
    /** userId -> work info (WorkInfo fields), userId -> names of the uploaded work images. */
    private final Map<Long, Map<String, Object>> workInfos = new HashMap<Long, Map<String, Object>>();
    private final Map<Long, List<String>> workImages = new HashMap<Long, List<String>>();
    /** userId -> operator account whose login waits for its next step, and that step. */
    private final Map<Long, String> operatorAccounts = new HashMap<Long, String>();
    private final Map<Long, String> operatorSteps = new HashMap<Long, String>();

    public static void register(BackendServer server) {
        final CreditProfileApi api = new CreditProfileApi();
        final BackendState state = server.state();

        server.route("act/mine/sdk/find.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                BackendState.User user = request.user();
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("ocrTime", String.valueOf(api.tries(api.ocrTries, user, OCR_TRIES)));
                data.put("faceTime", String.valueOf(api.tries(api.faceTries, user, FACE_TRIES)));
                return data;
            }
        });

        // Each request uses one try, read or not.
        server.route("act/mine/userInfo/apiWelvarexIDOcrRequest.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                BackendState.User user = request.user();
                api.useTry(api.ocrTries, user, OCR_TRIES, "身份证识别次数已用完");
                BackendServer.Part front = request.files.get("byteFront");
                if (front == null) {
                    throw new BackendServer.Fail("请上传身份证正面");
                }
                // The uploaded front image is decoded as UTF-8 text and searched for the labelled
                // name, ID number and address, so no image recognition happens in this stub,
                // unlike a real ID-card OCR, which reads the text from the photo itself.
                String text = new String(front.bytes, StandardCharsets.UTF_8);
                String name = BackendServer.find(NAME, text);
                String idNum = BackendServer.find(ID_NUM, text);
                if (name == null || idNum == null) {
                    throw new BackendServer.Fail("身份证识别失败，请重新拍摄");
                }
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("name", name);
                data.put("idNum", idNum.toUpperCase());
                data.put("address", BackendServer.find(ADDRESS, text));
                api.ocrResults.put(user.userId, data);
                return data;
            }
        });

        // Save and update share the path: the first save needs all three images, an update keeps
        // the stored ones. Each face image sent uses one face try.
        server.route("act/mine/userInfo/apiLinkfaceliRequest.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                BackendState.User user = request.user();
                Map<String, Object> saved = state.identity(user);
                Map<String, Object> ocr = api.ocrResults.get(user.userId);
                String idNo = request.require("idNo", "请先识别身份证");
                String realName = request.require("realName", "请先识别身份证");
                if (saved == null && (ocr == null || !idNo.equals(ocr.get("idNum")) || !realName.equals(ocr.get("name")))) {
                    throw new BackendServer.Fail("身份信息与身份证不符");
                }
                for (String image : new String[]{"livingImg", "frontImg", "backImg"}) {
                    if (saved == null && !request.files.containsKey(image)) {
                        throw new BackendServer.Fail("请上传人脸及身份证照片");
                    }
                }
                if (request.files.containsKey("livingImg")) {
                    // Sending a living image only uses up a face try; the image is never compared
                    // with the card photos or the ID data, unlike a real face check, which matches
                    // the face before passing.
                    api.useTry(api.faceTries, user, FACE_TRIES, "人脸识别次数已用完");
                }
                Map<String, Object> identity = saved == null ? new LinkedHashMap<String, Object>() : saved;
                identity.put("realName", realName);
                identity.put("idNo", idNo);
                for (String key : new String[]{"idAddr", "education", "marriage", "liveAddr", "liveDetailAddr"}) {
                    if (request.param(key) != null) {
                        identity.put(key, request.param(key));
                    }
                }
                for (String image : new String[]{"livingImg", "frontImg", "backImg"}) {
                    BackendServer.Part part = request.files.get(image);
                    if (part != null) {
                        identity.put(image, "http://" + request.header("Host") + "/img/" + user.userId + "/" + part.fileName);
                    }
                }
                state.saveIdentity(user, identity);
                user.auth.put("idState", BackendState.AUTH_DONE);
                request.setMsg("个人信息认证成功");
                return null;
            }
        });

        server.route("act/mine/userInfo/getUserInfo.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                Map<String, Object> identity = state.identity(request.user());
                return identity == null ? null : new LinkedHashMap<String, Object>(identity);
            }
        });

        // A user with nothing saved gets empty work info.
        server.route("act/mine/userInfo/getWorkInfo.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                BackendState.User user = request.user();
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                Map<String, Object> work = api.workInfos.get(user.userId);
                if (work != null) {
                    data.putAll(work);
                }
                data.put("workImgState", api.workImages.containsKey(user.userId) ? "10" : "20");
                return data;
            }
        });

        server.route("act/mine/workInfo/saveOrUpdate.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                BackendState.User user = request.user();
                Map<String, Object> work = new LinkedHashMap<String, Object>();
                work.put("companyName", request.require("companyName", "请输入单位名称"));
                String phone = request.require("companyPhone", "请输入单位电话");
                if (!phone.matches("[\\d-]{7,13}")) {
                    throw new BackendServer.Fail("单位电话格式错误");
                }
                work.put("companyPhone", phone);
                work.put("companyAddr", request.require("companyAddr", "请选择单位地址"));
                work.put("companyDetailAddr", request.require("companyDetailAddr", "请输入详细地址"));
                work.put("companyCoordinate", request.param("companyCoordinate"));
                work.put("workingYears", request.param("workingYears"));
                api.workInfos.put(user.userId, work);
                user.auth.put("workInfoState", BackendState.AUTH_DONE);
                request.setMsg("工作信息保存成功");
                return null;
            }
        });

        server.route("act/mine/workInfo/workImgSave.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                BackendState.User user = request.user();
                List<String> images = new ArrayList<String>();
                for (String key : new String[]{"workImgFir", "workImgSec", "workImgThr"}) {
                    BackendServer.Part part = request.files.get(key);
                    if (part != null && part.bytes.length > 0) {
                        images.add("http://" + request.header("Host") + "/img/" + user.userId + "/" + part.fileName);
                    }
                }
                if (images.isEmpty()) {
                    throw new BackendServer.Fail("请上传工作照片");
                }
                api.workImages.put(user.userId, images);
                request.setMsg("工作照片上传成功");
                return null;
            }
        });

        server.route("act/mine/userInfo/getWorkImg.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                List<String> images = api.workImages.get(request.user().userId);
                return OrderApi.listData(images == null ? new ArrayList<String>() : images);
            }
        });

        server.route("act/mine/operator/operatorCredit.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                BackendState.User user = request.user();
                if (BackendState.AUTH_DONE.equals(user.auth.get("phoneState"))) {
                    throw new BackendServer.Fail("手机运营商已认证");
                }
                user.auth.put("phoneState", BackendState.AUTH_PENDING);
                return CreditCentreApi.page(request, "h5/operator/login.html?userId=" + user.userId);
            }
        });

        // The operator login: account and password send a captcha to the account's phone, then
        // the captcha, then the query password; the last step starts the data collection.
        server.route("act/mine/operator/operatorCollect.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                BackendState.User user = request.user();
                String account = request.require("operatorAct", "请输入手机号");
                // The operator service password only has to be present; this stub never checks it,
                // unlike a real operator login, which rejects a wrong password.
                request.require("operatorPas", "请输入服务密码");
                if (!account.equals(user.phone)) {
                    throw new BackendServer.Fail("请使用本人注册手机号认证");
                }
                String type = request.param("nextType");
                String expected = account.equals(api.operatorAccounts.get(user.userId)) ? api.operatorSteps.get(user.userId) : null;
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                if (type == null || type.isEmpty() || RESEND_CAPTCHA.equals(type)) {
                    if (RESEND_CAPTCHA.equals(type) && !SUBMIT_CAPTCHA.equals(expected)) {
                        throw new BackendServer.Fail("请先登录运营商账号");
                    }
                    state.sendSms(account, OPERATOR_SMS);
                    api.operatorAccounts.put(user.userId, account);
                    api.operatorSteps.put(user.userId, SUBMIT_CAPTCHA);
                    data.put("finish", false);
                    data.put("nextType", SUBMIT_CAPTCHA);
                    request.setMsg("验证码已发送");
                    return data;
                }
                if (!type.equals(expected)) {
                    throw new BackendServer.Fail("认证步骤已失效，请重新提交");
                }
                if (SUBMIT_CAPTCHA.equals(type)) {
                    if (!state.useSms(account, OPERATOR_SMS, request.param("captcha"))) {
                        throw new BackendServer.Fail("验证码错误");
                    }
                    api.operatorSteps.put(user.userId, SUBMIT_QUERY_PWD);
                    data.put("finish", false);
                    data.put("nextType", SUBMIT_QUERY_PWD);
                    request.setMsg("请输入查询密码");
                    return data;
                }
                String queryPwd = request.require("queryPwd", "请输入查询密码");
                if (!queryPwd.matches("\\d{6}")) {
                    throw new BackendServer.Fail("查询密码为6位数字");
                }
                api.operatorAccounts.remove(user.userId);
                api.operatorSteps.remove(user.userId);
                user.auth.put("phoneState", BackendState.AUTH_PENDING);
                data.put("finish", true);
                request.setMsg("运营商认证已提交，请等待审核");
                return data;
            }
        });
    }

    private int tries(Map<Long, Integer> tries, BackendState.User user, int initial) {
        Integer left = tries.get(user.userId);
        return left == null ? initial : left;
    }

    private void useTry(Map<Long, Integer> tries, BackendState.User user, int initial, String usedUp) {
        int left = tries(tries, user, initial);
        if (left <= 0) {
            throw new BackendServer.Fail(usedUp);
        }
        tries.put(user.userId, left - 1);
    }
}
