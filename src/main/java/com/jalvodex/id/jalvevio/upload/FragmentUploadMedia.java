/*
 * Uploads a photo or video, picked from the gallery or shot with the camera, with sender, receiver
 * and room ids and a caption, as media type media. initView makes the caption controls and the
 * camera button visible and wires three buttons to onClick. A gallery pick resolves the Uri to a
 * file path and copies the content into the cache folder when no path is available. A camera shot
 * writes into a file made by createImageFile, whose path is kept in currentPhotoPath. Either way
 * onActivityResult stores the file in fileMedia, and the create button uploads it once all four
 * fields hold text.
 */
package com.jalvodex.id.jalvevio.upload;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvodex.id.jalvevio.R;
import com.jalvodex.id.jalvevio.model.media.ModelMedia;
import com.jalvodex.id.jalvevio.mvvm.api.FileManagerApi;
import com.jalvodex.id.jalvevio.view.profileinfo.ProfileInfoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentUploadMedia extends Fragment implements View.OnClickListener {
    /**
     * Request code for a camera shot; onActivityResult uses it to tell a shot apart from a gallery
     * pick.
     */
    private static final int REQUEST_CAPTURE_IMAGE = 100;
    /**
     * Request code for a gallery pick.
     */
    private static final int REQUEST_GALLERY_PHOTO = 102;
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
    @BindView(R.id.btnCamera)
    Button btnCamera;
    @BindView(R.id.edtCaption)
    EditText edtCaption;
    @BindView(R.id.txtCaption)
    TextView txtCaption;

    /**
     * Set by onActivityResult from either source and null until then, which blocks the upload.
     */
    private File fileMedia;

    /**
     * Written by createImageFile before the camera starts and read back when the shot returns; it
     * holds only the most recently created file.
     */
    private String currentPhotoPath;

    private ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upload, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the gallery pick and a taken photo fill the filename field; a cancelled shot
        // changes nothing.
        if (requestCode == REQUEST_GALLERY_PHOTO) {
            // A gallery result is used whenever it carries an Intent, while the camera branch
            // below also requires RESULT_OK.
            if (data != null) {
                Uri uri = data.getData();
                try {
                    // getRealPathFromUri can throw IOException while copying; the toast then shows
                    // the error and fileMedia keeps its earlier value.
                    fileMedia = new File(getRealPathFromUri(uri));
                    edtOriFilename.setText(fileMedia.getName());
                } catch (IOException e) {
                    Toast.makeText(getContext(), "Failed " + e.toString(), Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == REQUEST_CAPTURE_IMAGE && resultCode == Activity.RESULT_OK){
            // The camera writes to the Uri given in EXTRA_OUTPUT and returns no data, so the file
            // is rebuilt from the path saved before the camera started.
            fileMedia = new File(currentPhotoPath);
            edtOriFilename.setText(fileMedia.getName());
        }
    }

    // Make sure you have the necessary permissions to read the
// file you're trying to get the path for
    private String getRealPathFromUri(Uri contentUri) throws IOException {
        // The DATA column gives the path. Recent Android versions leave it null (or give no row),
        // and then the picked content is copied into the cache folder under its display name. A
        // missing column throws IllegalArgumentException. In every case, finally closes any cursor
        // that was opened.
        Cursor cursor = null;
        try {
            // DATA gives a direct path, and DISPLAY_NAME names the cache copy when that path is
            // null.
            String[] proj = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
            cursor = getContext().getContentResolver().query(contentUri, proj, null, null, null);
            String name = null;
            // With no cursor or no row, name stays null and the copy is called media.
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                if (path != null) return path;
                name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
            }
            // Only the last segment of the name is kept, so the copy stays in the cache folder.
            File copy = new File(getContext().getCacheDir(), new File(name != null ? name : "media").getName());
            // try-with-resources closes both streams even when reading or writing throws; an
            // IOException then leaves the method, and the finally block still closes the cursor.
            try (InputStream in = getContext().getContentResolver().openInputStream(contentUri);
                 OutputStream out = new FileOutputStream(copy)) {
                // Copies in chunks of 8192 bytes until read returns -1 at end of stream; a
                // 20000-byte item is written as 8192, 8192 and 3616 bytes.
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            // The copy is named after the display name, so picking another item with the same name
            // overwrites the earlier copy.
            return copy.getPath();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void initView() {
        // Only this fragment makes these views visible; the document and link fragments leave them
        // as the layout sets them.
        edtCaption.setVisibility(View.VISIBLE);
        txtCaption.setVisibility(View.VISIBLE);
        btnCamera.setVisibility(View.VISIBLE);
        btnCreateMedia.setOnClickListener(this);
        btnSelectFile.setOnClickListener(this);
        btnCamera.setOnClickListener(this);
    }

    private void showDialog() {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Uploading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCreateMedia:
                // The upload needs both the filled text fields and a chosen file, and either one
                // missing shows the same short toast.
                if (validationInput() && fileMedia != null) {
                    uploadFile(
                            edtSenderId.getText().toString(),
                            edtReceiverId.getText().toString(),
                            edtRoomId.getText().toString(),
                            edtCaption.getText().toString()
                    );
                } else {
                    Toast.makeText(getContext(), "Isi Data Lengkap", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnSelectFile:
                showFileChooser();
                break;
            case R.id.btnCamera:
                showCamera();
                break;
        }
    }

    private void showFileChooser() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/* video/*");
        // The chosen item comes back to onActivityResult under REQUEST_GALLERY_PHOTO.
        startActivityForResult(intent, REQUEST_GALLERY_PHOTO);
    }

    private void showCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
// Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // If this throws IOException, photoFile stays null and the camera is simply not
                // started, with no message to the user.
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // FileProvider turns the app's private file into a content Uri that another app
                // can write to; the authority must match a provider declared for this app, or
                // getUriForFile throws IllegalArgumentException.
                Uri photoURI = FileProvider.getUriForFile(getActivity(),
                        "com.jalvodex.id.jalvevio.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // The grants have to be in place before the camera starts, because the camera app
                // writes the photo through this Uri.
                providePermissionForProvider(takePictureIntent, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_CAPTURE_IMAGE);
            }
        }
    }

    private void providePermissionForProvider(Intent intent, Uri photoURI) {
        // Every activity that can handle the capture intent gets read and write access to the Uri,
        // because which one the user will choose is not known in advance.
        List<ResolveInfo> resInfoList=getActivity().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            getActivity().grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }

    private void uploadFile(String senderId, String receiverId, String roomId, String caption) {
        showDialog();
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), fileMedia);

        MultipartBody.Part senderIdPart = MultipartBody.Part.createFormData("file_manager[sender_id]", senderId);
        MultipartBody.Part receiverIdPart = MultipartBody.Part.createFormData("file_manager[receiver_id]", receiverId);
        MultipartBody.Part roomIdPart = MultipartBody.Part.createFormData("file_manager[room_id]", roomId);
        MultipartBody.Part originalFileNamePart = MultipartBody.Part.createFormData("file_manager[original_filename]", fileMedia.getName());
        MultipartBody.Part mediaPart = MultipartBody.Part.createFormData("file_manager[media]", fileMedia.getName(), requestBody);
        MultipartBody.Part mediaTypePart = MultipartBody.Part.createFormData("file_manager[media_type]", "media");
        // The caption is the user's own text and may be empty, because validationInput does not
        // check it.
        MultipartBody.Part captionPart = MultipartBody.Part.createFormData("file_manager[caption]", caption);

        // Parts are bound to uploadMedia's parameters by position, so reordering them changes what
        // each parameter receives.
        Call<ModelMedia> media = FileManagerApi.getApi()
                .uploadMedia(senderIdPart, receiverIdPart, roomIdPart,
                        originalFileNamePart, mediaPart, roomIdPart, mediaTypePart, captionPart);
        media.enqueue(new Callback<ModelMedia>() {
            @Override
            public void onResponse(Call<ModelMedia> call, Response<ModelMedia> response) {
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
            public void onFailure(Call<ModelMedia> call, Throwable t) {
                // Returns early once the fragment is detached, and in that case the dialog is not
                // dismissed here.
                if (getContext() == null) return;
                progressDialog.dismiss();
                Toast.makeText(getContext(), "Failed " + t.toString(), Toast.LENGTH_LONG).show();
            }
        });
    }

    private boolean validationInput() {
        // Only an empty field fails this check, the caption is not checked, and text made only of
        // spaces counts as filled.
        if (edtSenderId.getText().toString().isEmpty() ||
                edtReceiverId.getText().toString().isEmpty() ||
                edtRoomId.getText().toString().isEmpty() ||
                edtOriFilename.getText().toString().isEmpty()
        ) return false;

        return true;
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // At 14:05:09 the time part of the prefix is 140509; createTempFile adds random digits
        // before .jpg, so two shots in the same second still get separate files.
        String imageFileName = "JPEG_" + timeStamp + "_";
        // getExternalFilesDir can return null when storage is unavailable, and createTempFile then
        // falls back to the default temporary directory.
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remember the path so the captured photo can be uploaded
        currentPhotoPath = image.getAbsolutePath();
        // The file exists but is empty at this point; the camera app fills it through the
        // FileProvider Uri.
        return image;
    }
}
