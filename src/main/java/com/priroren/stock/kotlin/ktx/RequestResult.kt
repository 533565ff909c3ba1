/*
 * Models a single request outcome as one of four states, data, failure with message and exception,
 * empty or loading, so callers can branch exhaustively with when. The companion factories build
 * each state without naming the nested classes.
 */
package com.priroren.stock.kotlin.ktx

/**
 * 请求结果
 * 也可以直接使用Kotlin内置的Result
 *
 */
sealed class RequestResult<T> {
    data class OK<T>(val data: T) : RequestResult<T>()
    data class Fail<T>(val message: String, val ex: Exception) : RequestResult<T>()
    data class Empty<T>(val message: String = "") : RequestResult<T>()
    data class Loading<T>(val message: String = "") : RequestResult<T>()

    companion object {

        fun <T> success(result: T): OK<T> {
            return RequestResult.OK(result)
        }

        fun <T> fail(ex: Exception): RequestResult<T> {
            // A null exception message becomes an empty string before delegating.
            return fail(ex.message ?: "", ex)
        }

        fun <T> fail(message: String): RequestResult<T> {
            // A plain message is wrapped in a new RuntimeException so Fail always carries an
            // exception.
            return fail(message, RuntimeException(message))
        }

        /**
         * The other fail overloads end here; a null tips becomes "", so the message is never null.
         */
        fun <T> fail(tips: String? = null, ex: Exception): Fail<T> {
            return Fail(tips ?: "", ex)
        }

        fun <T> empty(message: String = ""): Empty<T> {
            return Empty(message)
        }

        fun <T> loading(message: String = ""): Loading<T> {
            return Loading(message)
        }

    }
}
