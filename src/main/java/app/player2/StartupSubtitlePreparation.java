/*
 * Holds a list of fetched subtitles, a list of attached subtitles and a flag for whether the fetch
 * completed, all in final fields. It gives equality, hashing and text output based on those three
 * fields, so two instances built from equal lists and the same flag compare equal and hash alike.
 */
package app.player2;

import com.sysalin.tv.domain.model.Subtitle;
import java.util.List;

public final class StartupSubtitlePreparation {
    public final List<Subtitle> fetchedSubtitles;
    public final List<Subtitle> attachedSubtitles;
    public final boolean fetchCompleted;

    public StartupSubtitlePreparation(List<Subtitle> list, List<Subtitle> list2, boolean bl) {
        this.fetchedSubtitles = list;
        this.attachedSubtitles = list2;
        this.fetchCompleted = bl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Both lists are compared with List.equals, so equality depends on element contents and
        // order. Each list is dereferenced here and in hashCode, which means both must be
        // non-null.
        if (obj instanceof StartupSubtitlePreparation) {
            StartupSubtitlePreparation startupSubtitlePreparation = (StartupSubtitlePreparation) obj;
            return this.fetchedSubtitles.equals(startupSubtitlePreparation.fetchedSubtitles) && this.attachedSubtitles.equals(startupSubtitlePreparation.attachedSubtitles) && this.fetchCompleted == startupSubtitlePreparation.fetchCompleted;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Worked example: with both list hashes equal to 1 and the flag false
        // (Boolean.hashCode(false) is 1237), the result is 1237 + (1 + 1 * 31) * 31 = 2229.
        int n = this.fetchedSubtitles.hashCode();
        // Starts from fetchedSubtitles' hash times 31, combines it with attachedSubtitles'
        // hashCode(), and adds the flag's hash last.
        return Boolean.hashCode(this.fetchCompleted) + (this.attachedSubtitles.hashCode() + n * 31) * 31;
    }

    @Override
    public String toString() {
        // Fields appear in constructor order, and each list is printed through its own toString.
        return "StartupSubtitlePreparation(fetchedSubtitles=" + this.fetchedSubtitles + ", attachedSubtitles=" + this.attachedSubtitles + ", fetchCompleted=" + this.fetchCompleted + ")";
    }
}
