/*
 * Draws the details page's cast and Trakt comment rows and the full-screen comment reader. The
 * cast row wraps each member in CastMemberCard with a fixed 120 dp width and photo height and a
 * focus callback that does nothing. The comments row builds its cards through
 * LibraryPickerContentLambda with one shared FocusRequester. The review card and the overlay both
 * pass the comment text through withoutSpoilers. The overlay does not page by itself: it reports
 * left/right presses and Back as events, and the caller's state decides which review it shows
 * next.
 */
package app.ui.detail

import android.view.KeyEvent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.sync.SpoilerPatterns
import coil.compose.AsyncImage
import com.skrcatelog.app.R
import com.sysalin.tv.domain.model.MetaCastMember
import com.sysalin.tv.domain.model.TraktCommentReview

/** The cast row of the details page: one card per member; picking one opens their page. */
@Composable
internal fun CastRow(cast: List<MetaCastMember>, onCastClick: (MetaCastMember) -> Unit) {
    Column {
        Text(stringResource(R.string.detail_section_cast), fontSize = 20.sp)
        Spacer(Modifier.height(8.dp))
        LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Each card's click lambda captures its own member, so picking a card reports that
            // member; the empty focus callback means focusing a cast card does nothing here.
            items(cast) { member ->
                CastMemberCard(member, Modifier, 120.dp, 120.dp, { onCastClick(member) }, {})
            }
        }
    }
}

/**
 * One cast member's card, [width] wide: their photo ([height] high), name and character; [onFocus]
 * runs when the card takes the focus.
 */
@Composable
internal fun CastMemberCard(member: MetaCastMember, modifier: Modifier, width: Dp, height: Dp, onClick: () -> Unit, onFocus: () -> Unit) {
    // onFocusChanged fires on every focus change, so the isFocused check keeps onFocus to gains
    // only.
    Surface(onClick = onClick, modifier = modifier.onFocusChanged { if (it.isFocused) onFocus() }) {
        Column(Modifier.width(width).padding(8.dp)) {
            // A member with no photo gets no image slot at all. The photo is cropped to the inner
            // width: the 8 dp padding on each side takes 16 dp, so a 120 dp card gets a 104
            // dp-wide image.
            if (member.photo != null) {
                AsyncImage(model = member.photo, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.size(width - 16.dp, height))
            }
            Text(member.name, fontSize = 14.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
            member.character?.let { Text(it, fontSize = 12.sp, maxLines = 1, color = MaterialTheme.colorScheme.onSurfaceVariant) }
        }
    }
}

/** The Trakt comments row: a card per loaded comment, or the load error. */
@Composable
internal fun CommentsRow(state: MetaDetailsUiState, onCommentClick: (TraktCommentReview) -> Unit) {
    Column {
        Text(stringResource(R.string.detail_section_comments), fontSize = 20.sp)
        Spacer(Modifier.height(8.dp))
        // An error line shows above the row without replacing it, so comments already loaded stay
        // visible next to a failed load.
        state.commentsError?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // Each card is LibraryPickerContentLambda's review card (variant 0); the first takes [focus].
        val focus = remember { FocusRequester() }
        // The result is used as a function of the row index, and the row below iterates the same
        // state.comments, so each index points into the list passed here.
        val cards = LibraryPickerContentLambda(state.comments, state.comments, focus, Modifier, RoundedCornerShape(8.dp), onCommentClick)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Keying by review id lets the row keep each card's state as more comments arrive; ids
            // must be unique within the list, since lazy layouts reject duplicate keys.
            itemsIndexed(state.comments, key = { _, review -> review.id }) { index, _ -> cards(index) }
        }
    }
}

/** One Trakt comment's card: its author and its text with spoilers hidden. */
@Composable
internal fun TraktReviewCard(review: TraktCommentReview, shape: RoundedCornerShape, onClick: () -> Unit, modifier: Modifier) {
    Surface(onClick = onClick, modifier = modifier, shape = ClickableSurfaceDefaults.shape(shape)) {
        Column(Modifier.width(280.dp).padding(12.dp)) {
            Text(review.username, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            // The card caps the text at four lines with an ellipsis; the overlay shows it whole.
            Text(withoutSpoilers(review.comment), fontSize = 13.sp, maxLines = 4, overflow = TextOverflow.Ellipsis)
        }
    }
}

/**
 * The full-screen comment: left and right page through the loaded comments (the next page loads
 * past the last), Back closes it.
 */
@Composable
internal fun CommentOverlay(state: MetaDetailsUiState, review: TraktCommentReview, onEvent: (CommentOverlayEvent) -> Unit) {
    // The overlay takes focus once when first composed so that the D-pad keys reach its
    // onKeyEvent; runCatching drops the failure if the requester is not attached yet.
    val focus = remember { FocusRequester() }
    // Back only reports a reset event and leaves the closing to the event's handler; this handler
    // is registered after the page's own, so while the overlay is composed it gets Back first.
    BackHandler { onEvent(ResetCommentOverlayEvent) }
    LaunchedEffect(Unit) { runCatching { focus.requestFocus() } }
    Box(
        Modifier.fillMaxSize().background(Color(0xF2101018)).focusRequester(focus).focusable().onKeyEvent { event ->
            val direction = when (event.nativeKeyEvent.keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT -> -1
                KeyEvent.KEYCODE_DPAD_RIGHT -> 1
                else -> 0
            }
            // Only key-down sends an event, so one press pages once even though a key-up follows.
            if (direction != 0 && event.nativeKeyEvent.action == KeyEvent.ACTION_DOWN) onEvent(AdvanceCommentOverlayEvent(direction))
            // Left and right are consumed on both down and up, so focus cannot leave the overlay
            // through them; every other key passes on.
            direction != 0
        }.padding(48.dp)
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // indexOfFirst gives -1 when the review is no longer in the list, which shows as 0 /
            // size; a review found at index 2 of 10 reads 3 / 10.
            val index = state.comments.indexOfFirst { it.id == review.id }
            Text("${index + 1} / ${state.comments.size}", fontSize = 14.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text(review.username, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Text(withoutSpoilers(review.comment), fontSize = 18.sp)
            Text(stringResource(R.string.detail_comments_back_hint), fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/** A comment's text with each [spoiler] block hidden. */
private fun withoutSpoilers(comment: String): String =
    SpoilerPatterns.spoilerTagPattern.replace(SpoilerPatterns.spoilerBlockPattern.replace(comment, "•••"), "").trim()
