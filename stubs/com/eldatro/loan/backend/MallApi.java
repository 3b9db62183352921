// Stand-in for the app backend's mall endpoints (MallService), and the OrderService endpoints
// immediatePayment and scratchInit as the mall screens call them.
package com.eldatro.loan.backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MallApi {

    /** Credit line per finished auth step; an order above the user's line is refused. */
    private static final int LINE_PER_STEP = 500;
    /** Auth steps a buyer must have finished (the first four of AUTH_STEPS). */
    private static final int REQUIRED_STEPS = 4;
    private static long nextPayment = 1;

    public static void register(final BackendServer server) {
        final BackendState state = server.state();
        seed(state, server.baseUrl());

        server.route("mall/goods/index.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                // while the shop is closed the index answers its notice
                if (state.mallTexts.get("closedNotice") != null) {
                    throw new BackendServer.Fail(state.mallTexts.get("closedNotice"));
                }
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("title", state.mallTexts.get("categoryTitle"));
                data.put("indexTree", state.categories);
                return data;
            }
        });

        server.route("adver/banner.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                return OrderApi.listData(state.banners);
            }
        });

        server.route("mall/goods/goodsList.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                String parentId = request.require("parentId", "分类不能为空");
                List<Map<String, Object>> goods = new ArrayList<Map<String, Object>>();
                for (BackendState.Goods g : state.goodsOf(parentId)) {
                    Map<String, Object> item = new LinkedHashMap<String, Object>();
                    item.put("id", g.id);
                    item.put("amount", g.amount);
                    item.put("price", g.price);
                    goods.add(item);
                }
                Map<String, Object> gameUrl = new LinkedHashMap<String, Object>();
                gameUrl.put("moreUrl", state.mallTexts.get("moreUrl"));
                gameUrl.put("adverList", state.gameAds);
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("title", state.mallTexts.get("title"));
                data.put("remark1", state.mallTexts.get("remark1"));
                data.put("remark2", state.mallTexts.get("remark2"));
                data.put("goodsList", goods);
                data.put("gameUrl", gameUrl);
                return data;
            }
        });

        server.route("mall/goods/index/goodsLeaf.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                String parentId = request.require("parentId", "分类不能为空");
                List<Map<String, Object>> all = new ArrayList<Map<String, Object>>();
                for (BackendState.Goods g : state.goodsOf(parentId)) {
                    all.add(goodsMap(g));
                }
                return OrderApi.listData(request.page(all, OrderApi.PAGE_SIZE));
            }
        });

        server.route("act/mall/goods/detail.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                BackendState.User user = request.user();
                BackendState.Goods g = goodsOrFail(state, request.param("id"));
                Map<String, Object> auth = new LinkedHashMap<String, Object>();
                auth.put("qualified", String.valueOf(qualified(user)));
                auth.put("result", String.valueOf(user.authDone()));
                auth.put("total", String.valueOf(BackendState.AUTH_STEPS.length));
                BackendState.Order unfinished = unfinishedOrder(state, user);
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("goodsDetail", goodsMap(g));
                data.put("auth", auth);
                data.put("isBorrow", unfinished != null);
                data.put("unfinishOrderId", unfinished == null ? null : unfinished.id);
                data.put("remark", unfinished == null ? null : "您有未完成的订单，请先处理");
                return data;
            }
        });

        server.route("act/mall/myOrder/confirm.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                request.user();
                BackendState.Goods g = goodsOrFail(state, request.param("goodsId"));
                Map<String, Object> data = goodsMap(g);
                List<Map<String, Object>> plans = new ArrayList<Map<String, Object>>();
                for (int i = 0; i < g.plans.size(); i++) {
                    int n = g.plans.get(i);
                    Map<String, Object> plan = new LinkedHashMap<String, Object>();
                    plan.put("id", g.id + "-" + n);
                    plan.put("type", "month");
                    plan.put("stages", n + "期");
                    plan.put("money", stageMoney(g, n));
                    plan.put("deadline", "每期30天");
                    plan.put("goodsId", g.id);
                    plans.add(plan);
                }
                data.put("mallGoodsStagList", plans);
                return data;
            }
        });

        server.route("act/mall/myOrder/commit.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                BackendState.User user = request.user();
                BackendState.Goods g = goodsOrFail(state, request.param("goodsId"));
                String nickName = request.require("nickName", "请输入昵称");
                if (g.inventory <= 0) {
                    throw new BackendServer.Fail("商品已售罄");
                }
                if (!qualified(user)) {
                    throw new BackendServer.Fail("请先完成信用认证");
                }
                if (unfinishedOrder(state, user) != null) {
                    throw new BackendServer.Fail("您有未完成的订单，请先处理");
                }
                // review: refused above the credit line, waiting without the operator data, else granted
                String applyState;
                if (new BigDecimal(g.price).compareTo(new BigDecimal(LINE_PER_STEP * user.authDone())) > 0) {
                    applyState = "10";
                } else if (!BackendState.AUTH_DONE.equals(user.auth.get("phoneState"))) {
                    applyState = "20";
                } else {
                    applyState = "30";
                }
                BackendState.Order order = state.addOrder(user, g.id, g.name, g.price, nickName, applyState);
                order.url = state.mallTexts.get("gameUrl") + "?orderId=" + order.id;
                if ("10".equals(applyState)) {
                    order.state = "21";
                    order.stateStr = "审核未通过";
                    return order.toApplyRecord();
                }
                g.inventory--;
                int n = g.plans.isEmpty() ? 1 : g.plans.get(0);
                Calendar day = Calendar.getInstance();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
                for (int i = 1; i <= n; i++) {
                    BackendState.Stage stage = new BackendState.Stage();
                    stage.stages = String.valueOf(i);
                    stage.stageStr = "第" + i + "期";
                    stage.amount = stageMoney(g, n);
                    stage.repayTimeStr = format.format(day.getTime());
                    stage.currentNode = i == 1;
                    order.stages.add(stage);
                    day.add(Calendar.DAY_OF_MONTH, 30);
                }
                if ("20".equals(applyState)) {
                    order.state = "10";
                    order.stateStr = "审核中";
                    order.buttons.put("abolish", "取消订单");
                } else {
                    order.state = "30";
                    order.stateStr = "待还款";
                    order.buttons.put("needPay", "立即还款");
                }
                return order.toApplyRecord();
            }
        });

        server.route("act/mall/repay/payment.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                BackendState.User user = request.user();
                BackendState.Order order = OrderApi.ownOrder(state, request, request.param("orderId"));
                BackendState.Stage stage = order.currentStage();
                if (!"30".equals(order.state) || stage == null) {
                    throw new BackendServer.Fail("该订单当前无需还款");
                }
                // the stage is paid through the payment SDK: the client must go on with it
                order.payOrderNo = "PAY" + order.id + "S" + stage.stages + "N" + (nextPayment++);
                Map<String, Object> sdk = new LinkedHashMap<String, Object>();
                sdk.put("no_order", order.payOrderNo);
                sdk.put("dt_order", new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new java.util.Date()));
                sdk.put("name_goods", order.goodsName);
                sdk.put("info_order", stage.stageStr);
                sdk.put("money_order", stage.amount);
                sdk.put("user_id", String.valueOf(user.userId));
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("isContinue", true);
                data.put("payOrderNo", order.payOrderNo);
                data.put("sdkParams", server.gson.toJson(sdk));
                return data;
            }
        });

        server.route("act/mall/lotteryRecord/amount.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                BackendState.User user = request.user();
                BackendState.Order order = OrderApi.ownOrder(state, request, request.param("id"));
                BackendState.Goods g = state.goods(order.goodsId);
                boolean paid = false;
                for (BackendState.Stage s : order.stages) {
                    paid |= "20".equals(s.state);
                }
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                // a paid order plays the cashback game; before that only the scratch card is shown
                data.put("type", paid ? "game" : "scratch");
                data.put("url", order.url);
                data.put("luckyResult", (g == null ? "0.00" : g.amount) + "元");
                data.put("luckyTip", "恭喜您获得购物返现");
                data.put("isBoud", BackendState.AUTH_DONE.equals(user.auth.get("bankCardState")));
                return data;
            }
        });
    }

    /** Whether the user finished the auth steps needed to buy. */
    static boolean qualified(BackendState.User user) {
        for (int i = 0; i < REQUIRED_STEPS; i++) {
            if (!BackendState.AUTH_DONE.equals(user.auth.get(BackendState.AUTH_STEPS[i]))) {
                return false;
            }
        }
        return true;
    }

    /** The user's order still under review or being repaid, or null. */
    static BackendState.Order unfinishedOrder(BackendState state, BackendState.User user) {
        for (BackendState.Order o : state.orders(user)) {
            if ("10".equals(o.state) || "30".equals(o.state)) {
                return o;
            }
        }
        return null;
    }

    /** Money of one stage: the price plus the monthly fee over n stages, split evenly. */
    static String stageMoney(BackendState.Goods g, int n) {
        BigDecimal price = new BigDecimal(g.price);
        BigDecimal total = price.add(price.multiply(new BigDecimal(g.rate)).multiply(new BigDecimal(n)));
        return total.divide(new BigDecimal(n), 2, RoundingMode.HALF_UP).toPlainString();
    }

    private static BackendState.Goods goodsOrFail(BackendState state, String id) {
        BackendState.Goods g = state.goods(id);
        if (g == null) {
            throw new BackendServer.Fail("商品不存在");
        }
        return g;
    }

    /** The goods as the client's GoodsBase. */
    private static Map<String, Object> goodsMap(BackendState.Goods g) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("id", g.id);
        m.put("categoryId", g.categoryId);
        m.put("categoryName", g.categoryName);
        m.put("name", g.name);
        m.put("path", g.path);
        m.put("price", g.price);
        m.put("rate", g.rate);
        m.put("detail", g.detail);
        m.put("inventory", String.valueOf(g.inventory));
        m.put("people", String.valueOf(g.people));
        return m;
    }

    private static Map<String, Object> entry(String id, String name, String path, String link) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("id", id);
        m.put("title", name);
        m.put("path", path);
        m.put("link", link);
        return m;
    }

    /** The shop's starting catalogue. */
    private static void seed(BackendState state, String base) {
        String[][] categories = {{"1", "返现专区"}, {"2", "手机数码"}, {"3", "电脑办公"}};
        for (int i = 0; i < categories.length; i++) {
            Map<String, Object> c = new LinkedHashMap<String, Object>();
            c.put("id", categories[i][0]);
            c.put("nid", "mall" + categories[i][0]);
            c.put("name", categories[i][1]);
            c.put("parentId", "0");
            c.put("state", "10");
            c.put("sort", String.valueOf(i + 1));
            c.put("type", "goods");
            state.categories.add(c);
        }
        state.mallTexts.put("categoryTitle", "分期商城");
        state.mallTexts.put("title", "购物返现");
        state.mallTexts.put("remark1", "下单即享返现");
        state.mallTexts.put("remark2", "分期付款 轻松购物");
        state.mallTexts.put("moreUrl", base + "h5/game/more.htm");
        state.mallTexts.put("gameUrl", base + "h5/game/play.htm");
        state.banners.add(entry("1", "新人专享", base + "img/banner1.png", base + "h5/activity/newcomer.htm"));
        state.banners.add(entry("2", "品牌日", base + "img/banner2.png", ""));
        state.gameAds.add(entry("1", "幸运转盘", base + "img/game1.png", base + "h5/game/wheel.htm"));
        state.gameAds.add(entry("2", "刮刮乐", base + "img/game2.png", base + "h5/game/scratch.htm"));
        String[][] goods = {
                {"1", "蓝牙耳机", "299.00", "30.00", "50"},
                {"1", "智能手环", "1299.00", "80.00", "20"},
                {"1", "平板电脑", "4999.00", "300.00", "5"},
                {"2", "智能手机", "1999.00", "100.00", "30"},
                {"2", "移动电源", "129.00", "10.00", "100"},
                {"3", "笔记本电脑", "5999.00", "400.00", "10"},
        };
        for (String[] row : goods) {
            BackendState.Goods g = state.addGoods(row[0], row[1], row[2], Integer.parseInt(row[4]), 3, 6, 12);
            g.amount = row[3];
            g.path = base + "img/goods" + g.id + ".png";
            g.detail = "<p>" + row[1] + "，正品保障，支持分期付款。</p>";
        }
    }
}
