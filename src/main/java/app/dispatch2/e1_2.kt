package app.dispatch2

/**
 * Click callbacks merged into one class; kind picks the body. It is the same group as
 * [ThunkRunner] (kind 27 is the profile picker's onSelected: it marks a profile as chosen and, for
 * a full account, starts the startup sync), so this name stands for that class.
 */
typealias e1_2 = ThunkRunner
