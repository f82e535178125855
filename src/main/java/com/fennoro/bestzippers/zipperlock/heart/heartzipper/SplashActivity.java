/*
 * Launch screen that plays a Lottie animation and slides in a card. After 2 s it swaps the loader
 * for a continue button, which opens MainActivity and finishes this screen. On the first launch,
 * found by a "firstTime" value of 0 in PrefsStore, it sets that flag, seeds "speed" with "200" for
 * GeneralSetting's speed dialog to read, and initialises GameSettings.
 */
package com.fennoro.bestzippers.zipperlock.heart.heartzipper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.fennoro.bestzippers.zipperlock.heart.heartzipper.Activities.MainActivity;

import prefs.PrefsStore;
import settings.GameSettings;

public class SplashActivity extends AppCompatActivity {
    LottieAnimationView animationView;
    Animation sliderAnimation;
    TextView text1, text2;
    CardView cardView;
    LinearLayout animloader;
    Button contunue;
    boolean isLoaded = false;

    boolean isReady = false;
    boolean isTimedOut = false;
    String pendingKey = "";
    String pendingValue = "";

    private boolean leftApp = false;

    /**
     * Runs from the delayed runnable after onCreate has finished, so animationView and contunue
     * are assigned by then even though animationView is looked up after the runnable is posted.
     */
    private void hideLoaderAndShowButton() {
        animationView.cancelAnimation();
        animationView.setVisibility(View.GONE);
        contunue.setVisibility(View.VISIBLE);
        animloader.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs once: saving "1" makes later getInt calls return 1, which skips this block.
        if (PrefsStore.getInt("firstTime",this) == 0){
            PrefsStore.save("firstTime","1",this);
            PrefsStore.save("speed","200",this);
            PrefsStore.save("speed","200",this);
            GameSettings.init(this,7);
        }

        setContentView(R.layout.activity_continue);
        text1 = findViewById(R.id.text1);
        text2 = findViewById(R.id.text2);
        cardView = findViewById(R.id.cardview);
        LinearLayout nativeView = findViewById(R.id.nativeView);
        animloader = findViewById(R.id.animloader);

        contunue = findViewById(R.id.contunue);
        nativeView.setVisibility(View.GONE);
        // A fixed 2000 ms delay on the main thread; the button appears then whether or not the
        // animation has finished. The runnable keeps this activity referenced until it fires.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoaderAndShowButton();
            }
        },2000);




        animationView = findViewById(R.id.animationView);
        animationView.playAnimation();
        sliderAnimation = AnimationUtils.loadAnimation(this, R.anim.slider);
        cardView.setAnimation(sliderAnimation);
        contunue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(i);
                // finish removes the splash from the back stack, so Back from MainActivity does
                // not return here.
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onUserLeaveHint() {
        leftApp = true;
        super.onUserLeaveHint();
    }



    /**
     * Opens the same privacyLink resource as GeneralSetting.openurl. An unhandled URL throws
     * ActivityNotFoundException, which is not caught here.
     */
    public void openurl(View view) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacyLink)));
        startActivity(browserIntent);
    }

}
