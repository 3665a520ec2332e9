package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;

import androidx.core.content.FileProvider;

import com.jaltenor.utils.Helper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Static helpers for interstitials, store links and sharing. updateDialog is shared static
 * state.
 */
public class AdShowHelper {
    public static Dialog updateDialog = null;

    /**
     * Shows at most one interstitial per cooldown. Helper.interstitialAllowed gates the call, becomes false
     * once an ad is shown, and becomes true again after the delay.
     */
    public static void showInterstitial(final Activity activity, String type) {
        // When the gate is closed the call returns at once, with no ad and no timer.
        if (Helper.interstitialAllowed) {
            int delay;
            // The cooldown grows with adCooldownLevel: 1 gives 30 s, 2 gives 50 s, 3 gives 90 s, 4
            // gives 150 s and 5 gives 200 s. Any other value gives 2,500,000 ms, about 42 minutes.
            if (Helper.adCooldownLevel == 1)
                delay = 30000;
            else if (Helper.adCooldownLevel == 2)
                delay = 50000;
            else if (Helper.adCooldownLevel == 3)
                delay = 90000;
            else if (Helper.adCooldownLevel == 4)
                delay = 150000;
            else if (Helper.adCooldownLevel == 5)
                delay = 200000;
            else
                delay = 25 * 100000;

            // The first branch prefers the primary holder and uses the backup only when the
            // primary is empty; the other branch reverses that order. For example, in the first
            // branch with no primary ad and a loaded backup, the backup is shown with a
            // BackupAdReloadCallback.
            if (type == "F") {
                if (InterstitialAdHolder.interstitialAd != null) {
                    if (InterstitialAdHolder.interstitialAd != null) {
                        // The callback is attached before show, so the holder is emptied when the
                        // ad appears and reloaded after it closes.
                        InterstitialAdHolder.interstitialAd.setFullScreenContentCallback(new AdReloadCallback(activity));
                        InterstitialAdHolder.interstitialAd.show(activity);
                    } else {
                        InterstitialAdHolder.loadInterstitial(activity);
                    }
                    // The gate closes only when show was called; with both holders empty it stays
                    // open.
                    Helper.interstitialAllowed = false;
                } else {
                    if (BackupInterstitialAdHolder.interstitialAd != null) {
                        if (BackupInterstitialAdHolder.interstitialAd != null) {
                            BackupInterstitialAdHolder.interstitialAd.setFullScreenContentCallback(new BackupAdReloadCallback(activity));
                            BackupInterstitialAdHolder.interstitialAd.show(activity);
                        } else {
                            BackupInterstitialAdHolder.loadInterstitial(activity);
                        }
                        Helper.interstitialAllowed = false;
                    }
                }
            } else {
                if (BackupInterstitialAdHolder.interstitialAd != null) {
                    if (BackupInterstitialAdHolder.interstitialAd != null) {
                        BackupInterstitialAdHolder.interstitialAd.setFullScreenContentCallback(new BackupAdReloadCallback(activity));
                        BackupInterstitialAdHolder.interstitialAd.show(activity);
                    } else {
                        BackupInterstitialAdHolder.loadInterstitial(activity);
                    }
                    Helper.interstitialAllowed = false;
                } else {
                    if (InterstitialAdHolder.interstitialAd != null) {
                        if (InterstitialAdHolder.interstitialAd != null) {
                            InterstitialAdHolder.interstitialAd.setFullScreenContentCallback(new AdReloadCallback(activity));
                            InterstitialAdHolder.interstitialAd.show(activity);
                        } else {
                            InterstitialAdHolder.loadInterstitial(activity);
                        }
                        Helper.interstitialAllowed = false;
                    }
                }
            }


            // The timer is posted whenever the gate was open, even if no ad was shown. new
            // Handler() binds to the calling thread's Looper, so this must run on a thread that
            // has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Helper.interstitialAllowed = true;
                }
            }, delay);
        }
    }

    public static void openStore(Context context) {
        final String appPackageName = context.getPackageName(); // getPackageName() from Context or Activity object
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Each share needs a new instance, since an AsyncTask can execute only once.
     */
    public static class ShareImageTask extends AsyncTask<Void, Void, Uri> {
        public Context context;
        public Bitmap bitmap;

        public ShareImageTask(Context context, Bitmap bitmap) {
            this.context = context;
            this.bitmap = bitmap;
        }

        @Override
        public Uri doInBackground(Void... nothing) {
            try {
                File mParentFile = this.context.getFilesDir();
                // The file name is fixed, so each share overwrites the previous image.
                File mImageFile = new File(mParentFile, "videoPoster.jpg");
                try (FileOutputStream fileOutputStream = new FileOutputStream(mImageFile)) {
                    this.bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fileOutputStream);
                    fileOutputStream.flush();
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    return Uri.fromFile(mImageFile);
                } else {
                    // The authority must match a FileProvider declared in the manifest whose paths
                    // cover getFilesDir(), or getUriForFile throws IllegalArgumentException.
                    return FileProvider.getUriForFile(this.context, "com.example.videoapp.provider",
                            mImageFile);
                }
            } catch (IOException e) {
                // A failed write returns null, which onPostExecute treats as nothing to share.
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onPostExecute(Uri uri) {
            super.onPostExecute(uri);
            if (uri != null) {
                String linkStoreRate = "https://play.google.com/store/apps/details?id=" + this.context.getPackageName();

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.putExtra(Intent.EXTRA_TEXT, linkStoreRate);
                // The read grant lets the receiving app open the content Uri without storage
                // permission of its own.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("image/jpeg");
                this.context.startActivity(intent);
            }
        }
    }
}
