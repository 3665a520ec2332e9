/*
 * Launches an Intent through ProxyActivity and returns its result as an RxJava Single. launch
 * pushes the request with this launcher's listener onto ProxyActivity's shared static stack, then
 * starts the proxy. The listener feeds the result into resultSubject, which the returned Single
 * reads.
 */
package app.result.proxy;

import android.content.Context;
import android.content.Intent;

import app.result.listener.ActivityResultListener;
import app.result.model.ActivityResult;
import app.result.model.ActivityResultRequest;

import com.gun0912.tedonactivityresult.ProxyActivity;

import io.reactivex.Single;
import io.reactivex.internal.operators.observable.ObservableSingleSingle;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayDeque;

public final class ProxyActivityLauncher {
    public final Context context;
    public final ActivityResultListener listener;
    /**
     * ProxyResultListener completes this subject after the first result, so a launcher can carry
     * only one result.
     */
    public final PublishSubject<ActivityResult> resultSubject = PublishSubject.create();

    public ProxyActivityLauncher(Context context, ResultProxyBase resultProxyBase) {
        this.context = context;
        // The ResultProxyBase argument is not kept.
        listener = new ProxyResultListener(this);
    }

    public Single<ActivityResult> launch(Intent intent) {
        if (ProxyActivity.activityRequestStack == null) {
            ProxyActivity.activityRequestStack = new ArrayDeque<>();
        }
        // The request is pushed before the proxy is started, so it is on the stack when the proxy
        // runs.
        ProxyActivity.activityRequestStack.push(new ActivityResultRequest(intent, listener));
        context.startActivity(new Intent(context, ProxyActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
        // The subject is wrapped so the Single takes its single item; with a null default,
        // completing with no item ends the Single in error.
        return new ObservableSingleSingle<>(resultSubject, null);
    }
}
