// g.h.e.e_2: stands in for GsonBuilder; working replacement (default configuration).
package g.h.e;

public final class e_2 {
    /** create */
    public com.google.gson.Gson a() {
        return new com.google.gson.Gson();
    }
}
