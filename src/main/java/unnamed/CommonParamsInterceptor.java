/*
 * OkHttp interceptor that merges common params from a HeaderSource into each request and sets
 * headers computed from the merged set. It passes requests through untouched until setHeaderSource
 * is called. Instances come only through Builder, because the constructor is private.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the common params to each request (form fields for a form post, the query otherwise) and
 * the headers built from all params. Multipart requests bring their own params and signed headers.
 */
class CommonParamsInterceptor implements Interceptor {
    private HeaderSource headerSource;

    private CommonParamsInterceptor() {
    }

    void setHeaderSource(HeaderSource headerSource) {
        this.headerSource = headerSource;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // With no HeaderSource set, the request goes on unchanged.
        if (headerSource == null || request.body() instanceof MultipartBody) {
            return chain.proceed(request);
        }
        Map<String, String> params = headerSource.getParams();
        // 参与签名的全部参数
        TreeMap<String, String> allParams = new TreeMap<>(params);
        HttpUrl url = request.url();
        for (String name : url.queryParameterNames()) {
            allParams.put(name, url.queryParameter(name));
        }

        Request.Builder builder = request.newBuilder();
        if (request.body() instanceof FormBody) {
            FormBody form = (FormBody) request.body();
            FormBody.Builder formBuilder = new FormBody.Builder();
            for (int i = 0; i < form.size(); i++) {
                // Existing fields are copied in encoded form so they are not encoded a second
                // time.
                formBuilder.addEncoded(form.encodedName(i), form.encodedValue(i));
                allParams.put(form.name(i), form.encodedValue(i));
            }
            // Common params are added after the request's own fields; if names clash, both stay in
            // the body.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                formBuilder.add(entry.getKey(), entry.getValue());
            }
            builder.method(request.method(), formBuilder.build());
        } else {
            HttpUrl.Builder urlBuilder = url.newBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // addQueryParameter appends, so a name already in the query appears twice.
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            builder.url(urlBuilder.build());
        }

        for (Map.Entry<String, String> header : headerSource.buildHeaders(allParams).entrySet()) {
            // header() replaces any value of the same name already on the request.
            builder.header(header.getKey(), header.getValue());
        }
        return chain.proceed(builder.build());
    }

    static class Builder {
        CommonParamsInterceptor build() {
            return new CommonParamsInterceptor();
        }
    }
}
