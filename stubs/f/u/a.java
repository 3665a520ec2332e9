// f.u.a: stands in for Room's merged statics (Room.databaseBuilder, CursorUtil); working replacement.
package f.u;

import android.content.Context;
import android.database.Cursor;

public final class a {
    /** Room.databaseBuilder */
    public static <T extends f.v.j_2> f.v.j_2.a<T> h(Context context, Class<T> klass, String name) {
        return new f.v.j_2.a<>(context, klass, name);
    }

    /** CursorUtil.getColumnIndexOrThrow */
    public static int k(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
