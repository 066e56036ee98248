/*
 * Supplies the profile currently being acted on through a single getter.
 */
package app.ui;

import com.sysalin.tv.domain.model.UserProfile;

public interface ActiveProfileProvider {
    UserProfile getProfile();
}
