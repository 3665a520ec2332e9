/*
 * Holds the picker's options and runs the picker. start asks for permission to read storage, then
 * launch opens TedImagePickerActivity with this builder as a Parcelable extra and waits for its
 * result through a proxy launcher. The returned list goes to the single or the multi listener,
 * depending on the selection mode, while a denial or an error goes to the emitter. Ten fields
 * cross the Parcel, in a fixed order that writeToParcel and the Parcel constructor must keep
 * identical. The listeners and the context stay on the caller's instance.
 */
package imagepicker.builder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.permission.core.DeniedPermissions;
import app.permission.request.PermissionHelper;
import app.permission.request.PermissionResultHolder;
import app.permission.request.TedPermissionBuilder;
import app.result.model.ActivityResult;
import app.result.proxy.ProxyActivityLauncher;
import app.result.proxy.ResultProxyBase;

import imagepicker.builder.type.MediaType;
import imagepicker.builder.type.SelectionMode;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxjava3.core.SingleEmitter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import picker.TedImagePickerActivity;

/** The picker's options; those the callers set travel in the Parcel ("EXTRA_BUILDER"). */
public class PickerBuilder<B> implements Parcelable {
    /**
     * Held weakly. start reads it once and uses that Context for both the permission request and
     * the launch.
     */
    private final WeakReference<? extends Context> contextRef;

    public MediaType mediaType = MediaType.IMAGE;
    /** One Bundle per slot: "id", "width", "height". */
    public ArrayList<Bundle> assetsInfo = new ArrayList<>();
    public SelectionMode selectionMode = SelectionMode.SINGLE;
    public int selectionLimit = 1;
    public boolean showCameraTile;
    public boolean zoomIndicator;
    public String title;
    public int titleResId = android.R.string.untitled;
    public String doneText;
    public int doneTextResId = android.R.string.ok;
    /** A colour resource id. */
    public int accentColor = android.R.color.holo_blue_dark;
    public int backgroundColor = Color.WHITE;
    public int textColor = Color.DKGRAY;
    public Integer bottomBarColor;
    public int toolbarStyle;
    /** A colour value; the default is the layout's toolbar colour. */
    public int toolbarBackground = 0xFFE8EAF6;
    public int navigationIconResId = android.R.drawable.ic_menu_close_clear_cancel;
    public Integer enterAnim;
    public Integer exitAnim;
    public Integer finishEnterAnim;
    public Integer finishExitAnim;
    public int minCount = 1;
    public String minCountMessage;
    public String maxCountMessage;
    public SelectedListener onSelectedListener;
    public MultiSelectedListener onMultiSelectedListener;

    public PickerBuilder(WeakReference<? extends Context> contextRef) {
        this.contextRef = contextRef;
    }

    /** Asks for storage, opens the picker; its slots go to the mode's listener, a denial to the emitter. */
    public void start(SelectionMode selectionMode, SingleEmitter emitter) {
        // Set before launching so that the copy sent to the activity carries this mode, and so
        // that the result callback, which reads this field, routes by it.
        this.selectionMode = selectionMode;
        Context context = contextRef.get();
        TedPermissionBuilder permission = new TedPermissionBuilder(context, new PermissionHelper());
        permission.permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        Single.create(new PermissionResultHolder(permission)).subscribe(new SingleObserver<DeniedPermissions>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(DeniedPermissions denied) {
                // isEmpty means nothing was denied, so the picker opens. Otherwise the caller's
                // Single fails with a SecurityException that lists the denied permissions.
                if (denied.isEmpty) {
                    launch(context, emitter);
                } else {
                    // tryOnError does not throw when the emitter has already terminated or been
                    // disposed.
                    emitter.tryOnError(new SecurityException("Permission denied: " + denied.permissions));
                }
            }

            @Override
            public void onError(Throwable error) {
                emitter.tryOnError(error);
            }
        });
    }

    private void launch(Context context, SingleEmitter emitter) {
        // putExtra writes this builder through writeToParcel, so the activity gets a new instance
        // rebuilt by CREATOR, not this object.
        Intent intent = new Intent(context, TedImagePickerActivity.class).putExtra("EXTRA_BUILDER", this);
        new ProxyActivityLauncher(context, new ResultProxyBase()).launch(intent).subscribe(new SingleObserver<ActivityResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(ActivityResult result) {
                // A cancelled picker returns here without calling either listener.
                if (result.resultCode != Activity.RESULT_OK) return;
                ArrayList<String> list = result.data.getStringArrayListExtra("EXTRA_SELECTED_URI_LIST");
                if (selectionMode == SelectionMode.SINGLE) {
                    // In SINGLE mode only the first entry of the returned list is passed on.
                    onSelectedListener.onSelected(list.get(0));
                } else {
                    onMultiSelectedListener.onSelected(list);
                }
            }

            @Override
            public void onError(Throwable error) {
                emitter.tryOnError(error);
            }
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeValue tags each value with its type, so boxed ints, strings, enums, the Bundle list
        // and nulls all round-trip. This order is the order the Parcel constructor reads them in.
        for (Object value : new Object[]{mediaType, assetsInfo, selectionMode, selectionLimit, title, doneText,
                doneTextResId, accentColor, minCount, minCountMessage}) {
            out.writeValue(value);
        }
    }

    private PickerBuilder(Parcel in) {
        // Starts from the field defaults with no context, so any field not carried in the Parcel
        // keeps its default in the activity's copy.
        this((WeakReference<Context>) null);
        mediaType = read(in);
        assetsInfo = read(in);
        selectionMode = read(in);
        selectionLimit = read(in);
        title = read(in);
        doneText = read(in);
        doneTextResId = read(in);
        accentColor = read(in);
        minCount = read(in);
        minCountMessage = read(in);
    }

    @SuppressWarnings("unchecked")
    private static <T> T read(Parcel in) {
        // The unchecked cast is only checked where the caller assigns the result. A write order
        // that does not match the reads therefore fails as a ClassCastException at that
        // assignment.
        return (T) in.readValue(PickerBuilder.class.getClassLoader());
    }

    public static final Creator<PickerBuilder<?>> CREATOR = new Creator<PickerBuilder<?>>() {
        @Override
        public PickerBuilder<?> createFromParcel(Parcel in) {
            return new PickerBuilder<>(in);
        }

        @Override
        public PickerBuilder<?>[] newArray(int size) {
            return new PickerBuilder<?>[size];
        }
    };
}
