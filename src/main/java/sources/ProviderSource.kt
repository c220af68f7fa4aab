package sources

/** Where a [font.provider.FontProvider] comes from. */
interface ProviderSource
