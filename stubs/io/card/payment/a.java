package io.card.payment;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Stand-in for card.io's HTTP client, renamed and served by no registry: an Apache client that
 * sends every entry of g as a header with each request, through HeaderInterceptor.
 */
final class a extends DefaultHttpClient {
    /** Default headers, name to value. */
    final Map<String, String> g = new HashMap<>();

    a() {
        addRequestInterceptor(new HeaderInterceptor(this));
    }
}
