/*
 * Handles routes the router cannot resolve by showing a toast instead of opening a page; init does
 * no setup.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.DegradeService;

public class DegradeToastService implements DegradeService {
    @Override
    public void onLost(Context context, Postcard postcard) {
        ToastUtil.show("页面不存在，敬请期待");
    }

    @Override
    public void init(Context context) {

    }
}
