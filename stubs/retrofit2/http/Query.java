// Stands in for Retrofit's @Query: working replacement, read by retrofit2.Retrofit.
package retrofit2.http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Query {
    String value();
}
