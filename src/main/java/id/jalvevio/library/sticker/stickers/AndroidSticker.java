/*
 * Parcelable copy of a sticker's id and three image URLs, for passing between Android components
 * in an Intent or Bundle. The Sticker constructor maps origin to imagex2, W408 to imagex15 and
 * W300 to imagex1. writeToParcel and the Parcel constructor handle the four strings in the same
 * order, and CREATOR lets Android rebuild instances from a parcel.
 */
package id.jalvevio.library.sticker.stickers;

import android.os.Parcel;
import android.os.Parcelable;

import id.co.cyrezo.jalvevio.sticker.pojo.Sticker;

public class AndroidSticker implements Parcelable {
    String stickerId;
    String imagex1;
    String imagex15;
    String imagex2;


    /**
     * Each null image size is skipped and leaves its field null; for example, a sticker with only
     * W300 gets imagex1 set while imagex15 and imagex2 stay null. A null sticker throws.
     */
    public AndroidSticker(Sticker sticker){
        this.stickerId = sticker.getId();

        if(sticker.getImages() != null){
            if(sticker.getImages().getOrigin() != null){
                    imagex2 = sticker.getImages().getOrigin().getUrl();
            }
            if(sticker.getImages().getW408() != null) {
                imagex15 = sticker.getImages().getW408().getUrl();
            }
            if(sticker.getImages().getW300()!= null) {

                imagex1 = sticker.getImages().getW300().getUrl();
            }
        }
    }

    public AndroidSticker(String stickerId, String imagex1, String imagex15, String imagex2) {
        this.stickerId = stickerId;
        this.imagex1 = imagex1;
        this.imagex15 = imagex15;
        this.imagex2 = imagex2;
    }
    /**
     * Empty instance with all fields null, to be filled through the setters.
     */
    public AndroidSticker() { }

    public String getStickerId() {
        return stickerId;
    }

    public void setStickerId(String stickerId) {
        this.stickerId = stickerId;
    }

    public String getImagex1() {
        return imagex1;
    }

    public void setImagex1(String imagex1) {
        this.imagex1 = imagex1;
    }

    public String getImagex15() {
        return imagex15;
    }

    public void setImagex15(String imagex15) {
        this.imagex15 = imagex15;
    }

    public String getImagex2() {
        return imagex2;
    }

    public void setImagex2(String imagex2) {
        this.imagex2 = imagex2;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the reads in the Parcel constructor, or URLs land in the
        // wrong fields on the receiving side; null strings round-trip as null.
        dest.writeString(this.stickerId);
        dest.writeString(this.imagex1);
        dest.writeString(this.imagex15);
        dest.writeString(this.imagex2);
    }

    protected AndroidSticker(Parcel in) {
        this.stickerId = in.readString();
        this.imagex1 = in.readString();
        this.imagex15 = in.readString();
        this.imagex2 = in.readString();
    }

    /**
     * Android looks up a static field with exactly this name to unparcel this type, for example
     * through getParcelableExtra.
     */
    public static final Parcelable.Creator<AndroidSticker> CREATOR = new Parcelable.Creator<AndroidSticker>() {
        @Override
        public AndroidSticker createFromParcel(Parcel source) {
            return new AndroidSticker(source);
        }

        @Override
        public AndroidSticker[] newArray(int size) {
            return new AndroidSticker[size];
        }
    };
}
