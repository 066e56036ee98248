package app.settings2

/**
 * The kind of network a setting is bound to (EnumSwitchMapping keeps three, WiFi the second);
 * LayoutRenderer.NetworkTypeItem shows each by name.
 */
enum class NetworkType {
    Ethernet,
    WiFi,
    Mobile,
}
