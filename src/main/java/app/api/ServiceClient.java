/*
 * Builds one Retrofit client over a default OkHttp client and a plain Gson converter, and exposes
 * the generated ContentApi proxy as api.
 */
package app.api;

import com.google.gson.Gson;
import com.jaltenor.utils.Helper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceClient {
    public static ServiceClient instance;
    public static String baseUrl = "http://content.example/app/";
    public static String policyUrl = "http://content.example/appPolicy.html";
    public static String instagramUrl = "https://www.instagram.com/exampleapp/";

    public final ContentApi api;

    public ServiceClient() {

        OkHttpClient client = new OkHttpClient.Builder().build();

        Gson gson = new Gson();

        // The base URL comes from Helper.getUrl() at construction time; Retrofit rejects a base
        // URL whose path does not end in a slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Helper.getUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        api = retrofit.create(ContentApi.class);
    }
}
