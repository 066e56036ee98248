/*
 * Zero-argument callback bound to a PluginLoadingTask. Kinds 0 to 3 send IMPORT, SYNC, SAVE or
 * EXPORT to onAction, and kind 4 builds repository descriptions from the current catalog state.
 * Any other kind returns the task's value. ComposeBlock keeps instances of kinds 1, 2 and 3 as
 * remembered callbacks.
 */
package app.plugin;

import com.sysalin.tv.core.server.RepositoryConfigServer;
import com.sysalin.tv.domain.model.PluginRepository;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ValueThunk implements Function0 {
    public final int kind;
    public final PluginLoadingTask task;

    public ValueThunk(PluginLoadingTask task, int kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.task.onAction(PluginEvent.IMPORT);
                return Unit.INSTANCE;
            case 1:
                this.task.onAction(PluginEvent.SYNC);
                return Unit.INSTANCE;
            case 2:
                this.task.onAction(PluginEvent.SAVE);
                return Unit.INSTANCE;
            case 3:
                this.task.onAction(PluginEvent.EXPORT);
                return Unit.INSTANCE;
            case 4:
                // The state is read when the callback runs, so the list reflects the repositories
                // present at that moment.
                List<PluginRepository> repositories = ((CatalogState) this.task.getState().getValue()).repositories;
                // Sized to the repository count; the default of 10 applies only to iterables that
                // are not collections.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(repositories, 10));
                for (PluginRepository pluginRepository : repositories) {
                    String name = pluginRepository.getName();
                    // Blank names fall back to the repository URL
                    if (StringsKt.isBlank(name)) {
                        name = pluginRepository.getUrl();
                    }
                    // The URL is always the first field and also serves as the name when the name
                    // is blank.
                    arrayList.add(new RepositoryConfigServer.RepositoryInfo(pluginRepository.getUrl(), name, pluginRepository.getDescription()));
                }
                return arrayList;
            default:
                return this.task.getValue();
        }
    }
}
