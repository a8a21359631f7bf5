/*
 * Applies the sticker UI's one accent colour and simple visual states to views. Accent and
 * highlight hold the same value, so every colour getter returns the same colour. The progress-bar
 * helpers and the ProgressBar extension all end in setUpProgressBar.
 */
package com.zenrovio.mojitokuikit.util

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar

/** Colours and small view styling of the sticker UI. */
object ViewUtils {
    private const val ACCENT = 0xFF7B61FF.toInt()
    /**
     * Same value as ACCENT, so highlightColor and accentColor always agree.
     */
    private const val HIGHLIGHT = 0xFF7B61FF.toInt()

    fun accentColor(): Int = ACCENT
    fun getAccentColor(): Int = ACCENT
    fun highlightColor(): Int = HIGHLIGHT

    fun setDimmed(view: View, dimmed: Boolean) {
        // A dimmed view draws at 40% opacity; undimming sets full opacity, not any alpha the view
        // had before.
        view.alpha = if (dimmed) 0.4f else 1.0f
    }

    fun setHighlighted(imageView: ImageView, highlighted: Boolean) {
        // An image that is not highlighted is tinted Color.GRAY; its tint is not cleared.
        imageView.imageTintList = ColorStateList.valueOf(if (highlighted) ACCENT else Color.GRAY)
    }

    fun applyTint(imageView: ImageView) {
        imageView.imageTintList = ColorStateList.valueOf(ACCENT)
    }

    fun applyDefaults(editText: EditText) {
        // Sets the colour behind selected text, not the colour of the text itself.
        editText.highlightColor = ACCENT
    }

    fun applyDefaults(progressBar: ProgressBar) = setUpProgressBar(progressBar)
    fun initProgressBar(progressBar: ProgressBar) = setUpProgressBar(progressBar)

    fun setUpProgressBar(progressBar: ProgressBar) {
        progressBar.indeterminateTintList = ColorStateList.valueOf(ACCENT)
    }

    fun setLoadingVisible(view: View) {
        // Only shows the view; nothing in this object hides it again.
        view.visibility = View.VISIBLE
    }
}

fun ProgressBar.applyProgressStyle() = ViewUtils.setUpProgressBar(this)
