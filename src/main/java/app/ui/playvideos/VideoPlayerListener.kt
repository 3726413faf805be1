package app.ui.playvideos

/** The screen told which row's player was started (PlayVideosActivity). */
interface VideoPlayerListener
