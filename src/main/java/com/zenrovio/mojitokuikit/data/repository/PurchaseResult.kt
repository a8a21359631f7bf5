package com.zenrovio.mojitokuikit.data.repository

/**
 * The outcome of a store step, sent through BillingRepository.purchaseResultEvent: code "0000"
 * when a pack was delivered, "7000" when an earlier order is unfinished, "8000" for billing
 * answers, others for validation failures; message says why.
 */
data class PurchaseResult(
    val code: String,
    val message: String?
)
