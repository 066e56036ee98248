package app.coroutines

/**
 * The outcome of a remote call as the repositories hand it on: the data, an error message (with
 * the HTTP status when the server answered), or still loading while a flow has nothing yet.
 */
sealed class ApiResult<out T>

data class Success<out T>(val data: T) : ApiResult<T>()

data class Error(val message: String, val code: Int? = null) : ApiResult<Nothing>()

object Loading : ApiResult<Nothing>()
