// Stand-in for the app backend's user/account and common config endpoints (UserService, CommonService).
package com.eldatro.loan.backend;

import com.eldatro.loan.common.CommonConstants;

import java.util.LinkedHashMap;
import java.util.Map;

public class UserApi {

    private static final String SMS_SENT = "10";
    private static final String SMS_REFUSED = "20";

    public static void register(final BackendServer server) {
        final BackendState state = server.state();
        seedConfigs(state);

        server.route("user/isPhoneExists.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                String phone = request.require("phone", "请输入手机号");
                // "10": not registered yet, the client goes on to registration
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("isExists", state.user(phone) == null ? "10" : "20");
                return data;
            }
        });

        server.route("user/sendSms.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                String phone = request.require("phone", "请输入手机号");
                String type = request.require("type", "短信类型不能为空");
                boolean exists = state.user(phone) != null;
                if ("register".equals(type) && exists) {
                    return smsResult(SMS_REFUSED, "该手机号已注册");
                }
                if (!"register".equals(type) && !exists) {
                    return smsResult(SMS_REFUSED, "该手机号未注册");
                }
                state.sendSms(phone, type);
                return smsResult(SMS_SENT, "验证码已发送");
            }
        });

        server.route("user/verifySms.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                String phone = request.require("phone", "请输入手机号");
                String type = request.require("type", "短信类型不能为空");
                if (state.checkSms(phone, type, request.param("vcode"))) {
                    return smsResult(SMS_SENT, "验证成功");
                }
                return smsResult(SMS_REFUSED, "验证码错误");
            }
        });

        server.route("user/register.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                String phone = request.require("loginName", "请输入手机号");
                String pwd = request.require("loginPwd", "请输入密码");
                if (state.user(phone) != null) {
                    throw new BackendServer.Fail("该手机号已注册");
                }
                if (!state.useSms(phone, "register", request.param("vcode"))) {
                    throw new BackendServer.Fail("验证码错误");
                }
                BackendState.User user = state.addUser(phone, pwd);
                state.login(user);
                request.setMsg("注册成功");
                return userInfo(user);
            }
        });

        server.route("user/login.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                BackendState.User user = state.user(request.require("id", "请输入手机号"));
                if (user == null || !user.password.equals(request.param("pwd"))) {
                    throw new BackendServer.Fail("手机号或密码错误");
                }
                state.login(user);
                request.setMsg("登录成功");
                return userInfo(user);
            }
        });

        server.route("user/autoLogin.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                BackendState.User user = state.refresh(request.param("refresh_token"));
                if (user == null) {
                    throw new BackendServer.Fail(412, "请重新登录");
                }
                return userInfo(user);
            }
        });

        server.route("user/login/forgetPwd.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                String phone = request.require("phone", "请输入手机号");
                String pwd = request.require("newPwd", "请输入新密码");
                BackendState.User user = state.user(phone);
                if (user == null) {
                    throw new BackendServer.Fail("该手机号未注册");
                }
                if (!state.useSms(phone, "findReg", request.param("vcode"))) {
                    throw new BackendServer.Fail("验证码错误");
                }
                user.password = pwd;
                request.setMsg("密码重置成功");
                return null;
            }
        });

        server.route("act/user/changeLoginPwd.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                BackendState.User user = request.user();
                if (!user.password.equals(request.param("oldPwd"))) {
                    throw new BackendServer.Fail("原密码错误");
                }
                user.password = request.require("newPwd", "请输入新密码");
                request.setMsg("密码修改成功");
                return null;
            }
        });

        server.route("act/user/count.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("init", String.valueOf(request.user().authDone()));
                return data;
            }
        });

        configList(server, "h5/list.htm", "h5");
        configList(server, "remark/list.htm", "remark");
        configList(server, "protocol/list.htm", "protocol");
    }

    private static void configList(BackendServer server, String path, final String kind) {
        final BackendState state = server.state();
        server.route(path, new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                return OrderApi.listData(state.configs(kind));
            }
        });
    }

    private static void seedConfigs(BackendState state) {
        state.addConfig("h5", CommonConstants.WEB_VIEW_CODE, "用户协议", "h5/agreement.html");
        state.addConfig("remark", CommonConstants.BANK_REMARK_CODE, "银行卡说明", "请绑定本人的储蓄卡");
        state.addConfig("protocol", "protocol_register", "注册协议", "h5/register.html");
    }

    private static Map<String, Object> smsResult(String state, String message) {
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("state", state);
        data.put("message", message);
        return data;
    }

    /** The login answer, named as UserInfo2's properties. */
    static Map<String, Object> userInfo(BackendState.User user) {
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("userId", String.valueOf(user.userId));
        data.put("token", user.token);
        data.put("refreshToken", user.refreshToken);
        data.put("mobile", user.phone);
        return data;
    }
}
