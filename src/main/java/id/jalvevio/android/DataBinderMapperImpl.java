/*
 * Maps this module's layout resource ids to their binding classes, and maps tag strings and BR ids
 * back to names. getDataBinder looks up an R.layout id in INTERNAL_LAYOUT_ID_LOOKUP to get a dense
 * internal number from 1 to 201. It picks one of five helpers by that number's block of 50, and
 * the helper checks the root view's tag before it constructs the matching BindingImpl. getLayoutId
 * goes the other way, from a tag string to an R.layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns a BR field id into a property name through InnerBrLookup. This class
 * writes the three static tables only in their static initialisers, so each is full before its
 * first read. collectDependencies returns the mappers of two other modules.
 */
package id.jalvevio.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import id.jalvevio.android.databinding.ActivityAboutBindingImpl;
import id.jalvevio.android.databinding.ActivityAddNewParticipantBindingImpl;
import id.jalvevio.android.databinding.ActivityAllStoryBindingImpl;
import id.jalvevio.android.databinding.ActivityAttachmentAudioBindingImpl;
import id.jalvevio.android.databinding.ActivityAttachmentContactBindingImpl;
import id.jalvevio.android.databinding.ActivityAttachmentContactDetailsBindingImpl;
import id.jalvevio.android.databinding.ActivityAttachmentDocumentBindingImpl;
import id.jalvevio.android.databinding.ActivityAttachmentDocumentPreviewBindingImpl;
import id.jalvevio.android.databinding.ActivityAttachmentLocationBindingImpl;
import id.jalvevio.android.databinding.ActivityCameraBindingImpl;
import id.jalvevio.android.databinding.ActivityChatRoomBindingImpl;
import id.jalvevio.android.databinding.ActivityJalvevioMainBindingImpl;
import id.jalvevio.android.databinding.ActivityContactInfoBindingImpl;
import id.jalvevio.android.databinding.ActivityContactListBindingImpl;
import id.jalvevio.android.databinding.ActivityCreateGroupBindingImpl;
import id.jalvevio.android.databinding.ActivityCreateGroupDetailBindingImpl;
import id.jalvevio.android.databinding.ActivityCreateStoryBindingImpl;
import id.jalvevio.android.databinding.ActivityDeleteaccountBindingImpl;
import id.jalvevio.android.databinding.ActivityDiscoverBindingImpl;
import id.jalvevio.android.databinding.ActivityDiscoverProfileBindingImpl;
import id.jalvevio.android.databinding.ActivityDiscoverSearchBindingImpl;
import id.jalvevio.android.databinding.ActivityEditImageBindingImpl;
import id.jalvevio.android.databinding.ActivityEditInfoGroupBindingImpl;
import id.jalvevio.android.databinding.ActivityEditProfileBindingImpl;
import id.jalvevio.android.databinding.ActivityFileManagerBindingImpl;
import id.jalvevio.android.databinding.ActivityFontSizeBindingImpl;
import id.jalvevio.android.databinding.ActivityGalleryBindingImpl;
import id.jalvevio.android.databinding.ActivityGalleryFilterBindingImpl;
import id.jalvevio.android.databinding.ActivityGalleryItemBindingImpl;
import id.jalvevio.android.databinding.ActivityGalleryStoryBindingImpl;
import id.jalvevio.android.databinding.ActivityGroupInfoBindingImpl;
import id.jalvevio.android.databinding.ActivityGroupInviteLinkBindingImpl;
import id.jalvevio.android.databinding.ActivityGroupInviteLinkNonActiveBindingImpl;
import id.jalvevio.android.databinding.ActivityImageCropBindingImpl;
import id.jalvevio.android.databinding.ActivityLanguageBindingImpl;
import id.jalvevio.android.databinding.ActivityMainSearchBindingImpl;
import id.jalvevio.android.databinding.ActivityMediaViewerBindingImpl;
import id.jalvevio.android.databinding.ActivityNetworkBindingImpl;
import id.jalvevio.android.databinding.ActivityOnboardingBindingImpl;
import id.jalvevio.android.databinding.ActivityOtpLoginBindingImpl;
import id.jalvevio.android.databinding.ActivityOtpVerifyBindingImpl;
import id.jalvevio.android.databinding.ActivityParticipantSearchBindingImpl;
import id.jalvevio.android.databinding.ActivityPengaturanBindingImpl;
import id.jalvevio.android.databinding.ActivityPreviewStoryBindingImpl;
import id.jalvevio.android.databinding.ActivityPrivateBotsBindingImpl;
import id.jalvevio.android.databinding.ActivityReadStoryBindingImpl;
import id.jalvevio.android.databinding.ActivityRegisterBindingImpl;
import id.jalvevio.android.databinding.ActivityRingtoneBindingImpl;
import id.jalvevio.android.databinding.ActivitySingleContactInfoBindingImpl;
import id.jalvevio.android.databinding.ActivitySplashBindingImpl;
import id.jalvevio.android.databinding.ActivitySyncContactBindingImpl;
import id.jalvevio.android.databinding.ActivityWallpaperBindingImpl;
import id.jalvevio.android.databinding.ActivityWebinfoBindingImpl;
import id.jalvevio.android.databinding.ActivityWebviewBindingImpl;
import id.jalvevio.android.databinding.CaChatroomActivityBottomSheetStickerEmojiFragmentStickerFragmentBindingImpl;
import id.jalvevio.android.databinding.CaGroupInfoAddParticipantBindingImpl;
import id.jalvevio.android.databinding.CaGroupInfoInviteMemberItemBindingImpl;
import id.jalvevio.android.databinding.CaGroupInfoMemberItemBindingImpl;
import id.jalvevio.android.databinding.CaLinphoneCallActivityBindingImpl;
import id.jalvevio.android.databinding.CaLinphoneIncomingCallBindingImpl;
import id.jalvevio.android.databinding.CaLinphoneOutgoingCallBindingImpl;
import id.jalvevio.android.databinding.CaVcallActivityInfoCallBindingImpl;
import id.jalvevio.android.databinding.CaVcallItemHistoryCallBindingImpl;
import id.jalvevio.android.databinding.CaVcallItemHistoryCallInfoABindingImpl;
import id.jalvevio.android.databinding.CaVcallItemHistoryCallInfoBBindingImpl;
import id.jalvevio.android.databinding.ChatButtonItemBindingImpl;
import id.jalvevio.android.databinding.ChatCarouselItemItemBindingImpl;
import id.jalvevio.android.databinding.ChatItemAudioBindingImpl;
import id.jalvevio.android.databinding.ChatItemBerkasBindingImpl;
import id.jalvevio.android.databinding.ChatItemButtonBindingImpl;
import id.jalvevio.android.databinding.ChatItemCardFromBindingImpl;
import id.jalvevio.android.databinding.ChatItemCarouselBindingImpl;
import id.jalvevio.android.databinding.ChatItemContactBindingImpl;
import id.jalvevio.android.databinding.ChatItemFormBindingImpl;
import id.jalvevio.android.databinding.ChatItemLinkBindingImpl;
import id.jalvevio.android.databinding.ChatItemMapBindingImpl;
import id.jalvevio.android.databinding.ChatItemMediaBindingImpl;
import id.jalvevio.android.databinding.ChatItemReplyBindingImpl;
import id.jalvevio.android.databinding.ChatItemReplyStoryBindingImpl;
import id.jalvevio.android.databinding.ChatItemStickerBindingImpl;
import id.jalvevio.android.databinding.ChatItemSystemBindingImpl;
import id.jalvevio.android.databinding.ChatItemSystemCallBindingImpl;
import id.jalvevio.android.databinding.ChatItemTextBindingImpl;
import id.jalvevio.android.databinding.ComponentBottomSheetInvitationBindingImpl;
import id.jalvevio.android.databinding.ComponentBottomsheetBrightnessBindingImpl;
import id.jalvevio.android.databinding.ComponentDialogMuteBindingImpl;
import id.jalvevio.android.databinding.ComponentSelectVibrationDialogBindingImpl;
import id.jalvevio.android.databinding.ComponentTelkomselDialogBindingImpl;
import id.jalvevio.android.databinding.DialogTosBindingImpl;
import id.jalvevio.android.databinding.DiscoverAccountItemBindingImpl;
import id.jalvevio.android.databinding.DiscoverAddBotBottomSheetBindingImpl;
import id.jalvevio.android.databinding.DiscoverBotBuilderItemBindingImpl;
import id.jalvevio.android.databinding.DiscoverBottomSheetInfoAccountBindingImpl;
import id.jalvevio.android.databinding.DiscoverHistorySearchItemBindingImpl;
import id.jalvevio.android.databinding.DocummentPreviewItemBindingImpl;
import id.jalvevio.android.databinding.DocummentPreviewThumbnailItemBindingImpl;
import id.jalvevio.android.databinding.FormFooterBindingImpl;
import id.jalvevio.android.databinding.FragmentChatAttachmentBindingImpl;
import id.jalvevio.android.databinding.FragmentDeleteLogoutBindingImpl;
import id.jalvevio.android.databinding.FragmentDeleteaccountConfirmationBindingImpl;
import id.jalvevio.android.databinding.FragmentDeleteaccountLastwarningBindingImpl;
import id.jalvevio.android.databinding.FragmentDiscoverBindingImpl;
import id.jalvevio.android.databinding.FragmentDocumentApkBindingImpl;
import id.jalvevio.android.databinding.FragmentDocumentDocBindingImpl;
import id.jalvevio.android.databinding.FragmentDocumentPdfBindingImpl;
import id.jalvevio.android.databinding.FragmentDocumentPptBindingImpl;
import id.jalvevio.android.databinding.FragmentDocumentTxtBindingImpl;
import id.jalvevio.android.databinding.FragmentDocumentXlsBindingImpl;
import id.jalvevio.android.databinding.FragmentFeedbackBindingImpl;
import id.jalvevio.android.databinding.FragmentFileManagerFileBindingImpl;
import id.jalvevio.android.databinding.FragmentFileManagerLinkBindingImpl;
import id.jalvevio.android.databinding.FragmentFileManagerMediaBindingImpl;
import id.jalvevio.android.databinding.FragmentFormBindingImpl;
import id.jalvevio.android.databinding.FragmentGalleryBindingImpl;
import id.jalvevio.android.databinding.FragmentGalleryDetailsBindingImpl;
import id.jalvevio.android.databinding.FragmentGalleryPhotoBindingImpl;
import id.jalvevio.android.databinding.FragmentMainAccountBindingImpl;
import id.jalvevio.android.databinding.FragmentMainCallBindingImpl;
import id.jalvevio.android.databinding.FragmentMainChatBindingImpl;
import id.jalvevio.android.databinding.FragmentMainGroupBindingImpl;
import id.jalvevio.android.databinding.FragmentReadStoryItemBindingImpl;
import id.jalvevio.android.databinding.GalleryAlbumItemBindingImpl;
import id.jalvevio.android.databinding.GalleryItemsThumbnailBindingImpl;
import id.jalvevio.android.databinding.GroupAddDetailNewContactItemBindingImpl;
import id.jalvevio.android.databinding.GroupAddPartcipantsSelectedContactItemBindingImpl;
import id.jalvevio.android.databinding.GroupAddParticipantsContactItemBindingImpl;
import id.jalvevio.android.databinding.InviteFriendActivityBindingImpl;
import id.jalvevio.android.databinding.InviteFriendContactItemBindingImpl;
import id.jalvevio.android.databinding.InviteFriendContactTaggedItemBindingImpl;
import id.jalvevio.android.databinding.ItemAttachmentAudioBindingImpl;
import id.jalvevio.android.databinding.ItemAttachmentContactBindingImpl;
import id.jalvevio.android.databinding.ItemAttachmentContactDetailsBindingImpl;
import id.jalvevio.android.databinding.ItemAttachmentDocumentBindingImpl;
import id.jalvevio.android.databinding.ItemAttachmentSelectedContactBindingImpl;
import id.jalvevio.android.databinding.ItemChatSingleBindingImpl;
import id.jalvevio.android.databinding.ItemContactListBindingImpl;
import id.jalvevio.android.databinding.ItemFileManagerFileBindingImpl;
import id.jalvevio.android.databinding.ItemFileManagerGroupBindingImpl;
import id.jalvevio.android.databinding.ItemFileManagerLinkBindingImpl;
import id.jalvevio.android.databinding.ItemFileManagerMediaBindingImpl;
import id.jalvevio.android.databinding.ItemLocationBindingImpl;
import id.jalvevio.android.databinding.ItemMentionUserBindingImpl;
import id.jalvevio.android.databinding.ItemMenuAkunBindingImpl;
import id.jalvevio.android.databinding.ItemNewContactBindingImpl;
import id.jalvevio.android.databinding.ItemNewGroupBindingImpl;
import id.jalvevio.android.databinding.ItemParticipantSearchDataBindingImpl;
import id.jalvevio.android.databinding.ItemParticipantSearchDividerBindingImpl;
import id.jalvevio.android.databinding.ItemReceiverSelectedBindingImpl;
import id.jalvevio.android.databinding.ItemRingtoneBindingImpl;
import id.jalvevio.android.databinding.ItemSearchDataBindingImpl;
import id.jalvevio.android.databinding.ItemSearchDividerBindingImpl;
import id.jalvevio.android.databinding.ItemStoryBindingImpl;
import id.jalvevio.android.databinding.ItemStoryListBindingImpl;
import id.jalvevio.android.databinding.ItemThumbnailFileManagerBindingImpl;
import id.jalvevio.android.databinding.ItemWallpaperBindingImpl;
import id.jalvevio.android.databinding.LayoutBerkasUploadBindingImpl;
import id.jalvevio.android.databinding.LayoutBubbleAudioBindingImpl;
import id.jalvevio.android.databinding.LayoutBubbleAudioUploadBindingImpl;
import id.jalvevio.android.databinding.LayoutBubbleBerkasBindingImpl;
import id.jalvevio.android.databinding.LayoutBubbleContactBindingImpl;
import id.jalvevio.android.databinding.LayoutBubbleLinkBindingImpl;
import id.jalvevio.android.databinding.LayoutBubbleMapBindingImpl;
import id.jalvevio.android.databinding.LayoutBubbleMediaBindingImpl;
import id.jalvevio.android.databinding.LayoutBubbleMediaUploadBindingImpl;
import id.jalvevio.android.databinding.LayoutBubbleReplyBindingImpl;
import id.jalvevio.android.databinding.LayoutBubbleStickerBindingImpl;
import id.jalvevio.android.databinding.LayoutBubbleTextBindingImpl;
import id.jalvevio.android.databinding.LayoutFormBindingImpl;
import id.jalvevio.android.databinding.LayoutItemButtonBindingImpl;
import id.jalvevio.android.databinding.LayoutItemReplyStoryToBindingImpl;
import id.jalvevio.android.databinding.LayoutRepliedBindingImpl;
import id.jalvevio.android.databinding.LayoutReplyAudioBindingImpl;
import id.jalvevio.android.databinding.LayoutReplyBerkasBindingImpl;
import id.jalvevio.android.databinding.LayoutReplyBindingImpl;
import id.jalvevio.android.databinding.LayoutReplyContactBindingImpl;
import id.jalvevio.android.databinding.LayoutReplyDeletedBindingImpl;
import id.jalvevio.android.databinding.LinphoneCallMinimizeBindingImpl;
import id.jalvevio.android.databinding.LinphoneReconnectBindingImpl;
import id.jalvevio.android.databinding.MainChatRoomBindingImpl;
import id.jalvevio.android.databinding.MediaComponentDownloadProgressDialogBindingImpl;
import id.jalvevio.android.databinding.MediaEmojiItemBindingImpl;
import id.jalvevio.android.databinding.MediaFragmentEditImageAddTextBindingImpl;
import id.jalvevio.android.databinding.MediaFragmentEditImageCropBindingImpl;
import id.jalvevio.android.databinding.MediaFragmentEditImageFliterBindingImpl;
import id.jalvevio.android.databinding.MediaFragmentEditImageMainMenuBindingImpl;
import id.jalvevio.android.databinding.MediaFragmentEditImageRotateBindingImpl;
import id.jalvevio.android.databinding.MediaFragmentEditImageStickerTypeBindingImpl;
import id.jalvevio.android.databinding.MediaFragmentEditPaintBindingImpl;
import id.jalvevio.android.databinding.MediaFragmentListEmojiBindingImpl;
import id.jalvevio.android.databinding.MediaFragmentListStickerBindingImpl;
import id.jalvevio.android.databinding.MediaGalleryItemItemsBindingImpl;
import id.jalvevio.android.databinding.MediaGalleryItemTitleBindingImpl;
import id.jalvevio.android.databinding.MediaStickerItemBindingImpl;
import id.jalvevio.android.databinding.OnboardingSlide1BindingImpl;
import id.jalvevio.android.databinding.OnboardingSlide2BindingImpl;
import id.jalvevio.android.databinding.OnboardingSlide3BindingImpl;
import id.jalvevio.android.databinding.PermissionDialogRationaleBindingImpl;
import id.jalvevio.android.databinding.PermissionDialogRationaleDescBindingImpl;
import id.jalvevio.android.databinding.PermissionDialogRationaleItemBindingImpl;
import id.jalvevio.android.databinding.StoryBottomSheetUserSeenBindingImpl;
import id.jalvevio.android.databinding.StoryItemUserSeenBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper and overrides its lookup methods. Four places must stay
 * in step whenever a layout is added or removed: the LAYOUT_ constant, its put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the helper chosen by (n - 1) / 50, and an
 * InnerLayoutIdLookup entry keyed by the exact tag string that case compares. The binding class
 * also has to be imported. A gap in any of the four turns into a null result, a thrown exception
 * or a 0 from getLayoutId, not a build error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key,
   * and getDataBinder reads 0 as "not a layout of this class". The numbers run densely from 1 to
   * 201 with no gaps and no repeats. That density is what lets getDataBinder split them into
   * blocks of 50 by integer division instead of searching.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYADDNEWPARTICIPANT = 2;

  private static final int LAYOUT_ACTIVITYALLSTORY = 3;

  private static final int LAYOUT_ACTIVITYATTACHMENTAUDIO = 4;

  private static final int LAYOUT_ACTIVITYATTACHMENTCONTACT = 5;

  private static final int LAYOUT_ACTIVITYATTACHMENTCONTACTDETAILS = 6;

  private static final int LAYOUT_ACTIVITYATTACHMENTDOCUMENT = 7;

  private static final int LAYOUT_ACTIVITYATTACHMENTDOCUMENTPREVIEW = 8;

  private static final int LAYOUT_ACTIVITYATTACHMENTLOCATION = 9;

  private static final int LAYOUT_ACTIVITYCAMERA = 10;

  private static final int LAYOUT_ACTIVITYCHATROOM = 11;

  /**
   * The name differs from the layout it stands for. The static block pairs 12 with
   * R.layout.activity_jalvevio_main, and the case for 12 builds ActivityJalvevioMainBindingImpl.
   * When searching for that layout, go by those two lines rather than by this constant's name.
   */
  private static final int LAYOUT_ACTIVITYCHATAJAMAIN = 12;

  private static final int LAYOUT_ACTIVITYCONTACTINFO = 13;

  private static final int LAYOUT_ACTIVITYCONTACTLIST = 14;

  private static final int LAYOUT_ACTIVITYCREATEGROUP = 15;

  private static final int LAYOUT_ACTIVITYCREATEGROUPDETAIL = 16;

  private static final int LAYOUT_ACTIVITYCREATESTORY = 17;

  private static final int LAYOUT_ACTIVITYDELETEACCOUNT = 18;

  private static final int LAYOUT_ACTIVITYDISCOVER = 19;

  private static final int LAYOUT_ACTIVITYDISCOVERPROFILE = 20;

  private static final int LAYOUT_ACTIVITYDISCOVERSEARCH = 21;

  private static final int LAYOUT_ACTIVITYEDITIMAGE = 22;

  private static final int LAYOUT_ACTIVITYEDITINFOGROUP = 23;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 24;

  private static final int LAYOUT_ACTIVITYFILEMANAGER = 25;

  private static final int LAYOUT_ACTIVITYFONTSIZE = 26;

  private static final int LAYOUT_ACTIVITYGALLERY = 27;

  private static final int LAYOUT_ACTIVITYGALLERYFILTER = 28;

  private static final int LAYOUT_ACTIVITYGALLERYITEM = 29;

  private static final int LAYOUT_ACTIVITYGALLERYSTORY = 30;

  private static final int LAYOUT_ACTIVITYGROUPINFO = 31;

  private static final int LAYOUT_ACTIVITYGROUPINVITELINK = 32;

  private static final int LAYOUT_ACTIVITYGROUPINVITELINKNONACTIVE = 33;

  private static final int LAYOUT_ACTIVITYIMAGECROP = 34;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 35;

  private static final int LAYOUT_ACTIVITYMAINSEARCH = 36;

  private static final int LAYOUT_ACTIVITYMEDIAVIEWER = 37;

  private static final int LAYOUT_ACTIVITYNETWORK = 38;

  private static final int LAYOUT_ACTIVITYONBOARDING = 39;

  private static final int LAYOUT_ACTIVITYOTPLOGIN = 40;

  private static final int LAYOUT_ACTIVITYOTPVERIFY = 41;

  private static final int LAYOUT_ACTIVITYPARTICIPANTSEARCH = 42;

  private static final int LAYOUT_ACTIVITYPENGATURAN = 43;

  private static final int LAYOUT_ACTIVITYPREVIEWSTORY = 44;

  private static final int LAYOUT_ACTIVITYPRIVATEBOTS = 45;

  private static final int LAYOUT_ACTIVITYREADSTORY = 46;

  private static final int LAYOUT_ACTIVITYREGISTER = 47;

  private static final int LAYOUT_ACTIVITYRINGTONE = 48;

  private static final int LAYOUT_ACTIVITYSINGLECONTACTINFO = 49;

  /**
   * Last number of the first block: (50 - 1) / 50 = 0, so internalGetViewDataBinding0 handles it.
   * The next constant, 51, gives (51 - 1) / 50 = 1 and moves to the second helper.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 50;

  /**
   * First number served by internalGetViewDataBinding1. Inserting a new layout anywhere before
   * this point would shift every later number by one. The last entry of each block would then
   * cross into the next helper, and its case would have to move with it.
   */
  private static final int LAYOUT_ACTIVITYSYNCCONTACT = 51;

  private static final int LAYOUT_ACTIVITYWALLPAPER = 52;

  private static final int LAYOUT_ACTIVITYWEBINFO = 53;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 54;

  /**
   * Pairs in the static block with the longest layout name in the table. Its case compares the tag
   * character for character. A rename of that layout therefore has to change the put line, the tag
   * literal, the exception text and the InnerLayoutIdLookup key together.
   */
  private static final int LAYOUT_CACHATROOMACTIVITYBOTTOMSHEETSTICKEREMOJIFRAGMENTSTICKERFRAGMENT = 55;

  private static final int LAYOUT_CAGROUPINFOADDPARTICIPANT = 56;

  private static final int LAYOUT_CAGROUPINFOINVITEMEMBERITEM = 57;

  private static final int LAYOUT_CAGROUPINFOMEMBERITEM = 58;

  private static final int LAYOUT_CALINPHONECALLACTIVITY = 59;

  private static final int LAYOUT_CALINPHONEINCOMINGCALL = 60;

  private static final int LAYOUT_CALINPHONEOUTGOINGCALL = 61;

  private static final int LAYOUT_CAVCALLACTIVITYINFOCALL = 62;

  private static final int LAYOUT_CAVCALLITEMHISTORYCALL = 63;

  /**
   * 64 and the 65 below are two separate layouts, each with its own binding class and its own
   * case. They share nothing here beyond landing in the same helper, since (64 - 1) / 50 and (65 -
   * 1) / 50 both give 1.
   */
  private static final int LAYOUT_CAVCALLITEMHISTORYCALLINFOA = 64;

  private static final int LAYOUT_CAVCALLITEMHISTORYCALLINFOB = 65;

  private static final int LAYOUT_CHATBUTTONITEM = 66;

  private static final int LAYOUT_CHATCAROUSELITEMITEM = 67;

  private static final int LAYOUT_CHATITEMAUDIO = 68;

  private static final int LAYOUT_CHATITEMBERKAS = 69;

  private static final int LAYOUT_CHATITEMBUTTON = 70;

  private static final int LAYOUT_CHATITEMCARDFROM = 71;

  private static final int LAYOUT_CHATITEMCAROUSEL = 72;

  private static final int LAYOUT_CHATITEMCONTACT = 73;

  private static final int LAYOUT_CHATITEMFORM = 74;

  private static final int LAYOUT_CHATITEMLINK = 75;

  private static final int LAYOUT_CHATITEMMAP = 76;

  private static final int LAYOUT_CHATITEMMEDIA = 77;

  private static final int LAYOUT_CHATITEMREPLY = 78;

  private static final int LAYOUT_CHATITEMREPLYSTORY = 79;

  private static final int LAYOUT_CHATITEMSTICKER = 80;

  private static final int LAYOUT_CHATITEMSYSTEM = 81;

  private static final int LAYOUT_CHATITEMSYSTEMCALL = 82;

  private static final int LAYOUT_CHATITEMTEXT = 83;

  private static final int LAYOUT_COMPONENTBOTTOMSHEETINVITATION = 84;

  private static final int LAYOUT_COMPONENTBOTTOMSHEETBRIGHTNESS = 85;

  private static final int LAYOUT_COMPONENTDIALOGMUTE = 86;

  private static final int LAYOUT_COMPONENTSELECTVIBRATIONDIALOG = 87;

  private static final int LAYOUT_COMPONENTTELKOMSELDIALOG = 88;

  private static final int LAYOUT_DIALOGTOS = 89;

  private static final int LAYOUT_DISCOVERACCOUNTITEM = 90;

  private static final int LAYOUT_DISCOVERADDBOTBOTTOMSHEET = 91;

  private static final int LAYOUT_DISCOVERBOTBUILDERITEM = 92;

  private static final int LAYOUT_DISCOVERBOTTOMSHEETINFOACCOUNT = 93;

  private static final int LAYOUT_DISCOVERHISTORYSEARCHITEM = 94;

  private static final int LAYOUT_DOCUMMENTPREVIEWITEM = 95;

  private static final int LAYOUT_DOCUMMENTPREVIEWTHUMBNAILITEM = 96;

  private static final int LAYOUT_FORMFOOTER = 97;

  private static final int LAYOUT_FRAGMENTCHATATTACHMENT = 98;

  private static final int LAYOUT_FRAGMENTDELETELOGOUT = 99;

  /**
   * Last number of the second block: (100 - 1) / 50 = 1, so internalGetViewDataBinding1 still
   * handles it.
   */
  private static final int LAYOUT_FRAGMENTDELETEACCOUNTCONFIRMATION = 100;

  /**
   * Opens the third block: (101 - 1) / 50 = 2 routes it to internalGetViewDataBinding2. Moving
   * this layout to 100 would require moving its case into the second helper.
   */
  private static final int LAYOUT_FRAGMENTDELETEACCOUNTLASTWARNING = 101;

  private static final int LAYOUT_FRAGMENTDISCOVER = 102;

  private static final int LAYOUT_FRAGMENTDOCUMENTAPK = 103;

  private static final int LAYOUT_FRAGMENTDOCUMENTDOC = 104;

  private static final int LAYOUT_FRAGMENTDOCUMENTPDF = 105;

  private static final int LAYOUT_FRAGMENTDOCUMENTPPT = 106;

  private static final int LAYOUT_FRAGMENTDOCUMENTTXT = 107;

  private static final int LAYOUT_FRAGMENTDOCUMENTXLS = 108;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 109;

  private static final int LAYOUT_FRAGMENTFILEMANAGERFILE = 110;

  private static final int LAYOUT_FRAGMENTFILEMANAGERLINK = 111;

  private static final int LAYOUT_FRAGMENTFILEMANAGERMEDIA = 112;

  private static final int LAYOUT_FRAGMENTFORM = 113;

  private static final int LAYOUT_FRAGMENTGALLERY = 114;

  private static final int LAYOUT_FRAGMENTGALLERYDETAILS = 115;

  private static final int LAYOUT_FRAGMENTGALLERYPHOTO = 116;

  private static final int LAYOUT_FRAGMENTMAINACCOUNT = 117;

  private static final int LAYOUT_FRAGMENTMAINCALL = 118;

  private static final int LAYOUT_FRAGMENTMAINCHAT = 119;

  private static final int LAYOUT_FRAGMENTMAINGROUP = 120;

  private static final int LAYOUT_FRAGMENTREADSTORYITEM = 121;

  private static final int LAYOUT_GALLERYALBUMITEM = 122;

  private static final int LAYOUT_GALLERYITEMSTHUMBNAIL = 123;

  private static final int LAYOUT_GROUPADDDETAILNEWCONTACTITEM = 124;

  /**
   * Pairs with group_add_partcipants_selected_contact_item, while 126 below pairs with
   * group_add_participants_contact_item. These are two distinct layouts whose names differ by one
   * letter. Each tag literal must use the spelling of its own layout file, so a case copied from
   * the neighbouring one needs that letter checked.
   */
  private static final int LAYOUT_GROUPADDPARTCIPANTSSELECTEDCONTACTITEM = 125;

  private static final int LAYOUT_GROUPADDPARTICIPANTSCONTACTITEM = 126;

  private static final int LAYOUT_INVITEFRIENDACTIVITY = 127;

  private static final int LAYOUT_INVITEFRIENDCONTACTITEM = 128;

  private static final int LAYOUT_INVITEFRIENDCONTACTTAGGEDITEM = 129;

  private static final int LAYOUT_ITEMATTACHMENTAUDIO = 130;

  private static final int LAYOUT_ITEMATTACHMENTCONTACT = 131;

  private static final int LAYOUT_ITEMATTACHMENTCONTACTDETAILS = 132;

  private static final int LAYOUT_ITEMATTACHMENTDOCUMENT = 133;

  private static final int LAYOUT_ITEMATTACHMENTSELECTEDCONTACT = 134;

  private static final int LAYOUT_ITEMCHATSINGLE = 135;

  private static final int LAYOUT_ITEMCONTACTLIST = 136;

  private static final int LAYOUT_ITEMFILEMANAGERFILE = 137;

  private static final int LAYOUT_ITEMFILEMANAGERGROUP = 138;

  private static final int LAYOUT_ITEMFILEMANAGERLINK = 139;

  private static final int LAYOUT_ITEMFILEMANAGERMEDIA = 140;

  private static final int LAYOUT_ITEMLOCATION = 141;

  private static final int LAYOUT_ITEMMENTIONUSER = 142;

  private static final int LAYOUT_ITEMMENUAKUN = 143;

  private static final int LAYOUT_ITEMNEWCONTACT = 144;

  private static final int LAYOUT_ITEMNEWGROUP = 145;

  private static final int LAYOUT_ITEMPARTICIPANTSEARCHDATA = 146;

  private static final int LAYOUT_ITEMPARTICIPANTSEARCHDIVIDER = 147;

  private static final int LAYOUT_ITEMRECEIVERSELECTED = 148;

  private static final int LAYOUT_ITEMRINGTONE = 149;

  /**
   * Last number of the third block: (150 - 1) / 50 = 2, handled by internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMSEARCHDATA = 150;

  /**
   * First number of the fourth block: (151 - 1) / 50 = 3, handled by internalGetViewDataBinding3.
   */
  private static final int LAYOUT_ITEMSEARCHDIVIDER = 151;

  private static final int LAYOUT_ITEMSTORY = 152;

  private static final int LAYOUT_ITEMSTORYLIST = 153;

  private static final int LAYOUT_ITEMTHUMBNAILFILEMANAGER = 154;

  private static final int LAYOUT_ITEMWALLPAPER = 155;

  private static final int LAYOUT_LAYOUTBERKASUPLOAD = 156;

  private static final int LAYOUT_LAYOUTBUBBLEAUDIO = 157;

  private static final int LAYOUT_LAYOUTBUBBLEAUDIOUPLOAD = 158;

  private static final int LAYOUT_LAYOUTBUBBLEBERKAS = 159;

  private static final int LAYOUT_LAYOUTBUBBLECONTACT = 160;

  private static final int LAYOUT_LAYOUTBUBBLELINK = 161;

  private static final int LAYOUT_LAYOUTBUBBLEMAP = 162;

  private static final int LAYOUT_LAYOUTBUBBLEMEDIA = 163;

  private static final int LAYOUT_LAYOUTBUBBLEMEDIAUPLOAD = 164;

  private static final int LAYOUT_LAYOUTBUBBLEREPLY = 165;

  private static final int LAYOUT_LAYOUTBUBBLESTICKER = 166;

  private static final int LAYOUT_LAYOUTBUBBLETEXT = 167;

  private static final int LAYOUT_LAYOUTFORM = 168;

  private static final int LAYOUT_LAYOUTITEMBUTTON = 169;

  private static final int LAYOUT_LAYOUTITEMREPLYSTORYTO = 170;

  private static final int LAYOUT_LAYOUTREPLIED = 171;

  private static final int LAYOUT_LAYOUTREPLY = 172;

  private static final int LAYOUT_LAYOUTREPLYAUDIO = 173;

  private static final int LAYOUT_LAYOUTREPLYBERKAS = 174;

  private static final int LAYOUT_LAYOUTREPLYCONTACT = 175;

  private static final int LAYOUT_LAYOUTREPLYDELETED = 176;

  private static final int LAYOUT_LINPHONECALLMINIMIZE = 177;

  private static final int LAYOUT_LINPHONERECONNECT = 178;

  private static final int LAYOUT_MAINCHATROOM = 179;

  private static final int LAYOUT_MEDIACOMPONENTDOWNLOADPROGRESSDIALOG = 180;

  private static final int LAYOUT_MEDIAEMOJIITEM = 181;

  private static final int LAYOUT_MEDIAFRAGMENTEDITIMAGEADDTEXT = 182;

  private static final int LAYOUT_MEDIAFRAGMENTEDITIMAGECROP = 183;

  private static final int LAYOUT_MEDIAFRAGMENTEDITIMAGEFLITER = 184;

  private static final int LAYOUT_MEDIAFRAGMENTEDITIMAGEMAINMENU = 185;

  private static final int LAYOUT_MEDIAFRAGMENTEDITIMAGEROTATE = 186;

  private static final int LAYOUT_MEDIAFRAGMENTEDITIMAGESTICKERTYPE = 187;

  private static final int LAYOUT_MEDIAFRAGMENTEDITPAINT = 188;

  private static final int LAYOUT_MEDIAFRAGMENTLISTEMOJI = 189;

  private static final int LAYOUT_MEDIAFRAGMENTLISTSTICKER = 190;

  private static final int LAYOUT_MEDIAGALLERYITEMITEMS = 191;

  private static final int LAYOUT_MEDIAGALLERYITEMTITLE = 192;

  private static final int LAYOUT_MEDIASTICKERITEM = 193;

  /**
   * The three slide layouts are numbered 194, 195 and 196 in order. All three land in the fourth
   * helper, since (194 - 1) / 50 through (196 - 1) / 50 all give 3, and each has its own tag and
   * binding class.
   */
  private static final int LAYOUT_ONBOARDINGSLIDE1 = 194;

  private static final int LAYOUT_ONBOARDINGSLIDE2 = 195;

  private static final int LAYOUT_ONBOARDINGSLIDE3 = 196;

  private static final int LAYOUT_PERMISSIONDIALOGRATIONALE = 197;

  private static final int LAYOUT_PERMISSIONDIALOGRATIONALEDESC = 198;

  private static final int LAYOUT_PERMISSIONDIALOGRATIONALEITEM = 199;

  /**
   * Last number of the fourth block: (200 - 1) / 50 = 3.
   */
  private static final int LAYOUT_STORYBOTTOMSHEETUSERSEEN = 200;

  /**
   * The only number in the fifth block: (201 - 1) / 50 = 4. A layout numbered 202 to 250 would
   * also go to internalGetViewDataBinding4. One numbered 251 would compute 5, which has no case in
   * getDataBinder's switch, so that call would return null until a case 5 and a sixth helper
   * exist.
   */
  private static final int LAYOUT_STORYITEMUSERSEEN = 201;

  /**
   * Keys are R.layout resource ids and values are the internal numbers above. The argument is an
   * initial capacity matching the 201 entries put below. SparseIntArray keeps its keys sorted and
   * finds them by binary search, and a key that was never put reads back as 0, a value no entry
   * uses.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(201);

  static {
    // Runs once, when the class is initialised, so the table is full before any getDataBinder call
    // can read it. Each put ties one R.layout id to one internal number. A second put for the same
    // resource id would replace the first value. One internal number put for two ids would send
    // both layouts to the same case, whose tag check would reject one of them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_new_participant, LAYOUT_ACTIVITYADDNEWPARTICIPANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_story, LAYOUT_ACTIVITYALLSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attachment_audio, LAYOUT_ACTIVITYATTACHMENTAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attachment_contact, LAYOUT_ACTIVITYATTACHMENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attachment_contact_details, LAYOUT_ACTIVITYATTACHMENTCONTACTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attachment_document, LAYOUT_ACTIVITYATTACHMENTDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attachment_document_preview, LAYOUT_ACTIVITYATTACHMENTDOCUMENTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attachment_location, LAYOUT_ACTIVITYATTACHMENTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_room, LAYOUT_ACTIVITYCHATROOM);
    // Resolves R.layout.activity_jalvevio_main to 12. A call for this layout goes to the first
    // helper, since (12 - 1) / 50 = 0, and yields ActivityJalvevioMainBindingImpl if the root tag
    // is "layout/activity_jalvevio_main_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jalvevio_main, LAYOUT_ACTIVITYCHATAJAMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_info, LAYOUT_ACTIVITYCONTACTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_list, LAYOUT_ACTIVITYCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_group, LAYOUT_ACTIVITYCREATEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_group_detail, LAYOUT_ACTIVITYCREATEGROUPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_story, LAYOUT_ACTIVITYCREATESTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deleteaccount, LAYOUT_ACTIVITYDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discover, LAYOUT_ACTIVITYDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discover_profile, LAYOUT_ACTIVITYDISCOVERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discover_search, LAYOUT_ACTIVITYDISCOVERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_image, LAYOUT_ACTIVITYEDITIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_info_group, LAYOUT_ACTIVITYEDITINFOGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_manager, LAYOUT_ACTIVITYFILEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_font_size, LAYOUT_ACTIVITYFONTSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery_filter, LAYOUT_ACTIVITYGALLERYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery_item, LAYOUT_ACTIVITYGALLERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery_story, LAYOUT_ACTIVITYGALLERYSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_info, LAYOUT_ACTIVITYGROUPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_invite_link, LAYOUT_ACTIVITYGROUPINVITELINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_invite_link_non_active, LAYOUT_ACTIVITYGROUPINVITELINKNONACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_crop, LAYOUT_ACTIVITYIMAGECROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_search, LAYOUT_ACTIVITYMAINSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media_viewer, LAYOUT_ACTIVITYMEDIAVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_network, LAYOUT_ACTIVITYNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp_login, LAYOUT_ACTIVITYOTPLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp_verify, LAYOUT_ACTIVITYOTPVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_participant_search, LAYOUT_ACTIVITYPARTICIPANTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pengaturan, LAYOUT_ACTIVITYPENGATURAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview_story, LAYOUT_ACTIVITYPREVIEWSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_private_bots, LAYOUT_ACTIVITYPRIVATEBOTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read_story, LAYOUT_ACTIVITYREADSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ringtone, LAYOUT_ACTIVITYRINGTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_contact_info, LAYOUT_ACTIVITYSINGLECONTACTINFO);
    // The put that crosses from the first block to the second: this layout's 51 sends it to
    // internalGetViewDataBinding1, while activity_splash one line up, at 50, stays in the first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sync_contact, LAYOUT_ACTIVITYSYNCCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallpaper, LAYOUT_ACTIVITYWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webinfo, LAYOUT_ACTIVITYWEBINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    // The key is R.layout of the longest layout name; the value 55 puts it in the second helper,
    // since (55 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ca_chatroom_activity_bottom_sheet_sticker_emoji_fragment_sticker_fragment, LAYOUT_CACHATROOMACTIVITYBOTTOMSHEETSTICKEREMOJIFRAGMENTSTICKERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ca_group_info_add_participant, LAYOUT_CAGROUPINFOADDPARTICIPANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ca_group_info_invite_member_item, LAYOUT_CAGROUPINFOINVITEMEMBERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ca_group_info_member_item, LAYOUT_CAGROUPINFOMEMBERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ca_linphone_call_activity, LAYOUT_CALINPHONECALLACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ca_linphone_incoming_call, LAYOUT_CALINPHONEINCOMINGCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ca_linphone_outgoing_call, LAYOUT_CALINPHONEOUTGOINGCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ca_vcall_activity_info_call, LAYOUT_CAVCALLACTIVITYINFOCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ca_vcall_item_history_call, LAYOUT_CAVCALLITEMHISTORYCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ca_vcall_item_history_call_info_a, LAYOUT_CAVCALLITEMHISTORYCALLINFOA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ca_vcall_item_history_call_info_b, LAYOUT_CAVCALLITEMHISTORYCALLINFOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_button_item, LAYOUT_CHATBUTTONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_carousel_item_item, LAYOUT_CHATCAROUSELITEMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_audio, LAYOUT_CHATITEMAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_berkas, LAYOUT_CHATITEMBERKAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_button, LAYOUT_CHATITEMBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_card_from, LAYOUT_CHATITEMCARDFROM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_carousel, LAYOUT_CHATITEMCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_contact, LAYOUT_CHATITEMCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_form, LAYOUT_CHATITEMFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_link, LAYOUT_CHATITEMLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_map, LAYOUT_CHATITEMMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_media, LAYOUT_CHATITEMMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_reply, LAYOUT_CHATITEMREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_reply_story, LAYOUT_CHATITEMREPLYSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_sticker, LAYOUT_CHATITEMSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_system, LAYOUT_CHATITEMSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_system_call, LAYOUT_CHATITEMSYSTEMCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_text, LAYOUT_CHATITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_bottom_sheet_invitation, LAYOUT_COMPONENTBOTTOMSHEETINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_bottomsheet_brightness, LAYOUT_COMPONENTBOTTOMSHEETBRIGHTNESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_dialog_mute, LAYOUT_COMPONENTDIALOGMUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_select_vibration_dialog, LAYOUT_COMPONENTSELECTVIBRATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_telkomsel_dialog, LAYOUT_COMPONENTTELKOMSELDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tos, LAYOUT_DIALOGTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_account_item, LAYOUT_DISCOVERACCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_add_bot_bottom_sheet, LAYOUT_DISCOVERADDBOTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_bot_builder_item, LAYOUT_DISCOVERBOTBUILDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_bottom_sheet_info_account, LAYOUT_DISCOVERBOTTOMSHEETINFOACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_history_search_item, LAYOUT_DISCOVERHISTORYSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.documment_preview_item, LAYOUT_DOCUMMENTPREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.documment_preview_thumbnail_item, LAYOUT_DOCUMMENTPREVIEWTHUMBNAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_footer, LAYOUT_FORMFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_attachment, LAYOUT_FRAGMENTCHATATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_logout, LAYOUT_FRAGMENTDELETELOGOUT);
    // 100 keeps this layout in the second helper; its case is the last one in
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deleteaccount_confirmation, LAYOUT_FRAGMENTDELETEACCOUNTCONFIRMATION);
    // 101 moves this layout to the third helper, although its name sits next to the one above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deleteaccount_lastwarning, LAYOUT_FRAGMENTDELETEACCOUNTLASTWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover, LAYOUT_FRAGMENTDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_apk, LAYOUT_FRAGMENTDOCUMENTAPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_doc, LAYOUT_FRAGMENTDOCUMENTDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_pdf, LAYOUT_FRAGMENTDOCUMENTPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_ppt, LAYOUT_FRAGMENTDOCUMENTPPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_txt, LAYOUT_FRAGMENTDOCUMENTTXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_xls, LAYOUT_FRAGMENTDOCUMENTXLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file_manager_file, LAYOUT_FRAGMENTFILEMANAGERFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file_manager_link, LAYOUT_FRAGMENTFILEMANAGERLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file_manager_media, LAYOUT_FRAGMENTFILEMANAGERMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_form, LAYOUT_FRAGMENTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery_details, LAYOUT_FRAGMENTGALLERYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery_photo, LAYOUT_FRAGMENTGALLERYPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_account, LAYOUT_FRAGMENTMAINACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_call, LAYOUT_FRAGMENTMAINCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_chat, LAYOUT_FRAGMENTMAINCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_group, LAYOUT_FRAGMENTMAINGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_read_story_item, LAYOUT_FRAGMENTREADSTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery_album_item, LAYOUT_GALLERYALBUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery_items_thumbnail, LAYOUT_GALLERYITEMSTHUMBNAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_add_detail_new_contact_item, LAYOUT_GROUPADDDETAILNEWCONTACTITEM);
    // The spelling "partcipants" is the resource's real name and must match R.layout. The next
    // line is a different layout spelled "participants", with number 126.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_add_partcipants_selected_contact_item, LAYOUT_GROUPADDPARTCIPANTSSELECTEDCONTACTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_add_participants_contact_item, LAYOUT_GROUPADDPARTICIPANTSCONTACTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invite_friend_activity, LAYOUT_INVITEFRIENDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invite_friend_contact_item, LAYOUT_INVITEFRIENDCONTACTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invite_friend_contact_tagged_item, LAYOUT_INVITEFRIENDCONTACTTAGGEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attachment_audio, LAYOUT_ITEMATTACHMENTAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attachment_contact, LAYOUT_ITEMATTACHMENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attachment_contact_details, LAYOUT_ITEMATTACHMENTCONTACTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attachment_document, LAYOUT_ITEMATTACHMENTDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attachment_selected_contact, LAYOUT_ITEMATTACHMENTSELECTEDCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_single, LAYOUT_ITEMCHATSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_list, LAYOUT_ITEMCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_manager_file, LAYOUT_ITEMFILEMANAGERFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_manager_group, LAYOUT_ITEMFILEMANAGERGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_manager_link, LAYOUT_ITEMFILEMANAGERLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_manager_media, LAYOUT_ITEMFILEMANAGERMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_location, LAYOUT_ITEMLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mention_user, LAYOUT_ITEMMENTIONUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_akun, LAYOUT_ITEMMENUAKUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_contact, LAYOUT_ITEMNEWCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_group, LAYOUT_ITEMNEWGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_participant_search_data, LAYOUT_ITEMPARTICIPANTSEARCHDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_participant_search_divider, LAYOUT_ITEMPARTICIPANTSEARCHDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_receiver_selected, LAYOUT_ITEMRECEIVERSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ringtone, LAYOUT_ITEMRINGTONE);
    // 150 is the last number routed to internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_data, LAYOUT_ITEMSEARCHDATA);
    // 151 is the first number routed to internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_divider, LAYOUT_ITEMSEARCHDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_story, LAYOUT_ITEMSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_story_list, LAYOUT_ITEMSTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_thumbnail_file_manager, LAYOUT_ITEMTHUMBNAILFILEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallpaper, LAYOUT_ITEMWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_berkas_upload, LAYOUT_LAYOUTBERKASUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bubble_audio, LAYOUT_LAYOUTBUBBLEAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bubble_audio_upload, LAYOUT_LAYOUTBUBBLEAUDIOUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bubble_berkas, LAYOUT_LAYOUTBUBBLEBERKAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bubble_contact, LAYOUT_LAYOUTBUBBLECONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bubble_link, LAYOUT_LAYOUTBUBBLELINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bubble_map, LAYOUT_LAYOUTBUBBLEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bubble_media, LAYOUT_LAYOUTBUBBLEMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bubble_media_upload, LAYOUT_LAYOUTBUBBLEMEDIAUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bubble_reply, LAYOUT_LAYOUTBUBBLEREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bubble_sticker, LAYOUT_LAYOUTBUBBLESTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bubble_text, LAYOUT_LAYOUTBUBBLETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_form, LAYOUT_LAYOUTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_button, LAYOUT_LAYOUTITEMBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_reply_story_to, LAYOUT_LAYOUTITEMREPLYSTORYTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_replied, LAYOUT_LAYOUTREPLIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reply, LAYOUT_LAYOUTREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reply_audio, LAYOUT_LAYOUTREPLYAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reply_berkas, LAYOUT_LAYOUTREPLYBERKAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reply_contact, LAYOUT_LAYOUTREPLYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reply_deleted, LAYOUT_LAYOUTREPLYDELETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.linphone_call_minimize, LAYOUT_LINPHONECALLMINIMIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.linphone_reconnect, LAYOUT_LINPHONERECONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_chat_room, LAYOUT_MAINCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_component_download_progress_dialog, LAYOUT_MEDIACOMPONENTDOWNLOADPROGRESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_emoji_item, LAYOUT_MEDIAEMOJIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_fragment_edit_image_add_text, LAYOUT_MEDIAFRAGMENTEDITIMAGEADDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_fragment_edit_image_crop, LAYOUT_MEDIAFRAGMENTEDITIMAGECROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_fragment_edit_image_fliter, LAYOUT_MEDIAFRAGMENTEDITIMAGEFLITER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_fragment_edit_image_main_menu, LAYOUT_MEDIAFRAGMENTEDITIMAGEMAINMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_fragment_edit_image_rotate, LAYOUT_MEDIAFRAGMENTEDITIMAGEROTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_fragment_edit_image_sticker_type, LAYOUT_MEDIAFRAGMENTEDITIMAGESTICKERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_fragment_edit_paint, LAYOUT_MEDIAFRAGMENTEDITPAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_fragment_list_emoji, LAYOUT_MEDIAFRAGMENTLISTEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_fragment_list_sticker, LAYOUT_MEDIAFRAGMENTLISTSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_gallery_item_items, LAYOUT_MEDIAGALLERYITEMITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_gallery_item_title, LAYOUT_MEDIAGALLERYITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_sticker_item, LAYOUT_MEDIASTICKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_slide1, LAYOUT_ONBOARDINGSLIDE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_slide2, LAYOUT_ONBOARDINGSLIDE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_slide3, LAYOUT_ONBOARDINGSLIDE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_dialog_rationale, LAYOUT_PERMISSIONDIALOGRATIONALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_dialog_rationale_desc, LAYOUT_PERMISSIONDIALOGRATIONALEDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_dialog_rationale_item, LAYOUT_PERMISSIONDIALOGRATIONALEITEM);
    // 200 is the last number handled by internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_bottom_sheet_user_seen, LAYOUT_STORYBOTTOMSHEETUSERSEEN);
    // The final entry and the only one numbered above 200; internalGetViewDataBinding4 exists only
    // for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_item_user_seen, LAYOUT_STORYITEMUSERSEEN);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. Each case accepts one exact tag string and
   * otherwise throws IllegalArgumentException carrying the tag it received. A root from a
   * different layout therefore fails at once instead of being bound to the wrong class. A number
   * outside 1 to 50 matches no case and falls through to return null. getDataBinder never passes
   * one, since it calls this helper only when (n - 1) / 50 is 0.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYABOUT: {
        // equals is called on the literal, not on tag, so the comparison itself cannot throw; tag
        // is not null here anyway, because getDataBinder checks that first. A tag that is not a
        // String, such as an Integer, compares unequal and reaches the throw below.
        if ("layout/activity_about_0".equals(tag)) {
          // Every successful call constructs a new binding object, and nothing here keeps or
          // reuses it. component and view are handed to the constructor unchanged.
          return new ActivityAboutBindingImpl(component, view);
        }
        // The message names the expected layout and appends the received tag by string
        // concatenation. A tag such as "layout/activity_camera_0" is printed as is and so shows
        // which layout the view really came from.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDNEWPARTICIPANT: {
        if ("layout/activity_add_new_participant_0".equals(tag)) {
          return new ActivityAddNewParticipantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_new_participant is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALLSTORY: {
        if ("layout/activity_all_story_0".equals(tag)) {
          return new ActivityAllStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_story is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYATTACHMENTAUDIO: {
        if ("layout/activity_attachment_audio_0".equals(tag)) {
          return new ActivityAttachmentAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_attachment_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYATTACHMENTCONTACT: {
        if ("layout/activity_attachment_contact_0".equals(tag)) {
          return new ActivityAttachmentContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_attachment_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYATTACHMENTCONTACTDETAILS: {
        if ("layout/activity_attachment_contact_details_0".equals(tag)) {
          return new ActivityAttachmentContactDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_attachment_contact_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYATTACHMENTDOCUMENT: {
        if ("layout/activity_attachment_document_0".equals(tag)) {
          return new ActivityAttachmentDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_attachment_document is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYATTACHMENTDOCUMENTPREVIEW: {
        if ("layout/activity_attachment_document_preview_0".equals(tag)) {
          return new ActivityAttachmentDocumentPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_attachment_document_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYATTACHMENTLOCATION: {
        if ("layout/activity_attachment_location_0".equals(tag)) {
          return new ActivityAttachmentLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_attachment_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERA: {
        if ("layout/activity_camera_0".equals(tag)) {
          return new ActivityCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
      }
      // Worked path: the static block maps R.layout.activity_chat_room to 11, getDataBinder
      // computes (11 - 1) / 50 = 0 and calls this helper, and this case needs the tag
      // "layout/activity_chat_room_0" to return ActivityChatRoomBindingImpl.
      case  LAYOUT_ACTIVITYCHATROOM: {
        if ("layout/activity_chat_room_0".equals(tag)) {
          return new ActivityChatRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_room is invalid. Received: " + tag);
      }
      // Case 12, reached for R.layout.activity_jalvevio_main. The tag literal and the binding
      // class follow the layout name, not the constant's name.
      case  LAYOUT_ACTIVITYCHATAJAMAIN: {
        if ("layout/activity_jalvevio_main_0".equals(tag)) {
          return new ActivityJalvevioMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_jalvevio_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACTINFO: {
        if ("layout/activity_contact_info_0".equals(tag)) {
          return new ActivityContactInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTACTLIST: {
        if ("layout/activity_contact_list_0".equals(tag)) {
          return new ActivityContactListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEGROUP: {
        if ("layout/activity_create_group_0".equals(tag)) {
          return new ActivityCreateGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEGROUPDETAIL: {
        if ("layout/activity_create_group_detail_0".equals(tag)) {
          return new ActivityCreateGroupDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_group_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATESTORY: {
        if ("layout/activity_create_story_0".equals(tag)) {
          return new ActivityCreateStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_story is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDELETEACCOUNT: {
        if ("layout/activity_deleteaccount_0".equals(tag)) {
          return new ActivityDeleteaccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_deleteaccount is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISCOVER: {
        if ("layout/activity_discover_0".equals(tag)) {
          return new ActivityDiscoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_discover is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISCOVERPROFILE: {
        if ("layout/activity_discover_profile_0".equals(tag)) {
          return new ActivityDiscoverProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_discover_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISCOVERSEARCH: {
        if ("layout/activity_discover_search_0".equals(tag)) {
          return new ActivityDiscoverSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_discover_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITIMAGE: {
        if ("layout/activity_edit_image_0".equals(tag)) {
          return new ActivityEditImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITINFOGROUP: {
        if ("layout/activity_edit_info_group_0".equals(tag)) {
          return new ActivityEditInfoGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_info_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPROFILE: {
        if ("layout/activity_edit_profile_0".equals(tag)) {
          return new ActivityEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILEMANAGER: {
        if ("layout/activity_file_manager_0".equals(tag)) {
          return new ActivityFileManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_file_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFONTSIZE: {
        if ("layout/activity_font_size_0".equals(tag)) {
          return new ActivityFontSizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_font_size is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGALLERY: {
        if ("layout/activity_gallery_0".equals(tag)) {
          return new ActivityGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGALLERYFILTER: {
        if ("layout/activity_gallery_filter_0".equals(tag)) {
          return new ActivityGalleryFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gallery_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGALLERYITEM: {
        if ("layout/activity_gallery_item_0".equals(tag)) {
          return new ActivityGalleryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gallery_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGALLERYSTORY: {
        if ("layout/activity_gallery_story_0".equals(tag)) {
          return new ActivityGalleryStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gallery_story is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPINFO: {
        if ("layout/activity_group_info_0".equals(tag)) {
          return new ActivityGroupInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPINVITELINK: {
        if ("layout/activity_group_invite_link_0".equals(tag)) {
          return new ActivityGroupInviteLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_invite_link is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPINVITELINKNONACTIVE: {
        if ("layout/activity_group_invite_link_non_active_0".equals(tag)) {
          return new ActivityGroupInviteLinkNonActiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_invite_link_non_active is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGECROP: {
        if ("layout/activity_image_crop_0".equals(tag)) {
          return new ActivityImageCropBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_crop is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLANGUAGE: {
        if ("layout/activity_language_0".equals(tag)) {
          return new ActivityLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINSEARCH: {
        if ("layout/activity_main_search_0".equals(tag)) {
          return new ActivityMainSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEDIAVIEWER: {
        if ("layout/activity_media_viewer_0".equals(tag)) {
          return new ActivityMediaViewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_media_viewer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNETWORK: {
        if ("layout/activity_network_0".equals(tag)) {
          return new ActivityNetworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_network is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARDING: {
        if ("layout/activity_onboarding_0".equals(tag)) {
          return new ActivityOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTPLOGIN: {
        if ("layout/activity_otp_login_0".equals(tag)) {
          return new ActivityOtpLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_otp_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTPVERIFY: {
        if ("layout/activity_otp_verify_0".equals(tag)) {
          return new ActivityOtpVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_otp_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPARTICIPANTSEARCH: {
        if ("layout/activity_participant_search_0".equals(tag)) {
          return new ActivityParticipantSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_participant_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPENGATURAN: {
        if ("layout/activity_pengaturan_0".equals(tag)) {
          return new ActivityPengaturanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pengaturan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPREVIEWSTORY: {
        if ("layout/activity_preview_story_0".equals(tag)) {
          return new ActivityPreviewStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preview_story is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVATEBOTS: {
        if ("layout/activity_private_bots_0".equals(tag)) {
          return new ActivityPrivateBotsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_private_bots is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREADSTORY: {
        if ("layout/activity_read_story_0".equals(tag)) {
          return new ActivityReadStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_read_story is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRINGTONE: {
        if ("layout/activity_ringtone_0".equals(tag)) {
          return new ActivityRingtoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ringtone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSINGLECONTACTINFO: {
        if ("layout/activity_single_contact_info_0".equals(tag)) {
          return new ActivitySingleContactInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_single_contact_info is invalid. Received: " + tag);
      }
      // Last case of this helper, number 50. Any case added after it here must also have a number
      // from 1 to 50, or getDataBinder will never route to it.
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
    }
    // Reached only for a number that matches no case. Every case that matches either returns or
    // throws, none uses break, so no matched case falls through to this line.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, for numbers 51 to 100, from
   * LAYOUT_ACTIVITYSYNCCONTACT to LAYOUT_FRAGMENTDELETEACCOUNTCONFIRMATION. The order of the cases
   * follows the numbering but has no effect on which case runs, since switch labels are distinct
   * constants.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Worked path: 51 gives (51 - 1) / 50 = 1, so getDataBinder calls this helper, and this case
      // returns ActivitySyncContactBindingImpl only for the tag "layout/activity_sync_contact_0".
      case  LAYOUT_ACTIVITYSYNCCONTACT: {
        if ("layout/activity_sync_contact_0".equals(tag)) {
          return new ActivitySyncContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sync_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALLPAPER: {
        if ("layout/activity_wallpaper_0".equals(tag)) {
          return new ActivityWallpaperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wallpaper is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBINFO: {
        if ("layout/activity_webinfo_0".equals(tag)) {
          return new ActivityWebinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      // The tag literal repeats the full layout name plus "layout/" and "_0". A single character
      // off here makes every inflation of this layout throw IllegalArgumentException.
      case  LAYOUT_CACHATROOMACTIVITYBOTTOMSHEETSTICKEREMOJIFRAGMENTSTICKERFRAGMENT: {
        if ("layout/ca_chatroom_activity_bottom_sheet_sticker_emoji_fragment_sticker_fragment_0".equals(tag)) {
          return new CaChatroomActivityBottomSheetStickerEmojiFragmentStickerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ca_chatroom_activity_bottom_sheet_sticker_emoji_fragment_sticker_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CAGROUPINFOADDPARTICIPANT: {
        if ("layout/ca_group_info_add_participant_0".equals(tag)) {
          return new CaGroupInfoAddParticipantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ca_group_info_add_participant is invalid. Received: " + tag);
      }
      case  LAYOUT_CAGROUPINFOINVITEMEMBERITEM: {
        if ("layout/ca_group_info_invite_member_item_0".equals(tag)) {
          return new CaGroupInfoInviteMemberItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ca_group_info_invite_member_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CAGROUPINFOMEMBERITEM: {
        if ("layout/ca_group_info_member_item_0".equals(tag)) {
          return new CaGroupInfoMemberItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ca_group_info_member_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CALINPHONECALLACTIVITY: {
        if ("layout/ca_linphone_call_activity_0".equals(tag)) {
          return new CaLinphoneCallActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ca_linphone_call_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CALINPHONEINCOMINGCALL: {
        if ("layout/ca_linphone_incoming_call_0".equals(tag)) {
          return new CaLinphoneIncomingCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ca_linphone_incoming_call is invalid. Received: " + tag);
      }
      case  LAYOUT_CALINPHONEOUTGOINGCALL: {
        if ("layout/ca_linphone_outgoing_call_0".equals(tag)) {
          return new CaLinphoneOutgoingCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ca_linphone_outgoing_call is invalid. Received: " + tag);
      }
      case  LAYOUT_CAVCALLACTIVITYINFOCALL: {
        if ("layout/ca_vcall_activity_info_call_0".equals(tag)) {
          return new CaVcallActivityInfoCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ca_vcall_activity_info_call is invalid. Received: " + tag);
      }
      case  LAYOUT_CAVCALLITEMHISTORYCALL: {
        if ("layout/ca_vcall_item_history_call_0".equals(tag)) {
          return new CaVcallItemHistoryCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ca_vcall_item_history_call is invalid. Received: " + tag);
      }
      // Case 64 checks "..._info_a_0" and case 65 below checks "..._info_b_0". A root inflated
      // from one of the two layouts is rejected by the other's case, so the two bindings cannot be
      // swapped by mistake.
      case  LAYOUT_CAVCALLITEMHISTORYCALLINFOA: {
        if ("layout/ca_vcall_item_history_call_info_a_0".equals(tag)) {
          return new CaVcallItemHistoryCallInfoABindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ca_vcall_item_history_call_info_a is invalid. Received: " + tag);
      }
      case  LAYOUT_CAVCALLITEMHISTORYCALLINFOB: {
        if ("layout/ca_vcall_item_history_call_info_b_0".equals(tag)) {
          return new CaVcallItemHistoryCallInfoBBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ca_vcall_item_history_call_info_b is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATBUTTONITEM: {
        if ("layout/chat_button_item_0".equals(tag)) {
          return new ChatButtonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_button_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATCAROUSELITEMITEM: {
        if ("layout/chat_carousel_item_item_0".equals(tag)) {
          return new ChatCarouselItemItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_carousel_item_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATITEMAUDIO: {
        if ("layout/chat_item_audio_0".equals(tag)) {
          return new ChatItemAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATITEMBERKAS: {
        if ("layout/chat_item_berkas_0".equals(tag)) {
          return new ChatItemBerkasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_berkas is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATITEMBUTTON: {
        if ("layout/chat_item_button_0".equals(tag)) {
          return new ChatItemButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_button is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATITEMCARDFROM: {
        if ("layout/chat_item_card_from_0".equals(tag)) {
          return new ChatItemCardFromBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_card_from is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATITEMCAROUSEL: {
        if ("layout/chat_item_carousel_0".equals(tag)) {
          return new ChatItemCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_carousel is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATITEMCONTACT: {
        if ("layout/chat_item_contact_0".equals(tag)) {
          return new ChatItemContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATITEMFORM: {
        if ("layout/chat_item_form_0".equals(tag)) {
          return new ChatItemFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_form is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATITEMLINK: {
        if ("layout/chat_item_link_0".equals(tag)) {
          return new ChatItemLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_link is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATITEMMAP: {
        if ("layout/chat_item_map_0".equals(tag)) {
          return new ChatItemMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_map is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATITEMMEDIA: {
        if ("layout/chat_item_media_0".equals(tag)) {
          return new ChatItemMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_media is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATITEMREPLY: {
        if ("layout/chat_item_reply_0".equals(tag)) {
          return new ChatItemReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATITEMREPLYSTORY: {
        if ("layout/chat_item_reply_story_0".equals(tag)) {
          return new ChatItemReplyStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_reply_story is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATITEMSTICKER: {
        if ("layout/chat_item_sticker_0".equals(tag)) {
          return new ChatItemStickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_sticker is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATITEMSYSTEM: {
        if ("layout/chat_item_system_0".equals(tag)) {
          return new ChatItemSystemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_system is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATITEMSYSTEMCALL: {
        if ("layout/chat_item_system_call_0".equals(tag)) {
          return new ChatItemSystemCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_system_call is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATITEMTEXT: {
        if ("layout/chat_item_text_0".equals(tag)) {
          return new ChatItemTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_item_text is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTBOTTOMSHEETINVITATION: {
        if ("layout/component_bottom_sheet_invitation_0".equals(tag)) {
          return new ComponentBottomSheetInvitationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_bottom_sheet_invitation is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTBOTTOMSHEETBRIGHTNESS: {
        if ("layout/component_bottomsheet_brightness_0".equals(tag)) {
          return new ComponentBottomsheetBrightnessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_bottomsheet_brightness is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTDIALOGMUTE: {
        if ("layout/component_dialog_mute_0".equals(tag)) {
          return new ComponentDialogMuteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_dialog_mute is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTSELECTVIBRATIONDIALOG: {
        if ("layout/component_select_vibration_dialog_0".equals(tag)) {
          return new ComponentSelectVibrationDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_select_vibration_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTTELKOMSELDIALOG: {
        if ("layout/component_telkomsel_dialog_0".equals(tag)) {
          return new ComponentTelkomselDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_telkomsel_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTOS: {
        if ("layout/dialog_tos_0".equals(tag)) {
          return new DialogTosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tos is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVERACCOUNTITEM: {
        if ("layout/discover_account_item_0".equals(tag)) {
          return new DiscoverAccountItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_account_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVERADDBOTBOTTOMSHEET: {
        if ("layout/discover_add_bot_bottom_sheet_0".equals(tag)) {
          return new DiscoverAddBotBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_add_bot_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVERBOTBUILDERITEM: {
        if ("layout/discover_bot_builder_item_0".equals(tag)) {
          return new DiscoverBotBuilderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_bot_builder_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVERBOTTOMSHEETINFOACCOUNT: {
        if ("layout/discover_bottom_sheet_info_account_0".equals(tag)) {
          return new DiscoverBottomSheetInfoAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_bottom_sheet_info_account is invalid. Received: " + tag);
      }
      case  LAYOUT_DISCOVERHISTORYSEARCHITEM: {
        if ("layout/discover_history_search_item_0".equals(tag)) {
          return new DiscoverHistorySearchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for discover_history_search_item is invalid. Received: " + tag);
      }
      // The tag uses the layout's own spelling, "documment". A tag carrying any other spelling
      // fails this check and throws.
      case  LAYOUT_DOCUMMENTPREVIEWITEM: {
        if ("layout/documment_preview_item_0".equals(tag)) {
          return new DocummentPreviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for documment_preview_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DOCUMMENTPREVIEWTHUMBNAILITEM: {
        if ("layout/documment_preview_thumbnail_item_0".equals(tag)) {
          return new DocummentPreviewThumbnailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for documment_preview_thumbnail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FORMFOOTER: {
        if ("layout/form_footer_0".equals(tag)) {
          return new FormFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHATATTACHMENT: {
        if ("layout/fragment_chat_attachment_0".equals(tag)) {
          return new FragmentChatAttachmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_attachment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELETELOGOUT: {
        if ("layout/fragment_delete_logout_0".equals(tag)) {
          return new FragmentDeleteLogoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_logout is invalid. Received: " + tag);
      }
      // Last case of this helper, number 100. The case for 101 lives in
      // internalGetViewDataBinding2.
      case  LAYOUT_FRAGMENTDELETEACCOUNTCONFIRMATION: {
        if ("layout/fragment_deleteaccount_confirmation_0".equals(tag)) {
          return new FragmentDeleteaccountConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deleteaccount_confirmation is invalid. Received: " + tag);
      }
    }
    // As in the other helpers, only a number with no case reaches here. Numbers 1 to 50 or 101 and
    // up would come here only if called directly, which getDataBinder does not do.
    return null;
  }

  /**
   * Same contract for numbers 101 to 150, from LAYOUT_FRAGMENTDELETEACCOUNTLASTWARNING to
   * LAYOUT_ITEMSEARCHDATA. getDataBinder calls it when (n - 1) / 50 is 2.
   */
  private  ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Worked path: 101 gives (101 - 1) / 50 = 2. The layout name follows
      // fragment_deleteaccount_confirmation, yet its case is in this helper, not the previous one.
      case  LAYOUT_FRAGMENTDELETEACCOUNTLASTWARNING: {
        if ("layout/fragment_deleteaccount_lastwarning_0".equals(tag)) {
          return new FragmentDeleteaccountLastwarningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deleteaccount_lastwarning is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOVER: {
        if ("layout/fragment_discover_0".equals(tag)) {
          return new FragmentDiscoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOCUMENTAPK: {
        if ("layout/fragment_document_apk_0".equals(tag)) {
          return new FragmentDocumentApkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_document_apk is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOCUMENTDOC: {
        if ("layout/fragment_document_doc_0".equals(tag)) {
          return new FragmentDocumentDocBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_document_doc is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOCUMENTPDF: {
        if ("layout/fragment_document_pdf_0".equals(tag)) {
          return new FragmentDocumentPdfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_document_pdf is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOCUMENTPPT: {
        if ("layout/fragment_document_ppt_0".equals(tag)) {
          return new FragmentDocumentPptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_document_ppt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOCUMENTTXT: {
        if ("layout/fragment_document_txt_0".equals(tag)) {
          return new FragmentDocumentTxtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_document_txt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOCUMENTXLS: {
        if ("layout/fragment_document_xls_0".equals(tag)) {
          return new FragmentDocumentXlsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_document_xls is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACK: {
        if ("layout/fragment_feedback_0".equals(tag)) {
          return new FragmentFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILEMANAGERFILE: {
        if ("layout/fragment_file_manager_file_0".equals(tag)) {
          return new FragmentFileManagerFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_file_manager_file is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILEMANAGERLINK: {
        if ("layout/fragment_file_manager_link_0".equals(tag)) {
          return new FragmentFileManagerLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_file_manager_link is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILEMANAGERMEDIA: {
        if ("layout/fragment_file_manager_media_0".equals(tag)) {
          return new FragmentFileManagerMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_file_manager_media is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORM: {
        if ("layout/fragment_form_0".equals(tag)) {
          return new FragmentFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_form is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGALLERY: {
        if ("layout/fragment_gallery_0".equals(tag)) {
          return new FragmentGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGALLERYDETAILS: {
        if ("layout/fragment_gallery_details_0".equals(tag)) {
          return new FragmentGalleryDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallery_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGALLERYPHOTO: {
        if ("layout/fragment_gallery_photo_0".equals(tag)) {
          return new FragmentGalleryPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallery_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINACCOUNT: {
        if ("layout/fragment_main_account_0".equals(tag)) {
          return new FragmentMainAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINCALL: {
        if ("layout/fragment_main_call_0".equals(tag)) {
          return new FragmentMainCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_call is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINCHAT: {
        if ("layout/fragment_main_chat_0".equals(tag)) {
          return new FragmentMainChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINGROUP: {
        if ("layout/fragment_main_group_0".equals(tag)) {
          return new FragmentMainGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_group is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREADSTORYITEM: {
        if ("layout/fragment_read_story_item_0".equals(tag)) {
          return new FragmentReadStoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_read_story_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GALLERYALBUMITEM: {
        if ("layout/gallery_album_item_0".equals(tag)) {
          return new GalleryAlbumItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gallery_album_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GALLERYITEMSTHUMBNAIL: {
        if ("layout/gallery_items_thumbnail_0".equals(tag)) {
          return new GalleryItemsThumbnailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gallery_items_thumbnail is invalid. Received: " + tag);
      }
      case  LAYOUT_GROUPADDDETAILNEWCONTACTITEM: {
        if ("layout/group_add_detail_new_contact_item_0".equals(tag)) {
          return new GroupAddDetailNewContactItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for group_add_detail_new_contact_item is invalid. Received: " + tag);
      }
      // Number 125: the tag must read "partcipants", the way the layout is spelled. The case for
      // number 126 just below expects "participants".
      case  LAYOUT_GROUPADDPARTCIPANTSSELECTEDCONTACTITEM: {
        if ("layout/group_add_partcipants_selected_contact_item_0".equals(tag)) {
          return new GroupAddPartcipantsSelectedContactItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for group_add_partcipants_selected_contact_item is invalid. Received: " + tag);
      }
      // Number 126, the other of the two similar names. It has its own tag literal and binding
      // class.
      case  LAYOUT_GROUPADDPARTICIPANTSCONTACTITEM: {
        if ("layout/group_add_participants_contact_item_0".equals(tag)) {
          return new GroupAddParticipantsContactItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for group_add_participants_contact_item is invalid. Received: " + tag);
      }
      case  LAYOUT_INVITEFRIENDACTIVITY: {
        if ("layout/invite_friend_activity_0".equals(tag)) {
          return new InviteFriendActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for invite_friend_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_INVITEFRIENDCONTACTITEM: {
        if ("layout/invite_friend_contact_item_0".equals(tag)) {
          return new InviteFriendContactItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for invite_friend_contact_item is invalid. Received: " + tag);
      }
      case  LAYOUT_INVITEFRIENDCONTACTTAGGEDITEM: {
        if ("layout/invite_friend_contact_tagged_item_0".equals(tag)) {
          return new InviteFriendContactTaggedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for invite_friend_contact_tagged_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMATTACHMENTAUDIO: {
        if ("layout/item_attachment_audio_0".equals(tag)) {
          return new ItemAttachmentAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_attachment_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMATTACHMENTCONTACT: {
        if ("layout/item_attachment_contact_0".equals(tag)) {
          return new ItemAttachmentContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_attachment_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMATTACHMENTCONTACTDETAILS: {
        if ("layout/item_attachment_contact_details_0".equals(tag)) {
          return new ItemAttachmentContactDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_attachment_contact_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMATTACHMENTDOCUMENT: {
        if ("layout/item_attachment_document_0".equals(tag)) {
          return new ItemAttachmentDocumentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_attachment_document is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMATTACHMENTSELECTEDCONTACT: {
        if ("layout/item_attachment_selected_contact_0".equals(tag)) {
          return new ItemAttachmentSelectedContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_attachment_selected_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATSINGLE: {
        if ("layout/item_chat_single_0".equals(tag)) {
          return new ItemChatSingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_single is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTACTLIST: {
        if ("layout/item_contact_list_0".equals(tag)) {
          return new ItemContactListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contact_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILEMANAGERFILE: {
        if ("layout/item_file_manager_file_0".equals(tag)) {
          return new ItemFileManagerFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_file_manager_file is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILEMANAGERGROUP: {
        if ("layout/item_file_manager_group_0".equals(tag)) {
          return new ItemFileManagerGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_file_manager_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILEMANAGERLINK: {
        if ("layout/item_file_manager_link_0".equals(tag)) {
          return new ItemFileManagerLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_file_manager_link is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILEMANAGERMEDIA: {
        if ("layout/item_file_manager_media_0".equals(tag)) {
          return new ItemFileManagerMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_file_manager_media is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOCATION: {
        if ("layout/item_location_0".equals(tag)) {
          return new ItemLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMENTIONUSER: {
        if ("layout/item_mention_user_0".equals(tag)) {
          return new ItemMentionUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mention_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMENUAKUN: {
        if ("layout/item_menu_akun_0".equals(tag)) {
          return new ItemMenuAkunBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_akun is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWCONTACT: {
        if ("layout/item_new_contact_0".equals(tag)) {
          return new ItemNewContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWGROUP: {
        if ("layout/item_new_group_0".equals(tag)) {
          return new ItemNewGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARTICIPANTSEARCHDATA: {
        if ("layout/item_participant_search_data_0".equals(tag)) {
          return new ItemParticipantSearchDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_participant_search_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARTICIPANTSEARCHDIVIDER: {
        if ("layout/item_participant_search_divider_0".equals(tag)) {
          return new ItemParticipantSearchDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_participant_search_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECEIVERSELECTED: {
        if ("layout/item_receiver_selected_0".equals(tag)) {
          return new ItemReceiverSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_receiver_selected is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRINGTONE: {
        if ("layout/item_ringtone_0".equals(tag)) {
          return new ItemRingtoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ringtone is invalid. Received: " + tag);
      }
      // Last case of this helper, number 150: (150 - 1) / 50 = 2.
      case  LAYOUT_ITEMSEARCHDATA: {
        if ("layout/item_search_data_0".equals(tag)) {
          return new ItemSearchDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_data is invalid. Received: " + tag);
      }
    }
    // Only a number with no case here ends at this line; within 101 to 150 every number has one.
    return null;
  }

  /**
   * Same contract for numbers 151 to 200, from LAYOUT_ITEMSEARCHDIVIDER to
   * LAYOUT_STORYBOTTOMSHEETUSERSEEN. getDataBinder calls it when (n - 1) / 50 is 3.
   */
  private  ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Worked path: R.layout.item_search_divider maps to 151, (151 - 1) / 50 = 3 selects this
      // helper, and the root must carry "layout/item_search_divider_0".
      case  LAYOUT_ITEMSEARCHDIVIDER: {
        if ("layout/item_search_divider_0".equals(tag)) {
          return new ItemSearchDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTORY: {
        if ("layout/item_story_0".equals(tag)) {
          return new ItemStoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_story is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTORYLIST: {
        if ("layout/item_story_list_0".equals(tag)) {
          return new ItemStoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_story_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTHUMBNAILFILEMANAGER: {
        if ("layout/item_thumbnail_file_manager_0".equals(tag)) {
          return new ItemThumbnailFileManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_thumbnail_file_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWALLPAPER: {
        if ("layout/item_wallpaper_0".equals(tag)) {
          return new ItemWallpaperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wallpaper is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBERKASUPLOAD: {
        if ("layout/layout_berkas_upload_0".equals(tag)) {
          return new LayoutBerkasUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_berkas_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBUBBLEAUDIO: {
        if ("layout/layout_bubble_audio_0".equals(tag)) {
          return new LayoutBubbleAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bubble_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBUBBLEAUDIOUPLOAD: {
        if ("layout/layout_bubble_audio_upload_0".equals(tag)) {
          return new LayoutBubbleAudioUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bubble_audio_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBUBBLEBERKAS: {
        if ("layout/layout_bubble_berkas_0".equals(tag)) {
          return new LayoutBubbleBerkasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bubble_berkas is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBUBBLECONTACT: {
        if ("layout/layout_bubble_contact_0".equals(tag)) {
          return new LayoutBubbleContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bubble_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBUBBLELINK: {
        if ("layout/layout_bubble_link_0".equals(tag)) {
          return new LayoutBubbleLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bubble_link is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBUBBLEMAP: {
        if ("layout/layout_bubble_map_0".equals(tag)) {
          return new LayoutBubbleMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bubble_map is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBUBBLEMEDIA: {
        if ("layout/layout_bubble_media_0".equals(tag)) {
          return new LayoutBubbleMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bubble_media is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBUBBLEMEDIAUPLOAD: {
        if ("layout/layout_bubble_media_upload_0".equals(tag)) {
          return new LayoutBubbleMediaUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bubble_media_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBUBBLEREPLY: {
        if ("layout/layout_bubble_reply_0".equals(tag)) {
          return new LayoutBubbleReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bubble_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBUBBLESTICKER: {
        if ("layout/layout_bubble_sticker_0".equals(tag)) {
          return new LayoutBubbleStickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bubble_sticker is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBUBBLETEXT: {
        if ("layout/layout_bubble_text_0".equals(tag)) {
          return new LayoutBubbleTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bubble_text is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFORM: {
        if ("layout/layout_form_0".equals(tag)) {
          return new LayoutFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_form is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMBUTTON: {
        if ("layout/layout_item_button_0".equals(tag)) {
          return new LayoutItemButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_button is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMREPLYSTORYTO: {
        if ("layout/layout_item_reply_story_to_0".equals(tag)) {
          return new LayoutItemReplyStoryToBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_reply_story_to is invalid. Received: " + tag);
      }
      // Numbers 171 and 172 belong to layout_replied and layout_reply, two layouts with near
      // names. Each case accepts only its own tag, so a root from one layout passed with the
      // other's id throws.
      case  LAYOUT_LAYOUTREPLIED: {
        if ("layout/layout_replied_0".equals(tag)) {
          return new LayoutRepliedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_replied is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPLY: {
        if ("layout/layout_reply_0".equals(tag)) {
          return new LayoutReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPLYAUDIO: {
        if ("layout/layout_reply_audio_0".equals(tag)) {
          return new LayoutReplyAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reply_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPLYBERKAS: {
        if ("layout/layout_reply_berkas_0".equals(tag)) {
          return new LayoutReplyBerkasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reply_berkas is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPLYCONTACT: {
        if ("layout/layout_reply_contact_0".equals(tag)) {
          return new LayoutReplyContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reply_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPLYDELETED: {
        if ("layout/layout_reply_deleted_0".equals(tag)) {
          return new LayoutReplyDeletedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reply_deleted is invalid. Received: " + tag);
      }
      case  LAYOUT_LINPHONECALLMINIMIZE: {
        if ("layout/linphone_call_minimize_0".equals(tag)) {
          return new LinphoneCallMinimizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for linphone_call_minimize is invalid. Received: " + tag);
      }
      case  LAYOUT_LINPHONERECONNECT: {
        if ("layout/linphone_reconnect_0".equals(tag)) {
          return new LinphoneReconnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for linphone_reconnect is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINCHATROOM: {
        if ("layout/main_chat_room_0".equals(tag)) {
          return new MainChatRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_chat_room is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDIACOMPONENTDOWNLOADPROGRESSDIALOG: {
        if ("layout/media_component_download_progress_dialog_0".equals(tag)) {
          return new MediaComponentDownloadProgressDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_component_download_progress_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDIAEMOJIITEM: {
        if ("layout/media_emoji_item_0".equals(tag)) {
          return new MediaEmojiItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_emoji_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDIAFRAGMENTEDITIMAGEADDTEXT: {
        if ("layout/media_fragment_edit_image_add_text_0".equals(tag)) {
          return new MediaFragmentEditImageAddTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_fragment_edit_image_add_text is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDIAFRAGMENTEDITIMAGECROP: {
        if ("layout/media_fragment_edit_image_crop_0".equals(tag)) {
          return new MediaFragmentEditImageCropBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_fragment_edit_image_crop is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDIAFRAGMENTEDITIMAGEFLITER: {
        if ("layout/media_fragment_edit_image_fliter_0".equals(tag)) {
          return new MediaFragmentEditImageFliterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_fragment_edit_image_fliter is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDIAFRAGMENTEDITIMAGEMAINMENU: {
        if ("layout/media_fragment_edit_image_main_menu_0".equals(tag)) {
          return new MediaFragmentEditImageMainMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_fragment_edit_image_main_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDIAFRAGMENTEDITIMAGEROTATE: {
        if ("layout/media_fragment_edit_image_rotate_0".equals(tag)) {
          return new MediaFragmentEditImageRotateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_fragment_edit_image_rotate is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDIAFRAGMENTEDITIMAGESTICKERTYPE: {
        if ("layout/media_fragment_edit_image_sticker_type_0".equals(tag)) {
          return new MediaFragmentEditImageStickerTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_fragment_edit_image_sticker_type is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDIAFRAGMENTEDITPAINT: {
        if ("layout/media_fragment_edit_paint_0".equals(tag)) {
          return new MediaFragmentEditPaintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_fragment_edit_paint is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDIAFRAGMENTLISTEMOJI: {
        if ("layout/media_fragment_list_emoji_0".equals(tag)) {
          return new MediaFragmentListEmojiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_fragment_list_emoji is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDIAFRAGMENTLISTSTICKER: {
        if ("layout/media_fragment_list_sticker_0".equals(tag)) {
          return new MediaFragmentListStickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_fragment_list_sticker is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDIAGALLERYITEMITEMS: {
        if ("layout/media_gallery_item_items_0".equals(tag)) {
          return new MediaGalleryItemItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_gallery_item_items is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDIAGALLERYITEMTITLE: {
        if ("layout/media_gallery_item_title_0".equals(tag)) {
          return new MediaGalleryItemTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_gallery_item_title is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDIASTICKERITEM: {
        if ("layout/media_sticker_item_0".equals(tag)) {
          return new MediaStickerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_sticker_item is invalid. Received: " + tag);
      }
      // Numbers 194 to 196 are three slides with one case each. The digit in each tag must match
      // the slide's own layout, or the case throws.
      case  LAYOUT_ONBOARDINGSLIDE1: {
        if ("layout/onboarding_slide1_0".equals(tag)) {
          return new OnboardingSlide1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_slide1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGSLIDE2: {
        if ("layout/onboarding_slide2_0".equals(tag)) {
          return new OnboardingSlide2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_slide2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGSLIDE3: {
        if ("layout/onboarding_slide3_0".equals(tag)) {
          return new OnboardingSlide3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_slide3 is invalid. Received: " + tag);
      }
      case  LAYOUT_PERMISSIONDIALOGRATIONALE: {
        if ("layout/permission_dialog_rationale_0".equals(tag)) {
          return new PermissionDialogRationaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for permission_dialog_rationale is invalid. Received: " + tag);
      }
      case  LAYOUT_PERMISSIONDIALOGRATIONALEDESC: {
        if ("layout/permission_dialog_rationale_desc_0".equals(tag)) {
          return new PermissionDialogRationaleDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for permission_dialog_rationale_desc is invalid. Received: " + tag);
      }
      case  LAYOUT_PERMISSIONDIALOGRATIONALEITEM: {
        if ("layout/permission_dialog_rationale_item_0".equals(tag)) {
          return new PermissionDialogRationaleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for permission_dialog_rationale_item is invalid. Received: " + tag);
      }
      // Last case of this helper, number 200: (200 - 1) / 50 = 3.
      case  LAYOUT_STORYBOTTOMSHEETUSERSEEN: {
        if ("layout/story_bottom_sheet_user_seen_0".equals(tag)) {
          return new StoryBottomSheetUserSeenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for story_bottom_sheet_user_seen is invalid. Received: " + tag);
      }
    }
    // As in the other helpers, only a number with no case gets here.
    return null;
  }

  /**
   * Holds only number 201. getDataBinder also routes 202 to 250 here, since (n - 1) / 50 = 4 for
   * all of them, so new layouts numbered in that range need their cases in this method.
   */
  private  ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Worked path: R.layout.story_item_user_seen maps to 201, (201 - 1) / 50 = 4, and this case
      // returns StoryItemUserSeenBindingImpl for the tag "layout/story_item_user_seen_0".
      case  LAYOUT_STORYITEMUSERSEEN: {
        if ("layout/story_item_user_seen_0".equals(tag)) {
          return new StoryItemUserSeenBindingImpl(component, view);
        }
        // Same failure rule as every other case: a tag of any other value throws, with that value
        // in the message.
        throw new IllegalArgumentException("The tag for story_item_user_seen is invalid. Received: " + tag);
      }
    }
    // Any number other than 201 that reaches this method returns null here.
    return null;
  }

  /**
   * Entry point for a layout with one root view. It turns layoutId into the internal number,
   * requires a non-null tag on view, and hands off to one of five helpers. It returns null when
   * layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. For a mapped layout it throws RuntimeException
   * on a null tag and, through the helper, IllegalArgumentException on a tag of another layout. A
   * null view with a mapped layoutId fails with NullPointerException at getTag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get(int) gives 0 for an unknown key. Since the internal numbers start at 1, a
    // 0 here always means the layout has no case in this class.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Testing > 0 instead of != 0 also keeps a negative value out of the block arithmetic below,
    // though the table holds no negatives.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read, and it is read once before the switch, so one null check
      // covers all five helpers.
      final Object tag = view.getTag();
      if(tag == null) {
        // A RuntimeException without the layout name, unlike the helpers'
        // IllegalArgumentException, so a missing tag and a wrong tag give different messages.
        throw new RuntimeException("view must have a tag");
      }
      // Each helper method handles a block of 50 consecutive layout ids.
      switch((localizedLayoutId - 1) / 50) {
        // n = 1 gives 0 / 50 = 0 and n = 50 gives 49 / 50 = 0, so all of 1 to 50 arrive here.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // n = 51 gives 50 / 50 = 1 and n = 100 gives 99 / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // n = 101 gives 100 / 50 = 2 and n = 150 gives 149 / 50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // n = 151 gives 150 / 50 = 3 and n = 200 gives 199 / 50 = 3.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        // n = 201 gives 200 / 50 = 4, the only current number in this block.
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unmapped layoutId, or for a quotient with no case. With numbers 1 to 201 the
    // quotient is always 0 to 4, so today only the unmapped path leads here.
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views. It returns null for a null or
   * empty array and for an unmapped layoutId. For a mapped layoutId it reads the tag of views[0]
   * and throws RuntimeException if that tag is null. When the tag is present it also returns null,
   * because no helper is called from this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Both tests come before views[0] is read, so a null or empty array returns without throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 means the layout is not one of this class's 201.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null.
    return null;
  }

  /**
   * Reverse lookup from a tag string, such as "layout/item_story_0", to its R.layout id. A null
   * tag returns 0 before the map is touched, and a tag not in InnerLayoutIdLookup also returns 0,
   * so 0 is the single "unknown" answer. The first call runs InnerLayoutIdLookup's static
   * initialiser, since a nested class is initialised on first use.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so without this test a null tag would simply miss; returning
    // early keeps 0 as the answer and skips loading the nested class.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key. Unboxing that straight into int would throw
    // NullPointerException, so the result is held in an Integer and tested first.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Worked example: "layout/item_story_0" yields R.layout.item_story. Passing that id back to
    // getDataBinder gives 152, then (152 - 1) / 50 = 3, and internalGetViewDataBinding3 accepts
    // the same string as the tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR field id into the property name in InnerBrLookup, for instance 84 into "message"
   * and 0 into "_all". There is no fallback: an id outside 0 to 157 returns null, since
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and fills its table; later calls only read it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding the androidx base adapters mapper followed by the
   * sticker library's mapper. Layouts and BR ids of those modules are absent from this class's
   * tables, and these objects answer for them. Each call also creates new instances of both
   * mappers rather than reusing any.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The order of the adds is the order of the returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new id.jalvevio.library.sticker.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id-to-name table for convertBrIdToString. As a separate static nested class it is initialised
   * only when sKeys is first read, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * 158 entries, ids 0 to 157 with no gaps. Ids rise with the names in character-code order,
     * uppercase before lowercase, as "inCall" at 50 before "incall" at 51 shows.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(158);

    static {
      // Id 0 is BR._all, the data binding library's id for all properties at once; every named
      // property starts at 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "account");
      sKeys.put(2, "accuracy");
      sKeys.put(3, "activity");
      sKeys.put(4, "admin");
      sKeys.put(5, "album");
      sKeys.put(6, "avatarUrl");
      sKeys.put(7, "botHasMsg");
      sKeys.put(8, "buffering");
      sKeys.put(9, "caption");
      sKeys.put(10, "card");
      sKeys.put(11, "chatListEmpty");
      sKeys.put(12, "chatRoom");
      sKeys.put(13, "chattime");
      sKeys.put(14, "chekedRadio");
      sKeys.put(15, "comment");
      sKeys.put(16, "contact");
      sKeys.put(17, "contactName");
      sKeys.put(18, "contactNumber");
      sKeys.put(19, "containPinChat");
      sKeys.put(20, "currentPage");
      sKeys.put(21, "data");
      sKeys.put(22, "date");
      sKeys.put(23, "desc");
      sKeys.put(24, "description");
      sKeys.put(25, "displayName");
      sKeys.put(26, "dividerName");
      sKeys.put(27, "doc");
      sKeys.put(28, "downloadProgress");
      sKeys.put(29, "downloaded");
      sKeys.put(30, "downloading");
      sKeys.put(31, "duration");
      sKeys.put(32, "empty");
      sKeys.put(33, "emptyState");
      sKeys.put(34, "errorText");
      sKeys.put(35, "extension");
      sKeys.put(36, "fileSize");
      sKeys.put(37, "filename");
      sKeys.put(38, "form");
      sKeys.put(39, "formSent");
      sKeys.put(40, "forwarded");
      sKeys.put(41, "fullname");
      sKeys.put(42, "groupDate");
      sKeys.put(43, "groupName");
      sKeys.put(44, "hasHistory");
      sKeys.put(45, "hasJoinChannel");
      sKeys.put(46, "hidePlus");
      sKeys.put(47, "hideTab");
      sKeys.put(48, "historyQuery");
      sKeys.put(49, "icon");
      // "inCall" and "incall" differ only in letter case, so they are two properties with two ids;
      // convertBrIdToString returns whichever one the id points at.
      sKeys.put(50, "inCall");
      sKeys.put(51, "incall");
      sKeys.put(52, "initialName");
      sKeys.put(53, "inviteLink");
      sKeys.put(54, "isAudio");
      sKeys.put(55, "isBerkas");
      sKeys.put(56, "isChannel");
      sKeys.put(57, "isContact");
      sKeys.put(58, "isEmpty");
      sKeys.put(59, "isFrom");
      sKeys.put(60, "isImage");
      sKeys.put(61, "isInProgress");
      sKeys.put(62, "isLink");
      sKeys.put(63, "isLoading");
      sKeys.put(64, "isLoadingStory");
      sKeys.put(65, "isLocation");
      sKeys.put(66, "isLoggedIn");
      sKeys.put(67, "isPlaying");
      sKeys.put(68, "isReplyMessageDeleted");
      sKeys.put(69, "isSticker");
      sKeys.put(70, "isUploading");
      sKeys.put(71, "isVideo");
      sKeys.put(72, "item");
      sKeys.put(73, "kirimEnable");
      sKeys.put(74, "lang");
      sKeys.put(75, "linkShare");
      sKeys.put(76, "listener");
      sKeys.put(77, "loading");
      sKeys.put(78, "logTimeCall");
      sKeys.put(79, "media");
      sKeys.put(80, "mediaCount");
      sKeys.put(81, "mediaLoading");
      sKeys.put(82, "mediaSize");
      sKeys.put(83, "mediaType");
      sKeys.put(84, "message");
      sKeys.put(85, "messageTypeCall");
      sKeys.put(86, "mode");
      sKeys.put(87, "muteTime");
      sKeys.put(88, "muteType");
      sKeys.put(89, "muteUntil");
      sKeys.put(90, "muted");
      sKeys.put(91, "myComment");
      sKeys.put(92, "myStory");
      sKeys.put(93, "name");
      sKeys.put(94, "newestEmpty");
      sKeys.put(95, "noResult");
      sKeys.put(96, "notfound");
      sKeys.put(97, "onClick");
      sKeys.put(98, "onlinePresence");
      sKeys.put(99, "otherProfile");
      sKeys.put(100, "otpWrongCount");
      sKeys.put(101, "participant");
      sKeys.put(102, "payload");
      sKeys.put(103, "penerima");
      sKeys.put(104, "permissionReason");
      sKeys.put(105, "phoneNumber");
      sKeys.put(106, "pinned");
      sKeys.put(107, "pinnedChat");
      sKeys.put(108, "pipMode");
      sKeys.put(109, "position");
      sKeys.put(110, "progress");
      sKeys.put(111, "progressbar");
      sKeys.put(112, "query");
      sKeys.put(113, "reconnecting");
      sKeys.put(114, "repliedImage");
      sKeys.put(115, "repliedSticker");
      sKeys.put(116, "repliedVideo");
      sKeys.put(117, "replyDeleted");
      sKeys.put(118, "ringtone");
      sKeys.put(119, "room");
      sKeys.put(120, "roomCreator");
      sKeys.put(121, "roomDescription");
      sKeys.put(122, "roomId");
      sKeys.put(123, "roomName");
      sKeys.put(124, "roomType");
      sKeys.put(125, "seekProgress");
      sKeys.put(126, "seenEmpty");
      sKeys.put(127, "selected");
      sKeys.put(128, "selection");
      sKeys.put(129, "selections");
      sKeys.put(130, "showDate");
      sKeys.put(131, "showDiscover");
      sKeys.put(132, "showMention");
      sKeys.put(133, "showNavigation");
      sKeys.put(134, "showSearchNotFound");
      sKeys.put(135, "state");
      sKeys.put(136, "statusPerson");
      sKeys.put(137, "story");
      sKeys.put(138, "storyDetail");
      sKeys.put(139, "stringCount");
      sKeys.put(140, "subscriber");
      sKeys.put(141, "syncProgressValue");
      sKeys.put(142, "syncing");
      sKeys.put(143, "thumbnail");
      sKeys.put(144, "thumbnailUrl");
      sKeys.put(145, "timer");
      sKeys.put(146, "timerStart");
      sKeys.put(147, "timestamp");
      sKeys.put(148, "title");
      sKeys.put(149, "titleState");
      sKeys.put(150, "type");
      sKeys.put(151, "unread");
      sKeys.put(152, "user");
      sKeys.put(153, "userStatusChanged");
      sKeys.put(154, "valid");
      sKeys.put(155, "viewModel");
      // "vm" at 156 and "vmedit" at 157 are separate properties; the shorter name sorts first.
      sKeys.put(156, "vm");
      // The last entry, 157; together with id 0 it makes up the 158 entries the SparseArray was
      // sized for.
      sKeys.put(157, "vmedit");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId, covering the same 201 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP. Each key is the exact string the matching helper case compares.
   * Each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP uses as its key, so a tag read
   * from a view can be turned into a layout id and passed straight back to getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 201 is an initial capacity, not a limit; the HashMap grows as needed while the entries are
     * added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(201);

    static {
      // The fully qualified R here and the plain R in the outer static block are the same class,
      // because this class is in package id.jalvevio.android.
      sKeys.put("layout/activity_about_0", id.jalvevio.android.R.layout.activity_about);
      sKeys.put("layout/activity_add_new_participant_0", id.jalvevio.android.R.layout.activity_add_new_participant);
      sKeys.put("layout/activity_all_story_0", id.jalvevio.android.R.layout.activity_all_story);
      sKeys.put("layout/activity_attachment_audio_0", id.jalvevio.android.R.layout.activity_attachment_audio);
      sKeys.put("layout/activity_attachment_contact_0", id.jalvevio.android.R.layout.activity_attachment_contact);
      sKeys.put("layout/activity_attachment_contact_details_0", id.jalvevio.android.R.layout.activity_attachment_contact_details);
      sKeys.put("layout/activity_attachment_document_0", id.jalvevio.android.R.layout.activity_attachment_document);
      sKeys.put("layout/activity_attachment_document_preview_0", id.jalvevio.android.R.layout.activity_attachment_document_preview);
      sKeys.put("layout/activity_attachment_location_0", id.jalvevio.android.R.layout.activity_attachment_location);
      sKeys.put("layout/activity_camera_0", id.jalvevio.android.R.layout.activity_camera);
      sKeys.put("layout/activity_chat_room_0", id.jalvevio.android.R.layout.activity_chat_room);
      // Tag and layout name agree here, both activity_jalvevio_main; only the internal constant
      // for this layout carries a different name.
      sKeys.put("layout/activity_jalvevio_main_0", id.jalvevio.android.R.layout.activity_jalvevio_main);
      sKeys.put("layout/activity_contact_info_0", id.jalvevio.android.R.layout.activity_contact_info);
      sKeys.put("layout/activity_contact_list_0", id.jalvevio.android.R.layout.activity_contact_list);
      sKeys.put("layout/activity_create_group_0", id.jalvevio.android.R.layout.activity_create_group);
      sKeys.put("layout/activity_create_group_detail_0", id.jalvevio.android.R.layout.activity_create_group_detail);
      sKeys.put("layout/activity_create_story_0", id.jalvevio.android.R.layout.activity_create_story);
      sKeys.put("layout/activity_deleteaccount_0", id.jalvevio.android.R.layout.activity_deleteaccount);
      sKeys.put("layout/activity_discover_0", id.jalvevio.android.R.layout.activity_discover);
      sKeys.put("layout/activity_discover_profile_0", id.jalvevio.android.R.layout.activity_discover_profile);
      sKeys.put("layout/activity_discover_search_0", id.jalvevio.android.R.layout.activity_discover_search);
      sKeys.put("layout/activity_edit_image_0", id.jalvevio.android.R.layout.activity_edit_image);
      sKeys.put("layout/activity_edit_info_group_0", id.jalvevio.android.R.layout.activity_edit_info_group);
      sKeys.put("layout/activity_edit_profile_0", id.jalvevio.android.R.layout.activity_edit_profile);
      sKeys.put("layout/activity_file_manager_0", id.jalvevio.android.R.layout.activity_file_manager);
      sKeys.put("layout/activity_font_size_0", id.jalvevio.android.R.layout.activity_font_size);
      sKeys.put("layout/activity_gallery_0", id.jalvevio.android.R.layout.activity_gallery);
      sKeys.put("layout/activity_gallery_filter_0", id.jalvevio.android.R.layout.activity_gallery_filter);
      sKeys.put("layout/activity_gallery_item_0", id.jalvevio.android.R.layout.activity_gallery_item);
      sKeys.put("layout/activity_gallery_story_0", id.jalvevio.android.R.layout.activity_gallery_story);
      sKeys.put("layout/activity_group_info_0", id.jalvevio.android.R.layout.activity_group_info);
      sKeys.put("layout/activity_group_invite_link_0", id.jalvevio.android.R.layout.activity_group_invite_link);
      sKeys.put("layout/activity_group_invite_link_non_active_0", id.jalvevio.android.R.layout.activity_group_invite_link_non_active);
      sKeys.put("layout/activity_image_crop_0", id.jalvevio.android.R.layout.activity_image_crop);
      sKeys.put("layout/activity_language_0", id.jalvevio.android.R.layout.activity_language);
      sKeys.put("layout/activity_main_search_0", id.jalvevio.android.R.layout.activity_main_search);
      sKeys.put("layout/activity_media_viewer_0", id.jalvevio.android.R.layout.activity_media_viewer);
      sKeys.put("layout/activity_network_0", id.jalvevio.android.R.layout.activity_network);
      sKeys.put("layout/activity_onboarding_0", id.jalvevio.android.R.layout.activity_onboarding);
      sKeys.put("layout/activity_otp_login_0", id.jalvevio.android.R.layout.activity_otp_login);
      sKeys.put("layout/activity_otp_verify_0", id.jalvevio.android.R.layout.activity_otp_verify);
      sKeys.put("layout/activity_participant_search_0", id.jalvevio.android.R.layout.activity_participant_search);
      sKeys.put("layout/activity_pengaturan_0", id.jalvevio.android.R.layout.activity_pengaturan);
      sKeys.put("layout/activity_preview_story_0", id.jalvevio.android.R.layout.activity_preview_story);
      sKeys.put("layout/activity_private_bots_0", id.jalvevio.android.R.layout.activity_private_bots);
      sKeys.put("layout/activity_read_story_0", id.jalvevio.android.R.layout.activity_read_story);
      sKeys.put("layout/activity_register_0", id.jalvevio.android.R.layout.activity_register);
      sKeys.put("layout/activity_ringtone_0", id.jalvevio.android.R.layout.activity_ringtone);
      sKeys.put("layout/activity_single_contact_info_0", id.jalvevio.android.R.layout.activity_single_contact_info);
      sKeys.put("layout/activity_splash_0", id.jalvevio.android.R.layout.activity_splash);
      sKeys.put("layout/activity_sync_contact_0", id.jalvevio.android.R.layout.activity_sync_contact);
      sKeys.put("layout/activity_wallpaper_0", id.jalvevio.android.R.layout.activity_wallpaper);
      sKeys.put("layout/activity_webinfo_0", id.jalvevio.android.R.layout.activity_webinfo);
      sKeys.put("layout/activity_webview_0", id.jalvevio.android.R.layout.activity_webview);
      // The key must equal the literal in the case for 55 exactly, or getLayoutId returns 0 for a
      // tag that getDataBinder would accept.
      sKeys.put("layout/ca_chatroom_activity_bottom_sheet_sticker_emoji_fragment_sticker_fragment_0", id.jalvevio.android.R.layout.ca_chatroom_activity_bottom_sheet_sticker_emoji_fragment_sticker_fragment);
      sKeys.put("layout/ca_group_info_add_participant_0", id.jalvevio.android.R.layout.ca_group_info_add_participant);
      sKeys.put("layout/ca_group_info_invite_member_item_0", id.jalvevio.android.R.layout.ca_group_info_invite_member_item);
      sKeys.put("layout/ca_group_info_member_item_0", id.jalvevio.android.R.layout.ca_group_info_member_item);
      sKeys.put("layout/ca_linphone_call_activity_0", id.jalvevio.android.R.layout.ca_linphone_call_activity);
      sKeys.put("layout/ca_linphone_incoming_call_0", id.jalvevio.android.R.layout.ca_linphone_incoming_call);
      sKeys.put("layout/ca_linphone_outgoing_call_0", id.jalvevio.android.R.layout.ca_linphone_outgoing_call);
      sKeys.put("layout/ca_vcall_activity_info_call_0", id.jalvevio.android.R.layout.ca_vcall_activity_info_call);
      sKeys.put("layout/ca_vcall_item_history_call_0", id.jalvevio.android.R.layout.ca_vcall_item_history_call);
      sKeys.put("layout/ca_vcall_item_history_call_info_a_0", id.jalvevio.android.R.layout.ca_vcall_item_history_call_info_a);
      sKeys.put("layout/ca_vcall_item_history_call_info_b_0", id.jalvevio.android.R.layout.ca_vcall_item_history_call_info_b);
      sKeys.put("layout/chat_button_item_0", id.jalvevio.android.R.layout.chat_button_item);
      sKeys.put("layout/chat_carousel_item_item_0", id.jalvevio.android.R.layout.chat_carousel_item_item);
      sKeys.put("layout/chat_item_audio_0", id.jalvevio.android.R.layout.chat_item_audio);
      sKeys.put("layout/chat_item_berkas_0", id.jalvevio.android.R.layout.chat_item_berkas);
      sKeys.put("layout/chat_item_button_0", id.jalvevio.android.R.layout.chat_item_button);
      sKeys.put("layout/chat_item_card_from_0", id.jalvevio.android.R.layout.chat_item_card_from);
      sKeys.put("layout/chat_item_carousel_0", id.jalvevio.android.R.layout.chat_item_carousel);
      sKeys.put("layout/chat_item_contact_0", id.jalvevio.android.R.layout.chat_item_contact);
      sKeys.put("layout/chat_item_form_0", id.jalvevio.android.R.layout.chat_item_form);
      sKeys.put("layout/chat_item_link_0", id.jalvevio.android.R.layout.chat_item_link);
      sKeys.put("layout/chat_item_map_0", id.jalvevio.android.R.layout.chat_item_map);
      sKeys.put("layout/chat_item_media_0", id.jalvevio.android.R.layout.chat_item_media);
      sKeys.put("layout/chat_item_reply_0", id.jalvevio.android.R.layout.chat_item_reply);
      sKeys.put("layout/chat_item_reply_story_0", id.jalvevio.android.R.layout.chat_item_reply_story);
      sKeys.put("layout/chat_item_sticker_0", id.jalvevio.android.R.layout.chat_item_sticker);
      sKeys.put("layout/chat_item_system_0", id.jalvevio.android.R.layout.chat_item_system);
      sKeys.put("layout/chat_item_system_call_0", id.jalvevio.android.R.layout.chat_item_system_call);
      sKeys.put("layout/chat_item_text_0", id.jalvevio.android.R.layout.chat_item_text);
      sKeys.put("layout/component_bottom_sheet_invitation_0", id.jalvevio.android.R.layout.component_bottom_sheet_invitation);
      sKeys.put("layout/component_bottomsheet_brightness_0", id.jalvevio.android.R.layout.component_bottomsheet_brightness);
      sKeys.put("layout/component_dialog_mute_0", id.jalvevio.android.R.layout.component_dialog_mute);
      sKeys.put("layout/component_select_vibration_dialog_0", id.jalvevio.android.R.layout.component_select_vibration_dialog);
      sKeys.put("layout/component_telkomsel_dialog_0", id.jalvevio.android.R.layout.component_telkomsel_dialog);
      sKeys.put("layout/dialog_tos_0", id.jalvevio.android.R.layout.dialog_tos);
      sKeys.put("layout/discover_account_item_0", id.jalvevio.android.R.layout.discover_account_item);
      sKeys.put("layout/discover_add_bot_bottom_sheet_0", id.jalvevio.android.R.layout.discover_add_bot_bottom_sheet);
      sKeys.put("layout/discover_bot_builder_item_0", id.jalvevio.android.R.layout.discover_bot_builder_item);
      sKeys.put("layout/discover_bottom_sheet_info_account_0", id.jalvevio.android.R.layout.discover_bottom_sheet_info_account);
      sKeys.put("layout/discover_history_search_item_0", id.jalvevio.android.R.layout.discover_history_search_item);
      sKeys.put("layout/documment_preview_item_0", id.jalvevio.android.R.layout.documment_preview_item);
      sKeys.put("layout/documment_preview_thumbnail_item_0", id.jalvevio.android.R.layout.documment_preview_thumbnail_item);
      sKeys.put("layout/form_footer_0", id.jalvevio.android.R.layout.form_footer);
      sKeys.put("layout/fragment_chat_attachment_0", id.jalvevio.android.R.layout.fragment_chat_attachment);
      sKeys.put("layout/fragment_delete_logout_0", id.jalvevio.android.R.layout.fragment_delete_logout);
      sKeys.put("layout/fragment_deleteaccount_confirmation_0", id.jalvevio.android.R.layout.fragment_deleteaccount_confirmation);
      sKeys.put("layout/fragment_deleteaccount_lastwarning_0", id.jalvevio.android.R.layout.fragment_deleteaccount_lastwarning);
      sKeys.put("layout/fragment_discover_0", id.jalvevio.android.R.layout.fragment_discover);
      sKeys.put("layout/fragment_document_apk_0", id.jalvevio.android.R.layout.fragment_document_apk);
      sKeys.put("layout/fragment_document_doc_0", id.jalvevio.android.R.layout.fragment_document_doc);
      sKeys.put("layout/fragment_document_pdf_0", id.jalvevio.android.R.layout.fragment_document_pdf);
      sKeys.put("layout/fragment_document_ppt_0", id.jalvevio.android.R.layout.fragment_document_ppt);
      sKeys.put("layout/fragment_document_txt_0", id.jalvevio.android.R.layout.fragment_document_txt);
      sKeys.put("layout/fragment_document_xls_0", id.jalvevio.android.R.layout.fragment_document_xls);
      sKeys.put("layout/fragment_feedback_0", id.jalvevio.android.R.layout.fragment_feedback);
      sKeys.put("layout/fragment_file_manager_file_0", id.jalvevio.android.R.layout.fragment_file_manager_file);
      sKeys.put("layout/fragment_file_manager_link_0", id.jalvevio.android.R.layout.fragment_file_manager_link);
      sKeys.put("layout/fragment_file_manager_media_0", id.jalvevio.android.R.layout.fragment_file_manager_media);
      sKeys.put("layout/fragment_form_0", id.jalvevio.android.R.layout.fragment_form);
      sKeys.put("layout/fragment_gallery_0", id.jalvevio.android.R.layout.fragment_gallery);
      sKeys.put("layout/fragment_gallery_details_0", id.jalvevio.android.R.layout.fragment_gallery_details);
      sKeys.put("layout/fragment_gallery_photo_0", id.jalvevio.android.R.layout.fragment_gallery_photo);
      sKeys.put("layout/fragment_main_account_0", id.jalvevio.android.R.layout.fragment_main_account);
      sKeys.put("layout/fragment_main_call_0", id.jalvevio.android.R.layout.fragment_main_call);
      sKeys.put("layout/fragment_main_chat_0", id.jalvevio.android.R.layout.fragment_main_chat);
      sKeys.put("layout/fragment_main_group_0", id.jalvevio.android.R.layout.fragment_main_group);
      sKeys.put("layout/fragment_read_story_item_0", id.jalvevio.android.R.layout.fragment_read_story_item);
      sKeys.put("layout/gallery_album_item_0", id.jalvevio.android.R.layout.gallery_album_item);
      sKeys.put("layout/gallery_items_thumbnail_0", id.jalvevio.android.R.layout.gallery_items_thumbnail);
      sKeys.put("layout/group_add_detail_new_contact_item_0", id.jalvevio.android.R.layout.group_add_detail_new_contact_item);
      // Key and value both use the "partcipants" spelling; the next line is the different layout
      // with "participants".
      sKeys.put("layout/group_add_partcipants_selected_contact_item_0", id.jalvevio.android.R.layout.group_add_partcipants_selected_contact_item);
      sKeys.put("layout/group_add_participants_contact_item_0", id.jalvevio.android.R.layout.group_add_participants_contact_item);
      sKeys.put("layout/invite_friend_activity_0", id.jalvevio.android.R.layout.invite_friend_activity);
      sKeys.put("layout/invite_friend_contact_item_0", id.jalvevio.android.R.layout.invite_friend_contact_item);
      sKeys.put("layout/invite_friend_contact_tagged_item_0", id.jalvevio.android.R.layout.invite_friend_contact_tagged_item);
      sKeys.put("layout/item_attachment_audio_0", id.jalvevio.android.R.layout.item_attachment_audio);
      sKeys.put("layout/item_attachment_contact_0", id.jalvevio.android.R.layout.item_attachment_contact);
      sKeys.put("layout/item_attachment_contact_details_0", id.jalvevio.android.R.layout.item_attachment_contact_details);
      sKeys.put("layout/item_attachment_document_0", id.jalvevio.android.R.layout.item_attachment_document);
      sKeys.put("layout/item_attachment_selected_contact_0", id.jalvevio.android.R.layout.item_attachment_selected_contact);
      sKeys.put("layout/item_chat_single_0", id.jalvevio.android.R.layout.item_chat_single);
      sKeys.put("layout/item_contact_list_0", id.jalvevio.android.R.layout.item_contact_list);
      sKeys.put("layout/item_file_manager_file_0", id.jalvevio.android.R.layout.item_file_manager_file);
      sKeys.put("layout/item_file_manager_group_0", id.jalvevio.android.R.layout.item_file_manager_group);
      sKeys.put("layout/item_file_manager_link_0", id.jalvevio.android.R.layout.item_file_manager_link);
      sKeys.put("layout/item_file_manager_media_0", id.jalvevio.android.R.layout.item_file_manager_media);
      sKeys.put("layout/item_location_0", id.jalvevio.android.R.layout.item_location);
      sKeys.put("layout/item_mention_user_0", id.jalvevio.android.R.layout.item_mention_user);
      sKeys.put("layout/item_menu_akun_0", id.jalvevio.android.R.layout.item_menu_akun);
      sKeys.put("layout/item_new_contact_0", id.jalvevio.android.R.layout.item_new_contact);
      sKeys.put("layout/item_new_group_0", id.jalvevio.android.R.layout.item_new_group);
      sKeys.put("layout/item_participant_search_data_0", id.jalvevio.android.R.layout.item_participant_search_data);
      sKeys.put("layout/item_participant_search_divider_0", id.jalvevio.android.R.layout.item_participant_search_divider);
      sKeys.put("layout/item_receiver_selected_0", id.jalvevio.android.R.layout.item_receiver_selected);
      sKeys.put("layout/item_ringtone_0", id.jalvevio.android.R.layout.item_ringtone);
      sKeys.put("layout/item_search_data_0", id.jalvevio.android.R.layout.item_search_data);
      sKeys.put("layout/item_search_divider_0", id.jalvevio.android.R.layout.item_search_divider);
      sKeys.put("layout/item_story_0", id.jalvevio.android.R.layout.item_story);
      sKeys.put("layout/item_story_list_0", id.jalvevio.android.R.layout.item_story_list);
      sKeys.put("layout/item_thumbnail_file_manager_0", id.jalvevio.android.R.layout.item_thumbnail_file_manager);
      sKeys.put("layout/item_wallpaper_0", id.jalvevio.android.R.layout.item_wallpaper);
      sKeys.put("layout/layout_berkas_upload_0", id.jalvevio.android.R.layout.layout_berkas_upload);
      sKeys.put("layout/layout_bubble_audio_0", id.jalvevio.android.R.layout.layout_bubble_audio);
      sKeys.put("layout/layout_bubble_audio_upload_0", id.jalvevio.android.R.layout.layout_bubble_audio_upload);
      sKeys.put("layout/layout_bubble_berkas_0", id.jalvevio.android.R.layout.layout_bubble_berkas);
      sKeys.put("layout/layout_bubble_contact_0", id.jalvevio.android.R.layout.layout_bubble_contact);
      sKeys.put("layout/layout_bubble_link_0", id.jalvevio.android.R.layout.layout_bubble_link);
      sKeys.put("layout/layout_bubble_map_0", id.jalvevio.android.R.layout.layout_bubble_map);
      sKeys.put("layout/layout_bubble_media_0", id.jalvevio.android.R.layout.layout_bubble_media);
      sKeys.put("layout/layout_bubble_media_upload_0", id.jalvevio.android.R.layout.layout_bubble_media_upload);
      sKeys.put("layout/layout_bubble_reply_0", id.jalvevio.android.R.layout.layout_bubble_reply);
      sKeys.put("layout/layout_bubble_sticker_0", id.jalvevio.android.R.layout.layout_bubble_sticker);
      sKeys.put("layout/layout_bubble_text_0", id.jalvevio.android.R.layout.layout_bubble_text);
      sKeys.put("layout/layout_form_0", id.jalvevio.android.R.layout.layout_form);
      sKeys.put("layout/layout_item_button_0", id.jalvevio.android.R.layout.layout_item_button);
      sKeys.put("layout/layout_item_reply_story_to_0", id.jalvevio.android.R.layout.layout_item_reply_story_to);
      sKeys.put("layout/layout_replied_0", id.jalvevio.android.R.layout.layout_replied);
      sKeys.put("layout/layout_reply_0", id.jalvevio.android.R.layout.layout_reply);
      sKeys.put("layout/layout_reply_audio_0", id.jalvevio.android.R.layout.layout_reply_audio);
      sKeys.put("layout/layout_reply_berkas_0", id.jalvevio.android.R.layout.layout_reply_berkas);
      sKeys.put("layout/layout_reply_contact_0", id.jalvevio.android.R.layout.layout_reply_contact);
      sKeys.put("layout/layout_reply_deleted_0", id.jalvevio.android.R.layout.layout_reply_deleted);
      sKeys.put("layout/linphone_call_minimize_0", id.jalvevio.android.R.layout.linphone_call_minimize);
      sKeys.put("layout/linphone_reconnect_0", id.jalvevio.android.R.layout.linphone_reconnect);
      sKeys.put("layout/main_chat_room_0", id.jalvevio.android.R.layout.main_chat_room);
      sKeys.put("layout/media_component_download_progress_dialog_0", id.jalvevio.android.R.layout.media_component_download_progress_dialog);
      sKeys.put("layout/media_emoji_item_0", id.jalvevio.android.R.layout.media_emoji_item);
      sKeys.put("layout/media_fragment_edit_image_add_text_0", id.jalvevio.android.R.layout.media_fragment_edit_image_add_text);
      sKeys.put("layout/media_fragment_edit_image_crop_0", id.jalvevio.android.R.layout.media_fragment_edit_image_crop);
      sKeys.put("layout/media_fragment_edit_image_fliter_0", id.jalvevio.android.R.layout.media_fragment_edit_image_fliter);
      sKeys.put("layout/media_fragment_edit_image_main_menu_0", id.jalvevio.android.R.layout.media_fragment_edit_image_main_menu);
      sKeys.put("layout/media_fragment_edit_image_rotate_0", id.jalvevio.android.R.layout.media_fragment_edit_image_rotate);
      sKeys.put("layout/media_fragment_edit_image_sticker_type_0", id.jalvevio.android.R.layout.media_fragment_edit_image_sticker_type);
      sKeys.put("layout/media_fragment_edit_paint_0", id.jalvevio.android.R.layout.media_fragment_edit_paint);
      sKeys.put("layout/media_fragment_list_emoji_0", id.jalvevio.android.R.layout.media_fragment_list_emoji);
      sKeys.put("layout/media_fragment_list_sticker_0", id.jalvevio.android.R.layout.media_fragment_list_sticker);
      sKeys.put("layout/media_gallery_item_items_0", id.jalvevio.android.R.layout.media_gallery_item_items);
      sKeys.put("layout/media_gallery_item_title_0", id.jalvevio.android.R.layout.media_gallery_item_title);
      sKeys.put("layout/media_sticker_item_0", id.jalvevio.android.R.layout.media_sticker_item);
      sKeys.put("layout/onboarding_slide1_0", id.jalvevio.android.R.layout.onboarding_slide1);
      sKeys.put("layout/onboarding_slide2_0", id.jalvevio.android.R.layout.onboarding_slide2);
      sKeys.put("layout/onboarding_slide3_0", id.jalvevio.android.R.layout.onboarding_slide3);
      sKeys.put("layout/permission_dialog_rationale_0", id.jalvevio.android.R.layout.permission_dialog_rationale);
      sKeys.put("layout/permission_dialog_rationale_desc_0", id.jalvevio.android.R.layout.permission_dialog_rationale_desc);
      sKeys.put("layout/permission_dialog_rationale_item_0", id.jalvevio.android.R.layout.permission_dialog_rationale_item);
      sKeys.put("layout/story_bottom_sheet_user_seen_0", id.jalvevio.android.R.layout.story_bottom_sheet_user_seen);
      // Last of the 201 entries, matching internal number 201 and the only case in
      // internalGetViewDataBinding4.
      sKeys.put("layout/story_item_user_seen_0", id.jalvevio.android.R.layout.story_item_user_seen);
    }
  }
}
