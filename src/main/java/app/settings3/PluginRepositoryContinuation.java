/*
 * Continuation frame for YouTubeDescriptionSheet.resolvePluginRepository. L$0 keeps a
 * PluginRepository across suspension, result takes the resumed value, and label the resume point.
 * On resume, label's top bit is set and the method is re-entered with null and this frame.
 */
package app.settings3;

import com.sysalin.tv.domain.model.PluginRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PluginRepositoryContinuation extends ContinuationImpl {
    public PluginRepository L$0;
    public Object result;
    public int label;
    public final YouTubeDescriptionSheet this$0;

    public PluginRepositoryContinuation(YouTubeDescriptionSheet youTubeDescriptionSheet, ContinuationImpl cont) {
        super(cont);
        this.this$0 = youTubeDescriptionSheet;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= 0x80000000;
        return this.this$0.resolvePluginRepository(null, this);
    }
}
