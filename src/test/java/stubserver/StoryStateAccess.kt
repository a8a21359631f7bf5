package stubserver

import com.google.gson.JsonObject

/** Read access for the story/settings screen tests to stand-in state kept package-private. */
object StoryStateAccess {
    fun log(s: State): List<JsonObject> = synchronized(s) { ArrayList(s.app.log) }
    fun storyOwners(s: State): List<Long> = synchronized(s) { s.app.stories.map { it.userId } }
}
