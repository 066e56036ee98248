package app.sync

/**
 * A Trakt item that names itself by one [key], built from its best id, so the same title read
 * twice gives the same key.
 */
interface KeyedItem {
    val key: String
}
