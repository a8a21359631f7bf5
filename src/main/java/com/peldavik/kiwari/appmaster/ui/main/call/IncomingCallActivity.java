/*
 * Shows a full-screen ringing screen for an incoming voice or video call whose details come from
 * the nested map in the launching intent's "call_payload" extra. On creation it stores call stage
 * "busy" and the caller's room id and email through LocalStorage, sends a "connected" system
 * event, and starts the ringtone, vibration and ripple. Accepting sets stage "connected", sends
 * "accept", opens a PeldavikMeet call in the same room and closes. Rejecting through the cancel
 * button or toolbar home, or the 30-second timeout, sends "reject" or "cancel" and clears caller
 * and stage. An EventBus subscription clears the stage when the meeting ends, and it stays
 * registered past onDestroy when the stage is "connected".
 */
package com.peldavik.kiwari.appmaster.ui.main.call;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.UserCall;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;
import com.peldavik.kiwari.appmaster.ui.chatroom.ChatRoomPresenter;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.meet.MeetTerminatedConfEvent;
import com.peldavik.meet.PeldavikMeet;
import com.peldavik.qisme.appmaster.R;
import com.skyfishjy.library.RippleBackground;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IncomingCallActivity extends AppCompatActivity {
	/**
	 * Created in ringtoneComing at the end of onCreate, and stopRingtone dereferences this and vib
	 * without a null check.
	 */
	private MediaPlayer mp;
	private Vibrator vib;
	@BindView(R.id.toolbar) protected Toolbar toolbar;
	@BindView(R.id.caller_avatar) protected ImageView avatar_img;
	@BindView(R.id.bg_call) protected ImageView bg_call;
	@BindView(R.id.caller_name) protected TextView caller_name;
	@BindView(R.id.caller_number) protected TextView caller_number;
	@BindView(R.id.ll_cancel) protected LinearLayout ll_cancel;
	@BindView(R.id.ll_accept) protected LinearLayout ll_accept;
	@BindView(R.id.ll_video) protected LinearLayout ll_video;
	@BindView(R.id.ripple_wave) protected RippleBackground rippleBackground;
	protected Unbinder unbinder;
	/**
	 * Accept, reject and the home button all set this to true, so the 30-second timer's onFinish
	 * does nothing once the user has chosen.
	 */
	boolean isCall = false;
	private Context mContext = this;
	String roomId, avatar_caller, avatar_callee, displayName, peldavikEmail;
	Boolean isVideo;
	/**
	 * Expected shape: the outer key "payload" holds a map whose own "payload" entry is the map of
	 * call fields read in onCreate.
	 */
	Map<String, Map<String, Map<String, Map<String, Object>>>> call_payload;
	Map callee, caller, payload;
	private ChatRoomPresenter presenter;
	long startTime;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		// These flags are added before the content is set, so the ringing screen wakes the device,
		// shows above the lock screen and keeps the display on.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
				WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
				WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_incoming);
		// Must follow setContentView, since the binding looks views up in the window's decor view,
		// and must come before initToolbar, which uses the bound toolbar.
		bindButterKnife();
		initToolbar();

		DataManager dataManager = new DataManager(RetrofitService.Creator.getInstance(),
				PreferencesHelper.getInstance(),
				RealmHelper.getInstance());
		presenter = new ChatRoomPresenter(dataManager);

		// This registration is undone in onDestroy, or for an accepted call when its conference
		// ends, so that end still clears the stage after this screen has closed.
		EventBus.getDefault().register(this);
		// Configures the meeting library with the base URL before either accept button can call
		// PeldavikMeet.call().
		PeldavikMeet.setup(this.getApplication(), Constant.BASE_URL_MEET);

		// Stays "busy" until accept overwrites it with "connected", or reject, timeout or the
		// meeting's end removes it.
		LocalStorage.saveCallStage(mContext, "busy");

		// Every key read below must exist with a non-null value. Each one is dereferenced through
		// get or toString, and is_video is unboxed by the if, so a missing field throws.
		call_payload = (Map<String, Map<String, Map<String, Map<String, Object>>>>) getIntent().getSerializableExtra("call_payload");
		payload = call_payload.get("payload").get("payload");
		callee = (Map) payload.get("callee_user");
		caller = (Map) payload.get("caller_user");
		isVideo = (Boolean) payload.get("is_video");
		roomId = payload.get("call_room_id").toString();
		displayName = callee.get("fullname").toString();
		avatar_callee = callee.get("avatar_url").toString();
		avatar_caller = caller.get("avatar_url").toString();
		peldavikEmail = caller.get("peldavik_email").toString();

		caller_name.setText(caller.get("fullname").toString());
		caller_number.setText(caller.get("phone_number").toString());
		
		// Sent only when AndroidUtil.isRapidClicks() returns false, and always with false for the
		// video flag, whatever is_video holds.
		if (!AndroidUtil.isRapidClicks()) {
			presenter.systemEventMessege(peldavikEmail, roomId, false, "connected", "caller");
		}

		Glide.with(this).load(avatar_caller).into(avatar_img);
		Glide.with(this).load(avatar_caller).into(bg_call);

		// Clearing first and then saving leaves only this call's room id and email under the
		// caller key.
		LocalStorage.clearUserCaller(mContext);
		UserCall userCall = new UserCall();
		userCall.setRoomid(roomId);
		userCall.setEmail(peldavikEmail);
		LocalStorage.saveUserCaller(mContext, userCall);

		// Only one accept button is shown and wired: ll_video starts a VIDEO meeting and ll_accept
		// a VOICE one.
		if (isVideo){
			ll_accept.setVisibility(View.GONE);
			ll_video.setVisibility(View.VISIBLE);

			ll_video.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					if (AndroidUtil.isRapidClicks()) {
						return;
					}

					// Written before finish() so that onDestroy reads "connected" and keeps the
					// EventBus registration alive for the meeting-end event.
					LocalStorage.saveCallStage(mContext, "connected");

					stopRingtone();

					isCall = true;

					presenter.systemEventMessege(peldavikEmail, roomId, isVideo, "accept", "caller");

					// Joins roomId under the callee's fullname and avatar, not the caller's.
					PeldavikMeet.call()
							.setTypeCall(PeldavikMeet.Type.VIDEO)
							.setRoomId(roomId)
							.setDisplayName(displayName)
							.setAvatar(avatar_callee)
							.build(IncomingCallActivity.this);

					startTime = System.currentTimeMillis();
					finish();
				}
			});
		}else {
			ll_accept.setVisibility(View.VISIBLE);
			ll_video.setVisibility(View.GONE);

			ll_accept.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					if (AndroidUtil.isRapidClicks()) {
						return;
					}

					LocalStorage.saveCallStage(getApplicationContext(), "connected");

					stopRingtone();

					isCall = true;

					presenter.systemEventMessege(peldavikEmail, roomId, isVideo, "accept", "caller");

					PeldavikMeet.call()
							.setTypeCall(PeldavikMeet.Type.VOICE)
							.setRoomId(roomId)
							.setDisplayName(displayName)
							.setAvatar(avatar_callee)
							.build(IncomingCallActivity.this);

					startTime = System.currentTimeMillis();
					finish();
				}
			});
		}


		ll_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				if (AndroidUtil.isRapidClicks()) {
					return;
				}

				stopRingtone();

				isCall = true;

				// Passes true as the video flag for every reject. Clearing the stage then makes
				// getCallStage return "none", so onDestroy unregisters from EventBus.
				presenter.systemEventMessege(peldavikEmail, roomId, true, "reject", "caller");
				LocalStorage.clearUserCaller(mContext);
				LocalStorage.clearCallStage(mContext);
				finish();
			}
		});

		/**
		 * Stop ringing after 30 seconds
		 */
		new CountDownTimer(30000, 1000) {

			public void onTick(long millisUntilFinished) {

			}

			// Runs 30000 ms after start, and onTick does nothing. It acts only while isCall is
			// false, sending "cancel" rather than "reject" and clearing caller and stage as the
			// cancel button does.
			public void onFinish() {
				if (!isCall) {

					if (AndroidUtil.isRapidClicks()) {
						return;
					}

					stopRingtone();

					presenter.systemEventMessege(peldavikEmail, roomId, true, "cancel", "caller");
					LocalStorage.clearUserCaller(mContext);
					LocalStorage.clearCallStage(mContext);
					finish();
				}

			}
		}.start();

		ringtoneComing();

	}

	/**
	 * The home-as-up arrow enabled here is handled as a reject in onOptionsItemSelected.
	 */
	private void initToolbar() {
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle(null);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setSystemBarColor();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			stopRingtone();
			isCall = true;
			presenter.systemEventMessege(peldavikEmail, roomId, true, "reject", "caller");
			LocalStorage.clearUserCaller(mContext);
			LocalStorage.clearCallStage(mContext);
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	protected void bindButterKnife() {
		unbinder = ButterKnife.bind(this, this);
		ButterKnife.bind(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		// Back navigation is disabled while the call is ringing
	}

	/**
	 * Stops the ringtone on every exit path. It unregisters unless the stage is "connected"; after
	 * an accept the subscriber must stay registered so onTerminatedConf can remove the stage.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		stopRingtone();
		if (!"connected".equals(LocalStorage.getCallStage(mContext))) {
			EventBus.getDefault().unregister(this);
		}

	}

	/**
	 * The bell loops until stopRingtone, while the vibration plays the 26900 ms pattern only once
	 * (repeat -1), so it ends before the 30000 ms timer.
	 */
	public void ringtoneComing() {
		mp = MediaPlayer.create(this, R.raw.funny_bell_free);
		vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		vib.vibrate(Constant.mVibratePattern, -1);
		mp.setLooping(true);
		mp.start();
		rippleBackground.startRippleAnimation();
	}

	public void stopRingtone() {
		mp.stop();
		vib.cancel();
	}

	/**
	 * On API 19–20 the status bar is made translucent, and from 19 on the layout extends behind
	 * it. From 21 on the translucent flag is removed again and the bar colour is set to
	 * transparent.
	 */
	public void setSystemBarColor() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
			getWindow().setStatusBarColor(Color.TRANSPARENT);
		}
	}

	/**
	 * Sets or clears bits in the window's flags. For example, flags 0b0110 with bits 0b0100 and on
	 * false become 0b0010.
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

	/**
	 * When the meeting ends, the stored stage is removed; a screen already closed by accepting
	 * the call unregisters here.
	 */
	@Subscribe
	public void onTerminatedConf(MeetTerminatedConfEvent meetTerminatedConfEvent) {
		LocalStorage.clearCallStage(mContext);
		// While the screen still exists, onDestroy does the unregistering, because the stage is
		// now absent and reads as "none".
		if (isDestroyed()) {
			EventBus.getDefault().unregister(this);
		}
	}
}
