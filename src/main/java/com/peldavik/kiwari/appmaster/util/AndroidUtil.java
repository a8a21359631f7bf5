/*
 * Gathers static helpers used across the app: pinning a chat room to the home screen, phone number
 * normalisation, contact counting, search highlighting, keyboard and network checks, dialogs,
 * file-size text and conference timing. Most helpers read from the PreferencesHelper singleton or
 * the KiwariMasterApp instance, so they assume the application is already initialised. Click
 * throttling is shared through one stored timestamp under SINGLE_CLICK, so a call to isRapidClicks
 * from one helper changes what the next call returns, from any helper. The shortcut path is
 * asynchronous: the avatar load completes before the platform-specific shortcut request is made.
 */
package com.peldavik.kiwari.appmaster.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.peldavik.kiwari.appmaster.KiwariMasterApp;
import com.peldavik.kiwari.appmaster.config.SpecificAppConfig;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.model.pojo.User;
import com.peldavik.kiwari.appmaster.ui.shortcut.ShortcutActivity;
import com.peldavik.nirmana.Nirmana;
import com.peldavik.qisme.appmaster.R;
import com.peldavik.sdk.Peldavik;
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom;
import com.peldavik.sdk.presenter.PeldavikChatPresenter;
import com.peldavik.sdk.util.PeldavikImageUtil;

import java.io.File;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

public final class AndroidUtil {

    /**
     * Milliseconds on the elapsedRealtime clock that isRapidClicks compares against.
     */
    public static final int RAPID_CLICK_INTERVAL = 1000; // 1 seconds
    /**
     * Preference key under which the last click time is stored; every isRapidClicks caller shares
     * it.
     */
    public static final String SINGLE_CLICK = "jalvevio:single-click";

    private static long last = -1L;

    /**
     * Loads the room avatar as a bitmap and builds the shortcut from it cropped to a circle. If
     * loading fails, the bundled chat logo is used instead, so a shortcut is requested either way.
     * The shortcut is only created in these callbacks, after this method has already returned.
     */
    public static void createShortcut(final PeldavikChatRoom peldavikChatRoom) {
        Nirmana.getInstance().get()
                .asBitmap()
                .load(peldavikChatRoom.getAvatarUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        createShortcut(peldavikChatRoom, PeldavikImageUtil.getCircularBitmap(resource));
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Bitmap bitmap = BitmapFactory.decodeResource(Peldavik.getApps().getResources(),
                                R.drawable.ic_logo_chat_aja_28);
                        createShortcut(peldavikChatRoom, bitmap);
                    }
                });
    }

    /**
     * Requires a logged-in user, whose id goes into the launch intent together with the room id. A
     * room with an empty or null name is labelled with the app name. Devices below API 26 take the
     * broadcast route; newer ones use the ShortcutManager pin request.
     */
    private static void createShortcut(PeldavikChatRoom peldavikChatRoom, Bitmap bitmap) {
        long userId = PreferencesHelper.getInstance().getLoggedInUser().getId();
        Intent intent = ShortcutActivity.generateIntent(KiwariMasterApp.getInstance()
                .getApplicationContext(), peldavikChatRoom.getId(), userId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.setAction(Intent.ACTION_MAIN);
        String name = peldavikChatRoom.getName();
        if (TextUtils.isEmpty(name)) {
            name = Peldavik.getAppsName();
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            createShortcutPreOreo(peldavikChatRoom, bitmap, intent, name);
        } else {
            createShortcutPraOreo(peldavikChatRoom, bitmap, intent, name);
        }

        Toast.makeText(KiwariMasterApp.getInstance(), "Chat shortcut added to your home screen", Toast.LENGTH_SHORT).show();
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static void createShortcutPraOreo(PeldavikChatRoom peldavikChatRoom, Bitmap bitmap, Intent intent, String name) {
        ShortcutManager shortcutManager = KiwariMasterApp.getInstance().getApplicationContext().getSystemService(ShortcutManager.class);
        if (shortcutManager.isRequestPinShortcutSupported()) {
            ShortcutInfo pinShortcutInfo = new ShortcutInfo.Builder(KiwariMasterApp.getInstance().getApplicationContext(), String.valueOf(peldavikChatRoom.getId()))
                    .setIntent(intent)
                    .setIcon(Icon.createWithBitmap(bitmap))
                    .setShortLabel(name)
                    .build();
            try {
                shortcutManager.requestPinShortcut(pinShortcutInfo, null);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Scales the icon to the platform launcher icon size, square and unfiltered, then broadcasts
     * the legacy install-shortcut action carrying the launch intent and the label.
     */
    private static void createShortcutPreOreo(PeldavikChatRoom peldavikChatRoom, Bitmap bitmap, Intent intent, String name) {
        int size = (int) Peldavik.getApps().getResources().getDimension(android.R.dimen.app_icon_size);
        Intent addIntent = new Intent();
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, Bitmap.createScaledBitmap(bitmap, size, size, false));
        addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        KiwariMasterApp.getInstance().getApplicationContext().sendBroadcast(addIntent);
    }

    /**
     * Starts from the count cached in preferences and replaces it with the row count of the phone
     * contacts query when that query returns a cursor. A null cursor, or any exception such as a
     * SecurityException without contacts permission, leaves the cached value. The fresh count is
     * not written back.
     */
    public static int getContactCount(Context context) {
        int result = PreferencesHelper.getInstance().getContactCount();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    null,
                    null,
                    null);
            if (cursor != null) {
                result = cursor.getCount();
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Worked examples with prefix 62: "0812-345" is stripped to "0812345", which starts with a
     * single zero, so it becomes "+62812345". "0062812" starts with two zeros, so it skips the
     * prefix step, and its leading zeros turn into "+", giving "+62812". Only the first one to
     * four zeros are replaced, so "00000123" becomes "+0123".
     */
    public static String normalizePhoneNumber(String raw, String phonePrefixRaw) {
        // Remove illegal characters
        String normalizePhone = raw.replaceAll("[^+0-9]", "");
        // Check if phone number has 0 on first digit
        if (normalizePhone.length() > 1 && isNumberWithZeroFirst(normalizePhone)) {
            normalizePhone = "+" + phonePrefixRaw + normalizePhone.substring(1);
        }
        // Convert 00 or 000 or 0000 to +
        normalizePhone = normalizePhone.replaceAll("^[0]{1,4}", "+");
        return normalizePhone;
    }

    /**
     * Uses the stored phone prefix, without its leading plus, as the country code.
     */
    public static String normalizePhoneNumber(String raw) {
        return normalizePhoneNumber(raw, getCountryCode());
    }

    private static String getCountryCode() {
        String phonePrefix = PreferencesHelper.getInstance().getPhonePrefix();
        if (phonePrefix.startsWith("+")) {
            return phonePrefix.substring(1);
        }
        return phonePrefix;
    }

    /**
     * True only when the first character is 0 and the second is not. The string must have at least
     * two characters, or substring throws.
     */
    public static boolean isNumberWithZeroFirst(String normalizePhone) {
        return normalizePhone.substring(0, 1).compareTo("0") == 0 && normalizePhone.substring(1, 2).compareTo("0") != 0;
    }

    /**
     * Holds the last toast shown by toast so that the next call can cancel it, keeping at most one
     * of these toasts on screen.
     */
    private static Toast mToast;

    public static void toast(Context context, String message) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        mToast.show();
    }

    /**
     * Builds an id of the form appId-userId-friendId-millis; with user 10 and friend 42, the
     * middle reads "-10-42-". Two calls for the same pair in the same millisecond give the same
     * id.
     */
    public static String generateRoomCall(User friend) {
        return SpecificAppConfig.PELDAVIK_SDK_APP_ID + "-" + PreferencesHelper.getInstance().getLoggedInUser().getId() + "-" + friend.getId() + "-" + System.currentTimeMillis();
    }

    /**
     * Any status other than SUCCESS, including one that only needs an update, returns false.
     */
    public static boolean checkPlayServices(final Context context) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(context);
        return result == ConnectionResult.SUCCESS;
    }

    /**
     * Matches the lower-cased name against the query as given, so the query must already be lower
     * case. Example: for name "Anna Bell" and query "bell", the match runs from 5 to 9; all the
     * text turns gray and only those four characters are spanned black. The TextView must already
     * hold fullName. An empty query matches at 0 with an empty span, leaving all the text gray.
     */
    public static void setSpannableHighlightText(String fullName, String query, TextView tvName) {
        if (fullName != null && fullName.toLowerCase().contains(query)) {
            tvName.setTextColor(Color.GRAY);
            int pos_after_start = fullName.toLowerCase().indexOf(query);
            int pos_after_end = pos_after_start + query.length();
            Spannable spannable = Spannable.Factory.getInstance().newSpannable(tvName.getText());
            spannable.setSpan(new ForegroundColorSpan(Color.BLACK), pos_after_start, pos_after_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvName.setText(spannable);
        }
    }

    /**
     * A missing ConnectivityManager or no active network counts as offline; a network that is
     * still connecting counts as online.
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) KiwariMasterApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork;
        if (cm != null) {
            activeNetwork = cm.getActiveNetworkInfo();
        } else {
            activeNetwork = null;
        }
        return activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
    }

    /**
     * The keyboard is only requested if the view accepts focus.
     */
    public static void showKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view.requestFocus()) {
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Stores the current time on every call, even a rapid one, so a burst of taps keeps being
     * reported as rapid until a full second passes with no call. Example: stored 5000 and now 5600
     * give a gap of 600, which is under 1000, so the result is true and 5600 is stored.
     */
    public static boolean isRapidClicks() {
        Long timeNow = SystemClock.elapsedRealtime();
        Long timeLast = PreferencesHelper.getInstance().getLastTimeClick(SINGLE_CLICK);
        boolean isRapidClicks = (timeNow - timeLast) < RAPID_CLICK_INTERVAL;
        PreferencesHelper.getInstance().setLastTimeClick(SINGLE_CLICK, timeNow);
        return isRapidClicks;
    }

    /**
     * Unlike the share row's avatar loader, this one also shows the person icon when loading
     * fails, and it does not center-crop.
     */
    public static void setNirmanaAvatar(ImageView target, String url) {
        Nirmana.getInstance()
                .get()
                .setDefaultRequestOptions(new RequestOptions()
                .placeholder(R.drawable.ic_person_white_24dp)
                .error(R.drawable.ic_person_white_24dp)
                .dontAnimate())
                .load(url)
                .into(target);
    }

    /**
     * Inflates the maintenance layout without a parent; the single button only dismisses the
     * dialog.
     */
    public static void showMaintenanceDialog(Context context, Drawable drawable, String title, String desc) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.PopupDialog).create();
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_maintance, null, false);
        ImageView image = dialogView.findViewById(R.id.iconMaintenance);
        TextView tvTitle = dialogView.findViewById(R.id.tvTitleMaintenance);
        TextView tvDesc = dialogView.findViewById(R.id.tvDescMaintenance);
        Button btnOke = dialogView.findViewById(R.id.btnOke);
        image.setImageDrawable(drawable);
        tvTitle.setText(title);
        tvDesc.setText(desc);
        btnOke.setOnClickListener(view -> alertDialog.dismiss());
        alertDialog.setView(dialogView);
        alertDialog.show();
    }

    /**
     * Confirm turns red and clickable once the name field has text, and gray otherwise.
     * setOnClickListener makes the view clickable again, so the confirm handler repeats the
     * non-empty check itself. The dialog is dismissed before the rapid-click check, so a throttled
     * tap closes it without posting the invitation event.
     */
    public static void createGroupConferenceInvites(String title,
                                                    String subtitle,
                                                    String hint,
                                                    final Context context,
                                                    PeldavikChatRoom peldavikChatRoom) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.PopupDialog).create();
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_conference, null, false);
        TextView dialogTitle = dialogView.findViewById(R.id.tvTitle);
        TextView dialogSubtitle = dialogView.findViewById(R.id.tvSubtitle);
        EditText dialogInputName = dialogView.findViewById(R.id.etInputName);
        TextView dialogConfirm = dialogView.findViewById(R.id.btnConfirm);
        TextView dialogCancel = dialogView.findViewById(R.id.btnCancle);

        dialogInputName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    dialogConfirm.setClickable(true);
                    dialogConfirm.setTextColor(context.getResources().getColor(R.color.peldavik_red));
                } else {
                    dialogConfirm.setClickable(false);
                    dialogConfirm.setTextColor(context.getResources().getColor(R.color.peldavik_secondary_text));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        dialogTitle.setText(title);
        dialogSubtitle.setText(subtitle);
        dialogInputName.setHint(hint);

        dialogCancel.setOnClickListener(view -> alertDialog.dismiss());

        dialogConfirm.setOnClickListener(view -> {
            if (dialogInputName.getText().toString().length() > 0) {
                alertDialog.dismiss();
                if (AndroidUtil.isRapidClicks()) {
                    return;
                }
                EventBus.getDefault()
                        .post(new PeldavikChatPresenter.ConferenceInvites(dialogInputName.getText().toString(), peldavikChatRoom));

            }
        });

        alertDialog.setView(dialogView);
        alertDialog.show();
    }

    /**
     * Returns the loading dialog unshown and not cancelable; the caller must show and dismiss it.
     */
    public static AlertDialog setLoading(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.popup_loading, null, false);
        return new AlertDialog.Builder(context, R.style.PopupDialog)
                .setCancelable(false)
                .setView(dialogView).create();
    }

    /**
     * Returns null when the path is not a regular file. The bounds are strict: 1024 bytes reads
     * "1024 B" and 1048576 reads "1024 KB". KB and B have no decimals and MB has one; with
     * DecimalFormat's default half-even rounding, 1536 bytes gives "2 KB" and 2621440 gives "2.5
     * MB".
     */
    public static String getFileSize(File file) {
        DecimalFormat df = new DecimalFormat("#.#");
        DecimalFormat dfKb = new DecimalFormat("#");

        if (!file.isFile()) {
            return null;
        }

        long fileSize = file.length();
        if (fileSize > 1024 * 1024) {
            return df.format((double) fileSize / (1024 * 1024)) + " MB";
        } else if (fileSize > 1024) {
            return dfKb.format((double) fileSize / (1024)) + " KB";
        } else {
            return dfKb.format((double) fileSize) + " B";
        }
    }

    /**
     * Same thresholds and formats as the File overload, applied to a byte count the caller
     * supplies.
     */
    public static String getFileSize(Long fileSize) {
        DecimalFormat df = new DecimalFormat("#.#");
        DecimalFormat dfKb = new DecimalFormat("#");

        if (fileSize > 1024 * 1024) {
            return df.format((double) fileSize / (1024 * 1024)) + " MB";
        } else if (fileSize > 1024) {
            return dfKb.format((double) fileSize / (1024)) + " KB";
        } else {
            return dfKb.format((double) fileSize) + " B";
        }
    }

    /**
     * Does nothing if called within a second of the last throttled click, if no conference is
     * running, or if the stored conference time is 0. Otherwise the stored time becomes the
     * chronometer base and the chronometer starts, but only while the view's activated state is
     * off.
     */
    public static void setTimeCounter(Chronometer chronometer) {
        if (AndroidUtil.isRapidClicks()) {
            return;
        }

        if (!PreferencesHelper.getInstance().isConferenceRunning()) {
            return;
        }

        long conferenceTime = PreferencesHelper.getInstance().getConferenceTime();
        if (conferenceTime == 0) {
            return;
        }

        if (!chronometer.isActivated()) {
            chronometer.setBase(conferenceTime);
            chronometer.start();
        }
    }
}
