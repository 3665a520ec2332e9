// Stands in for OkHttp's client: plain stand-in, requests go through HttpURLConnection in retrofit2.Retrofit.
package okhttp3;

public class OkHttpClient {
    public static class Builder {
        public OkHttpClient build() {
            return new OkHttpClient();
        }
    }
}
