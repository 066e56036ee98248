package device

import javax.inject.Inject
import javax.inject.Singleton

/**
 * What the device running the app can do; MainActivity has it injected. Nothing reads a member of
 * it yet.
 */
@Singleton
class DeviceCapabilities @Inject constructor()
