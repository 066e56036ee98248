package app.network

import app.coroutines.ApiResult
import app.coroutines.Error
import app.coroutines.Success
import kotlinx.coroutines.CancellationException
import retrofit2.Response

/**
 * Runs one Retrofit call: a successful response with a body is Success, any other response an
 * Error with its status code, and a thrown exception an Error with its message. Cancellation is
 * passed on.
 */
suspend fun <T> safeApiCall(call: suspend () -> Response<T>): ApiResult<T> {
    return try {
        val response = call()
        val body = response.body()
        if (response.isSuccessful && body != null) {
            Success(body)
        } else {
            Error("HTTP ${response.code()}: ${response.message()}", response.code())
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Error(e.message ?: "Unknown error", null)
    }
}
