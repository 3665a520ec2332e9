// Stands in for Retrofit's @Url: working replacement, read by retrofit2.Retrofit.
package retrofit2.http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Url {
}
