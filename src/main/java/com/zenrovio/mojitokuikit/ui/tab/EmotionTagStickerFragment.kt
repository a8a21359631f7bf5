/*
 * Shows a row of emotion-tag tabs over a 4-column sticker grid for the selected tag, using the
 * activity-scoped EmotionTagStickerViewModel. onCreateView requests the tag list, and the
 * tag2Stickers observer either builds the tabs or shows a loading, retry or error state. Selecting
 * a tab turns its label into a lowercase tag and passes it, with the position, to the view model.
 * The stickers observer then rebuilds the adapter and re-selects the stored position. Sticker
 * clicks go to MJTStickerChoiceViewModel, and sendAnalytics reports the shown sticker ids,
 * throttled through lastAnalyticsTime.
 */
package com.zenrovio.mojitokuikit.ui.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zenrovio.mojitokcore.DLog
import com.zenrovio.mojitokcore.internal.AnalyticsLogger.SourceType
import com.zenrovio.mojitokcore.schema.event.MJTChoiceMeta
import com.zenrovio.mojitokuikit.R
import com.zenrovio.mojitokuikit.data.FetchResult
import com.zenrovio.mojitokuikit.databinding.TabEmotionTag2StickersBinding
import com.zenrovio.mojitokuikit.ui.state.ConnectionRetryListener
import com.zenrovio.mojitokuikit.ui.state.ErrorStateFragment
import com.zenrovio.mojitokuikit.ui.state.RetryStateFragment
import com.zenrovio.mojitokuikit.ui.state.ServerErrorStateFragment
import com.zenrovio.mojitokuikit.util.AnalyticsLogger
import com.zenrovio.mojitokuikit.util.EmojiUtils
import com.zenrovio.mojitokuikit.util.RecycledPoolProvider
import com.zenrovio.mojitokuikit.util.StickerImageLoader
import com.zenrovio.mojitokuikit.util.StickerViewHolder
import com.zenrovio.mojitokuikit.util.ViewUtils
import com.zenrovio.mojitokuikit.viewmodel.MJTStickerChoiceViewModel
import com.zenrovio.mojitokuikit.viewmodel.internal.EmotionTagStickerViewModel
import java.util.Locale

/**
 * 감정태그 탭과 태그별 스티커 목록을 보여주는 Fragment
 */
internal class EmotionTagStickerFragment : Fragment(), ConnectionRetryListener {

  companion object {

    const val TAG = "MJTEmotionTag2StickerFragment"
  }

  private var _binding: TabEmotionTag2StickersBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView, where _binding is set and then cleared;
   * reading it outside that window throws.
   */
  private val binding get() = _binding!!
  private lateinit var recyclerView: RecyclerView
  private lateinit var tabLayout: TabLayout
  private lateinit var progressBarLayout: FrameLayout
  private lateinit var progressBar: ProgressBar

  private val internalViewModel: EmotionTagStickerViewModel by activityViewModels()
  private val stickerChoiceViewModel: MJTStickerChoiceViewModel by activityViewModels()

  private lateinit var uiLanguage: String
  /**
   * Starts one minute ahead of the clock, so for a non-negative stat time the throttle check in
   * sendAnalytics fails until onResume overwrites it with the current time.
   */
  private var lastAnalyticsTime: Long = System.currentTimeMillis() + (1000 * 60) // 1 min

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    DLog.v("$TAG: c")
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    DLog.v("$TAG: cv")

    this._binding = TabEmotionTag2StickersBinding.inflate(inflater, container, false)
    val view = binding.root

    this.recyclerView = binding.recyclerView
    this.tabLayout = binding.emotionTagTabLayout

    val textColor = ContextCompat.getColor(requireContext(), R.color.mjtColorSecondary)
    tabLayout.setSelectedTabIndicatorColor(ViewUtils.getAccentColor())
    tabLayout.setTabTextColors(textColor, ViewUtils.getAccentColor())

    this.uiLanguage = requireContext().getString(R.string.ui_language)
    // The load is requested again each time the view is recreated; its result arrives through the
    // tag2Stickers observer registered in onViewCreated.
    internalViewModel.loadTag2Stickers(uiLanguage)

    // Tabs stay hidden until the SUCCESS branch has filled them.
    tabLayout.visibility = View.INVISIBLE

    progressBarLayout = binding.stateLoading.progressBarLayout
    progressBar = binding.stateLoading.progressBar

    return view
  }

  override fun onDestroy() {
    super.onDestroy()
    DLog.v("$TAG: d")
  }

  override fun onDestroyView() {
    super.onDestroyView()
    DLog.v("$TAG: dv")
    this._binding = null
  }

  override fun onPause() {
    super.onPause()
    DLog.v("$TAG: p")

    // Pausing flushes analytics for the stickers shown so far, subject to the same throttle as tab
    // changes.
    sendAnalytics()
  }

  override fun onResume() {
    super.onResume()
    DLog.v("$TAG: r")

    // Restarts the throttle window from the moment the fragment is visible again, so time spent
    // paused is not counted.
    lastAnalyticsTime = System.currentTimeMillis()
  }

  override fun onRetryConnection(cmd: String) {
    DLog.v("$TAG: onRetryConnection")
    // Only the command given to RetryStateFragment in the 4008 branch triggers a reload; any other
    // command is ignored.
    when (cmd) {
      "EMOTION_TAG_TAB" -> retryLoad()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    DLog.v("$TAG: vc")

    //감정태그탭 데이터 로드 status
    internalViewModel.tag2Stickers.observe(viewLifecycleOwner, Observer {
      when (it.status) {
        FetchResult.Status.SUCCESS -> {
          val status = it.data!!
          DLog.d("emotionTag2Stickers success size=[${status.size}]")

          for (tag2Stickers in status) {
            val tagEmoji = tag2Stickers.tagEmoji
            val tag = tag2Stickers.tag
            // With an emoji the label is "emoji tag"; otherwise it is padded with leading spaces
            // instead of an emoji.
            if (EmojiUtils.isEmoji(tagEmoji)) {
              tabLayout.addTab(tabLayout.newTab().setText("$tagEmoji $tag"))
            } else {
              tabLayout.addTab(tabLayout.newTab().setText("   $tag"))
            }
          }

          tabLayout.visibility = View.VISIBLE

          // Clearing first keeps a single listener if SUCCESS is delivered more than once to the
          // same view.
          tabLayout.clearOnTabSelectedListeners()
          tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
              if (tab == null) {
                return
              }

              StickerImageLoader.clear()
              // Runs before selectEmotionTag, so the ids sent still come from the previous tab's
              // adapter.
              sendAnalytics() // 이벤트 발생 시 로그전송

              val text = tab.text.toString()
              val keywords = text.split(" ")

              // 첫 단어(이모지 자리)를 빼고 나머지를 소문자로 이어 붙인다
              var emotionTag = ""
              // Index 0 is treated as the emoji slot; for a label "<emoji> Feel Good" the tokens
              // are [<emoji>, Feel, Good] and the result is "feel good".
              keywords.forEachIndexed { index, word ->
                if (index != 0) {
                  emotionTag += word.lowercase(Locale.getDefault())
                  if (index != keywords.size - 1) {
                    emotionTag += " "
                  }
                }
              }

              // The stickers observer later reads internalViewModel.selectedPosition to re-select
              // this tab after rebuilding the grid.
              internalViewModel.selectEmotionTag(
                position = tab.position,
                emotionTag = emotionTag
              )

              DLog.d("$TAG: emotionTag tab selected=[$emotionTag]")
              // Each tab selection starts a new throttle window for the newly shown stickers.
              lastAnalyticsTime = System.currentTimeMillis()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
          })

          progressBarLayout.visibility = View.GONE
        }
        FetchResult.Status.ERROR -> {
          //에러
          val errorMessage = it.message
          DLog.e(
            "$TAG: get emotionTag2Stickers error\n" +
                "$errorMessage"
          )

          progressBarLayout.visibility = View.GONE
          // Removes any existing state view synchronously, so the fragment added below never sits
          // beside an older one under the same tag.
          clearStateFragment()
          when (it.errorCode) {
            // For these codes no state view is added; the area stays empty apart from the log.
            4001, 4003 -> {
              DLog.e("$TAG: [${it.errorCode}]\n" + "errorMessage=[$errorMessage]")
              // 아무런 처리를 하지 않는다.
            }
            4008 -> {
              DLog.e("[${it.errorCode}]\n" + "errorMessage=[$errorMessage]")
              // Retry 상태 제공
              val retryStateFragment = RetryStateFragment.newInstance("EMOTION_TAG_TAB")

              childFragmentManager.beginTransaction()
                .add(R.id.mjt_emotion_tag_layout, retryStateFragment, "STATE_FRAGMENT")
                .commit()
              DLog.e("$TAG: add STATE_FRAGMENT EMOTION_TAG_TAB")
            }
            5000 -> { // 서버 오류 UI 노출
              DLog.e("$TAG: [${it.errorCode}]\n" + "errorMessage=[$errorMessage]")
              childFragmentManager.beginTransaction()
                .add(
                  R.id.mjt_emotion_tag_layout, ServerErrorStateFragment(), "STATE_FRAGMENT"
                )
                .commit()
            }
            else -> {
              DLog.e("$TAG: [${it.errorCode}]\n" + "errorMessage=[$errorMessage]")
              childFragmentManager.beginTransaction()
                .add(
                  R.id.mjt_emotion_tag_layout, ErrorStateFragment(), "STATE_FRAGMENT"
                )
                .commit()
            }
          }
        }
        FetchResult.Status.LOADING -> {
          //로딩
          DLog.d("$TAG: emotionTag2Stickers loading")
          progressBarLayout.visibility = View.VISIBLE
          // Tabs are hidden while loading, so stale tabs are not shown during a retry.
          tabLayout.visibility = View.INVISIBLE

          ViewUtils.setUpProgressBar(progressBar)
        }
      }
    })

    // 감정태그 스티커 로드 status
    internalViewModel.stickers.observe(viewLifecycleOwner, Observer {
      // RecyclerView 공유 풀 설정
      recyclerView.setRecycledViewPool(RecycledPoolProvider.getPool())

      // A new adapter is built on every emission; the click handler resolves the sticker by
      // position through this adapter.
      val adapter = MJTStickersAdapter(this, it)
      adapter.setStickerClickListener(object : OnStickerClickListener {
        override fun onStickerClick(stickerView: StickerViewHolder, itemView: View, position: Int) {
          DLog.v("$TAG: sticker adapter click")

          // 스티커 클릭 결과를 선택 뷰모델로 전달
          val sticker = adapter.getSticker(position)
          val sourceType = SourceType.EMOTION_TAG
          val choiceMeta = MJTChoiceMeta(
            sticker.id,
            sticker.stickerPackId,
            sourceType,
            null
          )

          // The same sticker is both reported as the choice and stored as a recent sticker.
          stickerChoiceViewModel.setStickerSelected(sticker, choiceMeta, sourceType)
          stickerChoiceViewModel.insertStickerRecent(sticker)
        }
      })

      // recycleChildrenOnDetach returns item views to the shared pool when the grid is detached,
      // so other lists using RecycledPoolProvider can reuse them.
      recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4).apply {
        recycleChildrenOnDetach = true
      }
      recyclerView.adapter = adapter

      val selectedPosition = internalViewModel.selectedPosition

      // If the stored tab is already selected, selectTab calls only the empty onTabReselected, so
      // selectEmotionTag is not called again.
      tabLayout.setScrollPosition(selectedPosition, 0f, true)
      tabLayout.selectTab(tabLayout.getTabAt(selectedPosition))
    })

    // 네트워크 상태 관찰
    internalViewModel.connectivityStatus.observe(viewLifecycleOwner, Observer {
      // On reconnect, a visible, non-empty grid is rebound; any exception is logged rather than
      // propagated.
      if (it.isOnline()) {
        DLog.d("$TAG: Online status=$it")
        try {
          val rv = recyclerView
          if (rv.isVisible) {
            val adapter = rv.adapter
            if (adapter != null) {
              if (adapter.itemCount > 0) {
                adapter.notifyDataSetChanged()
              }
            }
          }
        } catch (e: Exception) {
          DLog.e("$TAG: Connectivity UI Updating Failed : " + e.message)
        }
      }
    })
  }

  private fun clearStateFragment() {
    val stateFragment = childFragmentManager.findFragmentByTag("STATE_FRAGMENT")
    if (stateFragment != null) {
      DLog.d("$TAG: clear STATE_FRAGMENT")
      // Committed immediately and allowing state loss, so the removal is done before the caller
      // adds a new state fragment, even after the state has been saved.
      childFragmentManager.beginTransaction().remove(stateFragment).commitNowAllowingStateLoss()
    }
  }

  /**
   * Reuses the language read in onCreateView; calling it before that throws, because uiLanguage is
   * lateinit.
   */
  fun retryLoad() {
    internalViewModel.loadTag2Stickers(uiLanguage)
  }

  private fun sendAnalytics() {
    val stickerStatTime = AnalyticsLogger.getStickerStatTime()
    // Sends only when more than the stat time has passed; with a stat time of 10000, a last send
    // at 1000 and now at 12000, 1000 < 2000 holds and it sends.
    if (lastAnalyticsTime < System.currentTimeMillis() - stickerStatTime) {
      try {
        // Before the first stickers emission the adapter is null, so the cast throws; the
        // exception is caught and logged, and lastAnalyticsTime stays unchanged.
        val adapter = recyclerView.adapter as MJTStickersAdapter
        val stickerIds = adapter.getStickerIds()
        AnalyticsLogger.addAnalyticsEvent(SourceType.EMOTION_TAG, stickerIds.toMutableList())
        lastAnalyticsTime = System.currentTimeMillis()
      } catch (e: java.lang.Exception) {
        DLog.e("$TAG: addAnalyticsEvent Error : " + e.message)
      }
    }
  }
}
