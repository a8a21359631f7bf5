/*
 * Renders an audio message bubble: a progress panel while the file is uploading or downloading,
 * otherwise a player with a play/pause icon, a seek bar, the remaining time and the sender's
 * avatar. bind stores the bound comment. The playback callbacks (onPlayingAudio, onPauseAudio,
 * onStopAudio) compare their comment against it with equals and update the row only on a match.
 * The caption text for mentions is produced by renderMessage, which falls back to HTML-parsed
 * normalized text when raw user ids would show.
 */
package com.peldavik.kiwari.appmaster.util.chatajaviewholder;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.peldavik.kiwari.appmaster.util.PeldavikMessageUtil;
import com.peldavik.nirmana.Nirmana;
import com.peldavik.qisme.appmaster.R;
import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.chat.core.data.model.PeldavikComment;
import com.peldavik.sdk.data.model.PeldavikMentionConfig;
import com.peldavik.sdk.ui.adapter.OnItemClickListener;
import com.peldavik.sdk.ui.adapter.OnLongItemClickListener;
import com.peldavik.sdk.ui.adapter.ReplyItemClickListener;
import com.peldavik.sdk.ui.adapter.viewholder.PeldavikAudioViewHolder;

import java.text.MessageFormat;

public class JalveVioAudioViewHolder extends PeldavikAudioViewHolder {

    private ImageView profileImg;
    private ImageView audioPlay;
    private ViewGroup progresView;
    private ViewGroup readyView;
    private ViewGroup footerView;
    private ProgressBar progressBar;
    private TextView progressPercentage;
    private TextView progressText;
    private SeekBar audioSeekBar;
    private TextView audioDuration;
    /**
     * The comment currently bound to this holder. Playback callbacks match against it, so events
     * about other messages leave this row untouched.
     */
    private PeldavikComment peldavikComment;


    /**
     * Icon resources swapped by setUpPlayButton and the playback callbacks: pause while playing,
     * play otherwise.
     */
    private int playIcon = R.drawable.ic_jalvevio_play_audio_bold;
    private int pauseIcon = R.drawable.ic_jalvevio_pause;

    /**
     * Looks up every child view once. Later methods assume these ids exist in the inflated layout.
     */
    public JalveVioAudioViewHolder(View itemView, OnItemClickListener clickListener, OnLongItemClickListener longItemClickListener, ReplyItemClickListener replyItemClickListener) {
        super(itemView,clickListener,longItemClickListener,replyItemClickListener);

        profileImg = (ImageView) itemView.findViewById(R.id.img_profile);
        audioPlay = (ImageView) itemView.findViewById(R.id.ic_play);
        progresView = (ViewGroup) itemView.findViewById(R.id.progress_view);
        readyView = (ViewGroup) itemView.findViewById(R.id.ready_view);
        footerView = (ViewGroup) itemView.findViewById(R.id.footer_file);
        progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
        progressPercentage = (TextView) itemView.findViewById(R.id.progress_percentage);
        progressText = (TextView) itemView.findViewById(R.id.progress_text);
        audioSeekBar = (SeekBar) itemView.findViewById(R.id.seekbar);
        audioDuration = (TextView) itemView.findViewById(R.id.duration);

    }

    @Override
    public void bind(PeldavikComment peldavikComment) {
        super.bind(peldavikComment);
        // Stored after the parent bind so the playback callbacks can tell whether an event belongs
        // to this row.
        this.peldavikComment = peldavikComment;
    }

    @Override
    protected void showProgressOrNot(PeldavikComment peldavikComment) {
        // The bar and percentage are always updated, even when the ready view ends up shown. A
        // progress of 42 becomes "42%".
        progressBar.setProgress(peldavikComment.getProgress());
        progressPercentage.setText(MessageFormat.format("{0}%", peldavikComment.getProgress()));
        // Downloading is checked first, so a comment that is downloading shows the downloading
        // label whatever its send state.
        if (peldavikComment.isDownloading()) {
            progressText.setText(itemView.getContext().getString(R.string.downloading));

            readyView.setVisibility(View.GONE);
            footerView.setVisibility(View.GONE);
            progresView.setVisibility(View.VISIBLE);
        } else if (peldavikComment.getState() == PeldavikComment.STATE_SENDING || peldavikComment.getState() == PeldavikComment.STATE_PENDING) {
            progressText.setText(itemView.getContext().getString(R.string.uploading));

            readyView.setVisibility(View.GONE);
            footerView.setVisibility(View.GONE);
            progresView.setVisibility(View.VISIBLE);
        } else {
            readyView.setVisibility(View.VISIBLE);
            footerView.setVisibility(View.VISIBLE);
            progresView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setUpPlayButton(PeldavikComment peldavikComment) {
        // The icon follows the comment's own playing flag, so a rebound row shows pause only for
        // the audio that is actually playing.
        audioPlay.setImageResource(peldavikComment.isPlayingAudio() ? pauseIcon : playIcon);
    }

    @Override
    protected void showMessage(PeldavikComment peldavikComment) {
        // Uses the parent's replied-message display, then wires playback. The click handler
        // captures this bind's comment.
        super.showRepliedMessage(peldavikComment);
        audioPlay.setOnClickListener(v -> playAudio(peldavikComment));
        // The seek bar range is the duration cast to int. Its position is the current playback
        // position only while playing; otherwise it is zero.
        audioSeekBar.setMax((int) peldavikComment.getAudioDuration());
        audioSeekBar.setProgress(peldavikComment.isPlayingAudio() ? peldavikComment.getCurrentAudioPosition() : 0);
        // Remaining time is duration minus position while playing, else the full duration. For
        // example, 90000 minus 30000 leaves 60000, which is shown as "1:00".
        setTimeRemaining(peldavikComment.isPlayingAudio() ? peldavikComment.getAudioDuration() - peldavikComment.getCurrentAudioPosition() : peldavikComment.getAudioDuration());

        // Loads the sender avatar through Nirmana's Glide request manager. The avatar is
        // circle-cropped and not animated, and the person icon is shown both while loading and on
        // error.
        Nirmana.getInstance().get()
                .setDefaultRequestOptions(
                        new RequestOptions()
                                .dontAnimate()
                                .circleCrop()
                                .placeholder(R.drawable.ic_person_white_24dp)
                                .error(R.drawable.ic_person_white_24dp))
                .load(peldavikComment.getSenderAvatar())
                .into(profileImg);
    }

    @Override
    protected String renderMessage(PeldavikComment peldavikComment, String spannableReplacement) {
        // With mentions enabled, the incoming replacement text is discarded in favor of the
        // rendered mention text. If isMentionRendered reports raw user ids, the HTML-parsed
        // normalized message is used instead. With mentions disabled, the argument is returned
        // unchanged.
        PeldavikMentionConfig mentionConfig = Peldavik.getChatConfig().getMentionConfig();
        String normalizeMessage = PeldavikMessageUtil.getNormalizeMention(peldavikComment, false);
        if (mentionConfig.isEnableMention()) {
            Spannable spannable = PeldavikMessageUtil.renderingMention(peldavikComment, roomMembers, messageFromMe, false);
            if (isMentionRendered(spannable)) {
                Spanned spanned = Html.fromHtml(normalizeMessage);
                spannable = new SpannableString(spanned);
            }

            spannableReplacement = spannable.toString();
        }
        return spannableReplacement;
    }

    @Override
    public void onPlayingAudio(PeldavikComment peldavikComment, int currentPosition) {
        // Applies only to the bound comment. It switches to the pause icon and moves the seek bar
        // and remaining time to currentPosition.
        if (peldavikComment.equals(this.peldavikComment)) {
            audioPlay.setImageResource(pauseIcon);
            audioSeekBar.setProgress(currentPosition);
            setTimeRemaining(peldavikComment.getAudioDuration() - currentPosition);
        }
    }

    @Override
    public void onPauseAudio(PeldavikComment peldavikComment) {
        // Only the icon changes; the seek position and time are left where playback paused.
        if (peldavikComment.equals(this.peldavikComment)) {
            audioPlay.setImageResource(playIcon);
        }
    }

    @Override
    public void onStopAudio(PeldavikComment peldavikComment) {
        // Stop resets the row to its idle state: play icon, seek bar at zero and the full duration
        // remaining.
        if (peldavikComment.equals(this.peldavikComment)) {
            audioPlay.setImageResource(playIcon);
            audioSeekBar.setProgress(0);
            setTimeRemaining(peldavikComment.getAudioDuration());
        }
    }

    /**
     * Takes milliseconds and formats whole seconds. For example, 65000 ms becomes 65 s and is
     * shown as "1:05"; an hour or more gets an hours field.
     */
    private void setTimeRemaining(long timeRemaining) {
        audioDuration.setText(DateUtils.formatElapsedTime(timeRemaining / 1000));
    }


    /**
     * Returns isRawUserIDShow for the span. renderMessage treats true as the signal to fall back
     * to HTML-parsed normalized text.
     */
    public boolean isMentionRendered(Spannable spannable ) {
        return PeldavikMessageUtil.isRawUserIDShow(spannable);
    }
}
