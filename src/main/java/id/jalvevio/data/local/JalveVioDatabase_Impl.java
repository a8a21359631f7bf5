/*
 * Builds and checks the SQLite schema behind JalveVioDatabase and hands out one shared data-access
 * object per DAO interface. Room calls createOpenHelper once to get an open helper whose callback
 * creates the twelve tables on first open, drops them on a destructive migration, and checks on
 * every open that the tables on disk match the expected columns. createInvalidationTracker names
 * the same twelve tables, so queries observing them are refreshed after writes. The DAO getters
 * build each implementation lazily on first use and then always return that cached instance.
 * clearAllTables empties every table in one transaction and then compacts the file.
 */
package id.jalvevio.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import id.jalvevio.data.local.dao.CommentDao;
import id.jalvevio.data.local.dao.RoomDao;
import id.jalvevio.data.local.dao.WallpaperDao;
import id.jalvevio.data.local.dao.ContactDao;
import id.jalvevio.data.local.dao.ContactStoryDao;
import id.jalvevio.data.local.dao.PinRoomDao;
import id.jalvevio.data.local.dao.OtherUserDao;
import id.jalvevio.data.local.dao.DiscoverHistoryDao;
import id.jalvevio.data.local.dao.MutedRoomDao;
import id.jalvevio.data.local.dao.CommentDao_Impl;
import id.jalvevio.data.local.dao.RoomDao_Impl;
import id.jalvevio.data.local.dao.WallpaperDao_Impl;
import id.jalvevio.data.local.dao.ContactDao_Impl;
import id.jalvevio.data.local.dao.ContactStoryDao_Impl;
import id.jalvevio.data.local.dao.PinRoomDao_Impl;
import id.jalvevio.data.local.dao.OtherUserDao_Impl;
import id.jalvevio.data.local.dao.DiscoverHistoryDao_Impl;
import id.jalvevio.data.local.dao.MutedRoomDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for JalveVioDatabase (version 21, twelve tables), in the form room-compiler 2.4 generates;
 * Room.databaseBuilder finds it by the "_Impl" name. The tables hold the entities' columns under the names
 * the DAOs' SQL uses.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class JalveVioDatabase_Impl extends JalveVioDatabase {
  // Cached DAO instances, null until the matching getter first runs. They are volatile so a thread
  // that reads a non-null value outside the lock also sees the fully constructed object, which the
  // double-checked getters below rely on.
  private volatile CommentDao _commentDao;
  private volatile RoomDao _roomDao;
  private volatile WallpaperDao _wallpaperDao;
  private volatile ContactDao _contactDao;
  private volatile ContactStoryDao _contactStoryDao;
  private volatile PinRoomDao _pinRoomDao;
  private volatile OtherUserDao _otherUserDao;
  private volatile DiscoverHistoryDao _discoverHistoryDao;
  private volatile MutedRoomDao _mutedRoomDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 21. RoomOpenHelper compares the first hash string after
    // the delegate with the one stored in room_master_table to tell whether the file's schema is
    // the one this class expects, and also accepts the second string as a match. A mismatch sends
    // the open into migration or a destructive rebuild, depending on the configuration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(21) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // peldavik_room_id is the only key, so a second row with the same room id conflicts rather
        // than adding a copy. us_id is the one nullable column in this table. Any change here must
        // be mirrored in the room block of onValidateSchema, or the next open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `room` (`peldavik_room_id` INTEGER NOT NULL, `unique_id` TEXT NOT NULL, `chat_name` TEXT NOT NULL, `chat_avatar_url` TEXT NOT NULL, `is_channel` INTEGER NOT NULL, `is_group_chat` INTEGER NOT NULL, `is_mute_chat` INTEGER NOT NULL, `is_official_chat` INTEGER NOT NULL, `pinned` INTEGER NOT NULL, `is_public_chat` INTEGER NOT NULL, `last_message_timestamps` TEXT NOT NULL, `peldavik_created_at` INTEGER NOT NULL, `unread` INTEGER NOT NULL, `updated_at` TEXT NOT NULL, `us_id` INTEGER, PRIMARY KEY(`peldavik_room_id`))");
        // One integer key and one integer value, both NOT NULL. The matching TableInfo in
        // onValidateSchema lists the same two columns with id as key position 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TimeStampEntity` (`id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key is the local id column, not peldavik_comment_id, so two rows may share a
        // peldavik_comment_id. Only room_name, extras and payload accept NULL. Every other column
        // must be given a value on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `comments` (`id` INTEGER NOT NULL, `peldavik_comment_id` INTEGER NOT NULL, `comment_before_id` INTEGER NOT NULL, `peldavik_room_id` INTEGER NOT NULL, `email_sender` TEXT NOT NULL, `is_deleted` INTEGER NOT NULL, `message` TEXT NOT NULL, `room_avatar_url` TEXT NOT NULL, `room_name` TEXT, `room_type` TEXT NOT NULL, `status` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `timestamp_int` INTEGER NOT NULL, `type` TEXT NOT NULL, `username_sender` TEXT NOT NULL, `extras` TEXT, `payload` TEXT, PRIMARY KEY(`id`))");
        // Keyed by added_on rather than id, so two wallpapers with the same added_on value collide
        // on insert. The id column is a plain NOT NULL integer with no uniqueness.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wallpaper` (`added_on` INTEGER NOT NULL, `string_uri` TEXT NOT NULL, `is_selected` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`added_on`))");
        // Keyed by id. gender, normalized_contact_number, partner_email, avatar_url and
        // date_of_birth are nullable. The remaining seventeen columns are NOT NULL, including the
        // six flag columns stored as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contact` (`id` INTEGER NOT NULL, `raw_full_name` TEXT NOT NULL, `gender` TEXT, `description` TEXT NOT NULL, `contact_number` TEXT NOT NULL, `secondary_phone_number` TEXT NOT NULL, `normalized_contact_number` TEXT, `peldavik_email` TEXT NOT NULL, `email` TEXT NOT NULL, `partner_email` TEXT, `avatar_url` TEXT, `date_of_birth` TEXT, `country_code` TEXT NOT NULL, `country_name` TEXT NOT NULL, `is_bot` INTEGER NOT NULL, `is_channel` INTEGER NOT NULL, `is_contact` INTEGER NOT NULL, `is_favored` INTEGER NOT NULL, `is_official` INTEGER NOT NULL, `is_public` INTEGER NOT NULL, `callback_url` TEXT NOT NULL, `normalized_full_name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by user_id, so each user has at most one summary row. Column names mix snake_case
        // and camelCase, and they must be copied exactly as written into the validation map.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contactStories` (`user_id` INTEGER NOT NULL, `avatarUrl` TEXT NOT NULL, `fullname` TEXT NOT NULL, `is_all_seen` INTEGER NOT NULL, `lastStoryTimestamp` TEXT NOT NULL, `last_story_date_time` INTEGER NOT NULL, `totalNotSeen` INTEGER NOT NULL, `totalSeen` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        // Three NOT NULL columns keyed by userId. Validation maps this table to the nested class
        // ContactStoryEntity.User.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`userId` INTEGER NOT NULL, `fullname` TEXT NOT NULL, `avatarUrl` TEXT NOT NULL, PRIMARY KEY(`userId`))");
        // Shares the userId key name with User, but there is no foreign key between the two
        // tables. description is nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Profile` (`userId` INTEGER NOT NULL, `description` TEXT, PRIMARY KEY(`userId`))");
        // The query text itself is the key, so storing a query that is already present conflicts
        // with the existing row instead of adding a second one. addedOn is the only other column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `searchHistory` (`query` TEXT NOT NULL, `addedOn` INTEGER NOT NULL, PRIMARY KEY(`query`))");
        // Keyed by peldavik_room_id, which allows at most one pin row per room. This table has no
        // foreign key to room, so a pin row can exist for a room id that is absent from room.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pinned_room` (`peldavik_room_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`peldavik_room_id`))");
        // Like pinned_room, it holds one row per room id. It adds mute_time and mute_type, both
        // NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `muted_room` (`peldavik_room_id` INTEGER NOT NULL, `mute_time` INTEGER NOT NULL, `mute_type` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`peldavik_room_id`))");
        // The only table with AUTOINCREMENT and the only one whose key column may be NULL.
        // Inserting NULL for id makes SQLite assign a new id larger than any used before. Every
        // other column here is nullable as well, which validation mirrors with notNull false
        // throughout.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `other_user_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `isDiscover` INTEGER, `fullname` TEXT, `phoneNumber` TEXT, `secondaryPhoneNumber` TEXT, `gender` TEXT, `dateOfBirth` TEXT, `isPublic` INTEGER, `countryName` TEXT, `avatarUrl` TEXT, `description` TEXT, `email` TEXT, `peldavikEmail` TEXT, `isBot` INTEGER, `isPublicBot` INTEGER, `isChannel` INTEGER, `isOfficial` INTEGER, `autoStarter` TEXT, `autoResponder` TEXT, `categoryAs` TEXT, `inviteUrl` TEXT, `microsite` TEXT, `tag` TEXT, `username` TEXT, `views` TEXT, `subscriber` TEXT, `businessCategoryId` INTEGER, `businessCategoryName` TEXT)");
        // Holds the schema identity that RoomOpenHelper reads on later opens to decide whether the
        // file's schema matches.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here equals the first string passed to RoomOpenHelper, so a freshly
        // created file validates on its next open. The fixed row id makes INSERT OR REPLACE
        // overwrite the same single row each time.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c65c29b1653c5c440043ddcf443df09f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops exactly the twelve tables created above, so the two lists must stay in step. A
        // table added to createAllTables but not here would survive a destructive migration.
        // room_master_table is not dropped.
        _db.execSQL("DROP TABLE IF EXISTS `room`");
        _db.execSQL("DROP TABLE IF EXISTS `TimeStampEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `comments`");
        _db.execSQL("DROP TABLE IF EXISTS `wallpaper`");
        _db.execSQL("DROP TABLE IF EXISTS `contact`");
        _db.execSQL("DROP TABLE IF EXISTS `contactStories`");
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `Profile`");
        _db.execSQL("DROP TABLE IF EXISTS `searchHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `pinned_room`");
        _db.execSQL("DROP TABLE IF EXISTS `muted_room`");
        _db.execSQL("DROP TABLE IF EXISTS `other_user_table`");
        // Registered callbacks are told only after every table is gone, so they see the emptied
        // database. The null check covers builders that registered no callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs the user callbacks' onCreate after createAllTables has built the schema for a new
        // file.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database handle is stored before the tracker is set up, because the tracker and
        // later DAO calls work through this field.
        mDatabase = _db;
        // Sets up the invalidation tracker's bookkeeping on this connection before any user onOpen
        // callback runs, so writes made inside those callbacks are already tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Empty: this schema needs no work before migrations run.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      // Empty: this schema needs no work after migrations complete.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table in turn, reads the live one with
      // TableInfo.read, and returns a failed result at the first mismatch. Only a file on which
      // all twelve tables match reaches the success result at the end.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map's initial capacity equals the column count, 15 here. It is keyed by column name,
        // so column order does not affect the comparison.
        final HashMap<String, TableInfo.Column> _columnsRoom = new HashMap<String, TableInfo.Column>(15);
        // Arguments are name, declared type, notNull, primary-key position, default value and
        // origin. A position of 1 marks the first and only key column, and 0 marks a column
        // outside the key.
        _columnsRoom.put("peldavik_room_id", new TableInfo.Column("peldavik_room_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoom.put("unique_id", new TableInfo.Column("unique_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoom.put("chat_name", new TableInfo.Column("chat_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoom.put("chat_avatar_url", new TableInfo.Column("chat_avatar_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoom.put("is_channel", new TableInfo.Column("is_channel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoom.put("is_group_chat", new TableInfo.Column("is_group_chat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoom.put("is_mute_chat", new TableInfo.Column("is_mute_chat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoom.put("is_official_chat", new TableInfo.Column("is_official_chat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoom.put("pinned", new TableInfo.Column("pinned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoom.put("is_public_chat", new TableInfo.Column("is_public_chat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoom.put("last_message_timestamps", new TableInfo.Column("last_message_timestamps", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoom.put("peldavik_created_at", new TableInfo.Column("peldavik_created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoom.put("unread", new TableInfo.Column("unread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoom.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false because us_id is the one column created without NOT NULL. Marking it
        // true would make every existing file fail validation.
        _columnsRoom.put("us_id", new TableInfo.Column("us_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected. A live table that has gained an index therefore
        // no longer equals this description.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoom = new TableInfo("room", _columnsRoom, _foreignKeysRoom, _indicesRoom);
        // Reads the table's actual columns, foreign keys and indices from the open file, so the
        // comparison below reflects what is on disk, not what the code declares.
        final TableInfo _existingRoom = TableInfo.read(_db, "room");
        // The comparison covers name, columns, foreign keys and indices. For example, a missing
        // column, a changed type or a flipped NOT NULL on any single column makes them unequal.
        if (! _infoRoom.equals(_existingRoom)) {
          // The message names the table and its entity class, then prints the expected and found
          // descriptions so the differing column can be spotted. RoomOpenHelper turns a false
          // result into a failed open.
          return new RoomOpenHelper.ValidationResult(false, "room(id.jalvevio.data.local.entities.RoomEntity).\n"
                  + " Expected:\n" + _infoRoom + "\n"
                  + " Found:\n" + _existingRoom);
        }
        // TimeStampEntity has two columns, with id as key position 1.
        final HashMap<String, TableInfo.Column> _columnsTimestampentity = new HashMap<String, TableInfo.Column>(2);
        _columnsTimestampentity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimestampentity.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimestampentity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimestampentity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimestampentity = new TableInfo("TimeStampEntity", _columnsTimestampentity, _foreignKeysTimestampentity, _indicesTimestampentity);
        final TableInfo _existingTimestampentity = TableInfo.read(_db, "TimeStampEntity");
        if (! _infoTimestampentity.equals(_existingTimestampentity)) {
          return new RoomOpenHelper.ValidationResult(false, "TimeStampEntity(id.jalvevio.data.local.entities.TimeStampEntity).\n"
                  + " Expected:\n" + _infoTimestampentity + "\n"
                  + " Found:\n" + _existingTimestampentity);
        }
        // Seventeen columns. Only room_name, extras and payload are nullable, matching the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsComments = new HashMap<String, TableInfo.Column>(17);
        _columnsComments.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("peldavik_comment_id", new TableInfo.Column("peldavik_comment_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("comment_before_id", new TableInfo.Column("comment_before_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("peldavik_room_id", new TableInfo.Column("peldavik_room_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("email_sender", new TableInfo.Column("email_sender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("room_avatar_url", new TableInfo.Column("room_avatar_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("room_name", new TableInfo.Column("room_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("room_type", new TableInfo.Column("room_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("timestamp_int", new TableInfo.Column("timestamp_int", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("username_sender", new TableInfo.Column("username_sender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("extras", new TableInfo.Column("extras", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComments.put("payload", new TableInfo.Column("payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysComments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesComments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoComments = new TableInfo("comments", _columnsComments, _foreignKeysComments, _indicesComments);
        final TableInfo _existingComments = TableInfo.read(_db, "comments");
        if (! _infoComments.equals(_existingComments)) {
          return new RoomOpenHelper.ValidationResult(false, "comments(id.jalvevio.data.local.entities.CommentEntity).\n"
                  + " Expected:\n" + _infoComments + "\n"
                  + " Found:\n" + _existingComments);
        }
        // added_on, not id, carries key position 1 here, matching the PRIMARY KEY clause in the
        // wallpaper CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsWallpaper = new HashMap<String, TableInfo.Column>(4);
        _columnsWallpaper.put("added_on", new TableInfo.Column("added_on", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaper.put("string_uri", new TableInfo.Column("string_uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaper.put("is_selected", new TableInfo.Column("is_selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaper.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWallpaper = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWallpaper = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWallpaper = new TableInfo("wallpaper", _columnsWallpaper, _foreignKeysWallpaper, _indicesWallpaper);
        final TableInfo _existingWallpaper = TableInfo.read(_db, "wallpaper");
        if (! _infoWallpaper.equals(_existingWallpaper)) {
          return new RoomOpenHelper.ValidationResult(false, "wallpaper(id.jalvevio.data.local.entities.WallpaperEntity).\n"
                  + " Expected:\n" + _infoWallpaper + "\n"
                  + " Found:\n" + _existingWallpaper);
        }
        // Twenty-two columns. The five nullable ones must stay notNull false here so they match
        // the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsContact = new HashMap<String, TableInfo.Column>(22);
        _columnsContact.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("raw_full_name", new TableInfo.Column("raw_full_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("contact_number", new TableInfo.Column("contact_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("secondary_phone_number", new TableInfo.Column("secondary_phone_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("normalized_contact_number", new TableInfo.Column("normalized_contact_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("peldavik_email", new TableInfo.Column("peldavik_email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("partner_email", new TableInfo.Column("partner_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("date_of_birth", new TableInfo.Column("date_of_birth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("country_code", new TableInfo.Column("country_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("country_name", new TableInfo.Column("country_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("is_bot", new TableInfo.Column("is_bot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("is_channel", new TableInfo.Column("is_channel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("is_contact", new TableInfo.Column("is_contact", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("is_favored", new TableInfo.Column("is_favored", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("is_official", new TableInfo.Column("is_official", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("is_public", new TableInfo.Column("is_public", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("callback_url", new TableInfo.Column("callback_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("normalized_full_name", new TableInfo.Column("normalized_full_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContact = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContact = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContact = new TableInfo("contact", _columnsContact, _foreignKeysContact, _indicesContact);
        final TableInfo _existingContact = TableInfo.read(_db, "contact");
        if (! _infoContact.equals(_existingContact)) {
          return new RoomOpenHelper.ValidationResult(false, "contact(id.jalvevio.data.local.entities.ContactEntity).\n"
                  + " Expected:\n" + _infoContact + "\n"
                  + " Found:\n" + _existingContact);
        }
        // Eight columns keyed by user_id. The camelCase names must match the created table
        // exactly, since lookups in the map are case-sensitive.
        final HashMap<String, TableInfo.Column> _columnsContactstories = new HashMap<String, TableInfo.Column>(8);
        _columnsContactstories.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactstories.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactstories.put("fullname", new TableInfo.Column("fullname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactstories.put("is_all_seen", new TableInfo.Column("is_all_seen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactstories.put("lastStoryTimestamp", new TableInfo.Column("lastStoryTimestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactstories.put("last_story_date_time", new TableInfo.Column("last_story_date_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactstories.put("totalNotSeen", new TableInfo.Column("totalNotSeen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactstories.put("totalSeen", new TableInfo.Column("totalSeen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactstories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactstories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactstories = new TableInfo("contactStories", _columnsContactstories, _foreignKeysContactstories, _indicesContactstories);
        final TableInfo _existingContactstories = TableInfo.read(_db, "contactStories");
        if (! _infoContactstories.equals(_existingContactstories)) {
          return new RoomOpenHelper.ValidationResult(false, "contactStories(id.jalvevio.data.local.entities.ContactStoryEntity).\n"
                  + " Expected:\n" + _infoContactstories + "\n"
                  + " Found:\n" + _existingContactstories);
        }
        // Three NOT NULL columns keyed by userId.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(3);
        _columnsUser.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("fullname", new TableInfo.Column("fullname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        if (! _infoUser.equals(_existingUser)) {
          // The message names the nested class ContactStoryEntity.User as this table's entity.
          return new RoomOpenHelper.ValidationResult(false, "User(id.jalvevio.data.local.entities.ContactStoryEntity.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Two columns. description is nullable, as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<String, TableInfo.Column>(2);
        _columnsProfile.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfile = new TableInfo("Profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        final TableInfo _existingProfile = TableInfo.read(_db, "Profile");
        if (! _infoProfile.equals(_existingProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "Profile(id.jalvevio.data.local.entities.ContactStoryEntity.Profile).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        // The TEXT column query is key position 1, so the search text itself is what makes each
        // row unique.
        final HashMap<String, TableInfo.Column> _columnsSearchhistory = new HashMap<String, TableInfo.Column>(2);
        _columnsSearchhistory.put("query", new TableInfo.Column("query", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchhistory.put("addedOn", new TableInfo.Column("addedOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchhistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchhistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchhistory = new TableInfo("searchHistory", _columnsSearchhistory, _foreignKeysSearchhistory, _indicesSearchhistory);
        final TableInfo _existingSearchhistory = TableInfo.read(_db, "searchHistory");
        if (! _infoSearchhistory.equals(_existingSearchhistory)) {
          return new RoomOpenHelper.ValidationResult(false, "searchHistory(id.jalvevio.data.local.entities.DiscoverHistoryEntity).\n"
                  + " Expected:\n" + _infoSearchhistory + "\n"
                  + " Found:\n" + _existingSearchhistory);
        }
        // Keyed by peldavik_room_id. id is a plain NOT NULL column outside the key.
        final HashMap<String, TableInfo.Column> _columnsPinnedRoom = new HashMap<String, TableInfo.Column>(2);
        _columnsPinnedRoom.put("peldavik_room_id", new TableInfo.Column("peldavik_room_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPinnedRoom.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPinnedRoom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPinnedRoom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPinnedRoom = new TableInfo("pinned_room", _columnsPinnedRoom, _foreignKeysPinnedRoom, _indicesPinnedRoom);
        final TableInfo _existingPinnedRoom = TableInfo.read(_db, "pinned_room");
        if (! _infoPinnedRoom.equals(_existingPinnedRoom)) {
          return new RoomOpenHelper.ValidationResult(false, "pinned_room(id.jalvevio.data.local.entities.PinRoomEntity).\n"
                  + " Expected:\n" + _infoPinnedRoom + "\n"
                  + " Found:\n" + _existingPinnedRoom);
        }
        // Four columns. Only peldavik_room_id is in the key.
        final HashMap<String, TableInfo.Column> _columnsMutedRoom = new HashMap<String, TableInfo.Column>(4);
        _columnsMutedRoom.put("peldavik_room_id", new TableInfo.Column("peldavik_room_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMutedRoom.put("mute_time", new TableInfo.Column("mute_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMutedRoom.put("mute_type", new TableInfo.Column("mute_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMutedRoom.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMutedRoom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMutedRoom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMutedRoom = new TableInfo("muted_room", _columnsMutedRoom, _foreignKeysMutedRoom, _indicesMutedRoom);
        final TableInfo _existingMutedRoom = TableInfo.read(_db, "muted_room");
        if (! _infoMutedRoom.equals(_existingMutedRoom)) {
          return new RoomOpenHelper.ValidationResult(false, "muted_room(id.jalvevio.data.local.entities.MutedRoomEntity).\n"
                  + " Expected:\n" + _infoMutedRoom + "\n"
                  + " Found:\n" + _existingMutedRoom);
        }
        // Twenty-eight columns, none NOT NULL, including the key id at position 1. This matches
        // the nullable INTEGER PRIMARY KEY AUTOINCREMENT declaration.
        final HashMap<String, TableInfo.Column> _columnsOtherUserTable = new HashMap<String, TableInfo.Column>(28);
        _columnsOtherUserTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUserTable.put("isDiscover", new TableInfo.Column("isDiscover", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUserTable.put("fullname", new TableInfo.Column("fullname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUserTable.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUserTable.put("secondaryPhoneNumber", new TableInfo.Column("secondaryPhoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUserTable.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUserTable.put("dateOfBirth", new TableInfo.Column("dateOfBirth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUserTable.put("isPublic", new TableInfo.Column("isPublic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUserTable.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUserTable.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUserTable.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUserTable.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUserTable.put("peldavikEmail", new TableInfo.Column("peldavikEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUserTable.put("isBot", new TableInfo.Column("isBot", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUserTable.put("isPublicBot", new TableInfo.Column("isPublicBot", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUserTable.put("isChannel", new TableInfo.Column("isChannel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUserTable.put("isOfficial", new TableInfo.Column("isOfficial", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUserTable.put("autoStarter", new TableInfo.Column("autoStarter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUserTable.put("autoResponder", new TableInfo.Column("autoResponder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUserTable.put("categoryAs", new TableInfo.Column("categoryAs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUserTable.put("inviteUrl", new TableInfo.Column("inviteUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUserTable.put("microsite", new TableInfo.Column("microsite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUserTable.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUserTable.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUserTable.put("views", new TableInfo.Column("views", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUserTable.put("subscriber", new TableInfo.Column("subscriber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUserTable.put("businessCategoryId", new TableInfo.Column("businessCategoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherUserTable.put("businessCategoryName", new TableInfo.Column("businessCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOtherUserTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOtherUserTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOtherUserTable = new TableInfo("other_user_table", _columnsOtherUserTable, _foreignKeysOtherUserTable, _indicesOtherUserTable);
        final TableInfo _existingOtherUserTable = TableInfo.read(_db, "other_user_table");
        if (! _infoOtherUserTable.equals(_existingOtherUserTable)) {
          return new RoomOpenHelper.ValidationResult(false, "other_user_table(id.jalvevio.data.local.entities.OtherUserEntity).\n"
                  + " Expected:\n" + _infoOtherUserTable + "\n"
                  + " Found:\n" + _existingOtherUserTable);
        }
        // Reached only when all twelve tables match, which lets the open proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c65c29b1653c5c440043ddcf443df09f", "b9ec265480a42571e816903382feedaf");
    // The file name comes from the Room configuration, and the callback is the RoomOpenHelper
    // built above. The callback therefore decides what happens when a file is created, upgraded or
    // opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Builds the helper with whatever factory the builder configured. No connection is opened
    // here. The callbacks above run when a readable or writable database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no shadow tables and no views. The twelve table
    // names passed next must match the created tables, or writes to an unlisted table never notify
    // observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Table names are matched as written, including the mixed-case TimeStampEntity,
    // contactStories, User, Profile and searchHistory.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "room","TimeStampEntity","comments","wallpaper","contact","contactStories","User","Profile","searchHistory","pinned_room","muted_room","other_user_table");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread unless the builder allows main-thread queries, because
    // deleting and vacuuming can take a long time.
    super.assertNotMainThread();
    // Obtaining the writable database opens the file if needed, which can run the create, migrate
    // and validation callbacks before anything is deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Running all twelve deletes in one transaction means either every table is emptied or, if
      // one statement throws, none of them is.
      super.beginTransaction();
      // The deletes can run in any order because the schema declares no foreign keys.
      // room_master_table is left alone, so the schema identity survives.
      _db.execSQL("DELETE FROM `room`");
      _db.execSQL("DELETE FROM `TimeStampEntity`");
      _db.execSQL("DELETE FROM `comments`");
      _db.execSQL("DELETE FROM `wallpaper`");
      _db.execSQL("DELETE FROM `contact`");
      _db.execSQL("DELETE FROM `contactStories`");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `Profile`");
      _db.execSQL("DELETE FROM `searchHistory`");
      _db.execSQL("DELETE FROM `pinned_room`");
      _db.execSQL("DELETE FROM `muted_room`");
      _db.execSQL("DELETE FROM `other_user_table`");
      // Marks the transaction for commit. If any delete above threw, this line is skipped and
      // endTransaction rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // Called in finally so the transaction is always closed, committing if it was marked
      // successful and rolling back otherwise.
      super.endTransaction();
      // Forces the write-ahead log into the main file so the VACUUM below sees the deletions. The
      // returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller already holds an outer
      // transaction, the rows are gone but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type-converter classes its implementation needs, which Room
    // checks against the converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CommentDao.class, CommentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoomDao.class, RoomDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WallpaperDao.class, WallpaperDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactDao.class, ContactDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactStoryDao.class, ContactStoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PinRoomDao.class, PinRoomDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OtherUserDao.class, OtherUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DiscoverHistoryDao.class, DiscoverHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MutedRoomDao.class, MutedRoomDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public CommentDao getCommentDao() {
    // Double-checked locking: the unsynchronized read returns quickly once the DAO exists. Two
    // threads arriving while it is still null both enter the lock, and the inner check lets only
    // the first construct, so every caller gets the same instance.
    if (_commentDao != null) {
      return _commentDao;
    } else {
      synchronized(this) {
        if(_commentDao == null) {
          // The DAO receives this database, so all its queries and transactions run on the helper
          // created above.
          _commentDao = new CommentDao_Impl(this);
        }
        return _commentDao;
      }
    }
  }

  @Override
  public RoomDao getRoomDao() {
    // Same lazy pattern as getCommentDao, guarded by the same lock on this database object.
    if (_roomDao != null) {
      return _roomDao;
    } else {
      synchronized(this) {
        if(_roomDao == null) {
          _roomDao = new RoomDao_Impl(this);
        }
        return _roomDao;
      }
    }
  }

  @Override
  public WallpaperDao getWallpaperDao() {
    // Builds WallpaperDao_Impl at most once and returns the cached instance on every call after
    // that.
    if (_wallpaperDao != null) {
      return _wallpaperDao;
    } else {
      synchronized(this) {
        if(_wallpaperDao == null) {
          _wallpaperDao = new WallpaperDao_Impl(this);
        }
        return _wallpaperDao;
      }
    }
  }

  @Override
  public ContactDao getContactDao() {
    // Shares the lock on this object with the other getters, so first-time creation of different
    // DAOs is serialized but later calls take no lock.
    if (_contactDao != null) {
      return _contactDao;
    } else {
      synchronized(this) {
        if(_contactDao == null) {
          _contactDao = new ContactDao_Impl(this);
        }
        return _contactDao;
      }
    }
  }

  @Override
  public ContactStoryDao getContactStoryDao() {
    // The volatile field read first lets callers skip the lock once the instance has been
    // published.
    if (_contactStoryDao != null) {
      return _contactStoryDao;
    } else {
      synchronized(this) {
        if(_contactStoryDao == null) {
          _contactStoryDao = new ContactStoryDao_Impl(this);
        }
        return _contactStoryDao;
      }
    }
  }

  @Override
  public PinRoomDao getPinRoomDao() {
    // Lazily creates PinRoomDao_Impl, rechecking under the lock so a concurrent caller cannot
    // build a second one.
    if (_pinRoomDao != null) {
      return _pinRoomDao;
    } else {
      synchronized(this) {
        if(_pinRoomDao == null) {
          _pinRoomDao = new PinRoomDao_Impl(this);
        }
        return _pinRoomDao;
      }
    }
  }

  @Override
  public OtherUserDao getOtherUserDao() {
    // Once set, the field is never reset, so each getter returns the same object for the life of
    // this database.
    if (_otherUserDao != null) {
      return _otherUserDao;
    } else {
      synchronized(this) {
        if(_otherUserDao == null) {
          _otherUserDao = new OtherUserDao_Impl(this);
        }
        return _otherUserDao;
      }
    }
  }

  @Override
  public DiscoverHistoryDao getDiscoverHistoryDao() {
    // Same double-checked creation, here for DiscoverHistoryDao_Impl.
    if (_discoverHistoryDao != null) {
      return _discoverHistoryDao;
    } else {
      synchronized(this) {
        if(_discoverHistoryDao == null) {
          _discoverHistoryDao = new DiscoverHistoryDao_Impl(this);
        }
        return _discoverHistoryDao;
      }
    }
  }

  @Override
  public MutedRoomDao getMutedRoomDao() {
    // Last of the nine lazy getters. Like the others it never returns null, since the field is
    // assigned under the lock before the return.
    if (_mutedRoomDao != null) {
      return _mutedRoomDao;
    } else {
      synchronized(this) {
        if(_mutedRoomDao == null) {
          _mutedRoomDao = new MutedRoomDao_Impl(this);
        }
        return _mutedRoomDao;
      }
    }
  }
}
