package base

/**
 * Base of the app's route holders (DetailRoute, StreamRoute, RouteUrls): each holder builds the
 * route strings of one destination in its companion. The Int is the constructor marker the shrunk
 * build left on this class; every holder passes 0 and nothing reads it.
 */
abstract class RouteBase(@Suppress("UNUSED_PARAMETER") marker: Int)
