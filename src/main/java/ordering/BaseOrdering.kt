package ordering

/**
 * The comparator a SortComparator chains: it decides first, and the SortComparator's own rule
 * only breaks its ties.
 */
typealias BaseOrdering = Comparator<Any?>
