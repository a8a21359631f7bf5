/*
 * Binds one file row: icon, name, size, a download marker and a selection highlight. bindTo
 * resolves the file's local copy under the app's documents folder through mediaFile, then installs
 * click handlers. In selection mode a click toggles the item's selected flag and reports the id to
 * SelectCallback. Otherwise a click opens the local copy or enqueues a DownloadManager request for
 * the public URL. A long click selects the item and switches selection mode on.
 */
package com.jalvodex.id.jalvevio.mvvm.adapter.berkas;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvodex.id.jalvevio.R;
import com.jalvodex.id.jalvevio.helper.IconCustom;
import com.jalvodex.id.jalvevio.helper.OpenFile;
import com.jalvodex.id.jalvevio.helper.SizeFileConverter;
import com.jalvodex.id.jalvevio.model.media.FileManager;
import com.jalvodex.id.jalvevio.mvvm.SelectCallback;

import java.io.File;
import java.io.IOException;

public class BerkasViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.cardBerkas) CardView cardBerkas;
    @BindView(R.id.iconBerkas) ImageView iconBerkas;
    @BindView(R.id.download) ImageView download;
    @BindView(R.id.txtTitle) TextView txtTitle;
    @BindView(R.id.txtSize) TextView txtSize;
    @BindView(R.id.viewSelected) View viewSelected;

    public BerkasViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }

    public void bindTo(FileManager mData, Context context, SelectCallback callback){
        IconCustom iconCustom = new IconCustom();
        SizeFileConverter sizeConv = new SizeFileConverter();

        // The icon is cleared before the try block, so it stays empty if the icon lookup below
        // throws.
        iconBerkas.setImageDrawable(null);
        try {

            iconBerkas.setImageDrawable(null);
            iconBerkas.setImageResource(iconCustom.setIcon(mData.getExtension()));
            txtTitle.setText(mData.getOriginalFilename());
            txtSize.setText(sizeConv.getConvertSizes(mData.getByteSize(), mData.getExtension()));
            String publicUrl = mData.getPublicUrl();
            String filename = mData.getOriginalFilename();
            // mediaFile gives null for names that resolve outside the media folder. For example,
            // "../x" resolves to JalveVio/x.
            File f = mediaFile(context, filename);

            // The download marker is only hidden here, never shown, so a recycled row keeps its
            // previous marker state when no local copy exists.
            if(f != null && f.exists()){
                download.setVisibility(View.INVISIBLE);
                download.setEnabled(false);
            }

            // The handler resolves the local file when clicked, so a copy downloaded after binding
            // is opened instead of fetched again.
            cardBerkas.setOnClickListener(v -> {
                String public_url = mData.getPublicUrl();
                String filename_ = mData.getOriginalFilename();
                File file = mediaFile(context, filename_);

                if(callback.selectActive()){
                    // The current highlight visibility, not mData.getSelected, decides between
                    // selecting and deselecting.
                    if(viewSelected.getVisibility() == View.INVISIBLE){
                        mData.setSelected(true);
                        callback.addItemSelected(mData.getId());
                        viewSelected.setVisibility(View.VISIBLE);
                    } else {
                        mData.setSelected(false);
                        callback.removeItemSelected(mData.getId());
                        viewSelected.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // An existing local copy is opened; a null file, from a name outside the Media
                    // folder, makes the click do nothing.
                    if(file != null && file.exists()){
                        new OpenFile().open(file.getPath(), context);
                        download.setVisibility(View.INVISIBLE);
                        download.setEnabled(false);
                    } else if(file != null) {

                        download.setVisibility(View.VISIBLE);
                        download.setEnabled(true);

                        // Reached only after mediaFile accepted the name, so the destination set
                        // below stays within JalveVio/Media under the documents folder.
                        DownloadManager d = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(public_url));
                        Log.e("Berkas_VH",public_url);
                        // title of the file to download after saved
                        request.setTitle(filename_);
                        // To show notification after file download
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                        // To set destination of downloaded file to the app's documents directory
                        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOCUMENTS, "JalveVio/Media/"+filename_);
                        // Enqueue a new download
                        d.enqueue(request);
                    }
                }

            });

            // Returning true consumes the long press, so the plain click handler does not also
            // run.
            cardBerkas.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mData.setSelected(true);
                    callback.addItemSelected(mData.getId());
                    viewSelected.setVisibility(View.VISIBLE);
                    callback.setActiveSelect(true);
                    return true;
                }
            });

            // Restores the highlight from the model flag, because a recycled row may still show
            // another item's highlight.
            if(callback.selectActive()){
                if(mData.getSelected()){
                    viewSelected.setVisibility(View.VISIBLE);
                } else {
                    viewSelected.setVisibility(View.INVISIBLE);
                }
            } else {
                viewSelected.setVisibility(View.INVISIBLE);
            }

        }
        catch (Exception e)
        {
            // Any exception ends the bind here with only the earlier views updated; handlers from
            // the previous item may remain.
            e.printStackTrace();
        }
    }

    /**
     * Example: "a.pdf" gives <documents>/JalveVio/Media/a.pdf; a name whose canonical path leaves
     * the Media folder gives null, as does an IOException.
     */
    private static File mediaFile(Context context, String filename) {
        File base = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/JalveVio/Media");
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/JalveVio/Media/" + filename);
        try {
            // The trailing separator keeps a sibling folder such as Media2 from passing the prefix
            // test.
            if (file.getCanonicalPath().startsWith(base.getCanonicalPath() + File.separator)) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Inflates item_berkas, the layout whose ids the bound fields above expect.
     */
    public static BerkasViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_berkas, parent, false);
        return new BerkasViewHolder(view);
    }
}
