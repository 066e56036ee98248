/*
 * Wraps a list of hero items as one kind of home section.
 */
package app.home

data class Hero(val items: List<HeroItem>) : HomeSection()
