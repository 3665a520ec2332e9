// Stands in for Retrofit: working replacement, java.lang.reflect.Proxy over HttpURLConnection, callbacks on the main looper.
package retrofit2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public final class Retrofit {
    private final URI baseUrl;
    private final GsonConverterFactory converter;

    private Retrofit(URI baseUrl, GsonConverterFactory converter) {
        this.baseUrl = baseUrl;
        this.converter = converter;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        // Each call, even toString, equals or hashCode, returns an HttpCall; Retrofit runs Object
        // methods directly.
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service},
                (proxy, method, args) -> new HttpCall(method, args));
    }

    /** One GET request built from the interface method's annotations and arguments. */
    private final class HttpCall implements Call<Object> {
        private final Method method;
        private final Object[] args;

        HttpCall(Method method, Object[] args) {
            this.method = method;
            this.args = args;
        }

        /**
         * Enqueueing the same call twice is not rejected, unlike Retrofit, which throws
         * IllegalStateException.
         */
        @Override
        public void enqueue(Callback<Object> callback) {
            Schedulers.io().scheduleDirect(() -> {
                Runnable delivery;
                try {
                    Response<Object> response = execute();
                    delivery = () -> callback.onResponse(this, response);
                } catch (Throwable t) {
                    delivery = () -> callback.onFailure(this, t);
                }
                AndroidSchedulers.mainThread().scheduleDirect(delivery);
            });
        }

        private Response<Object> execute() throws IOException {
            String path = method.getAnnotation(GET.class).value();
            StringBuilder query = new StringBuilder();
            Annotation[][] annotations = method.getParameterAnnotations();
            for (int i = 0; i < annotations.length; i++) {
                for (Annotation annotation : annotations[i]) {
                    if (annotation instanceof Url) {
                        path = (String) args[i];
                    } else if (annotation instanceof Query && args[i] != null) {
                        query.append(query.length() == 0 ? '?' : '&')
                                .append(URLEncoder.encode(((Query) annotation).value(), "UTF-8")).append('=')
                                .append(URLEncoder.encode(args[i].toString(), "UTF-8"));
                    }
                }
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl.resolve(path).toString() + query).openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            int code = connection.getResponseCode();
            okhttp3.Response raw = new okhttp3.Response(code, connection.getResponseMessage());
            // Each ResponseBody is streamed, with or without @Streaming; Retrofit buffers it fully
            // when that annotation is absent.
            Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
            Object body = null;
            if (code < 200 || code >= 300) {
                connection.disconnect();
            } else if (type == ResponseBody.class) {
                // Streaming: the caller reads the live connection later.
                body = new ResponseBody(connection.getContentLengthLong(), connection.getInputStream());
            } else {
                try (InputStream in = connection.getInputStream()) {
                    body = converter.convert(new String(in.readAllBytes(), StandardCharsets.UTF_8), type);
                }
            }
            return new Response<>(raw, body);
        }
    }

    public static final class Builder {
        private URI baseUrl;
        private GsonConverterFactory converter;

        /** The URL's path must end in "/". */
        public Builder baseUrl(String url) {
            URI uri = URI.create(url);
            if (uri.getRawPath().isEmpty()) uri = uri.resolve("/");
            if (!uri.getRawPath().endsWith("/")) throw new IllegalArgumentException("baseUrl must end in /: " + url);
            baseUrl = uri;
            return this;
        }

        public Builder addConverterFactory(GsonConverterFactory factory) {
            converter = factory;
            return this;
        }

        public Builder client(OkHttpClient client) {
            // The client is ignored; Retrofit sends its requests through it.
            return this;
        }

        /**
         * A missing baseUrl is accepted here; Retrofit throws IllegalStateException.
         */
        public Retrofit build() {
            return new Retrofit(baseUrl, converter);
        }
    }
}
