/*
 * Full-screen sticker search screen with a tab pager of sticker-result and package-result
 * fragments. onCreate() inflates the layout, reads an optional ResultReceiver from the launching
 * intent, wires the search box and pager, injects services and initializes the sticker service. A
 * search action with new text stores the keywords, resets PAGE and pushes the keywords to
 * whichever result fragments are currently attached. A sticker tap returns the sticker as JSON,
 * both as the activity result and through the receiver, records it as recent and closes the
 * screen.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view;

import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;

import id.co.cyrezo.jalvevio.android.sticker_emoji.CustomReceiver;
import id.co.cyrezo.jalvevio.android.sticker_emoji.R;
import id.co.cyrezo.jalvevio.android.sticker_emoji.databinding.EmojiStickerSearchFullscreenBinding;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.DaggerEmojiFragmentComponent;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.EmojiFragmentStickerAdapter;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.EmojiFragmentStickerGridViewHolder;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.EmojiFragmentStickerLoadingViewHolder;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.searchFullscreen.EmojiSearchFullscreenViewPagerAdapter;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.searchFullscreen.SearchPackageFullscreen;
import id.co.cyrezo.jalvevio.android.sticker_emoji.sticker_v2.sticker_view.searchFullscreen.SearchStickerFullscreen;
import id.co.cyrezo.jalvevio.sticker.StickerService;
import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioConfig;
import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioStickerService;
import id.co.cyrezo.jalvevio.sticker.zenrovio.db.ZenrovioLocalDbService;
import id.co.cyrezo.jalvevio.sticker.pojo.Sticker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StickerSearchFullscreen extends AppCompatActivity implements StickerService.StickerFetchCallback,
        EmojiFragmentStickerLoadingViewHolder.EmojiLoadingCallback,
        EmojiFragmentStickerGridViewHolder.StickerClickListener {

    private static final int EMOJI_LIST_PER_PAGE = 28;
    /**
     * Key for the boolean in the receiver bundle. onClick() sets it to true when a sticker was
     * chosen.
     */
    public static final String EXTRA_RESULT = "EXTRA_RESULT";
    /**
     * Result code passed to resultReceiver.send() with the chosen sticker.
     */
    public static int FULLSCREEN_SEARCH = 77;
    @Inject
    ZenrovioStickerService stickerService;
    @Inject
    ZenrovioLocalDbService localDbService;
    @Inject
    ZenrovioConfig mZenrovioConfig;
    int PAGE = 0;
    EmojiStickerSearchFullscreenBinding binding;
    /**
     * Starts at "ok". Searching for exactly "ok" therefore triggers nothing, because the text
     * equals the current keywords.
     */
    private String keywords = "ok";
    private EmojiSearchFullscreenViewPagerAdapter searchAdapter;
    private EmojiFragmentStickerAdapter mEmojiFragmentStickerAdapter;
    private ResultReceiver resultReceiver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.emoji_sticker_search_fullscreen);

        // Null when the launching intent has no receiver extra. onClick() checks for this before
        // sending.
        resultReceiver = getIntent().getParcelableExtra(CustomReceiver.TAG_cRECEIVER);

        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_RESULT, false);
        bundle.putString("sticker", "{}");

        searchListener();
        // The pager adapter receives this activity, whose getters expose the receiver, the
        // keywords and the page.
        searchAdapter = new EmojiSearchFullscreenViewPagerAdapter(getSupportFragmentManager(), this);
        binding.viewPager.setAdapter(searchAdapter);

        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // Injection must come before the initialize call below, which reads stickerService and
        // mZenrovioConfig.
        DaggerEmojiFragmentComponent.builder().inject(this);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        // The activity is both loading callback and click listener, so sticker taps arrive at
        // onClick().
        mEmojiFragmentStickerAdapter = new EmojiFragmentStickerAdapter(new ArrayList<>(), this, this, gridLayoutManager, StickerSearchFullscreen.this);

        binding.recyclerview.setLayoutManager(gridLayoutManager);
        binding.recyclerview.setAdapter(mEmojiFragmentStickerAdapter);


        stickerService.initialize(getResources().getDisplayMetrics().density, mZenrovioConfig);

        // Retry pushes the current keywords to the result fragments again.
        binding.failedBox.retry.setOnClickListener((v) -> searchSticker());
        binding.btnClose.setOnClickListener((v) -> StickerSearchFullscreen.this.finish());

    }

    public ResultReceiver getResultReceiver() {
        return resultReceiver;
    }

    public String getKeywords() {
        return keywords;
    }

    public Integer getPage() {
        return PAGE;
    }

    /**
     * Either fragment can be absent from the fragment manager, for example before the pager has
     * attached it. An absent fragment is simply skipped.
     */
    private void updateSearchSticker() {
        SearchStickerFullscreen stickerFragment = getStickerFragment();
        SearchPackageFullscreen packageFragment = getPackageFragment();
        if (stickerFragment != null) {
            stickerFragment.updateSearchStickerPage(keywords);
        }
        if (packageFragment != null) {
            packageFragment.updateSearchPackagePage(keywords);
        }
    }

    /**
     * Returns the first attached SearchStickerFullscreen, or null if none is attached.
     */
    private SearchStickerFullscreen getStickerFragment() {
        SearchStickerFullscreen stickerFragment = null;
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof SearchStickerFullscreen) {
                stickerFragment = (SearchStickerFullscreen) fragment;
                break;
            }
        }
        return stickerFragment;
    }

    /**
     * Same scan as getStickerFragment(), for the package results fragment.
     */
    private SearchPackageFullscreen getPackageFragment() {
        SearchPackageFullscreen stickerFragment = null;
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof SearchPackageFullscreen) {
                stickerFragment = (SearchPackageFullscreen) fragment;
                break;
            }
        }
        return stickerFragment;
    }

    void searchListener() {
        // Only the search IME action is handled, and it is consumed even when no search runs. For
        // example, with keywords "ok", typing "cat" clears the grid, sets keywords to "cat" and
        // PAGE to 0, then updates the fragments. Pressing search again with "cat" does nothing.
        // Other actions return false.
        binding.search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (binding.search.getText().length() > 0 && !binding.search.getText().toString().equals(keywords)) {
                    mEmojiFragmentStickerAdapter.clearItems();
                    keywords = binding.search.getText().toString();
                    PAGE = 0;
                    searchSticker();
                }
                return true;
            }
            return false;
        });
    }

    void searchSticker() {
        updateSearchSticker();
    }

    @Override
    public void onGetListStickers(List<Sticker> stickers) {
    }

    @Override
    public void onFailureGetSticker(String reason, int httpCode) {
    }

    @Override
    public void onFailureClient(Exception error) {
    }

    @Override
    public void onGetSignalLoadMoreEmoji() {
    }

    @Override
    public void onClick(Sticker stiker) {
        // Focuses the search box and requests the soft keyboard before the activity closes.
        binding.search.requestFocus();
        InputMethodManager imgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imgr.showSoftInput(binding.search, InputMethodManager.SHOW_IMPLICIT);

        Gson gson = new Gson();
        Intent intent = getIntent();
        intent.putExtra("sticker", gson.toJson(stiker));
        // The result is set before finish(), so the caller's activity result carries the sticker
        // JSON under "sticker".
        setResult(RESULT_OK, intent);
        localDbService.saveRecentEmoji(stiker);

        Bundle bundle = new Bundle();
        bundle.putString("sticker", gson.toJson(stiker));
        // The receiver gets the same JSON plus EXTRA_RESULT = true, for callers listening through
        // the receiver rather than the activity result.
        bundle.putBoolean(EXTRA_RESULT, true);
        if (resultReceiver != null) {
            resultReceiver.send(StickerSearchFullscreen.FULLSCREEN_SEARCH, bundle);
        }
        StickerSearchFullscreen.this.finish();
    }
}
