// Stands in for androidx.appcompat.widget.Toolbar: plain stand-in, the platform Toolbar (set as the action bar by AppCompatActivity.setSupportActionBar).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
