package app.movietrailer

/**
 * Marker for the screen a view model reports to (BaseViewModel.host). The fragments implement it.
 */
interface AuthHost
