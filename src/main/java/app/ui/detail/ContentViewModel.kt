package app.ui.detail

import androidx.lifecycle.ViewModel

/**
 * The title-details view model (its log tag is "MetaDetailsViewModel").
 */
class ContentViewModel : ViewModel() {
}
