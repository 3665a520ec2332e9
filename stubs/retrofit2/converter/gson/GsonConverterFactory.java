// Stands in for Retrofit's Gson converter: working replacement.
package retrofit2.converter.gson;

import com.google.gson.Gson;
import java.lang.reflect.Type;

public final class GsonConverterFactory {
    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * Unlike Retrofit's, a null gson is not rejected here.
     */
    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    public Object convert(String body, Type type) {
        return gson.fromJson(body, type);
    }
}
