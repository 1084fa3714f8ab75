/*
 * Makes app.permission.PermissionType usable from this package under the same name.
 */
package permissions

typealias PermissionType = app.permission.PermissionType
