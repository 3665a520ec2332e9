/*
 * Keeps the content API taken from a service client, read once when the holder is built.
 */
package app.cache.model;

import app.api.ContentApi;
import app.api.ServiceClient;

public class CacheHolder {
    public final ContentApi api;

    public CacheHolder(ServiceClient client) {
        this.api = client.api;
    }
}
