/*
 * Lets the user pick any file and send it, with sender, receiver and room ids, as a multipart
 * upload whose media type is doc. onCreateView binds the views and wires both buttons to onClick.
 * The select button starts a pick intent. onActivityResult turns the returned Uri into a File,
 * keeps it in fileMedia and shows its name in the filename field. The create button uploads only
 * when all four text fields hold text and a file has been picked, and a non-cancellable progress
 * dialog shows until the callback runs. Success opens ProfileInfoActivity; an error status or a
 * failed call shows a toast.
 */
package com.jalvodex.id.jalvevio.upload;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvodex.id.jalvevio.R;
import com.jalvodex.id.jalvevio.model.media.ModelMediaResponse;
import com.jalvodex.id.jalvevio.mvvm.api.FileManagerApi;
import com.jalvodex.id.jalvevio.view.profileinfo.ProfileInfoActivity;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentUploadDocument extends Fragment implements View.OnClickListener {
    /**
     * Request code that onActivityResult matches to recognize the result of the file pick.
     */
    private static final int REQUEST_FILE_CODE = 200;
    @BindView(R.id.edtSenderId)
    EditText edtSenderId;
    @BindView(R.id.edtReceiverId)
    EditText edtReceiverId;
    @BindView(R.id.edtRoomId)
    EditText edtRoomId;
    @BindView(R.id.edtOriFilename)
    EditText edtOriFilename;
    @BindView(R.id.btnSelectFile)
    Button btnSelectFile;
    @BindView(R.id.btnCreateMedia)
    Button btnCreateMedia;

    /**
     * Set only in onActivityResult and null until a file is picked; onClick will not upload while
     * it is null.
     */
    File fileMedia;

    /**
     * Replaced by each showDialog call and dismissed by the upload callback.
     */
    private ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upload, container, false);
        // Binding has to happen before initView, because initView uses the bound buttons.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        btnCreateMedia.setOnClickListener(this);
        btnSelectFile.setOnClickListener(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for this request that carries an Intent is handled, whatever its resultCode.
        if (requestCode == REQUEST_FILE_CODE && data != null) {
            Uri uri = data.getData();
            // The File only wraps the resolved path and nothing is read from it here; the name
            // shown in the field is its last path segment.
            fileMedia = new File(getRealPathFromUri(uri));
            edtOriFilename.setText(fileMedia.getName());
        }
    }

    // Make sure you have the necessary permissions to read the
// file you're trying to get the path for
    private String getRealPathFromUri(Uri uri) {

        // A query with a null projection returns every column, so the DATA column may or may not
        // be among them.
        Cursor c = getContext().getContentResolver().query(uri, null, null, null, null);
        String ret = null;

// c can be null if the file doesn't exist
        if(c == null) {
            // If the uri given isn't based on the MediaStore
            ret = uri.getPath();
        } else {
            // If the uri given is based on the mediastore
            c.moveToFirst();
            int idx = c.getColumnIndex(MediaStore.MediaColumns.DATA);
            if(idx > 0) { // Filename found
                ret = c.getString(idx);
            } else { // The filename can't be retrieved directly
                // getColumnIndex gives -1 when DATA is absent, and then DATA is requested
                // explicitly; getColumnIndexOrThrow throws IllegalArgumentException if the
                // provider still has no such column.
                String[] proj = { MediaStore.MediaColumns.DATA };
                c = getContext().getContentResolver().query(uri, proj, null, null, null);
                int column_index = c.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                c.moveToFirst();
                ret = c.getString(column_index);
            }
            // Make sure you close the cursor
            c.close();
        }
        return ret;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCreateMedia:
                // The upload needs both the filled text fields and a picked file, and either one
                // missing shows the same short toast.
                if (validationInput() && fileMedia != null) {
                    uploadDocument(
                            edtSenderId.getText().toString(),
                            edtReceiverId.getText().toString(),
                            edtRoomId.getText().toString()
                    );
                } else {
                    Toast.makeText(getContext(), "Isi Data Lengkap", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnSelectFile:
                showFileChooser();
                break;
        }
    }
    private void showDialog() {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Uploading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
    private void uploadDocument(String senderId, String receiverId, String roomId) {
        showDialog();
        // The file is sent as it is, labelled multipart/form-data whatever it contains.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileMedia);

        MultipartBody.Part senderIdPart = MultipartBody.Part.createFormData("file_manager[sender_id]", senderId);
        MultipartBody.Part receiverIdPart = MultipartBody.Part.createFormData("file_manager[receiver_id]", receiverId);
        MultipartBody.Part roomIdPart = MultipartBody.Part.createFormData("file_manager[room_id]", roomId);
        // The file's own name is sent both as original_filename and as the media part's filename,
        // so the text in the filename field is never sent.
        MultipartBody.Part originalFileNamePart = MultipartBody.Part.createFormData("file_manager[original_filename]", fileMedia.getName());
        MultipartBody.Part mediaPart = MultipartBody.Part.createFormData("file_manager[media]", fileMedia.getName(), requestBody);
        MultipartBody.Part mediaTypePart = MultipartBody.Part.createFormData("file_manager[media_type]", "doc");
        // The caption is the file name, prefixed with file_ when that name is shorter than three
        // characters: a.b has length 3 and stays a.b, while ab becomes file_ab.
        MultipartBody.Part captionPart = MultipartBody.Part.createFormData("file_manager[caption]", fileMedia.getName().length() < 3 ? "file_"  + fileMedia.getName() : fileMedia.getName());
        // chat_id carries the same value as room_id.
        MultipartBody.Part chatIdPart = MultipartBody.Part.createFormData("file_manager[chat_id]", roomId);

        // Parts are bound to uploadBerkas's parameters by position, so reordering them changes
        // what each parameter receives.
        Call<ModelMediaResponse> media = FileManagerApi.getApi()
                .uploadBerkas(senderIdPart, receiverIdPart, roomIdPart,
                        originalFileNamePart, mediaPart, mediaTypePart, captionPart, chatIdPart);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, where the dialog and toasts may be touched.
        media.enqueue(new Callback<ModelMediaResponse>() {
            @Override
            public void onResponse(Call<ModelMediaResponse> call, Response<ModelMediaResponse> response) {
                // The user has left: the dialog went with the old screen and there is no context
                // for a message.
                if (getContext() == null) return;
                // Dismissing before the status check closes the dialog for both a success and an
                // HTTP error status.
                progressDialog.dismiss();
                if (!response.isSuccessful()) {
                    Toast.makeText(getContext(), "Failed " + response.code(), Toast.LENGTH_LONG).show();
                    return;
                }
                Toast.makeText(getContext(), "Success", Toast.LENGTH_LONG).show();
                // After success the user moves on to ProfileInfoActivity; the fields here are left
                // as they are.
                startActivity(new Intent(getActivity(), ProfileInfoActivity.class));
            }

            @Override
            public void onFailure(Call<ModelMediaResponse> call, Throwable t) {
                if (getContext() == null) return;
                progressDialog.dismiss();
                // onFailure covers network and conversion errors, where there is no HTTP response,
                // so the exception text is shown instead of a status code.
                Toast.makeText(getContext(), "Failed " + t.toString(), Toast.LENGTH_LONG).show();
            }
        });

    }

    private void showFileChooser() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("*/*");   //set mime type as per requirement
        startActivityForResult(intent, REQUEST_FILE_CODE);
    }


    private boolean validationInput() {
        // Only an empty field fails this check; text made only of spaces counts as filled.
        if (edtSenderId.getText().toString().isEmpty() ||
                edtReceiverId.getText().toString().isEmpty() ||
                edtRoomId.getText().toString().isEmpty() ||
                edtOriFilename.getText().toString().isEmpty()
        ) return false;

        return true;
    }
}
