/*
 * What a request is for, written to the log when it is made: the feature (function), what it acts
 * on (target) and a description.
 */
package vn.pelrevex.domain.models

data class LogParamInfo(
    val function: String,
    val target: String,
    val desc: String
)
