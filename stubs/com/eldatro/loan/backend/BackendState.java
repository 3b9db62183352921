// Stand-in for the app backend's storage: all of the in-memory backend's state (users, tokens, SMS codes, configs...).
package com.eldatro.loan.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class BackendState {

    /** Auth step states as the client reads them: "30" = done. */
    public static final String AUTH_NONE = "10";
    public static final String AUTH_DONE = "30";
    /** The auth steps, named as UserAuthInfo's properties. */
    public static final String[] AUTH_STEPS = {"idState", "workInfoState", "contactState", "bankCardState",
            "zhimaState", "phoneState", "otherInfoState", "accFundState"};

    public static class User {
        public final long userId;
        public final String phone;
        public String password;
        public String token;
        public String refreshToken;
        public String invitationCode;
        public String registerAddr;
        public String registerCoordinate;
        /** Auth step -> state, keys from AUTH_STEPS. */
        public final Map<String, String> auth = new LinkedHashMap<String, String>();

        User(long userId, String phone, String password) {
            this.userId = userId;
            this.phone = phone;
            this.password = password;
            for (String step : AUTH_STEPS) {
                auth.put(step, AUTH_NONE);
            }
        }

        /** Number of auth steps done. */
        public int authDone() {
            int n = 0;
            for (String s : auth.values()) {
                if (AUTH_DONE.equals(s)) {
                    n++;
                }
            }
            return n;
        }
    }

    private final Random random = new Random();
    private long nextUserId = 1001;
    private final Map<String, User> users = new LinkedHashMap<String, User>();
    private final Map<String, User> tokens = new HashMap<String, User>();
    private final Map<String, User> refreshTokens = new HashMap<String, User>();
    /** Tokens replaced by a login elsewhere (410) and tokens expired (411). */
    private final Set<String> replacedTokens = new HashSet<String>();
    private final Set<String> expiredTokens = new HashSet<String>();
    /** phone + "/" + type -> code still valid; phone -> last code sent. */
    private final Map<String, String> smsCodes = new HashMap<String, String>();
    private final Map<String, String> lastSms = new HashMap<String, String>();
    /** Config lists by kind ("h5", "remark", "protocol"): maps with code, name, value. */
    private final Map<String, List<Map<String, Object>>> configs = new HashMap<String, List<Map<String, Object>>>();

    public synchronized User user(String phone) {
        return users.get(phone);
    }

    /** Stores a new user. */
    public synchronized User addUser(String phone, String password) {
        User user = new User(nextUserId++, phone, password);
        users.put(phone, user);
        return user;
    }

    /** New token and refresh token for the user; the old token now answers "logged in elsewhere". */
    public synchronized void login(User user) {
        if (user.token != null) {
            tokens.remove(user.token);
            replacedTokens.add(user.token);
        }
        dropTokens(user);
        user.token = UUID.randomUUID().toString().replace("-", "");
        user.refreshToken = UUID.randomUUID().toString().replace("-", "");
        tokens.put(user.token, user);
        refreshTokens.put(user.refreshToken, user);
    }

    /** New tokens for a refresh token, or null when it is unknown. */
    public synchronized User refresh(String refreshToken) {
        User user = refreshToken == null ? null : refreshTokens.get(refreshToken);
        if (user == null) {
            return null;
        }
        dropTokens(user);
        user.token = null;
        login(user);
        return user;
    }

    private void dropTokens(User user) {
        if (user.token != null) {
            tokens.remove(user.token);
        }
        if (user.refreshToken != null) {
            refreshTokens.remove(user.refreshToken);
        }
    }

    /** Makes the user's current token expired: the next call with it gets 411. */
    public synchronized void expireToken(String phone) {
        User user = users.get(phone);
        if (user != null && user.token != null) {
            expiredTokens.add(user.token);
        }
    }

    /** The token's user; throws the code the client acts on when there is none. */
    public synchronized User userForToken(String token) {
        if (token != null && expiredTokens.contains(token)) {
            throw new BackendServer.Fail(411, "登录已过期");
        }
        if (token != null && replacedTokens.contains(token)) {
            throw new BackendServer.Fail(410, "您的账号已在其他设备登录");
        }
        User user = token == null ? null : tokens.get(token);
        if (user == null) {
            throw new BackendServer.Fail(412, "请先登录");
        }
        return user;
    }

    /** Generates and keeps a 6-digit code for the phone and type. */
    public synchronized String sendSms(String phone, String type) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(phone + "/" + type, code);
        lastSms.put(phone, code);
        return code;
    }

    /** The last SMS code sent to the phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    public synchronized boolean checkSms(String phone, String type, String code) {
        return code != null && code.equals(smsCodes.get(phone + "/" + type));
    }

    /** Checks the code and uses it up. */
    public synchronized boolean useSms(String phone, String type, String code) {
        boolean ok = checkSms(phone, type, code);
        if (ok) {
            smsCodes.remove(phone + "/" + type);
        }
        return ok;
    }

    /** The config list of a kind; adding to it changes what the server answers. */
    public synchronized List<Map<String, Object>> configs(String kind) {
        List<Map<String, Object>> list = configs.get(kind);
        if (list == null) {
            list = new ArrayList<Map<String, Object>>();
            configs.put(kind, list);
        }
        return list;
    }

    public synchronized void addConfig(String kind, String code, String name, String value) {
        Map<String, Object> item = new LinkedHashMap<String, Object>();
        item.put("code", code);
        item.put("name", name);
        item.put("value", value);
        configs(kind).add(item);
    }
}
