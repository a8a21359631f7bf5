/*
 * Stand-in for the secure file transfer SDK's client (sft.service.api.SFTApiService), written from its
 * callers. A file is kept in the process under a new id with its key and receiver; the receiver
 * downloads it with the key once the sender has accepted the unlock request.
 */
package sft.service.api;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import sft.service.api.entity.Receiver;
import sft.service.response.api.StoreDataFileResponseError;

public class SFTApiService {
    public enum FILE_STATUS { PENDING, ACCEPT, REJECT }

    public interface UploadCallback {
        void onUploadDone(String key, Long sftId);
        void onUploadError(StoreDataFileResponseError error);
        void onUploadFailure(Exception e);
        void onUploadTransfered(long transfered, long total);
    }

    public interface DownloadCallback {
        void onDownloadDone(String fileName, File file);
        void onDownloadError(StoreDataFileResponseError error);
        void onDownloadFailure(Exception e);
        void onDownloadTransfered(long transfered, long total);
    }

    public interface UpdateStatusCallback {
        void onStatusUpdated(long sftId, String myNumber, FILE_STATUS status);
        void onStatusUpdateFailure(Exception error);
    }

    private static final class Stored {
        final File file;
        final String key;
        final Receiver receiver;
        volatile FILE_STATUS status = FILE_STATUS.PENDING;

        Stored(File file, String key, Receiver receiver) {
            this.file = file;
            this.key = key;
            this.receiver = receiver;
        }
    }

    private static final Map<Long, Stored> FILES = new ConcurrentHashMap<>();
    private static final AtomicLong IDS = new AtomicLong(1);

    public String generateKey() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    public void uploadFile(File file, String extension, String username, String key, UploadCallback callback, Receiver receiver) {
        if (file == null || !file.exists()) {
            callback.onUploadError(new StoreDataFileResponseError(404, "file not found"));
            return;
        }
        long id = IDS.getAndIncrement();
        FILES.put(id, new Stored(file, key, receiver));
        callback.onUploadTransfered(file.length(), Math.max(1, file.length()));
        callback.onUploadDone(key, id);
    }

    public void updateStatusFile(long sftId, String myNumber, FILE_STATUS status, UpdateStatusCallback callback) {
        Stored stored = FILES.get(sftId);
        if (stored == null) {
            callback.onStatusUpdateFailure(new IllegalArgumentException("no secure file " + sftId));
            return;
        }
        stored.status = status;
        callback.onStatusUpdated(sftId, myNumber, status);
    }

    /** Copies the file to target when its sender accepted and the password is the file's key. */
    public void downloadFile(long sftId, File target, String username, String password, DownloadCallback callback) {
        Stored stored = FILES.get(sftId);
        if (stored == null) {
            callback.onDownloadError(new StoreDataFileResponseError(404, "no secure file " + sftId));
        } else if (stored.status != FILE_STATUS.ACCEPT || !stored.key.equals(password)) {
            callback.onDownloadError(new StoreDataFileResponseError(403, "the file is locked"));
        } else {
            try {
                Files.copy(stored.file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                callback.onDownloadTransfered(target.length(), Math.max(1, target.length()));
                callback.onDownloadDone(target.getName(), target);
            } catch (IOException e) {
                callback.onDownloadFailure(e);
            }
        }
    }
}
