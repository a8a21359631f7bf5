package com.peldavik.kiwari.appmaster.ui.pager;

import com.peldavik.kiwari.custom.ui.pager.JalveVioOnBoardingActivity;

/**
 * The onboarding pager that SplashActivity opens when ONBOARDING_FEATURE is on: the same pages
 * and buttons as JalveVioOnBoardingActivity.
 */
public class PagerActivity extends JalveVioOnBoardingActivity {
}
