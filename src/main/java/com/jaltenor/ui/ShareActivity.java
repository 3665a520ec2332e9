package com.jaltenor.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.SnowayApp.Vidoo.R;

import f.i.b.f_2;
import androidx.databinding.DataBindingUtil;

import g.h.b.b.a2;
import g.h.b.b.c2;
import g.h.b.b.d1;
import g.h.b.b.e1;
import g.h.b.b.m1;
import g.h.b.b.o1;
import g.h.b.b.o2.v0;
import g.h.b.b.p1;
import g.h.b.b.q2.l_2;
import g.h.b.b.r0;
import g.h.b.b.r2.m_2;

import app.databinding.VideoPlayerBinding;
import app.ui.dialogs.CloseClickListener;
import app.ui.dialogs.NetworkAwareActivity;
import app.ui.dialogs.ShareOption0ClickListener;
import app.ui.dialogs.ShareOption1ClickListener;
import app.ui.dialogs.ShareOption2ClickListener;
import app.ui.dialogs.ShareOption3ClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareActivity extends NetworkAwareActivity {

    public VideoPlayerBinding binding;
    public Uri videoUri;

    public a2 player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share);
        // videoUri is null if the starting intent has no "uri" extra. shareToApp then sends no
        // stream.
        videoUri = getIntent().getParcelableExtra("uri");

        a2.b builder = new a2.b(this);
        m_2.g(!builder.q_2);
        builder.q_2 = true;
        player = new a2(builder);
        binding.playerView.setPlayer(player);

        player.c0();
        player.A = 2;
        player.X(2, 4, 2);

        d1.c mediaItemBuilder = new d1.c();
        mediaItemBuilder.b = videoUri;
        player.Y(Collections.singletonList(mediaItemBuilder.a()), true);
        player.f(true);
        player.d();
        // Every callback except K only hands its arguments to the matching p1 helper. K shows the
        // play button when the state equals 4.
        player.B(new o1.c() {
            @Override
            public void Y(o1 player, o1.d_2 events) {
                p1.a(this, player, events);
            }

            @Override
            public void b() {
                p1.n(this);
            }

            @Override
            public void K(int state) {
                // 3 is the ready state, 4 the ended state
                if (state == 3) {}
                else if (state == 4) {
                    binding.btnPlay.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void u(boolean isPlaying) {
                p1.b(this, isPlaying);
            }

            @Override
            public void g(int repeatMode) {
                p1.i(this, repeatMode);
            }

            @Override
            public void g0(boolean shuffleModeEnabled) {
                p1.c(this, shuffleModeEnabled);
            }

            @Override
            public void q(int reason) {
                p1.m(this, reason);
            }

            @Override
            public void S(boolean isLoading) {
                p1.o(this, isLoading);
            }

            @Override
            public void L(boolean playWhenReady, int playbackState) {
                p1.f(this, playWhenReady, playbackState);
            }

            @Override
            public void j(boolean playWhenReady, int playbackState) {
                p1.k(this, playWhenReady, playbackState);
            }

            @Override
            public void E(c2 timeline, int r) {
                p1.q(this, timeline, r);
            }

            @Override
            public void w(d1 mediaItem, int reason) {
                p1.d(this, mediaItem, reason);
            }

            @Override
            public void U(m1 mediaMetadata) {
                p1.g(this, mediaMetadata);
            }

            @Override
            public void r(r0 metadata) {
                p1.j(this, metadata);
            }

            @Override
            public void p(List cues) {
                p1.p(this, cues);
            }

            @Override
            public void e(o1.f_2 oldPosition, o1.f_2 newPosition, int reason) {
                p1.l(this, oldPosition, newPosition, reason);
            }

            @Override
            public void N(v0 trackGroups, l_2 trackSelections) {
                p1.r(this, trackGroups, trackSelections);
            }

            @Override
            public void P(e1 error) {
                p1.e(this, error);
            }
        });

        // The play button's visibility is the only record of paused versus playing. Visible means
        // paused, so each tap flips both the player and the button.
        binding.videoCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.btnPlay.getVisibility() == View.VISIBLE) {
                    // State 4 is the value K answers by showing the button. In that case k is
                    // called with offset 0L before play resumes.
                    if (player.p() == 4) player.k(player.O(), 0L);
                    player.f(true);
                    binding.btnPlay.setVisibility(View.GONE);
                } else {
                    player.f(false);
                    binding.btnPlay.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.btnWhatsapp.setOnClickListener(new ShareOption0ClickListener(this));
        binding.btnFacebook.setOnClickListener(new ShareOption1ClickListener(this));
        binding.btnInstagram.setOnClickListener(new ShareOption2ClickListener(this));
        binding.btnMore.setOnClickListener(new ShareOption3ClickListener(this));
        binding.back.setOnClickListener(new CloseClickListener(this));
    }

    /**
     * Options 0, 1 and 2 pin the share to one app's package. Any other value leaves packageName
     * null, and setPackage(null) then leaves the target open to every matching app.
     */
    public final void shareToApp(int shareOption) {

        String packageName = null;
        if (shareOption == 0) {
            packageName = "com.whatsapp";
        } else if (shareOption == 1) {
            packageName = "com.facebook.katana";
        } else if (shareOption == 2) {
            packageName = "com.instagram.android";
        }

        Intent shareIntent = new Intent().setAction(Intent.ACTION_SEND);
        // The caller's package is written under both the androidx and the older support key, so a
        // receiver reading either one finds it.
        shareIntent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", getPackageName());
        shareIntent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", getPackageName());
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        // Walks the context wrappers to find the activity that starts the share
        Context context = this;
        Activity initiatingActivity;
        // Because this is an Activity, and Activity is a ContextWrapper, the loop ends on its
        // first pass.
        while (true) {
            if (!(context instanceof ContextWrapper)) {
                initiatingActivity = null;
                break;
            }
            if (context instanceof Activity) {
                initiatingActivity = (Activity) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (initiatingActivity != null) {
            ComponentName componentName = initiatingActivity.getComponentName();
            shareIntent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
            shareIntent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
        }

        shareIntent.setType("video/*");

        shareIntent.putExtra(Intent.EXTRA_TEXT, (CharSequence) ("https://play.google.com/store/apps/details?id=" + getPackageName()));
        ArrayList<Uri> urisToShare = null;
        if (videoUri != null) {
            urisToShare = new ArrayList<>();
            urisToShare.add(videoUri);
        }
        // The list is either null or holds exactly videoUri, so multipleItems is always false here
        // and only the single-item branch runs.
        boolean multipleItems =
                urisToShare != null && urisToShare.size() > 1;
        if (!multipleItems) {
            shareIntent.setAction(Intent.ACTION_SEND);
            if (urisToShare == null || urisToShare.isEmpty()) {
                // With nothing to share, the stream, clip data and read-grant flag are cleared, so
                // the intent carries no URI or permission.
                shareIntent.removeExtra(Intent.EXTRA_STREAM);
                shareIntent.setClipData(null);
                shareIntent.setFlags(
                        shareIntent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION));
            } else {
                shareIntent.putExtra(Intent.EXTRA_STREAM, urisToShare.get(0));
                f_2.C(shareIntent, urisToShare);
            }
        } else {
            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, urisToShare);
            f_2.C(shareIntent, urisToShare);
        }


        Intent newIntent = shareIntent.setPackage(packageName);
        // A pinned package that is not installed makes startActivity throw. Every exception is
        // reported as the same toast.
        try {
            startActivity(newIntent);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "App not installed", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        player.f(false);
        binding.btnPlay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // player is nulled after V(), so a second onDestroy does nothing.
        if (player != null) {
            player.V();
            player = null;
        }
    }
}
