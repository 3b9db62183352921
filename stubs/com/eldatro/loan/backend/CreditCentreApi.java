// Stand-in for the app backend's credit endpoints of the credit centre, bank card, emergency
// contacts, Zhima credit and accumulation fund (UserService act/mine/..., act/dict, act/dsData).
// Each user's auth states (BackendState.User.auth) change when a step is saved or requested.
package com.eldatro.loan.backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CreditCentreApi {

    /** Dictionary type -> values; answered under "<type>List" (DictionaryData). */
    private final Map<String, List<String>> dictionaries = new HashMap<String, List<String>>();
    /** userId -> bound card, userId -> card waiting for its signing. */
    private final Map<Long, Map<String, Object>> cards = new HashMap<Long, Map<String, Object>>();
    private final Map<Long, Map<String, Object>> pendingCards = new HashMap<Long, Map<String, Object>>();
    /** userId -> contacts (ContactInfo fields). */
    private final Map<Long, List<Map<String, Object>>> contacts = new HashMap<Long, List<Map<String, Object>>>();
    /** userId -> data-service token issued by getToken. */
    private final Map<Long, String> scoreTokens = new HashMap<Long, String>();

    private CreditCentreApi() {
        dictionaries.put("bankType", Arrays.asList("中国工商银行", "中国农业银行", "中国银行", "中国建设银行", "招商银行"));
        dictionaries.put("workTime", Arrays.asList("1年以内", "1-3年", "3-5年", "5年以上"));
    }

    public static void register(final BackendServer server) {
        final CreditCentreApi api = new CreditCentreApi();

        server.route("act/mine/userAuth/getUserAuth.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                return new LinkedHashMap<String, Object>(request.user().auth);
            }
        });

        server.route("act/dict/list.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                request.user();
                String type = request.require("type", "字典类型不能为空");
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                List<String> values = api.dictionaries.get(type);
                if (values != null) {
                    List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
                    for (String value : values) {
                        Map<String, Object> item = new LinkedHashMap<String, Object>();
                        item.put("value", value);
                        items.add(item);
                    }
                    data.put(type + "List", items);
                }
                return data;
            }
        });

        // Saving a card starts its signing: the card waits until the SDK's result comes back.
        server.route("act/mine/bankCard/authSign.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                BackendState.User user = request.user();
                String bank = request.require("bank", "请选择银行");
                String cardNo = request.require("cardNo", "请输入银行卡号");
                if (!cardNo.matches("\\d{16,19}")) {
                    throw new BackendServer.Fail("银行卡号格式错误");
                }
                Map<String, Object> card = new LinkedHashMap<String, Object>();
                card.put("bank", bank);
                card.put("cardNo", cardNo);
                card.put("phone", user.phone);
                card.put("name", request.param("name"));
                card.put("orderNo", "SG" + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
                api.pendingCards.put(user.userId, card);

                // the order the payment SDK signs (its JSON text)
                Map<String, Object> sign = new LinkedHashMap<String, Object>();
                sign.put("user_id", String.valueOf(user.userId));
                sign.put("no_order", card.get("orderNo"));
                sign.put("card_no", cardNo);
                sign.put("acct_name", request.param("name"));
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("authSignData", server.gson.toJson(sign));
                request.setMsg("请完成银行卡签约");
                return data;
            }
        });

        server.route("act/mine/bankCard/authSignReturn.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                BackendState.User user = request.user();
                Map<String, Object> card = api.pendingCards.get(user.userId);
                if (card == null || !String.valueOf(user.userId).equals(request.param("uuid"))
                        || !card.get("cardNo").equals(request.param("cardNo"))
                        || !card.get("bank").equals(request.param("bank"))) {
                    throw new BackendServer.Fail("签约信息不符");
                }
                if (!"SUCCESS".equals(request.param("signResult")) || request.param("agreeNo") == null) {
                    throw new BackendServer.Fail("银行卡签约失败");
                }
                api.pendingCards.remove(user.userId);
                card.put("agreeNo", request.param("agreeNo"));
                api.cards.put(user.userId, card);
                user.auth.put("bankCardState", BackendState.AUTH_DONE);
                request.setMsg("银行卡绑定成功");
                return null;
            }
        });

        server.route("act/mine/bankCard/getBankCardList.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                BackendState.User user = request.user();
                Map<String, Object> card = api.cards.get(user.userId);
                if (card == null) {
                    return null;
                }
                Map<String, Object> data = new LinkedHashMap<String, Object>();
                data.put("bank", card.get("bank"));
                data.put("phone", card.get("phone"));
                data.put("cardNo", card.get("cardNo"));
                // "10": the card may be changed, "20": not while an order is under way
                data.put("changeAble", MallApi.unfinishedOrder(server.state(), user) == null ? "10" : "20");
                return data;
            }
        });

        server.route("act/mine/contact/getContactInfoList.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                return OrderApi.listData(api.contacts(request.user()));
            }
        });

        // One contact per type: saving again replaces it.
        server.route("act/mine/contact/saveOrUpdate.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                BackendState.User user = request.user();
                Map<String, Object> contact = new LinkedHashMap<String, Object>();
                contact.put("name", request.require("name", "请选择联系人"));
                String phone = request.require("phone", "联系人手机号不能为空");
                if (phone.equals(user.phone)) {
                    throw new BackendServer.Fail("联系人不能是本人");
                }
                contact.put("phone", phone);
                contact.put("relation", request.require("relation", "请选择与本人关系"));
                contact.put("type", request.require("type", "联系人类型不能为空"));
                List<Map<String, Object>> list = api.contacts(user);
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (contact.get("type").equals(list.get(i).get("type"))) {
                        list.remove(i);
                    }
                }
                list.add(contact);
                user.auth.put("contactState", BackendState.AUTH_DONE);
                request.setMsg("联系人保存成功");
                return null;
            }
        });

        // Zhima through the authorize page, or through the data service (token, then score page).
        server.route("act/mine/zhima/authorize.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                BackendState.User user = request.user();
                user.auth.put("zhimaState", BackendState.AUTH_PENDING);
                return page(request, "h5/zhima/authorize.html?userId=" + user.userId);
            }
        });

        server.route("act/dsData/getToken.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                BackendState.User user = request.user();
                api.scoreTokens.put(user.userId, UUID.randomUUID().toString().replace("-", ""));
                return null;
            }
        });

        server.route("act/dsData/getScore.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                BackendState.User user = request.user();
                String token = api.scoreTokens.get(user.userId);
                if (token == null) {
                    throw new BackendServer.Fail("请先获取授权");
                }
                user.auth.put("zhimaState", BackendState.AUTH_PENDING);
                return page(request, "h5/zhima/score.html?token=" + token);
            }
        });

        server.route("act/mine/userAuth/accFundRequest.htm", new BackendServer.Handler() {
            @Override
            public Object handle(BackendServer.Request request) {
                BackendState.User user = request.user();
                if (BackendState.AUTH_DONE.equals(user.auth.get("accFundState"))) {
                    throw new BackendServer.Fail("公积金已认证");
                }
                user.auth.put("accFundState", BackendState.AUTH_PENDING);
                return page(request, "h5/accFund/login.html?userId=" + user.userId);
            }
        });
    }

    private List<Map<String, Object>> contacts(BackendState.User user) {
        List<Map<String, Object>> list = contacts.get(user.userId);
        if (list == null) {
            list = new ArrayList<Map<String, Object>>();
            contacts.put(user.userId, list);
        }
        return list;
    }

    /** FundPageInfo: the url of a page on this server. */
    static Map<String, Object> page(BackendServer.Request request, String path) {
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("url", "http://" + request.header("Host") + "/" + path);
        return data;
    }
}
