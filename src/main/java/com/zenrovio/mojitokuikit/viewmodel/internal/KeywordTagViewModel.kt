/*
 * Fetches keyword tags for a language on an IO coroutine and publishes loading, success or error
 * states through LiveData for the UI. loadKeywordTags reads the current LiveData value and the
 * lang field together to decide whether a fetch is needed. lang is written only after a successful
 * fetch, so a failed request for a new language leaves the previous language recorded.
 */
package com.zenrovio.mojitokuikit.viewmodel.internal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenrovio.mojitokcore.DLog
import com.zenrovio.mojitokuikit.data.FetchResult
import com.zenrovio.mojitokuikit.data.repository.LanguageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class KeywordTagViewModel : ViewModel() {

    companion object {
        const val TAG = "MJTKeywordTagViewModel"
    }

    val keywordTagsData = MutableLiveData<FetchResult<List<String>>>()
    var lang : String = ""

    val keywordTags: LiveData<FetchResult<List<String>>>
        get() = keywordTagsData


    fun loadKeywordTags(lang: String) {
        val cachedKeywordTagsData = keywordTagsData.value
        // Returns early only when lang matches the last successful load and a successful value is
        // still held; an empty tag list always forces a refetch.
        if (this.lang == lang && cachedKeywordTagsData != null && cachedKeywordTagsData.status == FetchResult.Status.SUCCESS && !(cachedKeywordTagsData.data?.isEmpty() ?: false)) {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this block runs on an IO thread, and observers see the
            // loading state before the repository call returns.
            keywordTagsData.postValue(FetchResult.loading())

            val result = LanguageRepository.fetchLanguages(lang)
            when (result.status) {
                // A LOADING result posts nothing, so observers keep the loading state posted
                // above.
                FetchResult.Status.LOADING -> {
                    DLog.d("$TAG: keywordTags loading")
                }
                FetchResult.Status.SUCCESS -> {
                    DLog.d("$TAG: keywordTags success size=[${result.data!!.size}]")
                    keywordTagsData.postValue(FetchResult.success(result.data!!))
                    // lang is set only here, so a repeat call with the same lang after an error
                    // still refetches, because the cached status is then ERROR.
                    this@KeywordTagViewModel.lang = lang
                }
                FetchResult.Status.ERROR -> {
                    DLog.d("$TAG: keywordTags error")
                    keywordTagsData.postValue(FetchResult.error(result.message!!, result.errorCode!!))
                }
            }
        }

    }
}
