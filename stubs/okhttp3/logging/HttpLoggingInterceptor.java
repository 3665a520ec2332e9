// Stands in for OkHttp's logging interceptor: plain stand-in, never attached.
package okhttp3.logging;

public class HttpLoggingInterceptor {
}
