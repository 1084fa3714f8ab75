package app.permission

/**
 * The runtime permissions that PermissionManagerActivity asks for, one at a time. The intent
 * carries the entry's name in its "permission" extra.
 */
enum class PermissionType {
    CAMERA,
    NOTIFICATIONS,
    LOCATION,
    READ_EXTERNAL_STORAGE,
    WRITE_EXTERNAL_STORAGE,
    READ_EXTERNAL_IMAGES,
    READ_EXTERNAL_VIDEO;

    companion object {
        /** The names some callers use, after the platform permissions they stand for. */
        @JvmField
        val POST_NOTIFICATIONS = NOTIFICATIONS

        @JvmField
        val READ_MEDIA_IMAGES = READ_EXTERNAL_IMAGES
    }
}
