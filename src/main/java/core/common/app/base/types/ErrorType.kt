/*
 * Error kinds, each with a fixed message for the user that text() returns.
 */
package core.common.app.base.types

enum class ErrorType(private val message: String) {
    Error("Unexpected error occurred");

    fun text() = message
}
