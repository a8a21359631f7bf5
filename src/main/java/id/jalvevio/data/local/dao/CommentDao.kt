/*
 * Reads and writes rows of the comments table, keyed and filtered by peldavik comment and room
 * ids. Both inserts replace any row whose key already exists, so saving the same fetched comment
 * twice overwrites it instead of duplicating it.
 */
package id.jalvevio.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import id.jalvevio.data.local.entities.CommentEntity

@Dao
interface CommentDao {

    /* use insertComments() jika ingin menginsert list, dan non list menggunakan insertComment() */

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertComment(comment: CommentEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertComments(comments: List<CommentEntity>)

    @Query("DELETE FROM comments")
    suspend fun deleteComments()

    /**
     * This query is not suspend, so it blocks, and Room rejects it on the main thread unless the
     * database allows that.
     */
    @Query("DELETE FROM comments WHERE peldavik_comment_id = :commentId")
    fun deleteCommentById(commentId: Long)

    @Query("SELECT * FROM comments WHERE peldavik_room_id = :roomId")
    suspend fun getCommentsByRoomId(roomId: Long): List<CommentEntity>

    /**
     * Uses the same filter as getCommentsByRoomId but returns one result. It is null when the room
     * has no comments; otherwise the row comes from an unordered query.
     */
    @Query("SELECT * FROM comments WHERE peldavik_room_id = :roomId")
    suspend fun getCommentByRoomId(roomId: Long): CommentEntity?

}
