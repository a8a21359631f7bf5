/*
 * Assigns each property name a fixed int id, one public constant per name, numbered without gaps
 * from 0 to 157 in case-sensitive character order of the names, 158 ids in all. Code refers to
 * properties through these constants; keeping the sorted, gap-free numbering when a name is added
 * would shift every later value, so nothing should depend on the literal numbers. Names that
 * differ only in case or by a suffix each get their own id.
 */
package id.jalvevio.library.sticker;

public class BR {
  /**
   * _all holds 0 and comes first because the underscore sorts before every lowercase letter; the
   * named properties then start at 1.
   */
  public static final int _all = 0;

  public static final int account = 1;

  public static final int accuracy = 2;

  public static final int activity = 3;

  public static final int admin = 4;

  public static final int album = 5;

  public static final int avatarUrl = 6;

  public static final int botHasMsg = 7;

  public static final int buffering = 8;

  public static final int caption = 9;

  public static final int card = 10;

  public static final int chatListEmpty = 11;

  public static final int chatRoom = 12;

  /**
   * chattime follows chatRoom because comparison is by character code and uppercase R precedes
   * lowercase t.
   */
  public static final int chattime = 13;

  /**
   * chekedRadio is used as spelled; changing the spelling makes a different constant and breaks
   * every reference to this one.
   */
  public static final int chekedRadio = 14;

  public static final int comment = 15;

  public static final int contact = 16;

  public static final int contactName = 17;

  public static final int contactNumber = 18;

  public static final int containPinChat = 19;

  public static final int currentPage = 20;

  /**
   * data and date are separate ids though they differ in one letter.
   */
  public static final int data = 21;

  public static final int date = 22;

  public static final int desc = 23;

  public static final int description = 24;

  /**
   * displayName, fullname, contactName, groupName, roomName and name each keep their own id even
   * where their meanings overlap.
   */
  public static final int displayName = 25;

  public static final int dividerName = 26;

  public static final int doc = 27;

  public static final int downloadProgress = 28;

  public static final int downloaded = 29;

  public static final int downloading = 30;

  public static final int duration = 31;

  public static final int empty = 32;

  public static final int emptyState = 33;

  public static final int errorText = 34;

  public static final int extension = 35;

  public static final int fileSize = 36;

  public static final int filename = 37;

  public static final int form = 38;

  public static final int formSent = 39;

  public static final int forwarded = 40;

  public static final int fullname = 41;

  public static final int groupDate = 42;

  public static final int groupName = 43;

  public static final int hasHistory = 44;

  public static final int hasJoinChannel = 45;

  public static final int hidePlus = 46;

  public static final int hideTab = 47;

  public static final int historyQuery = 48;

  public static final int icon = 49;

  /**
   * inCall and incall differ only in case and get consecutive ids, with the uppercase form first
   * since C precedes c.
   */
  public static final int inCall = 50;

  public static final int incall = 51;

  public static final int initialName = 52;

  public static final int inviteLink = 53;

  /**
   * The is-prefixed names from isAudio to isVideo fill 54 to 71 only because they sort together
   * alphabetically.
   */
  public static final int isAudio = 54;

  public static final int isBerkas = 55;

  public static final int isChannel = 56;

  public static final int isContact = 57;

  public static final int isEmpty = 58;

  public static final int isFrom = 59;

  public static final int isImage = 60;

  public static final int isInProgress = 61;

  public static final int isLink = 62;

  public static final int isLoading = 63;

  public static final int isLoadingStory = 64;

  public static final int isLocation = 65;

  public static final int isLoggedIn = 66;

  public static final int isPlaying = 67;

  public static final int isReplyMessageDeleted = 68;

  public static final int isSticker = 69;

  public static final int isUploading = 70;

  public static final int isVideo = 71;

  public static final int item = 72;

  public static final int kirimEnable = 73;

  public static final int lang = 74;

  public static final int linkShare = 75;

  public static final int listener = 76;

  public static final int loading = 77;

  public static final int logTimeCall = 78;

  public static final int media = 79;

  public static final int mediaCount = 80;

  public static final int mediaLoading = 81;

  public static final int mediaSize = 82;

  public static final int mediaType = 83;

  public static final int message = 84;

  public static final int messageTypeCall = 85;

  public static final int mode = 86;

  public static final int muteTime = 87;

  public static final int muteType = 88;

  public static final int muteUntil = 89;

  public static final int muted = 90;

  public static final int myComment = 91;

  public static final int myStory = 92;

  public static final int name = 93;

  public static final int newestEmpty = 94;

  public static final int noResult = 95;

  public static final int notfound = 96;

  public static final int onClick = 97;

  public static final int onlinePresence = 98;

  public static final int otherProfile = 99;

  public static final int otpWrongCount = 100;

  public static final int participant = 101;

  public static final int payload = 102;

  /**
   * penerima keeps its place between payload and permissionReason purely by spelling order.
   */
  public static final int penerima = 103;

  public static final int permissionReason = 104;

  public static final int phoneNumber = 105;

  public static final int pinned = 106;

  public static final int pinnedChat = 107;

  public static final int pipMode = 108;

  public static final int position = 109;

  public static final int progress = 110;

  public static final int progressbar = 111;

  public static final int query = 112;

  public static final int reconnecting = 113;

  public static final int repliedImage = 114;

  public static final int repliedSticker = 115;

  public static final int repliedVideo = 116;

  public static final int replyDeleted = 117;

  public static final int ringtone = 118;

  public static final int room = 119;

  public static final int roomCreator = 120;

  public static final int roomDescription = 121;

  public static final int roomId = 122;

  public static final int roomName = 123;

  public static final int roomType = 124;

  public static final int seekProgress = 125;

  public static final int seenEmpty = 126;

  /**
   * selected, selection and selections are three ids; singular and plural forms get separate
   * values.
   */
  public static final int selected = 127;

  public static final int selection = 128;

  public static final int selections = 129;

  public static final int showDate = 130;

  public static final int showDiscover = 131;

  public static final int showMention = 132;

  public static final int showNavigation = 133;

  public static final int showSearchNotFound = 134;

  public static final int state = 135;

  public static final int statusPerson = 136;

  public static final int story = 137;

  public static final int storyDetail = 138;

  public static final int stringCount = 139;

  public static final int subscriber = 140;

  public static final int syncProgressValue = 141;

  /**
   * syncing follows syncProgressValue since uppercase P sorts before lowercase i.
   */
  public static final int syncing = 142;

  public static final int thumbnail = 143;

  public static final int thumbnailUrl = 144;

  /**
   * timer, timerStart and timestamp show the rule: timerStart precedes timestamp since r sorts
   * before s at the fifth character.
   */
  public static final int timer = 145;

  public static final int timerStart = 146;

  public static final int timestamp = 147;

  public static final int title = 148;

  public static final int titleState = 149;

  public static final int type = 150;

  public static final int unread = 151;

  public static final int user = 152;

  public static final int userStatusChanged = 153;

  public static final int valid = 154;

  /**
   * viewModel, vm and vmedit are distinct ids; vm sorts before vmedit because a shorter prefix
   * comes first.
   */
  public static final int viewModel = 155;

  public static final int vm = 156;

  /**
   * vmedit closes the table at 157, the highest id, so the count of names is 158.
   */
  public static final int vmedit = 157;
}
