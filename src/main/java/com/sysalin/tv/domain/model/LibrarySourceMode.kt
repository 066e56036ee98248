package com.sysalin.tv.domain.model

/** Where the library is kept: on this device (and the account) or in Trakt. */
enum class LibrarySourceMode {
    LOCAL,
    TRAKT,
}
