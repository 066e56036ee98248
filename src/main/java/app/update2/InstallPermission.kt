package app.update2

import android.content.Context
import android.os.Build

/**
 * Whether this app may start the package installer: always before Android 8, afterwards only
 * once the user has allowed installs from unknown sources for it.
 */
fun canInstallPackages(context: Context): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.packageManager.canRequestPackageInstalls()
