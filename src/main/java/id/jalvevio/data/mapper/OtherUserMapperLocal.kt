/*
 * Maps between the stored OtherUserEntity and the domain OtherUser in both directions. The
 * entity's flat additional-info and business-category columns are grouped into AdditionalInfos
 * when reading, and flattened back into columns when storing.
 */
package id.jalvevio.data.mapper

import id.jalvevio.data.local.entities.OtherUserEntity
import id.jalvevio.domain.models.AdditionalInfos
import id.jalvevio.domain.models.OtherUser

class OtherUserMapperLocal : BaseMapperRepository<OtherUserEntity, OtherUser> {
  override fun transform(type: OtherUserEntity): OtherUser {
    return OtherUser(
      type.id,
      false,
      type.fullname,
      type.phoneNumber,
      type.secondaryPhoneNumber,
      type.gender,
      type.dateOfBirth,
      type.isPublic ?: false,
      type.countryName,
      type.avatarUrl,
      type.description,
      type.email,
      type.peldavikEmail,
      type.isBot ?: false,
      type.isPublicBot ?: false,
      type.isChannel ?: false,
      type.isOfficial ?: false, AdditionalInfos(
        type.autoStarter,
        type.autoResponder,
        type.categoryAs,
        type.inviteUrl,
        type.microsite,
        type.tag,
        type.username,
        type.views,
        AdditionalInfos.BusinessCategory(type.businessCategoryId, type.businessCategoryName),
        type.subscriber
      )
    )
  }

  fun transform(type: OtherUser): OtherUserEntity {
    return OtherUserEntity(
      type.id,
      false,
      type.fullname,
      type.phoneNumber,
      type.secondaryPhoneNumber,
      type.gender,
      type.dateOfBirth,
      type.isPublic,
      type.countryName,
      type.avatarUrl,
      type.description,
      type.email,
      type.peldavikEmail,
      type.isBot,
      type.isPublicBot,
      type.isChannel,
      type.isOfficial,
      type.additionalInfos?.autoStarter,
      type.additionalInfos?.autoResponder,
      type.additionalInfos?.categoryAs,
      type.additionalInfos?.inviteUrl,
      type.additionalInfos?.microsite,
      type.additionalInfos?.tag,
      type.additionalInfos?.username,
      type.additionalInfos?.views,
      type.additionalInfos?.subscriber,
      type.additionalInfos?.businessCategory?.id,
      type.additionalInfos?.businessCategory?.name
    )
  }
}
