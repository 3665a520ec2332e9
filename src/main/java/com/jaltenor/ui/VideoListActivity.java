/*
 * Grid screen listing videos from one of three sources chosen by the "type" extra: favourites load
 * through the view model, my creations come from the local database, and any other type fetches
 * the list for the "category" extra from the API. Every source ends in viewModel.videos, whose
 * observer fills a two-column grid, keeps the full list in allVideos and attaches the search
 * watcher. Typed search text refilters the adapter's items against allVideos by name, and a return
 * with request code 2050 reloads favourites.
 */
package com.jaltenor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.SnowayApp.Vidoo.R;
import com.jaltenor.MyApp;
import com.jaltenor.models.VideoData;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.ViewModelProvider.KeyedFactory;
import androidx.lifecycle.ViewModelProvider.OnRequeryFactory;
import androidx.lifecycle.ViewModelStore;
import androidx.databinding.DataBindingUtil;

import app.ui.adapters.VideoListAdapter;
import app.databinding.SearchBinding;
import app.ui.dialogs.NetworkAwareActivity;
import app.ui.dialogs.RetryOnErrorCallback;
import app.ui.dialogs.VideoSelectionCallback;
import app.ads.AdShowHelper;
import app.ads.GridSpacingDecoration;
import app.video.download.VideoListCallback;
import app.video.download.VideoListObserver;
import app.video.download.VideoListViewModel;
import app.video.download.ViewModelFactory;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

public class VideoListActivity extends NetworkAwareActivity {

    public static final int DEFAULT_POSITION = 0;

    public VideoListViewModel viewModel;
    public SearchBinding binding;

    public VideoListAdapter adapter;

    /**
     * Both flags are set once in onCreate from the type extra; isFavourite also decides whether
     * onActivityResult reloads the list.
     */
    public boolean isFavourite = false;
    public boolean isMyCreation = false;
    /**
     * Full list from the last non-empty result, against which every search filters.
     */
    public List allVideos;

    /**
     * Only onTextChanged acts, so each edit of the search field refilters the grid.
     */
    public TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            VideoListActivity.this.onSearchChanged();
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    @Override
    public void onBackPressed() {
        // Back first closes an open search: clearing the text fires the watcher, which refills the
        // grid with every named video, and then the title takes the field's place.
        if (binding.search.getVisibility() == View.VISIBLE) {
            binding.search.setText("");
            binding.search.setVisibility(View.GONE);
            binding.title.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Narrows the grid to videos whose name contains the typed text, ignoring case.
     */
    public final void onSearchChanged() {
        if (adapter == null) return; // the search button attaches the watcher before any list
        // Locale.ROOT keeps lowercasing independent of the device language, so "I" always becomes
        // "i" on both sides of the match.
        String query = binding.search.getText().toString().toLowerCase(Locale.ROOT);
        // Refills in place from allVideos; an empty query matches every non-null name, so clearing
        // the field restores all named videos.
        adapter.items.clear();
        for (Object item : allVideos) {
            String name = ((VideoData) item).getVideoName();
            // A video with a null name never matches, even for an empty query.
            if (name != null && name.toLowerCase(Locale.ROOT).contains(query)) adapter.items.add(item);
        }
        adapter.notifyDataSetChanged();
        // Shows the empty message when nothing matches and hides it otherwise.
        binding.tvNoData.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_list);

        // Looks up the view model in the store, creating and storing it with the default factory when missing
        Factory factory = createViewModelFactory();
        ViewModelStore store = getViewModelStore();
        String canonicalName = VideoListViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Same default-key format as MainActivity, so a VideoListViewModel kept in this store is
        // reused.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel model = store.map.get(key);
        if (VideoListViewModel.class.isInstance(model)) {
            if (factory instanceof OnRequeryFactory) {
                ((OnRequeryFactory) factory).onRequery(model);
            }
        } else {
            // Keyed factories also receive the key; any other factory is cast to ViewModelFactory.
            model = factory instanceof KeyedFactory ? ((KeyedFactory) factory).create(key, VideoListViewModel.class) : ((ViewModelFactory) factory).create(VideoListViewModel.class);
            ViewModel previous = store.map.put(key, model);
            if (previous != null) {
                previous.onCleared();
            }
        }
        viewModel = (VideoListViewModel) model;

        // The span count of 2 is repeated in the spacing decoration, so both values must change
        // together.
        binding.listVideos.setLayoutManager(new GridLayoutManager(this, 2));

        binding.listVideos.addItemDecoration(new GridSpacingDecoration(2, (int) this.getResources().getDimension(R.dimen._12sdp), false));

        String category = getIntent().getStringExtra("category");
        String type = getIntent().getStringExtra("type");
        // Progress stays visible until the first non-null value reaches the observer below.
        showProgress();
        viewModel.videos.observe(VideoListActivity.this, new Observer() {
            @Override
            public void onChanged(Object value) {
                // Null values are ignored; the observer itself sets null after handling a list, so
                // a re-attached observer, for example after a configuration change, does not apply
                // the same list twice.
                List result = (List) value;
                if (result != null) {
                    hideProgress();
                    if (!result.isEmpty()) {
                        binding.listVideos.setVisibility(View.VISIBLE);
                        binding.tvNoData.setVisibility(View.GONE);
                        allVideos = result;
                        // A new adapter for each list; the search watcher filters this adapter's
                        // items against allVideos.
                        adapter = new VideoListAdapter(VideoListActivity.this, result, new VideoSelectionCallback(VideoListActivity.this));
                        binding.listVideos.setAdapter(adapter);
                        // Removing before adding keeps repeated results from stacking two watchers
                        // on the field.
                        binding.search.removeTextChangedListener(searchWatcher);
                        binding.search.addTextChangedListener(searchWatcher);
                    } else {
                        // An empty result hides the grid but leaves any earlier adapter and
                        // allVideos as they were.
                        binding.listVideos.setVisibility(View.GONE);
                        binding.tvNoData.setVisibility(View.VISIBLE);
                    }
                    viewModel.videos.setValue(null);
                }
            }
        });

        // Errors go to a retry callback that is given this screen and the category.
        viewModel.error.observe(this, new RetryOnErrorCallback(this, category));

        // type must not be null here: a missing extra throws NullPointerException at this check.
        if (type.equals("favourite")) {
            isFavourite = true;
            viewModel.loadVideos();
            binding.title.setText("Favourites");
        } else if (type.equals("myCreation")) {
            // Creations come from the local database: the DAO's Single runs on the io scheduler
            // and its result goes to a VideoListObserver built on the view model.
            isMyCreation = true;
            ((Single) MyApp.instance.database.myCreationVideoDao().getAll()).subscribeOn(Schedulers.io()).subscribe(new VideoListObserver(viewModel));
            binding.title.setText("My Creation");
        } else {
            // Any other type, including an empty one, fetches the list for the category extra,
            // with the reply handed to a VideoListCallback built on the view model.
            viewModel.repository.api.fetchVideoList(category).enqueue(new VideoListCallback(viewModel));
        }

        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the field with the watcher detached does not refilter the grid;
                // reattaching afterwards makes typing filter again.
                binding.search.removeTextChangedListener(searchWatcher);
                binding.search.setText("");
                binding.search.addTextChangedListener(searchWatcher);
                binding.title.setVisibility(View.GONE);
                binding.search.setVisibility(View.VISIBLE);
            }
        });

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through onBackPressed so an open search is closed before the screen is
                // left.
                onBackPressed();
            }
        });
        // Called as the last step of onCreate, after every listener and the first load are set up.
        AdShowHelper.showInterstitial(this, "F");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return with request code 2050 while showing favourites reloads the list; other
        // request codes and other types are ignored.
        if (requestCode == 2050 && isFavourite) {
            viewModel.loadVideos();
        }
    }
}
