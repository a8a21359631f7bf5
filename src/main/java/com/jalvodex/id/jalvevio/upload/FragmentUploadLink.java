/*
 * Sends a link, typed into the filename field, with sender, receiver and room ids as media type
 * link. It uses the same upload layout as the file screens but hides the file label and the select
 * button, so only the create button reaches onClick. A press sends the link only when all four
 * fields hold text, and a non-cancellable progress dialog shows until the callback dismisses it.
 * Success opens ProfileInfoActivity. An error status shows the server's message when the error
 * body parses and has one, and otherwise shows the status code.
 */
package com.jalvodex.id.jalvevio.upload;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvodex.id.jalvevio.R;
import com.jalvodex.id.jalvevio.model.media.MessageModel;
import com.jalvodex.id.jalvevio.model.media.ModelMedia;
import com.jalvodex.id.jalvevio.mvvm.api.FileManagerApi;
import com.jalvodex.id.jalvevio.view.profileinfo.ProfileInfoActivity;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentUploadLink extends Fragment implements View.OnClickListener {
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
    @BindView(R.id.txtFile)
    TextView txtFile;

    private ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upload, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // A link needs no file, so the file controls from the shared layout are hidden and
        // btnSelectFile gets no listener.
        txtFile.setVisibility(View.GONE);
        btnSelectFile.setVisibility(View.GONE);
        btnCreateMedia.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCreateMedia:
                // The filename field's text is what gets sent as the link, and it is only checked
                // for being non-empty.
                if (validationInput())
                    uploadLink(
                            edtSenderId.getText().toString(),
                            edtReceiverId.getText().toString(),
                            edtRoomId.getText().toString(),
                            edtOriFilename.getText().toString()
                    );
                else
                    Toast.makeText(getContext(), "Isi Data Lengkap", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btnSelectFile:
                break;
        }
    }

    private void uploadLink(String senderId, String receiverId, String roomId, String link) {
        showDialog();
        // Plain strings are passed instead of multipart parts, and the last argument fixes the
        // media type as link.
        Call<ModelMedia> call = FileManagerApi.getApi()
                .uploadLink(senderId, receiverId, roomId, link,"link");
        call.enqueue(new Callback<ModelMedia>() {
            @Override
            public void onResponse(Call<ModelMedia> call, Response<ModelMedia> response) {
                // The user has left: the dialog went with the old screen and there is no context
                // for a message.
                if (getContext() == null) return;
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    Toast.makeText(getContext(), "Success", Toast.LENGTH_LONG).show();
                    startActivity(new Intent(getActivity(), ProfileInfoActivity.class));
                } else {
                    // Remains null when the error body cannot be parsed as a MessageModel, which
                    // sends the toast to the status-code fallback.
                    MessageModel messageResponse = null;
                    try {
                        // Gson reads the error body as a character stream; a JsonParseException is
                        // swallowed here, and a null result is also handled below.
                        messageResponse = new Gson().fromJson(response.errorBody().charStream(), MessageModel.class);
                    } catch (JsonParseException e) {
                        // Error body is not MessageModel JSON; fall back to the status code.
                    }
                    // Example: with a 500 response, if parsing succeeds and getMessage returns
                    // text, that text is shown; if parsing fails or the message is null, the toast
                    // reads Failed 500.
                    String message = messageResponse != null ? messageResponse.getMessage() : null;
                    Toast.makeText(getContext(), message != null ? message : "Failed " + response.code(), Toast.LENGTH_LONG).show();
                }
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
        // Only an empty field fails this check; text made only of spaces counts as filled.
        if (edtSenderId.getText().toString().isEmpty() ||
                edtReceiverId.getText().toString().isEmpty() ||
                edtRoomId.getText().toString().isEmpty() ||
                edtOriFilename.getText().toString().isEmpty()
        ) return false;

        return true;
    }
    private void showDialog() {
        // A new dialog replaces the field on each call, and setCancelable(false) stops a back
        // press from closing it, so only the callback dismisses it.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Uploading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
