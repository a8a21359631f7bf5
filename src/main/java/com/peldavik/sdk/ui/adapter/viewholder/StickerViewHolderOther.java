/*
 * Shows a sticker chat message in a RecyclerView row on the left-side bubble style, loading the
 * sticker image with Glide into the row's thumbnail. showMessage styles the bubble through
 * showRepliedMessage, where only replies receive a background, then extracts the image URL from
 * the comment's JSON and loads it while the Activity is still alive. Click and long-click events
 * forward the adapter position to the listeners passed to the constructor, and bind hides the
 * progress view before calling the base binding.
 */
package com.peldavik.sdk.ui.adapter.viewholder;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.peldavik.sdk.R;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.ui.adapter.OnItemClickListener;
import com.peldavik.sdk.ui.adapter.OnLongItemClickListener;
import com.peldavik.sdk.ui.adapter.ReplyItemClickListener;

import org.json.JSONException;
import org.json.JSONObject;

public class StickerViewHolderOther extends PeldavikImageViewHolder {

    /**
     * Activity whose destroyed state gates each image load; it is dereferenced in showMessage, so
     * it must not be null.
     */
    Activity mActivity;

    public StickerViewHolderOther(Activity activity, View itemView, OnItemClickListener itemClickListener, OnLongItemClickListener longItemClickListener,
                                  ReplyItemClickListener replyItemClickListener) {
        super(itemView, itemClickListener, longItemClickListener, replyItemClickListener);

        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // A negative adapter position (RecyclerView.NO_POSITION) means the row is not bound to
            // an item, so the click is not forwarded.
            int position = getAdapterPosition();
            if (position >= 0) {
                itemClickListener.onItemClick(v, position);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (longItemClickListener != null) {
            int position = getAdapterPosition();
            if (position >= 0) {
                longItemClickListener.onLongItemClick(v, position);
            }
            // True is returned whenever a long-click listener exists, consuming the event even
            // when no position could be forwarded.
            return true;
        }

        return false;
    }

    @Override
    protected void setUpColor() {
    }

    @Override
    protected void showRepliedMessage(PeldavikComment peldavikComment) {
        super.showRepliedMessage(peldavikComment);
        // Replies use the left-side bubble drawable and tint the first-message indicator with the
        // left color; other stickers lose the bubble background entirely.
        if (peldavikComment.getReplyTo() != null) {
            messageBubbleView.setBackground(leftBubbleDrawable);
            firstMessageBubbleIndicatorView.setColorFilter(leftBubbleColor);
        } else {
            messageBubbleView.setBackground(null);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void showMessage(PeldavikComment peldavikComment) {
        // Called first so the bubble is styled even if parsing below fails.
        showRepliedMessage(peldavikComment);

        try {
            JSONObject data = new JSONObject(peldavikComment.getExtraPayload());

            String url = null;
            // With fewer than seven top-level keys the parsed payload itself holds
            // content.images.w300.url; otherwise the URL is read from the comment's extras. A
            // missing key at any level throws JSONException, which skips the image load.
            if (data.length() < 7) {
                url = data.getJSONObject("content").getJSONObject("images").getJSONObject("w300").getString("url");
            } else {
                url = peldavikComment.getExtras().getJSONObject("content").getJSONObject("images").getJSONObject("w300").getString("url");
            }

            // isDestroyed requires API 17, which the RequiresApi annotation reflects; the load is
            // skipped once the Activity is destroyed.
            if (!mActivity.isDestroyed()) {
                try {
                    // Disk caching keeps only the decoded resource, and the placeholder drawable
                    // fills the thumbnail until the request ends.
                    RequestOptions options = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .placeholder(R.drawable.peldavik_image_placeholder);

                    Glide.with(itemView)
                            .setDefaultRequestOptions(options)
                            .load(url)
                            .listener(new RequestListener<Drawable>() {
                                // Both callbacks return false, so Glide still applies the result
                                // or error drawable to the target itself.
                                @Override public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }

                                @Override public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    if (e != null) {
                                        e.printStackTrace();
                                    }
                                    return false;
                                }
                            })
                            .into((ImageView) itemView.findViewById(R.id.thumbnail));
                } catch (Exception e) {
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bind(PeldavikComment peldavikComment) {
        // The null check covers layouts without a progress view; hiding it happens before the base
        // class binds the comment.
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        super.bind(peldavikComment);
    }

    @Override
    protected void onCommentSelected(PeldavikComment comment) {
        super.onCommentSelected(comment);
    }
}
