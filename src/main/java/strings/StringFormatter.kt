/*
 * Another name for text.StringUtils, whose concat and appendAndBuild StringFormatter forwards to.
 */
package strings

typealias StringFormatter = text.StringUtils
