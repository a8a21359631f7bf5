/*
 * Runs a ringing screen while a call waits for an answer: it reads names, number, avatars, room
 * and call type from the launching intent's extras, shows the other party's name, number and
 * avatar, and after a three-second delay loops a ring-back tone and enables cancel. A local
 * broadcast with action "data_playload" drives the rest: "connected" sets the status to ringing
 * and arms the speaker toggle, "accept" stops the tone and opens a voice or video meeting for the
 * same room, and "reject" only stops the tone. Cancelling, by button or toolbar home arrow, sends
 * a "cancel" system event through the chat-room presenter, clears the stored call stage and
 * finishes. The receiver is registered only between onStart and onStop.
 */
package com.peldavik.kiwari.appmaster.ui.main.call;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;
import com.peldavik.kiwari.appmaster.ui.chatroom.ChatRoomPresenter;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.meet.MeetTerminatedConfEvent;
import com.peldavik.meet.PeldavikMeet;
import com.peldavik.qisme.appmaster.R;
import com.skyfishjy.library.RippleBackground;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RingingCallActivity extends AppCompatActivity {

    @BindView(R.id.bg_call)
    protected ImageView bg_call;
    @BindView(R.id.caller_avatar)
    protected ImageView avatar_img;
    @BindView(R.id.ripple_wave)
    protected RippleBackground rippleBackground;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.tv_name)
    protected TextView tv_name;
    @BindView(R.id.tv_number)
    protected TextView tv_number;
    @BindView(R.id.tv_call_status)
    protected TextView tv_call_status;
    @BindView(R.id.ll_cancel)
    protected LinearLayout ll_cancel;
    @BindView(R.id.iv_speaker)
    protected ImageView iv_speaker;
    protected Unbinder unbinder;

    Bundle mBundle;
    /**
     * Stays "" when the activity is started without extras, since initDataRingingCall then leaves
     * every field at its default.
     */
    private String roomId = "";
    private String username;
    private String username_caller;
    private String phone_caller;
    private String avatar;
    private String avatar_caller;
    private String email;
    /**
     * Chooses VIDEO or VOICE when the call is accepted; false unless the "is_video" extra says
     * otherwise.
     */
    private Boolean isVideo = false;
    private ChatRoomPresenter presenter;
    private BroadcastReceiver mMessageReceiver;

    private AudioManager mAudioManager;
    /**
     * Holds the looping tone player; it is null whenever no tone is playing, because
     * stopRingBackTone clears it.
     */
    private MediaPlayer mp;
    /**
     * Decides speaker routing each time the tone is (re)started; flipped only by the speaker
     * toggle armed on "connected".
     */
    private boolean isSpeakerOn;
    /**
     * Kept in a field so onDestroy can cancel it before its onFinish starts a tone on a finished
     * screen.
     */
    private CountDownTimer ringBackDelayTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringing);

        bindButterKnife();
        initToolbar();

        // Must be read before initDataRingingCall, which takes every value from mBundle.
        mBundle = getIntent().getExtras();
        initDataRingingCall();

        isSpeakerOn = false;

        DataManager dataManager = new DataManager(RetrofitService.Creator.getInstance(), PreferencesHelper.getInstance(), RealmHelper.getInstance());
        presenter = new ChatRoomPresenter(dataManager);

        // Guarded because onResume registers too, and EventBus refuses a subscriber that is
        // already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Must run before PeldavikMeet.call() is built when an "accept" broadcast arrives.
        PeldavikMeet.setup(getApplication(), "https://meet.peldavik.com");

        // Runs after initDataRingingCall so the views show the values from the extras.
        tv_name.setText(username_caller);
        tv_number.setText(phone_caller);
        Glide.with(this).load(avatar_caller).into(avatar_img);
        Glide.with(this).load(avatar_caller).into(bg_call);

        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap is ignored when isRapidClicks returns true, so quick repeat taps do not send
                // several cancel events.
                if (!AndroidUtil.isRapidClicks()) {
                    stopRingBackTone();
                    presenter.systemEventMessege(email, roomId, isVideo, "cancel", "callee");

                    LocalStorage.clearCallStage(getApplicationContext());
                    finish();
                }
            }
        });

        // Cancel stays disabled and the ring back tone silent for the first three seconds
        ll_cancel.setEnabled(false);
        // Total 3000 ms with 1000 ms ticks; onTick does nothing, so only onFinish at the
        // three-second mark has an effect.
        ringBackDelayTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                ll_cancel.setEnabled(true);
                // Uses the current isSpeakerOn, which the toggle may already have changed during
                // the delay.
                startRingBackTone(isSpeakerOn);
            }
        }.start();

        if (mMessageReceiver == null) {
            mMessageReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // matches with a plain word is whole-string equality, so "connected" must be
                    // the exact status value; anything else goes on to the "accept" and "reject"
                    // checks.
                    if (!(intent.getExtras().getString("status_call").matches("connected"))) {
                        if (intent.getExtras().getString("status_call").matches("accept")) {
                            stopRingBackTone();

                            if (isVideo) {
                                // The meeting screen is built before finish so it takes over from
                                // this screen with the room, display name and avatar from the
                                // extras.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        PeldavikMeet.call()
                                                .setTypeCall(PeldavikMeet.Type.VIDEO)
                                                .setRoomId(roomId)
                                                .setDisplayName(username)
                                                .setAvatar(avatar)
                                                .build(RingingCallActivity.this);
                                        finish();
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        PeldavikMeet.call()
                                                .setTypeCall(PeldavikMeet.Type.VOICE)
                                                .setRoomId(roomId)
                                                .setDisplayName(username)
                                                .setAvatar(avatar)
                                                .build(RingingCallActivity.this);
                                        finish();
                                    }
                                });
                            }

                        } else if (intent.getExtras().getString("status_call").matches("reject")) {
                            // A rejected call only silences the tone; the screen stays until the
                            // user cancels.
                            stopRingBackTone();
                        }
                    } else {
                        // The speaker button only reacts after a "connected" status, because its
                        // listener is attached here.
                        tv_call_status.setText("Ringing...");
                        iv_speaker.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Routing is set only inside startRingBackTone, so the tone is
                                // stopped and restarted with the flipped value to move it between
                                // earpiece and speaker.
                                if (isSpeakerOn){
                                    isSpeakerOn = false;
                                    stopRingBackTone();
                                    startRingBackTone(isSpeakerOn);
                                }else{
                                    isSpeakerOn = true;
                                    stopRingBackTone();
                                    startRingBackTone(isSpeakerOn);
                                }

                            }
                        });
                    }
                }
            };
        }

        rippleBackground.startRippleAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onTerminatedConf(MeetTerminatedConfEvent event) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Timer is cancelled before stopping the tone so a pending onFinish cannot start a new
        // player after destroy.
        if (ringBackDelayTimer != null) {
            ringBackDelayTimer.cancel();
        }
        stopRingBackTone();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // Hides the title but keeps the up arrow, whose tap arrives as android.R.id.home in
        // onOptionsItemSelected.
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setSystemBarColor();
    }

    private void initDataRingingCall() {
        if (mBundle != null) {
            username = mBundle.getString("username");
            username_caller = mBundle.getString("username_caller");
            phone_caller = mBundle.getString("phone_caller");
            avatar = mBundle.getString("avatar");
            avatar_caller = mBundle.getString("avatar_caller");
            email = mBundle.getString("email");
            // getBoolean gives false when the key is absent.
            isVideo = mBundle.getBoolean("is_video");
            roomId = mBundle.getString("room_id");

        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow behaves like the cancel button: stop tone, send the cancel event, clear
            // call stage, finish.
            case android.R.id.home:
                stopRingBackTone();
                presenter.systemEventMessege(email, roomId, isVideo, "cancel", "callee");

                LocalStorage.clearCallStage(getApplicationContext());
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void bindButterKnife() {
        unbinder = ButterKnife.bind(RingingCallActivity.this, RingingCallActivity.this);
        ButterKnife.bind(this);
    }

    public void setSystemBarColor() {
        // Only on API 19 and 20 is the status bar made translucent through the window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            w.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
        }
        // From API 21 the translucent flag is cleared again and the bar is painted transparent, so
        // the full-screen layout from the previous step still shows behind it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Sets or clears the given bits in the window flags; for example flags 0b0101 with bits 0b0100
     * and on false gives 0b0001.
     */
    public void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and removed in onStop, so broadcasts are handled only while the screen
        // is visible; mMessageReceiver already exists because onCreate runs first.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("data_playload"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    public void startRingBackTone(boolean isSpaker) {
        // Each call makes a new player and overwrites mp, so any playing tone must be stopped
        // first, as the speaker toggle does.
        mp = MediaPlayer.create(RingingCallActivity.this, R.raw.ring_back_tone);
        mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // In-call mode makes the speakerphone setting below take effect on the routing of the
        // tone.
        mAudioManager.setMode(AudioManager.MODE_IN_CALL);
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mAudioManager.setSpeakerphoneOn(isSpaker);
        mp.setLooping(true);
        mp.start();
    }

    public void stopRingBackTone() {
        // When no tone is playing, mp is null and the exception from stop is caught and printed,
        // so repeat calls from cancel, reject and onDestroy do not crash.
        try {
            mp.stop();
            mp.release();
            mp = null;
            mAudioManager = null;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
