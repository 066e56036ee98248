package app.player2

import androidx.lifecycle.ViewModel

class PlayerViewModel : ViewModel() {
}
