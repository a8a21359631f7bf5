/*
 * A row view for one group member that inflates item_group_member into itself. It fills the
 * avatar, name and description either from a User, with admin and bot labels, or from an Admins
 * record. Each constructor assigns its data fields before calling injectViews and the matching
 * init method, because those methods read the fields.
 */
package com.peldavik.kiwari.appmaster.ui.groupdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.peldavik.kiwari.appmaster.model.pojo.Admins;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.nirmana.Nirmana;
import com.peldavik.qisme.appmaster.R;
import com.peldavik.sdk.ui.view.PeldavikCircularImageView;

public class GroupMemberView extends FrameLayout {

    private TextView textViewName, textViewStatus, tvIsWho, tvIsBot;
    private PeldavikCircularImageView imageViewAvatar;
    private User user;
    private Admins admins;
    private boolean isAdmin = false;
    private boolean isBot = false;

    /**
     * The layout constructor only inflates the child views; no member data is bound.
     */
    public GroupMemberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectViews();
    }

    /**
     * In the Admins variant, the admin and bot labels are left at the layout's defaults.
     */
    public GroupMemberView(Context context, Admins admins, View.OnClickListener onADMIN) {
        super(context);
        this.admins = admins;
        injectViews();
        initLayoutChannel();
        setOnClickListener(onADMIN);

    }

    public GroupMemberView(Context context, User user, boolean isAdmin, View.OnClickListener listener, boolean isBot) {
        super(context);
        this.user = user;
        this.isAdmin = isAdmin;
        this.isBot = isBot;
        injectViews();
        initLayout();
        setOnClickListener(listener);
    }

    /**
     * Without a listener the row is not clickable, and isBot stays false.
     */
    public GroupMemberView(Context context, User user, boolean isAdmin) {
        super(context);
        this.user = user;
        this.isAdmin = isAdmin;
        injectViews();
        initLayout();
    }

    protected void injectViews() {
        inflate(getContext(), R.layout.item_group_member, this);

        imageViewAvatar = (PeldavikCircularImageView) findViewById(R.id.profile_picture);
        textViewName = (TextView) findViewById(R.id.name);
        textViewStatus = (TextView) findViewById(R.id.status);
        tvIsWho = (TextView) findViewById(R.id.tvIsAdmin);
        tvIsBot = (TextView) findViewById(R.id.tvIsBot);
    }

    /**
     * The person icon serves as both placeholder and error image, so a missing or failing avatar
     * URL still shows an icon.
     */
    protected void initLayout() {
        Nirmana.getInstance().get()
                .setDefaultRequestOptions(new RequestOptions()
                        .error(R.drawable.ic_person_white_24dp)
                        .placeholder(R.drawable.ic_person_white_24dp))
                .load(user.getAvatarUrl())
                .into(imageViewAvatar);
        textViewName.setText(user.getFullname());
        textViewStatus.setText(user.getDescription());
        tvIsWho.setVisibility((isAdmin) ? VISIBLE : GONE);
        // The bot label is only considered for non-admin members
        if (isAdmin == false){
            tvIsBot.setVisibility((isBot) ? VISIBLE : GONE);
        }
    }

    /**
     * Reads only from admins, so user must not be needed here; this variant never touches the
     * labels.
     */
    protected void initLayoutChannel() {
        Nirmana.getInstance().get()
                .setDefaultRequestOptions(new RequestOptions()
                        .error(R.drawable.ic_person_white_24dp)
                        .placeholder(R.drawable.ic_person_white_24dp))
                .load(admins.getAvatarUrl())
                .into(imageViewAvatar);
        textViewName.setText(admins.getFullname());
        textViewStatus.setText(admins.getDescription());
    }
}
