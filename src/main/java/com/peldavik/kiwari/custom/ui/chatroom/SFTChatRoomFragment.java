/*
 * Chat room screen that adds secure file (SFT) handling on top of the base chat room. Files picked
 * after addSFT go out through SFTQiscustChatPresenter, which also forwards, resends, opens and
 * downloads files. Tapping an SFT comment opens the file if the current account sent it; otherwise
 * it starts an unlock request whose comment is kept for the later OTP download. Unlock broadcasts
 * arrive through a receiver registered in onAttach and unregistered in onDetach, and they drive
 * the agree/disagree dialog or the waiting dialog's state. Runtime permissions and the
 * emoji/sticker popup are also handled here.
 */
package com.peldavik.kiwari.custom.ui.chatroom;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.ui.chatroom.ChatRoomFragment;
import com.peldavik.kiwari.custom.sdk.peldavik.SFTPeldavikComment;
import com.peldavik.kiwari.custom.sdk.peldavik.SFTQiscustChatPresenter;
import com.peldavik.kiwari.custom.ui.adapter.SFTPeldavikChatAdapter;
import com.peldavik.kiwari.custom.ui.chatroom.dialog.JalvevioDialogSFT;
import com.peldavik.kiwari.custom.utils.SFTUtils;
import com.peldavik.kiwari.databinding.DialogWaitingOtpBinding;
import com.peldavik.kiwari.databinding.SftFragmentPeldavikChatBinding;
import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.R;
import com.peldavik.sdk.chat.core.data.model.PeldavikAccount;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.data.model.PeldavikContact;
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil;
import com.peldavik.sdk.ui.adapter.PeldavikChatAdapter;
import com.peldavik.sdk.util.PeldavikPermissionsUtil;
import com.vanniktech.emoji.EmojiEditText;

import id.jalvevio.library.sticker.stickers.JalveVioEmojiPopupFix;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

import sft.service.api.SFTApiService;

/**
 * Implements the presenter's View callbacks, EasyPermissions rationale callbacks and the SFT
 * dialog's Callback, so all three route their results back into this fragment.
 */
public class SFTChatRoomFragment extends ChatRoomFragment implements SFTQiscustChatPresenter.View,
        EasyPermissions.RationaleCallbacks,
        JalvevioDialogSFT.Callback{

    /**
     * newInstance stores the reject flag under this key, and onViewCreated sets the binding's
     * allowSFT to its negation.
     */
    public static final String EXTRA_REJECT_SFT = "EXTRA_REJECT_SFT";
    /**
     * Fetched in onCreate; its email is compared with each comment's sender email in getSubType to
     * tell the user's own SFT files from other people's.
     */
    PeldavikAccount mPeldavikAccount;
    protected Context mContext;
    /**
     * Created in onCreateChatComponents after the base has set up the room, and detached in
     * onDestroyView.
     */
    private SFTQiscustChatPresenter mSftQiscustChatPresenter;
    /**
     * Checked as one group in requestPermissions and requested together under request code 127.
     */
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,

            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Cleared after the first requestPermissions pass that finds a missing permission; from then
     * on, a state where nothing is granted leads to the settings dialog instead of a new request.
     */
    private boolean firstCreated = true;
    private SftFragmentPeldavikChatBinding mBinding;
    /**
     * Set by sendSFTUnlockMessage and passed to downloadFile from submitOTP and from the PIN
     * listener, so an unlock request must come before any OTP is entered.
     */
    private PeldavikComment requestingPeldavikComment;
    private long requestingSFTId;

    /**
     * True only while the file picker was opened through addSFT; onActivityResult uses it to
     * choose between sending an SFT file and the base handling.
     */
    boolean secure = false;
    boolean rejectSFT;
    /**
     * Return values of getSubType; NON_SFT is also its fallback when the payload cannot be read.
     */
    protected static final int NON_SFT = 2;
    protected static final int SFT_ME = 0;
    protected static final int SFT_OTHER = 1;
    /**
     * Registered in onAttach, and it holds a reference back to this fragment so it can drive the
     * dialogs.
     */
    protected SFTRequestUnlockBroadcastReceiver mBroadcastReceiver;

    DialogWaitingOtpBinding mDialogWaitingOtpBinding;
    private PinViewTextChangeListener mPinViewTextChangeListener;
    private BroadcastReceiver mSmsBroadcastReceiver;
    private AlertDialog mAlertDialogOTP;
    private SmsRetrieverClient client;
    private Task<Void> smsTask;
    private JalveVioEmojiPopupFix emojiPopup;

    public SFTChatRoomFragment(){
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SMS Retriever client is bound to the hosting activity, so getActivity() must be
        // non-null by now.
        mPeldavikAccount = Peldavik.getPeldavikAccount();
        client = SmsRetriever.getClient(getActivity());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mAlertDialogOTP != null){
        }
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.view.View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the generated chat binding to the view the base returns, and setFragment lets the
        // layout call methods such as addSFT on this fragment.
        mBinding = DataBindingUtil.bind(view);
        mBinding.setFragment(this);
        return view;
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must be set, as newInstance does; a missing key reads as false, so
        // allowSFT becomes true.
        mBinding.setAllowSFT(!getArguments().getBoolean(EXTRA_REJECT_SFT));

    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void addSFT(){
        // Order matters: addFile clears the secure flag, so the flag is set to true only after the
        // call.
        addFile();
        secure = true;
    }

    @Override
    protected void addFile() {
        // Clears the secure flag for ordinary attachments, so a picker opened here is handled by
        // the base when it returns.
        secure = false;
        super.addFile();
    }

    @Override
    protected void onCreateChatComponents(Bundle savedInstanceState) {
        super.onCreateChatComponents(savedInstanceState);
        // Sending, forwarding and resending go through this presenter. Deleting still goes through
        // the base peldavikChatPresenter.
        mSftQiscustChatPresenter = new SFTQiscustChatPresenter(this, peldavikChatRoom, getActivity());
    }

    @Override
    protected void handleForward() {
        // Forwards only when the base has supplied comments to forward.
        if (forwardComments != null) {
            Log.e("RLOG", "handleForward: TRUE!!!!" );
            // The forward runs on the UI thread after an 800 ms delay instead of at once.
            PeldavikAndroidUtil.runOnUIThread(() -> mSftQiscustChatPresenter.forward(forwardComments), 800);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker request code 234 is sent to SFT only while secure is set; with secure false the
        // same result falls through to the base.
        if (requestCode == 234 && resultCode == Activity.RESULT_OK && secure) {
            if (data == null) {
                showError(getString(R.string.peldavik_chat_error_failed_open_file));
                return;
            }

            // Only the first selected path is sent; for example, if two documents come back, only
            // docPaths.get(0) goes out as an SFT file.
            ArrayList<String> docPaths = data.getStringArrayListExtra("SELECTED_DOCS");
            if (docPaths.size() > 0)
                sendSFTFile(new File(docPaths.get(0)));

        }else if(requestCode==5 && resultCode==Activity.RESULT_OK
                && data !=null ){

            // Request code 5 carries a media comment back to reply to, and only when the
            // extraReply flag is true.
            Boolean replycomment = data.getBooleanExtra("extraReply",false);
            if (replycomment){
                PeldavikComment reply= data.getParcelableExtra("extra_media_comment");
                if(reply!=null) {
                    replyComment(reply);
                }
            }
        }else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void sendSFTFile(File file) {

        // With a reply preview open, its origin comment is stored in repliedComment, the preview
        // is closed, and the file is sent as a reply; otherwise it is sent as a plain file.
        if (replyPreviewView != null) {
            repliedComment = replyPreviewView.getOriginComment();

            replyPreviewView.close();
            mSftQiscustChatPresenter.sendFile(file, peldavikChatRoom, null, repliedComment);
        } else {
            mSftQiscustChatPresenter.sendFile(file, peldavikChatRoom, null);
        }
    }

    @Override
    protected int getResourceLayout() {
        return com.peldavik.kiwari.R.layout.sft_fragment_peldavik_chat;
    }

    /**
     * Stores every argument under the keys the base reads back. shareFiles and shareContacts must
     * be Serializable and forwardComment an ArrayList, or null, or the casts throw
     * ClassCastException.
     */
    public static ChatRoomFragment newInstance(PeldavikChatRoom peldavikChatRoom,
                                               String startingMessage,
                                               List<File> shareFiles,
                                               List<PeldavikContact> shareContacts,
                                               boolean autoSendExtra,
                                               List<PeldavikComment> forwardComment,
                                               PeldavikComment scrollTo,
                                               User user, boolean rejectSFT) {
        ChatRoomFragment fragment = new SFTChatRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("chat_room_data", peldavikChatRoom);
        bundle.putString("extra_starting_message", startingMessage);
        bundle.putSerializable("extra_share_files", (Serializable) shareFiles);
        bundle.putSerializable("extra_share_contacts", (Serializable) shareContacts);
        bundle.putBoolean("extra_auto_send", autoSendExtra);
        bundle.putParcelableArrayList("extra_forward_comments",  (ArrayList<PeldavikComment>) forwardComment);
        bundle.putParcelable("extra_scroll_to_comment", scrollTo);
        bundle.putParcelable("extra_user", user);
        bundle.putBoolean(EXTRA_REJECT_SFT, rejectSFT);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected PeldavikChatAdapter onCreateChatAdapter() {
        // Supplies the SFT-aware adapter, built with the room's group and channel flags.
        return new SFTPeldavikChatAdapter(getActivity(), peldavikChatRoom.isGroup(), peldavikChatRoom.isChannel());
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onItemCommentClick(PeldavikComment peldavikComment) {
        // The base click handling always runs first; the SFT actions below are extra to it.
        super.onItemCommentClick(peldavikComment);
        int subType = getSubType(peldavikComment);
        File file;
        switch (subType){
            case NON_SFT:
                break;
            // Own SFT file: the local copy at content.local_path is opened. A bad payload or open
            // failure is swallowed, so the tap does nothing more.
            case SFT_ME:
                try {
                    JSONObject jsonObject = new JSONObject(peldavikComment.getExtraPayload());
                    file = new File(jsonObject.getJSONObject("content").getString("local_path"));
                    mSftQiscustChatPresenter.openFile(getActivity(), file);
                } catch (Exception e) {

                }
                break;
            // Someone else's SFT file: its id and name start an unlock request.
            case SFT_OTHER:
                SFTUtils.SFTFile sftFile = SFTUtils.getSftFile(peldavikComment);
                sendSFTUnlockMessage(
                        sftFile.getId(),
                        sftFile.getName()
                );

                break;
        }
    }

    /**
     * Returns SFT_ME when the payload's type is "sft" and the sender email matches the account,
     * SFT_OTHER when it is "sft" from anyone else, and NON_SFT otherwise. For example,
     * {"type":"sft"} from another email gives SFT_OTHER. A payload that is not JSON is caught and
     * gives NON_SFT.
     */
    private int getSubType(PeldavikComment peldavikComment) {
        int subType = NON_SFT;
        try {
            JSONObject jsonObject = new JSONObject(peldavikComment.getExtraPayload());
            if (jsonObject.has("type") && jsonObject.getString("type").equals("sft")) {
                if (peldavikComment.getSenderEmail().equals(mPeldavikAccount.getEmail())) {
                    subType = SFT_ME;
                } else {
                    subType = SFT_OTHER;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return subType;
    }

    public void sendSFTUnlockMessage(long id, String name) {
        if(user!= null) {
            long currentTime = System.currentTimeMillis();
            long lastOtpSftSent = user.getLastOTPSFTSent();
        }
        // The request comment and file id are kept in fields so a later OTP can download this
        // file.
        requestingPeldavikComment = SFTPeldavikComment.generateRequestUnlockSFT(id,
                                peldavikChatRoom.getId(),
                                name);
        requestingSFTId = id;

        // The dialog gets the user, the presenter, the request comment and this fragment as its
        // Callback, which reports back through submitOTP.
        JalvevioDialogSFT dialogSFT = new JalvevioDialogSFT(getActivity());
        dialogSFT.init(getActivity(),  this, user, mSftQiscustChatPresenter, requestingPeldavikComment);

    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {
        // Declining the rationale closes the hosting activity.
        getActivity().finish();
    }

    @Override
    public void onAttach(Context context) {
        // The context is kept so onDetach can unregister with the same context.
        mContext = context;
        mBroadcastReceiver = new SFTRequestUnlockBroadcastReceiver(this);
        // Listens for the action package name + ".sft.unlock_file" and is registered as not
        // exported, so only broadcasts from inside the app reach it.
        mContext.registerReceiver(mBroadcastReceiver,
                new IntentFilter(context.getPackageName()+".sft.unlock_file"),
                Context.RECEIVER_NOT_EXPORTED);


        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        // Pairs with the registration in onAttach; each attach registers a new receiver and each
        // detach removes it.
        mContext.unregisterReceiver(mBroadcastReceiver);
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Guarded because the presenter exists only after onCreateChatComponents has run.
        if(mSftQiscustChatPresenter != null) {
            mSftQiscustChatPresenter.detachView();
        }
    }

    /**
     * Static so it holds no implicit fragment reference; the no-argument constructor leaves
     * mFragment null, so only the fragment constructor suits the dispatch below.
     */
    public static class SFTRequestUnlockBroadcastReceiver extends BroadcastReceiver {

        /**
         * Together these suppress repeated broadcasts: while a dialog is open, a broadcast for the
         * same file id is ignored.
         */
        long lastFileId;
        private AlertDialog unlockAlertDialog;
        SFTChatRoomFragment mFragment;

        public SFTRequestUnlockBroadcastReceiver() {
        }

        public SFTRequestUnlockBroadcastReceiver(SFTChatRoomFragment fragment) {
            mFragment = fragment;
        }

        public SFTRequestUnlockBroadcastReceiver(long lastFileId, AlertDialog unlockAlertDialog, SFTChatRoomFragment fragment) {
            this.lastFileId = lastFileId;
            this.unlockAlertDialog = unlockAlertDialog;
            mFragment = fragment;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String fileName = intent.getStringExtra("extra_file_name");
            String myNumber = intent.getStringExtra("extra_my_number");
            String myName = intent.getStringExtra("extra_my_name");
            // A broadcast without a file id reads as -1.
            long fileId = intent.getLongExtra("extra_sft_id", -1);
            String senderNumber = intent.getStringExtra("extra_from");
            String state = intent.getStringExtra("extra_state");

            // Ignore repeated broadcasts for the file whose dialog is already open
            if (unlockAlertDialog == null || lastFileId != fileId){
                // A broadcast with no file name is treated as a rejection, whatever its state.
                if (fileName == null ){
                    mFragment.setStateDialogToRejecting();
                } else if (state.equals("requesting")) {
                    // A "requesting" state opens the agree/disagree dialog for the file.
                    mFragment.showDialogUnlockFile(fileName, myNumber, fileId, myNumber, senderNumber, myName);
                } else if (state.equals("rejecting")){
                    mFragment.setStateDialogToRejecting();
                }else if (state.equals("accepting")){
                    mFragment.setStateDialogToAccepting();
                }
            }

            // Updated even for ignored broadcasts, so the id always reflects the latest broadcast.
            lastFileId = fileId;
        }
    }

    /**
     * Updates the waiting dialog only when its binding exists.
     */
    private void setStateDialogToRejecting() {
        if(mDialogWaitingOtpBinding != null) {
            mDialogWaitingOtpBinding.setState("rejecting");
        }
    }

    private void setStateDialogToAccepting() {
        if(mAlertDialogOTP != null) {
            mDialogWaitingOtpBinding.setState("accepting");
        }
    }

    private void showDialogUnlockFile(
            String fileName, String myNumber, long id, String from, String firstNumber, String myName) {
        // Stored on the receiver so repeated broadcasts for this file are skipped while the dialog
        // is open.
        mBroadcastReceiver.unlockAlertDialog = new AlertDialog.Builder(mContext)
                .setMessage(
                        getString(com.peldavik.kiwari.R.string.txt_request_unlock_sft,myName, fileName)
                )
                .setPositiveButton(com.peldavik.kiwari.R.string.txt_agree, (dialog, which) -> {
                    // Agree: a positive response comment is built and sent with an ACCEPT status
                    // update for the file id.
                    long roomId = peldavikChatRoom.getId();
                    PeldavikComment peldavikComment =
                            SFTPeldavikComment.generateResponseUnlockSFT(fileName, myNumber, id, from, true, roomId);
                    mSftQiscustChatPresenter.updateStatus(id,
                            from,
                            SFTApiService.FILE_STATUS.ACCEPT,
                            peldavikComment);

                    dialog.dismiss();
                    mBroadcastReceiver.unlockAlertDialog = null;
                })
                .setCancelable(false)
                .setNegativeButton(com.peldavik.kiwari.R.string.txt_disagree, (dialog, which) -> {
                    // Disagree: a negative response comment is sent as a plain message, with no
                    // status update.
                    dialog.dismiss();
                    long roomId = peldavikChatRoom.getId();
                    PeldavikComment peldavikComment =
                            SFTPeldavikComment.generateResponseUnlockSFT(fileName, myNumber, id, from, false, roomId);
                    mSftQiscustChatPresenter.sendRequestUnlockSFT(peldavikComment);
                    mBroadcastReceiver.unlockAlertDialog = null;
                }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Each way of closing the dialog clears the reference, so the next broadcast for
                // the same file can open a new dialog.
                mBroadcastReceiver.unlockAlertDialog = null;
            }
        })
                .setCancelable(false)
                .show();
    }

    /**
     * With the OTP dialog open, the code is written into the PIN view so the text listener starts
     * the download. Otherwise the code goes straight to downloadFile with no binding.
     */
    @Override
    public void submitOTP(String otp) {
        if(mAlertDialogOTP != null) {
            mPinViewTextChangeListener.mBinding.pinView.setText(otp);
        }else {
            mSftQiscustChatPresenter.downloadFile(getContext(), requestingPeldavikComment,otp, null, mAlertDialogOTP);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // The base handles the result first, then the presenter gets the same result.
        mSftQiscustChatPresenter.onPermissionsGranted(requestCode, perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes raw results to EasyPermissions, which reports back through onPermissionsGranted
        // and onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Watches the OTP PIN field of one dialog; the binding and dialog are captured at
     * construction.
     */
    class PinViewTextChangeListener  implements TextWatcher {

        DialogWaitingOtpBinding mBinding;
        AlertDialog mAlertDialog;

        public PinViewTextChangeListener(DialogWaitingOtpBinding binding, AlertDialog alertDialog) {
            mBinding  = binding;
            mAlertDialog = alertDialog;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // A 4-character PIN starts the download of the requested file with that code.
            if(mBinding.pinView.getText().length() == 4) {
                mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                mSftQiscustChatPresenter.downloadFile(getContext(), requestingPeldavikComment,mBinding.pinView.getText().toString(),mBinding, mAlertDialogOTP);
            }

            // Leaves the positive button enabled exactly when the PIN has 4 characters; for
            // example, 3 characters disable it.
            mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(mBinding.pinView.getText().length() == 4);
        }
    }

    @Override
    public void showProgress() {
        // Swallows failures, such as the binding not yet being bound, so the presenter can call
        // this at any time.
        try {
            mBinding.progressBar.setVisibility(android.view.View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgress() {
        try {
            mBinding.progressBar.setVisibility(android.view.View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccessClearChat() {
        super.onSuccessClearChat();
        // Clearing the chat also hides the progress bar that was shown for it.
        hideProgress();
    }

    @Override
    protected void showFailedCommentDialog(PeldavikComment peldavikComment) {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.peldavik_failed_send_message_dialog_title)
                .setItems(new CharSequence[]{getString(R.string.peldavik_resend), getString(R.string.peldavik_delete)},
                        (dialog, which) -> {
                            // Choice 0 resends through the SFT presenter; any other choice deletes
                            // through the base presenter.
                            if (which == 0) {
                                mSftQiscustChatPresenter.resendComment(peldavikComment, peldavikChatRoom);
                            } else {
                                peldavikChatPresenter.deleteComment(peldavikComment);
                            }
                        })
                .setCancelable(true)
                .create()
                .show();
    }

    @Override
    protected void requestPermissions() {

        // Skipped when detached or when the chat config turns off permission requests.
        if (getContext() == null) {
            return;
        }

        if (!Peldavik.getChatConfig().isEnableRequestPermission()) {
            return;
        }

        if (!PeldavikPermissionsUtil.hasPermissions(getActivity(), PERMISSIONS)) {
            boolean denyPermission = false,
                    grantedPermission = false;
            // checkSelfPermission gives either GRANTED or DENIED, so each permission sets exactly
            // one of the two flags.
            for (String permission : PERMISSIONS) {
                if (ContextCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_DENIED) {
                    if (!denyPermission)
                        denyPermission = true;
                } else if (ContextCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_GRANTED) {
                    if (!grantedPermission)
                        grantedPermission = true;
                }
            }

            // Nothing granted on a pass after the first leads to a dialog that opens the app's
            // settings and finishes the activity.
            if (!grantedPermission && denyPermission && !firstCreated) {
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.peldavik_info)
                        .setMessage(com.peldavik.kiwari.R.string.peldavik_no_permission_granted)
                        .setCancelable(false)
                        .setPositiveButton(com.peldavik.kiwari.R.string.peldavik_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (getContext() != null) {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.fromParts("package", getContext().getPackageName(), null));
                                    startActivity(intent);
                                    getActivity().finish();
                                }
                            }
                        })
                        .create()
                        .show();
            } else if ((!grantedPermission && denyPermission) || ((grantedPermission && denyPermission) || (!grantedPermission && denyPermission && firstCreated))) {
                EasyPermissions.requestPermissions(this,
                        getString(R.string.peldavik_permission_request_title),
                        127, PERMISSIONS);
            }
            // Cleared only when some permission was missing, so a fully granted first pass leaves
            // the flag set.
            firstCreated = false;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        // Points the user to the app's settings page but, unlike the dialog in requestPermissions,
        // leaves the activity open.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.peldavik_info)
                .setMessage(com.peldavik.kiwari.R.string.peldavik_permission_request_title)
                .setCancelable(false)
                .setPositiveButton(com.peldavik.kiwari.R.string.peldavik_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                        startActivity(intent);
                    }
                })
                .create()
                .show();
    }

    @Override
    public void setCommentToRequestingState(PeldavikComment peldavikComment) {

    }

    @Override
    protected void onItemCommentLongClick(PeldavikComment peldavikComment) {
        // SFT custom comments and stickers toggle selection instead of the base long-click menu. A
        // custom payload with no "type" throws JSONException, which is caught, so neither action
        // runs.
        if (peldavikComment.getType() == PeldavikComment.Type.CUSTOM
                && SFTUtils.isSFTPayloadType(peldavikComment.getExtraPayload())) {
            toggleSelectComment(peldavikComment);
        } else if (peldavikComment.getRawType()!=null && peldavikComment.getRawType().equals("custom")) {
            try {
                JSONObject jsonObject = new JSONObject(peldavikComment.getExtraPayload());

                if (jsonObject.getString("type").equals("sticker")) {
                    toggleSelectComment(peldavikComment);
                } else {
                    super.onItemCommentLongClick(peldavikComment);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            super.onItemCommentLongClick(peldavikComment);
        }
    }


    /**
     * Needs emojiPopup to have been built by setupEmojiPopup, and also closes the attachment
     * panel.
     */
    @Override
    protected void toggleEmoji() {

        if (emojiPopup.isShowing()){
        }
        emojiPopup.toggle(mBinding.fieldMessage);
        hideAttachmentPanel();
    }

    @Override
    protected void dismissEmoji() {
        // Null-checked because the popup exists only when setupEmojiPopup built it.
        if (emojiPopup != null) {
            if (emojiPopup.isShowing()) {
                emojiPopup.dismiss();
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void focusEditText() {
        super.focusEditText();
    }

    @Override
    protected void setupEmojiPopup() {
        // The popup is built only for an EmojiEditText with a toggle button. Its listeners swap
        // the button between keyboard and emoji icons, a closing soft keyboard dismisses it, and a
        // picked sticker is sent to this room.
        if (messageEditText instanceof EmojiEditText) {
            if (toggleEmojiButton !=null) {
                emojiPopup = JalveVioEmojiPopupFix.Builder.fromRootView(rootView)
                        .setOnSoftKeyboardCloseListener(this::dismissEmoji)
                        .setOnEmojiPopupShownListener(() -> {
                            toggleEmojiButton.setImageResource(chatConfig.getShowKeyboardIcon());
                        })
                        .setOnEmojiPopupDismissListener(() -> {
                            toggleEmojiButton.setImageResource(chatConfig.getShowEmojiIcon());
                        }).build((EmojiEditText) messageEditText, getFragmentManager(),
                                sticker -> sendSticker(sticker, peldavikChatRoom));
            }
        }
    }

    @Override
    protected void hideAttachmentPanel() {
        // Closes the emoji popup before the base hides the panel, so the two are not left open
        // together; this needs the popup to exist.
        if (emojiPopup.isShowing()) {
            emojiPopup.dismiss();
        }

        super.hideAttachmentPanel();

    }

    @Override
    public void onStop() {
        // The popup is dismissed before the fragment stops.
        if (emojiPopup !=null) {
            emojiPopup.dismiss();
        }
        super.onStop();
    }


    @Override
    protected void safeToggleEmoji() {
        // Only passes through to toggleEmoji while the popup is showing; when the popup is null or
        // hidden it does nothing.
        if (emojiPopup !=null) {
            if (emojiPopup.isShowing()) {
                toggleEmoji();
            }
        }
    }

}
