/*
 * Converts a contact response from the server into the domain OtherUser and the local
 * OtherUserEntity. contactResponseToModel builds the nested AdditionalInfos and replaces null flag
 * fields with false; contactResponseToEntity runs it first and then flattens the nested data into
 * the entity's columns. A null response gives null from both.
 */
package id.jalvevio.data.utils

import id.jalvevio.data.local.entities.OtherUserEntity
import id.jalvevio.data.remote.response.contact.ContactResponse
import id.jalvevio.domain.models.AdditionalInfos
import id.jalvevio.domain.models.OtherUser

object ResponseMapper {
    /**
     * isDiscover is not in the response; the caller supplies it to mark where the contact came
     * from.
     */
    fun contactResponseToModel(contactResponse: ContactResponse?, isDiscover: Boolean): OtherUser? {
        var additionalInfos: AdditionalInfos? = null
        // Null when either the response or its additional_infos is null, so the later null check
        // on the response still holds.
        additionalInfos = if (contactResponse?.additional_infos != null) {
            val businessCategory = contactResponse.additional_infos.businessCategory

            AdditionalInfos(
                contactResponse.additional_infos.autoStarter,
                contactResponse.additional_infos.autoResponder,
                contactResponse.additional_infos.categoryAs,
                contactResponse.additional_infos.inviteUrl,
                contactResponse.additional_infos.microsite,
                contactResponse.additional_infos.tag,
                contactResponse.additional_infos.username,
                contactResponse.additional_infos.views,
                if (businessCategory != null) AdditionalInfos.BusinessCategory(businessCategory.id, businessCategory.name) else null,
                contactResponse.additional_infos.subscriber
            )
        } else null
        // The nullable flags is_public, is_bot, is_public_bot, is_channel and is_official fall
        // back to false, so an absent flag counts as not set; the other fields are copied as they
        // are, nulls included.
        return if (contactResponse != null) OtherUser(
                contactResponse.id,
                isDiscover,
                contactResponse.fullname,
                contactResponse.phone_number,
                contactResponse.secondary_phone_number,
                contactResponse.gender,
                contactResponse.date_of_birth,
                contactResponse.is_public ?: false,
                contactResponse.country_name,
                contactResponse.avatar_url,
                contactResponse.description,
                contactResponse.email,
                contactResponse.peldavik_email,
                contactResponse.is_bot ?: false,
                contactResponse.is_public_bot ?: false,
                contactResponse.is_channel ?: false,
                contactResponse.is_official ?: false,
                additionalInfos
            ) else null
    }

    /**
     * Builds on contactResponseToModel, so both mappings share its null and default rules. Every
     * additional-info column, including the business category id and name, is null when the user
     * has no AdditionalInfos. For example, a response with is_bot missing and no additional_infos
     * produces isBot false and all of those columns null.
     */
    fun contactResponseToEntity(contactResponse: ContactResponse?, isDiscover: Boolean): OtherUserEntity? {
        val user = contactResponseToModel(contactResponse, isDiscover)
        return if (user != null) {
            OtherUserEntity(
            id = user.id,
            isDiscover = isDiscover,
            fullname = user.fullname,
            phoneNumber = user.phoneNumber,
            secondaryPhoneNumber = user.secondaryPhoneNumber,
            gender = user.gender,
            dateOfBirth = user.dateOfBirth,
            isPublic = user.isPublic,
            countryName = user.countryName,
            avatarUrl = user.avatarUrl,
            description = user.description,
            email = user.email,
            peldavikEmail = user.peldavikEmail,
            isBot = user.isBot,
            isPublicBot = user.isPublicBot,
            isChannel = user.isChannel,
            isOfficial = user.isOfficial,
            autoStarter = user.additionalInfos?.autoStarter,
            autoResponder = user.additionalInfos?.autoResponder,
            categoryAs = user.additionalInfos?.categoryAs,
            inviteUrl = user.additionalInfos?.inviteUrl,
            microsite = user.additionalInfos?.microsite,
            tag = user.additionalInfos?.tag,
            username = user.additionalInfos?.username,
            views = user.additionalInfos?.views,
            subscriber = user.additionalInfos?.subscriber,
            businessCategoryId = user.additionalInfos?.businessCategory?.id,
            businessCategoryName = user.additionalInfos?.businessCategory?.name)
        } else null
    }
}
