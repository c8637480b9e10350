package io.card.payment;

import java.util.Set;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.protocol.HttpContext;

final class HeaderInterceptor implements HttpRequestInterceptor {
    private a source;

    HeaderInterceptor(a aVar) {
        this.source = aVar;
    }

    /**
     * Adds every entry of source.g as a request header. addHeader appends, so same-named headers
     * stay; each value must be a String.
     */
    public final void process(HttpRequest httpRequest, HttpContext httpContext) {
        for (String next : (Set<String>) this.source.g.keySet()) {
            httpRequest.addHeader(next, (String) this.source.g.get(next));
        }
    }
}
