/*
 * Route interceptor that lets routes whose extra equals NEED_LOGIN through only while a user is
 * logged in. Otherwise it opens the login route and stops the original navigation; all other
 * routes pass unchanged.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

public class LoginInterceptor implements IInterceptor {
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // 标记为2的路由需要先登录
        if (Router.NEED_LOGIN == postcard.getExtra()) {
            if (LoginHelper.isLoggedIn()) {
                callback.onContinue(postcard);
            } else {
                Router.getInstance()
                        .build("/factory/user/login")
                        .navigate();
                // Each branch calls exactly one of onContinue or onInterrupt. Here the login page
                // is opened first and the original route is dropped.
                callback.onInterrupt(null);
            }
        } else {
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {

    }
}
