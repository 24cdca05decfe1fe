/*
 * Static JVM helpers that each wrap one JDK step: a ClassValue lookup, constructors for two
 * file-system exceptions, a StringJoiner and a CompletableFuture, plus an empty method.
 */
package okio

import java.nio.file.FileSystemException
import java.nio.file.NoSuchFileException
import java.util.StringJoiner
import java.util.concurrent.CompletableFuture

// Synthetic class
object NioSystemFileSystemApiModelOutline0 {
    @JvmStatic
    fun getFromCache(o: ClassValue<*>, c: Class<*>) : Any? {
        // ClassValue.get computes the value for c on first use and returns the stored value
        // afterwards.
        return o.get(c)
    }

    @JvmStatic
    fun newFileSystemException(file: String?, other: String?, reason: String?) : FileSystemException {
        return FileSystemException(file, other, reason)
    }

    @JvmStatic
    fun newNoSuchFileException(file: String?, other: String?, reason: String?) : NoSuchFileException {
        return NoSuchFileException(file, other, reason)
    }

    @JvmStatic
    fun newStringJoiner(s: CharSequence, s1: CharSequence, s2: CharSequence) : StringJoiner {
        // Arguments are delimiter, prefix and suffix, in that order.
        return StringJoiner(s, s1, s2)
    }

    @JvmStatic
    fun noOp() {
    }

    @JvmStatic
    fun newCompletableFuture() : CompletableFuture<Any> {
        // The future starts incomplete.
        return CompletableFuture()
    }
}
