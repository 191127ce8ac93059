package metadata

import app.catalog.UserProfile

/**
 * A title's metadata through the metadata client.
 */
class MetadataSource(val client: MetadataClient, val profile: UserProfile)
