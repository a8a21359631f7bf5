/*
 * Binds one tag cell. The view holder matches an incoming tag key exactly and case-sensitively
 * against a fixed set of keys, and each match picks an icon drawable and a display title. An
 * unmatched key keeps its raw text and gets the tag_smile icon. Glide loads the chosen drawable
 * into the cell's image. A click hands the original key, not the display title, to
 * TagsClickListener.
 */
package id.jalvevio.library.sticker.stickers.stickers;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;

import id.jalvevio.library.sticker.R;
import id.jalvevio.library.sticker.databinding.EmojiBottomStickerTagsItemBinding;

public class EmojiFragmentTagsGridViewHolder<X extends String> extends EmojiFragmentStickerTagsViewHolder<String> {


    /**
     * Callback for a tapped tag cell. It receives the tag key as it came into bind.
     */
    public interface TagsClickListener {
        void onTagsClick(String tags);
    }

    private EmojiBottomStickerTagsItemBinding mStickerTagsBinding;
    private Context mContext;
    private TagsClickListener tagsClickListener;

    /**
     * Keys that incoming tags are compared against in bind. They must match the data exactly,
     * including case.
     */
    private static final String T_HAPPY = "HAPPY";
    private static final String T_THANKS = "THANKS";
    private static final String T_EXCITED = "EXCITED";
    private static final String T_LOVING = "LOVING";
    private static final String T_SHY = "SHY";
    private static final String T_WOW = "WOW";
    private static final String T_EMBARRASSED = "EMBARRASSED";
    private static final String T_ANGRY = "ANGRY";
    private static final String T_SAD = "SAD";
    private static final String T_SORRY = "SORRY";
    private static final String T_SCARED = "SCARED";
    private static final String T_HI = "HI";
    private static final String T_HUNGRY = "HUNGRY";
    private static final String T_SLEEPY = "SLEEPY";
    private static final String T_OK = "OK";
    private static final String T_NO = "NO";
    private static final String T_BIRTHDAY = "BIRTHDAY";
    private static final String T_GOOD = "GOOD";
    private static final String T_CURIOUS = "CURIOUS";

    /**
     * Titles shown in place of the matching key. Several of them, such as EXCITED, WOW, HI and OK,
     * are the same as their key.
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

    public EmojiFragmentTagsGridViewHolder(View itemView, Context mContext, TagsClickListener tagsClickListener) {
        super(itemView);

        this.mContext = mContext;
        // The generated binding supplies the title, image and items views that bind writes to.
        this.mStickerTagsBinding = DataBindingUtil.bind(itemView);
        this.tagsClickListener = tagsClickListener;
    }

    @Override
    public void bind(String tags) {

        // Unknown tags are shown as-is with the default icon
        String title = tags;
        int resId;

        // A switch on a String calls hashCode on the tag, so a null tag throws a
        // NullPointerException here. Matching is exact, so "happy" falls through to the default
        // branch.
        switch (tags) {
            case T_HAPPY:
                resId = R.drawable.tag_happy;
                title = ID_HAPPY;
                break;
            case T_THANKS:
                resId = R.drawable.tag_thanks;
                title = ID_THANKS;
                break;
            case T_EXCITED:
                resId = R.drawable.tag_excited;
                title = ID_EXCITED;
                break;
            case T_LOVING:
                resId = R.drawable.tag_loving;
                title = ID_LOVING;
                break;
            case T_SHY:
                resId = R.drawable.tag_shy;
                title = ID_SHY;
                break;
            case T_WOW:
                resId = R.drawable.tag_wow;
                title = ID_WOW;
                break;
            case T_EMBARRASSED:
                resId = R.drawable.tag_embarrassed;
                title = ID_EMBARRASSED;
                break;
            case T_ANGRY:
                resId = R.drawable.tag_angry;
                title = ID_ANGRY;
                break;
            case T_SAD:
                resId = R.drawable.tag_sad;
                title = ID_SAD;
                break;
            case T_SORRY:
                resId = R.drawable.tag_sorry;
                title = ID_SORRY;
                break;
            case T_SCARED:
                resId = R.drawable.tag_scared;
                title = ID_SCARED;
                break;
            case T_HI:
                resId = R.drawable.tag_hi;
                title = ID_HI;
                break;
            case T_HUNGRY:
                resId = R.drawable.tag_hungry;
                title = ID_HUNGRY;
                break;
            case T_SLEEPY:
                resId = R.drawable.tag_sleepy;
                title = ID_SLEEPY;
                break;
            case T_OK:
                resId = R.drawable.tag_ok;
                title = ID_OK;
                break;
            case T_NO:
                resId = R.drawable.tag_no;
                title = ID_NO;
                break;
            case T_BIRTHDAY:
                resId = R.drawable.tag_birthday;
                title = ID_BIRTHDAY;
                break;
            case T_GOOD:
                resId = R.drawable.tag_good;
                title = ID_GOOD;
                break;
            case T_CURIOUS:
                resId = R.drawable.tag_curious;
                title = ID_CURIOUS;
                break;
            // Leaves title as the raw tag text set before the switch and uses the tag_smile icon.
            default:
                resId = R.drawable.tag_smile;
                break;
        }

        mStickerTagsBinding.title.setText(title);
        // Glide loads the drawable resource ID chosen in the switch into the image view.
        Glide.with(mContext).load(resId).into(mStickerTagsBinding.image);
        // Sends the original key, so a cell showing "Bahagia" reports "HAPPY" to the listener. The
        // listener is replaced on every bind, which keeps recycled cells reporting their current
        // tag.
        mStickerTagsBinding.items.setOnClickListener(v -> tagsClickListener.onTagsClick(tags));
    }

}
