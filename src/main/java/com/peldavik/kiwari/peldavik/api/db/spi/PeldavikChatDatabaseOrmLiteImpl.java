/*
 * Keeps a local chat store of rooms, chat-list rows, comments, payloads, contacts and read marks
 * in OrmLite tables, through DAOs that initialize builds from the AppConfig connection source and
 * that the query and write methods rely on. Raw rows become entities through inline RawRowMapper
 * classes, the shared CommentRowMapper for comments, or GroupKontakParser for group chats. Writes
 * go through OrmLite update, delete and createOrUpdate calls. A comment's state is one of the
 * strings sent, delivered, read or error, and it is addressed either by numeric id or by
 * uniqueTempId. For group chat lists, the parser and a loop after it fold consecutive rows of one
 * room into a single entry.
 */
package com.peldavik.kiwari.peldavik.api.db.spi;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.dao.RawRowMapper;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.peldavik.kiwari.peldavik.api.conf.AppConfig;
import com.peldavik.kiwari.peldavik.api.db.PeldavikChatDatabase;
import com.peldavik.kiwari.peldavik.api.db.PeldavikDatabase;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.dto.chatlist.ChatList;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.dto.contact.MergedContact;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.dto.group.GroupKontak;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.dto.group.SampleGroupParticipants;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.local_contact.LocalContact;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.chatroom.PayloadData;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.chatroom.RoomInfo;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.ComentReadStatus;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.Comment;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.CommentAudio;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.CommentContact;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.CommentDateDivider;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.CommentDeleted;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.CommentDocument;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.CommentFile;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.CommentImage;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.CommentLocation;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.CommentReply;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.CommentReqUnlockSFT;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.CommentResponseUnlockSFTChain;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.CommentSFT;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.comments.CommentVideo;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact.Contact;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact.ContactRoomManyToMany;
import com.peldavik.kiwari.peldavik.api.entity.peldavik.message.contact.sync.SynchronizedContact;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

import qiscusapi.JalvevioDaoManager;
import qiscusapi.JalvevioTableUtils;

/**
 * PeldavikChatDatabase backed by OrmLite DAOs over the AppConfig connection source. Most queries are
 * raw SQL read from resources on every call. SQL errors are logged and turned into null, false, an
 * empty list or "", depending on the method.
 */
public class PeldavikChatDatabaseOrmLiteImpl implements PeldavikChatDatabase {

    /**
     * Reads every RoomInfo row with queryForAll. On SQLException it logs and returns a new empty
     * list, so a failed read looks the same to the caller as an empty table.
     */
    @Override
    public List<RoomInfo> getAllRoomInfos() {
        try {
            return daoRoomInfo.queryForAll();
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikChatDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return new ArrayList<>();
    }

    /**
     * Builds the full chat list from chatlist.sql, one ChatList per result row. Unlike the other
     * ChatList readers, this one reads numeric columns through safeParseLong, so a bad value does
     * not abort the whole list.
     */
    @Override
    public List<ChatList> getChatlist() {
        // Resources resolve against PeldavikSyncDatabaseOrmLiteImpl's package, so every .sql file
        // read in this class must sit beside that class, not this one. A missing file makes
        // getResourceAsStream return null, and the Scanner constructor then throws
        // NullPointerException, which the SQLException catch does not cover.
        Scanner scanner = new Scanner(PeldavikSyncDatabaseOrmLiteImpl.class.getResourceAsStream("chatlist.sql"));
        // Each line is joined back with a newline, so the statement keeps its line breaks. Joining
        // without a separator would fuse the last token of one line with the first token of the
        // next.
        StringBuilder builder = new StringBuilder();
        while (scanner.hasNextLine()) {
            builder.append(scanner.nextLine()).append("\n");
        }
        try {
            // No bind arguments are passed, so the statement text runs as read. getResults loads
            // every mapped row into memory before returning.
            return daoLocalChatLists.queryRaw(builder.toString(), new RawRowMapper<ChatList>() {
                @Override
                public ChatList mapRow(String[] columnNames, String[] resultColumns) throws SQLException {
                    // Columns 1, 2, 7, 8 and 14 to 16 go through safeParseLong, so null or
                    // non-numeric values become 0. Column 2 is then compared with 1, so 0 reads as
                    // false. Column 18 goes through safeParseBoolean, and the string columns are
                    // passed as they are.
                    ChatList tmpChatlist = new ChatList(
                            resultColumns[0],
                            safeParseLong(resultColumns, 1),
                            safeParseLong(resultColumns, 2) == 1,
                            resultColumns[3],
                            resultColumns[4],
                            resultColumns[5],
                            resultColumns[6],
                            safeParseLong(resultColumns, 7),
                            safeParseLong(resultColumns, 8),
                            resultColumns[9],
                            resultColumns[10],
                            resultColumns[11],
                            resultColumns[12],
                            resultColumns[13],
                            safeParseLong(resultColumns, 14),
                            safeParseLong(resultColumns, 15),
                            safeParseLong(resultColumns, 16),
                            resultColumns[17],
                            safeParseBoolean(resultColumns, 18));
                    return tmpChatlist;
                }
            }).getResults();
        } catch (SQLException ex) {
            // Logged under PeldavikSyncDatabaseOrmLiteImpl's logger name, as in several methods
            // here, so filters on this class's logger miss these entries.
            Logger.getLogger(PeldavikSyncDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Reached only after an SQLException. A successful query returns the mapper's list, which
        // may be empty, so null here always means the query failed.
        return null;
    }

    /**
     * Must run before any other query or write method, because every DAO field stays null until
     * this assigns it. createTable adds missing tables, and dropIfExists then empties most of
     * them.
     */
    @Override
    public void initialize(PeldavikDatabase.InitializeOptions options) {
        // The connection source is fetched from the config only here. The constructor only stores
        // the config.
        ConnectionSource connectionSource = mAppConfig.getConnectionSource();
        try {
            // Ten DAOs are created, one per entity class. They are built before the createTable
            // step below, so creating a DAO does not need its table to exist yet.
            daoContactManyToMany = JalvevioDaoManager.createDao(connectionSource, ContactRoomManyToMany.class);
            daoContact = JalvevioDaoManager.createDao(connectionSource, Contact.class);
            daoLocalChatLists = JalvevioDaoManager.createDao(connectionSource, ChatList.class);
            daoMergedContacts = JalvevioDaoManager.createDao(connectionSource, MergedContact.class);
            daoLocalContact = JalvevioDaoManager.createDao(connectionSource, LocalContact.class);
            daoComments = JalvevioDaoManager.createDao(connectionSource, Comment.class);
            daoRoomInfo = JalvevioDaoManager.createDao(connectionSource, RoomInfo.class);
            daoSynchronizedContacts = JalvevioDaoManager.createDao(connectionSource, SynchronizedContact.class);
            daoPayloadDatas = JalvevioDaoManager.createDao(connectionSource, PayloadData.class);
            daoComentReadStatus = JalvevioDaoManager.createDao(connectionSource, ComentReadStatus.class);
            // Creates each of the ten tables only when it is missing. Existing tables keep their
            // schema and rows.
            if (options.createTable) {
                JalvevioTableUtils.createTableIfNotExists(connectionSource, RoomInfo.class);
                JalvevioTableUtils.createTableIfNotExists(connectionSource, ChatList.class);
                JalvevioTableUtils.createTableIfNotExists(connectionSource, MergedContact.class);
                JalvevioTableUtils.createTableIfNotExists(connectionSource, LocalContact.class);
                JalvevioTableUtils.createTableIfNotExists(connectionSource, Comment.class);
                JalvevioTableUtils.createTableIfNotExists(connectionSource, SynchronizedContact.class);
                JalvevioTableUtils.createTableIfNotExists(connectionSource, PayloadData.class);
                JalvevioTableUtils.createTableIfNotExists(connectionSource, Contact.class);
                JalvevioTableUtils.createTableIfNotExists(connectionSource, ComentReadStatus.class);
                JalvevioTableUtils.createTableIfNotExists(connectionSource, ContactRoomManyToMany.class);
            }
            // clearTable deletes all rows but keeps the tables. LocalContact is not in this list,
            // so its rows survive. Clearing runs after creation, so tables missing on a fresh
            // database exist by the time they are cleared.
            if (options.dropIfExists) {
                TableUtils.clearTable(connectionSource, ChatList.class);
                TableUtils.clearTable(connectionSource, MergedContact.class);
                TableUtils.clearTable(connectionSource, Comment.class);
                TableUtils.clearTable(connectionSource, SynchronizedContact.class);
                TableUtils.clearTable(connectionSource, RoomInfo.class);
                TableUtils.clearTable(connectionSource, PayloadData.class);
                TableUtils.clearTable(connectionSource, Contact.class);
                TableUtils.clearTable(connectionSource, ComentReadStatus.class);
                TableUtils.clearTable(connectionSource, ContactRoomManyToMany.class);
            }
        } catch (Exception e) {
            // Any exception is printed, not logged, and skips every step after it. For example, a
            // failure while creating the Comment DAO leaves daoComments and every DAO after it
            // null, so later calls that use them throw NullPointerException.
            e.printStackTrace();
        }
    }

    /**
     * Same chat list as getChatlist(), but filtered through chatlist_search.sql. The filter text
     * is wrapped in % on both sides, so "ann" is bound as "%ann%", and a null filter is bound as
     * "%%".
     */
    @Override
    public List<ChatList> getChatlist(String filter) {
        Scanner scanner = new Scanner(PeldavikSyncDatabaseOrmLiteImpl.class.getResourceAsStream("chatlist_search.sql"));
        StringBuilder builder = new StringBuilder();
        while (scanner.hasNextLine()) {
            builder.append(scanner.nextLine()).append("\n");
        }
        try {
            return daoLocalChatLists.queryRaw(builder.toString(), new RawRowMapper<ChatList>() {
                @Override
                public ChatList mapRow(String[] columnNames, String[] resultColumns) throws SQLException {
                    // These columns are parsed with Long.parseLong. A null or non-numeric value
                    // throws NumberFormatException, which is not an SQLException, so it passes out
                    // of this method to the caller instead of being logged.
                    ChatList tmpChatlist = new ChatList(
                            resultColumns[0],
                            Long.parseLong(resultColumns[1]),
                            Long.parseLong(resultColumns[2]) == 1,
                            resultColumns[3],
                            resultColumns[4],
                            resultColumns[5],
                            resultColumns[6],
                            Long.parseLong(resultColumns[7]),
                            Long.parseLong(resultColumns[8]),
                            resultColumns[9],
                            resultColumns[10],
                            resultColumns[11],
                            resultColumns[12],
                            resultColumns[13],
                            Long.parseLong(resultColumns[14]),
                            Long.parseLong(resultColumns[15]),
                            Long.parseLong(resultColumns[16]),
                            resultColumns[17],
                            safeParseBoolean(resultColumns, 18));
                    return tmpChatlist;
                }
            }, filter == null ? "%%" : "%" + filter + "%").getResults();
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikSyncDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Reached only when the query throws SQLException.
        return null;
    }

    /**
     * Runs get_merged_contact.sql and builds one MergedContact per row. Returns null on
     * SQLException.
     */
    @Override
    public List<MergedContact> getMergedContacts() {
        Scanner scanner = new Scanner(PeldavikSyncDatabaseOrmLiteImpl.class.getResourceAsStream("get_merged_contact.sql"));
        StringBuilder builder = new StringBuilder();
        while (scanner.hasNextLine()) {
            builder.append(scanner.nextLine()).append("\n");
        }
        try {
            return daoMergedContacts.queryRaw(builder.toString(), new RawRowMapper<MergedContact>() {
                @Override
                public MergedContact mapRow(String[] columnNames, String[] resultColumns) throws SQLException {
                    // Column 0 of each row is never read. The constructor takes columns 1 to 5 in
                    // order, so the SQL's column order must match the constructor's parameter
                    // order.
                    return new MergedContact(
                            resultColumns[1],
                            resultColumns[2],
                            resultColumns[3],
                            resultColumns[4],
                            resultColumns[5]);
                }
            }).getResults();
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikSyncDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     * Stores a comment only when it has a uniqueTempId and no stored row already carries that
     * uniqueTempId. A comment with a null uniqueTempId is never saved, and an existing match is
     * not updated.
     */
    @Override
    public void saveComment(Comment comment) {
        try {
            if (comment.getUniqueTempId() != null) {
                // Looks up an existing row by uniqueTempId, taking only the first match.
                Comment checkStoredComment = daoComments.queryBuilder().where().eq("uniqueTempId", comment.getUniqueTempId()).queryForFirst();
                if (checkStoredComment == null) {
                    // createOrUpdate matches on the entity id, not on uniqueTempId. A stored row
                    // with the same id but a different uniqueTempId is overwritten.
                    daoComments.createOrUpdate(comment);
                }
                comment.getUniqueTempId();
            }
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikChatDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Runs sync_contact_get_local_only_1.sql with the wrapped filter and returns null on
     * SQLException. getSynchronizedContactsLocalOnly runs a different resource and returns an
     * empty list on failure instead.
     */
    @Override
    public List<SynchronizedContact> getSynchorinizedContactLocalOnly(String filter) {
        try {
            Scanner scanner = new Scanner(PeldavikSyncDatabaseOrmLiteImpl.class.getResourceAsStream("sync_contact_get_local_only_1.sql"));
            StringBuilder builder = new StringBuilder();
            while (scanner.hasNextLine()) {
                builder.append(scanner.nextLine()).append("\n");
            }
            // getRawRowMapper matches result columns to SynchronizedContact fields by column name,
            // so the SQL's column names must match the entity's column names.
            return daoSynchronizedContacts.queryRaw(builder.toString(), daoSynchronizedContacts.getRawRowMapper(), filter == null ? "%%" : "%" + filter + "%").getResults();
        } catch (SQLException e) {
            Logger.getLogger(PeldavikChatDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, e);
            return null;
        }
    }

    /**
     * Same flow as the local-only variant, but runs sync_contact_get.sql. The filter is wrapped in
     * % and bound as the single argument, and SQLException gives null.
     */
    @Override
    public List<SynchronizedContact> getSynchorinizedContact(String filter) {
        try {
            Scanner scanner = new Scanner(PeldavikSyncDatabaseOrmLiteImpl.class.getResourceAsStream("sync_contact_get.sql"));
            StringBuilder builder = new StringBuilder();
            while (scanner.hasNextLine()) {
                builder.append(scanner.nextLine()).append("\n");
            }
            return daoSynchronizedContacts.queryRaw(builder.toString(), daoSynchronizedContacts.getRawRowMapper(), filter == null ? "%%" : "%" + filter + "%").getResults();
        } catch (SQLException e) {
            Logger.getLogger(PeldavikChatDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, e);
            return null;
        }
    }

    /**
     * createOrUpdate is keyed on the RoomInfo id. Saving a room whose id is already stored
     * replaces that row's columns; otherwise a new row is inserted.
     */
    @Override
    public void saveNewRoomInfo(RoomInfo roomInfo) {
        try {
            daoRoomInfo.createOrUpdate(roomInfo);
        } catch (SQLException e) {
            Logger.getLogger(PeldavikChatDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, e);
        }
    }

    /**
     * Marks every comment in room id whose state is not already "read" as read. Only the Comment
     * table changes here.
     */
    @Override
    public void updateRoomInfoCommentStatusRead(long id) {
        try {
            UpdateBuilder<RoomInfo, ?> updateRoominfo = daoRoomInfo.updateBuilder();
            UpdateBuilder<Comment, ?> updateComment = daoComments.updateBuilder();
            // The ne("state","read") clause skips rows that are already read, so the update count
            // covers only rows that changed. Rows with a null state are not matched by a SQL
            // inequality.
            updateComment.where().eq("roomId", id)
                    .and()
                    .ne("state", "read");
            updateComment.updateColumnValue("state", "read");
            updateComment.update();
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikChatDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Runs two separate updates that are not in a transaction. First the room's lastComment is set
     * to this comment's id. Then comments in the room up to and including that id are marked read.
     * If the second update fails, the first stays applied.
     */
    @Override
    public void updateRoomInfoByComment(Comment comment) {
        try {
            UpdateBuilder<RoomInfo, ?> updateRoominfo = daoRoomInfo.updateBuilder();

            // The room is matched on its id column, using the comment's roomId. If no room has
            // that id, nothing is updated and no error is raised.
            updateRoominfo.where().eq("id", comment.getRoomId());
            updateRoominfo.updateColumnValue("lastComment", comment.getId());
            updateRoominfo.update();

            UpdateBuilder<Comment, ?> updateComment = daoComments.updateBuilder();
            // Example: for comment id 120 in room 9, unread comments 100, 115 and 120 in room 9
            // become read, while comment 130 in room 9 and comments in other rooms stay unchanged.
            updateComment.where().eq("roomId", comment.getRoomId())
                    .and()
                    .le("id", comment.getId())
                    .and()
                    .ne("state", "read");
            updateComment.updateColumnValue("state", "read");

            updateComment.update();
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikChatDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Returns the first row of chatlist_by_id.sql for this room id, or null when there is no row
     * or the query fails.
     */
    @Override
    public ChatList getChatlist(long id) {
        Scanner scanner = new Scanner(PeldavikSyncDatabaseOrmLiteImpl.class.getResourceAsStream("chatlist_by_id.sql"));
        StringBuilder builder = new StringBuilder();
        while (scanner.hasNextLine()) {
            builder.append(scanner.nextLine()).append("\n");
        }

        try {
            // The id is bound as its decimal string, for example 42 becomes "42".
            List<ChatList> results = daoLocalChatLists.queryRaw(builder.toString(), new RawRowMapper<ChatList>() {
                @Override
                public ChatList mapRow(String[] columnNames, String[] resultColumns) throws SQLException {
                    // This mapper catches its own exceptions and returns null for that row. A bad
                    // numeric column therefore yields a null entry in the list instead of aborting
                    // the query.
                    try {
                        ChatList tmpChatlist = new ChatList(
                                resultColumns[0],
                                Long.parseLong(resultColumns[1]),
                                Long.parseLong(resultColumns[2]) == 1,
                                resultColumns[3],
                                resultColumns[4],
                                resultColumns[5],
                                resultColumns[6],
                                Long.parseLong(resultColumns[7]),
                                Long.parseLong(resultColumns[8]),
                                resultColumns[9],
                                resultColumns[10],
                                resultColumns[11],
                                resultColumns[12],
                                resultColumns[13],
                                Long.parseLong(resultColumns[14]),
                                Long.parseLong(resultColumns[15]),
                                Long.parseLong(resultColumns[16]),
                                resultColumns[17],
                                safeParseBoolean(resultColumns, 18));

                        return tmpChatlist;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return null;
                    }
                }
            }, String.valueOf(id)).getResults();
            // The first entry can itself be null when its row failed to map, so a null return can
            // mean no row, a failed query, or a row that could not be parsed.
            if (!results.isEmpty()) {
                return results.get(0);
            }
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikSyncDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     * Parses a long at index, returning 0 on any failure. That covers a null entry, non-numeric
     * text, a value beyond the long range, or an index past the end of the row.
     */
    private Long safeParseLong(String[] choices, int index) {
        try {
            return Long.parseLong(choices[index]);
        } catch (Exception e) {
            return 0l;
        }
    }

    /**
     * Reads a flag that may be stored as an integer or as text. Examples: null gives false, "1"
     * gives true, "0" or "2" gives false, "true" or "TRUE" gives true, and "yes" gives false. An
     * index past the end of the row prints the stack trace and returns null.
     */
    private Boolean safeParseBoolean(String[] choices, int index) {
        try {
            if (choices[index] == null) {
                return false;
            }
            try {
                // Integer form is tried first. Only 1 counts as true, so any other number is
                // false.
                return Integer.parseInt(choices[index]) == 1;
            } catch (Exception intEx) {
                if (choices[index] instanceof String) {
                    // Reached when the value is not an integer. Boolean.parseBoolean accepts
                    // "true" in any letter case and returns false for every other string.
                    return Boolean.parseBoolean(choices[index]);
                }
                return null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Looks up a contact's full name with find_name_by_peldavik_mail.sql, binding the email as the
     * single argument. Only column 0 of the first row is used.
     */
    @Override
    public String getContactNameFromPeldavikEmail(String peldavikEmail) {
        Scanner scanner = new Scanner(PeldavikSyncDatabaseOrmLiteImpl.class.getResourceAsStream("find_name_by_peldavik_mail.sql"));
        StringBuilder builder = new StringBuilder();
        while (scanner.hasNextLine()) {
            builder.append(scanner.nextLine()).append("\n");
        }
        try {
            // A bare Contact serves only to carry column 0 as the full name. None of its other
            // fields are filled.
            Contact contactObject = daoContact.queryRaw(builder.toString(), new RawRowMapper<Contact>() {
                @Override
                public Contact mapRow(String[] columnNames, String[] resultColumns) throws SQLException {
                    Contact contact = new Contact();
                    contact.setFullname(resultColumns[0]);
                    return contact;
                }
            }, peldavikEmail).getFirstResult();

            if (contactObject != null) {
                return contactObject.getFullname();
            }
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikChatDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Not found and errors both return "", unlike getNameFromPeldavikEmail, which returns null.
        return "";
    }

    /**
     * Soft delete: every comment with this uniqueTempId is flagged isDeleted and stays in the
     * table. A null id returns at once without touching the database.
     */
    @Override
    public void deleteComment(String uniqueTempId) {
        if (uniqueTempId == null) return;
        try {
            UpdateBuilder<Comment, ?> commentBuilder = daoComments.updateBuilder();
            commentBuilder.where().eq("uniqueTempId", uniqueTempId);
            // CommentRowMapper checks this flag before it checks the type, so a flagged row is
            // read back as a CommentDeleted.
            commentBuilder.updateColumnValue("isDeleted", true);
            commentBuilder.update();
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikChatDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        } 
    }
        
    /**
     * Soft delete by numeric id, flagging every row whose id equals idComment. An id of 0 is
     * treated as no id and returns without any update.
     */
    @Override
    public void deleteComment(Long idComment) {
        if (idComment == 0L) return;
        try {
            UpdateBuilder<Comment, ?> commentBuilder = daoComments.updateBuilder();
            commentBuilder.where().eq("id", idComment);
            commentBuilder.updateColumnValue("isDeleted", true);
            commentBuilder.update();
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikChatDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        
    }
    /**
     * Returns the phone number of the first contact with this peldavikEmail, or null when none
     * matches or the query fails.
     */
    @Override
    public String getContactFromPeldavikEmail(String peldavikEmail) {
        try {
            Contact contactObject = daoContact.queryBuilder().where().eq("peldavikEmail", peldavikEmail).queryForFirst();

            if (contactObject != null) {
                return contactObject.getPhoneNumber();
            }
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikChatDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     * Returns the first column of the first row from contact_name_from_peldavik_email.sql. A null
     * email returns null without running a query.
     */
    @Override
    public String getNameFromPeldavikEmail(String peldavikEmail) {
        if (peldavikEmail == null) {
            return null;
        }
        Scanner scanner = new Scanner(PeldavikSyncDatabaseOrmLiteImpl.class.getResourceAsStream("contact_name_from_peldavik_email.sql"));
        StringBuilder builder = new StringBuilder();
        while (scanner.hasNextLine()) {
            builder.append(scanner.nextLine()).append("\n");
        }
        try {
            GenericRawResults<String> rawResults = daoContact.queryRaw(builder.toString(), new RawRowMapper<String>() {
                @Override
                public String mapRow(String[] columnNames, String[] resultColumns) throws SQLException {
                    return resultColumns[0];
                }
            }, peldavikEmail);

            // getFirstResult returns null when the statement produces no rows, so a missing
            // contact gives null here.
            return rawResults.getFirstResult();
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikChatDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     * Records that peldavikEmail has read commentId, storing at most one row per pair.
     */
    @Override
    public void saveCommentRead(long commentId, String peldavikEmail) {
        ComentReadStatus status = new ComentReadStatus(commentId, peldavikEmail);
        try {
            // Deduplicates on the pair (commentId, peldavikMail), so a second read mark for the same
            // pair is not stored.
            ComentReadStatus exists = daoComentReadStatus.queryBuilder()
                    .where()
                    .eq("commentId", commentId).and()
                    .eq("peldavikMail", peldavikEmail)
                    .queryForFirst();
            if (exists == null) {
                daoComentReadStatus.create(status);
            }
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikChatDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Counts the comments with this id and reports whether there is at least one. Returns false
     * when the query fails.
     */
    @Override
    public boolean isCommentExists(long commentId) {
        QueryBuilder<Comment, ?> whereBuilder = daoComments.queryBuilder();
        // countOf requires a statement prepared with setCountOf(true). That flag makes the builder
        // produce a COUNT query instead of selecting rows.
        whereBuilder.setCountOf(true);
        try {
            whereBuilder.setWhere((com.j256.ormlite.stmt.Where) whereBuilder.where().eq("id", commentId));
            return daoComments.countOf(whereBuilder.prepare()) > 0;
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikChatDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    /**
     * Inserts a link row between the contact's id and the room's id with create, not an upsert.
     * Any exception, including one from a null contact or room, is logged, so a failed link is not
     * reported to the caller.
     */
    @Override
    public void assignContactWithRoom(Contact contact, RoomInfo roomInfo) {
        try {
            daoContactManyToMany.create(new ContactRoomManyToMany(contact.getId(), roomInfo.getId()));
        } catch (Exception ex) {
            Logger.getLogger(PeldavikSyncDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Lists group chats through get_chatlist_group_by_name.sql with the % wrapped filter. Rows for
     * one room must arrive consecutively, because both GroupKontakParser and the loop below merge
     * only neighbouring rows.
     */
    @Override
    public List<GroupKontak> getMyGroupChatlist(String filter) {
        Scanner scanner = new Scanner(PeldavikSyncDatabaseOrmLiteImpl.class.getResourceAsStream("get_chatlist_group_by_name.sql"));
        StringBuilder builder = new StringBuilder();
        while (scanner.hasNextLine()) {
            builder.append(scanner.nextLine()).append("\n");
        }
        try {
            // A new parser is made for each call, so its room tracking does not carry over between
            // queries.
            List<GroupKontak> resultsSample = daoLocalChatLists.queryRaw(builder.toString(), new GroupKontakParser(), filter == null ? "%%" : "%" + filter + "%").getResults();
            List<GroupKontak> results = new ArrayList<>();

            // The parser returns the same GroupKontak object for consecutive rows of one room.
            // This loop keeps only the first of each run. Example: room ids 5, 5, 7 give the list
            // [5, 7], with room 5 holding both participants. The starting value -1 assumes no real
            // room id is -1.
            long tmpLastId = -1l;
            for (GroupKontak groupKontak : resultsSample) {
                if (tmpLastId != groupKontak.getRoomId()) {
                    results.add(groupKontak);
                }
                tmpLastId = groupKontak.getRoomId();
            }
            return results;
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikSyncDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     * Maps one raw comment row to the Comment subclass named by its type column. myPeldavikMail
     * decides ownership when both it and the row's email are non-null.
     */
    class CommentRowMapper implements RawRowMapper<Comment> {

        /**
         * A null mail passed to the constructor disables the ownership override below, so column 7
         * then decides ownership alone.
         */
        String myPeldavikMail = "";

        public CommentRowMapper(String myPeldavikMail) {
            this.myPeldavikMail = myPeldavikMail;
        }

        @Override
        public Comment mapRow(String[] columnNames, String[] resultColumns) throws SQLException {
            // The subclass is chosen from column 31. A null value there is treated as "unknown"
            // and produces a plain Comment.
            String type = resultColumns[31];
            if (type == null) {
                type = "unknown";
            }
            Comment comment = null;
            // set only for audio, image, video and document rows
            boolean isFile = false;
            try {
                // The deleted flag in column 6 is checked before the type. A deleted image row
                // therefore becomes a CommentDeleted with isFile left false, so none of the file
                // columns are read.
                if (safeParseBoolean(resultColumns, 6)) {
                    comment = new CommentDeleted();
                } else if (type.equals("audio")) {
                    comment = new CommentAudio();
                    isFile = true;
                } else if (type.equals("unknown")) {
                    comment = new Comment();
                } else if (type.equals("image")) {
                    comment = new CommentImage();
                    isFile = true;
                } else if (type.equals("video")) {
                    comment = new CommentVideo();
                    isFile = true;
                } else if (type.equals("document")) {
                    comment = new CommentDocument();
                    isFile = true;
                } else if (type.equals("date_divider")) {
                    // A date divider takes only its date from column 17 and its timestamp from
                    // column 23. It is always marked owned.
                    CommentDateDivider dateDivider = new CommentDateDivider();
                    dateDivider.setDate(resultColumns[17]);
                    dateDivider.setType("date_divider");
                    dateDivider.setUnixTimestamp(safeParseLong(resultColumns, 23));
                    dateDivider.setIsOwned(true);
                    // Returns before the shared column block, so none of the other base fields,
                    // including the mail-based ownership, are set on a divider.
                    return dateDivider;
                } else if (type.equals("location")) {
                    // Location uses columns 32, 33, 35 and 36 for mime, url, name and address.
                    // setType here is later overwritten by column 20.
                    comment = new CommentLocation();
                    ((CommentLocation)comment).setMime(resultColumns[32]);
                    ((CommentLocation)comment).setAddress(resultColumns[36]);
                    ((CommentLocation)comment).setName(resultColumns[35]);
                    ((CommentLocation)comment).setType(type);
                    ((CommentLocation)comment).setUrl(resultColumns[33]);
                } else if (type.equals("contact_person")) {
                    // Contact rows reuse columns 36 and 35, which hold the contact and its name.
                    comment = new CommentContact();
                    ((CommentContact)comment).setContact(resultColumns[36]);
                    ((CommentContact)comment).setContactName(resultColumns[35]);
                } else if(type.equals("sft")){
                    // The sft id is taken from column 33 with Long.parseLong, so a null value
                    // throws and the row falls back to a plain Comment.
                    comment = new CommentSFT();
                    ((CommentSFT)comment).setSender(resultColumns[36]);
                    ((CommentSFT)comment).setFileName(resultColumns[35]);
                    ((CommentSFT)comment).setSftId(Long.parseLong(resultColumns[33]));
                }else if(type.equals("reply")){
                    // Reply rows read columns 37 to 44: replied id, deleted flag, message,
                    // payload, sender email, sender username, replied type and the reply text.
                    // Column 38 uses Boolean.parseBoolean, so "1" reads as false here.
                    comment = new CommentReply();
                    ((CommentReply)comment).setRepliedCommentId(Long.parseLong(resultColumns[37]));
                    ((CommentReply)comment).setRepliedCommentIsDeleted(Boolean.parseBoolean(resultColumns[38]));
                    ((CommentReply)comment).setRepliedCommentMessage(resultColumns[39]);
                    ((CommentReply)comment).setRepliedCommentPayload(resultColumns[40]);
                    ((CommentReply)comment).setRepliedCommentSenderEmail(resultColumns[41]);
                    ((CommentReply)comment).setRepliedCommentSenderUsername(resultColumns[42]);
                    ((CommentReply)comment).setRepliedCommentType(resultColumns[43]);
                    ((CommentReply)comment).setText(resultColumns[44]);

                }else if(type.equals("req_unlock_sft")){
                    // Unlock request rows read columns 37 to 39 for the sft id, the sender mail
                    // and the file name. A non-numeric column 37 drops the row to a plain Comment.
                    comment = new CommentReqUnlockSFT();
                    ((CommentReqUnlockSFT)comment).setSftId(Long.parseLong(resultColumns[37]));
                    ((CommentReqUnlockSFT)comment).setFromMail(resultColumns[38]);
                    ((CommentReqUnlockSFT)comment).setFileName(resultColumns[39]);
                }else if(type.equals("response_unlock_sft")){
                    // Same columns as the request type, plus column 40 parsed with
                    // Boolean.parseBoolean as the accept flag, so only "true" in any letter case
                    // accepts.
                    comment = new CommentResponseUnlockSFTChain();
                    ((CommentResponseUnlockSFTChain)comment).setSftId(Long.parseLong(resultColumns[37]));
                    ((CommentResponseUnlockSFTChain)comment).setFromMail(resultColumns[38]);
                    ((CommentResponseUnlockSFTChain)comment).setFileName(resultColumns[39]);
                    ((CommentResponseUnlockSFTChain)comment).setAccept(Boolean.parseBoolean(resultColumns[40]));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // a row that fails while picking its type falls back to a plain comment
                comment = null;
            }

            // Runs only for audio, image, video and document rows, whose classes are cast to
            // CommentFile. Columns 32 to 36 give mime, url, length, file name and caption. A
            // failure here keeps the subclass but leaves the remaining file fields unset.
            if (isFile) {
                try {
                    ((CommentFile) comment).setFileType(type);
                    ((CommentFile) comment).setMime(resultColumns[32]);
                    ((CommentFile) comment).setUrl(resultColumns[33]);
                    ((CommentFile) comment).setFileLength(safeParseLong(resultColumns, 34));
                    ((CommentFile) comment).setFileName(resultColumns[35]);
                    ((CommentFile) comment).setCaption(resultColumns[36]);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // Catches both unmatched types and rows whose type-specific parsing threw in the block
            // above.
            if (comment == null) {
                comment = new Comment();
            }

            // Columns 0 to 30 fill the shared fields in a fixed order. Changing the SELECT column
            // order in any comment SQL resource shifts these fields out of place.
            comment.setCommentBeforeId(safeParseLong(resultColumns, 0));
            comment.setCommentBeforeIdStr(resultColumns[1]);
            comment.setDisableLinkPreview(safeParseBoolean(resultColumns, 2));
            comment.setEmail(resultColumns[3]);
            comment.setId(safeParseLong(resultColumns, 4));
            comment.setIdStr(resultColumns[5]);
            comment.setIsDeleted(safeParseBoolean(resultColumns, 6));
            comment.setIsOwned(safeParseBoolean(resultColumns, 7));
            comment.setIsPublicChannel(safeParseBoolean(resultColumns, 8));
            comment.setMessage(resultColumns[9]);
            comment.setPayload(resultColumns[10]);
            comment.setRoomAvatar(resultColumns[11]);
            comment.setRoomId(safeParseLong(resultColumns, 12));
            comment.setRoomIdStr(resultColumns[13]);
            comment.setRoomName(resultColumns[14]);
            comment.setRoomType(resultColumns[15]);
            comment.setStatus(resultColumns[16]);
            comment.setTimestamp(resultColumns[17]);
            comment.setTopicId(safeParseLong(resultColumns, 18));
            comment.setTopicIdStr(resultColumns[19]);
            // Column 20 is written last, so it replaces any type set earlier, such as the setType
            // call in the location branch.
            comment.setType(resultColumns[20]);
            comment.setUniqueTempId(resultColumns[21]);
            comment.setUnixNanoTimestamp(safeParseLong(resultColumns, 22));
            comment.setUnixTimestamp(safeParseLong(resultColumns, 23));
            comment.setUserAvatarUrl(resultColumns[24]);
            comment.setUserId(safeParseLong(resultColumns, 25));
            comment.setUserIdStr(resultColumns[26]);
            comment.setState(resultColumns[27]);
            comment.setUsername(resultColumns[28]);
            comment.setLocalPath(resultColumns[29]);
            comment.setThumbUri(resultColumns[30]);

            // Columns 45 and 46 are not read. Columns 47 to 49 hold the server owner name and the
            // in-contact and forwarded flags.
            comment.setServerOwnerName(resultColumns[47]);
            comment.setInContact(safeParseBoolean(resultColumns, 48));
            comment.setForwarded(safeParseBoolean(resultColumns, 49));

            // Replaces the column 7 value. Example: with myPeldavikMail "a@x" and a row email
            // "b@x", isOwned becomes false even when column 7 was 1. When either value is null,
            // column 7 stands.
            if (myPeldavikMail != null && comment.getEmail() != null) {
                comment.setIsOwned(myPeldavikMail.equals(comment.getEmail()));
            }
            return comment;
        }
    }

    /**
     * Loads a room's comments, including date-divider rows, mapped through CommentRowMapper.
     * Returns null on SQLException.
     */
    @Override
    public List<Comment> getAllComments(long roomId, String myPeldavikMail) {
        try {
            Scanner scanner = new Scanner(PeldavikSyncDatabaseOrmLiteImpl.class.getResourceAsStream("get_chats_by_id_divide_date.sql"));
            StringBuilder builder = new StringBuilder();
            while (scanner.hasNextLine()) {
                builder.append(scanner.nextLine()).append("\n");
            }
            // roomId is bound twice as a decimal string, filling two positional arguments of the
            // statement in order.
            return daoComments.queryRaw(builder.toString(), new CommentRowMapper(myPeldavikMail), String.valueOf(roomId), String.valueOf(roomId)).getResults();
        } catch (SQLException e) {
            Logger.getLogger(PeldavikChatDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, e);
        }
        return null;
    }

    /**
     * Returns the first chat-list row matching the phone number, or null when there is none or the
     * query fails.
     */
    @Override
    public ChatList getChatlistByPhoneNumber(String phoneNumber) {
        Scanner scanner = new Scanner(PeldavikSyncDatabaseOrmLiteImpl.class.getResourceAsStream("chatlist_by_phone_number.sql"));
        StringBuilder builder = new StringBuilder();
        while (scanner.hasNextLine()) {
            builder.append(scanner.nextLine()).append("\n");
        }

        try {
            GenericRawResults<ChatList> rawResults = daoLocalChatLists.queryRaw(builder.toString(), new RawRowMapper<ChatList>() {
                @Override
                public ChatList mapRow(String[] columnNames, String[] resultColumns) throws SQLException {
                    // This mapper calls the 18-argument ChatList constructor, so column 18 is
                    // never read. Its Long.parseLong calls also throw on a null numeric column,
                    // and that exception passes out uncaught.
                    ChatList tmpChatlist = new ChatList(
                            resultColumns[0],
                            Long.parseLong(resultColumns[1]),
                            Long.parseLong(resultColumns[2]) == 1,
                            resultColumns[3],
                            resultColumns[4],
                            resultColumns[5],
                            resultColumns[6],
                            Long.parseLong(resultColumns[7]),
                            Long.parseLong(resultColumns[8]),
                            resultColumns[9],
                            resultColumns[10],
                            resultColumns[11],
                            resultColumns[12],
                            resultColumns[13],
                            Long.parseLong(resultColumns[14]),
                            Long.parseLong(resultColumns[15]),
                            Long.parseLong(resultColumns[16]),
                            resultColumns[17]);
                    return tmpChatlist;
                }
            }, phoneNumber);

            return rawResults.getFirstResult();

        } catch (SQLException ex) {
            Logger.getLogger(PeldavikSyncDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     * Returns the first comment row from get_chats_by_comment_id.sql for this id, mapped with
     * ownership judged against myPeldavikMail, or null when there is no row or the query fails.
     */
    @Override
    public Comment getCommentByCommentId(long commentId, String myPeldavikMail) {
        try {
            Scanner scanner = new Scanner(PeldavikSyncDatabaseOrmLiteImpl.class.getResourceAsStream("get_chats_by_comment_id.sql"));
            StringBuilder builder = new StringBuilder();
            while (scanner.hasNextLine()) {
                builder.append(scanner.nextLine()).append("\n");
            }
            return daoComments.queryRaw(builder.toString(), new CommentRowMapper(myPeldavikMail), String.valueOf(commentId)).getFirstResult();

        } catch (SQLException ex) {
            Logger.getLogger(PeldavikChatDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     * Looks up a comment by its unique id string. Unlike the numeric lookup, any exception, not
     * only SQLException, is logged and gives null.
     */
    @Override
    public Comment getCommentByCommentUniqueId(String commentId, String myPeldavikEmail) {
        try {
            Scanner scanner = new Scanner(PeldavikSyncDatabaseOrmLiteImpl.class.getResourceAsStream("get_chats_by_comment_uid.sql"));
            StringBuilder builder = new StringBuilder();
            while (scanner.hasNextLine()) {
                builder.append(scanner.nextLine()).append("\n");
            }
            Comment comment = daoComments.queryRaw(builder.toString(), new CommentRowMapper(myPeldavikEmail), String.valueOf(commentId)).getFirstResult();
            if (comment == null) {
                return null;
            }
            // The mapper has already applied this same email comparison, so the owned flag comes
            // out unchanged whichever path sets it.
            if (comment.getEmail() != null && myPeldavikEmail != null) {
                comment.setIsOwned(
                        comment
                                .getEmail()
                                .equals(myPeldavikEmail));
            }
            return comment;
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikChatDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(PeldavikChatDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     * Same mapping as getChatlistByPhoneNumber, including the 18-argument constructor, but runs
     * chatlist_by_peldavik_email.sql with the mail as its argument.
     */
    @Override
    public ChatList getChatlistByPeldavikMail(String peldavikMail) {
        Scanner scanner = new Scanner(PeldavikSyncDatabaseOrmLiteImpl.class.getResourceAsStream("chatlist_by_peldavik_email.sql"));
        StringBuilder builder = new StringBuilder();
        while (scanner.hasNextLine()) {
            builder.append(scanner.nextLine()).append("\n");
        }

        try {
            GenericRawResults<ChatList> rawResults = daoLocalChatLists.queryRaw(builder.toString(), new RawRowMapper<ChatList>() {
                @Override
                public ChatList mapRow(String[] columnNames, String[] resultColumns) throws SQLException {
                    ChatList tmpChatlist = new ChatList(
                            resultColumns[0],
                            Long.parseLong(resultColumns[1]),
                            Long.parseLong(resultColumns[2]) == 1,
                            resultColumns[3],
                            resultColumns[4],
                            resultColumns[5],
                            resultColumns[6],
                            Long.parseLong(resultColumns[7]),
                            Long.parseLong(resultColumns[8]),
                            resultColumns[9],
                            resultColumns[10],
                            resultColumns[11],
                            resultColumns[12],
                            resultColumns[13],
                            Long.parseLong(resultColumns[14]),
                            Long.parseLong(resultColumns[15]),
                            Long.parseLong(resultColumns[16]),
                            resultColumns[17]);
                    return tmpChatlist;
                }
            }, peldavikMail);

            return rawResults.getFirstResult();

        } catch (SQLException ex) {
            Logger.getLogger(PeldavikSyncDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     * The DAO fields are all null until initialize assigns them. Only daoContact declares its id
     * type, which is Long; the others leave it as a wildcard.
     */
    protected Dao<Contact, Long> daoContact;
    protected Dao<Comment, ?> daoComments;
    protected Dao<SynchronizedContact, ?> daoSynchronizedContacts;
    protected Dao<PayloadData, ?> daoPayloadDatas;
    protected Dao<ComentReadStatus, ?> daoComentReadStatus;
    private Dao<MergedContact, ?> daoMergedContacts;
    private Dao<ChatList, ?> daoLocalChatLists;
    private Dao<LocalContact, ?> daoLocalContact;
    private Dao<RoomInfo, ?> daoRoomInfo;
    private Dao<ContactRoomManyToMany, ?> daoContactManyToMany;

    /**
     * Stores the config only. No connection is opened and no DAO is built until initialize runs.
     */
    public PeldavikChatDatabaseOrmLiteImpl(AppConfig config) {
        mAppConfig = config;
    }

    private final AppConfig mAppConfig;

    /**
     * Sets state "sent" on the row with this numeric id. When no row matches, zero rows change and
     * no error is raised.
     */
    @Override
    public void makeCommentSent(long localId) {
        try {
            UpdateBuilder<Comment, ?> commentBuilder = daoComments.updateBuilder();
            commentBuilder.where().eq("id", localId);
            commentBuilder.updateColumnValue("state", "sent");
            commentBuilder.update();
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikChatDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Same pattern as makeCommentSent(long), with state "error".
     */
    @Override
    public void makeCommentError(long localId) {
        try {
            UpdateBuilder<Comment, ?> commentBuilder = daoComments.updateBuilder();
            commentBuilder.where().eq("id", localId);
            commentBuilder.updateColumnValue("state", "error");
            commentBuilder.update();
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikChatDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Same pattern, with state "delivered". Calling it does not check the current state, so it can
     * move a read comment back to delivered.
     */
    @Override
    public void makeCommentDelivered(long localId) {
        try {
            UpdateBuilder<Comment, ?> commentBuilder = daoComments.updateBuilder();
            commentBuilder.where().eq("id", localId);
            commentBuilder.updateColumnValue("state", "delivered");
            commentBuilder.update();
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikChatDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Sets state "read" on this single id only. updateRoomInfoByComment marks a whole range of a
     * room at once.
     */
    @Override
    public void makeCommentRead(long localId) {
        try {
            UpdateBuilder<Comment, ?> commentBuilder = daoComments.updateBuilder();
            commentBuilder.where().eq("id", localId);
            commentBuilder.updateColumnValue("state", "read");
            commentBuilder.update();
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikChatDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Upserts a PayloadData row for the comment with the JSON object as its body. It returns the
     * stored row, or null on any exception.
     */
    @Deprecated
    @Override
    public PayloadData savePayloadData(JSONObject object, Comment comment) {
        System.out.println("SAVINGPAYLOADDATA2");
        try {
            // Writes into the caller's Comment, so a null payload becomes "{}" on the passed
            // object even though the stored JSON comes from the object argument.
            if (comment.getPayload() == null) {
                comment.setPayload("{}");
            }
            PayloadData payloadData;
            // Matches a stored row by uniqueTempId or by the id turned into text, so either key
            // finds a row saved earlier under the other one.
            GenericRawResults<PayloadData> rawResults = daoPayloadDatas.queryRaw("select * from payloaddata where uniqueId = ? or commentId = ?"
                    , daoPayloadDatas.getRawRowMapper(), comment.getUniqueTempId(), "" + comment.getId());
            List<PayloadData> rawResultData = rawResults.getResults();
            new JSONObject();
            // A wrapper of the form {"payload":{...}} is unwrapped one level. For example
            // {"payload":{"url":"u"}} is stored as {"url":"u"}.
            if (object.has("payload")) {
                object = object.getJSONObject("payload");
            }
            if (rawResultData.isEmpty()) {
                // A new row uses comment id 0 when the comment has no id yet.
                payloadData = new PayloadData(comment.getId() == null ? 0 : comment.getId(), comment.getType(), object.toString(), comment.getUniqueTempId());
                daoPayloadDatas.create(payloadData);
            } else {
                // When several rows match, only the first is updated. Its id and unique id are
                // changed only when the comment supplies non-null values, while the JSON is always
                // replaced.
                payloadData = rawResultData.get(0);
                if (comment.getId() != null) {
                    payloadData.setCommentId(comment.getId());
                }
                if (comment.getUniqueTempId() != null) {
                    payloadData.setUniqueId(comment.getUniqueTempId());
                }
                payloadData.setJson(object.toString());
                daoPayloadDatas.update(payloadData);
            }
            return payloadData;
        } catch (Exception ex) {
            Logger.getLogger(PeldavikChatDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     * Runs find_chatlist.sql with the room id, reads the first column of the first row as an
     * integer and reports whether it is above 0. The query runs through daoComments, which only
     * provides the connection for this raw SQL.
     */
    @Override
    public boolean isChatlistExists(long roomID) {
        Scanner scanner = new Scanner(PeldavikSyncDatabaseOrmLiteImpl.class.getResourceAsStream("find_chatlist.sql"));
        StringBuilder builder = new StringBuilder();
        while (scanner.hasNextLine()) {
            builder.append(scanner.nextLine()).append("\n");
        }
        try {
            // queryRaw without a mapper returns each row as a String array, and [0] is its first
            // column.
            return Integer.parseInt(daoComments.queryRaw(builder.toString(), String.valueOf(roomID)).getFirstResult()[0]) > 0;
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikChatDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }

    /**
     * Adds a PayloadData row describing an attached file and marks the comment as
     * "file_attachment". The type argument is not used in building the payload.
     */
    @Override
    public Comment saveNewlyAddedAttachment(Comment comment, String newPayloadForAttachment, String type, String filepath) {

        //Create a new entry
        PayloadData payloadData = new PayloadData();
        payloadData.setCommentId(comment.getId());
        JSONObject payload = new JSONObject();
        payload.put("url", newPayloadForAttachment);
        payload.put("caption", " ");
        // The file name and size come from the local path. File.length gives 0 when the file does
        // not exist, so a wrong path stores size 0 instead of failing.
        payload.put("file_name", new File(filepath).getName());
        payload.put("size", new File(filepath).length());
        payload.put("pages", 1);
        payload.put("encryption_key", "");
        payloadData.setJson(payload.toString());
        payloadData.setType("file_attachment");
        payloadData.setUniqueId(comment.getUniqueTempId());
        try {
            // Uses create, not an upsert, so calling this twice for one comment stores two payload
            // rows.
            daoPayloadDatas.create(payloadData);
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikChatDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }

        // The comment's type changes even if the insert above failed, and the same object is
        // returned to the caller.
        comment.setType("file_attachment");
        return comment;
    }

    /**
     * Upserts the comment's own payload string into PayloadData with the same lookup and merge
     * rules as the deprecated overload, but it stores the payload unchanged.
     */
    @Override
    public void savePayloadData(Comment comment) {
        System.out.println("SAVINGPAYLOADDATA1");
        try {
            // A null payload returns at once, so nothing is stored or changed.
            if (comment.getPayload() == null) {
                return;
            }
            PayloadData payloadData;
            GenericRawResults<PayloadData> rawResults = daoPayloadDatas.queryRaw("select * from payloaddata where uniqueId = ? or commentId = ?"
                    , daoPayloadDatas.getRawRowMapper(), comment.getUniqueTempId(), "" + comment.getId());
            List<PayloadData> rawResultData = rawResults.getResults();
            if (rawResultData.isEmpty()) {
                // A new row takes the comment's id, or 0 when it has none, along with its type,
                // payload text and uniqueTempId.
                payloadData = new PayloadData(comment.getId() == null ? 0 : comment.getId(), comment.getType(), comment.getPayload(), comment.getUniqueTempId());
                daoPayloadDatas.create(payloadData);
            } else {
                payloadData = rawResultData.get(0);
                if (comment.getId() != null) {
                    payloadData.setCommentId(comment.getId());
                }
                if (comment.getUniqueTempId() != null) {
                    payloadData.setUniqueId(comment.getUniqueTempId());
                }
                payloadData.setJson(comment.getPayload());
                daoPayloadDatas.update(payloadData);
            }
        } catch (Exception ex) {
            Logger.getLogger(PeldavikChatDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Unfiltered form of getMyGroupChatlist, using get_chatlist_group.sql with the same parser and
     * the same merge loop over consecutive rows of one room.
     */
    @Override
    public List<GroupKontak> getMyGroupChatlist() {
        Scanner scanner = new Scanner(PeldavikSyncDatabaseOrmLiteImpl.class.getResourceAsStream("get_chatlist_group.sql"));
        StringBuilder builder = new StringBuilder();
        while (scanner.hasNextLine()) {
            builder.append(scanner.nextLine()).append("\n");
        }
        try {
            List<GroupKontak> resultsSample = daoLocalChatLists.queryRaw(builder.toString(), new GroupKontakParser()).getResults();
            List<GroupKontak> results = new ArrayList<>();

            long tmpLastId = -1l;
            for (GroupKontak groupKontak : resultsSample) {
                if (tmpLastId != groupKontak.getRoomId()) {
                    results.add(groupKontak);
                }
                tmpLastId = groupKontak.getRoomId();
            }
            return results;
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikSyncDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    public static void main(String[] args) {
        PeldavikChatDatabaseOrmLiteImpl peldavikChatDatabase = new PeldavikChatDatabaseOrmLiteImpl(new AppConfig(new File("//Users/example-user/Downloads/jalvevio.db")));
        peldavikChatDatabase.initialize(new PeldavikDatabase.InitializeOptions(false));
        CommentReqUnlockSFT commentReqUnlockSFT = (CommentReqUnlockSFT) peldavikChatDatabase.getCommentByCommentId(96977407l,"123");
            System.out.println(commentReqUnlockSFT.getServerOwnerName());
        
        String stringTrue = "true";
        System.out.println(Boolean.parseBoolean(stringTrue));
    }

    /**
     * Searches merged contacts with search_merged_on_app_only.sql. It maps columns 1 to 5 like
     * getMergedContacts and also sets the id from column 6.
     */
    @Override
    public List<MergedContact> getMergedContactsInAppOnly(String filter) {
        Scanner scanner = new Scanner(PeldavikSyncDatabaseOrmLiteImpl.class.getResourceAsStream("search_merged_on_app_only.sql"));
        StringBuilder builder = new StringBuilder();
        while (scanner.hasNextLine()) {
            builder.append(scanner.nextLine()).append("\n");
        }
        try {
            // The wildcard filter is passed as an explicit String array, which binds the same
            // single argument as the other filtered queries.
            return daoMergedContacts.queryRaw(builder.toString(), new RawRowMapper<MergedContact>() {
                @Override
                public MergedContact mapRow(String[] columnNames, String[] resultColumns) throws SQLException {
                    MergedContact mergedContact = new MergedContact(
                            resultColumns[1],
                            resultColumns[2],
                            resultColumns[3],
                            resultColumns[4],
                            resultColumns[5]);
                    // Long.parseLong throws on a null id column. That NumberFormatException is not
                    // an SQLException, so it passes out to the caller.
                    mergedContact.setId(Long.parseLong(resultColumns[6]));
                    return mergedContact;
                }
            }, filter == null ? new String[]{"%%"} : new String[]{"%" + filter + "%"}).getResults();
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikSyncDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     * Upserts a LocalContact built from the three values. dropIfExists in initialize does not
     * clear the LocalContact table.
     */
    @Override
    public void addLocalContact(String name, String peldavikEmail, String phoneNumber) {
        try {
            daoLocalContact.createOrUpdate(new LocalContact(name, peldavikEmail, phoneNumber));
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikChatDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Sets state "sent" on every row carrying this uniqueTempId.
     */
    @Override
    public void makeCommentSent(String uniqueId) {
        try {
            UpdateBuilder<Comment, ?> commentBuilder = daoComments.updateBuilder();
            commentBuilder.where().eq("uniqueTempId", uniqueId);
            commentBuilder.updateColumnValue("state", "sent");
            commentBuilder.update();
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikChatDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Replaces any stored row that has this comment's uniqueTempId with the given comment, saved
     * as sent and owned.
     */
    @Override
    public void makeCommentSent(Comment comment) {
        try {

            // The state and owned flag are set on the caller's object before the database work, so
            // they stay changed even if the delete or create fails.
            comment.setState("sent");
            comment.setIsOwned(true);

            // Removes the row or rows stored under this uniqueTempId. The delete and the create
            // are separate statements, so a failed create leaves the old row deleted.
            DeleteBuilder<Comment, ?> commentBuilder = daoComments.deleteBuilder();
            commentBuilder.where().eq("uniqueTempId", comment.getUniqueTempId());
            commentBuilder.delete();
            comment.setState("sent");
            // create, not createOrUpdate, is used here. If a row with the same id but a different
            // uniqueTempId already exists, the insert throws, and the exception is logged.
            daoComments.create(comment);

        } catch (SQLException ex) {
            Logger.getLogger(PeldavikChatDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Turns rows of room and participant columns into GroupKontak entries. It remembers the last
     * room it saw, so that one room's rows share one object that collects every participant.
     */
    class GroupKontakParser implements RawRowMapper<GroupKontak> {

        /**
         * The sentinel room id -1 makes the first row always count as a new room.
         */
        GroupKontak tmpGroupKontak = new GroupKontak(-1l, null, 0l);
        List<GroupKontak> results = new ArrayList<GroupKontak>();

        @Override
        public GroupKontak mapRow(String[] columnNames, String[] resultColumns) throws SQLException {
            // Columns 0 to 3 give the room id, name, a second numeric column and a fourth string.
            // Long.parseLong throws on null ids, and that aborts the whole query.
            GroupKontak k = new GroupKontak(Long.parseLong(resultColumns[0]), resultColumns[1], Long.parseLong(resultColumns[2]), resultColumns[3]);

            SampleGroupParticipants p = null;
            // Columns 5 and 6 hold a participant's id and name. A null id in column 5 means the
            // row carries no participant, so none is added.
            if (resultColumns[5] != null) {
                p = new SampleGroupParticipants(Long.parseLong(resultColumns[5]), resultColumns[6]);
            }

            // A room id that differs from the previous row's starts a new entry, which this call
            // returns.
            if (k.getRoomId() != tmpGroupKontak.getRoomId()) {
                if (p != null) {
                    k.getParticipants().add(p);
                }
                if (tmpGroupKontak.getRoomId() != -1l) {
                    results.add(tmpGroupKontak);//add previus
                }
                tmpGroupKontak = k;
                return k;
            } else {
                // A repeat room adds its participant to the remembered object and returns that
                // same object, so the caller's list holds the same object several times in a row.
                if (p != null) {
                    tmpGroupKontak.getParticipants().add(p);
                }
                return tmpGroupKontak;
            }
        }

    }

    /**
     * Sets state "error" on every row carrying this uniqueTempId.
     */
    @Override
    public void makeCommentError(String uniqueId) {
        try {
            UpdateBuilder<Comment, ?> commentBuilder = daoComments.updateBuilder();
            commentBuilder.where().eq("uniqueTempId", uniqueId);
            commentBuilder.updateColumnValue("state", "error");
            commentBuilder.update();
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikChatDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Sets state "delivered" on every row carrying this uniqueTempId. The current state is not
     * checked.
     */
    @Override
    public void makeCommentDelivered(String uniqueId) {
        try {
            UpdateBuilder<Comment, ?> commentBuilder = daoComments.updateBuilder();
            commentBuilder.where().eq("uniqueTempId", uniqueId);
            commentBuilder.updateColumnValue("state", "delivered");
            commentBuilder.update();
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikChatDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Sets state "read" on every row carrying this uniqueTempId.
     */
    @Override
    public void makeCommentRead(String uniqueId) {
        try {
            UpdateBuilder<Comment, ?> commentBuilder = daoComments.updateBuilder();
            commentBuilder.where().eq("uniqueTempId", uniqueId);
            commentBuilder.updateColumnValue("state", "read");
            commentBuilder.update();
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikChatDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Upserts each contact on its own. A failing contact is logged and the loop continues, so one
     * bad entry does not stop the rest.
     */
    @Override
    public void saveContact(List<Contact> contactList) {
        for (Contact contact : contactList) {
            try {
                daoContact.createOrUpdate(contact);
            } catch (SQLException ex) {
                Logger.getLogger(PeldavikChatDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Runs sync_contact_get_local_only.sql with the % wrapped filter, mapping columns to
     * SynchronizedContact by name.
     */
    @Override
    public List<SynchronizedContact> getSynchronizedContactsLocalOnly(String filter) {
        Scanner scanner = new Scanner(PeldavikSyncDatabaseOrmLiteImpl.class.getResourceAsStream("sync_contact_get_local_only.sql"));
        StringBuilder builder = new StringBuilder();
        while (scanner.hasNextLine()) {
            builder.append(scanner.nextLine()).append("\n");
        }
        try {
            return daoSynchronizedContacts.queryRaw(builder.toString(), daoSynchronizedContacts.getRawRowMapper(), filter == null ? "%%" : "%" + filter + "%").getResults();
        } catch (SQLException ex) {
            Logger.getLogger(PeldavikChatDatabaseOrmLiteImpl.class.getName()).log(Level.SEVERE, null, ex);
        }

        // Failure gives an empty list, not null, unlike getSynchorinizedContactLocalOnly.
        return new ArrayList<>();
    }
}
