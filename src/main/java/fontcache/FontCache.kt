/*
 * Declares an empty class with no state or members.
 */
package fontcache

class FontCache
