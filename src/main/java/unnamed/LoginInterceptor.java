package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IInterceptor;

public class LoginInterceptor implements IInterceptor {
    @Override
    public void a(Postcard postcard, InterceptorCallback callback) {
        // 标记为2的路由需要先登录
        if (2 == postcard.s()) {
            if (LoginHelper.isLoggedIn()) {
                callback.onContinue(postcard);
            } else {
                ARouterNavigator.getInstance()
                        .build("/factory/user/login")
                        .navigate();
                callback.onInterrupt(null);
            }
        } else {
            callback.onContinue(postcard);
        }
    }

    @Override
    public void a(Context context) {

    }
}
