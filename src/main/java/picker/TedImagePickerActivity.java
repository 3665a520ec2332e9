/*
 * Hosts an image or video picker configured by a PickerBuilder that comes from the saved state or
 * the launch intent. onCreate wires three lists: an album strip, a media grid and a strip of
 * selection slots. It then calls loadAlbums, which queries media off the main thread and hands the
 * albums to a callback. Each slot is tracked by index in three parallel structures
 * (selectedUriList, selectedJsonList and selectedImageCount), which onSaveInstanceState writes and
 * onCreate restores. A chosen image goes through startCrop to uCrop, and onActivityResult stores
 * the cropped file in the focused slot before either finishing or moving focus to an empty slot.
 */
package picker;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.SnowayApp.Vidoo.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.internal.operators.single.SingleCreate;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

import imagepicker.AlbumItemListener;
import imagepicker.AlbumLoadCallback;
import imagepicker.DoneClickListener;
import imagepicker.MediaItemListener;
import imagepicker.MediaScrollListener;
import imagepicker.SelectedItemListener;
import imagepicker.adapter.AlbumAdapter;
import imagepicker.adapter.GridSpacingDecoration;
import imagepicker.adapter.HorizontalSpacingDecoration;
import imagepicker.adapter.MediaAdapter;
import imagepicker.adapter.SelectedMediaAdapter;
import imagepicker.base.BaseAdapter;
import imagepicker.builder.PickerBuilder;
import imagepicker.builder.type.SelectionMode;
import imagepicker.model.Album;
import imagepicker.ui.databinding.TedImagePickerBinding;
import imagepicker.util.MediaSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for pick image or video file(s).
 */
public final class TedImagePickerActivity extends AppCompatActivity {

  public static final int INITIAL_POSITION = 0;
  public final String TAG = "TedImagePickerActivity";

  public PickerBuilder<?> builder;

  /**
   * One JSON object per entry of builder.assetsInfo, holding only "id" at first; onActivityResult
   * replaces the entry at the focused slot index with one that also carries "uri".
   */
  public final ArrayList<JSONObject> selectedJsonList= new ArrayList<JSONObject>();
  /**
   * One Uri per slot, where Uri.EMPTY marks an unfilled slot; counting the non-EMPTY entries gives
   * the number of filled slots shown in the counter.
   */
  public List<Uri> selectedUriList = new ArrayList<Uri>();
  /**
   * Per-slot number recorded the first time a slot is filled, equal to the count of filled slots
   * at that moment; 0 means nothing has been recorded yet.
   */
  public List<Integer> selectedImageCount;
  /**
   * Subscription from the latest loadAlbums call, kept so onDestroy can cancel a load that is
   * still running.
   */
  public Disposable disposable;

  /**
   * Album adapter position (header included) last shown by selectAlbum, compared there to skip
   * reselecting the same album.
   */
  public int selectedPosition;

  public SelectedMediaAdapter selectedMediaAdapter;
  public MediaAdapter mediaAdapter;

  public TedImagePickerBinding binding;

  /**
   * The AlbumAdapter is built on the first getValue and reads the builder field at that time, so
   * the first access has to come after onCreate assigns builder.
   */
  public final kotlin.Lazy albumAdapterHolder =
      kotlin.LazyKt.lazy(new AlbumAdapterInitializer());

  /** Creates the album adapter lazily, once the builder is known. */
  private final class AlbumAdapterInitializer implements Function0<AlbumAdapter> {
    @Override
    public AlbumAdapter invoke() {
      return new AlbumAdapter(builder);
    }
  }

  public final AlbumAdapter getAlbumAdapter() {
    return (AlbumAdapter) albumAdapterHolder.getValue();
  }

  /**
   * The closing transition is applied only when both the enter and exit animation resources are
   * set.
   */
  @Override public void finish() {
    super.finish();
    if (builder.finishEnterAnim != null && builder.finishExitAnim != null) {
      overridePendingTransition(builder.finishEnterAnim, builder.finishExitAnim);
    }
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Saved state takes precedence over the intent extras, so a recreated activity reuses the
    // saved builder.
    Bundle bundle = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
    PickerBuilder<?> builder = bundle == null ? null : (PickerBuilder<?>) bundle.getParcelable("EXTRA_BUILDER");
    // Without a saved or passed builder every option takes its default value.
    builder = builder == null ? new PickerBuilder<>(null) : builder;
    this.builder = builder;

    if (builder.enterAnim != null && builder.exitAnim != null) {
      overridePendingTransition(builder.enterAnim, builder.exitAnim);
    }


    binding = DataBindingUtil.setContentView(this, R.layout.activity_ted_image_picker);
    binding.setToolbarStyle(builder.toolbarStyle);

    // Slot count is 1 in SINGLE mode and selectionLimit otherwise; for example, MULTI with a limit
    // of 5 gives five Uri.EMPTY slots.
    int size = builder.selectionMode != SelectionMode.SINGLE ? builder.selectionLimit : 1;
    List<Uri> imageUris = new ArrayList<Uri>(size);
    for (var i = 0; i < size; i++){
      imageUris.add(Uri.EMPTY);
    }
    selectedUriList = imageUris;


    // Copies only the "id" of each asset bundle; startCrop and onActivityResult later index
    // assetsInfo by slot position, so its order matters.
    for (var assetInfo: builder.assetsInfo){
      JSONObject json = new JSONObject();
      try {
        json.put("id", assetInfo.getString("id"));
      } catch (JSONException e) {
        // sneakyThrow rethrows the JSONException unchecked, so a failing put ends onCreate with
        // that exception.
        throw sneakyThrow(e);
      }
      selectedJsonList.add(json);
    }

    // Counts start at 0 for every slot, meaning no slot has a recorded count yet.
    List<Integer> imageUriCounts = new ArrayList<Integer>(size);
    for (var i = 0; i < size; i++){
      imageUriCounts.add(0);
    }
    selectedImageCount = imageUriCounts;

    // A picker recreated (after a rotation) gets back the slots filled so far, before a pending
    // crop result arrives.
    if (savedInstanceState != null) {
      // The restored lists replace the freshly built ones wholesale, including their sizes.
      selectedUriList = savedInstanceState.getParcelableArrayList("EXTRA_SELECTED_URIS");
      selectedJsonList.clear();
      for (String json : savedInstanceState.getStringArrayList("EXTRA_SELECTED_JSONS")) {
        try {
          selectedJsonList.add(new JSONObject(json));
        } catch (JSONException e) {
          throw sneakyThrow(e);
        }
      }
      selectedImageCount = savedInstanceState.getIntegerArrayList("EXTRA_SELECTED_COUNTS");
    }

    setSupportActionBar(binding.toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    if(actionBar != null) {
      actionBar.setDisplayShowHomeEnabled(true);
    }

    if(actionBar != null) {
      actionBar.setBackgroundDrawable(new ColorDrawable(builder.toolbarBackground));
    }

    binding.toolbar.setNavigationIcon(builder.navigationIconResId);
    binding.toolbar.setTitleTextColor(Color.parseColor("#131A22"));

    // An explicit title string wins over the title resource id.
    String title = builder.title != null? builder.title : getString(builder.titleResId);
    setTitle(title);


    // First access to the lazy adapter; builder is already assigned above.
    AlbumAdapter albumAdapter = getAlbumAdapter();
    albumAdapter.onItemClickListener = new AlbumItemListener(this);
    final RecyclerView rvAlbum = binding.rvAlbum;
    final LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
    rvAlbum.setLayoutManager(layoutManager);
    rvAlbum.setAdapter(albumAdapter);

    MediaAdapter mediaAdapter = new MediaAdapter(this, builder);
    mediaAdapter.onItemClickListener = new MediaItemListener(this);
    this.mediaAdapter = mediaAdapter;

    final RecyclerView rvMedia = binding.layoutContent.rvMedia;
    final GridLayoutManager mediaLayoutManager = new GridLayoutManager(this, 3);
    rvMedia.setLayoutManager(mediaLayoutManager);
    rvMedia.addItemDecoration(new GridSpacingDecoration(3, 8, false, 4));
    // A null item animator disables change animations when grid items are rebound.
    rvMedia.setItemAnimator(null);
    rvMedia.setAdapter(mediaAdapter);

    rvMedia.addOnScrollListener(new MediaScrollListener(rvMedia,  this));
    binding.layoutContent.fastScroller.setRecyclerView(binding.layoutContent.rvMedia);

    int selectCount = builder.selectionMode == SelectionMode.SINGLE ? 1 : builder.selectionLimit;
    SelectedMediaAdapter selectedMediaAdapter = new SelectedMediaAdapter(selectCount);
    selectedMediaAdapter.onItemClickListener = new SelectedItemListener(this, selectedMediaAdapter);
    this.selectedMediaAdapter =  selectedMediaAdapter;

    final RecyclerView rvSelected = binding.layoutContent.rvSelectedMedia;
    final LinearLayoutManager selectedLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
    rvSelected.setLayoutManager(selectedLayoutManager);
    rvSelected.setHasFixedSize(true);
    final int space = (int) rvSelected.getResources().getDimension(R.dimen.ted_image_picker_done_button_horizontal_padding);
    rvSelected.addItemDecoration(new HorizontalSpacingDecoration(space, 0, 2));
    rvSelected.setItemAnimator(null);
    rvSelected.setAdapter(selectedMediaAdapter);

    int selectionCount = builder.selectionMode == SelectionMode.SINGLE ? 1 : builder.selectionLimit;

    // Counts the filled slots for the counter text: 0 on a fresh start, or for example 2 of 4
    // after a restore.
    int imageCount = 0;
    for (Uri uri: selectedUriList) {
      if (!Uri.EMPTY.equals(uri))imageCount++;
    }

    if (builder.selectionMode == SelectionMode.MULTI) {
      binding.layoutContent.setSelectedCountText(getResources().getString(R.string.ted_selected_image_count, imageCount, selectionCount));
    }

    List<Uri> emptySlots = new ArrayList<Uri>(selectionCount);
    for (var i = 0; i < selectionCount; i++){
      emptySlots.add(Uri.EMPTY);
    }
    // Shows all-empty slots first; a restore then overwrites them with the saved list.
    binding.layoutContent.setSelectedUris(emptySlots);
    // The restored slots show, and the slot being cropped stays the current one.
    if (savedInstanceState != null) {
      binding.layoutContent.setSelectedUris(this.selectedUriList);
      // Puts focus back on the slot saved in onSaveInstanceState and reapplies the saved per-slot
      // counts.
      selectedMediaAdapter.updateCounts(savedInstanceState.getInt("EXTRA_SELECTED_POSITION"), this.selectedImageCount);
    }
    binding.layoutContent.setCounterVisible(builder.selectionMode == SelectionMode.MULTI);

    binding.doneLayout.doneButton.setOnClickListener(new DoneClickListener(this));

    binding.setBottomBarColor(builder.bottomBarColor);
    String doneText = builder.doneText != null? builder.doneText : getString(builder.doneTextResId);
    binding.setDoneText(doneText);
    binding.setAccentColor(ContextCompat.getColor(this, builder.accentColor));
    binding.setBackgroundColor(builder.backgroundColor);
    binding.setTextColor(builder.textColor);

    // Initial load, not a refresh, passed through to AlbumLoadCallback.
    loadAlbums(false);
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    // Same keys that onCreate reads back.
    outState.putParcelable("EXTRA_BUILDER", builder);
    // The Bundle API takes ArrayList, so each list is copied into one; JSON objects are stored as
    // their string form.
    outState.putParcelableArrayList("EXTRA_SELECTED_URIS", new ArrayList<Uri>(selectedUriList));
    ArrayList<String> selectedJsons = new ArrayList<String>();
    for (JSONObject json : selectedJsonList) {
      selectedJsons.add(json.toString());
    }
    outState.putStringArrayList("EXTRA_SELECTED_JSONS", selectedJsons);
    outState.putIntegerArrayList("EXTRA_SELECTED_COUNTS", new ArrayList<Integer>(selectedImageCount));
    // Saves the focused slot of the selected-slot adapter, not the album position.
    outState.putInt("EXTRA_SELECTED_POSITION", selectedMediaAdapter.selectedPosition);
    super.onSaveInstanceState(outState);
  }

  /**
   * MediaSource is the emitter for a Single of albums that runs on the io scheduler, with the
   * result delivered on the main thread to AlbumLoadCallback. A failure is not handled here and
   * goes to RxJava's global error handling.
   */
  public final void loadAlbums(boolean isRefresh) {
    Single<List<Album>> albums = new SingleCreate<>(new MediaSource(builder.mediaType, this));

    ConsumerSingleObserver<List<Album>> observer =
            new ConsumerSingleObserver<>(new AlbumLoadCallback(this, isRefresh), Functions.ON_ERROR_MISSING);
    albums
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(observer);
    // The observer itself is the Disposable, and each call overwrites the reference from an
    // earlier one.
    disposable = observer;

  }

  public final void selectAlbum(int position) {
    AlbumAdapter albumAdapter = getAlbumAdapter();
    // The position includes the adapter's header rows; for example, with headerCount 1, position 3
    // reads items index 2.
    Album album = albumAdapter.items.get(position - albumAdapter.headerCount);
    if (position == selectedPosition && Objects.equals(binding.album, album)) {
      return;
    }

    binding.setAlbum(album);
    selectedPosition = position;

    // Move the album selection and refresh both the old and the new item.
    // If the album is not found by equals, the album adapter's selection is left as it was.
    int albumIndex = albumAdapter.items.indexOf(album);
    // The indexOf result is an index into items, so it excludes the header offset that position
    // includes.
    if (albumIndex >= 0) {
      int previousPosition = albumAdapter.selectedPosition;
      if (previousPosition != albumIndex) {
        albumAdapter.selectedPosition = albumIndex;
        albumAdapter.notifyItemChanged(previousPosition);
        albumAdapter.notifyItemChanged(albumAdapter.selectedPosition);
      }
    }

    // Swaps the grid contents for the chosen album's media, then scrolls the grid back to the top.
    BaseAdapter.replaceAllDefault(mediaAdapter, album.media, false, 2, null);
    RecyclerView.LayoutManager rvManager = binding.layoutContent.rvMedia.getLayoutManager();
    if(rvManager != null) {
      rvManager.scrollToPosition(0);
    }
  }

  public final void startCrop(Uri selectedUri) {
    // The output file in the app's external pictures directory is named after the current time in
    // milliseconds, with a .png suffix.
    File outputImage = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),new Date().getTime() + ".png");

    ArrayList<Bundle> assetsInfo = builder.assetsInfo;
    // The asset bundle for the focused slot supplies the crop aspect ratio and maximum output
    // size.
    Bundle thisAssetsInfo = assetsInfo.get(selectedMediaAdapter.selectedPosition);

    Bundle options = new Bundle();
    options.putString("com.yalantis.ucrop.UcropToolbarTitleText","Edit Image");
    options.putInt("com.yalantis.ucrop.UcropColorControlsWidgetActive", ContextCompat.getColor(this, builder.accentColor));
    options.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", ContextCompat.getColor(this, builder.accentColor));


    Uri destinationUri = Uri.fromFile(outputImage);
    Intent intent = new Intent();

    Bundle args = new Bundle();
    args.putParcelable("com.yalantis.ucrop.InputUri", selectedUri);
    args.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
    args.putAll(options);

    float width = thisAssetsInfo.getInt("width");
    float height = thisAssetsInfo.getInt("height");

    args.putFloat("com.yalantis.ucrop.AspectRatioX", width);
    args.putFloat("com.yalantis.ucrop.AspectRatioY", height);

    int maxX =  thisAssetsInfo.getInt("width");
    int maxY =  thisAssetsInfo.getInt("height");

    // Each maximum is raised to at least 10; for example, width 4 and height 300 give an aspect
    // ratio of 4:300 but a maximum size of 10x300.
    maxY = (maxY<10) ? 10 : maxY;
    maxX = (maxX<10) ? 10 : maxX;

    args.putInt("com.yalantis.ucrop.MaxSizeX", maxX);
    args.putInt("com.yalantis.ucrop.MaxSizeY", maxY);

    intent.setClass(this, UCropActivity.class);
    intent.putExtras(args);


    // The crop request code is checked in onActivityResult
    startActivityForResult(intent, UCrop.REQUEST_CROP);

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Without result data nothing happens, even for a crop request.
    if (data == null) return ;
    if(resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP){
      // This is the destination Uri that startCrop passed in.
      Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");

      int thisPosition = selectedMediaAdapter.selectedPosition;

      Bundle thisAssetsInfo = builder.assetsInfo.get(thisPosition);

      if (resultUri == null) return;
      // The cropped file fills the focused slot, and that slot's JSON is rebuilt with both id and
      // uri.
      selectedUriList.set(thisPosition, resultUri);
      JSONObject selectedJson = new JSONObject();
      try {
        selectedJson.put("id", thisAssetsInfo.getString("id"));
        selectedJson.put("uri", resultUri.toString());
      } catch (JSONException e) {
        throw sneakyThrow(e);
      }
      selectedJsonList.set(thisPosition ,selectedJson);

      // SINGLE mode returns as soon as its one slot is filled.
      if (builder.selectionMode == SelectionMode.SINGLE) {
        finishWithResult();
      }
      else {
        binding.layoutContent.setSelectedUris(selectedUriList);
        int imageCount = 0;
        for (Uri uri: selectedUriList) {
          if (!Uri.EMPTY.equals(uri))imageCount++;
        }
        binding.layoutContent.setSelectedCountText(getResources().getString(R.string.ted_selected_image_count, imageCount, builder.selectionLimit));
        // The focus candidate is the slot right after the one just cropped.
        int emptyImageFocus = thisPosition+1;
        int totalCount = 0;
        for (Uri uri: selectedUriList) {
          if (!Uri.EMPTY.equals(uri))totalCount++;
        }

        // A slot keeps the count from its first fill; re-cropping an already counted slot leaves
        // it unchanged.
        if (selectedImageCount.get(thisPosition) == 0) {
          selectedImageCount.set(thisPosition, totalCount);
        }

        // Move the focus to an empty slot; if none gets it, only the cropped item is refreshed.
        int selectionLimit = this.builder.selectionLimit;
        boolean imageNotFound = true;
        // When the cropped slot is the last one, focus moves back to the nearest empty slot at or
        // before it. For example, with limit 4 and slots [A, EMPTY, C, D] after cropping slot 3,
        // updateCounts runs for 3 and then for 1.
        if (selectionLimit <= emptyImageFocus) {
          if (thisPosition == selectionLimit-1) {
            selectedMediaAdapter.updateCounts(thisPosition, selectedImageCount);
            imageNotFound = false;
          }
          // With a single asset, only the first slot is refreshed with the new counts.
          if (this.builder.assetsInfo.size() == 1) {
            selectedMediaAdapter.imageCounts = selectedImageCount;
            selectedMediaAdapter.notifyItemChanged(0);
            imageNotFound = false;
          }
          else {
            for (int i = thisPosition; i >= 0; i--) {
              if (Uri.EMPTY.equals(selectedUriList.get(i))) {
                selectedMediaAdapter.updateCounts(i, selectedImageCount);
                imageNotFound = false;
                break;
              }
            }
          }

        }
        else {
          // If the next slot is already filled, the search for an empty slot goes backward from
          // the cropped slot; empty slots beyond the next one are not considered.
          if (!Uri.EMPTY.equals(selectedUriList.get(emptyImageFocus))) {
            for (int i = thisPosition; i >= 0; i--) {
              if (Uri.EMPTY.equals(selectedUriList.get(i))) {
                selectedMediaAdapter.updateCounts(i, selectedImageCount);
                imageNotFound = false;
                break;
              }
            }
          }
          else {
            selectedMediaAdapter.updateCounts(emptyImageFocus, selectedImageCount);
            imageNotFound = false;
          }

        }
        if (imageNotFound) {
          // Refreshes only the cropped slot, passing 200 as the change payload.
          selectedMediaAdapter.notifyItemRangeChanged(thisPosition, 1, 200);
        }
      }
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar up button closes the picker without setting a result.
    if (item.getItemId() ==android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public void onDestroy() {
    // Cancels an album load still in progress so its callback does not reach a destroyed activity.
    if (!disposable.isDisposed()) {
      disposable.dispose();
    }
    super.onDestroy();
  }

  public final void finishWithResult() {
    // Every JSON entry is returned in slot order, including entries whose slot was never cropped
    // and so carry only "id".
    ArrayList<String> selectedJsons = new ArrayList<String>();
    for(JSONObject json : selectedJsonList) {
      selectedJsons.add(json.toString());
    }

    Intent intent = new Intent();
    intent.putStringArrayListExtra("EXTRA_SELECTED_URI_LIST", selectedJsons);

    setResult(RESULT_OK, intent);
    finish();
  }

  /** Rethrows a checked exception unchanged, without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original exception is thrown unchanged; the RuntimeException
    // return type only lets callers write throw sneakyThrow(e) to satisfy flow analysis.
    throw (T) thrown;
  }
}
