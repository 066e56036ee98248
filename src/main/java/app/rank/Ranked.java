package app.rank;

/** An item ordered by its rank, lowest first (EntryComparator kind 12). */
public class Ranked {
    public final Integer rank;

    public Ranked(Integer rank) {
        this.rank = rank;
    }
}
