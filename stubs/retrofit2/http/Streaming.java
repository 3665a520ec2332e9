// Stands in for Retrofit's @Streaming: plain stand-in, a marker (retrofit2.Retrofit streams every ResponseBody).
package retrofit2.http;

public @interface Streaming {
}
