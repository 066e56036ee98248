package app.ui.detail

/** The details view model as MetaDetailsCoroutine names it (its episode keys and watch progress too). */
typealias DetailHost = ContentViewModel
