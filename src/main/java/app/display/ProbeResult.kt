package app.display

// Hash and size of a remote file
data class ProbeResult(
    val hash: String,
    val fileSize: Long
) {
    /**
     * Prints the label Result rather than the class name ProbeResult.
     */
    override fun toString(): String = "Result(hash=$hash, fileSize=$fileSize)"
}
