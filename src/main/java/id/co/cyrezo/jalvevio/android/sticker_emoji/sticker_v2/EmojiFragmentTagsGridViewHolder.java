/*
 * Fills one tag item in the grid: it matches the incoming tag key against a fixed set, picks the
 * matching drawable and display label, and shows them through data binding and Glide. A click
 * reports the key as received, not the label. The T_ constants are the keys matched, and the ID_
 * constants are the labels shown. Keys that match none of them keep a default smile icon and
 * appear as the title unchanged.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;

import id.co.cyrezo.jalvevio.android.sticker_emoji.R;
import id.co.cyrezo.jalvevio.android.sticker_emoji.databinding.EmojiBottomStickerTagsItemBinding;

public class EmojiFragmentTagsGridViewHolder<X extends String> extends EmojiFragmentStickerTagsViewHolder<String> {
    /**
     * Display labels; some are identical to their keys, such as EXCITED, WOW, HI and OK.
     */
    private static final String ID_HAPPY = "Bahagia";
    private static final String ID_THANKS = "Terima Kasih";
    private static final String ID_EXCITED = "EXCITED";
    private static final String ID_LOVING = "Jatuh Cinta";
    private static final String ID_SHY = "Malu";
    private static final String ID_WOW = "WOW";
    private static final String ID_EMBARRASSED = "Tersipu";
    private static final String ID_ANGRY = "Marah";
    private static final String ID_SAD = "Sedih";
    private static final String ID_SORRY = "Maaf";
    private static final String ID_SCARED = "Takut";
    private static final String ID_HI = "HI";
    private static final String ID_HUNGRY = "Lapar";
    private static final String ID_SLEEPY = "Ngantuk";
    private static final String ID_OK = "OK";
    private static final String ID_NO = "Tidak";
    private static final String ID_BIRTHDAY = "Ulang Tahun";
    private static final String ID_GOOD = "Baik";
    private static final String ID_CURIOUS = "ingin tahu";
    /**
     * Used only to start Glide image loads.
     */
    private Context mContext;

    /**
     * Keys matched in bind; they must stay compile-time constants to be valid switch labels, and
     * each must be distinct.
     */
    private static final String T_HAPPY         = "HAPPY";
    private static final String T_THANKS        = "THANKS";
    private static final String T_EXCITED       = "EXCITED";
    private static final String T_LOVING        = "LOVING";
    private static final String T_SHY           = "SHY";
    private static final String T_WOW           = "WOW";
    private static final String T_EMBARRASSED   = "EMBARRASSED";
    private static final String T_ANGRY         = "ANGRY";
    private static final String T_SAD           = "SAD";
    private static final String T_SORRY         = "SORRY";
    private static final String T_SCARED        = "SCARED";
    private static final String T_HI            = "HI";
    private static final String T_HUNGRY        = "HUNGRY";
    private static final String T_SLEEPY        = "SLEEPY";
    private static final String T_OK            = "OK";
    private static final String T_NO            = "NO";
    private static final String T_BIRTHDAY      = "BIRTHDAY";
    private static final String T_GOOD          = "GOOD";
    private static final String T_CURIOUS       = "CURIOUS";

    private EmojiBottomStickerTagsItemBinding mStickerTagsBinding;
    private EmojiFragmentTagsGridViewHolder.TagsClickListener tagsClickListener;

    public EmojiFragmentTagsGridViewHolder(@NonNull View itemView, Context _mContext, TagsClickListener tagsClickListener) {
        super(itemView);
        mContext = _mContext;
        // The binding is looked up once here and reused on each later bind call while the holder
        // is recycled.
        mStickerTagsBinding = DataBindingUtil.bind(itemView);
        this.tagsClickListener = tagsClickListener;
    }

    @Override
    public void bind(String tagId) {
        // the click listener reports the original tag id, the title shows the localized label
        String tag = tagId;
        // Default icon for a key that matches no case below.
        int imgRes = R.drawable.tag_smile;

        // Matching is exact and case-sensitive: "SAD" gives tag_sad and the title "Sedih", while
        // "sad" or "xyz" keeps tag_smile and shows the raw string. A null key makes the String
        // switch throw NullPointerException.
        switch (tagId) {
            case T_HAPPY:
                imgRes  = R.drawable.tag_happy;
                tagId   = ID_HAPPY;
                break;
            case T_THANKS:
                imgRes  = R.drawable.tag_thanks;
                tagId   = ID_THANKS;
                break;
            case T_EXCITED:
                imgRes  = R.drawable.tag_excited;
                tagId   = ID_EXCITED;
                break;
            case T_LOVING:
                imgRes  = R.drawable.tag_loving;
                tagId   = ID_LOVING;
                break;
            case T_SHY:
                imgRes  = R.drawable.tag_shy;
                tagId   = ID_SHY;
                break;
            case T_WOW:
                imgRes  = R.drawable.tag_wow;
                tagId   = ID_WOW;
                break;
            case T_EMBARRASSED:
                imgRes  = R.drawable.tag_embarrassed;
                tagId   = ID_EMBARRASSED;
                break;
            case T_ANGRY:
                imgRes  = R.drawable.tag_angry;
                tagId   = ID_ANGRY;
                break;
            case T_SAD:
                imgRes  = R.drawable.tag_sad;
                tagId   = ID_SAD;
                break;
            case T_SORRY:
                imgRes  = R.drawable.tag_sorry;
                tagId   = ID_SORRY;
                break;
            case T_SCARED:
                imgRes  = R.drawable.tag_scared;
                tagId   = ID_SCARED;
                break;
            case T_HI:
                imgRes  = R.drawable.tag_hi;
                tagId   = ID_HI;
                break;
            case T_HUNGRY:
                imgRes  = R.drawable.tag_hungry;
                tagId   = ID_HUNGRY;
                break;
            case T_SLEEPY:
                imgRes  = R.drawable.tag_sleepy;
                tagId   = ID_SLEEPY;
                break;
            case T_OK:
                imgRes  = R.drawable.tag_ok;
                tagId   = ID_OK;
                break;
            case T_NO:
                imgRes  = R.drawable.tag_no;
                tagId   = ID_NO;
                break;
            case T_BIRTHDAY:
                imgRes  = R.drawable.tag_birthday;
                tagId   = ID_BIRTHDAY;
                break;
            case T_GOOD:
                imgRes  = R.drawable.tag_good;
                tagId   = ID_GOOD;
                break;
            case T_CURIOUS:
                imgRes  = R.drawable.tag_curious;
                tagId   = ID_CURIOUS;
                break;
        }

        // By this point tagId holds the display label when a case matched, otherwise the original
        // key.
        mStickerTagsBinding.title.setText(tagId);
        // Glide loads the drawable resource into the image view asynchronously, so the icon can
        // appear after bind returns.
        Glide.with(mContext).load(imgRes).into(mStickerTagsBinding.image);
        // Each bind sets a fresh listener that replaces the previous one, so a recycled row
        // reports its current tag. tagId is reassigned in the switch and is therefore not
        // effectively final, so the lambda has to capture the copy in tag.
        mStickerTagsBinding.items.setOnClickListener(v -> {
            tagsClickListener.onTagsClick(tag);
        });
    }

    /**
     * Receives the key as it arrived in bind, for example "SAD" rather than "Sedih".
     */
    public interface TagsClickListener {
        void onTagsClick(String tagID);
    }
}
