/*
 * Click callback for one repository row: kind 0 asks the loading task to refresh that repository,
 * and any other kind asks it to remove it. The id is read from the repository at the moment of the
 * call, and the task receives the action through onAction.
 */
package app.plugin;

import com.sysalin.tv.domain.model.PluginRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RepositoryIdAction implements Function0 {
    public final int kind;
    public final PluginLoadingTask task;
    public final PluginRepository repository;

    public RepositoryIdAction(PluginLoadingTask pluginLoadingTask, PluginRepository pluginRepository, int i) {
        this.kind = i;
        this.task = pluginLoadingTask;
        this.repository = pluginRepository;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PluginLoadingTask pluginLoadingTask = this.task;
                PluginRepository pluginRepository = this.repository;
                // Each call builds a new action object that carries only the repository id.
                pluginLoadingTask.onAction(new RefreshRepository(pluginRepository.getId()));
                return Unit.INSTANCE;
            default:
                PluginLoadingTask pluginLoadingTask2 = this.task;
                PluginRepository pluginRepository2 = this.repository;
                pluginLoadingTask2.onAction(new RemoveRepository(pluginRepository2.getId()));
                return Unit.INSTANCE;
        }
    }
}
