/*
 * Shows a room's media, links and documents as three swappable tabs, passing itself to each
 * fragment as the MediaActivityCallback so the fragment can report selected item ids. A non-empty
 * selection swaps the main toolbar for a selection toolbar that shows the count. The delete icon
 * then opens a dialog, which sends the comma-joined ids to FileManagerApi.deleteFile with a soft
 * or hard method. Search text changes are broadcast as SearchEvent objects on the default
 * EventBus. Back first leaves selection mode and closes the activity only when no selection is
 * active.
 */
package com.jalvodex.id.jalvevio.view;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalvodex.id.jalvevio.R;
import com.jalvodex.id.jalvevio.model.eventbus.SearchEvent;
import com.jalvodex.id.jalvevio.model.media.ModelMedia;
import com.jalvodex.id.jalvevio.mvvm.api.FileManagerApi;
import com.jalvodex.id.jalvevio.view.berkas.BerkasFragment;
import com.jalvodex.id.jalvevio.view.link.LinkFragment;
import com.jalvodex.id.jalvevio.view.media.MediaFragment;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MediaActivity extends AppCompatActivity implements View.OnClickListener, MediaActivityCallback {
    /**
     * Intent key for the room id; onCreate reads it as a long, with -1 standing for a missing
     * value.
     */
    public static final String EXTRA_ROOM_ID = "EXTRA_ROOM_ID";
    private ImageView deleteBtn, forwardBtn, backAppBar;
    private Button btnMedia, btnLink, btnBerkas;
    private TextView txtTitle,txtSelectedItem;
    /**
     * Fragment last passed to replaceFragment; refreshFragment casts it according to
     * selectedMedia, so the two must always change together.
     */
    private Fragment fragment;
    private SearchView searchView;
    /**
     * Which tab is showing; each tab handler sets it before swapping in that tab's fragment.
     */
    private SelectedMedia selectedMedia;
    private View toolbarMain,toolbarSelect;
    private ImageView imgBackSelect;
    private MediaActivityCallback mediaActivityCallback;
    /**
     * Delete mode chosen in the dialog: empty means soft, "hard" means the checkbox is ticked.
     */
    private String method="";
    private long roomId;
    /**
     * True while the selection toolbar is shown; onBackPressed uses it to decide between clearing
     * the selection and leaving.
     */
    private boolean isSelectActive = false;
    /**
     * Ids last reported through getSelectedItem; that method stores the caller's list object
     * itself, and refreshItem empties it.
     */
    private ArrayList<Long> itemSelected = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roomId = getIntent().getLongExtra(EXTRA_ROOM_ID, -1);
        if (roomId == -1)
            finish();

        setContentView(R.layout.activity_media);

        // Makes sure JalveVio/Media exists under the app's external Documents directory before any
        // tab loads.
        createDirectory();
        // Kept so the tab lambdas below can pass the activity into each fragment's newInstance.
        mediaActivityCallback = this;
        searchView = findViewById(R.id.searchView);
        backAppBar = findViewById(R.id.backAppBar);
        imgBackSelect = findViewById(R.id.ic_back);
        deleteBtn = findViewById(R.id.imgDelete);
        forwardBtn = findViewById(R.id.imgForward);
        btnMedia = findViewById(R.id.btnMedia);
        btnLink = findViewById(R.id.btnLink);
        btnBerkas = findViewById(R.id.btnBerkas);
        toolbarMain = findViewById(R.id.component_toolbar_main);
        toolbarSelect = findViewById(R.id.component_toolbar_select);
        txtSelectedItem = findViewById(R.id.txtSelectedItem);
        txtTitle  = findViewById(R.id.txtTitle);
        txtTitle.setText("Media");
        selectedMedia = SelectedMedia.media;
        deleteBtn.setOnClickListener(this);
        forwardBtn.setOnClickListener(this);
        searchView.setQueryHint("Cari disini");

        // Every keystroke posts a SearchEvent with the current text, including an empty string
        // when the field is cleared; submit returns false, which leaves submission to the
        // SearchView's default handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                Log.e("XLOG"," TCHANGE " + s);
                EventBus.getDefault().post(new SearchEvent(s));
                return true;
            }
        });

        // Opening search hides the back icon and title and lets the field take the full width.
        searchView.setOnSearchClickListener(v -> setActiveSearch());
        // setDeactiveSearch hides the search view, so the link and document tabs make it visible
        // again while the media tab leaves it hidden; returning false keeps the default close
        // behaviour.
        searchView.setOnCloseListener(() -> {
            setDeactiveSearch();
            if(fragment!=null){
                if ((fragment instanceof LinkFragment)||(fragment instanceof BerkasFragment)){
                    searchView.setVisibility(View.VISIBLE);
                }
            }
            return false;
        });
        backAppBar.setOnClickListener(v -> onBackPressed());
        imgBackSelect.setOnClickListener(v -> onBackPressed());
        // Each tab handler first closes search and selection mode. It then records the tab in
        // selectedMedia before replaceFragment, so refreshFragment casts to the right class. The
        // link and document handlers make the search view visible; this one leaves it hidden.
        btnMedia.setOnClickListener(v -> {
            setDeactiveSearch();
            selectedMedia = SelectedMedia.media;
            setChange(btnMedia, R.drawable.bg_selected_button, R.color.colorTextBtnSelected);
            setChange(btnLink, R.drawable.bg_unselected_button, R.color.colorTextBtnUnSelected);
            setChange(btnBerkas, R.drawable.bg_unselected_button, R.color.colorTextBtnUnSelected);
            replaceFragment(MediaFragment.newInstance(roomId, mediaActivityCallback));
        });
        btnLink.setOnClickListener(v -> {
            setDeactiveSearch();
            searchView.setVisibility(View.VISIBLE);
            selectedMedia = SelectedMedia.link;
            setChange(btnMedia, R.drawable.bg_unselected_button, R.color.colorTextBtnUnSelected);
            setChange(btnLink, R.drawable.bg_selected_button, R.color.colorTextBtnSelected);
            setChange(btnBerkas, R.drawable.bg_unselected_button, R.color.colorTextBtnUnSelected);
            replaceFragment(LinkFragment.newInstance(roomId, mediaActivityCallback));

        });
        btnBerkas.setOnClickListener(v -> {
            setDeactiveSearch();
            searchView.setVisibility(View.VISIBLE);
            selectedMedia = SelectedMedia.doc;
            setChange(btnMedia, R.drawable.bg_unselected_button, R.color.colorTextBtnUnSelected);
            setChange(btnLink, R.drawable.bg_unselected_button, R.color.colorTextBtnUnSelected);
            setChange(btnBerkas, R.drawable.bg_selected_button, R.color.colorTextBtnSelected);
            replaceFragment(BerkasFragment.newInstance(roomId, mediaActivityCallback));
        });
        // Starts on the media tab, which matches the initial selectedMedia value.
        replaceFragment(MediaFragment.newInstance(roomId, mediaActivityCallback));
    }

    private void setActiveSearch() {
        backAppBar.setVisibility(View.GONE);
        txtTitle.setVisibility(View.GONE);
        searchView.setMaxWidth(Integer.MAX_VALUE);

    }

    /**
     * Besides restoring the title bar and collapsing and hiding the search field, this leaves
     * selection mode through getActivitySelect(false), but leaves itemSelected as it is.
     */
    private void setDeactiveSearch() {
        backAppBar.setVisibility(View.VISIBLE);
        txtTitle.setVisibility(View.VISIBLE);
        searchView.onActionViewCollapsed();
        searchView.setVisibility(View.GONE);
        getActivitySelect(false);
    }

    private void setChange(Button b, int drawable, int textColor) {
        b.setBackgroundResource(drawable);
        b.setTextColor(getResources().getColor(textColor));
    }

    /**
     * Stores the new fragment for refreshFragment, then replaces the fmLayout content without
     * adding it to the back stack.
     */
    private void replaceFragment(Fragment fragment) {
        this.fragment = fragment;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fmLayout, fragment);
        transaction.commit();
    }

    public void createDirectory() {
        File file = new File(this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "JalveVio/Media");
        // mkdirs also creates any missing parent folders.
        if (!file.exists())
            file.mkdirs();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // With a selection active, back clears the ids, restores the main toolbar and has the
        // current fragment cancel its selection instead of leaving.
        if (isSelectActive) {
            refreshItem();
            refreshFragment();
        } else
            super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgDelete:
                showDialog();
                Log.d("Forward Clicked", "Forward Button is clicked");
                break;
            case R.id.imgForward:
                Log.d("Forward Clicked", "Forward Button is clicked");
                break;
        }
    }

    private void showDialog() {
        // The dialog cannot be dismissed by tapping outside it; confirming deletes with the method
        // chosen by the checkbox, and cancelling has the fragment drop its selection.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        View view = View.inflate(this, R.layout.message_delete, null);
        CheckBox checkBox = view.findViewById(R.id.checkbox);
        // Reset so a checkbox choice from an earlier dialog does not carry over.
        method="";
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    method="hard";
                } else {
                    method="";
                }
            }
        });
        builder.setTitle(getString(R.string.hapus_foto_dari));
        builder.setView(view)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.hapus), (dialog, which) -> {
                    // Example: an unticked checkbox leaves method empty, so the ids are sent with
                    // "soft"; a ticked one sends "hard".
                    if(method.isEmpty())
                        deleteFile(getListId(),"soft");
                    else
                        deleteFile(getListId(),"hard");
                })
                .setNegativeButton(getString(R.string.batal), (dialog, which) -> {
                    refreshFragment();
                    dialog.cancel();
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    // Joins the selected ids into a comma-separated list
    private String getListId() {
        String id = "";
        // The last id gets no trailing comma, so ids 4, 9 and 12 give "4,9,12"; an empty selection
        // gives an empty string.
        for(int i=0;i<itemSelected.size();i++){
            if(i==itemSelected.size()-1)
                id+=String.valueOf(itemSelected.get(i));
            else
                id+=String.valueOf(itemSelected.get(i))+",";
        }
        return id;
    }

    private void deleteFile(String idFile,String method) {
        // The request runs asynchronously. Retrofit calls onResponse for any HTTP reply, error
        // statuses included, and that refreshes the fragment; a network failure only shows a toast
        // and keeps the selection.
        FileManagerApi.getApi().deleteFile(idFile,method)
                .enqueue(new Callback<ModelMedia>() {
                    @Override
                    public void onResponse(Call<ModelMedia> call, Response<ModelMedia> response) {
                        refreshFragment();
                    }

                    @Override
                    public void onFailure(Call<ModelMedia> call, Throwable t) {
                        Toast.makeText(getBaseContext(),t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void refreshFragment() {
        // Casts the current fragment by selectedMedia and calls its cancelDelete.
        switch (selectedMedia) {
            case media:
                ((MediaFragment) fragment).cancelDelete();
                break;
            case link:
                ((LinkFragment) fragment).cancelDelete();
                break;
            case doc:
                ((BerkasFragment) fragment).cancelDelete();
                break;
        }
    }

    @Override
    public void getActivitySelect(boolean isActive) {
        isSelectActive = isActive;
        if (isSelectActive) {
            toolbarMain.setVisibility(View.GONE);
            toolbarSelect.setVisibility(View.VISIBLE);
        } else {
            toolbarMain.setVisibility(View.VISIBLE);
            toolbarSelect.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshItem() {
        // Empties the stored ids and returns to the main toolbar.
        itemSelected.clear();
        getActivitySelect(false);
    }

    @Override
    public void getSelectedItem(ArrayList<Long> selected) {
        // Example: a list of 3 ids shows the selection toolbar with "3  terpilih", while an empty
        // list returns to the main toolbar; the list is kept for getListId.
        if(selected.size()>0)
            getActivitySelect(true);
        else
            getActivitySelect(false);

        txtSelectedItem.setText(selected.size()+"  terpilih");

        itemSelected = selected;
    }

}
