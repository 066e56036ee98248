package app

import java.io.File
import java.net.ServerSocket

/**
 * The stand-in servers of stubs/servers named in [only] (one name), started on a free port base of
 * this machine; the server of the n-th kind listens on [portBase] + n (addon 0, tmdb 1, ...).
 */
class StubServers(only: String) : AutoCloseable {
    val portBase = ServerSocket(0).use { it.localPort }
    private val process: Process

    init {
        val jar = File("stubs/servers/target/stub-servers.jar")
        check(jar.exists()) { "stub servers not built: mvn -B -q -f stubs/servers/pom.xml package" }
        process = ProcessBuilder("java", "-jar", jar.path, "--port-base", "$portBase", "--only", only, "--data", "stubs/servers/data")
            .redirectErrorStream(true).start()
        // The first output line says the server is listening.
        process.inputStream.bufferedReader().readLine()
    }

    override fun close() = process.destroy()
}
