package com.sysalin.tv.core.server

import android.content.Context
import java.net.Inet4Address
import java.net.NetworkInterface

/** The device's address on the local network, shown to a phone as the config servers' host. */
object DeviceIpAddress {

    /** The first IPv4 address of a non-loopback interface that is up, or null with no network. */
    @Suppress("UNUSED_PARAMETER")
    fun get(context: Context): String? {
        val interfaces = NetworkInterface.getNetworkInterfaces() ?: return null
        for (networkInterface in interfaces) {
            if (!networkInterface.isUp || networkInterface.isLoopback) continue
            for (address in networkInterface.inetAddresses) {
                if (address is Inet4Address) return address.hostAddress
            }
        }
        return null
    }
}
