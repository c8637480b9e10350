package io.card.payment;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Stand-in for card.io's HTTP client, renamed and served by no registry: an Apache client that
 * sends every entry of headers as a header with each request, through HeaderInterceptor.
 */
final class HeaderHttpClient extends DefaultHttpClient {
    /** Default headers, name to value. */
    final Map<String, String> headers = new HashMap<>();

    HeaderHttpClient() {
        addRequestInterceptor(new HeaderInterceptor(this));
    }
}
