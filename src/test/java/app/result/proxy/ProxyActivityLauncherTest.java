/*
 * Follows one launch through the proxy. The launcher starts ProxyActivity from the caller, and the
 * proxy starts the real target for a result. A cancelled result with no data must then reach the
 * Single's observer through onSuccess, with RESULT_CANCELED and null, not through onError. The
 * proxy must finish as well.
 */
package app.result.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.result.model.ActivityResult;

import com.gun0912.tedonactivityresult.ProxyActivity;
import com.jaltenor.AppTest;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import picker.TedImagePickerActivity;

public class ProxyActivityLauncherTest extends AppTest {

    @Test
    public void aCancelledResultIsHandedOn() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Intent target = new Intent(caller, TedImagePickerActivity.class);
        // The list records which callback ran and with what, in order: the result code and then
        // the data on success, or the throwable on error. One list comparison therefore checks
        // both.
        List<Object> got = new ArrayList<>();
        new ProxyActivityLauncher(caller, new ResultProxyBase()).launch(target).subscribe(new SingleObserver<ActivityResult>() {
            public void onSubscribe(Disposable d) { }
            public void onSuccess(ActivityResult result) { got.add(result.resultCode); got.add(result.data); }
            public void onError(Throwable error) { got.add(error); }
        });
        // Robolectric only records the caller's start, so the proxy is built from that recorded
        // intent; building it is what makes it start the target for a result.
        ProxyActivity proxy = Robolectric.buildActivity(ProxyActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        assertEquals(target, shadowOf(proxy).getNextStartedActivityForResult().intent);
        shadowOf(proxy).receiveResult(target, Activity.RESULT_CANCELED, null);
        assertTrue(proxy.isFinishing());
        assertEquals(java.util.Arrays.asList(Activity.RESULT_CANCELED, null), got);
    }
}
