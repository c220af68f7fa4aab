/*
 * Holds one shared root ArchiveEntry whose lambda yields "/".
 */
package scanner

import archive.ArchiveEntry

object FileScanner {
    val rootEntry = ArchiveEntry { "/" }
}
