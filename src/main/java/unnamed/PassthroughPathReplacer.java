/*
 * Path replacement hook for the router that returns every string path and Uri unchanged, so routes
 * resolve exactly as requested.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.service.PathReplaceService;

public class PassthroughPathReplacer implements PathReplaceService {
    @Override
    public String forString(String path) {
        return path;
    }

    @Override
    public Uri forUri(Uri uri) {
        return uri;
    }

    @Override
    public void init(Context context) {

    }
}
