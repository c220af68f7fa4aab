/*
 * An empty class with no state or members.
 */
package fonts

class FontFamily
