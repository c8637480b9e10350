package io.card.payment;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.protocol.HttpContext;

final class HeaderInterceptor implements HttpRequestInterceptor {
    private HeaderHttpClient source;

    HeaderInterceptor(HeaderHttpClient client) {
        this.source = client;
    }

    /**
     * Adds each entry of source.headers to the request. addHeader appends, so same-named headers
     * stay; each value must be a String.
     */
    public final void process(HttpRequest httpRequest, HttpContext httpContext) {
        for (String name : this.source.headers.keySet()) {
            httpRequest.addHeader(name, this.source.headers.get(name));
        }
    }
}
