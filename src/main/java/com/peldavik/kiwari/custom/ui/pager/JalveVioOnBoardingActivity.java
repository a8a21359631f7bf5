/*
 * Runs a three-page intro pager with back, skip, next and finish buttons, then leaves for the
 * profile screen or the auth screen. onCreate connects the adapter, the dots indicator and the
 * click listeners. The page-change listener added in initViewPager keeps the page field and the
 * button visibility in step with the pager. onClick moves the pager by changing page, and skip or
 * finish call openClass, which picks the destination by whether the stored access token is
 * non-empty.
 */
package com.peldavik.kiwari.custom.ui.pager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.facebook.FacebookSdk;
import com.peldavik.kiwari.R;
import com.peldavik.kiwari.appmaster.model.local.PreferencesHelper;
import com.peldavik.kiwari.appmaster.ui.profile.ProfileActivity;
import com.peldavik.kiwari.custom.ui.pager.fragment.SectionsPagerAdapter;
import com.peldavik.qisme.auth.ui.auth.QismeAuthActivity;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class JalveVioOnBoardingActivity extends AppCompatActivity implements View.OnClickListener {

    SectionsPagerAdapter mSectionsPagerAdapter;
    static final String TAG = "PagerActivity";
    private ViewPager mViewPager;
    CoordinatorLayout mCoordinator;
    Button mBackBtn, mSkipBtn, mFinishBtn, mNextBtn;

    int lastLeftValue = 0;
    public DotsIndicator dotsIndicator;
    /**
     * Index of the current pager page. Swipes update it through onPageSelected, and the next and
     * back buttons change it before calling setCurrentItem.
     */
    int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_aja_on_boarding);
        FacebookSdk.setAutoLogAppEventsEnabled(true);
        // Overwrites any stored deep link with an empty string each time the intro opens.
        PreferencesHelper.getInstance().saveDeepLink("");
        dotsIndicator = (DotsIndicator) findViewById(R.id.dots_indicator);
        mSectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager());
        mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // A limit of 3 with the adapter's 3 pages keeps every page loaded, so swiping does not
        // rebuild them.
        mViewPager.setOffscreenPageLimit(3);
        dotsIndicator.setViewPager(mViewPager);

        mBackBtn = findViewById(R.id.intro_btn_back);
        mSkipBtn = findViewById(R.id.intro_btn_skip);
        mFinishBtn = findViewById(R.id.intro_btn_finish);
        mNextBtn = findViewById(R.id.intro_btn_next);
        mBackBtn.setOnClickListener(this);
        mSkipBtn.setOnClickListener(this);
        mNextBtn.setOnClickListener(this);
        mFinishBtn.setOnClickListener(this);
        mCoordinator = (CoordinatorLayout) findViewById(R.id.main_content);
        initViewPager();
    }

    public void initViewPager() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Syncing page here means a later next or back press steps from the page actually
                // shown, including one reached by swiping.
                page = position;
                mNextBtn.setVisibility(View.VISIBLE);

                if (position > 0) {
                    mBackBtn.setVisibility(View.VISIBLE);
                } else {
                    mBackBtn.setVisibility(View.GONE);
                }

                // Position 2 is the last of the adapter's three pages, so finish takes the place
                // of next there.
                if (position == 2) {
                    mNextBtn.setVisibility(View.GONE);
                    mFinishBtn.setVisibility(View.VISIBLE);
                } else {
                    mFinishBtn.setVisibility(View.GONE);
                }

                // Skip is only offered on the first page.
                if (position == 0) {
                    mSkipBtn.setVisibility(View.VISIBLE);
                } else {
                    mSkipBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.intro_btn_next) {
            // Next is hidden on the last page, so this normally runs from page 0 or 1, for example
            // moving 1 to 2.
            page += 1;
            mViewPager.setCurrentItem(page, true);
        } else if (v.getId() == R.id.intro_btn_back) {
            // Keeps page from dropping below 0 when back is pressed on the first page.
            if (page > 0) {
                page -= 1;
            }
            mViewPager.setCurrentItem(page, true);
        } else if (v.getId() == R.id.intro_btn_finish || v.getId() == R.id.intro_btn_skip) {
            openClass();
        }
    }

    /**
     * Starts clazz and finishes this activity, so back from the new screen does not return to the
     * intro. With noAnimation, both the intent flag and overridePendingTransition(0, 0) suppress
     * the transition.
     */
    protected void gotoActivity(Class<?> clazz, boolean noAnimation) {
        Intent intent = new Intent(this, clazz);
        if (noAnimation) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        startActivity(intent);
        if (noAnimation) {
            overridePendingTransition(0, 0);
        }
        finish();
    }

    public void openClass() {
        // With a non-empty token the profile opens at once without animation. Otherwise the auth
        // screen is started 100 ms later from a main-thread Handler.
        if (!PreferencesHelper.getInstance().getAccessToken().isEmpty()) {
            gotoActivity(ProfileActivity.class, true);
        } else {
            new Handler().postDelayed(() -> gotoActivity(QismeAuthActivity.class, false), 100);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the intro outright rather than stepping back a page.
        finish();
    }
}
