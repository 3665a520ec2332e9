// g.h.e.v.b: stands in for Gson's @SerializedName; working replacement.
package g.h.e.v;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface b {
    String value();
}
