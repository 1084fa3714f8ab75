/*
 * Makes app.permission.PermissionType usable under the permission package.
 */
package permission

typealias PermissionType = app.permission.PermissionType
