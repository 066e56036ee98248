package app.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text
import coil.compose.rememberAsyncImagePainter

/**
 * A profile's round avatar of [size]: its image when [avatarUrl] is set, otherwise the first
 * letter of [name] on the profile's colour ([avatarColorHex], default blue when it does not
 * parse). [modifier], when given, is applied to the circle.
 */
@Composable
fun ProfileAvatar(name: String, avatarColorHex: String, modifier: Modifier?, size: Dp, avatarUrl: String?) {
    val color = try {
        Color(android.graphics.Color.parseColor(avatarColorHex))
    } catch (_: IllegalArgumentException) {
        Color(0xFF1E88E5)
    } catch (_: IndexOutOfBoundsException) {
        Color(0xFF1E88E5)
    }
    Box(
        (modifier ?: Modifier).size(size).clip(CircleShape).background(color),
        contentAlignment = Alignment.Center,
    ) {
        if (!avatarUrl.isNullOrEmpty()) {
            Image(
                rememberAsyncImagePainter(avatarUrl),
                contentDescription = null,
                modifier = Modifier.size(size),
                contentScale = ContentScale.Crop,
            )
        } else if (name.isNotEmpty()) {
            Text(name.take(1).uppercase(), color = Color.White, fontSize = (size.value * 0.45f).sp)
        }
    }
}
