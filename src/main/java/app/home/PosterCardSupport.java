/*
 * Static helpers behind the home poster cards. The static initializer builds the shared scrim
 * brush once. resolveCardMetrics picks a card's size from its payload, focus and poster shape. The
 * text helpers pull ids, years and keys out of domain objects, and return null when no usable text
 * is found.
 */
package app.home;

import com.sysalin.tv.domain.model.CatalogRow;
import com.sysalin.tv.domain.model.MetaPreview;
import com.sysalin.tv.domain.model.PosterShape;
import kotlin.Pair;
import app.compose.LoweredCalls;
import app.compose.LoweredCallsTrailer;
import androidx.compose.ui.graphics.Brush;
import kotlin.NoWhenBranchMatchedException;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class PosterCardSupport {
    /**
     * The word boundaries reject digits run into other word characters, so "A2021" and "12021"
     * give no match. In "2049 vs 1982" the first match, 2049, wins.
     */
    public static final Regex YEAR_REGEX = new Regex("\\b(19|20)\\d{2}\\b");
    public static final Brush ScrimBrush;

    public static final float GradientOffset;

    static {
        GradientOffset = 40;
        Pair[] stops = new Pair[3];
        // The brush stays fully transparent from the top down to 58 percent of the height, then
        // fades to black at 75 percent opacity at the bottom.
        long startColor = LoweredCallsTrailer.Color_Transparent();
        stops[0] = new Pair(0.0F, LoweredCalls.Color_box(startColor));
        stops[1] = new Pair(0.58F, LoweredCalls.Color_box(startColor));
        stops[2] = new Pair(1.0F, LoweredCalls.Color_box(LoweredCalls.Color_copy(LoweredCallsTrailer.Color_Black(), 0.75F)));
        ScrimBrush = LoweredCallsTrailer.Brush_verticalGradient(stops, 0.0F, 0.0F, 14);
    }

    public static final CatalogCardMetrics resolveCardMetrics(ModernCarouselItem item,
            boolean focused, float widthPoster, float heightPoster, float widthWide, float heightWide) {
        CatalogCardMetrics metrics;
        // Catalog payloads follow the poster shape only while unfocused; any other payload just
        // switches between the wide and poster sizes by focus.
        if (item.getPayload() instanceof Catalog) {
            if (focused) {
                metrics = new CatalogCardMetrics(widthWide, heightWide);
            } else {
                MetaPreview meta = item.getMetaPreview();
                PosterShape shape = meta != null ? meta.getPosterShape() : null;
                // A missing meta or shape falls back to POSTER, so the default card is widthPoster
                // by heightPoster.
                if (shape == null) {
                    shape = PosterShape.POSTER;
                }
                switch (shape) {
                    case LANDSCAPE:
                        metrics = new CatalogCardMetrics(widthWide, heightWide);
                        break;
                    case SQUARE:
                        // Square cards use the poster height on both sides, for example 180 by 180
                        // when heightPoster is 180.
                        metrics = new CatalogCardMetrics(heightPoster, heightPoster);
                        break;
                    case POSTER:
                        metrics = new CatalogCardMetrics(widthPoster, heightPoster);
                        break;
                    default:
                        // Reached only if PosterShape has a constant not listed here.
                        throw new NoWhenBranchMatchedException();
                }
            }
        } else {
            float width;
            if (focused) {
                width = widthWide;
            } else {
                width = widthPoster;
            }

            float height;
            if (focused) {
                height = heightWide;
            } else {
                height = heightPoster;
            }

            metrics = new CatalogCardMetrics(width, height);
        }

        return metrics;
    }

    /**
     * Only ContinueWatchingItem and SeriesWatchItem are accepted. Any other type, and null, throws
     * NoWhenBranchMatchedException.
     */
    public static final String contentIdOf(ContinueWatchingItem2 entry) {
        String contentId;
        if (entry instanceof ContinueWatchingItem) {
            contentId = ((ContinueWatchingItem) entry).progress.getContentId();
        } else {
            if (!(entry instanceof SeriesWatchItem)) {
                throw new NoWhenBranchMatchedException();
            }

            contentId = ((SeriesWatchItem) entry).details.getContentId();
        }

        return contentId;
    }

    public static final String extractYear(String text) {
        String year;
        // Null text, or text that isBlank accepts, returns null without running the regex.
        // Otherwise the first match decides the result, e.g. "Dune (2021)".
        if (text != null && !StringsKt.isBlank(text)) {
            MatchResult match = YEAR_REGEX.find(text, 0);
            if (match != null) {
                // The match comes back as text, four characters long, not parsed to a number.
                year = match.getValue();
                return year;
            }
        }

        year = null;
        return year;
    }

    /**
     * Checks values in order and stops at the first non-null one that isBlank rejects. trim is
     * applied to it before returning. No such value, or no arguments, gives null.
     */
    public static final String firstNonBlank(String... values) {
        int length = values.length;
        int index = 0;

        String candidate;
        String found;
        while (true) {
            if (index >= length) {
                found = null;
                break;
            }

            candidate = values[index];
            // Example: null, "  " and " Dune " are checked in turn, and the third gives "Dune".
            if (candidate != null && !StringsKt.isBlank((CharSequence) candidate)) {
                found = candidate;
                break;
            }

            ++index;
        }

        if (found != null) {
            candidate = StringsKt.trim((CharSequence) found).toString();
        } else {
            candidate = null;
        }

        return candidate;
    }

    public static final boolean isSeriesType(String type) {
        boolean series;
        // Case is ignored, so "TV" and "Series" both count; a null type matches neither and gives
        // false.
        if (!StringsKt.equals(type, "series", true) && !StringsKt.equals(type, "tv", true)) {
            series = false;
        } else {
            series = true;
        }

        return series;
    }

    public static final String catalogKey(CatalogRow row) {
        // Parts are joined with underscores: addon x, type movie and catalog top give
        // "x_movie_top".
        return row.getAddonId() + "_" + row.getApiType() + "_" + row.getCatalogId();
    }
}
