/*
 * Shows a popup for one contact with the contact's photo and name, and offers chat, voice call,
 * video call, profile and full-screen avatar. onCreateDialog rebuilds the User from the JSON
 * argument, fills a missing phone number from the email, and binds the views; onStart then
 * animates the window, creates the presenter and loads the avatar. Call buttons open a
 * confirmation dialog, which starts the ringing screen, sends a system event through the presenter
 * and writes the call state to LocalStorage. The EventBus registration made in onCreateDialog is
 * removed in onDestroyView, and its subscriber clears the stored call stage when a conference
 * ends.
 */
package com.peldavik.kiwari.appmaster.ui.main.contact;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.peldavik.kiwari.appmaster.KiwariMasterApp;
import com.peldavik.kiwari.appmaster.config.SpecificAppConfig;
import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.model.pojo.UserCall;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;
import com.peldavik.kiwari.appmaster.ui.contactprofile.ContactProfileActivity;
import com.peldavik.kiwari.appmaster.ui.fullscreenimage.FullscreenActivity;
import com.peldavik.kiwari.appmaster.ui.main.call.LocalStorage;
import com.peldavik.kiwari.appmaster.ui.main.call.RingingCallActivity;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.kiwari.appmaster.util.ChatRoomNavigator;
import com.peldavik.meet.MeetTerminatedConfEvent;
import com.peldavik.meet.PeldavikMeet;
import com.peldavik.nirmana.Nirmana;
import com.peldavik.qisme.appmaster.R;
import com.peldavik.sdk.Peldavik;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ContactDialog extends DialogFragment {
    /**
     * Set in onAttach. goToRingingActivity, the call methods, the toasts and the confirmation
     * dialog all use it.
     */
    Context context;

    private User user;
    private Unbinder unbinder;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;

    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Only exists after onStart, so voiceCall and videoCall rely on onStart having run first.
     */
    private ContactsPresenter presenter;
    /**
     * Stores the user as a JSON string under "user" in the arguments bundle, because the fragment
     * keeps its arguments when it is recreated. onCreateDialog reads the same key back.
     */
    public static ContactDialog newInstance(User user) {
        Bundle args = new Bundle();
        ContactDialog fragment = new ContactDialog();
        Gson gson = new Gson();
        String userJson = gson.toJson(user);
        args.putString("user", userJson);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Registered once per dialog creation and paired with the unregister in onDestroyView, so
        // onTerminatedConf only receives events while the view exists.
        EventBus.getDefault().register(this);
        PeldavikMeet.setup(getActivity().getApplication(), "https://meet.peldavik.com");
        String userJson = getArguments().getString("user");
        Gson gson = new Gson();
        user = gson.fromJson(userJson, User.class);

        // Derive the phone number from the third "_"-separated part of the Peldavik email
        String fullPhoneNumber = user.getPeldavikEmail().split("_")[2];

        // The text before "@" gets a leading "+", so a third part of "123@h" becomes "+123". If
        // there are fewer than three parts the indexing throws, and if there is no "@" then
        // indexOf returns -1 and substring throws.
        String phoneNumber = "+" + fullPhoneNumber.substring(0, fullPhoneNumber.indexOf("@"));
        // A phone number the user already has takes priority; the derived number is used only when
        // the field is null.
        if (user.getPhoneNumber() == null)
            user.setPhoneNumber(phoneNumber);

        View dialogView = View.inflate(getContext(), R.layout.dialog_contact, null);
        // The Unbinder is kept so onDestroyView can detach the view fields and click listeners.
        unbinder = ButterKnife.bind(this, dialogView);

        return new AlertDialog.Builder(getContext())
                .setView(dialogView)
                .create();
    }
    private void initPresenter() {
        DataManager dataManager = new DataManager(RetrofitService.Creator.getInstance(), PreferencesHelper.getInstance(), RealmHelper.getInstance());
        presenter = new ContactsPresenter(dataManager,getActivity().getContentResolver());
    }
    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart because getDialog() and its window only exist after onCreateDialog.
        setupAnimationTransition();
        // A new DataManager and presenter are built on every onStart, replacing any earlier
        // presenter.
        initPresenter();
        Nirmana.getInstance().get()
                .setDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.drawable.ic_person_white_24dp)
                        .dontAnimate()
                        .centerCrop())
                .load(user.getAvatarUrl())
                .into(ivPhoto);
        tvName.setText(user.getFullname());
    }

    @Subscribe
    public void onTerminatedConf(MeetTerminatedConfEvent event) {
        // EventBus's default mode runs this on whichever thread posted the event.
        LocalStorage.clearCallStage(getContext());
    }

    private void setupAnimationTransition() {
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 0f, 1f);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 0f, 1f);
        PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
        // Grows the dialog's decor view from nothing to full size while it fades in, over 500 ms.
        ObjectAnimator mObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(getDialog().getWindow().getDecorView(), pvhX, pvhY, pvhAlpha);
        mObjectAnimator.setDuration(500);
        mObjectAnimator.start();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view bindings are released first, and then the fragment stops receiving bus events.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both branches build the same intent and differ only in the is_video extra. "avatar" and
     * "username" carry the local account, while the "_caller" keys, "phone_caller", "email" and
     * "room_id" carry the contact and the call room.
     */
    public void goToRingingActivity(String photoFrom, String photoTo, String sender, String receiver, String phoneNumber, String email, String roomId, boolean isVideo) {

        if(isVideo){
            Intent intent = new Intent(context, RingingCallActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("avatar", photoFrom);
            intent.putExtra("avatar_caller", photoTo);
            intent.putExtra("username", sender);
            intent.putExtra("username_caller", receiver);
            intent.putExtra("phone_caller",phoneNumber);
            intent.putExtra("email",email);
            intent.putExtra("is_video",true);
            intent.putExtra("room_id",roomId);
            context.startActivity(intent);
        }else{
            Intent intent = new Intent(context, RingingCallActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("avatar", photoFrom);
            intent.putExtra("avatar_caller", photoTo);
            intent.putExtra("username", sender);
            intent.putExtra("username_caller", receiver);
            intent.putExtra("phone_caller",phoneNumber);
            intent.putExtra("email",email);
            intent.putExtra("is_video",false);
            intent.putExtra("room_id",roomId);
            context.startActivity(intent);
        }

    }
    /**
     * If the call feature is switched off, only a toast is shown. Otherwise the method generates a
     * room id from the contact, opens the ringing screen, sends an "incoming"/"callee" event for
     * that room, and records the call as a one-to-one call in the busy stage under the contact's
     * name.
     */
    public void voiceCall(User user) {
        if(SpecificAppConfig.CALL_FEATURE){
            String roomId = AndroidUtil.generateRoomCall(user);
            goToRingingActivity(Peldavik.getPeldavikAccount().getAvatar(), user.getAvatarUrl(), Peldavik.getPeldavikAccount().getUsername(), user.getFullname(),user.getPhoneNumber(), user.getPeldavikEmail(), roomId, false);
            // This system event carries the same roomId as the ringing screen, so both sides refer
            // to the same room.
            presenter.systemEventMessege(user.getPeldavikEmail(),roomId,false,"incoming","callee");
            UserCall call = new UserCall();
            call.setRoomid(roomId);
            call.setEmail(user.getPeldavikEmail());

            LocalStorage.saveCalling(context, user.getFullname());
            LocalStorage.saveCallStage(context,"busy");
            LocalStorage.saveUserCall(context, call);
            LocalStorage.isSaveGroupCall(context, false);
        }else{
            Toast.makeText(context, R.string.text_comming_soon,Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Follows the same steps as voiceCall but with the video flag set. It stores the same
     * LocalStorage values, only in a different order.
     */
    public void videoCall(User user) {
        if(SpecificAppConfig.CALL_FEATURE){
            String roomId = AndroidUtil.generateRoomCall(user);
            goToRingingActivity(Peldavik.getPeldavikAccount().getAvatar(), user.getAvatarUrl(), Peldavik.getPeldavikAccount().getUsername(), user.getFullname(),user.getPhoneNumber(), user.getPeldavikEmail(), roomId, true);
            presenter.systemEventMessege(user.getPeldavikEmail(),roomId,true,"incoming","callee");
            UserCall call = new UserCall();
            call.setRoomid(roomId);
            call.setEmail(user.getPeldavikEmail());


            LocalStorage.saveUserCall(context, call);
            LocalStorage.saveCallStage(context, "busy");
            LocalStorage.isSaveGroupCall(context, false);
            LocalStorage.saveCalling(context, user.getFullname());
        }else{
            Toast.makeText(context, R.string.text_comming_soon,Toast.LENGTH_SHORT).show();
        }
    }


    private long mLastClickTime = 0;
    /**
     * Lets goToChat open a chat room only on its first click for each dialog instance; later
     * clicks do nothing.
     */
    private boolean firstClick = true;

    @OnClick(R.id.layout_chat)
    public void goToChat() {
        if(firstClick){
            mLastClickTime = SystemClock.elapsedRealtime();
            // Opens the chat with this contact and gives it the main activity class as its parent.
            ChatRoomNavigator.startChatWith(getActivity(), user)
                    .withParentClass(KiwariMasterApp.mainActivityClass)
                    .start();
            firstClick = false;
        }

    }

    @OnClick(R.id.layout_call)
    public void goToCall() {
        // The confirmation dialog is a separate Dialog built from the attach context, so it stays
        // visible after this fragment is dismissed.
        showConfirmCall(false);
        dismiss();
    }

    @OnClick(R.id.layout_video)
    public void goToVideo() {
        showConfirmCall(true);
        dismiss();
    }

    @OnClick(R.id.layout_profile)
    public void goToContactProfile() {

        // Uses request code 24. onActivityResult here only passes the result to the superclass.
        startActivityForResult(ContactProfileActivity.generateIntent(getContext(), user), 24);
        dismiss();
    }

    @OnClick(R.id.iv_photo)
    public void fullViewAvatar() {
        FullscreenActivity fullscreenActivity = new FullscreenActivity();
        startActivity(FullscreenActivity.generateIntent(getContext(), user.getAvatarUrl(),user.getFullname()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Builds a plain untitled confirmation dialog whose logo shows either the video or the call
     * drawable. Confirming runs videoCall or voiceCall for the stored user, skipping the call when
     * the user is null or the click is a rapid repeat, and then closes the dialog. Cancel just
     * closes it.
     */
    private void showConfirmCall(boolean isVideoCall){
        final Dialog ab = new Dialog(context);
        ab.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ab.setContentView(R.layout.dialog_confirm_voip);
        ab.setCancelable(true);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copies the window's current attributes and sets only the width and height to wrap
        // content.
        lp.copyFrom(ab.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        if(isVideoCall){
            ImageView iv = ab.findViewById(R.id.logo_voip);
            iv.setImageResource(R.drawable.video_red_beta);
        }else{
            ImageView iv = ab.findViewById(R.id.logo_voip);
            iv.setImageResource(R.drawable.call_red_beta);
        }

        Button btn_confirm_call = ab.findViewById(R.id.btn_call);
        btn_confirm_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rapid repeat click returns before dismissing, so the dialog stays open.
                if (AndroidUtil.isRapidClicks()) return;
                if(isVideoCall){
                    if(user != null){
                        videoCall(user);
                    }
                }else{
                    if(user != null){
                        voiceCall(user);
                    }
                }
                ab.dismiss();
            }
        });

        TextView tv_cancel = ab.findViewById(R.id.tv_cancel_call);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ab.dismiss();
            }
        });

        ab.show();
        // The copied size attributes are applied once the dialog is showing.
        ab.getWindow().setAttributes(lp);
    }
}
