package com.jaltenor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import com.SnowayApp.Vidoo.R;
import com.jaltenor.ui.views.NavigationItemView;

import androidx.databinding.DataBindingUtil;
import f.r.s;
import f.r.t;
import f.r.u;
import f.r.v;
import f.r.w;

import app.databinding.NavigationBinding;
import app.ui.dialogs.ActivityRef;
import app.ui.dialogs.CategoryDataConsumer;
import app.ui.dialogs.ErrorCallback;
import app.ui.dialogs.NetworkAwareActivity;
import app.ui.navigation.NavigationClickListener;
import app.ui.navigation.NavigationItemGroup;
import app.ads.BackupInterstitialAdHolder;
import app.ads.InterstitialAdHolder;
import app.video.download.CategoryCallback;
import app.video.download.CategoryViewModel;
import app.video.download.ViewModelFactory;

import java.util.Arrays;

public class MainActivity extends NetworkAwareActivity {

    public NavigationBinding binding;
    public CategoryViewModel viewModel;

    public NavigationItemGroup navigationController = new NavigationItemGroup();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // Looks up the view model in the store, creating and storing it with the default factory when missing
        t factory = createViewModelFactory();
        w store = h();
        String canonicalName = CategoryViewModel.class.getCanonicalName();
        // Local and anonymous classes have no canonical name, so no key could be formed.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<CategoryViewModel> modelClass = CategoryViewModel.class;
        String key = g.c.a.a.a.r("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        s model = store.a.get(key);
        if (modelClass.isInstance(model)) {
            if (factory instanceof v) {
                v requeryFactory = (v) factory;
            }
        } else {
            model = factory instanceof u ? ((u) factory).a(key, CategoryViewModel.class) : ((ViewModelFactory) factory).a(CategoryViewModel.class);
            s previous = store.a.put(key, model);
            if (previous != null) {
                previous.a();
            }
        }
        viewModel = (CategoryViewModel) model;
        // Both observers are registered before the categories request is sent on first layout, so
        // neither an error nor a result arrives unobserved.
        viewModel.error.d(this, new ErrorCallback(this));
        viewModel.categories.d(this, new CategoryDataConsumer(this));

        // The order of this list is the order in which the items join the controller. Each item's
        // listener holds the same controller.
        navigationController.items.addAll(Arrays.asList(binding.navCreation, binding.navFavourite, binding.navShare, binding.navRateUs, binding.navFollow, binding.navPrivacy));
        for (NavigationItemView view: navigationController.items) {
            view.setOnClickListener(new NavigationClickListener(navigationController, view));
        }

        navigationController.listener = new ActivityRef(this);

        showProgress();
        g.h.b.b.r2.m_2.s(this, new g.h.b.c.a.w.c() {
            @Override
            public void a(g.h.b.c.a.w.b status) {

            }
        });

        // Runs the category fetch and the ad loads once, after the first layout pass. Removing the
        // listener afterwards matters, or every later layout would resend the request and the ad
        // loads.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewModel.repository.cache.fetchConfig().N(new CategoryCallback(viewModel));
                MainActivity.this.loadInterstitial();
                MainActivity.this.loadBackupInterstitial();
                binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public void prepareReload() { hideProgress(); showProgress(); }

    private void loadBackupInterstitial() {
        // The holder fields are static, so this guard skips a second load while an ad is already
        // held or still loading.
        if (BackupInterstitialAdHolder.interstitialAd == null && !BackupInterstitialAdHolder.loading) {
            BackupInterstitialAdHolder.loadInterstitial(this);
        }
    }

    private void loadInterstitial() {
        // Same static guard for the primary interstitial holder.
        if (InterstitialAdHolder.interstitialAd == null && !InterstitialAdHolder.loading) {
            InterstitialAdHolder.loadInterstitial(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
