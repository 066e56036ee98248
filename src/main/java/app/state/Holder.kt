package app.state

import app.prefs.PreferencesKeyValueStore

/** Holds the key-value store a background write goes to. */
class Holder(@JvmField val store: PreferencesKeyValueStore)
