/*
 * Maps route paths to Activity classes and starts them. build passes the path through the
 * PathReplaceService and wraps it in a Navigation, which collects extras on a Postcard; go
 * resolves the class by name, picks a starting context, sends unknown routes to the
 * DegradeService, and otherwise runs the IInterceptor, whose onContinue leads to start building
 * the Intent. Service providers are created lazily and initialized with the context stored by
 * init, so init must run before the first navigation or getService call. A route's flag travels as
 * the Postcard's extra int.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.alibaba.android.arouter.facade.service.PathReplaceService;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's own router. No page carries a route annotation, so the route table is written here:
 * path to Activity class name, loaded only when navigated to. A route flagged NEED_LOGIN passes
 * LoginInterceptor first; an unknown path goes to DegradeToastService.
 */
public class Router {

    // route flag (Postcard extra): the page needs a logged-in user
    static final int NEED_LOGIN = 2;

    /**
     * Both maps are keyed by the same path, filled together by route in the static block, and only
     * read afterwards.
     */
    private static final Map<String, String> routes = new HashMap<>();
    private static final Map<String, Integer> flags = new HashMap<>();

    // the providers behind getService
    private static final Map<Class<?>, Class<? extends IProvider>> providers = new HashMap<>();

    static {
        // Flag 0 means no login check for the main page.
        route("/factory/main", "com.eldatro.loan.MainActivity", 0);

        // The prefix is joined with simple names; a wrong class name shows up only at navigation
        // time, when Class.forName fails and the DegradeService runs.
        String user = "com.eldatro.loan.module.user.ui.activity.";
        route("/factory/user/login", user + "LoginAct", 0);
        route("/factory/user/register", user + "RegisterAct", 0);
        route("/factory/user/forgotPassword", user + "ForgotPasswordAct", 0);
        route("/factory/user/resetPassword", user + "ResetPasswordAct", 0);
        route("/factory/user/modifyPassword", user + "ModifyPasswordAct", NEED_LOGIN);
        route("/factory/user/setting", user + "SettingAct", NEED_LOGIN);
        route("/factory/user/GdMap", user + "GdMapAct", 0);
        route("/factory/user/creditWork", user + "CreditWorkAct", NEED_LOGIN);
        route("/factory/user/creditWorkPhoto", user + "CreditWorkPhotoAct", NEED_LOGIN);
        route("/factory/user/creditPhone", user + "CreditPhoneAct", NEED_LOGIN);
        route("/factory/user/creditPhoneTwo", user + "CreditPhoneTwoAct", NEED_LOGIN);
        route("/factory/user/creditZmxy", user + "CreditZmxyAct", NEED_LOGIN);
        route("/factory/user/creditCenter", user + "CreditCenterAct", NEED_LOGIN);
        route("/factory/user/creditBank", user + "CreditBankAct", NEED_LOGIN);
        route("/factory/user/creditBindBank", user + "CreditBindBankAct", NEED_LOGIN);
        route("/factory/user/creditLinker", user + "CreditLinkerAct", NEED_LOGIN);
        route("/factory/user/creditAccumulation", user + "CreditAccumulationAct", NEED_LOGIN);
        route("/factory/user/creditPerson", user + "CreditPersonAct", NEED_LOGIN);

        route("/factory/common/webView", "com.eldatro.loan.module.common.ui.activity.WebViewAct", 0);

        String mall = "com.eldatro.loan.module.mall.ui.activity.";
        route("/factory/mall/goodsDetail", mall + "GoodsDetailAct", NEED_LOGIN);
        route("/factory/mall/orderConfirm", mall + "OrderConfirmAct", NEED_LOGIN);
        route("/factory/mall/orderPayment", mall + "OrderPaymentAct", NEED_LOGIN);
        route("/factory/mall/operateResult", mall + "OperateResultAct", NEED_LOGIN);

        String order = "com.eldatro.loan.module.order.ui.activity.";
        route("/factory/order/orderDetail", order + "OrderDetailAct", NEED_LOGIN);
        route("/factory/order/scrapingCard", order + "ScrapingCardAct", NEED_LOGIN);
        route("/factory/order/winningList", order + "WinningListAct", NEED_LOGIN);

        // These four are the only types getService can create; any other type gives null.
        providers.put(SerializationService.class, JsonSerializationService.class);
        providers.put(PathReplaceService.class, PassthroughPathReplacer.class);
        providers.put(DegradeService.class, DegradeToastService.class);
        providers.put(IInterceptor.class, LoginInterceptor.class);
    }

    /**
     * Registering the same path again overwrites both its class name and its flag.
     */
    private static void route(String path, String activityClass, int flag) {
        routes.put(path, activityClass);
        flags.put(path, flag);
    }

    /**
     * Null until init; getService passes it to each provider's init, and go falls back to it when
     * no Activity is available.
     */
    private static Context context;
    /**
     * Once on, logging stays on; both enable methods set the same flag.
     */
    private static boolean logging;

    /**
     * Cache of created providers; there is only the Holder instance, and access goes through
     * synchronized getService.
     */
    private final Map<Class<?>, Object> services = new HashMap<>();

    /**
     * Holder idiom: the Router is created on the first getInstance call, and the JVM's class
     * initialization makes that thread-safe.
     */
    private static class Holder {
        static Router instance = new Router();
    }

    public static Router getInstance() {
        return Holder.instance;
    }

    public static void init(Application application) {
        // Stores the Application itself, which serves as the fallback context in go.
        context = application;
    }

    // debug and log both turn on the navigation log
    public static void enableDebug() {
        logging = true;
    }

    public static void enableLog() {
        logging = true;
    }

    public Navigation build(String path) {
        // The path is handed to the PathReplaceService provider first, and its forString result is
        // what the route table is searched for.
        return new Navigation(getService(PathReplaceService.class).forString(path));
    }

    public Navigation withPath(String path) {
        // Same as build.
        return build(path);
    }

    /**
     * The app's provider of the service type (one instance each), or null for an unknown type.
     */
    public synchronized <T> T getService(Class<T> service) {
        // Example: the first getService(DegradeService.class) creates a DegradeToastService, calls
        // init(context) and caches it; later calls return the cached one. If newInstance throws,
        // the error is printed, nothing is cached, the next call tries again, and this call
        // returns null because cast of null gives null.
        Object provider = services.get(service);
        if (provider == null && providers.containsKey(service)) {
            try {
                IProvider created = providers.get(service).newInstance();
                created.init(context);
                services.put(service, created);
                provider = created;
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return service.cast(provider);
    }

    /**
     * Fills the target's route fields through its generated X$$ARouter$$Autowired class; a class
     * without one has nothing to fill.
     */
    public void inject(Object target) {
        try {
            // Example: for a target of class com.x.FooAct the class looked up is
            // com.x.FooAct$$ARouter$$Autowired.
            Class<?> syringe = Class.forName(target.getClass().getName() + "$$ARouter$$Autowired");
            ((ISyringe) syringe.newInstance()).inject(target);
        } catch (ClassNotFoundException e) {
            // no routed fields
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * One navigation: the path, its flag and the extras, kept on an ARouter Postcard so that the
     * interceptor and the degrade service get what they expect.
     */
    public class Navigation {

        private final Postcard postcard;

        Navigation(String path) {
            // Every navigation uses the group "factory".
            postcard = new Postcard(path, "factory");
            Integer flag = flags.get(path);
            // Paths missing from the flag table get 0; they are also missing from routes, so go
            // sends them to the DegradeService.
            postcard.setExtra(flag == null ? 0 : flag);
        }

        public Navigation withString(String key, String value) {
            postcard.withString(key, value);
            return this;
        }

        public Navigation withInt(String key, int value) {
            postcard.withInt(key, value);
            return this;
        }

        // the object goes as its JSON text
        public Navigation withObject(String key, Object value) {
            // The object is turned into JSON when this is called, so later changes to it are not
            // sent.
            postcard.withString(key, getService(SerializationService.class).object2Json(value));
            return this;
        }

        public void navigate() {
            // navigate and navigation are the same; -1 as request code makes start use plain
            // startActivity.
            go(null, -1);
        }

        public void navigation() {
            go(null, -1);
        }

        public void navigateForResult(Activity activity, int requestCode) {
            // A negative requestCode also falls back to plain startActivity in start.
            go(activity, requestCode);
        }

        public void navigation(Activity activity, int requestCode) {
            go(activity, requestCode);
        }

        private void go(final Activity activity, final int requestCode) {
            String path = postcard.getPath();
            if (logging) {
                DebugLog.log("Router", "navigate " + path + " " + postcard.getExtras());
            }
            Class<?> destination = null;
            // An unknown path or a failing Class.forName leaves destination null, which leads to
            // the DegradeService below.
            String className = routes.get(path);
            if (className != null) {
                try {
                    destination = Class.forName(className);
                } catch (ClassNotFoundException e) {
                    // the page is not in this build
                }
            }
            // Context order: the given activity, then AppContext.getCurrentActivity(), then the
            // application context from init.
            Context from = activity != null ? activity : AppContext.getCurrentActivity();
            if (from == null) {
                from = context;
            }
            // Set before the lost check, so onLost also receives the chosen context.
            postcard.setContext(from);
            if (destination == null) {
                getService(DegradeService.class).onLost(from, postcard);
                return;
            }
            postcard.setDestination(destination);
            // The interceptor may call back later; start then uses the activity and requestCode
            // captured as finals here.
            getService(IInterceptor.class).process(postcard, new InterceptorCallback() {
                @Override
                public void onContinue(Postcard card) {
                    start(card, activity, requestCode);
                }

                @Override
                public void onInterrupt(Throwable exception) {
                    // An interrupted navigation is dropped; nothing happens beyond the optional
                    // log line.
                    if (logging) {
                        DebugLog.log("Router", "interrupted " + postcard.getPath());
                    }
                }
            });
        }

        private void start(Postcard card, Activity activity, int requestCode) {
            Intent intent = new Intent(card.getContext(), card.getDestination());
            // All extras gathered on the Postcard are copied into the Intent.
            intent.putExtras(card.getExtras());
            if (activity != null && requestCode >= 0) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                // Android refuses to start an activity from a non-Activity context without
                // FLAG_ACTIVITY_NEW_TASK, as happens with the application context fallback.
                if (!(card.getContext() instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                card.getContext().startActivity(intent);
            }
        }
    }
}
