// Stands in for androidx.appcompat.app.AlertDialog (R8 name f.b.c.g_2) and its Builder (g_2.a): working replacement.
package f.b.c;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AppCompatDialog;

public class g_2 extends AppCompatDialog {
    public final AlertController q;

    public g_2(AlertController.b params, int theme) {
        super(params.a, theme);
        q = new AlertController(this, params);
    }

    public static class a {
        public final AlertController.b a_4;
        private final int theme;

        public a(Context context, int theme) {
            a_4 = new AlertController.b(context);
            this.theme = theme;
        }

        public a f(CharSequence title) {
            a_4.title = title;
            return this;
        }

        public a g(View view) {
            a_4.view = view;
            return this;
        }

        public g_2 create() {
            return new g_2(a_4, theme);
        }
    }
}
