/*
 * Handles three callback shapes selected by kind: it forwards a plugins-enabled switch to the view
 * model, builds a disposable effect resource, or turns a pending repository change request into a
 * diff stored in the view model's state.
 */
package app.plugin

import androidx.compose.runtime.DisposableEffectScope
import app.playback.DisposableResource
import com.sysalin.tv.core.server.RepositoryConfigServer

class RepoChangeHandler(
    private val viewModel: PluginLoadingTask,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val enabled = p1 as Boolean
                viewModel.onEvent(SetPluginsEnabled(enabled)); return Unit
            }
            1 -> {
                p1 as DisposableEffectScope
                return DisposableResource(11, viewModel)
            }
            else -> {
                val request = p1 as RepositoryConfigServer.PendingRepoChange
                val state = viewModel.state
                // For example, current [A, B] and proposed [B, C] give added [C] and removed [A].
                // Duplicate proposed URLs that are new both appear in added.
                val currentUrls = state.value.repositories.map { PluginLoadingTask.normalizeUrl(it.url) }.toSet()
                val proposedUrls = request.proposedUrls.map { PluginLoadingTask.normalizeUrl(it) }.toSet()
                // URLs compared in normalized form, reported as given
                val addedUrls = request.proposedUrls.filter { PluginLoadingTask.normalizeUrl(it) !in currentUrls }
                val removedUrls = state.value.repositories
                    .map { it.url }
                    .filter { PluginLoadingTask.normalizeUrl(it) !in proposedUrls }
                // Both diff lists are computed once, before the loop. compareAndSet succeeds only
                // if no other writer replaced the state since it was read; on failure the loop
                // copies the newer state with the same entry.
                while (true) {
                    val current = state.value
                    val newState = current.copy(
                        pendingRepoChange = CatalogEntry(
                            request.id,
                            request.proposedUrls,
                            addedUrls,
                            removedUrls,
                            false
                        )
                    )
                    if (state.compareAndSet(current, newState)) break
                }
                return Unit
            }
        }
    }
}
