/*
 * Lets the user pick a chat room or a user as the destination for content that another app sent
 * with ACTION_SEND or ACTION_SEND_MULTIPLE. onCreate sends a logged-out user to sign-in. It then
 * binds the views, attaches a SharePresenter, turns the incoming intent into shared text, files or
 * vCard contacts, and wires up the search box. onStart builds a fresh adapter and asks the
 * presenter for chat rooms, which come back through showShareableObjects. Tapping an item stores
 * the choice and opens that chat with the shared payload. If files are shared and file permission
 * is missing, permission is requested first, and onPermissionsGranted reopens the stored choice.
 */
package com.peldavik.kiwari.appmaster.ui.share;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.peldavik.kiwari.appmaster.KiwariMasterApp;
import com.peldavik.kiwari.appmaster.model.DataManager;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.local.RealmHelper;
import com.peldavik.kiwari.appmaster.model.pojo.Chatroom;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.model.remote.RetrofitService;
import com.peldavik.kiwari.appmaster.ui.main.MainTabbedActivity;
import com.peldavik.kiwari.appmaster.util.AndroidUtil;
import com.peldavik.kiwari.appmaster.util.ChatRoomNavigator;
import com.peldavik.kiwari.appmaster.util.FileUtil;
import com.peldavik.qisme.appmaster.R;
import com.peldavik.qisme.auth.ui.auth.QismeAuthActivity;
import com.peldavik.sdk.chat.core.data.model.PeldavikContact;
import com.peldavik.sdk.ui.fragment.PeldavikBaseChatFragment;
import com.peldavik.sdk.util.MessageUtils;
import com.peldavik.sdk.util.PeldavikPermissionsUtil;

import ezvcard.Ezvcard;
import ezvcard.VCard;
import ezvcard.property.Telephone;

import io.realm.RealmObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

public class ShareActivity extends AppCompatActivity implements ShareMvpView,
        PeldavikPermissionsUtil.PermissionCallbacks {

    @BindView(R.id.root_view)
    ViewGroup rootView;

    @BindView(R.id.rv_chatrooms)
    RecyclerView rvChatrooms;

    @BindView(R.id.etSearch)
    EditText etSearch;

    @BindView(R.id.ivClear)
    ImageView ivClear;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.rlNoResults)
    RelativeLayout rlNoResults;
    @BindView(R.id.tvNoResults)
    TextView tvNoResults;

    /**
     * The adapter is created in onStart, not in onCreate, and is replaced on every start. The
     * search watcher always works on whichever instance is current.
     */
    ShareAdapter adapter;

    private SharePresenter presenter;

    private ProgressDialog progressDialog;

    /**
     * Filled once by handleIntent. Both lists are non-null after that call. extraShareText stays
     * null unless a single text/plain item was shared.
     */
    private List<PeldavikContact> extraShareContacts;
    private String extraShareText;
    private List<Uri> extraShareFiles;
    /**
     * The last tapped chat room or user. onPermissionsGranted uses these to retry the same
     * destination once file permission is granted.
     */
    private Chatroom chatroom;
    private User user;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // A logged-out user gets the sign-in activity, started with flags that clear the task, and
        // this activity is finished.
        if (!PreferencesHelper.getInstance().getLoggedInStatus()) {
            showSignInAcitivty();
            finish();
        }
        // The layout must be set before ButterKnife.bind, and initView needs the bound etSearch,
        // so these calls must stay in this order.
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        initPresenter();
        handleIntent();
        initView();
    }
    private void initView(){

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence characterSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence characterSequence, int start, int before, int count) {
                // The adapter filters by the lowercased query and then redraws. doSmth then reads
                // the filtered item count, so the filter must be applied before it.
                adapter.getFilterByName(characterSequence.toString().toLowerCase());
                adapter.notifyDataSetChanged();

                doSmth(characterSequence.toString().toLowerCase());


            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        // Only a key event for Enter hides the keyboard. IME actions arrive with a null event and
        // are ignored. Returning false lets the default editor-action handling still run.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                AndroidUtil.hideKeyboard(this, v);
            }
            return false;
        });

    }
    /**
     * Shows the no-results panel with the query in its message when the adapter holds zero items,
     * and hides it otherwise. For example, typing "zz" with no match gives a count of 0, so the
     * panel becomes visible with text built from "zz".
     */
    final void doSmth(String query){
        int modelSize = adapter.getItemCount();
        tvNoResults.setText(getString(R.string.txt_no_results, query));
        rlNoResults.setVisibility(modelSize== 0? View.VISIBLE: View.GONE);
    }

    private void handleIntent() {
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // Both lists start empty rather than null, so the isEmpty checks in gotoChatroom are safe
        // even when the intent carried nothing usable.
        extraShareFiles = new ArrayList<>();
        extraShareContacts = new ArrayList<>();

        // A single share is read according to its MIME type. text/plain fills extraShareText,
        // text/x-vcard fills extraShareContacts, and any other type with a stream becomes one
        // shared file.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                extraShareText = intent.getStringExtra(Intent.EXTRA_TEXT);
            } else if ("text/x-vcard".equals(type)) {
                if (intent.getParcelableExtra(Intent.EXTRA_STREAM) == null) {
                    return;
                }
                try {
                    // Every card in the stream is parsed. Each telephone number becomes its own
                    // contact under the card's formatted name, so a card with two numbers yields
                    // two contacts. Any exception is printed and stops parsing, but contacts added
                    // before the failure are kept.
                    List<VCard> vCards = Ezvcard.parse(
                            FileUtil.shareFrom(Uri.parse(((Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM)).toString()))).all();
                    for (Iterator e = vCards.iterator(); e.hasNext(); ) {
                        ezvcard.VCard vca = (ezvcard.VCard) e.next();
                        String body = vca.getFormattedName().getValue();
                        for (Iterator e2 = vca.getTelephoneNumbers().iterator(); e2.hasNext(); ) {
                            Telephone tel = (Telephone) e2.next();
                            Timber.d(body + " " + tel.getTypes() + " : " + tel.getText());
                            extraShareContacts.add(new PeldavikContact(body, tel.getText(), "phone"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (intent.getParcelableExtra(Intent.EXTRA_STREAM) != null) {
                // The single file is checked against the size limit. An oversized file is removed,
                // and the method returns at once, so the loop never continues over the list it
                // just changed. If reading the file throws IOException, the error is printed and
                // the file stays in the list.
                extraShareFiles.add((Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM));
                for (Uri uri : extraShareFiles) {
                    try {
                        if (showMaxFile(FileUtil.shareFrom(uri))) {
                            extraShareFiles.remove(uri);
                            return;
                        }
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null && !"text/plain".equals(type)) {
            if ("text/x-vcard".equals(type)) {
                ArrayList<Uri> vCardUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                if (vCardUris == null) {
                    return;
                }
                try {
                    for (Uri vCardUri : vCardUris) {
                        List<VCard> vCards = Ezvcard.parse(FileUtil.shareFrom(vCardUri)).all();
                        for (Iterator it = vCards.iterator(); it.hasNext(); ) {
                            ezvcard.VCard vca = (ezvcard.VCard) it.next();
                            String body = vca.getFormattedName().getValue();
                            for (Iterator e2 = vca.getTelephoneNumbers().iterator(); e2.hasNext(); ) {
                                Telephone tel = (Telephone) e2.next();
                                Timber.d(body + " " + tel.getTypes() + " : " + tel.getText());
                                extraShareContacts.add(new PeldavikContact(body, tel.getText(), "phone"));
                            }
                        }
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            } else if (intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM) != null) {
                // The intent's URI list replaces the empty list. Only the first oversized file is
                // removed, and handling stops there, so later files are not checked.
                extraShareFiles = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                for (Uri uri : extraShareFiles) {
                    try {
                        if (showMaxFile(FileUtil.shareFrom(uri))) {
                            extraShareFiles.remove(uri);
                            return;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Returns true and shows a snackbar when the file's size in whole mebibytes exceeds 25.
     * Integer division truncates, so a file of 26 MiB (27262976 bytes) gives 26 and is rejected,
     * while a file of 25.9 MiB gives 25 and passes.
     */
    private Boolean showMaxFile(File file) {

        if (file.length() / 1048576 > 25) {
            String type = "berkas";
            String fileType = MessageUtils.getFileType(file.getName());
            char typeIndex = 65535;

            // The switch on the hash code is confirmed with equals, so only the exact strings
            // "image" and "video" select index 0 or 1. Any other type keeps 65535, and the label
            // stays "berkas".
            switch (fileType.hashCode()) {
                case 100313435:
                    if (fileType.equals("image")) {
                        typeIndex = 0;
                        break;
                    }
                    break;
                case 112202875:
                    if (fileType.equals("video")) {
                        typeIndex = 1;
                        break;
                    }
                    break;
            }

            switch (typeIndex) {
                case 0:
                    type = "image";
                    break;
                case 1:
                    type = "video";
                    break;
            }

            // The chosen label is inserted into the max-upload message.
            Snackbar.make(rootView, getString(R.string.message_max_upload, type), Snackbar.LENGTH_LONG).show();

            return true;
        }
        return false;
    }


    private void gotoMainTab() {
        startActivity(new Intent(getBaseContext(), MainTabbedActivity.class));
        finish();
    }

    /**
     * The DataManager is built from shared singleton helpers. Attaching this view routes the
     * presenter's callbacks, such as showLoading and showShareableObjects, to this activity until
     * onDestroy detaches it.
     */
    private void initPresenter() {
        DataManager dataManager = new DataManager(RetrofitService.Creator.getInstance(), PreferencesHelper.getInstance(), RealmHelper.getInstance());
        presenter = new SharePresenter(dataManager);
        presenter.attachView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new layout manager and adapter are set up on every start, so the list is fetched again
        // each time the activity returns to the foreground.
        LinearLayoutManager recentLayoutMgr = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvChatrooms.setLayoutManager(recentLayoutMgr);
        adapter = new ShareAdapter(this);
        rvChatrooms.setAdapter(adapter);
        presenter.getChatrooms();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * An empty result leaves the list unchanged. The no-results panel is updated only by the
     * search watcher.
     */
    @Override
    public void showEmptyShareableObjects() {

    }

    @Override
    public void showShareableObjects(List<RealmObject> shareableObjects) {
        // The presenter's result replaces the adapter's filtered items, and the whole list is then
        // redrawn.
        adapter.setShareableObjectsFiltered(shareableObjects);
        adapter.notifyDataSetChanged();
    }

    /**
     * Creates one progress dialog on first use and reuses it on later calls.
     */
    @Override
    public void showLoading() {
        if (progressDialog != null) {
            progressDialog.show();
        } else {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.txt_pd_please_wait));
            progressDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Remembers the chosen chat room so onPermissionsGranted can retry it, then opens it. The User
     * overload below does the same for a user.
     */
    public void onItemClicked(Chatroom selectedChatroom) {
        chatroom = selectedChatroom;
        gotoChatroom(chatroom);
    }

    public void onItemClicked(User selectedUser) {
        user = selectedUser;
        gotoChatroom(user);
    }

    /**
     * Opens the chat room with all shared extras. The file permission check runs only when files
     * are shared. If permission is missing, it is requested with code 132 and the method returns
     * without opening anything. Each URI is turned into a File through FileUtil.shareFrom. An
     * IOException is printed, and no chat opens. Auto-send is enabled only when vCard contacts
     * were parsed.
     */
    private void gotoChatroom(Chatroom chatroom) {
        try {
            List<File> files = new ArrayList<>();
            if (!extraShareFiles.isEmpty()) {
                if (!PeldavikPermissionsUtil.hasPermissions(this, PeldavikBaseChatFragment.FILE_PERMISSION)) {
                    PeldavikPermissionsUtil.requestPermissions(this,
                            getString(com.peldavik.sdk.R.string.peldavik_permission_request_title), 132, PeldavikBaseChatFragment.FILE_PERMISSION);
                    return;
                }
                for (Uri uri : extraShareFiles) {
                    files.add(FileUtil.shareFrom(uri));
                }
            }
            ChatRoomNavigator.openChatRoom(this, chatroom)
                    .withShareText(extraShareText)
                    .withShareFiles(files)
                    .withShareContacts(extraShareContacts)
                    .withParentClass(KiwariMasterApp.mainActivityClass)
                    .setAutoSendExtra(!extraShareContacts.isEmpty())
                    .start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does the same as the chat-room variant, but starts a chat with the chosen user through
     * startChatWith.
     */
    private void gotoChatroom(User user) {
        try {
            List<File> files = new ArrayList<>();
            if (!extraShareFiles.isEmpty()) {
                if (!PeldavikPermissionsUtil.hasPermissions(this, PeldavikBaseChatFragment.FILE_PERMISSION)) {
                    PeldavikPermissionsUtil.requestPermissions(this,
                            getString(com.peldavik.sdk.R.string.peldavik_permission_request_title), 132, PeldavikBaseChatFragment.FILE_PERMISSION);
                    return;
                }
                for (Uri uri : extraShareFiles) {
                    files.add(FileUtil.shareFrom(uri));
                }
            }
            ChatRoomNavigator.startChatWith(this, user)
                    .withShareText(extraShareText)
                    .withShareFiles(files)
                    .withShareContacts(extraShareContacts)
                    .withParentClass(KiwariMasterApp.mainActivityClass)
                    .setAutoSendExtra(!extraShareContacts.isEmpty())
                    .start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.ivBack)
    public void setBack() {
        finish();
    }

    @OnClick(R.id.ivClear)
    public void setClear() {
        // Setting null text clears the box. The text watcher then runs with an empty query, which
        // resets the filter and the no-results panel.
        etSearch.setText(null);
        etSearch.setText(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the result to the permissions helper, which calls back onPermissionsGranted or
        // onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to PeldavikPermissionsUtil
        PeldavikPermissionsUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Reacts to request codes 130 or 132; this class itself requests with 132. Each stored
        // destination that is non-null is opened again.
        if (requestCode == 130 || requestCode == 132) {
            if (chatroom != null) {
                gotoChatroom(chatroom);
            }
            if (user != null) {
                gotoChatroom(user);
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // First lets the helper handle permissions denied with never-ask-again. Then it shows a
        // dialog that cannot be cancelled, whose OK button opens this app's page in the system
        // settings.
        PeldavikPermissionsUtil.checkDeniedPermissionsNeverAskAgain(this,
                getString(com.peldavik.sdk.R.string.peldavik_permission_message),
                com.peldavik.sdk.R.string.peldavik_grant, com.peldavik.sdk.R.string.peldavik_denny,
                perms);

        new AlertDialog.Builder(this)
                .setTitle(com.peldavik.sdk.R.string.peldavik_info)
                .setMessage(com.peldavik.sdk.R.string.peldavik_permission_request_title)
                .setCancelable(false)
                .setPositiveButton(com.peldavik.sdk.R.string.peldavik_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Go to app settings when permission denied
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                }).create().show();
    }

    private void showSignInAcitivty() {
        Intent intent = new Intent(this, QismeAuthActivity.class);
        // NEW_TASK together with CLEAR_TASK makes the sign-in screen replace the whole task, so
        // Back cannot return to this activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
