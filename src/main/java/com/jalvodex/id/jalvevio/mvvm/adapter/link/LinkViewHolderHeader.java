/*
 * Shows a link card with a grouping title above it; the adapter uses this for the first link of
 * each group. Binding reads the item's grouping, fills in a default if it is missing, formats it
 * through Grouping for the title, and then fills the card and handlers the same way as
 * LinkViewHolder. The title is visible only when the item has thumbnail data. Selection state is
 * shared with SelectCallback, and clicks toggle or open the link depending on whether selection
 * mode is on.
 */
package com.jalvodex.id.jalvevio.mvvm.adapter.link;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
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
import com.jalvodex.id.jalvevio.helper.Grouping;
import com.jalvodex.id.jalvevio.model.media.FileManager;
import com.jalvodex.id.jalvevio.mvvm.SelectCallback;
import com.squareup.picasso.Picasso;

import java.net.URI;
import java.net.URISyntaxException;

public class LinkViewHolderHeader extends RecyclerView.ViewHolder {
    @BindView(R.id.rich_link_image)
    ImageView image;

    @BindView(R.id.rich_link_title)
    TextView title;

    @BindView(R.id.rich_link_desp)
    TextView desc;

    @BindView(R.id.rich_link_url)
    TextView url;

    @BindView(R.id.viewSelected)
    View viewSelected;

    @BindView(R.id.cardViewLink)
    CardView cardViewLink;

    @BindView(R.id.txtHeaderLink)
    TextView txtHeader;

    public LinkViewHolderHeader(@NonNull View itemView) {
        super(itemView);
        // Fills the @BindView fields, the title view included, from the inflated header layout.
        ButterKnife.bind(this, itemView);
    }

    public void bindTo(FileManager fileManager, SelectCallback callback, long roomId) {
        // A null item returns at once and leaves the views and listeners exactly as the previous
        // bind left them.
        if (fileManager == null) {
            return;
        }
        // The default "link" is written into the model itself, so later reads of this object's
        // grouping return it too.
        if (fileManager.getGrouping() == null) {
            fileManager.setGrouping("link");
        }
        // Grouping.group turns the stored grouping into the text shown as the title.
        txtHeader.setText(new Grouping().group(fileManager.getGrouping()));

        if (fileManager.getLinkThumbnailer() != null) {
            // The title has to be made visible again here because the branch below hides it and
            // the holder may be recycled.
            txtHeader.setVisibility(View.VISIBLE);
            // Clearing first keeps a recycled card from showing the previous link's image during
            // the load or when there are no images.
            image.setImageDrawable(null);
            if (fileManager.getLinkThumbnailer().getImages() != null && fileManager.getLinkThumbnailer().getImages().size() > 0) {
                Picasso.get().load(fileManager.getLinkThumbnailer().getImages().get(0).getSrc()).placeholder(R.drawable.ic_image).into(image);
            }

            title.setText(String.valueOf(fileManager.getLinkThumbnailer().getTitle()));
            desc.setText(fileManager.getLinkThumbnailer().getDescription());

            try {
                // Only the host of the original filename is shown. On a parse failure the url text
                // is not set in this call.
                URI uri = new URI(fileManager.getOriginalFilename());
                String domain = uri.getHost();
                url.setText(domain);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            // Without thumbnail data the group title is hidden and the card is cleared.
            txtHeader.setVisibility(View.GONE);
            // Cancelling keeps a pending load for a previous item from landing in this image.
            Picasso.get().cancelRequest(image);
            image.setImageDrawable(null);
            title.setText(null);
            desc.setText(null);
            url.setText(null);
        }

        cardViewLink.setOnClickListener(v -> {
            if (callback.selectActive()) {
                // Whether this click selects or deselects depends on the overlay's current
                // visibility, not on the model's flag.
                if (viewSelected.getVisibility() == View.INVISIBLE) {
                    fileManager.setSelected(true);
                    callback.addItemSelected(fileManager.getId());
                    viewSelected.setVisibility(View.VISIBLE);
                } else {
                    fileManager.setSelected(false);
                    callback.removeItemSelected(fileManager.getId());
                    viewSelected.setVisibility(View.INVISIBLE);
                }
            } else {
                // Outside selection mode the link opens with ACTION_VIEW. If no app can handle it,
                // the exception is only logged.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fileManager.getOriginalFilename()));
                try {
                    itemView.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        cardViewLink.setOnLongClickListener(v -> {

            // A long press always selects the item and turns selection mode on; returning true
            // consumes the event.
            fileManager.setSelected(true);
            callback.addItemSelected(fileManager.getId());
            viewSelected.setVisibility(View.VISIBLE);
            callback.setActiveSelect(true);

            return true;
        });

        // Brings the overlay in line with the model, because the recycled view may still show the
        // previous item's state.
        if (callback.selectActive()) {
            if (fileManager.getSelected()) {
                viewSelected.setVisibility(View.VISIBLE);
            } else {
                viewSelected.setVisibility(View.INVISIBLE);
            }
        } else {
            viewSelected.setVisibility(View.INVISIBLE);
        }
    }

    public static LinkViewHolderHeader create(ViewGroup parent) {
        // The header layout is inflated with attachToRoot false, and RecyclerView attaches it
        // later.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_link_with_header, parent, false);
        return new LinkViewHolderHeader(view);
    }
}
