package navigation

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Navigation state shared across the activity's lifetime; MainActivity has it injected so the
 * one instance outlives configuration changes. Nothing reads a member of it yet.
 */
@Singleton
class NavigationState @Inject constructor()
