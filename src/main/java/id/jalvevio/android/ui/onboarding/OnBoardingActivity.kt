/*
 * Shows three onboarding slides in a pager with a dots indicator, and keeps the binding's position
 * variable in step with the current page. The right button moves forward and ends onboarding on
 * the last slide. The left button moves back and ends onboarding on the first slide. Ending stores
 * skip_onboarding, opens OtpLoginActivity and finishes this screen.
 */
package id.jalvevio.android.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import id.jalvevio.android.JalveVioActivity
import id.jalvevio.android.R
import id.jalvevio.android.databinding.ActivityOnboardingBinding
import id.jalvevio.android.databinding.OnboardingSlide1Binding
import id.jalvevio.android.databinding.OnboardingSlide2Binding
import id.jalvevio.android.databinding.OnboardingSlide3Binding
import id.jalvevio.android.ui.auth.OtpLoginActivity
import org.jetbrains.anko.startActivity

/**
 * Three slides shown before the first login. "Skip" on the first page or "start" on the last one
 * sets skip_onboarding and opens OtpLoginActivity; on later pages the left button goes back.
 */
class OnBoardingActivity : JalveVioActivity<ActivityOnboardingBinding>() {

    override fun getLayoutResId(): Int = R.layout.activity_onboarding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.slider.adapter = SlideAdapter()
        binding.dotsIndicator.setViewPager(binding.slider)
        // Sets the first value before any page change, since the listener reports only later
        // selections.
        binding.position = 0
        binding.slider.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.position = position
            }
        })
        binding.nextBtn.setOnClickListener {
            val position = binding.slider.currentItem
            // Slides 0 and 1 move forward; on slide 2 the button ends onboarding.
            if (position < SLIDES - 1) binding.slider.currentItem = position + 1 else gotoLogin()
        }
        binding.skipBtn.setOnClickListener {
            val position = binding.slider.currentItem
            // On slide 0 this button ends onboarding; on later slides it goes back one.
            if (position > 0) binding.slider.currentItem = position - 1 else gotoLogin()
        }
    }

    private fun gotoLogin() {
        // Stored before leaving, so the flag is saved before the login screen opens.
        prefs.setValue("skip_onboarding", true)
        startActivity<OtpLoginActivity>()
        // Finishing removes onboarding from the back stack, so Back from login does not return
        // here.
        finish()
    }

    private inner class SlideAdapter : PagerAdapter() {
        override fun getCount(): Int = SLIDES

        override fun isViewFromObject(view: View, item: Any): Boolean = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(container.context)
            // Any position from 2 up shows the third slide.
            val slide: ViewDataBinding = when (position) {
                0 -> OnboardingSlide1Binding.inflate(inflater, container, false)
                1 -> OnboardingSlide2Binding.inflate(inflater, container, false)
                else -> OnboardingSlide3Binding.inflate(inflater, container, false)
            }
            container.addView(slide.root)
            // The root view itself is the page key, which isViewFromObject compares by identity
            // and destroyItem removes.
            return slide.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }

    companion object {
        const val SLIDES = 3
    }
}
