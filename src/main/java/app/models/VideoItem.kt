package app.models

/** A saved video file: its name and absolute path. */
data class VideoItem(val name: String, val path: String)
