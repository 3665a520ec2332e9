/*
 * Base activity that watches connectivity and holds a generic dialog, a no-network dialog and a
 * progress dialog. onCreate registers a network callback and onDestroy unregisters it. Losing a
 * network shows the no-network dialog, whose Try again restarts MainActivity, and a newly
 * available network closes it. Listeners elsewhere call showProgress, hideProgress and
 * showNoNetDialog with their own retry action, and createViewModelFactory builds view models on
 * the application's repository.
 */
package app.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.ViewModelProvider;

import com.SnowayApp.Vidoo.R;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.google.android.material.button.MaterialButton;
import com.jaltenor.MyApp;
import com.jaltenor.ui.MainActivity;
import app.video.download.ViewModelFactory;

public class NetworkAwareActivity extends AppCompatActivity {
    public ConnectivityManager connectivityManager;
    /**
     * PositiveButtonListener and NegativeButtonListener dismiss this dialog before calling their
     * listener; this class never sets it.
     */
    public AppCompatDialog dialog;
    public ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        // Both callbacks come on a connectivity thread: their dialog work runs on the main thread,
        // in the order the callbacks came.
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            NetworkAwareActivity.this.runOnUiThread(() -> {
                Dialog dialog = NetworkAwareActivity.this.noNetDialog;
                if (dialog != null && dialog.isShowing()) {
                    NetworkAwareActivity.this.noNetDialog.dismiss();
                }
            });
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
            NetworkAwareActivity.this.runOnUiThread(() -> NetworkAwareActivity.this.showNoNetDialog(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(NetworkAwareActivity.this, MainActivity.class);
                    // Try again restarts MainActivity and finishes this activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    NetworkAwareActivity.this.startActivity(intent);
                    NetworkAwareActivity.this.finish();
                }
            }));
        }
    };
    /**
     * A builder with nothing added, so its default settings decide which networks trigger the
     * callbacks.
     */
    public NetworkRequest networkRequest = new NetworkRequest.Builder().build();
    public AppCompatDialog noNetDialog;
    public AppCompatDialog progressDialog;

    /**
     * Requires the application object to be MyApp; any other application class makes the cast
     * throw.
     */
    public ViewModelProvider.Factory createViewModelFactory() {
        return new ViewModelFactory(((MyApp) getApplicationContext()).repository);
    }

    /**
     * Dismisses and clears the dialog only while it is showing; a dialog that was created but
     * never shown stays referenced.
     */
    public void hideProgress() {
        Dialog progress = this.progressDialog;
        if (progress != null && progress.isShowing()) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
    }

    public void showProgress() {
        // Each call builds a new dialog and overwrites the field, and hideProgress reaches only
        // the latest one, so shows and hides should alternate.
        this.progressDialog = new AppCompatDialog(this, 0);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setContentView(R.layout.progress_common);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) this.progressDialog.findViewById(R.id.downloadProgress);
        ((TextView) this.progressDialog.findViewById(R.id.tvProgressDesc)).setVisibility(View.GONE);
        // An infinite repeat count loops the loader animation until the dialog closes.
        lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        lottieAnimationView.setAnimation(R.raw.loader);
        lottieAnimationView.playAnimation();
        // Showing on a finishing or destroyed activity would throw a BadTokenException, so the
        // dialog is not shown then.
        if (!isFinishing() && !isDestroyed()) {
            this.progressDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Registered per activity instance, so each instance gets callbacks until its own
        // onDestroy.
        this.connectivityManager.registerNetworkCallback(this.networkRequest, this.networkCallback);
    }

    @Override
    public void onDestroy() {
        ConnectivityManager manager = this.connectivityManager;
        if (manager != null) {
            manager.unregisterNetworkCallback(this.networkCallback);
        }
        super.onDestroy();
    }

    public void showNoNetDialog(View.OnClickListener onClickListener) {
        // Nothing happens on a finishing or destroyed activity, and the listener is dropped.
        if (!isFinishing() && !isDestroyed()) {
            Dialog current = this.noNetDialog;
            // An older dialog that is still showing is closed first, so no-network dialogs do not
            // stack.
            if (current != null && current.isShowing()) {
                this.noNetDialog.dismiss();
            }
            this.noNetDialog = new AppCompatDialog(this, 0);
            // Not cancelable: back and outside taps do not close it, only Try again or a newly
            // available network.
            this.noNetDialog.setCancelable(false);
            this.noNetDialog.setContentView(R.layout.no_net_dialog);
            ((MaterialButton) this.noNetDialog.findViewById(R.id.btnTryAgain)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NetworkAwareActivity.this.noNetDialog.dismiss();
                    onClickListener.onClick(view);
                }
            });
            if (!isFinishing() || !isDestroyed()) {
                this.noNetDialog.show();
            }
        }
    }
}
