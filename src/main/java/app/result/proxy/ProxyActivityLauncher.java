package app.result.proxy;

import android.content.Context;
import android.content.Intent;

import app.result.listener.ActivityResultListener;
import app.result.model.ActivityResult;
import app.result.model.ActivityResultRequest;

import com.gun0912.tedonactivityresult.ProxyActivity;

import h.a.d_2;

import java.util.ArrayDeque;

public final class ProxyActivityLauncher {
    public final Context context;
    public final ActivityResultListener launcher;
    public final h.a.o.a<ActivityResult> resultSubject = new h.a.o.a<>();

    /**
     * The second argument is not stored.
     */
    public ProxyActivityLauncher(Context context, ResultProxyBase resultProxyBase) {
        this.context = context;
        launcher = new ProxyResultLauncher(this);
    }

    public d_2<ActivityResult> launch(Intent intent) {
        // The shared static queue is created on first use and must exist before the proxy starts;
        // push inserts at the head.
        if (ProxyActivity.activityRequestStack == null) {
            ProxyActivity.activityRequestStack = new ArrayDeque<>();
        }
        ProxyActivity.activityRequestStack.push(new ActivityResultRequest(intent, launcher));
        // NO_ANIMATION stops the proxy activity's transition from being shown.
        context.startActivity(new Intent(context, ProxyActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
        return new h.a.l.d.a.a<>(resultSubject, null);
    }
}
