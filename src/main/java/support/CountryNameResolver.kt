package support

/** The app's build facts (versionName) under the name the More tab uses. */
typealias CountryNameResolver = build.BuildInfo
