package media

/** The kind of a reward thumbnail: the emblem kinds. */
typealias MediaType = app.emblem.view.EmblemType
