package app.cache

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The app's cache directory: its size, and clearing it. */
class CacheManager(private val context: Context) {
    fun size(): Long = context.cacheDir.walkBottomUp().filter { it.isFile }.sumOf { it.length() }

    /** Deletes everything under the cache directory; the number of bytes freed. */
    suspend fun clear(): Long = withContext(Dispatchers.IO) {
        val freed = size()
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        freed
    }
}
