/*
 * Builds a CommonParamsInterceptor and exposes it as an OkHttp Interceptor; its parameters and
 * headers come from the RequestSigner instance.
 */
package unnamed;

import java.util.Map;

import okhttp3.Interceptor;

class ApiClientProvider {
    private CommonParamsInterceptor interceptor;

    ApiClientProvider() {
        interceptor = new CommonParamsInterceptor.Builder().build();
        // Both callbacks delegate on every call, so parameters and signature reflect the user
        // stored at request time.
        interceptor.setHeaderSource(new HeaderSource() {
            @Override
            public Map<String, String> getParams() {
                return RequestSigner.getInstance().getParams();
            }

            @Override
            public Map<String, String> buildHeaders(Map params) {
                return RequestSigner.getInstance().buildHeaders(params);
            }
        });
    }

    Interceptor getInterceptor() {
        return interceptor;
    }
}
