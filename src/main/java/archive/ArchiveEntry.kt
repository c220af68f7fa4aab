package archive

/** An entry of an archive, known by its path name. */
fun interface ArchiveEntry {
    fun name(): String
}
