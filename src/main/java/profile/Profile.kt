/*
 * Holds a user's id with a display name that may be null.
 */
package profile

data class Profile(val userId: String, val displayName: String?)
