package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.PathReplaceService;

public class PassthroughPathReplacer implements PathReplaceService {
    @Override
    public String a(String path) {
        return path;
    }

    @Override
    public void a(Context context) {

    }
}
