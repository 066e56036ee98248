/*
 * Draws the header of a person's detail page: a 96 dp round avatar next to the person's name.
 * PersonScreens.PersonDetailContent is the entry point for callers that hold a Composer. It passes
 * that composer to invokeComposable, which runs the private PersonHeader composable. The avatar
 * loads profilePhoto through Coil's AsyncImage and falls back to text when the photo is null.
 */
package app.person

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.compose.invokeComposable
import coil.compose.AsyncImage
import com.sysalin.tv.domain.model.PersonDetail

/** The person (cast detail) parts in the compiled form the callers use. */
object PersonScreens {

    /** [PersonHeader] in compiled form. */
    @JvmStatic
    fun PersonDetailContent(person: PersonDetail, composer: Composer, changed: Int) =
        invokeComposable(composer) { PersonHeader(person) }
}

/**
 * A person's photo in a circle (the upper-cased first letter of the name when there is no photo)
 * beside the name.
 */
@Composable
private fun PersonHeader(person: PersonDetail) {
    Row(horizontalArrangement = Arrangement.spacedBy(20.dp), verticalAlignment = Alignment.CenterVertically) {
        // The Box is clipped to a circle before its surfaceVariant background is drawn, so both
        // the fill and the cropped image inside stay round.
        Box(
            modifier = Modifier.size(96.dp).clip(CircleShape).background(MaterialTheme.colorScheme.surfaceVariant),
            contentAlignment = Alignment.Center,
        ) {
            if (person.profilePhoto != null) {
                AsyncImage(
                    model = person.profilePhoto,
                    contentDescription = person.name,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.size(96.dp),
                )
            } else {
                // take(1) does not throw on an empty name, which leaves an empty circle; for
                // example, the name "ana" shows "A".
                Text(text = person.name.take(1).uppercase(), color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.headlineMedium)
            }
        }
        Text(text = person.name, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.headlineSmall)
    }
}
