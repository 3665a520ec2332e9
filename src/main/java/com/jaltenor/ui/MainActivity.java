/*
 * Home screen that binds the main layout, obtains a CategoryViewModel whose error and categories
 * live data drive ErrorCallback and CategoryDataConsumer, and wires six navigation items to one
 * NavigationItemGroup that reports to MainNavigationCallback. After the first layout pass it sends
 * the config request, handing the reply to a CategoryCallback built on the view model, and starts
 * loading both interstitial ads. The progress indicator is shown before that request goes out.
 */
package com.jaltenor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import com.SnowayApp.Vidoo.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.jaltenor.ui.views.NavigationItemView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.ViewModelProvider.KeyedFactory;
import androidx.lifecycle.ViewModelProvider.OnRequeryFactory;
import androidx.lifecycle.ViewModelStore;
import androidx.databinding.DataBindingUtil;

import app.databinding.NavigationBinding;
import app.ui.dialogs.MainNavigationCallback;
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

    /**
     * Shared by every item's click listener and by the navigation callback set below; onCreate
     * fills it in the order creation, favourite, share, rate us, follow, privacy.
     */
    public NavigationItemGroup navigationController = new NavigationItemGroup();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // Looks up the view model in the store, creating and storing it with the default factory when missing
        Factory factory = createViewModelFactory();
        ViewModelStore store = getViewModelStore();
        String canonicalName = CategoryViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Follows androidx's default-key format, so a CategoryViewModel stored under that key in
        // this store, for example one kept across a configuration change, is found and reused.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel model = store.map.get(key);
        if (CategoryViewModel.class.isInstance(model)) {
            // A model already present is reused as is; a requery factory is only notified.
            if (factory instanceof OnRequeryFactory) {
                ((OnRequeryFactory) factory).onRequery(model);
            }
        } else {
            // Keyed factories also receive the key; any other factory is cast to ViewModelFactory,
            // so a factory of neither kind throws ClassCastException here.
            model = factory instanceof KeyedFactory ? ((KeyedFactory) factory).create(key, CategoryViewModel.class) : ((ViewModelFactory) factory).create(CategoryViewModel.class);
            ViewModel previous = store.map.put(key, model);
            // A model of another type stored under the same key is replaced and cleared so it can
            // release what it holds.
            if (previous != null) {
                previous.onCleared();
            }
        }
        viewModel = (CategoryViewModel) model;
        // Both observers are bound to this activity's lifecycle, so they receive values only while
        // it is active and are removed when it is destroyed.
        viewModel.error.observe(this, new ErrorCallback(this));
        viewModel.categories.observe(this, new CategoryDataConsumer(this));

        navigationController.items.addAll(Arrays.asList(binding.navCreation, binding.navFavourite, binding.navShare, binding.navRateUs, binding.navFollow, binding.navPrivacy));
        for (NavigationItemView view: navigationController.items) {
            // Each item gets its own listener carrying both the shared group and that item.
            view.setOnClickListener(new NavigationClickListener(navigationController, view));
        }

        navigationController.listener = new MainNavigationCallback(this);

        // Shown before the config request in onGlobalLayout is sent.
        showProgress();
        // The completion listener is empty, so the ad loads started in onGlobalLayout do not wait
        // for SDK initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {

            }
        });

        // Defers the network and ad work until the root view has been laid out for the first time.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewModel.repository.api.fetchConfig().enqueue(new CategoryCallback(viewModel));
                MainActivity.this.loadInterstitial();
                MainActivity.this.loadBackupInterstitial();
                // Removing the listener limits this block to one run; without it every later
                // layout pass would send another config request and ad load.
                binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Hides and then re-shows the progress indicator, restarting it before a reload.
     */
    public void prepareReload() { hideProgress(); showProgress(); }

    private void loadBackupInterstitial() {
        // Skips the load when the static holder already has an ad or a load is in flight, so
        // repeated calls start at most one load.
        if (BackupInterstitialAdHolder.interstitialAd == null && !BackupInterstitialAdHolder.loading) {
            BackupInterstitialAdHolder.loadInterstitial(this);
        }
    }

    private void loadInterstitial() {
        // Same guard as the backup holder, applied to the main interstitial holder's static state.
        if (InterstitialAdHolder.interstitialAd == null && !InterstitialAdHolder.loading) {
            InterstitialAdHolder.loadInterstitial(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
