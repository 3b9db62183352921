package unnamed;

import java.util.Map;

import okhttp3.Interceptor;

class ApiClientProvider {
    private HttpClient client;

    ApiClientProvider() {
        client = new HttpClient.Builder().build();
        client.setHeaderSource(new HeaderSource() {
            @Override
            public Map<String, String> getParams() {
                return RequestSigner.getInstance().getParams();
            }

            @Override
            public Map<String, String> buildHeaders(Map headers) {
                return RequestSigner.getInstance().buildHeaders(headers);
            }
        });
    }

    Interceptor getInterceptor() {
        return client;
    }
}
