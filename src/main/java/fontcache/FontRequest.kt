/*
 * A mutable holder of two strings and an integer level.
 */
package fontcache

class FontRequest {
    var primary: String = ""
    var secondary: String = ""
    var level: Int = 0
}
