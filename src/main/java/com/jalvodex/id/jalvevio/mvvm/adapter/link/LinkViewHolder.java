/*
 * Shows one link as a card, with the thumbnail image, title, description and host of the link's
 * address taken from the item's link thumbnail data. bindTo also installs click handlers. When
 * selection mode is on, a click toggles the item's selection through SelectCallback; otherwise it
 * opens the address in another app. A long click selects the item and turns selection mode on.
 * Holders are recycled, so every bind resets visibility, image, texts and the selection overlay
 * from the current item.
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
import com.jalvodex.id.jalvevio.model.media.FileManager;
import com.jalvodex.id.jalvevio.mvvm.SelectCallback;
import com.squareup.picasso.Picasso;

import java.net.URI;
import java.net.URISyntaxException;

public class LinkViewHolder extends RecyclerView.ViewHolder {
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

    public LinkViewHolder(@NonNull View itemView) {
        super(itemView);
        // After this call the @BindView fields are filled and can be used.
        ButterKnife.bind(this, itemView);
    }

    public void bindTo(FileManager fileManager, SelectCallback callback) {
        // Undoes an earlier hide when the adapter reuses this holder for a row that should be
        // shown.
        cardViewLink.setVisibility(View.VISIBLE);
        if (fileManager.getLinkThumbnailer() != null) {
            // Clearing first stops a recycled holder from showing the previous link's picture
            // while the new one loads or when the new link has no images.
            image.setImageDrawable(null);
            if (fileManager.getLinkThumbnailer().getImages() != null && fileManager.getLinkThumbnailer().getImages().size() > 0) {
                // Only the first image is used, and the placeholder shows until Picasso delivers
                // it.
                Picasso.get().load(fileManager.getLinkThumbnailer().getImages().get(0).getSrc()).placeholder(R.drawable.ic_image).into(image);
            }

            title.setText(String.valueOf(fileManager.getLinkThumbnailer().getTitle()));
            desc.setText(fileManager.getLinkThumbnailer().getDescription());

            try {
                // For an address with a scheme, host and path, only the host part is shown. On a
                // syntax error the stack trace is printed and the url text is not set in this
                // call.
                URI uri = new URI(fileManager.getOriginalFilename());
                String domain = uri.getHost();
                url.setText(domain);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            // Cancelling keeps a pending load for a previous item from filling this image later.
            Picasso.get().cancelRequest(image);
            image.setImageDrawable(null);
            title.setText(null);
            desc.setText(null);
            url.setText(null);
        }

        cardViewLink.setOnClickListener(v -> {
            if (callback.selectActive()) {
                // The toggle reads the overlay's visibility, not fileManager.getSelected, to
                // decide whether this click selects or deselects.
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
                // Outside selection mode the original filename is parsed as a URI to view. If no
                // app can handle it, the exception is caught and only logged.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fileManager.getOriginalFilename()));
                try {
                    itemView.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        cardViewLink.setOnLongClickListener(v -> {

            // A long press always marks the item selected, even if it already was, and then
            // switches the callback into selection mode.
            fileManager.setSelected(true);
            callback.addItemSelected(fileManager.getId());
            viewSelected.setVisibility(View.VISIBLE);
            callback.setActiveSelect(true);

            // Returning true consumes the long press.
            return true;
        });

        // Restores the overlay from the model, because the recycled view may still show the state
        // of the item it held before.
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

    public static LinkViewHolder create(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_link, parent, false);
        return new LinkViewHolder(view);
    }

    public void hide() {
        // GONE makes the card take no space. bindTo makes it visible again.
        cardViewLink.setVisibility(View.GONE);
    }
}
