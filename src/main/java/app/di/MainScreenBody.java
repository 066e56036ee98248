package app.di;

import com.sysalin.tv.MainActivity;
import com.sysalin.tv.domain.model.UserProfile;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function3;

/**
 * Content of the main screen's surface: the profile picker or the sidebar layout with its nav host,
 * as ContentLambda id 0 renders them. The scope argument is passed through unread. A missing
 * expiry label reaches the sidebar as an empty text.
 */
public final class MainScreenBody implements Function3 {
    public final boolean flag;
    public final MainActivity activity;
    public final UserProfile profile;
    public final String displayName;
    public final String avatarUrl;
    public final MutableState primaryState;
    public final State secondaryState;
    public final State tertiaryState;

    public MainScreenBody(boolean flag, MainActivity activity, UserProfile profile, String displayName, String avatarUrl, MutableState primaryState, State secondaryState, State tertiaryState) {
        this.flag = flag;
        this.activity = activity;
        this.profile = profile;
        this.displayName = displayName;
        this.avatarUrl = avatarUrl;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // The collected states are snapshot states underneath, so they pass as the mutable states
        // ContentLambda takes.
        ContentLambda content = new ContentLambda(this.flag, this.activity, this.profile,
                this.displayName != null ? this.displayName : "", this.avatarUrl, this.primaryState,
                (MutableState) this.secondaryState, (MutableState) this.tertiaryState);
        return content.invoke(scope, composer, changed);
    }
}
