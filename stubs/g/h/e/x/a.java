// g.h.e.x.a: stands in for Gson's TypeToken; working replacement capturing the subclass's type argument.
package g.h.e.x;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class a<T> {
    public final Type b;

    protected a() {
        b = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
