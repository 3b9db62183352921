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
    /** Auth state of a step whose check is under way. */
    public static final String AUTH_PENDING = "20";
    /** The auth steps, named as UserAuthInfo's properties. */
    public static final String[] AUTH_STEPS = {"idState", "workInfoState", "contactState", "bankCardState",
            "zhimaState", "phoneState", "otherInfoState", "accFundState"};

    public static class User {
        public final long userId;
        public final String phone;
        public String password;
        public String token;
        public String refreshToken;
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

    // ---- Mall orders (created by commitOrder; listed, paid and cancelled by the order endpoints) ----

    /** One repayment stage of an order; field names as the client's RepayStage. */
    public static class Stage {
        public String stages;
        public String amount;
        public String alreadyRepayAmount = "0.00";
        public String penaltyAmout = "0.00";
        public String alreadyPenaltyAmout = "0.00";
        public String repayTimeStr;
        /** "10" unpaid, "20" paid. */
        public String state = "10";
        public String stateStr = "待还款";
        public String stageStr;
        public boolean currentNode;
    }

    /** A mall order. state: "10" waiting for review, "21" refused, "30" repaying, "40" finished, "5" cancelled. */
    public static class Order {
        public String id;
        public String orderNo;
        public long userId;
        public String goodsId;
        public String goodsName;
        public String goodsPrice;
        public String nickName;
        public String createTime;
        /** "10" refused, "20" waiting for review, "30" granted: the commitOrder answer's applyState. */
        public String applyState;
        public String state;
        public String stateStr;
        /** Contract/game url of the order. */
        public String url;
        /** The payment order of the pending immediatePayment, or null. */
        public String payOrderNo;
        /** Button type -> label, shown by the order list/detail. */
        public final Map<String, String> buttons = new LinkedHashMap<String, String>();
        public final List<Stage> stages = new ArrayList<Stage>();

        /** The order as the client's MallOrderInfo. */
        public Map<String, Object> toMallOrder() {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("id", id);
            m.put("orderNo", orderNo);
            m.put("createTime", createTime);
            m.put("goodsName", goodsName);
            m.put("goodsPrice", goodsPrice);
            m.put("nickName", nickName);
            m.put("state", state);
            m.put("stateStr", stateStr);
            m.put("listStateStr", stateStr);
            m.put("url", url);
            m.put("buttons", buttons);
            return m;
        }

        /** The order as the client's ApplyRecord (commitOrder answer). */
        public Map<String, Object> toApplyRecord() {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("id", id);
            m.put("state", state);
            m.put("stateStr", stateStr);
            m.put("applyState", applyState);
            m.put("mallOrderRepay", stages);
            return m;
        }

        /** The order as the client's OrderDetailResponse. */
        public Map<String, Object> toDetail() {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("mallOrder", toMallOrder());
            m.put("mallOrderRepay", stages);
            return m;
        }

        /** The first unpaid stage, or null. */
        public Stage currentStage() {
            for (Stage s : stages) {
                if ("10".equals(s.state)) {
                    return s;
                }
            }
            return null;
        }
    }

    private long nextOrderId = 5001;
    private final Map<String, Order> ordersById = new LinkedHashMap<String, Order>();
    private final Map<Long, List<Order>> ordersByUser = new HashMap<Long, List<Order>>();

    /** Creates and stores an order; stages and buttons are filled by the caller (MallApi.commitOrder). */
    public synchronized Order addOrder(User user, String goodsId, String goodsName, String goodsPrice,
                                       String nickName, String applyState) {
        Order order = new Order();
        order.id = String.valueOf(nextOrderId++);
        order.orderNo = "MO" + new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.ROOT)
                .format(new java.util.Date()) + order.id;
        order.userId = user.userId;
        order.goodsId = goodsId;
        order.goodsName = goodsName;
        order.goodsPrice = goodsPrice;
        order.nickName = nickName;
        order.createTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT)
                .format(new java.util.Date());
        order.applyState = applyState;
        ordersById.put(order.id, order);
        orders(user).add(0, order);
        return order;
    }

    /** The user's orders, newest first (the live list). */
    public synchronized List<Order> orders(User user) {
        List<Order> list = ordersByUser.get(user.userId);
        if (list == null) {
            list = new ArrayList<Order>();
            ordersByUser.put(user.userId, list);
        }
        return list;
    }

    /** The order with the id, or null. */
    public synchronized Order order(String id) {
        return id == null ? null : ordersById.get(id);
    }

    // ---- Mall catalogue (seeded by MallApi; tests may add goods or change stock) ----

    /** One goods item; field names as the client's GoodsBase. */
    public static class Goods {
        public String id;
        public String categoryId;
        public String categoryName;
        public String name;
        public String path;
        /** Price in yuan, two decimals. */
        public String price;
        /** Cashback amount shown on the home grid. */
        public String amount;
        /** Monthly fee rate of the stage plans. */
        public String rate = "0.01";
        public String detail;
        public int inventory;
        /** Number of paid buyers. */
        public int people;
        /** Stage counts of the goods' plans, the first is the default. */
        public final List<Integer> plans = new ArrayList<Integer>();
    }

    /** Categories (id, name, parentId...), banners (title, path, link) and game ads (id, path, title, link). */
    public final List<Map<String, Object>> categories = new ArrayList<Map<String, Object>>();
    public final List<Map<String, Object>> banners = new ArrayList<Map<String, Object>>();
    public final List<Map<String, Object>> gameAds = new ArrayList<Map<String, Object>>();
    /** Texts of the cashback home and the url behind "more games". */
    public final Map<String, String> mallTexts = new LinkedHashMap<String, String>();
    private final Map<String, Goods> goods = new LinkedHashMap<String, Goods>();
    private long nextGoodsId = 101;

    /** Stores a goods item in a category with the given plans. */
    public synchronized Goods addGoods(String categoryId, String name, String price, int inventory, int... plans) {
        Goods g = new Goods();
        g.id = String.valueOf(nextGoodsId++);
        g.categoryId = categoryId;
        for (Map<String, Object> c : categories) {
            if (categoryId.equals(c.get("id"))) {
                g.categoryName = (String) c.get("name");
            }
        }
        g.name = name;
        g.price = price;
        g.inventory = inventory;
        for (int p : plans) {
            g.plans.add(p);
        }
        goods.put(g.id, g);
        return g;
    }

    public synchronized Goods goods(String id) {
        return id == null ? null : goods.get(id);
    }

    /** The goods of a category, in the order added. */
    public synchronized List<Goods> goodsOf(String categoryId) {
        List<Goods> list = new ArrayList<Goods>();
        for (Goods g : goods.values()) {
            if (g.categoryId.equals(categoryId)) {
                list.add(g);
            }
        }
        return list;
    }

    // ---- Lottery records (order helper: scratch cards saved by doScratch, listed as winnings) ----

    /** One scratch-card win; field names as the client's WinningRecord. */
    public static class Lottery {
        public String id;
        public String orderId;
        public String goodsId;
        public String userId;
        public String amount;
        public String createTime;
        /** "10" waiting for a bank card, "20" paid to the bank card. */
        public String state;
        public String stateStr;
    }

    private long nextLotteryId = 8001;
    private final Map<Long, List<Lottery>> lotteriesByUser = new HashMap<Long, List<Lottery>>();

    /** Stores a win of the user's order, newest first. */
    public synchronized Lottery addLottery(Order order, String amount, boolean toBankCard) {
        Lottery lottery = new Lottery();
        lottery.id = String.valueOf(nextLotteryId++);
        lottery.orderId = order.id;
        lottery.goodsId = order.goodsId;
        lottery.userId = String.valueOf(order.userId);
        lottery.amount = amount;
        lottery.createTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT)
                .format(new java.util.Date());
        lottery.state = toBankCard ? "20" : "10";
        lottery.stateStr = toBankCard ? "已发放" : "待绑卡领取";
        List<Lottery> list = lotteriesByUser.get(order.userId);
        if (list == null) {
            list = new ArrayList<Lottery>();
            lotteriesByUser.put(order.userId, list);
        }
        list.add(0, lottery);
        return lottery;
    }

    /** The user's wins, newest first. */
    public synchronized List<Lottery> lotteries(User user) {
        List<Lottery> list = lotteriesByUser.get(user.userId);
        return list == null ? new ArrayList<Lottery>() : new ArrayList<Lottery>(list);
    }

    // ---- Identity (personal info: saved by CreditProfileApi's identity endpoints, read by getUserInfo) ----

    /** userId -> identity fields, named as the client's UserInfo (realName, idNo, idAddr, ...). */
    private final Map<Long, Map<String, Object>> identities = new HashMap<Long, Map<String, Object>>();

    /** The user's saved identity (the live map), or null before the first save. */
    public synchronized Map<String, Object> identity(User user) {
        return identities.get(user.userId);
    }

    public synchronized void saveIdentity(User user, Map<String, Object> identity) {
        identities.put(user.userId, identity);
    }
}
