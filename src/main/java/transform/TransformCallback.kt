package transform

/** What AppHelpers.applyBounds reports its result to. */
interface TransformCallback
