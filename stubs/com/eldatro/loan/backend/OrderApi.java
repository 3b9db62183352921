// Stand-in for the app backend's order endpoints (OrderService): the user's mall orders (BackendState's
// "Mall orders" block) listed by tab, their detail, cancelling, scratch-card records and the repayment return.
package com.eldatro.loan.backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrderApi {

    static final int PAGE_SIZE = 10;

    /** Order states of each list tab; the "10" tab lists them all. */
    private static final List<String> REVIEWING = Arrays.asList("10", "22");

    public static void register(final BackendServer server) {
        final BackendState state = server.state();

        server.route("act/mall/myOrder/order.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                String type = request.require("type", "订单类型不能为空");
                List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
                for (BackendState.Order order : state.orders(request.user())) {
                    if (inTab(type, order.state)) {
                        rows.add(order.toMallOrder());
                    }
                }
                return listData(request.page(rows, PAGE_SIZE));
            }
        });

        server.route("act/mall/myOrder/cancel.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                BackendState.Order order = ownOrder(state, request, request.param("orderId"));
                if (!order.buttons.containsKey("abolish")) {
                    throw new BackendServer.Fail("该订单不能取消");
                }
                order.state = "5";
                order.stateStr = "已取消";
                order.buttons.clear();
                BackendState.Goods goods = state.goods(order.goodsId);
                if (goods != null) {
                    goods.inventory++;
                }
                request.setMsg("订单已取消");
                return null;
            }
        });

        server.route("act/mall/order/details.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                return ownOrder(state, request, request.param("id")).toDetail();
            }
        });

        server.route("act/mall/lotteryRecord/save.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                BackendState.Order order = ownOrder(state, request, request.param("id"));
                if (!order.buttons.containsKey("sweepstake")) {
                    throw new BackendServer.Fail("该订单暂无刮奖机会");
                }
                BackendState.Goods goods = state.goods(order.goodsId);
                state.addLottery(order, goods == null ? "0.00" : goods.amount, "true".equals(request.param("isBoud")));
                // the card is used up; the order's game opens instead
                order.buttons.remove("sweepstake");
                order.buttons.put("game", "返现游戏");
                return null;
            }
        });

        server.route("act/mall/lotteryRecord/list.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                return listData(request.page(state.lotteries(request.user()), PAGE_SIZE));
            }
        });

        // UserService.activeRepaymentReturn: the payment SDK's result of an immediatePayment order
        server.route("act/mall/repay/repaymentReturn.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                String payOrderNo = request.require("payOrderNo", "支付单号不能为空");
                BackendState.Order order = null;
                for (BackendState.Order o : state.orders(request.user())) {
                    if (payOrderNo.equals(o.payOrderNo)) {
                        order = o;
                    }
                }
                if (order == null || !"SUCCESS".equals(request.param("payResult"))) {
                    throw new BackendServer.Fail("还款失败");
                }
                order.payOrderNo = null;
                BackendState.Stage stage = order.currentStage();
                stage.state = "20";
                stage.stateStr = "已还款";
                stage.alreadyRepayAmount = stage.amount;
                stage.currentNode = false;
                // the first stage paid makes one more paying buyer of the goods
                if (stage == order.stages.get(0)) {
                    state.goods(order.goodsId).people++;
                }
                BackendState.Stage next = order.currentStage();
                if (next == null) {
                    order.state = "40";
                    order.stateStr = "已完成";
                    order.buttons.remove("needPay");
                } else {
                    next.currentNode = true;
                }
                // the first repayment wins a scratch card
                if (!order.buttons.containsKey("game")) {
                    order.buttons.put("sweepstake", "刮刮卡");
                }
                request.setMsg("还款成功");
                return null;
            }
        });
    }

    /** A page of rows as the client's ListHolder. */
    static Map<String, Object> listData(List<?> rows) {
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("list", rows);
        return data;
    }

    /** Whether an order in the given state is listed under the tab type. */
    static boolean inTab(String type, String orderState) {
        if ("20".equals(type)) {
            return REVIEWING.contains(orderState);
        }
        if ("30".equals(type)) {
            return "30".equals(orderState);
        }
        if ("40".equals(type)) {
            // finished, cancelled and refused orders
            return !REVIEWING.contains(orderState) && !"30".equals(orderState);
        }
        return true;
    }

    /** The caller's order with the id; Fail when there is none. */
    static BackendState.Order ownOrder(BackendState state, BackendServer.Request request, String id) {
        BackendState.User user = request.user();
        BackendState.Order order = state.order(id);
        if (order == null || order.userId != user.userId) {
            throw new BackendServer.Fail("订单不存在");
        }
        return order;
    }
}
