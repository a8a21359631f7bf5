/*
 * Handles the approve and reject actions from the file-unlock notification in the background. Each
 * intent flagged FLAG_REQUEST_SFT is read for the request fields. An accept status goes to the SFT
 * API with this service as the callback, while any other status is answered by posting a response
 * comment to the room. In both cases the room's notification is then cancelled by the same
 * room-based id it was posted under. The API client is taken from the application in onCreate,
 * before any intent is handled.
 */
package com.peldavik.kiwari.custom.sft;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.peldavik.kiwari.KiwariApp;
import com.peldavik.kiwari.custom.sdk.peldavik.SFTPeldavikComment;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi;
import com.peldavik.sdk.chat.core.util.PeldavikNumberUtil;

import sft.service.api.SFTApiService;

/**
 * As an IntentService, it runs onHandleIntent on a single worker thread, one intent at a time, and
 * stops itself when the queue is empty.
 */
public class SFTService extends IntentService implements SFTApiService.UpdateStatusCallback {
    public static final String NAME = "SFTService";
    public static final String FLAG = "FLAG";
    public static final String FLAG_REQUEST_SFT = "REQUEST_SFT";

    private SFTApiService mSftApiService;

    public SFTService() {
        super(NAME);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Requires the application object to be KiwariApp, and reuses the client the application
        // holds.
        mSftApiService = ((KiwariApp) getApplication()).getSftApiService();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent.hasExtra(FLAG)) {
            Bundle extras = intent.getExtras();
            for (String key : extras.keySet()) {
            }

            if (intent.getStringExtra(FLAG).equals(FLAG_REQUEST_SFT)) {
                // Missing long extras default to -1.
                long sftId = intent.getLongExtra("EXTRA_SFTID", -1);
                long roomId = intent.getLongExtra("EXTRA_ROOM_ID", -1);
                String fileName = intent.getStringExtra("EXTRA_FNAME");
                String from = intent.getStringExtra("EXTRA_FROM");
                String myNumber = intent.getStringExtra("EXTRA_RECEIVER");
                String status = intent.getStringExtra("EXTRA_STATUS");

                // The status defaults to REJECT, and matching ignores case. So "ACCEPT" accepts,
                // and any unrecognized value is treated as a rejection.
                SFTApiService.FILE_STATUS fileStatus = SFTApiService.FILE_STATUS.REJECT;
                switch (status.toLowerCase()) {
                    case "accept":
                        fileStatus = SFTApiService.FILE_STATUS.ACCEPT;
                        break;
                    case "reject":
                        fileStatus = SFTApiService.FILE_STATUS.REJECT;
                        break;
                }

                // An accept goes through updateStatusFile, and this service receives the result
                // callbacks.
                if (fileStatus == SFTApiService.FILE_STATUS.ACCEPT) {
                    mSftApiService.updateStatusFile(sftId,
                            myNumber,
                            fileStatus,
                            this);
                } else {
                    // this approach, only configured for rejection.
                    PeldavikComment commentBuilder = SFTPeldavikComment.generateResponseUnlockSFT(fileName,
                            myNumber,
                            sftId,
                            from,
                            false,
                            roomId);

                    // The response comment is posted without waiting on the result; a failure is
                    // only printed.
                    PeldavikApi.getInstance().postComment(commentBuilder)
                            .subscribe(comment -> {
                            }, Throwable::printStackTrace);
                }

                // Uses the same int conversion of the room id that the notification was posted
                // with, so the matching notification is removed.
                NotificationManagerCompat.from(this)
                        .cancel(PeldavikNumberUtil.convertToInt(roomId));
            }
        }
    }

    /**
     * Sends a broadcast whose action is the package name plus ".sft.unlock_file", describing a
     * rejected unlock with the state "rejecting".
     */
    public void broadcastReject(String fileName, String myNumber, long sftId, String from) {
        Intent broadcastUnlockingStatusIntent = new Intent();
        broadcastUnlockingStatusIntent.setAction(this.getPackageName() + ".sft.unlock_file");
        broadcastUnlockingStatusIntent.putExtra("extra_file_name", fileName);

        broadcastUnlockingStatusIntent.putExtra("extra_my_number", myNumber);
        broadcastUnlockingStatusIntent.putExtra("extra_sft_id", sftId);
        broadcastUnlockingStatusIntent.putExtra("extra_from", from);
        broadcastUnlockingStatusIntent.putExtra("extra_state", "rejecting");

        sendBroadcast(broadcastUnlockingStatusIntent);
    }

    @Override
    public void onStatusUpdated(long sftId, String myNumber, SFTApiService.FILE_STATUS fileStatus) {

    }

    @Override
    public void onStatusUpdateFailure(Exception error) {

    }
}
