/*
 * Binds a file row that also carries its group heading, used for the first file of each grouping.
 * bindTo sets the heading, then fills icon, name, size and download marker. It installs the same
 * click and long-click behaviour as the plain file row and restores the selection highlight. Local
 * copies are looked up under the app's documents Media folder through mediaFile, which rejects
 * names that resolve outside it.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvodex.id.jalvevio.R;
import com.jalvodex.id.jalvevio.helper.Grouping;
import com.jalvodex.id.jalvevio.helper.IconCustom;
import com.jalvodex.id.jalvevio.helper.OpenFile;
import com.jalvodex.id.jalvevio.helper.SizeFileConverter;
import com.jalvodex.id.jalvevio.model.media.FileManager;
import com.jalvodex.id.jalvevio.mvvm.SelectCallback;

import java.io.File;
import java.io.IOException;

public class BerkasViewHolderHeader extends RecyclerView.ViewHolder {

    @BindView(R.id.cardBerkas) CardView cardBerkas;
    @BindView(R.id.iconBerkas) ImageView iconBerkas;
    @BindView(R.id.download) ImageView download;
    @BindView(R.id.txtTitle) TextView txtTitle;
    @BindView(R.id.txtSize) TextView txtSize;
    @BindView(R.id.viewSelected) View viewSelected;
    @BindView(R.id.txtHeader) TextView txtHeader;

    private BerkasViewHolderHeader(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindTo(FileManager mData, Context context, SelectCallback callback){

        // A null item leaves the row showing whatever it was last bound to.
        if(mData == null) return;
        // A missing grouping is written back into the model as "berkas" before the heading is
        // looked up.
        if(mData.getGrouping() == null) mData.setGrouping("berkas");
        txtHeader.setText(new Grouping().group(mData.getGrouping()));


        IconCustom iconCustom = new IconCustom();
        SizeFileConverter sizeConv = new SizeFileConverter();

        // Unlike the plain row there is no try block, so an exception here reaches the adapter's
        // bind call.
        iconBerkas.setImageDrawable(null);
        iconBerkas.setImageResource(iconCustom.setIcon(mData.getExtension()));
        txtTitle.setText(mData.getOriginalFilename());
        txtSize.setText(sizeConv.getConvertSizes(mData.getByteSize(), mData.getExtension()));
        String publicUrl = mData.getPublicUrl();
        String filename = mData.getOriginalFilename();
        File f = mediaFile(context, filename);

        // Only hides the marker; when no local copy exists the marker keeps whatever state the
        // recycled row had.
        if(f != null && f.exists()){
            download.setVisibility(View.INVISIBLE);
            download.setEnabled(false);
        }

        // Values are read again at click time, so a file downloaded after binding opens instead of
        // downloading again.
        cardBerkas.setOnClickListener(v -> {
            String public_url = mData.getPublicUrl();
            String filename_ = mData.getOriginalFilename();
            File file = mediaFile(context, filename_);

            if(callback.selectActive()){
                // Highlight visibility, not the model flag, decides whether this click selects or
                // deselects.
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
                // Null from mediaFile skips both opening and downloading.
                if(file != null && file.exists()){
                    new OpenFile().open(file.getPath(), context);
                    download.setVisibility(View.INVISIBLE);
                    download.setEnabled(false);
                } else if(file != null) {

                    download.setVisibility(View.VISIBLE);
                    download.setEnabled(true);

                    // The request saves to JalveVio/Media/<name> in the documents folder, the same
                    // path mediaFile checks, so a later click finds the file once the download
                    // completes.
                    DownloadManager d = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(public_url));
                    Log.e("Berkas_VHH",public_url);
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

        // A long press selects the item even if it is already selected, and switches selection
        // mode on through the callback.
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

        // With selection mode off the highlight is always cleared, whatever the model flag says.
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

    /**
     * Same containment check as the plain row's helper: the canonical path must lie strictly
     * inside the Media folder, else null.
     */
    private static File mediaFile(Context context, String filename) {
        File base = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/JalveVio/Media");
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/JalveVio/Media/" + filename);
        try {
            if (file.getCanonicalPath().startsWith(base.getCanonicalPath() + File.separator)) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The constructor is private, so outside this class this factory is the only way to build the
     * holder.
     */
    public static BerkasViewHolderHeader create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_berkas_with_header, parent, false);
        return new BerkasViewHolderHeader(view);
    }
}
