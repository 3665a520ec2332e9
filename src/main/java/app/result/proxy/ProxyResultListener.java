/*
 * Receives an activity result for a ProxyActivityLauncher and turns it into the one item of that
 * launcher's subject.
 */
package app.result.proxy;

import android.content.Intent;

import app.result.listener.ActivityResultListener;
import app.result.model.ActivityResult;

public class ProxyResultListener implements ActivityResultListener {
    public final ProxyActivityLauncher owner;

    public ProxyResultListener(ProxyActivityLauncher owner) {
        this.owner = owner;
    }

    /** Publishes the one result to the launcher's subject, then completes it. */
    @Override
    public void onActivityResult(int resultCode, Intent data) {
        // onNext must come before onComplete; the other way round, the subject would drop the
        // result and the Single would get no value.
        owner.resultSubject.onNext(new ActivityResult(resultCode, data));
        owner.resultSubject.onComplete();
    }
}
