/*
 * Runs a block and keeps its failure from reaching the caller: it is logged and reported to
 * Sentry (the common module's tryAndLog, under the feature modules' import).
 */
package vn.pelrevex.feature.share.util

inline fun tryAndLog(tryBlock: () -> Unit) = vn.pelrevex.common.util.tryAndLog(tryBlock)
