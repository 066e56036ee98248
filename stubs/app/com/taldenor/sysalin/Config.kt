// Stand-in for the maker's build values (com.taldenor.sysalin.Config), which are not in the tree.
// Without them there is no licence version and no update URL: both are blank, so the simple update
// check in app/update2/UpdateRepository fails ("No license version stored") and finds no update.
package com.taldenor.sysalin

object Config {
    /** The licence's version, which the simple update check offers as the new version. */
    val licenseVersion: String = ""

    /** Where the simple update check downloads the update from. */
    val updateUrl: String = ""
}
