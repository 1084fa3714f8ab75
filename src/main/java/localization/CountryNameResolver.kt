package localization

/** Country and person names (naming.CountryNameResolver) under the name this package imports. */
typealias CountryNameResolver = naming.CountryNameResolver
